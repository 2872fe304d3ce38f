/*
 * Hosts one form that either adds a new salesperson or edits an existing one, with the mode taken
 * from the launching Intent. onCreate runs a fixed sequence: read the extras, set the title, bind
 * the view model, attach observers, fill the form, register the contact picker, wire the clicks
 * and hook back navigation. User input goes into SalespersonViewModel fields and into its add,
 * update, activate and deactivate calls, and their results return through LiveData observers. A
 * successful result sets shouldResetList, and handleBackEvent then hands the caller a result
 * Intent with that flag and an optional message before finishing. The companion's showScreen
 * builds the launching Intent with the same extra keys that getIntentData reads.
 */
package com.seldavik.quotationpro.ui.salesperson

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.hbb20.CountryCodePicker
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityManageSalespersonBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.ContactUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Hilt generates the Hilt_ManageSalespersonActivity superclass that this class extends, and the
 * generic argument is the binding type returned by createBinding.
 */
@AndroidEntryPoint
class ManageSalespersonActivity :
    Hilt_ManageSalespersonActivity<ActivityManageSalespersonBinding>() {

    /**
     * The mode the caller picks decides the action bar title, which buttons show, whether fields
     * are pre-filled and whether the name field's end icon opens the contact picker.
     */
    enum class Type {
        FOR_ADD_SALESPERSON,
        FOR_UPDATE_SALESPERSON
    }

    /**
     * Used only by the log lines in the country change listener.
     */
    private val TAG = "ManageSalespersonActivity"

    /**
     * Kept as a field so the sheet's own button handler can dismiss the instance that
     * showOpenSettingsSheet created, and it is replaced each time the sheet is shown.
     */
    private var openSettingsSheet: BaseBottomSheet? = null

    /**
     * Becomes true only after a successful add, update, activate or deactivate result, so a plain
     * back press finishes without setting any result.
     */
    private var shouldResetList: Boolean = false

    private val viewModel: SalespersonViewModel by viewModels()

    /**
     * Assigned in getIntentData, which onCreate calls first, and every later setup step reads it,
     * so moving that call lower would throw UninitializedPropertyAccessException.
     */
    private lateinit var type: Type

    /**
     * Null in add mode, and also in update mode when the extra is absent, in which case
     * update-mode code reads it through safe calls and the pre-filled fields fall back to empty
     * strings.
     */
    private var salespersonEntity: SalespersonEntity? = null

    /**
     * Registered in registerLauncher during onCreate, as registerForActivityResult requires before
     * the activity starts, and launched by openContactList once READ_CONTACTS is granted.
     */
    internal lateinit var contactResultLauncher: ActivityResultLauncher<Void?>

    /**
     * Order matters here: type must be read before the title, UI and click handlers use it, and
     * the view-model fields are pre-filled only after the binding is attached to the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupViewModel()
        subscribeObservers()
        setupUI()
        registerLauncher()
        bindClickEvents()
        exitOnBackPressed()
    }

    override fun createBinding(): ActivityManageSalespersonBinding {
        return ActivityManageSalespersonBinding.inflate(layoutInflater)
    }

    /**
     * Uses the class-typed getSerializable on API 33 and later, and the deprecated untyped call
     * with a safe cast below that. A missing or mistyped mode falls back to FOR_ADD_SALESPERSON,
     * so launching with no extras gives add mode with a null salespersonEntity.
     */
    private fun getIntentData() {
        type = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE", Type::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as? Type
        }) ?: Type.FOR_ADD_SALESPERSON

        // getExtras returns null when the Intent carries no bundle, and salespersonEntity then
        // stays null.
        intent.getExtras()?.let {
            salespersonEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE",
                    SalespersonEntity::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? SalespersonEntity
            }
        }
    }

    /**
     * Both titles pass through LocaleUtil.translate, and the up arrow enabled here is handled by
     * onSupportNavigateUp.
     */
    private fun setupActionBar() {
        supportActionBar?.apply {
            val title = if (type == Type.FOR_UPDATE_SALESPERSON) {
                LocaleUtil.translate(getString(R.string.manage_salesperson_actionbar_title_update))
            } else {
                LocaleUtil.translate(getString(R.string.manage_salesperson_actionbar_title))
            }
            setTitle(title)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Gives the layout's data-binding expressions the view model, and the lifecycle owner lets
     * LiveData they read refresh the views.
     */
    private fun setupViewModel() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    private fun setupUI() {

        // The admin toggle and lock-out rules apply only when an entity came with an update
        // launch.
        if (type == Type.FOR_UPDATE_SALESPERSON && salespersonEntity != null) {
            // isAdmin is stored as a Byte, and only the value 1 counts as admin, so the switch and
            // the view model start from the same flag.
            binding.switchMakeAdmin.isChecked = (salespersonEntity?.isAdmin == 1.toByte())
            viewModel.isAdmin.value = (salespersonEntity?.isAdmin == 1.toByte())
            // A null parentId is treated as 0, which the checks below take as a top-level account.
            val parentId = salespersonEntity?.parentId ?: 0L
            val loggedInUserId = sessionManager.sessionState.value?.data?.userId

            // Show the make-admin toggle only for sub-users, never for the top-level account or self.
            binding.llMakeAdmin.visibility =
                if (parentId > 0 && salespersonEntity?.id != loggedInUserId) View.VISIBLE else View.GONE
            // A top-level account that is not the logged-in user becomes read-only: every EditText
            // under llRoot is disabled and the update button is hidden. For example, parentId 0,
            // id 5 and logged-in id 9 lock the form, while the same record with logged-in id 5
            // stays editable but still hides the admin toggle.
            if (parentId == 0L && salespersonEntity?.id != loggedInUserId) {
                disableAllInputs(binding.llRoot)
                binding.btnUpdateSalesperson.gone()
            }
        }

        // Linking the phone field to the picker lets the picker read its digits when building
        // fullNumberWithPlus for the add and update calls.
        binding.cppContainer.countryCodePicker.registerCarrierNumberEditText(binding.cppContainer.inputPhoneNumber)
        binding.cppContainer.countryCodePicker.setNumberAutoFormattingEnabled(true)
        // Only the open callback does work, replacing the picker dialog's title text with the
        // app's string; cancel and dismiss are left empty.
        binding.cppContainer.countryCodePicker.setDialogEventsListener(object :
            CountryCodePicker.DialogEventsListener {
            override fun onCcpDialogOpen(dialog: Dialog) {
                dialog.findViewById<TextView>(R.id.textView_title)
                    .setText(getString(R.string.country_picker_dialog_header))
            }

            override fun onCcpDialogCancel(dialogInterface: DialogInterface) {
            }

            override fun onCcpDialogDismiss(dialogInterface: DialogInterface) {
            }
        })

        // Update mode hides the add button, shows the update row and pushes the entity's values
        // into the view-model fields behind the form.
        if (type == Type.FOR_UPDATE_SALESPERSON) {
            binding.btnAddSalesperson.gone()
            binding.llUpdateSalesperson.visible()
            viewModel.name.value = salespersonEntity?.name ?: ""
            viewModel.email.value = salespersonEntity?.email ?: ""
            viewModel.phoneNo.value = salespersonEntity?.phoneNumber ?: ""
            viewModel.address1.value = salespersonEntity?.addressLine1 ?: ""
            viewModel.address2.value = salespersonEntity?.addressLine2 ?: ""
            // Removing the end icon means the contact-import action cannot be reached when
            // editing, and its click handler checks the mode as well.
            binding.textInputName.setEndIconDrawable(null)

            // The admin check comes first, so an admin record that is also marked deleted still
            // hides the whole deactivate row instead of offering Activate.
            when {
                isSalespersonAdmin() -> {
                    binding.rlDeactivate.gone()
                }

                // A deactivated record offers only Activate, because the update button is hidden
                // until it is active again.
                isSalespersonDeactivated() -> {
                    binding.btnDeactivate.text =
                        getString(R.string.manage_salesperson_button_activate)
                    binding.btnUpdateSalesperson.gone()
                }

                else -> {
                    binding.btnDeactivate.text =
                        getString(R.string.manage_salesperson_button_deactivate)
                }
            }

            // Sets the picker to the stored number, then forces its country to the stored region
            // when one exists. Then it parses the number so phoneNo keeps only the national part,
            // so +91 98765 43210 with region IN becomes 9876543210. On a parse failure phoneNo
            // keeps the raw value set above.
            try {
                binding.cppContainer.countryCodePicker.setFullNumber(salespersonEntity?.phoneNumber)
                salespersonEntity?.regionCode?.let {
                    if (it.isNotEmpty()) {
                        binding.cppContainer.countryCodePicker.setDefaultCountryUsingNameCode(
                            salespersonEntity?.regionCode
                        )
                        binding.cppContainer.countryCodePicker.resetToDefaultCountry()
                    }
                }

                val phoneNumberUtil = PhoneNumberUtil.createInstance(this)
                val phoneNumber = phoneNumberUtil.parse(
                    salespersonEntity?.phoneNumber,
                    salespersonEntity?.regionCode
                )
                viewModel.phoneNo.value = phoneNumber.nationalNumber.toString()
            } catch (e: io.michaelrocks.libphonenumber.android.NumberParseException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            // Add mode shows the import-contact icon, which opens the contact flow through
            // bindClickEvents.
            binding.btnAddSalesperson.visible()
            binding.llUpdateSalesperson.gone()
            binding.textInputName.setEndIconDrawable(R.drawable.ic_import_contact)
        }
    }

    /**
     * Walks the view tree depth-first and disables only EditText views, so switches and buttons
     * keep their state and must be hidden separately.
     */
    private fun disableAllInputs(view: View) {
        if (view is EditText) {
            view.isEnabled = false
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                disableAllInputs(view.getChildAt(i))
            }
        }
    }

    /**
     * isDeleted value 1 marks a deactivated salesperson, and a null entity counts as active.
     */
    private fun isSalespersonDeactivated(): Boolean {
        return salespersonEntity?.isDeleted == 1.toByte()
    }

    /**
     * A null entity counts as not admin.
     */
    private fun isSalespersonAdmin(): Boolean {
        return salespersonEntity?.isAdmin == 1.toByte()
    }

    private fun bindClickEvents() {

        // The end icon acts only in add mode, matching its removal in update mode.
        binding.textInputName.setEndIconOnClickListener {
            if (type == Type.FOR_ADD_SALESPERSON) openContactList()
        }

        // The country dial code, ISO name code and full number are read from the picker at tap
        // time, not from view-model fields.
        binding.btnAddSalesperson.setOnClickListener {
            hideSoftKeyboard()
            viewModel.addSalesperson(
                binding.cppContainer.countryCodePicker.selectedCountryCode,
                binding.cppContainer.countryCodePicker.selectedCountryNameCode,
                binding.cppContainer.countryCodePicker.fullNumberWithPlus
            )
        }

        // Without an entity there is no id to send, so the tap does nothing.
        binding.btnUpdateSalesperson.setOnClickListener {
            hideSoftKeyboard()
            salespersonEntity?.let { entity ->
                viewModel.updateSalesperson(
                    entity.id,
                    binding.cppContainer.countryCodePicker.selectedCountryCode,
                    binding.cppContainer.countryCodePicker.selectedCountryNameCode,
                    binding.cppContainer.countryCodePicker.fullNumberWithPlus
                )
            }
        }

        // The same button toggles: a deactivated record is activated at once, while an active one
        // needs confirmation through the alert first.
        binding.btnDeactivate.setOnClickListener {
            hideSoftKeyboard()
            if (isSalespersonDeactivated()) {
                salespersonEntity?.let { viewModel.activateSalesperson(it.id) }
            } else {
                showDeactivateAlertDialog()
            }
        }

        // Every keystroke both notifies the view model and writes the raw text into phoneNo, and
        // the before and after callbacks do nothing.
        binding.cppContainer.inputPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.onPhoneNoTextChanged(s.toString())
                viewModel.phoneNo.value = s.toString()
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        // Country changes are only logged, and the add and update calls read the picker directly
        // instead.
        binding.cppContainer.countryCodePicker.setOnCountryChangeListener {
            val countryName = binding.cppContainer.countryCodePicker.selectedCountryName
            val countryCode = binding.cppContainer.countryCodePicker.selectedCountryCode
            val countryCodeName = binding.cppContainer.countryCodePicker.selectedCountryNameCode
            val countryCodeWithPlus =
                binding.cppContainer.countryCodePicker.selectedCountryCodeWithPlus
            val countryFlagImage =
                binding.cppContainer.countryCodePicker.selectedCountryFlagResourceId

            Log.i(TAG, "countryName: $countryName")
            Log.i(TAG, "countryCode: $countryCode")
            Log.i(TAG, "countryCodeName: $countryCodeName")
            Log.i(TAG, "countryCodeWithPlus: $countryCodeWithPlus")
            Log.i(TAG, "countryFlagImage: $countryFlagImage")
        }

        // Keeps viewModel.isAdmin in step with the toggle so the next update sends its current
        // state.
        binding.switchMakeAdmin.addOnStatusChangedListener { checked ->
            viewModel.isAdmin.value = checked
        }
    }

    private fun subscribeObservers() {

        // Each field's background is negative when it has an error, secondary when valid and
        // primary otherwise, and a null state is ignored.
        viewModel.customerFormState.observe(this) {

            if (it == null) {
                return@observe
            }

            if (it.nameError != null) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isNameFieldValid) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputName.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.emailError != null) {
                binding.inputEmail.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isEmailFieldValid) {
                binding.inputEmail.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputEmail.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.phoneNoError != null) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isPhoneFieldValid) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_primary)
            }

            // When showError is set, every field with an error also calls showErrorMessage, so one
            // state can show up to three messages.
            if (it.nameError != null && it.showError) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = it.nameError
                )
            }

            if (it.emailError != null && it.showError) {
                binding.inputEmail.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(
                    message = it.emailError
                )
            }

            if (it.phoneNoError != null && it.showError) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
                it.phoneNoError?.let { errorMessage ->
                    showErrorMessage(
                        message = errorMessage
                    )
                }
            }
        }

        // SUCCESS with data sets the reset flag and finishes, passing the server message back,
        // while SUCCESS with null data does nothing. ERROR shows the message and error, and any
        // other status is ignored.
        viewModel.addSalespersonResult.observe(this) { resource ->

            when (resource.status) {

                Status.SUCCESS -> {
                    resource.data?.let {
                        shouldResetList = true
                        handleBackEvent(message = it.message)
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = resource.message,
                        error = resource.error
                    )
                }

                else -> {}
            }
        }

        // Same handling as the add result, including passing the returned message to the caller.
        viewModel.updateSalespersonResult.observe(this) { resource ->

            when (resource.status) {

                Status.SUCCESS -> {
                    resource.data?.let {
                        shouldResetList = true
                        handleBackEvent(message = it.message)
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = resource.message,
                        error = resource.error
                    )
                }

                else -> {}
            }
        }

        // Finishes without a message, so the caller gets the reset flag with a null EXTRA_MESSAGE.
        viewModel.activateSalespersonResult.observe(this) { resource ->

            when (resource.status) {

                Status.SUCCESS -> {
                    resource.data?.let {
                        shouldResetList = true
                        handleBackEvent()
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = resource.message,
                        error = resource.error
                    )
                }

                else -> {}
            }
        }

        // Same as activation: the flag is set and no message is passed back.
        viewModel.deactivateSalespersonResult.observe(this) { resource ->

            when (resource.status) {

                Status.SUCCESS -> {
                    resource.data?.let {
                        shouldResetList = true
                        handleBackEvent()
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = resource.message,
                        error = resource.error
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * The dialog can be cancelled, and both buttons dismiss it, but only the positive button calls
     * deactivateSalesperson, and only when an entity is present.
     */
    private fun showDeactivateAlertDialog() {
        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.manage_salesperson_deactivate_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.manage_salesperson_deactivate_dialog_message)),
            isCancelable = true,
            positiveButtonText = LocaleUtil.translate(getString(R.string.manage_salesperson_deactivate_dialog_button_positive)),
            positiveButtonClickListener = { dialogInterface, _ ->
                salespersonEntity?.let { viewModel.deactivateSalesperson(it.id) }
                dialogInterface.dismiss()
            },
            negativeButtonText = LocaleUtil.translate(getString(R.string.manage_salesperson_deactivate_dialog_button_negative)),
            negativeButtonClickListener = { dialogInterface, _ -> dialogInterface.dismiss() }
        )
    }

    /**
     * Requests READ_CONTACTS and opens the picker when granted, offers the settings sheet when
     * permanently denied, and does nothing on an ordinary denial.
     */
    internal fun openContactList() {

        permissionsBuilder(android.Manifest.permission.READ_CONTACTS).build()
            .send { result ->
                if (result.allGranted()) {
                    contactResultLauncher.launch(null)
                } else if (result.anyPermanentlyDenied()) {
                    showOpenSettingsSheet()
                }
            }
    }

    /**
     * The onBind callback casts the generic binding to the sheet's binding, fills the permission
     * header and message, and makes its button open this app's settings page.
     */
    internal fun showOpenSettingsSheet() {

        openSettingsSheet =
            BaseBottomSheet(R.layout.dialog_sheet_open_settings,
                R.style.BottomSheetStyle,
                isCancelable = true,
                onBind = { view, _binding, _, _ ->

                    val binding = _binding as DialogSheetOpenSettingsBinding

                    binding.labelPermissionTitle.text =
                        getString(R.string.manage_salesperson_read_customer_permission_header)

                    binding.labelPermissionMessage.text =
                        getString(R.string.manage_salesperson_read_customer_permission_message)

                    binding.btnOpenSettings.setOnClickListener {
                        startActivity(createAppSettingsIntent(this))
                        // Dismisses through the stored field because the callback has no direct
                        // handle on the sheet.
                        openSettingsSheet?.let { bottomSheet -> bottomSheet.dismiss() }
                    }
                },
                isExpanded = true)

        // Shown with an empty fragment tag.
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    /**
     * PickContact returns a null Uri when the user backs out, and ContactUtils may also return
     * null, and in either case the form is left unchanged.
     */
    private fun registerLauncher() {
        this.contactResultLauncher =
            registerForActivityResult(ActivityResultContracts.PickContact()) { contactUri ->
                contactUri?.let {
                    val contactData = ContactUtils.getContactDataFrom(
                        contentResolver,
                        contactUri
                    )
                    contactData?.let {
                        viewModel.setContact(contactData)
                    }
                }
            }
    }

    /**
     * The up arrow follows the same path as back, so a successful result is still reported.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    /**
     * API 33 and later use OnBackInvokedDispatcher, while older versions use an always-enabled
     * OnBackPressedCallback, and both end in handleBackEvent.
     */
    private fun exitOnBackPressed() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                }
            )
        }
    }

    /**
     * After a successful update with message "Saved", the caller gets RESULT_OK with
     * EXTRA_SHOULD_RESET_LIST true and EXTRA_MESSAGE "Saved". After a plain back press nothing is
     * set and the activity just finishes.
     */
    private fun handleBackEvent(message: String? = null) {
        if (shouldResetList) {
            val intent = Intent()
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", true)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_MESSAGE", message)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    companion object {

        /**
         * Puts the mode and the optional salesperson under the extra keys that getIntentData
         * reads, and launches through the caller's launcher so its callback receives the result
         * set in handleBackEvent.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            type: Type,
            salesperson: SalespersonEntity?
        ) {
            val intent = Intent(context, ManageSalespersonActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_TYPE", type)
                putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", salesperson)
            }
            activityResult.launch(intent)
        }
    }

}
