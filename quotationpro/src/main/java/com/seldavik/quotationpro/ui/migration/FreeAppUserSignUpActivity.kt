/*
 * Signs up a user coming from the free app, then moves their data across before opening the
 * business info screen. The register button calls FreeAppUserSignUpViewModel.register. A
 * successful result starts MigrationViewModel.migrateData with the returned token. When that
 * succeeds, company data stored in shared preferences decides whether logo and signature bitmaps
 * are uploaded through migrateCompanyImages or the screen navigates straight away. The register,
 * login, data and image LiveData statuses are all read by shouldGoBack, which blocks Back and Up
 * while any of them is loading.
 */
package com.seldavik.quotationpro.ui.migration

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.widget.TextView
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import com.hbb20.CountryCodePicker
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.appfree.db.Company
import com.seldavik.quotationpro.appfree.utils.ImageSaver
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityFreeAppUserSignupBinding
import com.seldavik.quotationpro.databinding.DialogSheetTermsConditionBinding
import com.seldavik.quotationpro.ui.app.WebViewActivity
import com.seldavik.quotationpro.ui.auth.login.AuthType
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.getDefaultLocale
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.makeUnderlineClickable
import com.seldavik.quotationpro.utils.extension.snack

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class FreeAppUserSignUpActivity : Hilt_FreeAppUserSignUpActivity<ActivityFreeAppUserSignupBinding>() {

    /**
     * Injected by Hilt; it is read only when data migration succeeds, to fetch the stored company
     * JSON.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var googleSignInLauncher: ActivityResultLauncher<Intent>? = null
    private var termsSheet: BaseBottomSheet? = null

    private val viewModel: FreeAppUserSignUpViewModel by viewModels()
    private val migrationViewModel: MigrationViewModel by viewModels()
    /**
     * Asks Google Sign-In for an ID token for the given web client and for the account email.
     */
    private val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
        .requestEmail()
        .build()
    /**
     * Lazy, so the client is built on first use, after the activity is attached as a Context, not
     * while the field initialisers run.
     */
    private val googleSignClient: GoogleSignInClient by lazy { GoogleSignIn.getClient(this, gso) }

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, FreeAppUserSignUpActivity::class.java)
        }
    }

    /**
     * Observers subscribe last, after data binding has its view models and lifecycle owner and
     * back handling is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupUI()
        bindClickEvents()
        setupViewModel()
        exitOnBackPressed()
        subscribeObservers()
    }

    private fun setupActionBar() {
        // supportActionBar is null when the theme has no action bar; the safe calls then make both
        // steps no-ops.
        with(supportActionBar) {
            this?.title = LocaleUtil.translate(getString(R.string.free_app_user_signup_actionbar_title))
            this?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupUI() {
        with(binding.cppContainer) {
            // Linking the phone field lets the picker format the number as it is typed and build
            // the fullNumberWithPlus that doAuth sends.
            countryCodePicker.registerCarrierNumberEditText(binding.cppContainer.inputPhoneNumber)
            countryCodePicker.setNumberAutoFormattingEnabled(true)

            val defaultCountryCode = getDefaultLocale().country
            // A locale with no country gives an empty code, so the picker keeps its own default;
            // otherwise resetToDefaultCountry applies the new default at once.
            if (defaultCountryCode.isNullOrEmpty().not()) {
                countryCodePicker.setDefaultCountryUsingNameCode(defaultCountryCode)
                countryCodePicker.resetToDefaultCountry()
            }

            // Only the open event is used, to replace the picker dialog's title with a localised
            // header.
            countryCodePicker.setDialogEventsListener(object : CountryCodePicker.DialogEventsListener {
                override fun onCcpDialogOpen(dialog: Dialog) {
                    dialog.findViewById<TextView>(com.seldavik.quotationpro.R.id.textView_title).text =
                        getString(R.string.country_picker_dialog_header)
                }
                override fun onCcpDialogDismiss(dialogInterface: DialogInterface) {}
                override fun onCcpDialogCancel(dialogInterface: DialogInterface) {}
            })
        }

        with(binding) {
            // makeUnderlineClickable reports which underlined span was tapped: index 0 opens the
            // terms page, and any other index opens the privacy page in WebViewActivity.
            labelAcceptTerms.text =
                resources.getText(R.string.free_app_user_signup_accept_terms).makeUnderlineClickable { index ->
                    val url: String
                    val title: String

                    if (index == 0) {
                        title = getString(R.string.web_screen_title_terms_conditions)
                        url = "https://quotation-app.example/terms-of-use/"
                    } else {
                        title = getString(R.string.web_screen_title_privacy_policy)
                        url = "https://quotation-app.example/privacy-policy/"
                    }

                    val intent = WebViewActivity.getStartIntent(
                        context = this@FreeAppUserSignUpActivity,
                        actionBarTitle = title, url = url)

                   startActivity(intent)
                }
            // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
            labelAcceptTerms.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun registerLauncher() {
        googleSignInLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.let(viewModel::signInWithGmail)
            }
    }

    private fun bindClickEvents() {
        // Only the email path is wired here, and doAuth handles no other AuthType.
        binding.btnRegister.setOnClickListener { doAuth(AuthType.EMAIL) }
        binding.cppContainer.inputPhoneNumber.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            // Each edit passes the current text to the view model's change hook and stores it in
            // contactNo, so validation sees the latest number.
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                viewModel.onContactNoTextChanged(s.toString())
                viewModel.contactNo.value = s.toString()
            }
        })
    }

    /**---------------------------------------------------------------------------
     * UI initialize
     *---------------------------------------------------------------------------*/

    private fun setupViewModel() {
        // The layout reads both view models; the lifecycle owner lets bound expressions follow
        // their LiveData.
        binding.registerViewModel = viewModel
        binding.migrationViewModel = migrationViewModel
        binding.lifecycleOwner = this
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun subscribeObservers() {
        // The first four checks colour each field: negative when it has an error, secondary when
        // valid, and primary otherwise. The next checks only act when showError is set, showing a
        // snack for each error in turn: name, email, contact, password, then terms.
        viewModel.registerFormState.observe(this) {
            // A null form state leaves the fields unchanged.
            it ?: return@observe

            if (it.nameError != null) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isNameFieldValid) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputName.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.emailError != null) {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isEmailFieldValid) {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.contactNoError != null) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isContactNoFieldValid) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.passwordError != null) {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isPasswordFieldValid) {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (it.nameError != null && it.showError) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
                it.nameError?.let { error -> binding.root.snack(error) }
            }

            if (it.emailError != null && it.showError) {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
                it.emailError?.let { error -> binding.root.snack(error) }
            }

            if (it.contactNoError != null && it.showError) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
                it.contactNoError?.let { error -> binding.root.snack(error) }
            }

            if (it.passwordError != null && it.showError) {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_negative)
                it.passwordError?.let { error -> binding.root.snack(error) }
            }

            // The terms error has no input to colour, so only the snack is shown.
            if (it.termError != null && it.showError) {
                it.termError?.let { error -> binding.root.snack(error) }
            }
        }

        // Links registration to migration: only a successful result carrying a user starts
        // migrateData.
        viewModel.registerResult.observe(this) { result ->

            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { user ->
                        if (user.userId == -1L) return@observe
                        migrationViewModel.migrateData(user.token)
                    }
                }

                Status.ERROR -> {
                    val message = result.message
                    // A "Cancelled" message is not shown; any other non-null error message appears
                    // as a snack.
                    if (message != null && message != "Cancelled") {
                        binding.root.snack(message)
                    }
                }

                Status.LOADING, Status.IDLE -> {}
            }
        }

        // Runs after data migration and decides whether company images must be uploaded before
        // leaving.
        migrationViewModel.migrateDataResult.observe(this) { result ->

            result ?: return@observe

            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { user ->
                        val companyPref: String? =
                            sharedPreferences.getString("PREF_KEY_COMPANY_INFO", "")
                        val config = Gson()
                        val companyData = config.fromJson(companyPref, Company::class.java)

                        var logoBitmap: Bitmap? = null
                        var logoExists = false

                        var signatureBitmap: Bitmap? = null
                        var signatureExists = false

                        companyData?.let {
                            // Logo
                            val logoFilename = it.companyLogo

                            // The logo is read from the "images" directory only when a file name
                            // is stored; the exists flag is set only if a bitmap came back.
                            if (!logoFilename.isNullOrEmpty()) {
                                logoBitmap = ImageSaver(this@FreeAppUserSignUpActivity)
                                    .setFileName(logoFilename)
                                    .setDirectoryName("images")
                                    .load()
                            }

                            if (logoBitmap != null) {
                                logoExists = true
                            } else {
                                logoBitmap = null
                            }

                            // Signature
                            val signatureFilename = it.companyUserSignature

                            // Same rule as the logo, applied to the stored signature file.
                            if (!signatureFilename.isNullOrEmpty()) {
                                signatureBitmap = ImageSaver(this@FreeAppUserSignUpActivity)
                                    .setFileName(signatureFilename)
                                    .setDirectoryName("images")
                                    .load()
                            }

                            if (signatureBitmap != null) {
                                signatureExists = true
                            } else {
                                signatureBitmap = null
                            }
                        }

                        val businessId = result.data?.businessId

                        // Images upload only when at least one bitmap loaded and a business id is
                        // known. For example, a loaded logo with no signature calls
                        // migrateCompanyImages(id, logo, null); with neither loaded, the screen
                        // moves on directly.
                        if ((logoExists || signatureExists) && businessId != null) {
                            migrationViewModel.migrateCompanyImages(businessId, logoBitmap, signatureBitmap)
                        } else {
                            navToBusinessActivity()
                        }
                    }
                }

                // A failed data migration shows the message and stays on this screen.
                Status.ERROR -> {
                    showErrorMessage(message = result.message)
                }

                else -> {}
            }
        }

        // Success and error both navigate, so a failed image upload does not hold the user on this
        // screen.
        migrationViewModel.migrateCompanyImages.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    navToBusinessActivity()
                }

                Status.ERROR -> {
                    navToBusinessActivity()
                }

                else -> {}
            }
        }
    }

    /**
     * Starts the business screen in a fresh task, broadcasts CLEAR_STACK to local receivers, then
     * finishes every activity in this task so the user cannot go back to sign-up.
     */
    private fun navToBusinessActivity() {
        val intent = BusinessInfoActivity.getStartIntent(this@FreeAppUserSignUpActivity,
            "FROM_MIGRATION")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK)

        startActivity(intent)
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("CLEAR_STACK"))
        finishAffinity()
    }

    /** ---------------------------------------------------------------------------
     * Bind Terms Sheet
     * ---------------------------------------------------------------------------*/
    private fun bindTermsSheet() {
        termsSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_terms_condition,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { view, binding, _, dismissCallback ->
                binding as DialogSheetTermsConditionBinding
            },
            peekHeight = 66,
        )
        termsSheet?.show(supportFragmentManager, "")
    }

    /** ---------------------------------------------------------------------------
     * Auth Methods
     * ---------------------------------------------------------------------------*/
    private fun doAuth(type: AuthType) {
        when (type) {
            // Hides the keyboard and passes the picker's selected country code, name code and full
            // international number to register.
            AuthType.EMAIL -> {
                hideSoftKeyboard()
                viewModel.register(
                    binding.cppContainer.countryCodePicker.selectedCountryCode,
                    binding.cppContainer.countryCodePicker.selectedCountryNameCode,
                    binding.cppContainer.countryCodePicker.fullNumberWithPlus,
                )
            }

            else -> {}
        }
    }

    private fun googleSignIn(): Intent {
        return googleSignClient.signInIntent
    }

    /**
     * Every activity result is forwarded unchanged to the view model together with its request
     * code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleOnActivityResult(requestCode, resultCode, data)
    }

    /**
     * While any step is loading, Up returns false and the screen stays open.
     */
    override fun onSupportNavigateUp(): Boolean {
        return if (shouldGoBack()) {
            finish()
            true
        } else {
            false
        }
    }

    /** ---------------------------------------------------------------------------
     * Handles Back Press
     * ---------------------------------------------------------------------------*/
    @Suppress("DEPRECATION")
    private fun exitOnBackPressed() {
        // Before Android 13 the AndroidX dispatcher is used; on 13 and later a platform callback
        // at default priority is registered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            onBackPressedDispatcher.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                })
        } else {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                handleBackEvent()
            }
        }
    }

    private fun handleBackEvent() {
        if (shouldGoBack()) {
            finish()
        }
    }

    /**
     * A status that is still null counts as not loading. With all four statuses null, for example
     * before registering, the screen may close.
     */
    private fun shouldGoBack(): Boolean {
        val signUpStatus = viewModel.registerResult.value?.status
        val migrationStatus = migrationViewModel.loginResult.value?.status
        val dataStatus = migrationViewModel.migrateDataResult.value?.status
        val imageStatus = migrationViewModel.migrateCompanyImages.value?.status

        if (signUpStatus?.isLoading() == true
            || migrationStatus?.isLoading() == true
            || dataStatus?.isLoading() == true
            || imageStatus?.isLoading() == true) {
            return false
        }

        return true
    }

    /**
     * Supplies the inflated view binding that the base activity exposes as binding.
     */
    override fun createBinding(): ActivityFreeAppUserSignupBinding {
        return ActivityFreeAppUserSignupBinding.inflate(layoutInflater)
    }

}
