/*
 * Collects the account details still missing after sign-in: a phone number entered through a
 * country code picker, a business category, or both, depending on two flags passed in the start
 * intent. The flags are copied into the view model and hide whichever section is already
 * satisfied. The update button saves user info first and, when the category is still missing, the
 * user-result observer chains a business update. A successful final save clears the task and opens
 * the home screen, back presses are swallowed, and a support number is loaded from app settings
 * for the chat button.
 */
package com.seldavik.quotationpro.ui.home

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.hbb20.CountryCodePicker
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityPendingInformationBinding
import com.seldavik.quotationpro.ui.BusinessCategoryPickerBottomSheet
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.getDefaultLocale
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.snack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PendingInformationActivity : Hilt_PendingInformationActivity<ActivityPendingInformationBinding>() {

    private val TAG = "PendingInformationActivity"

    private val viewModel by viewModels<PendingInformationViewModel>()

    /**
     * Stays null until app settings supply a number, so the chat button can be tapped before any
     * number is known.
     */
    private var supportContactNumber: String? = null

    companion object {
        /**
         * The extra keys must match the ones read in getIntentData; a mismatched key falls back to
         * false, which leaves that section visible.
         */
        fun getStartIntent(context: Context, isAuthPhoneVerified: Boolean, isValidBusinessCategory: Boolean): Intent {
            return Intent(context, PendingInformationActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_AUTH_PHONE_VERIFIED", isAuthPhoneVerified)
                putExtra("com.seldavik.quotationpro.EXTRA_IS_VALID_BUSINESS_CATEGORY", isValidBusinessCategory)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        // Must run before setupUI, because setupUI reads viewModel.isAuthPhoneVerified to decide
        // whether to preselect a country.
        getIntentData()
        setupUI()
        setupViewModel()
        bindViewEvents()
        subscribeObservers()
        exitOnBackPressed()

        // When the number is already cached in CommonUtils it is copied at once; otherwise
        // settings are fetched and the appSettingsResult observer copies it once data arrives.
        if (CommonUtils.seldaVikContactNumber == null) {
            viewModel.fetchAppSettings()
        } else {
            handleAppSettings()
        }
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            it.title = LocaleUtil.translate(getString(R.string.pending_information_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun setupUI() {
        // Registering the field lets the picker validate and format the typed number and later
        // build fullNumberWithPlus for the update call.
        binding.cppContainer.countryCodePicker.registerCarrierNumberEditText(binding.cppContainer.inputPhoneNumber)
        binding.cppContainer.countryCodePicker.setNumberAutoFormattingEnabled(true)
        binding.cppContainer.countryCodePicker.setDialogEventsListener(object : CountryCodePicker.DialogEventsListener {
            override fun onCcpDialogOpen(dialog: Dialog) {
                dialog.findViewById<TextView>(R.id.textView_title).text =
                    getString(R.string.country_picker_dialog_header)
            }

            override fun onCcpDialogDismiss(dialogInterface: DialogInterface) {}

            override fun onCcpDialogCancel(dialogInterface: DialogInterface) {}

        })

        // The country is preselected only while the phone section is shown. A locale whose country
        // is "IN" selects India; an empty country leaves the picker's own default.
        if (!viewModel.isAuthPhoneVerified) {
            val defaultLocale = getDefaultLocale().country
            if (!defaultLocale.isNullOrEmpty()) {
                binding.cppContainer.countryCodePicker.setDefaultCountryUsingNameCode(defaultLocale)
                binding.cppContainer.countryCodePicker.resetToDefaultCountry()
            }
        }
    }

    private fun getIntentData() {
        // Missing extras, or a null extras bundle, both give false, so the matching section stays
        // visible.
        viewModel.isAuthPhoneVerified =
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_AUTH_PHONE_VERIFIED", false) ?: false
        viewModel.isValidBusinessCategory =
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_VALID_BUSINESS_CATEGORY", false) ?: false

        if (viewModel.isAuthPhoneVerified) {
            binding.cppContainer.root.gone()
        }

        if (viewModel.isValidBusinessCategory) {
            binding.inputBusinessCategory.gone()
        }
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    private fun bindViewEvents() {
        binding.btnLetsChat.setOnClickListener {
            CommonUtils.openWhatsApp(this, sessionManager, supportContactNumber, CommonUtils.seldaVikContactEmail)
        }

        binding.cppContainer.inputPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every keystroke sends the raw field text to the validator and to contactNumber.
                // With auto-formatting on, this text may contain the formatting characters.
                viewModel.onPhoneNoTextChanged(s.toString())
                viewModel.contactNumber.value = s.toString()
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        binding.inputBusinessCategory.setOnClickListener {
            // Each tap builds a new sheet, and the listener is attached right after show.
            val bottomSheet = BusinessCategoryPickerBottomSheet()
            bottomSheet.show(supportFragmentManager, "")
            bottomSheet.setBusinessCategoryPickerListener(object : BusinessCategoryPickerBottomSheet.PickerListener {
                override fun onItemClick(category: BusinessCategoryEntity?) {
                    // A picked category stores its id and shows its title. A null pick instead
                    // saves whatever text is in the field as otherCategory and leaves categoryId
                    // unchanged.
                    if (category != null) {
                        viewModel.categoryId.value = category.id
                        binding.inputBusinessCategory.setText(category.title)
                    } else {
                        viewModel.otherCategory.value = binding.inputBusinessCategory.text.toString()
                    }
                }
            })
        }

        binding.btnUpdate.setOnClickListener {
            // With the phone verified and the category missing, only the business update runs.
            // Every other combination, including both flags true, saves user info first, and the
            // updateUserResult observer decides whether a business update follows.
            if (viewModel.isAuthPhoneVerified && !viewModel.isValidBusinessCategory) {
                val businessId = sessionManager.sessionState.value?.data?.businessId

                viewModel.updateBusinessInfo(businessId)
            } else {
                // If the session holds no data, the tap does nothing.
                sessionManager.sessionState.value?.data?.let { data ->
                    val userId = data.userId

                    this.hideSoftKeyboard()

                    viewModel.updateUserInfo(
                        userId,
                        binding.cppContainer.countryCodePicker.selectedCountryCode,
                        binding.cppContainer.countryCodePicker.selectedCountryNameCode,
                        binding.cppContainer.countryCodePicker.fullNumberWithPlus
                    )
                }
            }
        }
    }

    private fun subscribeObservers() {
        viewModel.updateInfoFormState.observe(this, Observer {
            if (it == null) {
                return@Observer
            }

            // For each field the background follows this precedence: error first, then valid, then
            // the neutral primary look.
            if (it.contactNumberError != null) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isContactNumberFieldValid) {//Field has Valid Input
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_secondary)
            } else { //Field is Focused and No Valid/Invalid Input
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.businessCategoryError != null) {
                binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isBusinessCategoryValid) {//Field has Valid Input
                binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_secondary)
            } else { //Field is Focused and No Valid/Invalid Input
                binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_primary)
            }

            // The error background is already set above. This block only announces the phone
            // error, and only when showError is set, with a 60f bottom margin.
            if (it.contactNumberError != null && it.showError) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
                it.contactNumberError?.let { error->
                    showErrorMessage(message = error, shouldAddBottomMargin = true, bottomMargin = 60f)
                }
            }

            if (it.businessCategoryError != null && it.showError) {
                binding.inputBusinessCategory.setBackgroundResource(R.drawable.input_background_negative)
                // Category errors are announced through a snackbar rather than showErrorMessage.
                it.businessCategoryError?.let { error->
                    binding.root.snack(error)
                }
            }
        })

        // A success with null data does nothing. Otherwise the screen either goes home or passes
        // the session businessId, which may be null, to the business update.
        viewModel.updateUserResult.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {

                        if (viewModel.isValidBusinessCategory) {
                            // finishAffinity removes this activity and those below it in the task,
                            // so back cannot return here from home.
                            startActivity(HomeActivity.getStartIntent(this, notificationPayload = null, isFrom = null))
                            finishAffinity()
                        } else {
                            val businessId = sessionManager.sessionState.value?.data?.businessId

                            viewModel.updateBusinessInfo(businessId)
                        }
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> {}
            }
        })

        // Success here always ends the flow, whether it was reached directly from the button or
        // chained after the user update.
        viewModel.updateBusinessInfoResult.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    startActivity(HomeActivity.getStartIntent(this, notificationPayload = null, isFrom = null))
                    finishAffinity()
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                else -> {}
            }
        })

        // Both SUCCESS and LOADING copy the number when data is present, so data emitted during
        // loading enables the chat number early. handleAppSettings reads CommonUtils, not the
        // emitted data.
        viewModel.appSettingsResult.observe(this, Observer {

            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        handleAppSettings()
                    }
                }
                Status.LOADING -> {
                    it.data?.let {
                        handleAppSettings()
                    }
                }
                else -> {}
            }
        })
    }

    private fun handleAppSettings() {
        supportContactNumber = CommonUtils.seldaVikContactNumber
    }

    private fun exitOnBackPressed() {
        // API 33 and above register with the platform dispatcher; older versions use the AndroidX
        // dispatcher, bound to this activity's lifecycle. Both routes end in handleBackEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    /**
     * Builds the view binding from the layout inflater for the base activity to use as binding.
     */
    override fun createBinding(): ActivityPendingInformationBinding {
        return ActivityPendingInformationBinding.inflate(layoutInflater)
    }

    // Consumes the back event so the user cannot leave this screen.
    private fun handleBackEvent() {
    }
}
