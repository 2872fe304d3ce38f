/*
 * Adds, edits or removes a customer, choosing its layout and actions from a ManageCustomerMode
 * passed in the launching intent. onCreate copies that mode into the view model before anything
 * else, so the title, the form setup and the back handling all branch on it. The view model drives
 * the form through data binding and LiveData. Validation state colours each input, and business
 * info decides whether the tax number and state fields appear. A successful add, update or remove
 * sets shouldResetList and closes the screen with a result intent holding the message and the mode
 * with the latest customer. FromDocument mode returns a result on every back or up press, whatever
 * the outcome.
 */
package com.seldavik.quotationpro.ui.customer.manage

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.ViewGroup
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityManageCustomerBinding
import com.seldavik.quotationpro.ui.PermissionSettingsBottomSheet
import com.seldavik.quotationpro.ui.StatePickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.ContactUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects into this activity, so the view model and the inherited sessionManager can be used
 * from onCreate on.
 */
@AndroidEntryPoint
class ManageCustomerActivity : Hilt_ManageCustomerActivity<ActivityManageCustomerBinding>() {

    /**
     * Scoped to this activity, so it outlives configuration changes. It holds the mode and the
     * customer being edited, and every observer below reads from it.
     */
    private val manageCustomerViewModel by viewModels<ManageCustomerViewModel>()
    /**
     * Set to true only by the success branches of the add, update and remove observers.
     * handleBackEvent builds a result only when this is true; otherwise the screen finishes
     * without calling setResult.
     */
    private var shouldResetList = false

