/*
 * Shows the onboarding screen and hands off to LoginActivity once onboarding is recorded as
 * completed. On create it asks OnBoardingViewModel to read the stored flag, keeps any notification
 * payload passed under "fcm_data", wires the get-started taps and observes startDestination. A tap
 * saves the flag as true, which moves startDestination to the environment route; the observer then
 * forwards the payload to LoginActivity and finishes this screen.
 */
package com.seldavik.quotationpro.ui.launcher

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import com.seldavik.quotationpro.databinding.ActivityOnboardingBinding
import com.seldavik.quotationpro.service.NotificationPayload
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity<ActivityOnboardingBinding>() {

    private val onBoardingViewModel: OnBoardingViewModel by viewModels()
    /**
     * Held only to pass on to LoginActivity; stays null when the launching intent carried no
     * payload.
     */
    private var notificationPayload: NotificationPayload? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Users who already completed onboarding get the environment route from this read and are
        // forwarded without tapping; LiveData delivers it only after the activity starts, so
        // getIntentData has already run.
        onBoardingViewModel.readOnBoardingState()
        //possibility to get notification payload [tap on data notification]
        getIntentData()
        bindViewEvents()
        subscribeObservers()
    }

    override fun createBinding(): ActivityOnboardingBinding =
        ActivityOnboardingBinding.inflate(layoutInflater)

    private fun bindViewEvents() = binding.run {
        imgGetStarted.setOnClickListener {
            onBoardingViewModel.saveOnBoardingState(true)
        }
        // The label replays the image's click, so both views share one save path.
        labelGetStarted.setOnClickListener {
            imgGetStarted.performClick()
        }
    }

    private fun getIntentData() = intent.run {
        val BUNDLE_KEY_FIREBASE_MESSAGING_INTENT_DATA = "fcm_data"
        val payload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableExtra(
                BUNDLE_KEY_FIREBASE_MESSAGING_INTENT_DATA,
                NotificationPayload::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            getParcelableExtra<Parcelable>(BUNDLE_KEY_FIREBASE_MESSAGING_INTENT_DATA) as? NotificationPayload
        }
        notificationPayload = payload
    }

    private fun subscribeObservers() = onBoardingViewModel.startDestination.observe(this) { destination ->
        if (destination == null) return@observe //ignore and wait for actual / correct destination screen
        // Any other destination, such as the initial onboarding route, leaves the user on this
        // screen.
        if (destination == WelcomeScreen.ENVIRONMENT_SCREEN.route) {
            Intent(this, LoginActivity::class.java).run {
                val BUNDLE_KEY_FIREBASE_MESSAGING_INTENT_DATA = "fcm_data"
                putExtra(BUNDLE_KEY_FIREBASE_MESSAGING_INTENT_DATA, notificationPayload)
                startActivity(this)
                finish()
            }
        }
    }
}
