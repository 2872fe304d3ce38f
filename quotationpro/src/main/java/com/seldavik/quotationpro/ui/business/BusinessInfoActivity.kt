/*
 * Shows a form for creating or editing a business profile in one of three modes: create, update or
 * migration. The mode arrives as a string intent extra. onCreate reads the mode first and wires
 * the views, launcher and observers. It then either loads the cached business (update and
 * migration) or, in create mode, prefills email and phone from the cached signed-in user and takes
 * the region from the device locale. Field values live in BusinessViewModel through data binding,
 * and the activity observes the view model's LiveData results to repaint inputs, show messages and
 * move on to DateAndCurrencySettings after a first save. In update modes, logo and signature
 * images are uploaded as soon as they are picked; in create mode they are held in fields and
 * passed to the view model's update call with the rest of the form, while region IN adds a fixed
 * tax label, state lookup from the tax number and a UPI QR code.
 */
package com.seldavik.quotationpro.ui.business

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import coil.Coil
import coil.load
import coil.request.ImageRequest
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.fondesa.kpermissions.request.PermissionRequest
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityBusinessInfoBinding
import com.seldavik.quotationpro.databinding.DialogSheetImageOptionsBinding
import com.seldavik.quotationpro.databinding.DialogSheetImagePickerBinding
import com.seldavik.quotationpro.databinding.DialogSheetSignaturePadBinding
import com.seldavik.quotationpro.databinding.DialogSheetViewMediaBinding
import com.seldavik.quotationpro.service.NotificationPayload
import com.seldavik.quotationpro.ui.BusinessCategoryPickerBottomSheet
import com.seldavik.quotationpro.ui.StatePickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.settings.date_currency.DateAndCurrencySettings
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.ContactUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.QRCodeUtils
import com.seldavik.quotationpro.utils.extension.defaultLocale
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The generic base takes the binding type, and createBinding at the bottom supplies it; binding,
 * sessionManager and the success and error message helpers used throughout come from that base.
 */
@AndroidEntryPoint
class BusinessInfoActivity : Hilt_BusinessInfoActivity<ActivityBusinessInfoBinding>() {
    /**
     * Activity-scoped through viewModels(), so the form values survive configuration changes, and
     * the layout binds to this same instance.
     */
    internal val businessViewModel: BusinessViewModel by viewModels()

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Which image slot the picker sheet, result launcher, remove action and media viewer act on;
     * each of the four image buttons sets it before opening the picker.
     */
    private var selectedImageType = ImageType.LOGO
    /**
     * Local picks used only in create mode: nothing is uploaded until the save button passes them
     * to businessViewModel.update. In update and migration modes images go to the server at once
     * and these fields are never set.
     */
    private var selectedLogo: MiMedia? = null
    private var selectedSignature: MiMedia? = null
    /**
     * Signature drawn on the pad, kept apart from selectedSignature, which holds a picked file;
     * the remove action clears both together.
     */
    private var selectedSignatureBitmap: Bitmap? = null
    /**
     * Last entity shown by updateUI; the picker sheet, media viewer and state-list observer read
     * its image URLs and state code from here.
     */
    private var business: BusinessEntity? = null
    /**
     * Cached states, null until stateListCacheResult succeeds; while null, the tax-number watcher
     * skips the state lookup.
     */
    private var stateList: List<StateEntity>? = null

    enum class ImageType {
        LOGO, SIGNATURE
    }

    /**
     * Launch modes. Callers pass one name as a string extra and the activity compares `from`
     * against these names, so any other string behaves as FOR_CREATE in every branch.
     */
    enum class Type {
        FOR_CREATE, FOR_UPDATE, FROM_MIGRATION
    }

    /**
     * Mode string from the intent; lateinit, so getIntentData must run before setupActionBar or
     * anything else reads it.
     */
    private lateinit var from: String
    private var imageOptionsSheet: BaseBottomSheet? = null
    private var viewMediaSheet: BaseBottomSheet? = null
    private var imagePickerSheet: BaseBottomSheet? = null
    private var signaturePadSheet: BaseBottomSheet? = null
    /**
     * Created in registerLauncher during onCreate, because the Activity Result API requires
     * launchers to be registered before the activity is started.
     */
    private lateinit var pickImageReceiveData: ActivityResultLauncher<Intent>
    private var notificationPayload: NotificationPayload? = null
    /**
     * Set by any edit of the UPI field and cleared once dispatchTouchEvent regenerates the QR
     * code, so tapping outside an unedited field does not rebuild the code.
     */
    private var upiTextChanged = false