    companion object {
        /**
         * Used as the key both for the incoming mode and for the mode sent back in every result
         * intent.
         */
        const val EXTRA_MANAGE_CUSTOMER_MODE = "MODE"
        /**
         * Lets the caller pick any mode, such as FromDocument, and launches through its launcher
         * so the result comes back to that caller.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            mode: ManageCustomerMode
        ) {
            val intent = Intent(context, ManageCustomerActivity::class.java)
            intent.putExtra(EXTRA_MANAGE_CUSTOMER_MODE, mode)
            activityResult.launch(intent)
        }

        /**
         * A null customer opens the screen in Add mode, and a non-null one opens it in Update mode
         * with that customer. getIntentData reads only the mode extra.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            customer: CustomerEntity?
        ) {
            val intent = Intent(context, ManageCustomerActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", customer)
            intent.putExtra(
                EXTRA_MANAGE_CUSTOMER_MODE,
                if (customer != null) ManageCustomerMode.Update(customer = customer) else ManageCustomerMode.Add
            )
            activityResult.launch(intent)
        }
    }

    override fun createBinding(): ActivityManageCustomerBinding {
        return ActivityManageCustomerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first, because setupActionBar, setupUI and exitOnBackPressed all read the mode
        // it sets.
        getIntentData()

        setupActionBar()

        setupViewModel()

        subscribeObservers()

        setupUI()

        setupAds()

        // The contact launcher is registered here during onCreate. Activity result launchers have
        // to be registered before the activity reaches STARTED.
        registerLauncher()

        bindClickEvents()

        exitOnBackPressed()

        // Business info is fetched only when the session holds a business id. Without it, the tax
        // number and state fields keep the visibility set in the layout.
        sessionManager.sessionState.value?.data?.businessId?.let { businessId ->
            manageCustomerViewModel.fetchBusinessInfo(businessId)
        }
    }

    private fun getIntentData() {
        // From API 33 the typed overload is used. Older versions use the untyped call with a safe
        // cast. A missing extra, or one of another type, gives null in both cases.
        val managerCustomerMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                EXTRA_MANAGE_CUSTOMER_MODE,
                ManageCustomerMode::class.java
            )
        } else {
            intent.getParcelableExtra<Parcelable>(EXTRA_MANAGE_CUSTOMER_MODE) as? ManageCustomerMode
        }
        // A null mode falls through to else and becomes Add. Update and FromDocument also copy
        // their customer into the view model so the form can be prefilled.
        when (managerCustomerMode) {
            is ManageCustomerMode.Add -> {
                manageCustomerViewModel.mode = ManageCustomerMode.Add
            }

            is ManageCustomerMode.Update -> {
                manageCustomerViewModel.mode = managerCustomerMode
                manageCustomerViewModel.customerEntity = managerCustomerMode.customer
            }

            is ManageCustomerMode.FromDocument -> {
                manageCustomerViewModel.mode = managerCustomerMode
                manageCustomerViewModel.customerEntity = managerCustomerMode.customer
            }

            else -> {
                manageCustomerViewModel.mode = ManageCustomerMode.Add
            }
        }
    }

    private fun setupActionBar() {
        // Both editing modes share the update title. Add, and any other mode, uses the default
        // title. The chosen string resource is then passed through LocaleUtil.translate.
        supportActionBar?.title = when (manageCustomerViewModel.mode) {
            is ManageCustomerMode.Update, is ManageCustomerMode.FromDocument ->
                R.string.manage_customer_actionbar_title_update

            else ->
                R.string.manage_customer_actionbar_title
        }.let {
            LocaleUtil.translate(getString(it))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.customerViewModel = manageCustomerViewModel
        binding.lifecycleOwner = this
    }

    private fun setupUI() {
        // Only Add offers the import-contact icon. The editing modes load the stored customer into
        // the form and drop the icon. Update alone shows the remove option, so a customer opened
        // from a document can't be deleted here.
        when (manageCustomerViewModel.mode) {
            is ManageCustomerMode.Add -> {
                binding.btnAddCustomer.visible()
                binding.llUpdateCustomer.gone()
                binding.textInputName.setEndIconDrawable(R.drawable.ic_import_contact)
            }

            is ManageCustomerMode.Update -> {
                binding.btnAddCustomer.gone()
                binding.llUpdateCustomer.visible()

                manageCustomerViewModel.setCustomerForEdit()
                binding.textInputName.endIconDrawable = null
                binding.rlRemoveCustomer.visible()
            }

            is ManageCustomerMode.FromDocument -> {
                binding.btnAddCustomer.gone()
                binding.llUpdateCustomer.visible()

                manageCustomerViewModel.setCustomerForEdit()
                binding.textInputName.endIconDrawable = null
                binding.rlRemoveCustomer.gone()
            }
        }
    }

    private fun setupAds() {
        // When banner ads are allowed but no unit id exists for this screen, the container is
        // hidden so it leaves no empty space.
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adUnitId =
                AdsUtils.getBannerAdsUnitId(this, ManageCustomerActivity::class.java.simpleName)
            if (!adUnitId.isNullOrEmpty()) {
                binding.adContainerView.layoutParams.height =
                    resources.getDimensionPixelSize(R.dimen.banner_ads_height)

                (binding.adContainerView.layoutParams as ViewGroup.MarginLayoutParams).let { layoutParams ->
                    layoutParams.setMargins(
                        0,
                        resources.getDimensionPixelSize(R.dimen.banner_ads_container_top_space),
                        0,
                        0
                    )
                    binding.adContainerView.layoutParams = layoutParams
                }

                // The AdView is built and loaded inside the initialization callback. The banner is
                // therefore added only after MobileAds reports that it has finished initializing.
                MobileAds.initialize(this) {
                    AdsUtils.onAdsInitializationCompleted(it)

                    val adView = AdView(this)
                    adView.setAdSize(AdSize.BANNER)
                    adView.adUnitId = adUnitId
                    binding.adContainerView.addView(adView)

                    val adRequest = AdRequest.Builder().build()

                    adView.loadAd(adRequest)
                }
            } else {
                binding.adContainerView.gone()
            }
        }
    }

    private fun bindClickEvents() {
        // Let the multi-line address field scroll inside the parent scroll view
        binding.inputDeliveryAddress.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking the action drops the pointer-index bits. On ACTION_UP the parent may
            // intercept touches again, and returning false lets the field still handle the touch
            // itself.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        binding.textInputName.setEndIconOnClickListener({
            // In the editing modes the icon is set to null but this listener stays attached, so
            // this check keeps contact import limited to Add.
            if (manageCustomerViewModel.mode is ManageCustomerMode.Add) {
                openContactList()
            }
        })

        // The keyboard is hidden first. The outcome arrives later through the addCustomerResult
        // observer, not here.
        binding.btnAddCustomer.setOnClickListener {
            this.hideSoftKeyboard()
            manageCustomerViewModel.addCustomer()
        }

        binding.btnUpdateCustomer.setOnClickListener {
            this.hideSoftKeyboard()
            manageCustomerViewModel.updateCustomer()
        }

        binding.btnRemoveCustomer.setOnClickListener {
            this.hideSoftKeyboard()
            showConfirmationAlertDialog()
        }

        // A new sheet is made on each tap. A null state from the picker is ignored. A picked state
        // sets both code and name in the view model.
        binding.inputState.setOnClickListener {
            val bottomSheet = StatePickerBottomSheet()
            bottomSheet.show(supportFragmentManager, "")
            bottomSheet.setStatePickerListener(object : StatePickerBottomSheet.StatePickerListener {
                override fun onStateItemClick(state: StateEntity?) {
                    state?.let { manageCustomerViewModel.setStateCodeAndName(it.code, it.name) }
                }
            })
        }
    }

    private fun subscribeObservers() {
        // The first pass picks each field's background. An error gives negative, a valid value
        // gives secondary, and otherwise primary is used. For example, a name with no error that
        // isn't yet valid gets the primary background.
        manageCustomerViewModel.customerFormState.observe(this) { customerFormState ->
            customerFormState ?: return@observe

            if (customerFormState.nameError != null) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
            } else {
                if (customerFormState.isNameFieldValid) {
                    binding.inputName.setBackgroundResource(R.drawable.input_background_secondary)
                } else {
                    binding.inputName.setBackgroundResource(R.drawable.input_background_primary)
                }
            }

            if (customerFormState.phoneNoError != null) {
                binding.inputPhone.setBackgroundResource(R.drawable.input_background_negative)
            } else {
                if (customerFormState.isPhoneFieldValid) {
                    binding.inputPhone.setBackgroundResource(R.drawable.input_background_secondary)
                } else {
                    binding.inputPhone.setBackgroundResource(R.drawable.input_background_primary)
                }
            }

            if (customerFormState.taxNumberError != null) {
                binding.inputTaxNumber.setBackgroundResource(R.drawable.input_background_negative)
            } else {
                if (customerFormState.isTaxNumberValid) {
                    binding.inputTaxNumber.setBackgroundResource(R.drawable.input_background_secondary)
                } else {
                    binding.inputTaxNumber.setBackgroundResource(R.drawable.input_background_primary)
                }
            }

            if (customerFormState.stateCodeError != null) {
                binding.inputState.setBackgroundResource(R.drawable.input_background_negative)
            } else {
                if (customerFormState.isStateCodeValid) {
                    binding.inputState.setBackgroundResource(R.drawable.input_background_secondary)
                } else {
                    binding.inputState.setBackgroundResource(R.drawable.input_background_primary)
                }
            }

            // The second pass sends messages only when showError is set. Each failing field shows
            // its own message, so one update can raise up to four.
            if (customerFormState.nameError != null && customerFormState.showError) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)

                showErrorMessage(message = customerFormState.nameError)
            }

            if (customerFormState.phoneNoError != null && customerFormState.showError) {
                binding.inputPhone.setBackgroundResource(R.drawable.input_background_negative)

                showErrorMessage(message = customerFormState.phoneNoError)
            }

            if (customerFormState.taxNumberError != null && customerFormState.showError) {
                binding.inputTaxNumber.setBackgroundResource(R.drawable.input_background_negative)

                showErrorMessage(message = customerFormState.taxNumberError)
            }

            if (customerFormState.stateCodeError != null && customerFormState.showError) {
                binding.inputState.setBackgroundResource(R.drawable.input_background_negative)

                showErrorMessage(message = customerFormState.stateCodeError)
            }
        }

        manageCustomerViewModel.businessCacheResult.observe(this) { result ->
            when (result.status) {
                // Loading and idle states leave the form unchanged.
                Status.LOADING -> {
                    // do nothing
                }

                Status.SUCCESS -> {
                    result.data?.let { business ->
                        manageCustomerViewModel.setAuthUserRegion(code = business.regionCode)
                        // The comparison ignores case, so "in" matches too. Any other region code,
                        // or a null one, hides both fields, and the state list is not loaded.
                        if (business.regionCode?.uppercase() == "IN") {
                            binding.textInputTaxNumber.visible()
                            binding.textInputState.visible()
                            manageCustomerViewModel.getStateList()
                        } else {
                            binding.textInputTaxNumber.gone()
                            binding.textInputState.gone()
                        }
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = result.message,
                        error = result.error
                    )
                }

                Status.IDLE -> {
                    // do nothing
                }
            }
        }

        // Gets its data from the getStateList call made by the business observer, so it only fires
        // in the "IN" region branch.
        manageCustomerViewModel.stateListCacheResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { stateList ->
                        manageCustomerViewModel.updateStateList(list = stateList)
                        // After the list is stored, the current state code is looked up in it. On
                        // a match, code and name are set again, so a customer loaded for editing
                        // shows the name from the list. If nothing matches, the form is left as it
                        // is.
                        stateList.find { state ->
                            state.code == manageCustomerViewModel.stateCode.value
                        }?.let { state ->
                            manageCustomerViewModel.setStateCodeAndName(
                                code = state.code,
                                name = state.name
                            )
                        }
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = result.message,
                        error = result.error
                    )
                }

                else -> {
                    // do nothing
                }
            }
        }

        manageCustomerViewModel.addCustomerResult.observe(this) { result ->
            when (result.status) {
                // Closes the screen with the server message, which handleBackEvent puts in the
                // result intent.
                Status.SUCCESS -> {
                    result.data?.let { addCustomerResponse ->
                        shouldResetList = true
                        handleBackEvent(message = addCustomerResponse.message)
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = result.message,
                        error = result.error
                    )
                }

                else -> {
                    // do nothing
                }
            }
        }

        manageCustomerViewModel.updateCustomerResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { addCustomerResponse ->
                        shouldResetList = true
                        // The customer returned by the server replaces the one in the view model,
                        // so handleBackEvent sends the updated record back. If the response holds
                        // no customer, null is stored.
                        val customerEntity =
                            addCustomerResponse.data?.customer?.toCustomerEntity()
                        manageCustomerViewModel.customerEntity = customerEntity

                        handleBackEvent(message = addCustomerResponse.message)
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = result.message,
                        error = result.error
                    )
                }

                else -> {
                    // do nothing
                }
            }
        }

        manageCustomerViewModel.removeCustomerResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // Unlike add and update, removal sends no message, so the result's message
                    // extra is null.
                    result.data?.let {
                        shouldResetList = true
                        handleBackEvent()
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = result.message,
                        error = result.error
                    )
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Only the positive button starts the removal. Its outcome comes through the
     * removeCustomerResult observer. Cancelling or the negative button just dismisses the dialog.
     */
    private fun showConfirmationAlertDialog() {
        val title = LocaleUtil.translate(getString(R.string.manage_customer_dialog_title))
        val message = LocaleUtil.translate(getString(R.string.manage_customer_dialog_message))
        val positiveButtonText =
            LocaleUtil.translate(getString(R.string.manage_customer_dialog_button_positive))
        val negativeButtonText =
            LocaleUtil.translate(getString(R.string.manage_customer_dialog_button_negative))
        showCustomAlert(
            title = title,
            message = message,
            isCancelable = true,
            positiveButtonText = positiveButtonText,
            positiveButtonClickListener = { dialog, _ ->
                manageCustomerViewModel.removeCustomer()
                dialog.dismiss()
            },
            negativeButtonText = negativeButtonText,
            negativeButtonClickListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Assigned in registerLauncher during onCreate. Reading it before then would throw, because it
     * is lateinit.
     */
    lateinit var contactResultLauncher: ActivityResultLauncher<Void?>

    /**
     * KPermissions requests READ_CONTACTS. If it is granted, the picker opens. If a rationale is
     * due or the permission is permanently denied, the settings sheet is shown instead.
     */
    private fun openContactList() {
        val readContacts = permissionsBuilder(Manifest.permission.READ_CONTACTS).build()
        readContacts.send { permissionResults ->
            if (permissionResults.allGranted()) {
                Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI).also {
                    // The PickContact contract takes no input, so null is passed.
                    contactResultLauncher.launch(null)
                }
            } else if (permissionResults.anyShouldShowRationale()) {
                // When a rationale is due, the explanation sheet is shown instead of asking again.
                showOpenSettingsSheet()
            } else if (permissionResults.anyPermanentlyDenied()) {
                // A permanent denial leads to the settings sheet too. A plain denial with no
                // rationale does nothing.
                showOpenSettingsSheet()
            }
        }
    }

    private fun showOpenSettingsSheet() {
        // Guards against stacking a second sheet when permission is refused again while one is
        // already showing.
        if (PermissionSettingsBottomSheet.isSheetVisible(supportFragmentManager)) {
            return
        }
        val prominentDisclosureString =
            getString(R.string.manage_customer_read_customer_permission_header)
        val prominentDisclosureMessage =
            getString(R.string.manage_customer_read_customer_permission_message)
        val positiveButtonText = getString(R.string.settings_sheet_button)
        PermissionSettingsBottomSheet.newInstance(
            title = prominentDisclosureString,
            message = prominentDisclosureMessage,
            buttonText = positiveButtonText
        ) {
            // The button opens this app's system settings, where the contacts permission can be
            // granted by hand.
            startActivity(createAppSettingsIntent())
        }.show(supportFragmentManager, "PermissionSettingsBottomSheet")
    }

    /**
     * The result is null when the picker is cancelled. ContactUtils may also return null, so only
     * a contact that resolves is handed to setContact.
     */
    private fun registerLauncher() {
        contactResultLauncher = registerForActivityResult(
            ActivityResultContracts.PickContact()
        ) { result ->
            result?.let {
                val contactEntity = ContactUtils.getContactDataFrom(contentResolver, result)
                contactEntity?.let { contact ->
                    manageCustomerViewModel.setContact(contact)
                }
            }
        }
    }

    /**
     * The up arrow in FromDocument mode always returns RESULT_OK, with the customer in the mode
     * cleared, whether or not anything was saved. Every other mode goes through handleBackEvent.
     * Returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (manageCustomerViewModel.mode is ManageCustomerMode.FromDocument) {
            val mode = (manageCustomerViewModel.mode as ManageCustomerMode.FromDocument).copy(customer = null)
            val resultIntent = Intent()
            resultIntent.putExtra(EXTRA_MANAGE_CUSTOMER_MODE, mode)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            handleBackEvent()
        }
        return true
    }

    private fun exitOnBackPressed() {
        // The mode is read once, when the callback is registered. Nothing later on this screen
        // changes the mode, so the value captured here holds for its lifetime.
        val updatedCustomerListOnBackPressed = manageCustomerViewModel.mode is ManageCustomerMode.FromDocument
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, back is handled through OnBackInvokedDispatcher. Below that, a
            // lifecycle-bound OnBackPressedCallback is used. Both branches act alike. In
            // FromDocument mode, back returns the current mode with its customer kept, while the
            // up arrow clears that customer.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                if (updatedCustomerListOnBackPressed) {
                    val resultIntent = Intent()
                    resultIntent.putExtra(EXTRA_MANAGE_CUSTOMER_MODE, manageCustomerViewModel.mode)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                } else {
                    handleBackEvent()
                }
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (updatedCustomerListOnBackPressed) {
                        val resultIntent = Intent()
                        resultIntent.putExtra(EXTRA_MANAGE_CUSTOMER_MODE, manageCustomerViewModel.mode)
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    } else {
                        handleBackEvent()
                    }
                }
            })
        }
    }

    /**
     * Only after a successful change is a result built. Update mode is rebuilt around
     * customerEntity, so an edited record goes back to the caller. FromDocument is copied with
     * that customer, and Add mode is sent unchanged. Without a change, setResult is never called,
     * so the caller receives RESULT_CANCELED.
     */
    private fun handleBackEvent(message: String? = null) {
        if (shouldResetList) {
            val resultIntent = Intent()
            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_MESSAGE", message)
            val mode = if (manageCustomerViewModel.mode is ManageCustomerMode.FromDocument) {
                (manageCustomerViewModel.mode as ManageCustomerMode.FromDocument).copy(customer = manageCustomerViewModel.customerEntity)
            } else if (manageCustomerViewModel.mode is ManageCustomerMode.Update) {
                ManageCustomerMode.Update(customer = manageCustomerViewModel.customerEntity)
            } else {
                manageCustomerViewModel.mode
            }
            resultIntent.putExtra(EXTRA_MANAGE_CUSTOMER_MODE, mode)
            setResult(Activity.RESULT_OK, resultIntent)
        }
        // The screen finishes in every case, with or without a result.
        finish()
    }
}
