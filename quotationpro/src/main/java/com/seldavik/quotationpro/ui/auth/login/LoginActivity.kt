/*
 * Runs the login screen: email and Google sign-in, a forgot-password bottom sheet, and navigation
 * onward once a session exists. onCreate runs a fixed sequence: it reads a notification payload
 * from the launch intent, registers a result launcher, binds click listeners, gets the view
 * models, subscribes observers, handles the pending notification and checks for a forced update.
 * LiveData from the session manager and two view models drives the UI. A session user routes to
 * business setup or home, carrying the payload, and clears the task. A local foreground broadcast
 * reruns the forced-update check while the activity lives.
 */
package com.seldavik.quotationpro.ui.auth.login

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import coil.Coil
import coil.request.ImageRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityLoginBinding
import com.seldavik.quotationpro.databinding.DialogSheetForgotPasswordBinding
import com.seldavik.quotationpro.service.NotificationPayload
import com.seldavik.quotationpro.ui.app.ForceUpdateDialogFragment
import com.seldavik.quotationpro.ui.app.VideoActivity
import com.seldavik.quotationpro.ui.app.VideoType
import com.seldavik.quotationpro.ui.app.WebViewActivity
import com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel
import com.seldavik.quotationpro.ui.auth.register.RegisterActivity
import com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpActivity
import com.seldavik.quotationpro.ui.base.BaseAuthActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.utils.AnalyticsEvents
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.DeviceUtils
import com.seldavik.quotationpro.utils.ForceUpdateChecker
import com.seldavik.quotationpro.utils.IntentUtils
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.startActivity
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection must finish before onCreate, because the observers read sessionManager, which
 * this class uses but does not declare.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {

    /**
     * Assigned only in setupViewModel. Any read before that step in onCreate throws
     * UninitializedPropertyAccessException. The launcher callback reads it only when a result
     * arrives, so registering the launcher first is fine.
     */
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Owned by the activity and shared with the forgot-password sheet, so the sheet's form state
     * and the activity's result observer see the same instance.
     */
    private lateinit var forgotPasswordViewModel: ForgotPasswordViewModel
    /**
     * Read from the launch intent. handleNotificationAction clears it once it has shown its
     * dialog, but only when it actually handled it. Otherwise it is still passed on to the
     * business-info or home screen when a session user appears.
     */
    private var notificationPayload: NotificationPayload? = null
    private lateinit var googleSignInLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the most recently shown sheet. The forgot-password result observer uses it to dismiss
     * the sheet or to place a snackbar on the sheet's window. It is replaced with a new instance
     * each time the sheet opens.
     */
    private var forgotPasswordSheet: BaseBottomSheet? = null
    // Configure sign-in to request the user's ID, email address, and basic
    // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
    private val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        .requestEmail()
        .requestProfile()
        .build()

    // Build a GoogleSignInClient with the options specified by gso.
    private val googleSignInClient: GoogleSignInClient by lazy { GoogleSignIn.getClient(this, gso) }

    /**
     * Inflates the binding that every other method reaches through binding.
     */
    override fun createBinding(): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, so the payload exists before the observers and handleNotificationAction
        // read it.
        getIntentData()
        // Activity result launchers must be registered before the activity reaches STARTED, so
        // this cannot be deferred to a click.
        registerLauncher()
        bindViewEvents()
        // Has to come before subscribeObservers, which dereferences both lateinit view models.
        setupViewModel()
        subscribeObservers()
        // Reads sessionState.value as it stands at this moment. If no user is loaded yet, the
        // notification dialog is shown.
        handleNotificationAction()
        checkForceUpdate()
    }

    private fun getIntentData() {
        // API 33 and above use the typed overload. Older versions use the untyped call with a safe
        // cast, so an extra of another type yields null rather than throwing.
        notificationPayload = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "fcm_data",
                NotificationPayload::class.java
            )
        } else intent.getParcelableExtra<Parcelable>("fcm_data") as? NotificationPayload
    }

    private fun registerLauncher() {
        // Forwards the result data only when it is non-null. A result with no data intent is
        // dropped without touching the view model.
        googleSignInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.let { data ->
                loginViewModel.signInWithGmail(data)
            }
        }
    }

    private fun bindViewEvents() {
        // Closes the keyboard before the sheet opens, so it does not cover the sheet.
        binding.labelForgotPassword.setOnClickListener {
            hideSoftKeyboard()
            bindForgotPasswordSheet()
        }

        binding.labelRegisterHere.setOnClickListener {
            startActivity(RegisterActivity::class.java)
        }

        binding.btnFacebook.setOnClickListener {
        }

        binding.btnGoogle.setOnClickListener {
            doAuth(AuthType.GOOGLE)
        }

        binding.btnLogin.setOnClickListener {
            doAuth(AuthType.EMAIL)
        }

        binding.labelContactUs.setOnClickListener {
            startActivity(ContactUsActivity::class.java)
        }

        binding.imgYoutube.setOnClickListener {
            // Records the tap with a fixed screen name before opening the intro video.
            AnalyticsEvents.trackYoutubeButtonTappedEvent(null, "LoginActivity")
            startActivity(VideoActivity.getStartIntent(this, VideoType.INTRO_VIDEO))
        }
    }

    private fun setupViewModel() {
        // ViewModelProvider(this) scopes both view models to this activity, so they survive
        // configuration changes.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        forgotPasswordViewModel = ViewModelProvider(this).get(ForgotPasswordViewModel::class.java)
        // The layout's data binding reads this view model. Setting lifecycleOwner on the next line
        // lets bound LiveData push updates into the views.
        binding.loginViewModel = loginViewModel
        binding.lifecycleOwner = this
    }

    private fun subscribeObservers() {
        // A null result is ignored. Only SUCCESS with a non-null user navigates; the other
        // statuses just log or show a message.
        sessionManager.sessionState.observe(this) { result ->
            Log.i("LoginScreen", "sessionState Start")
            result?.let {
                when (it.status) {
                    Status.IDLE -> {
                        Log.i("LoginScreen", "IDLE Login Screen Here")
                    }

                    Status.SUCCESS -> {
                        if(result.data != null)
                            Log.i("LoginScreen", "SUCCESS data != null")
                        else
                            Log.i("LoginScreen", "SUCCESS data == null")
                        // if user id is not null that means user is already logged in
                        result.data?.let { user ->
                            // Go to Business Information Screen
                            if (user.businessId == null) {
                                // A user without businessId is sent to business setup in create
                                // mode, and the notification payload goes along.
                                startActivity(
                                    BusinessInfoActivity.getStartIntent(
                                        this,
                                        "FOR_CREATE",
                                        notificationPayload
                                    )
                                )
                                // finishAffinity removes this screen and any activities below it
                                // in the task, so Back cannot return to login after sign-in.
                                finishAffinity()
                            } else {
                                // Go to HomeActivity
                                startActivity(
                                    HomeActivity.getStartIntent(
                                        this,
                                        notificationPayload
                                    )
                                )
                                finishAffinity()
                            }
                        }
                    }

                    Status.ERROR -> {
                        Log.i("LoginScreen", "ERROR Block")
                        // An ERROR whose message equals the fixed status text in the next line is
                        // only logged. Any other message is shown as a snackbar on the root view.
                        it.message?.let { message ->
                            if (message != "Done checking for previously authenticated user.") {
                                binding.root.snack(message)
                            }else{
                                Log.i("LoginScreen", "ERROR Block else")
                            }
                        }
                    }
                    else -> {
                        Log.i("LoginScreen", "ELSE Block only")
                    }
                }
            }
        }

        // Background priority for each field is error, then valid, then neutral. For example,
        // emailError set together with isEmailFieldValid true still gives the negative background.
        // Focus and snackbars come later, and only when showError is true.
        loginViewModel.loginFormState.observe(this) {
            if (it == null) return@observe

            when {
                it.emailError != null -> {
                    binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
                }
                it.isEmailFieldValid -> {
                    binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_secondary)
                }
                else -> {
                    binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_primary)
                }
            }

            when {
                it.passwordError != null -> {
                    binding.inputPassword.setBackgroundResource(R.drawable.input_background_negative)
                }
                it.isPasswordFieldValid -> {
                    binding.inputPassword.setBackgroundResource(R.drawable.input_background_secondary)
                }
                else -> {
                    binding.inputPassword.setBackgroundResource(R.drawable.input_background_primary)
                }
            }

            // Show email error
            if(it.emailError != null && it.showError) {
                // Runs only when showError is set, so while the user types the field is just
                // recolored. If both fields have errors, the password block runs last, so focus
                // ends on the password field.
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
                binding.inputEmailAddress.requestFocus()
                it.emailError?.let { emailError ->
                    binding.root.snack(emailError)
                }
            }

            // Show password error
            if(it.passwordError != null && it.showError) {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_negative)
                binding.inputPassword.requestFocus()
                it.passwordError?.let { passwordError ->
                    binding.root.snack(passwordError)

                }
            }
        }

        // On SUCCESS, only userId -1 leads anywhere: it opens OTP verification for that email. Any
        // other user id does nothing in this observer.
        loginViewModel.loginResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let {
                        // Redirect to verify otp activity
                        if(it.userId == -1L) {
                            startActivity(
                                VerifyOtpActivity.getStartIntent(this,
                                    it.email, "SCREEN_LOGIN"
                                )
                            )
                        }
                    }
                }
                Status.ERROR -> {
                    result.message?.let {
                        // A "Cancelled" message is silently skipped. Every other error goes to
                        // showErrorMessage with the error object.
                        if(it != "Cancelled"){
                            showErrorMessage(message = result.message, error = result.error)
                        }
                    }
                }
                else -> {
                }
            }
        }

        // Forgot Password
        forgotPasswordViewModel.forgotPassResult.observe(this) { result ->
            when (result.status) {
                // Dismisses the sheet before opening OTP verification. The email comes from nested
                // data, with orEmpty used when any level of it is null.
                Status.SUCCESS -> {
                    result.data?.let {
                        forgotPasswordSheet?.dismiss()
                        startActivity(
                            VerifyOtpActivity.getStartIntent(
                                this,
                                it.data?.user?.email.orEmpty(),
                                "SCREEN_FORGOT_PASSWORD"
                            )
                        )
                    }
                }
                // The snackbar is attached to the sheet dialog's decor view, so it draws above the
                // sheet. If the sheet or its dialog is gone, the message is not shown at all.
                Status.ERROR -> {
                    result.message?.let {
                        (forgotPasswordSheet?.dialog)?.window?.decorView?.let { view ->
                            val snackbar = Snackbar.make(view, it, Snackbar.LENGTH_LONG)
                            // Shifts the snackbar up by the navigation bar height so the bar does
                            // not hide it.
                            snackbar.view.translationY = -CommonUtils.getNavigationBarSize(this).toFloat()
                            snackbar.show()
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Acts only when the payload has a non-empty type and the session has no user data yet. The
     * app-update type opens the forced-update dialog. The other listed types open the info dialog,
     * and unknown types do nothing.
     */
    private fun handleNotificationAction() {
        notificationPayload?.takeIf { payload ->
            !payload.type.isNullOrEmpty() && sessionManager.sessionState.value?.data == null
        }?.let { payload ->
            payload.type?.let {
                when(it) {
                    "webURL" -> {
                        showNotificationInfoSheet(payload)
                    }
                    "contactUs" -> {
                        showNotificationInfoSheet(payload)
                    }
                    "general" -> {
                        showNotificationInfoSheet(payload)
                    }
                    "app-update-notification" -> {
                        // Falls back to the default update message when the payload carries none.
                        showAppUpdateAlertDialog(payload.message ?: getString(R.string.force_update_alert_message))
                    }
                    "subscription" -> {
                        showNotificationInfoSheet(payload)
                    }
                    "whatsApp" -> {
                        showNotificationInfoSheet(payload)
                    }
                    else -> { }
                }
            }

            // Cleared after handling, including for unknown types, so the same payload is not
            // carried to the next screen.
            notificationPayload = null
        }
    }

    /**
     * The default argument lets the forced-update check call this with no message.
     */
    private fun showAppUpdateAlertDialog(message: String = getString(R.string.force_update_alert_message)) {
        ForceUpdateDialogFragment.show(supportFragmentManager, message)
    }

    private fun openAppStore(activity: Activity, v: View) {
        if (DeviceUtils.isHuaweiDevice() && !AppUtils.isGooglePlayServicesAvailable(activity)) {
            try {
                // AppGallery Market
                IntentUtils.startHuaweiAppGallery(activity)
            } catch (error: ActivityNotFoundException) {}

        } else {
            try {
                // Google playstore
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.example.quotationmaker")
                    )
                )

            } catch (anfe: ActivityNotFoundException) {
                // Web browser
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.quotationmaker")
                    )
                )
            }
        }
    }

    /**
     * Builds a dialog from a custom layout. Title, message and cover image are each hidden when
     * empty, and the positive button runs an action chosen by payload type.
     */
    private fun showNotificationInfoSheet(notificationPayload: NotificationPayload) {
        val infoDialog = AlertDialog.Builder(this, R.style.CustomAlertDialog).create()
        val infoSheetView = layoutInflater.inflate(R.layout.dialog_sheet_notification_info, null)
        infoDialog.setView(infoSheetView)

        val labelNotificationTitle: TextView = infoSheetView.findViewById(R.id.labelNotificationTitle)
        val cardCoverImage: MaterialCardView = infoSheetView.findViewById(R.id.cardCoverImage)
        val imgCoverImage: ImageView = infoSheetView.findViewById(R.id.imgCoverImage)
        val pbCoverImage: ProgressBar = infoSheetView.findViewById(R.id.pbCoverImage)
        val labelNotificationMessage: TextView = infoSheetView.findViewById(R.id.labelNotificationMessage)
        val btnPositive: Button = infoSheetView.findViewById(R.id.btnPositive)
        val btnCancel: Button = infoSheetView.findViewById(R.id.btnCancel)

        if (notificationPayload.title.isNullOrEmpty()) {
            // gone() hides the view, so the layout does not reserve space for a missing title.
            labelNotificationTitle.gone()
        } else {
            labelNotificationTitle.text = notificationPayload.title
        }

        if (notificationPayload.message.isNullOrEmpty()) {
            labelNotificationMessage.gone()
        } else {
            labelNotificationMessage.text = notificationPayload.message
        }

        // Load cover image
        if (notificationPayload.coverImage.isNullOrEmpty()) {
            cardCoverImage.gone()
        } else {
            cardCoverImage.visible()
            // Coil loads the cover asynchronously. onStart shows the progress bar, onSuccess
            // converts the drawable to a bitmap for the image view, and onError only hides the
            // progress bar, leaving the image empty.
            val request = ImageRequest.Builder(this)
                .data(notificationPayload.coverImage)
                .target(
                    onStart = { placeholder ->
                        pbCoverImage.visible()
                    },
                    onSuccess = { result ->
                        // handle the transformed Drawable here
                        val bitmap = result.toBitmap()
                        imgCoverImage.setImageBitmap(bitmap)
                        pbCoverImage.gone()
                    },
                    onError = {
                        pbCoverImage.gone()
                    }
                )
                .build()
            Coil.imageLoader(this).enqueue(request)
        }

        // A general notification has no action, so only the positive button stays, and it just
        // dismisses the dialog.
        if (notificationPayload != null && notificationPayload.type == "general") {
            btnCancel.gone()
        } else {
            btnCancel.visible()
        }

        btnCancel.setOnClickListener {
            infoDialog.dismiss()
        }

        // Opens the screen for the payload type. Subscription opens the same contact screen as
        // contactUs, and WhatsApp opens with the fixed contact number and email. The dialog is
        // dismissed afterward in every case.
        btnPositive.setOnClickListener {
            notificationPayload?.let { payload ->
                payload.type?.let {
                    when(it) {
                        "webURL" -> {
                            // Opens the payload's actionUrl with an empty title argument.
                            startActivity(WebViewActivity.getStartIntent(this, "", payload.actionUrl))
                        }
                        "contactUs" -> {
                            startActivity(ContactUsActivity::class.java)
                        }
                        "whatsApp" -> {
                            CommonUtils.openWhatsApp(
                                this, sessionManager,
                                CommonUtils.seldaVikContactNumber, CommonUtils.seldaVikContactEmail)
                        }
                        "subscription" -> {
                            startActivity(ContactUsActivity::class.java)
                        }
                        else -> { }
                    }
                }
            }
            infoDialog.dismiss()
        }

        // Show the dialog
        infoDialog.setCanceledOnTouchOutside(true)
        // Shown before sizing. The listener below waits for the first layout pass, because
        // measuredHeight is only known after measuring.
        infoDialog.show()
        // Measure the view
        infoSheetView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once, since it removes itself first. With a 2000 px tall screen the cap is
            // 1800. A measured height of 1000 becomes 1045, 1790 becomes 1835 and is clamped to
            // 1800, and 1900 is clamped to 1800 at once.
            override fun onGlobalLayout() {
                // Remove the listener to avoid multiple callbacks
                infoSheetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Calculate 90% of the screen height
                val maxHeight = (resources.displayMetrics.heightPixels * 0.9).toInt()
                // Calculate the desired width and height for the dialog
                var desiredWidth: Int
                var desiredHeight: Int
                desiredHeight = infoSheetView.measuredHeight
                if (desiredHeight >= maxHeight) {
                    desiredHeight = maxHeight
                } else {
                    desiredHeight += 45
                }

                // Width is always 90 percent of the screen, so 1080 px gives 972.
                desiredWidth = (resources.displayMetrics.widthPixels * 0.9).toInt()
                // This second clamp is needed because adding 45 can push a height just under the
                // cap above it.
                desiredHeight = if (desiredHeight > maxHeight) {
                    maxHeight
                } else {
                    desiredHeight
                }
                // Set the dialog width and height programmatically
                infoDialog.window?.setLayout(desiredWidth, desiredHeight)
            }
        })
    }

    /**
     * Reuses nothing. Each opening builds a new sheet unless one is already visible, and onBind
     * wires that sheet's views once they exist.
     */
    private fun bindForgotPasswordSheet() {
        // Skip if the sheet is already showing
        if(forgotPasswordSheet != null && forgotPasswordSheet?.isVisible == true)
            return
        forgotPasswordSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_forgot_password,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { view, binding, viewLifecycleOwner, dialog ->
                subscribeForgotPassObservers(binding, viewLifecycleOwner)
            },
            isExpanded = true
        )
        forgotPasswordSheet?.show(supportFragmentManager, forgotPasswordSheet?.tag)
    }

    /**
     * The cast requires the sheet layout's binding type and throws ClassCastException otherwise.
     * Observers are tied to the sheet's view lifecycle, so they are removed when the sheet closes
     * and do not pile up across openings.
     */
    private fun subscribeForgotPassObservers(binding: ViewDataBinding, viewLifecycleOwner: LifecycleOwner) {
        (binding as DialogSheetForgotPasswordBinding).forgotPassViewModel = forgotPasswordViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Sending closes the keyboard and asks the view model for an OTP. The outcome arrives
        // through the forgotPassResult observer in subscribeObservers.
        binding.btnSend.setOnClickListener {
            binding.inputEmailAddress.dismissKeyboard()
            forgotPasswordViewModel.sendOTP()
        }

        // Same coloring priority as the login form: error, then valid, then neutral. Focus and
        // snackbar happen only when showError is set.
        forgotPasswordViewModel.forgotPassFormState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when {
                it.emailError != null -> {
                    binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
                }
                it.isEmailFieldValid -> {
                    binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_secondary)
                }
                else -> {
                    binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_primary)
                }
            }

            // Show email error
            if(it.emailError != null && it.showError) {
                binding.inputEmailAddress.setBackgroundResource(R.drawable.input_background_negative)
                binding.inputEmailAddress.requestFocus()
                it.emailError?.let { emailError ->
                    binding.root.snack(emailError)
                }
            }
        }
    }

    private fun doAuth(authType: AuthType) {
        when(authType) {
            // Email login has no loading guard here; the view model receives every tap.
            AuthType.EMAIL -> {
                hideSoftKeyboard()
                loginViewModel.login()
            }
            AuthType.FACEBOOK -> {
                if(loginViewModel.loginResult.value?.status?.isLoading() == true)
                    return

                binding.pbFacebookLogin.visible()
            }
            AuthType.GOOGLE -> {
                // The intent is built before the loading check. A tap while a login is loading
                // returns before the spinner or revocation.
                val signInIntent = googleSignIn()

                if(loginViewModel.loginResult.value?.status?.isLoading() == true)
                    return

                binding.pbGoogleLogin.visible()

                // Revoking access first makes the account chooser appear again. The completion
                // listener fires on success or failure, so sign-in starts either way. Only
                // cancellation hides the spinner.
                googleSignInClient.revokeAccess().addOnCompleteListener {
                    // Uses the request-code API, so the result comes back through
                    // onActivityResult, not the launcher registered in onCreate.
                    startActivityForResult(signInIntent, LoginViewModel.RC_GOOGLE_SIGN_IN_CODE)
                }.addOnCanceledListener {
                    binding.pbGoogleLogin.gone()
                }
            }
        }
    }

    /**
     * Reruns the forced-update check whenever the foreground event is broadcast locally.
     */
    private val appStateBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent?.action) {
                "event_apps_state_foreground" -> {
                    checkForceUpdate()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Unregistering first means repeated onStart calls leave exactly one registration. It
        // stays registered through onStop until onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appStateBroadcastReceiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(appStateBroadcastReceiver, IntentFilter("event_apps_state_foreground"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appStateBroadcastReceiver)
    }

    private fun checkForceUpdate() {
        // Called from onCreate and from each foreground broadcast. The dialog appears only when
        // the checker returns true.
        if(ForceUpdateChecker.check(this)) {
            showAppUpdateAlertDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded. The view model decides by requestCode, including
        // RC_GOOGLE_SIGN_IN_CODE from doAuth.
        loginViewModel.handleOnActivityResult(requestCode, resultCode, data)
    }

    private fun googleSignIn(): Intent {
        // Accessing the client here creates it lazily, on first use, from this activity and the
        // options in gso.
        return googleSignInClient.signInIntent
    }

}
