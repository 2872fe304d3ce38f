/*
 * Keeps the system splash screen up while it decides where a launch should go, then starts
 * OnBoardingActivity or FreeAppHomeActivity and clears the task. On create it installs the splash,
 * pins it on screen, copies notification data from the intent extras into a NotificationPayload
 * and subscribes to session and settings results. A finished check for a previous user, a
 * successful session or the specific done-checking error each trigger a remote app-data sync
 * through HomeViewModel. When the settings result arrives as success or error, stored preferences
 * choose the next screen, and the payload is forwarded only on the OnBoardingActivity path.
 */
package com.seldavik.quotationpro.ui.launcher

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.animation.ObjectAnimator
import android.view.animation.BounceInterpolator
import androidx.activity.viewModels
import androidx.core.animation.doOnEnd
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.gson.Gson
import com.seldavik.quotationpro.appfree.db.Company
import com.seldavik.quotationpro.appfree.home.FreeAppHomeActivity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivitySplashBinding
import com.seldavik.quotationpro.service.NotificationPayload
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.home.HomeViewModel
import com.seldavik.quotationpro.utils.extension.snack
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {

    private val TAG: String = "SplashActivity"
    private lateinit var splashScreen: SplashScreen
    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * Source of the stored company JSON and the migration flag read in manageNavigationStack.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var notificationPayload: NotificationPayload? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        //The splash screen should be initiated first [before body mount]
        splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // The keep condition always returns true, so the splash stays until this activity is
        // finished by one of the navigation methods.
        keepSplashScreenIndefinitely()

        intent.run {
            // Read before the observers are attached, so the payload is ready whenever navigation
            // fires.
            this@SplashActivity.notificationPayload = extractNotificationPayload(this)
            //possibility to get notification payload [tap on data notification]
        }
        subscribeObservers()

    }

    override fun createBinding() = ActivitySplashBinding.inflate(layoutInflater)

    private fun subscribeObservers() {

        /* fetching previous authenticated user data */
        sessionManager.didCheckForPreviousAuthUser.observe(this) {
            if(it) homeViewModel.appSyncDataRemote() //else just display intro screen.
        }
        sessionManager.sessionState.observe(this) { result ->
            result ?: return@observe
            when (result.status) {
                Status.SUCCESS -> {
                    homeViewModel.appSyncDataRemote()
                }
                Status.ERROR -> {

                    // This exact message counts as a finished check rather than a failure, so the
                    // sync still runs; any other error message is shown in a snackbar, and a null
                    // message is ignored.
                    when(val message = result.message) {
                        "Done checking for previously authenticated user." -> {
                            homeViewModel.appSyncDataRemote()
                        }
                        else -> binding.root.snack(message ?: return@observe)
                    }
                }
                else -> Unit
            }
        }

        /* fetching app settings from server */
        homeViewModel.appSettingsResult.observe(this) { result ->
            result?.run {
                // Success and error both navigate, so a failed settings fetch does not hold the
                // launch on the splash; other statuses are ignored.
                when (status) {
                    Status.SUCCESS -> manageNavigationStack()
                    Status.ERROR -> manageNavigationStack()
                    else -> Unit
                }
            }
        }

    }

    private fun manageNavigationStack() {

        /** Note: We depend on the stored company information wrapped in json and the app migration information to decide
         *  whether or not, the user should be launched directly to the home screen.
         * **/

        var shouldLaunchOnBoardingScreen = true //will be set to false, verified either local or remote company data exists

        // Worked cases: no stored company info, or stored info with PREF_KEY_APP_MIGRATED true,
        // leads to navLoginScreen. Stored info with the flag false that parses to a Company leads
        // to navFreeAppScreen. If that info parses to null, the login path is taken.
        if (sharedPreferences.contains("PREF_KEY_COMPANY_INFO")) {
            val isAppDataMigrated = sharedPreferences.getBoolean("PREF_KEY_APP_MIGRATED", false)

            when (isAppDataMigrated) {
                false -> { //continue with local data available or open onboarding screen
                    // Parsing only has to produce a non-null Company; its fields are not inspected
                    // here.
                    val localCompany: Company? = Gson().fromJson(sharedPreferences.getString("PREF_KEY_COMPANY_INFO", ""), Company::class.java)
                    if (localCompany != null) {
                        shouldLaunchOnBoardingScreen = false
                        navFreeAppScreen()
                    }
                }
                true -> { //goto onboarding screen as user has migrated to cloud app.
                }
            }
        }
        if(shouldLaunchOnBoardingScreen) navLoginScreen()
    }

    private fun navLoginScreen() {
        // Starts OnBoardingActivity, which reads the payload back under the same "fcm_data" key
        // before passing it on to LoginActivity.
        Intent(this, OnBoardingActivity::class.java).run {
            val BUNDLE_KEY_FIREBASE_MESSAGING_INTENT_DATA = "fcm_data"
            putExtra(BUNDLE_KEY_FIREBASE_MESSAGING_INTENT_DATA, notificationPayload)
            startActivity(this)
            // finishAffinity closes this activity and those below it in the task, so pressing back
            // does not return to the splash.
            finishAffinity()
        }
    }

    private fun navFreeAppScreen() {
        // No notification payload is forwarded on this path.
        startActivity(FreeAppHomeActivity.getStartIntent(this))
        finishAffinity()
    }

    /**
     * Builds a payload whenever the intent has any extras, even if none of these keys are present.
     */
    private fun extractNotificationPayload(intent: Intent): NotificationPayload? {
        // Check FCM-Data payloads [both tap and non-tap events]
        val bundle: Bundle? = intent.extras
        var notificationPayload: NotificationPayload? = null
        if (bundle != null) {
            val bundleKeyType = "type"
            val bundleKeyImage = "userImage"
            val bundleKeyUserName = "userName"
            val bundleKeyRequestId = "requestId"
            val bundleKeyCoverImage = "coverImage"
            val bundleKeyResultCode = "resultCode"
            val bundleKeyTitle = "title"
            val bundleKeyMessage = "message"
            val bundleKeyAction = "actionUrl"

            val type = bundle.getString(bundleKeyType)
            val userImage = bundle.getString(bundleKeyImage)
            val userName = bundle.getString(bundleKeyUserName)
            val title = bundle.getString(bundleKeyTitle)
            val message = bundle.getString(bundleKeyMessage)
            val actionUrl = bundle.getString(bundleKeyAction)
            val coverImage = bundle.getString(bundleKeyCoverImage)
            // Missing keys give null for the strings and 0 for requestId and resultCode, per the
            // Bundle getter defaults.
            val requestId = bundle.getLong(bundleKeyRequestId)
            val resultCode = bundle.getInt(bundleKeyResultCode)

            // Arguments are positional, so their order must match NotificationPayload's
            // constructor.
            notificationPayload = NotificationPayload(
                type,
                resultCode,
                userImage,
                requestId,
                userName,
                title,
                message,
                actionUrl,
                coverImage
            )
        }
        return notificationPayload
    }

    private fun useCustomExitAnimation() {
        splashScreen.setOnExitAnimationListener { splashScreenViewProvider ->

            // Create your custom animation.
            val slideUp = ObjectAnimator.ofFloat(
                splashScreenViewProvider.view,
                View.TRANSLATION_Y,
                0f,
                -splashScreenViewProvider.view.height.toFloat()
            ).apply {
                interpolator = BounceInterpolator()
                duration = 1000L
            }

            // Call SplashScreenView.remove at the end of your custom animation.
            slideUp.doOnEnd { splashScreenViewProvider.remove() }

            // Run your animation.
            slideUp.start()
        }
    }

    private fun keepSplashScreenIndefinitely() {
        splashScreen.setKeepOnScreenCondition { true }
    }

    private fun keepSplashScreenFor5Seconds() {
        val content: View = findViewById(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                private val startTime = System.currentTimeMillis()

                override fun onPreDraw(): Boolean {
                    // Suspend drawing until five seconds have passed.
                    return if (System.currentTimeMillis() - startTime >= 5000L) {
                        content.viewTreeObserver.removeOnPreDrawListener(this)
                        true
                    } else {
                        false
                    }
                }
            }
        )
    }
}