    /**
     * Order matters here: getIntentData fills `from`, which the action bar, the observers and the
     * loading branch below all read, and the launcher is registered before the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()
        setupActionBar()
        setupUI()
        setupViewModel()
        registerLauncher()
        bindClickEvents()
        subscribeObservers()
        askPermission()

        // Update and migration load the stored business, and its observer then fills the form.
        // Create mode instead prefills from the auth user and decides region-specific rows from
        // the locale. With no businessId in the session, nothing is loaded.
        if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name) {
            val sessionState = this@BusinessInfoActivity.sessionManager
                .sessionState.value
            val businessId = sessionState?.data?.businessId
            businessId?.let {
                businessViewModel.fetchBusinessInfoCache(businessId)
            }
        } else {
            businessViewModel.fetchAuthUserCache()
            // Country of the default locale, upper-cased. For example, a device on en_IN yields
            // IN, which shows the state and UPI rows and locks the tax label, while en_US yields
            // US and hides both rows.
            val region = defaultLocale.country.uppercase()
            businessViewModel.regionCode.value = region
            when (region) {
                "IN" -> {
                    binding.textInputState.visible()
                    businessViewModel.taxLabel.value = "GSTIN"
                    disableEditText(binding.inputTaxLabel)
                    businessViewModel.getStateList()
                    binding.upiRowContainer.visible()
                }

                else -> {
                    binding.textInputState.gone()
                    binding.upiRowContainer.gone()
                }
            }
        }
    }

    /**
     * On API 33 and later the typed getParcelableExtra is used; older versions use the deprecated
     * untyped call plus a safe cast, so a payload of another type becomes null instead of
     * throwing.
     */
    private fun getIntentData() {
        notificationPayload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("fcm_data", NotificationPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("fcm_data") as? NotificationPayload
        }
        // toString on a null extra gives the text "null", so a missing extra does not throw and
        // falls through to create mode everywhere.
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM").toString()
        // Tells the view model whether it is editing an existing business before any observer or
        // save can run.
        businessViewModel.setForUpdateInfo(from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name)
    }

