/*
 * Runs the sign-in, password-reset, notification, push, contact, tutorial and web flows through
 * their real screens under Robolectric. They run against an in-process server, on which two
 * accounts are made once for the class. Many flows build one screen, and private helpers follow
 * the rest. launch builds the screen an intent names and follows each screen that finishes after
 * starting another, until one of the wanted type appears. push hands a message to the push
 * service, tapped takes the intent of the notification it posted, and googleAccountPicked answers
 * the Google picker a screen started. Messages are read from the snackbar found by walking a
 * window's views.
 */
package com.seldavik.quotationpro.ui.auth

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.SignInActivity
import com.google.firebase.messaging.RemoteMessage
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.appfree.home.FreeAppHomeActivity
import com.seldavik.quotationpro.awaitMainLooper
import com.seldavik.quotationpro.serverAccount
import com.seldavik.quotationpro.startedScreen
import com.seldavik.quotationpro.databinding.ActivityRegisterBinding
import com.seldavik.quotationpro.databinding.ActivityResetPasswordBinding
import com.seldavik.quotationpro.databinding.ActivityVerifyOtpBinding
import com.seldavik.quotationpro.databinding.DialogSheetForgotPasswordBinding
import com.seldavik.quotationpro.open
import com.seldavik.quotationpro.post
import com.seldavik.quotationpro.row
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.service.PushListenerService
import com.seldavik.quotationpro.signInThroughLogin
import com.seldavik.quotationpro.closeOpenScreens
import com.seldavik.quotationpro.startFirebaseAsAndroidDoes
import com.seldavik.quotationpro.ui.app.WebViewActivity
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.auth.register.RegisterActivity
import com.seldavik.quotationpro.ui.auth.reset_password.PasswordResetSuccessActivity
import com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordActivity
import com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpActivity
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.launcher.OnBoardingActivity
import com.seldavik.quotationpro.ui.notification.NotificationActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The sign-in jobs (launch, log in, Google, register, forgotten password with its code, reset),
 * notifications and pushes, contact, video and web screens, run through their screens against the
 * server.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    companion object {
        private const val EMAIL = "auth@example.com"
        private const val PASSWORD = "secret123"
        /**
         * A separate account for the reset test. Its new password would otherwise break the logins
         * that other tests make with PASSWORD.
         */
        private const val FORGETFUL = "forgetful@example.com"
        /**
         * This account is not made in startServer; the Google sign-in test creates it.
         */
        private const val GOOGLE = "gmail.user@example.com"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            Server.start(0)
            System.setProperty("quotationpro.baseUrl", Server.baseUrl())
            // Both accounts are made once, before any test, with the same password.
            for (email in listOf(EMAIL, FORGETFUL)) {
                serverAccount(email, PASSWORD, "Auth shop")
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            Server.stop()
        }
    }

    /**
     * The Robolectric application, used for system services, preferences and the package's own
     * launch intent.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startFirebase() {
        // Firebase is started before each test, whether or not the test signs in.
        startFirebaseAsAndroidDoes(app)
    }

    @After
    fun closeScreens() {
        closeOpenScreens()
    }

    @Test
    fun googleSignInOpensTheAccountFromRegisterAndLogin() {
        // The property names the Google account for this test only. It is cleared in finally, even
        // when an assertion fails, so the other tests never see it.
        System.setProperty("google.signin.account", GOOGLE)
        try {
            // A5: the Facebook button does nothing
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            login.findViewById<View>(R.id.btnFacebook).performClick()
            // Pending main-thread work runs first, so a start posted by the click would be
            // recorded. Peeking leaves the record untouched, and the check expects no started
            // screen.
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(shadowOf(login).peekNextStartedActivity())

            // A4: from the register screen, a new Google account goes on to the business setup
            login.findViewById<View>(R.id.labelRegisterHere).performClick()
            // launch follows whatever screens the intent passes through until the register screen.
            val register = launch(shadowOf(login).nextStartedActivity, RegisterActivity::class.java)
            register.findViewById<View>(R.id.btnGoogle).performClick()
            googleAccountPicked(register)
            // A Google account new to the server goes on to business setup in create mode, and the
            // server records google as its provider.
            val setup = startedScreen(register, BusinessInfoActivity::class.java)
            assertEquals("FOR_CREATE", setup.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM"))
            assertEquals("google", Server.store().accountByEmail(GOOGLE).user["provider"].asString)

            // A4: once the account has its business, Google sign-in on the login screen opens home
            val token = post("user/social-login", null, "email" to GOOGLE, "provider" to "google", "providerToken" to "google:$GOOGLE")
            post("business/create", token, "name" to "Google shop")
            // The login screen built at the start is still open and is used again.
            login.findViewById<View>(R.id.btnGoogle).performClick()
            googleAccountPicked(login)
            // With a business now on the account, the login screen starts home.
            startedScreen(login, HomeActivity::class.java)
        } finally {
            System.clearProperty("google.signin.account")
        }
    }

    @Test
    fun registeringMakesTheAccountAfterTheTermsAreRead() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.labelRegisterHere).performClick()
        val register = launch(shadowOf(login).nextStartedActivity, RegisterActivity::class.java)
        // The screen's data binding is looked up from its main layout view.
        val binding = DataBindingUtil.findBinding<ActivityRegisterBinding>(register.findViewById(R.id.mainLayout))!!

        // W3: the terms link opens the terms page in the app's web screen
        val text = binding.labelAcceptTerms.text as Spanned
        // The first clickable span in the acceptance text is invoked as a tap would be, and that
        // starts the web screen.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(binding.labelAcceptTerms)
        val terms = open(shadowOf(register).nextStartedActivity)
        // The web screen shows the terms title and loads the terms page in its WebView.
        assertEquals("Terms of Use", terms.supportActionBar!!.title)
        assertEquals("https://legal.example/terms-of-use/", shadowOf(terms.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // A6: register, the phone's country from the picker
        binding.cppContainer.countryCodePicker.launchCountrySelectionDialog()
        // The latest dialog is the country picker. It is dismissed without a choice, so the
        // country stays as it was.
        val picker = ShadowDialog.getLatestDialog()
        assertEquals("Select country", picker.findViewById<TextView>(R.id.textView_title).text.toString())
        picker.dismiss()
        binding.inputName.setText("Asha Rao")
        binding.inputEmailAddress.setText("asha@example.com")
        // Only the local digits are typed. The stored number checked below is those digits with +1
        // before them, taken from the picker's country.
        binding.cppContainer.inputPhoneNumber.setText("2015550123")
        binding.inputPassword.setText("secret123")
        // single() requires the screen to have exactly one CheckBox, which is ticked before
        // registering.
        views(binding.root).filterIsInstance<CheckBox>().single().performClick()
        binding.btnRegister.performClick()
        val setup = startedScreen(register, BusinessInfoActivity::class.java)
        assertEquals("FOR_CREATE", setup.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM"))
        // Name and full phone are checked on the user the server stored.
        val account = Server.store().accountByEmail("asha@example.com")
        assertEquals("Asha Rao", account.user["name"].asString)
        assertEquals("+12015550123", account.user["phoneNumber"].asString)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheEmailedCode() {
        // A7: the forgotten-password sheet sends a code
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.labelForgotPassword).performClick()
        // The sheet is a fragment, so idling lets it be added before the last fragment is taken as
        // the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = DataBindingUtil.getBinding<DialogSheetForgotPasswordBinding>(
            login.supportFragmentManager.fragments.last().requireView()
        )!!
        sheet.inputEmailAddress.setText(FORGETFUL)
        sheet.btnSend.performClick()
        // The send starts the code screen; startedScreen yields its intent and open builds it.
        val verify = open(startedScreen(login, VerifyOtpActivity::class.java))
        val binding = verify.binding as ActivityVerifyOtpBinding

        // A8: a new code can be asked for once the countdown has run out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        // Twenty seconds in, the timer shows 00:4x, so the countdown began between sixty and
        // sixty-nine seconds. Resend is still disabled.
        assertTrue(binding.labelTimer.text.toString().startsWith("00:4"))
        assertTrue(!binding.labelResendCode.isEnabled)
        // Forty-one more seconds make sixty-one in all, and the timer reads 00:00. Together with
        // the earlier check this puts the start at sixty or sixty-one seconds, and resend is now
        // enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41))
        assertEquals("00:00", binding.labelTimer.text.toString())
        assertTrue(binding.labelResendCode.isEnabled)
        // The code is read before resending, so the new one can be told apart from it.
        val first = Server.store().accountByEmail(FORGETFUL).otp
        binding.labelResendCode.performClick()
        // Resend disables the link again, and the timer starts over.
        awaitMainLooper { !binding.labelResendCode.isEnabled }
        assertNotEquals(first, Server.store().accountByEmail(FORGETFUL).otp)
        assertTrue(binding.labelTimer.text.toString().startsWith("0"))

        (binding.inputOtpCode.getChildAt(0) as EditText).setText(Server.store().accountByEmail(FORGETFUL).otp)
        // The whole code goes into the first box of the code input before verifying.
        binding.btnVerifyOtp.performClick()
        val reset = open(startedScreen(verify, ResetPasswordActivity::class.java))

        // A9: the new password, then back to the login screen
        (reset.binding as ActivityResetPasswordBinding).apply {
            inputPassword.setText("another456")
            // The change button is enabled once the new password is in.
            assertTrue(btnChangePassword.isEnabled)
            btnChangePassword.performClick()
        }
        val done = open(startedScreen(reset, PasswordResetSuccessActivity::class.java))
        done.findViewById<View>(R.id.btnChangePassword).performClick()
        // The success screen's button closes it.
        assertTrue(done.isFinishing)

        // A3: the new password logs in, the old one no longer does
        assertTrue(loginFails(FORGETFUL, PASSWORD).contains("do not match"))
        // A fresh login screen, given the new password, reaches home.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        again.findViewById<EditText>(R.id.inputEmailAddress).setText(FORGETFUL)
        again.findViewById<EditText>(R.id.inputPassword).setText("another456")
        again.findViewById<View>(R.id.btnLogin).performClick()
        startedScreen(again, HomeActivity::class.java)
    }

    @Test
    fun aSavedSessionLaunchesPastTheLoginToHome() {
        // A1: with a signed-in session the launch syncs, and the login screen hands on to home
        signInThroughLogin(EMAIL, PASSWORD)
        // The package's launch intent opens onboarding first.
        val onboarding = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, OnBoardingActivity::class.java)
        onboarding.findViewById<View>(R.id.labelGetStarted).performClick()
        // With a saved session, the login screen hands on to home, and launch follows it there.
        launch(startedScreen(onboarding, LoginActivity::class.java), HomeActivity::class.java)
    }

    @Test
    fun theFreeAppsCompanyLaunchesTheFreeAppUntilItIsMigrated() {
        // The free-app data lives in the preferences file named here. commit writes synchronously,
        // so the launch below sees it.
        val prefs = app.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
        prefs.edit().putString("PREF_KEY_COMPANY_INFO", "{\"companyName\":\"Old shop\"}").commit()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // With company info stored and no migration flag, the launcher opens the free app's home.
        launch(launcher, FreeAppHomeActivity::class.java)

        prefs.edit().putBoolean("PREF_KEY_APP_MIGRATED", true).commit()
        // With the migration flag set, the same launch intent goes to onboarding instead.
        launch(launcher, OnBoardingActivity::class.java)
    }

    @Test
    fun notificationsAreListedFromHome() {
        signInThroughLogin(EMAIL, PASSWORD)
        val home = open(HomeActivity::class.java, Intent())
        // N1
        home.findViewById<View>(R.id.cardNotification).performClick()
        val screen = open(startedScreen(home, NotificationActivity::class.java))
        val list = screen.findViewById<RecyclerView>(R.id.rvNotification)
        // The rows come from the server, so the test waits for at least one.
        awaitMainLooper { list.adapter!!.itemCount > 0 }
        // The first row is the welcome notice the server made for the account.
        assertEquals(
            "Welcome, Owner. Verify your e-mail with the code we sent.",
            row(list).findViewById<TextView>(R.id.tvNotificationMessage).text.toString()
        )
    }

    @Test
    fun aTappedPushOpensItsActionAndAnUpdatePushAsksForTheUpdate() {
        // N2: a web-page push, tapped, leads through the launch to its sheet on the login screen
        push("type" to "webURL", "title" to "New templates", "message" to "See what is new",
            "actionUrl" to "https://company.example/news")
        // tapped gives the intent the notification carries, and launch follows it to the
        // onboarding screen.
        val onboarding = launch(tapped(), OnBoardingActivity::class.java)
        onboarding.findViewById<View>(R.id.labelGetStarted).performClick()
        // Not signed in, the chain ends at the login screen, which shows the push's sheet.
        val login = launch(startedScreen(onboarding, LoginActivity::class.java), LoginActivity::class.java)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("New templates", sheet.findViewById<TextView>(R.id.labelNotificationTitle).text.toString())
        assertEquals("See what is new", sheet.findViewById<TextView>(R.id.labelNotificationMessage).text.toString())
        // The positive button opens the push's page in the app's web screen.
        sheet.findViewById<View>(R.id.btnPositive).performClick()
        // W3: the page opens in the app's web screen
        val page = open(startedScreen(login, WebViewActivity::class.java))
        assertEquals("https://company.example/news", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // N3: an update push asks for the update, which opens the store
        push("type" to "app-update-notification", "message" to "Version 3.1 is out.")
        // The update push's tap leads through to the login screen.
        val next = launch(tapped(), LoginActivity::class.java)
        // Idling lets the update dialog fragment be added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val update = next.supportFragmentManager.findFragmentByTag("ForceUpdateDialog") as DialogFragment
        assertEquals("Version 3.1 is out.", update.dialog!!.findViewById<TextView>(R.id.labelMessage).text.toString())
        update.dialog!!.findViewById<View>(R.id.btnPositive).performClick()
        // Its positive button starts a store link for the app.
        assertEquals("market://details?id=com.seldavik.quotationmaker", shadowOf(next).nextStartedActivity.dataString)
    }

    @Test
    fun aWebPagePushWithoutItsLinkOpensAnEmptyWebScreen() {
        // N2: a web-page push that names no page, tapped, opens the app's web screen on no page
        push("type" to "webURL", "title" to "New templates", "message" to "See what is new")
        val onboarding = launch(tapped(), OnBoardingActivity::class.java)
        onboarding.findViewById<View>(R.id.labelGetStarted).performClick()
        val login = launch(startedScreen(onboarding, LoginActivity::class.java), LoginActivity::class.java)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        val page = open(startedScreen(login, WebViewActivity::class.java))
        // With no link in the push, the web screen loads the empty string and stays open.
        assertEquals("", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(!page.isFinishing)
    }

    @Test
    fun aPushTappedWhileSignedInIsCarriedOnToHome() {
        // N2: signed in, the launch hands the push on to home, which shows it and acts on it
        signInThroughLogin(EMAIL, PASSWORD)
        // A contact push, sent while signed in.
        push("type" to "contactUs", "title" to "Need a hand?", "message" to "We can set up your first quotation.")
        val onboarding = launch(tapped(), OnBoardingActivity::class.java)
        onboarding.findViewById<View>(R.id.labelGetStarted).performClick()
        // Signed in, the login screen hands on to home, and home shows the push's sheet.
        val home = launch(startedScreen(onboarding, LoginActivity::class.java), HomeActivity::class.java)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Need a hand?", sheet.findViewById<TextView>(R.id.labelNotificationTitle).text.toString())
        sheet.findViewById<View>(R.id.btnPositive).performClick()
        // Its positive button opens the contact screen.
        startedScreen(home, ContactUsActivity::class.java)
    }

    @Test
    fun contactUsAndTheTutorialOpenFromLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // W1: the support channels come from the app settings
        login.findViewById<View>(R.id.labelContactUs).performClick()
        val contact = open(shadowOf(login).nextStartedActivity)
        val email = contact.findViewById<TextView>(R.id.labelEmail)
        // The email and website come from settings loaded after the screen opens, hence the wait.
        awaitMainLooper { email.text.toString() == "support@company.example" }
        assertEquals("support@company.example", email.text.toString())
        assertEquals("www.company.example", contact.findViewById<TextView>(R.id.labelWebsite).text.toString())
        // The chat app's package is registered with the shadow package manager before the chat
        // button is tried.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        contact.findViewById<View>(R.id.btnLetsChat).performClick()
        // The started link begins with the chat address for the support number, followed by a text
        // parameter.
        assertTrue(shadowOf(contact).nextStartedActivity.dataString!!.startsWith("https://wa.me/+00 0000000000?text="))
        // Tapping the email starts a send-to intent that carries the support address in
        // EXTRA_EMAIL.
        email.performClick()
        val mail = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("support@company.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        // W2: the tutorial plays the intro video of the app settings
        login.findViewById<View>(R.id.imgYoutube).performClick()
        // The tutorial button starts the video screen.
        val video = open(shadowOf(login).nextStartedActivity)
        // the device reports its network to the player, as Android does to a new network callback
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
        // Runs what the network callbacks posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // The player's WebView is the only one under the player view.
        val player = views(video.findViewById(R.id.youtubePlayer)).filterIsInstance<WebView>().single()
        // the player's page reports that it has loaded
        (shadowOf(player).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).apply {
            sendYouTubeIFrameAPIReady()
            sendReady()
        }
        // After both signals, the player loads the intro video named in the app settings.
        awaitMainLooper { shadowOf(player).lastLoadedUrl?.contains("quotation-intro") == true }
        assertTrue(shadowOf(player).lastLoadedUrl!!.contains("loadVideo('quotation-intro'"))
    }

    @Test
    fun aWrongPasswordIsReportedAndOpensNothing() {
        // The message is read from the snackbar the login screen shows.
        assertEquals("These credentials do not match our records.", loginFails(EMAIL, "wrong-one"))
    }

    @Test
    fun aWrongCodeIsReportedAndKeepsTheCodeScreen() {
        // A code is issued through the API first, so the account has one pending.
        post("user/forgot-password", null, "email" to FORGETFUL)
        // The code screen is opened directly in forgot-password mode.
        val verify = open(VerifyOtpActivity.getStartIntent(
            app, FORGETFUL, "SCREEN_FORGOT_PASSWORD"))
        val binding = verify.binding as ActivityVerifyOtpBinding
        (binding.inputOtpCode.getChildAt(0) as EditText).setText("000000")
        binding.btnVerifyOtp.performClick()
        awaitMainLooper { snackbar(verify) != null }
        assertEquals("The OTP code is invalid or has expired.", snackbar(verify))
        // No screen is started, and the code screen stays open.
        assertNull(shadowOf(verify).peekNextStartedActivity())
        assertTrue(!verify.isFinishing)
    }

    @Test
    fun anUnknownEmailIsReportedInTheForgottenPasswordSheet() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.labelForgotPassword).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = login.supportFragmentManager.fragments.last() as DialogFragment
        val sheet = DataBindingUtil.getBinding<DialogSheetForgotPasswordBinding>(fragment.requireView())!!
        sheet.inputEmailAddress.setText("nobody@example.com")
        sheet.btnSend.performClick()
        // The sheet's snackbar lives in the dialog's own window, so that window is searched
        // instead of the activity's.
        val window = fragment.dialog!!.window!!.decorView
        awaitMainLooper { snackbar(window) != null }
        assertEquals("We can't find a user with that e-mail address.", snackbar(window))
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    /** Logs in through the login screen and returns the message it shows; nothing may open. */
    private fun loginFails(email: String, password: String): String {
        // Each call builds a fresh login screen, so no state carries over between calls.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.inputEmailAddress).setText(email)
        login.findViewById<EditText>(R.id.inputPassword).setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        // Waits until a snackbar appears, then checks that nothing was started.
        awaitMainLooper { snackbar(login) != null }
        assertNull(shadowOf(login).peekNextStartedActivity())
        return snackbar(login)!!
    }

    /** The Google account picker that the screen started hands its account back. */
    private fun googleAccountPicked(screen: Activity) {
        var picker: Intent? = null
        // Started-for-result intents are taken in order until one has request code 2555. Any
        // others are dropped, and the wait repeats until that one appears.
        awaitMainLooper {
            generateSequence { shadowOf(screen).nextStartedActivityForResult }
                .firstOrNull { it.requestCode == 2555 }?.also { picker = it.intent } != null
        }
        // The picker's intent runs Google's sign-in activity, and its result code and data are
        // handed back to the screen as the activity result.
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, picker!!).setup().get()
        shadowOf(screen).receiveResult(picker, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
    }

    /** A message from the push service, as Firebase hands it on. */
    private fun push(vararg data: Pair<String, String>) {
        // setupService creates the service as the system would before handing it the message.
        val service = Robolectric.setupService(PushListenerService::class.java)
        // The builder's argument is the recipient, and the pairs become the message's data map.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())
    }

    /** The intent of the last notification shown, as a tap sends it. */
    private fun tapped(): Intent {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Uses the last notification posted. The shadow of its content PendingIntent gives back
        // the intent it wraps.
        return shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
    }

    /** Starts the screen of an intent and follows each screen that hands on and closes, up to one of the type. */
    private fun <A : Activity> launch(intent: Intent, until: Class<A>): A {
        // Starts already recorded are drained first, so they are not taken for this screen's
        // hand-off.
        while (shadowOf(app).nextStartedActivity != null) continue
        // The intent must name a component. That class is built and set up with the intent.
        val activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
        ).setup().get()
        // Stops as soon as a screen is of the wanted type, even if that screen would hand on
        // further.
        if (until.isInstance(activity)) return until.cast(activity)!!
        var next: Intent? = null
        // A screen counts as handing on when it is finishing and has started another screen. The
        // started intent becomes the next step.
        awaitMainLooper { activity.isFinishing && shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        // If the wait ends with no next screen, the error names the screen that stayed.
        return launch(next ?: throw AssertionError("${activity.javaClass.simpleName} stayed"), until)
    }
    /** The text of the snackbar that the screen shows, if any. */
    private fun snackbar(screen: Activity): String? = snackbar(screen.window.decorView)

    /**
     * The snackbar's text view is found by the Material library's id, and the first one in tree
     * order wins.
     */
    private fun snackbar(window: View): String? =
        views(window).filterIsInstance<TextView>()
            .firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }?.text?.toString()

    /**
     * Walks depth first, listing the view itself before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun homeStartedWithAnUpdatePushsTypeAndTextAsksForTheUpdate() {
        // N3: home, handed the push's type and text, asks for the update
        signInThroughLogin(EMAIL, PASSWORD)
        // Home is opened with the push's type and text in its start intent, without any tap.
        val home = open(HomeActivity::class.java,
            HomeActivity.getStartIntent(app, "app-update-notification", "Version 3.2 is out."))
        shadowOf(Looper.getMainLooper()).idle()
        // The nullable cast makes a missing dialog show up as a failed comparison with null rather
        // than a cast error.
        val update = home.supportFragmentManager.findFragmentByTag("ForceUpdateDialog") as DialogFragment?
        assertEquals("Version 3.2 is out.", update?.dialog?.findViewById<TextView>(R.id.labelMessage)?.text?.toString())
    }
}
