/*
 * Drives the sign-up screen: it ties a country-code picker to the phone field, links the terms and
 * privacy text to in-app web pages, and sends email or Google sign-up to RegisterViewModel. Each
 * phone edit is pushed into the view model, which publishes a form state that the first observer
 * turns into field backgrounds and snackbar errors. A second observed result decides where a
 * successful sign-up goes: business setup when the returned token has no business id, otherwise
 * home, clearing the task either way. Google sign-in results come back through onActivityResult
 * and are handed to the view model.
 */
package com.seldavik.quotationpro.ui.auth.register

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.hbb20.CountryCodePicker
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityRegisterBinding
import com.seldavik.quotationpro.databinding.DialogSheetTermsConditionBinding
import com.seldavik.quotationpro.ui.app.WebViewActivity
import com.seldavik.quotationpro.ui.auth.login.AuthType
import com.seldavik.quotationpro.ui.auth.login.LoginViewModel
import com.seldavik.quotationpro.ui.base.BaseAuthActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.utils.extension.defaultLocale
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.makeUnderlineClickable
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.startActivity
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt supplies the view model to this activity; the base class is typed by the binding that
 * createBinding inflates.
 */
@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity<ActivityRegisterBinding>() {

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes;
     * setupViewModel also hands it to the layout.
     */
    private val registerViewModel: RegisterViewModel by viewModels()
    /**
     * Holds the sheet built by bindTermsSheet and stays null until that runs.
     */
    private var termsSheet: BaseBottomSheet? = null
    /**
     * Set in registerLauncher, which must run during onCreate because activity-result registration
     * is only allowed before the activity is started.
     */
    private var googleSignInLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Asks Google sign-in for an ID token for the given web client and for the user's email, on
     * top of the default sign-in options.
     */
    private val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
        .requestEmail()
        .build()

    /**
     * Lazy because building the client needs the activity as a Context; the first Google tap in
     * doAuth creates it.
     */
    private val googleSignClient: GoogleSignInClient by lazy {
        GoogleSignIn.getClient(this, gso)
    }

    /**
     * Called by the base class to inflate the layout; all later code reads it back through
     * binding.
     */
    override fun createBinding() = ActivityRegisterBinding.inflate(layoutInflater)

    /**
     * Sets up the views, result launcher and click handlers, then data binding, then the
     * observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupUI()
        registerLauncher()
        bindClickEvents()
        setupViewModel()
        subscribeObservers()
    }

    private fun setupUI() {
        // Linking the edit text lets the picker check and auto-format the number for the chosen
        // country and later report fullNumberWithPlus for doAuth.
        binding.cppContainer.countryCodePicker
            .registerCarrierNumberEditText(binding.cppContainer.inputPhoneNumber)

        binding.cppContainer.countryCodePicker.setNumberAutoFormattingEnabled(true)
        // Set User Default Country
        defaultLocale.country.takeUnless { it.isNullOrEmpty() }?.let {
            // Runs only when the device locale has a non-empty country, e.g. a region of "IN"
            // makes India the default, and resetToDefaultCountry selects it at once; with no
            // region nothing changes here.
            binding.cppContainer.countryCodePicker.setDefaultCountryUsingNameCode(it)
            binding.cppContainer.countryCodePicker.resetToDefaultCountry()
        }
        binding.cppContainer.countryCodePicker.setDialogEventsListener(object :
            CountryCodePicker.DialogEventsListener {
            override fun onCcpDialogOpen(dialog: Dialog) {
                // Each time the picker dialog opens, its title view, looked up inside the dialog's
                // own layout, gets the app's header string.
                val title: TextView = dialog.findViewById(R.id.textView_title)
                title.text = getString(R.string.country_picker_dialog_header)
            }

            override fun onCcpDialogCancel(dialogInterface: DialogInterface) {

            }

            override fun onCcpDialogDismiss(dialogInterface: DialogInterface) {

            }
        })

        // makeUnderlineClickable reports which link was tapped: index 0 opens the terms page, and
        // any other index opens the privacy policy, both in WebViewActivity with a localised
        // title.
        binding.labelAcceptTerms.text = resources.getText(R.string.registration_accept_terms)
            .makeUnderlineClickable { i: Int ->
                if (i == 0) {
                    startActivity(
                        WebViewActivity.getStartIntent(
                            this,
                            getString(R.string.web_screen_title_terms_conditions),
                            "https://legal.example/terms-of-use/",
                        )
                    )
                } else {
                    startActivity(
                        WebViewActivity.getStartIntent(
                            this,
                            getString(R.string.web_screen_title_privacy_policy),
                            "https://legal.example/privacy-policy/",
                        )
                    )
                }
            }

        // Without LinkMovementMethod the TextView does not pass taps on to the clickable spans, so
        // neither page would open.
        binding.labelAcceptTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun registerLauncher() {
        // The result code is not checked; only a result that carries an Intent reaches
        // signInWithGmail, and one without data is dropped.
        googleSignInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.let { data ->
                registerViewModel.signInWithGmail(data)
            }
        }
    }

    private fun bindClickEvents() {
        binding.btnRegister.setOnClickListener {
            doAuth(AuthType.EMAIL)
        }

        binding.btnFacebook.setOnClickListener {
        }

        binding.btnGoogle.setOnClickListener {
            doAuth(AuthType.GOOGLE)
        }

        binding.cppContainer.inputPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every keystroke both tells the view model to revalidate and stores the raw text,
                // which may include the picker's formatting, in contactNo.
                registerViewModel.onContactNoTextChanged(s.toString())
                registerViewModel.contactNo.value = s.toString()
            }

            override fun afterTextChanged(editable: Editable) {

            }

        })
    }

    private fun setupViewModel() {
        // Gives the layout's binding expressions the view model; the lifecycle owner lets LiveData
        // used in the layout refresh the views.
        binding.registerViewModel = registerViewModel
        binding.lifecycleOwner = this
    }

    private fun subscribeObservers() {
        registerViewModel.registerFormState.observe(this) {
            // A null state is skipped.
            val registrationState = it ?: return@observe

            // Each field takes one of three backgrounds: negative when it has an error, secondary
            // when it is valid, and primary when it is neither.
            if (registrationState.nameError != null) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
            } else if (registrationState.isNameFieldValid) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputName.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (registrationState.emailError != null) {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
            } else if (registrationState.isEmailFieldValid) {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (registrationState.contactNoError != null) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
            } else if (registrationState.isContactNoFieldValid) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_primary)
            }

            if (registrationState.passwordError != null) {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_negative)
            } else if (registrationState.isPasswordFieldValid) {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_primary)
            }

            // Snackbars appear only when showError is set, so errors found while typing just
            // colour the fields; with several errors the snack calls run in turn for name, email,
            // contact, password, then terms.
            if (registrationState.nameError != null && registrationState.showError) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
                registrationState.nameError?.let { binding.root.snack(it) }
            }

            if (registrationState.emailError != null && registrationState.showError) {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
                registrationState.emailError?.let { binding.root.snack(it) }
            }

            if (registrationState.contactNoError != null && registrationState.showError) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
                registrationState.contactNoError?.let { binding.root.snack(it) }
            }

            if (registrationState.passwordError != null && registrationState.showError) {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_negative)
                registrationState.passwordError?.let { binding.root.snack(it) }
            }

            // Terms errors have no field to colour, so they show only as a snackbar.
            if (registrationState.termError != null && registrationState.showError) {
                registrationState.termError?.let { binding.root.snack(it) }
            }
        }

        registerViewModel.registerResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A success without data does nothing; with a token whose businessId is null
                    // the user goes to BusinessInfoActivity with isFrom "FOR_CREATE", otherwise to
                    // HomeActivity, and finishAffinity removes this screen and those below it so
                    // Back cannot return here.
                    it.data?.let { authToken ->
                        if (authToken.businessId == null) {
                            startActivity(BusinessInfoActivity.getStartIntent(this, isFrom = "FOR_CREATE"))
                            finishAffinity()
                        } else {
                            startActivity(HomeActivity::class.java)
                            finishAffinity()
                        }
                    }
                }

                Status.ERROR -> {
                    // An error with no message, or with the exact message "Cancelled", shows
                    // nothing; any other message goes to showErrorMessage with its error.
                    if (it.message != null && it.message != "Cancelled") {
                        showErrorMessage(message = it.message, error = it.error)
                    }
                }

                // Loading and idle states need no action in this observer.
                Status.LOADING, Status.IDLE -> {

                }
            }
        }
    }

    /**
     * Builds a full-height bottom sheet from the terms layout with a peek height of 66 and shows
     * it at once under an empty tag; onBind casts the general binding to the sheet's own binding
     * type.
     */
    private fun bindTermsSheet() {
        termsSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_terms_condition,
            styleId = R.style.BottomSheetStyle,
            isFullHeight = true,
            onBind = { view: View, binding: ViewDataBinding, _: LifecycleOwner, dialog: Dialog? ->
                (binding as DialogSheetTermsConditionBinding).apply {

                }
            },
            peekHeight = 66,
        ).also { it.show(this.supportFragmentManager, "") }
    }

    private fun doAuth(authType: AuthType) {
        when (authType) {
            AuthType.EMAIL -> {
                // Hides the keyboard, then passes the picker's country code, name code and full
                // number with plus sign; no other form field is passed here.
                hideSoftKeyboard()
                registerViewModel.register(
                    countryCode = binding.cppContainer.countryCodePicker.selectedCountryCode,
                    countryCodeName = binding.cppContainer.countryCodePicker.selectedCountryNameCode,
                    fullNumberWihPlus = binding.cppContainer.countryCodePicker.fullNumberWithPlus,
                )
            }

            AuthType.FACEBOOK -> {
                // Returns early while a sign-up is loading so a repeat tap starts no second flow.
                if (registerViewModel.registerResult.value?.status?.isLoading() == true) return
                binding.pbFacebookLogin.visible()
            }

            AuthType.GOOGLE -> {
                // The intent is built before the loading check, so the lazy client is created even
                // when the tap is then ignored.
                val signIntent = googleSignIn()
                if (registerViewModel.registerResult.value?.status?.isLoading() == true) return
                binding.pbGoogleLogin.visible()

                // Revoking access first drops the previously chosen account so Google offers the
                // account choice again; the sign-in screen opens when the revoke task completes,
                // whether it succeeded or failed, and a cancelled task only hides the progress
                // bar.
                googleSignClient.revokeAccess()
                    .addOnCompleteListener {
                        startActivityForResult(signIntent, LoginViewModel.RC_GOOGLE_SIGN_IN_CODE)
                    }
                    .addOnCanceledListener {
                        binding.pbGoogleLogin.gone()
                    }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is forwarded whatever its request code; Google sign-in arrives with
        // RC_GOOGLE_SIGN_IN_CODE as set in doAuth.
        registerViewModel.handleOnActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns the sign-in intent from the lazily built client, creating the client on first use.
     */
    private fun googleSignIn(): Intent {
        return googleSignClient.signInIntent
    }
}