    private fun setupActionBar() {
        // Update and migration share the update title, but only FOR_UPDATE shows the Up arrow;
        // onSupportNavigateUp then just finishes the activity.
        supportActionBar?.title = if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name)
            LocaleUtil.translate(getString(R.string.business_actionbar_title_update))
        else
            LocaleUtil.translate(getString(R.string.business_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(from == Type.FOR_UPDATE.name)
    }

    private fun setupUI() {
        onRestoreAppInstanceState()
    }

    /**
     * Read-only view for salesperson users: hides the update button, disables all four image
     * buttons and switches off every EditText under llInputContainer. Overrides a hook of the base
     * class.
     */
    override fun onRestoreAppInstanceState() {
        if (AppUtils.isSalesperson()) {
            binding.rlButtonUpdate.gone()
            binding.imgAddLogo.isEnabled = false
            binding.imgAddSignature.isEnabled = false
            binding.imgUpdateLogo.isEnabled = false
            binding.imgUpdateSignature.isEnabled = false
            CommonUtils.setAllEditTextEnabled(binding.llInputContainer, false)
        }
    }

    /**
     * Gives the layout's bindings the view model's LiveData fields. Setting lifecycleOwner is what
     * lets bound LiveData changes reach the views.
     */
    private fun setupViewModel() {
        binding.businessViewModel = businessViewModel
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        // Stops the scrolling parent from taking the gesture while the finger is on this field, so
        // a long multi-line value can scroll inside it. Interception is allowed again on
        // ACTION_UP. Returning false leaves normal EditText handling in place.
        binding.inputBankAccountName.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        // Collects the form from the view model. In create mode businessId may be null and is
        // passed as is, along with any locally held logo, signature file or drawn signature.
        binding.btnBusinessUpdateBankInfo.setOnClickListener {
            hideSoftKeyboard()
            val sessionState = this@BusinessInfoActivity.sessionManager.sessionState.value
            val businessId = sessionState?.data?.businessId
            businessViewModel.update(businessId, selectedLogo, selectedSignature, selectedSignatureBitmap)
        }

        // Ignored while a full form save or a logo upload is still loading, so a second pick
        // cannot start during an upload.
        binding.imgAddLogo.setOnClickListener {
            val updateBusinessInfoUiState = businessViewModel.updateBusinessInfoResult.value
            if (updateBusinessInfoUiState?.status?.isLoading() == true) return@setOnClickListener
            val updateLogoResult = businessViewModel.updateLogoResult.value
            if (updateLogoResult?.status?.isLoading() == true) return@setOnClickListener
            selectedImageType = ImageType.LOGO
            showImagePickerSheet()
        }

        binding.imgUpdateLogo.setOnClickListener {
            val updateBusinessInfoUiState = businessViewModel.updateBusinessInfoResult.value
            if (updateBusinessInfoUiState?.status?.isLoading() == true) return@setOnClickListener
            val updateLogoResult = businessViewModel.updateLogoResult.value
            if (updateLogoResult?.status?.isLoading() == true) return@setOnClickListener
            selectedImageType = ImageType.LOGO
            showImagePickerSheet()
        }

        // The signature buttons check updateImageResult rather than the logo result before opening
        // the picker for the signature slot.
        binding.imgAddSignature.setOnClickListener {
            val updateBusinessInfoUiState = businessViewModel.updateBusinessInfoResult.value
            if (updateBusinessInfoUiState?.status?.isLoading() == true) return@setOnClickListener
            val updateImageResult = businessViewModel.updateImageResult.value
            if (updateImageResult?.status?.isLoading() == true) return@setOnClickListener
            selectedImageType = ImageType.SIGNATURE
            showImagePickerSheet()
        }
        binding.imgUpdateSignature.setOnClickListener {
            val updateBusinessInfoUiState = businessViewModel.updateBusinessInfoResult.value
            if (updateBusinessInfoUiState?.status?.isLoading() == true) return@setOnClickListener
            val updateImageResult = businessViewModel.updateImageResult.value
            if (updateImageResult?.status?.isLoading() == true) return@setOnClickListener
            selectedImageType = ImageType.SIGNATURE
            showImagePickerSheet()
        }

        // A new picker sheet is created on every tap. A null pick sets both the state code and the
        // state name to null.
        binding.inputState.setOnClickListener {
            val statePicker = StatePickerBottomSheet()
            statePicker.show(supportFragmentManager, "")
            statePicker.setStatePickerListener(object : StatePickerBottomSheet.StatePickerListener {
                override fun onStateItemClick(state: StateEntity?) {
                    businessViewModel.stateCode.value = state?.code
                    businessViewModel.stateName.value = state?.name
                }
            })
        }

        // A chosen category stores its id and shows its title. A null pick means a custom entry:
        // the field's current text becomes the other category with no id.
        binding.inputBusinessCategory.setOnClickListener {
            val businessCategory = BusinessCategoryPickerBottomSheet()
            businessCategory.show(supportFragmentManager, "")
            businessCategory.setBusinessCategoryPickerListener(object : BusinessCategoryPickerBottomSheet.PickerListener {
                override fun onItemClick(businessCategory: BusinessCategoryEntity?) {
                    if (businessCategory != null) {
                        businessViewModel.categoryId.value = businessCategory.id
                        binding.inputBusinessCategory.setText(businessCategory.title?.toEditable())
                    } else {
                        // Typed null so that setOtherCategoryInfo receives no category id for the
                        // free-text entry.
                        val categoryId = null
                        val otherCategory = binding.inputBusinessCategory.text.toString()
                        businessViewModel.setOtherCategoryInfo(otherCategory, categoryId)
                    }
                }
            })
        }

        // Every keystroke is forwarded to the view model for validation. When the state row is
        // visible (region IN) and states are loaded, the tax number's leading characters also
        // select the state.
        binding.inputTaxNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                businessViewModel.onTaxNumberTextChanged(s)
                if (binding.textInputState.visibility == View.VISIBLE) {
                    if (s.isNotEmpty() && stateList != null) {
                        // The first two characters of the tax number are the state code
                        val stateCode = if (s.length > 2) s.toString()
                            .slice(0..1) else s.toString()
                        // Matches on the exact code. For example, "29ABCDE" gives "29" and selects
                        // the state with code 29, while a single typed "2" is looked up as "2".
                        // When no state matches, the current selection is left unchanged.
                        val state = stateList?.firstOrNull { it.code == stateCode }
                        if (state != null) {
                            businessViewModel.stateCode.value = state.code
                            businessViewModel.stateName.value = state.name
                        }
                    }
                }
            }
        })

        // Only records that the UPI text changed; the QR code is built later, when the user taps
        // outside the field.
        binding.inputUpiId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                upiTextChanged = true
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Each input is painted in priority order: an error gives the negative background, otherwise a
     * valid field gives the secondary one, otherwise the primary. A null state is ignored.
     */
    private fun subscribeObservers() {
        businessViewModel.businessFormState.observe(this@BusinessInfoActivity, { businessFormState ->
            if (businessFormState == null) return@observe

            if (businessFormState.nameError != null) {
                binding.inputCompanyName.setBackgroundResource(R.drawable.input_background_negative)
            } else if (businessFormState.isNameFieldValid) {
                binding.inputCompanyName.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputCompanyName.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (businessFormState.emailError != null) {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
            } else if (businessFormState.isEmailFieldValid) {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (businessFormState.phoneNoError != null) {
                binding.inputContactNo.setBackgroundResource(R.drawable.input_background_negative)
            } else if (businessFormState.isPhoneFieldValid) {
                binding.inputContactNo.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputContactNo.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (businessFormState.taxNumberError != null) {
                binding.inputTaxNumber.setBackgroundResource(R.drawable.input_background_negative)
            } else if (businessFormState.isTaxNumberValid) {
                binding.inputTaxNumber.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputTaxNumber.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (businessFormState.stateCodeError != null) {
                binding.inputState.setBackgroundResource(R.drawable.input_background_negative)
            } else if (businessFormState.isStateCodeValid) {
                binding.inputState.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputState.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (businessFormState.businessCategoryError != null) {
                binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_negative)
            } else if (businessFormState.isBusinessCategoryValid) {
                binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_primary)
            }

            // Second pass, only when showError is set: each field with an error is painted
            // negative again and its message snacked, in the order name, email, phone, tax number,
            // state, category. Several errors therefore mean several snack calls.
            if (businessFormState.nameError != null) {
                if (businessFormState.showError) {
                    binding.inputCompanyName.setBackgroundResource(R.drawable.input_background_negative)
                    businessFormState.nameError?.let {
                        binding.root.snack(it)
                    }
                }
            }

            if (businessFormState.emailError != null) {
                if (businessFormState.showError) {
                    binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
                    businessFormState.emailError?.let {
                        binding.root.snack(it)
                    }
                }
            }

            if (businessFormState.phoneNoError != null) {
                if (businessFormState.showError) {
                    binding.inputContactNo.setBackgroundResource(R.drawable.input_background_negative)
                    businessFormState.phoneNoError?.let {
                        binding.root.snack(it)
                    }
                }
            }

            if (businessFormState.taxNumberError != null) {
                if (businessFormState.showError) {
                    binding.inputTaxNumber.setBackgroundResource(R.drawable.input_background_negative)
                    businessFormState.taxNumberError?.let {
                        binding.root.snack(it)
                    }
                }
            }

            if (businessFormState.stateCodeError != null) {
                if (businessFormState.showError) {
                    binding.inputState.setBackgroundResource(R.drawable.input_background_negative)
                    businessFormState.stateCodeError?.let {
                        binding.root.snack(it)
                    }
                }
            }

            if (businessFormState.businessCategoryError != null) {
                if (businessFormState.showError) {
                    binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_negative)
                    businessFormState.businessCategoryError?.let {
                        binding.root.snack(it)
                    }
                }
            }
        })
        // Loaded in update and migration modes; a hit fills the whole form through updateUI. A
        // successful result with null data changes nothing.
        businessViewModel.businessCacheResult.observe(this@BusinessInfoActivity, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { businessEntity ->
                        updateUI(businessEntity)
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        error = result.error,
                        message = result.message,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> {}
            }
        })
        // Create mode only: prefills email and phone from the signed-in user, and the user can
        // still edit both.
        businessViewModel.authUserCacheResult.observe(this@BusinessInfoActivity, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { authUserEntity: AuthUserEntity ->
                        businessViewModel.email.value = authUserEntity.email
                        businessViewModel.phoneNo.value = authUserEntity.phoneNumber
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        error = result.error,
                        message = result.message,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> {}
            }
        })
        // The image upload, logo, signature and removal observers share one pattern. When the
        // response data is present, updateUI repaints from its business if it has one, and the
        // server message is shown even when the business is null.
        businessViewModel.updateImageResult.observe(this@BusinessInfoActivity, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { baseResponse ->
                        val businessUpdateResponse = baseResponse.data
                        businessUpdateResponse?.let {
                            val businessEntity = businessUpdateResponse.business
                            businessEntity?.let {
                                updateUI(businessEntity)
                            }
                            showSuccessMessage(message = baseResponse.message, shouldAddBottomMargin = true, bottomMargin = 60f)
                        }
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        error = result.error,
                        message = result.message,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> {}
            }
        })
        businessViewModel.updateLogoResult.observe(this@BusinessInfoActivity, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { baseResponse ->
                        val businessUpdateResponse = baseResponse.data
                        businessUpdateResponse?.let {
                            val businessEntity = businessUpdateResponse.business
                            businessEntity?.let { updateUI(businessEntity) }
                            showSuccessMessage(message = baseResponse.message, shouldAddBottomMargin = true, bottomMargin = 60f)
                        }
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        error = result.error,
                        message = result.message,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> {}
            }
        })
        businessViewModel.updateSignatureResult.observe(this@BusinessInfoActivity, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { baseResponse ->
                        val businessUpdateResponse = baseResponse.data
                        businessUpdateResponse?.let {
                            val businessEntity = businessUpdateResponse.business
                            businessEntity?.let {
                                updateUI(businessEntity)
                            }
                            showSuccessMessage(message = baseResponse.message, shouldAddBottomMargin = true, bottomMargin = 60f)
                        }
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        error = result.error,
                        message = result.message,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> {}
            }
        })
        businessViewModel.removeImageResult.observe(this@BusinessInfoActivity, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { baseResponse ->
                        val businessUpdateResponse = baseResponse.data
                        businessUpdateResponse?.let {
                            val businessEntity = businessUpdateResponse.business
                            businessEntity?.let { updateUI(it) }
                            showSuccessMessage(
                                message = baseResponse.message,
                                shouldAddBottomMargin = true,
                                bottomMargin = 60f
                            )
                        }
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        error = result.error,
                        message = result.message,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> {}
            }
        })
        // After a successful save, FOR_UPDATE stays on the form, repaints it and shows the message
        // with a callback that closes the screen when the snackbar times out. Create and migration
        // move on to date and currency settings, carrying the mode and the notification payload.
        businessViewModel.updateBusinessInfoResult.observe(this@BusinessInfoActivity, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (from == Type.FOR_UPDATE.name) {
                        result.data?.let { baseResponse ->
                            val businessUpdateResponse = baseResponse.data
                            businessUpdateResponse?.let {
                                val businessEntity = businessUpdateResponse.business
                                businessEntity?.let { updateUI(it) }
                                showSuccessMessage(
                                    baseResponse.message,
                                    shouldAddBottomMargin = true,
                                    bottomMargin = 60f,
                                    callback = callback
                                )
                            }
                        }
                    } else {
                        startActivity(
                            DateAndCurrencySettings.getStartIntent(
                                this@BusinessInfoActivity, false, from, notificationPayload
                            )
                        )
                        // Clears this task's activities so that Back from the settings screen
                        // cannot return to the form.
                        finishAffinity()
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        error = result.error,
                        message = result.message,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> {}
            }
        })
        // Keeps the list for the tax-number watcher. In update modes it also restores the saved
        // state's name from business.stateCode; updateUI sets `business` before it requests this
        // list.
        businessViewModel.stateListCacheResult.observe(this@BusinessInfoActivity, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let {
                        stateList = it
                        if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name) {
                            val state = it.firstOrNull { item -> item.code == business?.stateCode }
                            if (state != null) {
                                businessViewModel.stateCode.value = state.code
                                businessViewModel.stateName.value = state.name
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        error = result.error,
                        message = result.message,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> {}
            }
        })
        // Resolves a saved category id into its title for display, and stores the id again.
        businessViewModel.businessCategoryDetailResult.observe(this@BusinessInfoActivity, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let {
                        businessViewModel.categoryId.value = it.id
                        binding.inputBusinessCategory.setText(it.title?.toEditable())
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        error = result.error,
                        message = result.message,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> {}
            }
        })
    }

    /**
     * Copies every stored field into the view model so the bound inputs update, then handles
     * category, images and region-specific rows. Also records the entity in `business` for the
     * image sheets.
     */
    private fun updateUI(businessEntity: BusinessEntity) {
        business = businessEntity
        businessViewModel.name.value = businessEntity.name
        businessViewModel.contactName.value = businessEntity.contactName
        businessViewModel.email.value = businessEntity.email
        businessViewModel.phoneNo.value = businessEntity.phoneNumber
        businessViewModel.address1.value = businessEntity.addressLine1
        businessViewModel.address2.value = businessEntity.addressLine2
        businessViewModel.address3.value = businessEntity.addressLine3
        businessViewModel.otherInfo.value = businessEntity.otherInfo
        businessViewModel.taxLabel.value = businessEntity.taxLabel
        businessViewModel.taxNumber.value = businessEntity.taxNumber
        businessViewModel.bankInfo.value = businessEntity.bankInfo
        businessViewModel.stateCode.value = businessEntity.stateCode
        businessViewModel.upiId.value = businessEntity.upiCode

        // A stored id wins: the title is fetched asynchronously and shown by
        // businessCategoryDetailResult. Without an id, the free-text other category is shown
        // directly.
        if (businessEntity.categoryId != null) {
            businessViewModel.categoryId.value = businessEntity.categoryId
            businessViewModel.getBusinessCategoryTitle(businessEntity.categoryId)
        } else {
            businessViewModel.otherCategory.value = businessEntity.otherCategory
            binding.inputBusinessCategory.setText(businessEntity.otherCategory?.toEditable())
        }

        // Coil loads the stored URL, or the add placeholder when the entity has no image.
        binding.imgAddLogo.let {
            val request = businessEntity.image
            request?.let { image -> it.load(image) } ?: it.load(R.drawable.ic_add_logo_placeholder)
        }
        binding.imgAddSignature.let {
            val request = businessEntity.signatureImg
            request?.let { image -> it.load(image) } ?: it.load(R.drawable.ic_add_signature_placeholder)
        }

        // Only edit modes take the region from the saved business. In create mode the region set
        // from the locale in onCreate stays in place.
        if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name) {
            val region = businessEntity.regionCode?.uppercase()
            // A null region is stored as an empty string and takes the else branch, hiding the
            // state row. For IN the tax label is forced to GSTIN, overriding the stored label set
            // above.
            businessViewModel.regionCode.value = region ?: ""
            when (region) {
                "IN" -> {
                    businessViewModel.taxLabel.value = "GSTIN"
                    disableEditText(binding.inputTaxLabel)
                    businessViewModel.getStateList()
                    binding.textInputState.visible()
                }

                else -> {
                    binding.textInputState.gone()
                }
            }
        }

        // Reads the view model's region rather than the entity's, so the create path, where
        // onCreate set the region from the locale, is handled as well.
        val region = businessViewModel.regionCode.value?.uppercase()
        val isIN = region == "IN"
        val hasUpiQr = !businessEntity.upiQrImage.isNullOrEmpty()

        // The UPI row follows the region alone. The QR image appears only for IN when the server
        // already holds a QR image; otherwise it stays hidden until dispatchTouchEvent generates
        // one.
        binding.upiRowContainer.visibility = if (isIN) View.VISIBLE else View.GONE
        binding.imgUpiIcon.run {
            if (isIN && hasUpiQr) {
                load(businessEntity.upiQrImage)
                visible()
            } else {
                gone()
            }
        }
    }

    /**
     * Passed only with the FOR_UPDATE save message. onShown adds nothing beyond the default
     * behaviour.
     */
    val callback = (object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar) {
            super.onShown(transientBottomBar)
        }

        override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
            super.onDismissed(transientBottomBar, event)
            when (event) {
                // Only a timeout dismissal closes the screen. A swipe, an action click or a newer
                // snackbar leaves the user on the form.
                DISMISS_EVENT_TIMEOUT -> {
                    finish()
                }
            }
        }
    })

    /**
     * Makes the field display-only. Clearing keyListener blocks typing, while the text can still
     * be set through the bound view model value.
     */
    private fun disableEditText(editText: EditText) {
        editText.apply {
            isFocusable = false
            isEnabled = false
            isCursorVisible = false
            keyListener = null
        }
    }

    /**
     * Two-choice sheet: view the current image or pick a new one. Each choice dismisses this sheet
     * before opening the next.
     */
    private fun showImageOptionsSheet() {
        imageOptionsSheet = BaseBottomSheet(R.layout.dialog_sheet_image_options, R.style.BottomSheetStyle, null, true,
            { _, viewBinding: ViewDataBinding, _, _ ->
                val binding = viewBinding as DialogSheetImageOptionsBinding
                binding.llViewImage.setOnClickListener {
                    imageOptionsSheet?.dismiss()
                    viewMediaSheet()
                }
                binding.llPickImage.setOnClickListener {
                    imageOptionsSheet?.dismiss()
                    showImagePickerSheet()
                }
            },
            isTransparent = true
        )
        imageOptionsSheet?.show(supportFragmentManager, "")
    }

    /**
     * Shows the server image for the current slot on a full-height sheet.
     */
    private fun viewMediaSheet() {
        viewMediaSheet = BaseBottomSheet(R.layout.dialog_sheet_view_media, R.style.BottomSheetStyle, null, true,
            { _, viewBinding: ViewDataBinding, _, dialog ->
                val binding = viewBinding as DialogSheetViewMediaBinding
                // Runs once the dialog is showing, when the bottom-sheet container exists. It
                // stretches the container to MATCH_PARENT and expands it, so the image does not
                // open half-collapsed.
                dialog?.setOnShowListener { dialogInterface ->
                    val bottomSheet = (dialogInterface as BottomSheetDialog)
                        .findViewById<View>(com.lassi.R.id.design_bottom_sheet) as FrameLayout
                    val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<View>(
                        checkNotNull(bottomSheet)
                    )
                    val layoutParams = bottomSheet.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheet.layoutParams = layoutParams
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                // Check if selectedImageType is LOGO, use business.image; else use business.signatureImg
                val imageUrl = if (selectedImageType == ImageType.LOGO) {
                    business?.image
                } else {
                    business?.signatureImg
                }

                // The target lambdas set whatever drawable Coil supplies at each stage
                // (placeholder, error or result) straight onto imgMedia.
                val request = ImageRequest.Builder(this@BusinessInfoActivity)
                    .data(imageUrl)
                    .target(
                        onStart = { placeholder -> binding.imgMedia.setImageDrawable(placeholder) },
                        onError = { error -> binding.imgMedia.setImageDrawable(error) },
                        onSuccess = { drawable -> binding.imgMedia.setImageDrawable(drawable) }
                    )
                    .build()
                Coil.imageLoader(this@BusinessInfoActivity).enqueue(request)

            },
            isTransparent = true
        )
        viewMediaSheet?.show(supportFragmentManager, "")
    }

    /**
     * Builds a new picker sheet each time it opens. Which options show depends on the mode and on
     * selectedImageType, as set by the button that opened it.
     */
    private fun showImagePickerSheet() {
        imagePickerSheet = BaseBottomSheet(R.layout.dialog_sheet_image_picker, R.style.BottomSheetStyle, null, true,
            { _, viewBinding: ViewDataBinding, _, _ ->
                val binding = viewBinding as DialogSheetImagePickerBinding
                // In edit modes, remove and view appear only when the server already has an image
                // for this slot.
                if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name) {
                    if (selectedImageType == ImageType.LOGO) {
                        if (!business?.image.isNullOrEmpty()) {
                            binding.llRemoveImage.visible()
                            binding.llViewImage.visible()
                        } else {
                            binding.llRemoveImage.gone()
                            binding.llViewImage.gone()
                        }
                    } else {
                        if (!business?.signatureImg.isNullOrEmpty()) {
                            binding.llRemoveImage.visible()
                            binding.llViewImage.visible()
                        } else {
                            binding.llRemoveImage.gone()
                            binding.llViewImage.gone()
                        }
                    }
                } else {
                    // In create mode there is no server image, so only the remove option depends
                    // on a local pick; the visibility of the view option is left as the layout
                    // sets it. For the signature slot, either a picked file or a drawn bitmap
                    // counts as a pick.
                    if (selectedImageType == ImageType.LOGO) {
                        if (selectedLogo != null) {
                            binding.llRemoveImage.visible()
                        } else {
                            binding.llRemoveImage.gone()
                        }
                    } else {
                        if (selectedSignature != null || selectedSignatureBitmap != null) {
                            binding.llRemoveImage.visible()
                        } else {
                            binding.llRemoveImage.gone()
                        }
                    }
                }
                // Drawing by hand is offered only for the signature slot.
                if (selectedImageType == ImageType.SIGNATURE) binding.llSignaturePad.visible()
                else binding.llSignaturePad.gone()
                // Camera and gallery both go through the same launcher, whose result handler reads
                // selectedImageType to decide which slot receives the image.
                binding.llCamera.setOnClickListener {
                    val intent = AppUtils.getCameraImagePicker(this@BusinessInfoActivity).build()
                    pickImageReceiveData.launch(intent)
                    imagePickerSheet?.dismiss()
                }
                binding.llPhotosVideo.setOnClickListener {
                    val intent = AppUtils.getGalleryImagePicker(this@BusinessInfoActivity).build()
                    pickImageReceiveData.launch(intent)
                    imagePickerSheet?.dismiss()
                }
                binding.llSignaturePad.setOnClickListener {
                    imagePickerSheet?.dismiss()
                    showSignaturePad()
                }
                // In edit modes the remove action deletes on the server and removeImageResult
                // repaints the form. In create mode it only clears the local pick and restores the
                // placeholder; both signature fields are cleared because either one may hold the
                // signature.
                binding.llRemoveImage.setOnClickListener {
                    if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name) {
                        if (selectedImageType == ImageType.LOGO) {
                            businessViewModel.removeImageRemote(BusinessImageType.LOGO)
                        } else {
                            businessViewModel.removeImageRemote(BusinessImageType.SIGNATURE)
                        }
                    } else {
                        if (selectedImageType == ImageType.LOGO) {
                            selectedLogo = null
                            this@BusinessInfoActivity.binding.imgAddLogo.load(R.drawable.ic_add_logo_placeholder)
                        } else {
                            selectedSignature = null
                            selectedSignatureBitmap = null
                            this@BusinessInfoActivity.binding.imgAddSignature.load(R.drawable.ic_add_signature_placeholder)
                        }
                    }
                    imagePickerSheet?.dismiss()
                }
                // Opens the full-height viewer, which reads the URL from `business`.
                binding.llViewImage.setOnClickListener {
                    imagePickerSheet?.dismiss()
                    viewMediaSheet()
                }
            },
            isTransparent = true
        )
        imagePickerSheet?.show(supportFragmentManager, "")
    }

    /**
     * Clear and Save start disabled, as the layout sets them; onSigned enables both and onClear
     * disables them again, so an empty pad cannot be saved.
     */
    private fun showSignaturePad() {
        signaturePadSheet = BaseBottomSheet(R.layout.dialog_sheet_signature_pad, R.style.BottomSheetStyle, null, true,
            { _, viewBinding: ViewDataBinding, _, _ ->
                val binding = viewBinding as DialogSheetSignaturePadBinding
                binding.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
                    override fun onStartSigning() {}
                    override fun onSigned() {
                        binding.btnClearPad.isEnabled = true
                        binding.btnSave.isEnabled = true
                    }

                    override fun onClear() {
                        binding.btnClearPad.isEnabled = false
                        binding.btnSave.isEnabled = false
                    }
                })
                binding.btnClearPad.setOnClickListener {
                    binding.signaturePad.clear()
                }
                // In edit modes the drawn bitmap is uploaded at once. If the session has no
                // businessId, nothing happens and the sheet stays open. In create mode the bitmap
                // is kept locally and previewed until the form is saved.
                binding.btnSave.setOnClickListener {
                    if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name) {
                        val sessionState = this@BusinessInfoActivity.sessionManager.sessionState.value
                        val businessId = sessionState?.data?.businessId
                        businessId?.let {
                            signaturePadSheet?.dismiss()
                            businessViewModel.updateSignatureImage(businessId, binding.signaturePad.signatureBitmap)
                        }
                    } else {
                        selectedSignatureBitmap = binding.signaturePad.signatureBitmap
                        this@BusinessInfoActivity.binding.imgAddSignature.load(binding.signaturePad.signatureBitmap)
                        signaturePadSheet?.dismiss()
                    }
                }
            },
            isTransparent = true
        )
        signaturePadSheet?.show(supportFragmentManager, signaturePadSheet?.tag)
    }

    /**
     * When contact access is allowed and the write-contacts check passes, only the notification
     * permission is requested, with no handling of the result. Otherwise notifications and both
     * contact permissions are requested together, with a toast summarising the outcome.
     */
    private fun askPermission() {
        if (ContactUtils.isAllowedContactPermission()) {
            if (ContactUtils.checkWriteContactPermission(this)) {
                val request: PermissionRequest =
                    permissionsBuilder(Manifest.permission.POST_NOTIFICATIONS).build()
                request.send { result ->
                    when {
                        result.allGranted() -> {

                        }

                        result.anyPermanentlyDenied() -> {
                        }

                        else -> {
                        }
                    }
                }
                return
            }
        }
        val request: PermissionRequest = permissionsBuilder(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
        ).build()
        // Extra listener on the three-permission request, added before send.
        request.addListener(BusinessContactPermissionListener(request, this))
        request.send { result ->
            when {
                result.allGranted() -> {
                    Toast.makeText(this, "All permissions granted", Toast.LENGTH_SHORT).show()
                }

                result.anyPermanentlyDenied() -> {
                    Toast.makeText(this, "Some permissions permanently denied", Toast.LENGTH_SHORT).show()
                }

                else -> {
                    Toast.makeText(this, "Some permissions denied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Reads the picker's "selected_media" list, using the typed getSerializableExtra on API 33 and
     * later and a deprecated untyped call with a safe cast before that. Cancelled results, a
     * missing or empty list, and a blank path are all ignored.
     */
    private fun registerLauncher() {
        pickImageReceiveData = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val images = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getSerializableExtra("selected_media", ArrayList::class.java
                    ) as? ArrayList<MiMedia>
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.getSerializableExtra("selected_media") as? ArrayList<MiMedia>
                }

                // Only the first selected item is used, even if the picker returns several.
                if (images != null && images.isNotEmpty()) {
                    val imagePath = images[0].path
                    if (!imagePath.isNullOrBlank()) {
                        // Edit modes upload the image at once, and the matching result observer
                        // repaints the form. Create mode stores the MiMedia and previews its path
                        // until the form is saved.
                        if (from == Type.FOR_UPDATE.name || from == Type.FROM_MIGRATION.name) {
                            if (selectedImageType == ImageType.LOGO) {
                                businessViewModel.updateImage(BusinessImageType.LOGO, images[0])
                            } else {
                                businessViewModel.updateImage(BusinessImageType.SIGNATURE, images[0])
                            }
                        } else {
                            if (selectedImageType == ImageType.LOGO) {
                                selectedLogo = images[0]
                                binding.imgAddLogo.load(images[0].path)
                            } else {
                                selectedSignature = images[0]
                                binding.imgAddSignature.load(images[0].path)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Generate the UPI QR code once the user taps outside the edited UPI field
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val editText = binding.inputUpiId
            val outRect = Rect()
            editText.getGlobalVisibleRect(outRect)
            // getGlobalVisibleRect gives screen coordinates, matching rawX and rawY. For example,
            // with the field at y 300..360, a tap at y 900 is outside, and if the field is focused
            // and was edited, focus is cleared and the QR code is rebuilt.
            if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt()) && editText.isFocused) {
                if (upiTextChanged) {
                    editText.clearFocus()
                    generateUpiQrCodeIfValid()
                    upiTextChanged = false
                }
            }
        }
        // The event is always passed on, so the tap still reaches its target after the QR check.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Builds a QR code from the UPI id currently in the view model. A blank id, or a null bitmap
     * from the generator, hides the icon rather than showing an old code.
     */
    private fun generateUpiQrCodeIfValid() {
        val upiId = businessViewModel.upiId.value?.trim()
        if (upiId.isNullOrBlank()) {
            binding.imgUpiIcon.gone()
            return
        }
        val upiDeepLink = "upi://pay?pa=$upiId"
        // The 300 by 300 bitmap is shown only in the icon; the activity does not store it.
        val qr = QRCodeUtils.generateQRCodeBitmap(upiDeepLink, 300, 300)
        if (qr != null) {
            binding.imgUpiIcon.load(qr)
            binding.imgUpiIcon.visible()
        } else {
            binding.imgUpiIcon.gone()
        }
    }

    /**
     * Only FOR_UPDATE shows the Up arrow, and Up simply closes the form without saving.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Supplies the binding that the generic base class uses as `binding`.
     */
    override fun createBinding(): ActivityBusinessInfoBinding {
        return ActivityBusinessInfoBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The extra key must match the one read in getIntentData; isFrom should be one of the Type
         * names, since any other value acts as create mode.
         */
        fun getStartIntent(context: Context?, isFrom: String): Intent {
            return Intent(context, BusinessInfoActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", isFrom)
            }
        }

        /**
         * Also carries a notification payload under "fcm_data". After a create or migration save,
         * the payload is passed on to DateAndCurrencySettings.
         */
        fun getStartIntent(context: Context, isFrom: String, notificationPayload: NotificationPayload?):
                Intent {
            return Intent(context, BusinessInfoActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", isFrom)
                putExtra("fcm_data", notificationPayload)
            }
        }
    }
}
