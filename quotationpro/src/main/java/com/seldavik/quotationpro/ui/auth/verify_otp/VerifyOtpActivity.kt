/*
 * Screen where the user enters a one-time code for an email address, with the origin screen
 * (forgot password, login or profile) passed in as an intent extra. The origin decides what
 * happens first, a code request or just the countdown, and where a successful check leads. The
 * ViewModel owns the countdown and the network calls, and the activity sends it user actions and
 * reacts to its LiveData results. onCreate subscribes the observers before reading the extras, so
 * results from the first request are already observed.
 */
package com.seldavik.quotationpro.ui.auth.verify_otp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityVerifyOtpBinding
import com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordActivity
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.startActivity
import com.seldavik.quotationpro.utils.otptextview.OTPListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyOtpActivity : Hilt_VerifyOtpActivity<ActivityVerifyOtpBinding>() {

    companion object {
        private const val EXTRA_FROM = "com.seldavik.quotationpro.EXTRA_FROM"
        private const val EXTRA_EMAIL = "com.seldavik.quotationpro.EXTRA_EMAIL"
        private const val FROM_FORGOT_PASSWORD = "SCREEN_FORGOT_PASSWORD"
        private const val FROM_LOGIN = "SCREEN_LOGIN"
        private const val FROM_PROFILE = "SCREEN_PROFILE"

        fun getStartIntent(context: Context?, email: String?, isFrom: String): Intent {
            val intent = Intent(context, VerifyOtpActivity::class.java).apply {
                putExtra(EXTRA_EMAIL, email)
                putExtra(EXTRA_FROM, isFrom)
            }
            return intent
        }

        /**
         * Starting the screen through a result launcher lets the caller receive the RESULT_OK set
         * on the profile success path.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context, email: String, isFrom: String) {
            val intent = Intent(context, VerifyOtpActivity::class.java).apply {
                putExtra(EXTRA_EMAIL, email)
                putExtra(EXTRA_FROM, isFrom)
            }
            activityResult.launch(intent)
        }
    }

    private val verifyOtpViewModel: VerifyOtpViewModel by viewModels()

    private lateinit var isFrom: String
    private lateinit var email: String
    /**
     * Set in onCreate from savedInstanceState and read in getIntentData, so that recreating the
     * screen does not request a code or start the timer again.
     */
    private var isRecreated = false

    override fun createBinding() = ActivityVerifyOtpBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        bindViewEvents()
        setupViewModel()
        subscribeObservers()
        // This must run before getIntentData, which reads the flag.
        isRecreated = savedInstanceState != null
        getIntentData()
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.verify_otp_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun getIntentData() {
        // A missing extra becomes an empty string, which matches none of the origin constants, so
        // it takes the else branches: only the timer starts, and a successful check opens the home
        // screen.
        isFrom = intent.extras?.getString(EXTRA_FROM) ?: ""
        email = intent.extras?.getString(EXTRA_EMAIL) ?: ""

        // From login or profile a fresh OTP is requested first; otherwise only the timer starts.
        // On recreation the ViewModel keeps the running timer, so nothing is started again.
        if (!isRecreated) when(isFrom) {
            FROM_LOGIN, FROM_PROFILE -> verifyOtpViewModel.resendOTP(email)
            else -> verifyOtpViewModel.startStop()
        }
    }

    private fun setupViewModel() {
        binding.verifyOtpViewModel = verifyOtpViewModel
        binding.lifecycleOwner = this
    }

    private fun bindViewEvents() {
        binding.inputOtpCode.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                // The whole current code is copied on every interaction, so otpCode always matches
                // the view's contents.
                verifyOtpViewModel.otpCode.value = binding.inputOtpCode.otp
            }

            override fun onOTPComplete(otp: String) {
            }
        })

        binding.btnVerifyOtp.setOnClickListener {
            hideSoftKeyboard()
            // The flag is true for every origin except forgot password. For example, FROM_LOGIN
            // and an empty origin both give true.
            val isFromForgotPassword = isFrom != FROM_FORGOT_PASSWORD
            verifyOtpViewModel.verifyOtpCode(email, isFromForgotPassword)
        }

        binding.labelResendCode.setOnClickListener {
            // The countdown is stopped before the resend, and a successful resend restarts it
            // through the resendOtpResult observer.
            verifyOtpViewModel.stopCountDownTimer()
            verifyOtpViewModel.resendOTP(email)
        }
    }

    private fun subscribeObservers() {
        // A recreated screen gets the last result again; its countdown is already running or done.
        val handledResendResult = verifyOtpViewModel.resendOtpResult.value
        verifyOtpViewModel.resendOtpResult.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING, Status.IDLE -> {}
                Status.SUCCESS -> if (resource !== handledResendResult) verifyOtpViewModel.startStop()
                Status.ERROR -> showErrorMessage(message = resource.message, error = resource.error)
            }
        }

        verifyOtpViewModel.verifyOtpResult.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING, Status.IDLE -> {}
                Status.SUCCESS -> {
                    // The countdown is stopped before the screen is left, on every success path.
                    verifyOtpViewModel.stopCountDownTimer()
                    if (isFrom == FROM_FORGOT_PASSWORD) {
                        // The token from the response goes to the reset screen. It is an empty
                        // string if the data or token is missing.
                        startActivity(ResetPasswordActivity.getStartIntent(this, resource.data?.token ?: ""))
                        finish()
                    }
                    else if (isFrom == FROM_PROFILE) {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
                    else {
                        startActivity(HomeActivity::class.java)
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so going back does not return to the auth screens.
                        finishAffinity()
                    }
                }
                Status.ERROR -> showErrorMessage(message = resource.message, error = resource.error)
            }
        }

        verifyOtpViewModel.currentTimeString.observe(this) { string ->
            binding.labelTimer.text = string
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing here sets no result, so a caller using a result launcher gets RESULT_CANCELED.
        finish()
        return true
    }
}
