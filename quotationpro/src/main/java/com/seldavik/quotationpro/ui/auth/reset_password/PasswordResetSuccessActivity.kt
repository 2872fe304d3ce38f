/*
 * Confirms that a password reset finished and decides where the user goes next, based on an origin
 * string read from the launch intent. When that origin is SCREEN_CHANGE_PASSWORD, both the button
 * and system back open LoginActivity and clear the task's activity stack. Otherwise the button
 * dispatches a back press and back simply finishes. getIntentData must run before the listeners
 * and callbacks, because they all read isFrom.
 */
package com.seldavik.quotationpro.ui.auth.reset_password

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityPasswordResetSuccessBinding
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.utils.extension.snack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PasswordResetSuccessActivity :
    Hilt_PasswordResetSuccessActivity<ActivityPasswordResetSuccessBinding>() {

    /**
     * Set once in getIntentData during onCreate; every navigation branch compares it against
     * SCREEN_CHANGE_PASSWORD.
     */
    private lateinit var isFrom: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        bindViewEvents()
        exitOnBackPressed()
    }

    private fun bindViewEvents() {
        binding.btnChangePassword.setOnClickListener {
            if (isFrom == SCREEN_CHANGE_PASSWORD) {
                navAuthActivity()
            } else {
                // Sends a back press rather than calling finish directly; on older versions it
                // reaches the callback registered below, which finishes because isFrom did not
                // match.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun getIntentData() {
        val bundle = intent.extras
        // Without extras the origin is empty, so it never matches SCREEN_CHANGE_PASSWORD and back
        // just closes this screen.
        isFrom = if (bundle != null) bundle.get(EXTRA_FROM) as String else ""
    }

    private fun subscribeObservers() {
        sessionManager.sessionState.observe(this) { state ->
            state ?: return@observe
            when (state.status) {
                Status.SUCCESS -> {
                    val user = state.data
                    if (!(user?.token != null && state.data.userId != -1L)) {
                        navAuthActivity()
                    }
                }

                Status.ERROR -> state.message?.let { binding.root.snack(message = it) }

                else -> {}
            }
        }
    }

    private fun exitOnBackPressed() {
        // API 33 and later use the platform back dispatcher; older versions use the AndroidX
        // callback, and both branches apply the same choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                if (isFrom == SCREEN_CHANGE_PASSWORD) navAuthActivity()
                else finish()
            }
        } else {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isFrom == SCREEN_CHANGE_PASSWORD) navAuthActivity()
                    else finish()
                }
            }

            // Tying the callback to this activity's lifecycle removes it when the activity is
            // destroyed.
            onBackPressedDispatcher.addCallback(this, callback)
        }
    }

    override fun navAuthActivity() {
        startActivity(Intent(this, LoginActivity::class.java))
        // finishAffinity closes this activity and those below it with the same affinity, so back
        // from login cannot return to the reset screens.
        finishAffinity()
    }

    override fun createBinding() = ActivityPasswordResetSuccessBinding.inflate(layoutInflater)

    companion object {
        private const val EXTRA_FROM = "com.seldavik.quotationpro.EXTRA_FROM"
        private const val SCREEN_CHANGE_PASSWORD = "SCREEN_CHANGE_PASSWORD"
        // Callers pass the origin here; passing SCREEN_CHANGE_PASSWORD makes completion lead to
        // the login screen.
        fun getStartIntent(context: Context, isFrom: String): Intent {
            val intent = Intent(context, PasswordResetSuccessActivity::class.java)
            intent.putExtra(EXTRA_FROM, isFrom)
            return intent
        }
    }
}
