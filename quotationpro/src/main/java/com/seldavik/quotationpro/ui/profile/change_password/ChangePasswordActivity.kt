/*
 * Screen where a signed-in user submits a new password through a data-bound form. A click sends
 * the session token to the view model, and three LiveData streams drive the UI. Form state colours
 * the two inputs and raises error messages. The change result shows a success message whose
 * timeout closes the screen. Session state redirects away when no usable session remains.
 */
package com.seldavik.quotationpro.ui.profile.change_password

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityChangePasswordBinding
import com.seldavik.quotationpro.ui.auth.reset_password.PasswordResetSuccessActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.snack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity<ActivityChangePasswordBinding>() {

    private val changePasswordViewModel: ChangePasswordViewModel by viewModels()

    /**
     * Attached only to the success message; finish runs only on DISMISS_EVENT_TIMEOUT, so a swipe
     * or action dismissal leaves the screen open.
     */
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            when (event) {
                BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT -> {
                    finish()// Close the screen once the success message times out
                }
            }
        }
    }

    override fun createBinding(): ActivityChangePasswordBinding {
        return ActivityChangePasswordBinding.inflate(layoutInflater)
    }

    /**
     * setupViewModel runs before subscribeObservers, so the layout is already bound to the view
     * model and lifecycle when the first LiveData values arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()

        setupViewModel()

        bindClickEvents()

        subscribeObservers()
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(
            getString(R.string.change_password_actionbar_title)
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.viewModel = changePasswordViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        binding.btnResetPassword.setOnClickListener {
            // When the session or its token is absent the call still runs, with an empty string as
            // the token.
            val token = sessionManager.sessionState.value?.data?.token ?: ""
            changePasswordViewModel.resetPassword(authToken = token)
        }
    }

    private fun subscribeObservers() {
        changePasswordViewModel.passwordFormState.observe(this@ChangePasswordActivity, Observer {
            // A null state is ignored, so both inputs keep their previous backgrounds.
            val changePasswordState = it ?: return@Observer

            // Each field follows the same precedence: an error gives the negative background,
            // otherwise a valid field gets the secondary one, otherwise the primary one. For
            // example, a password with no error but isPasswordFieldValid false stays primary.
            if (changePasswordState.passwordError != null) {
                binding.inputPassword.setBackgroundResource(
                    R.drawable.input_background_negative
                )
            } else if (changePasswordState.isPasswordFieldValid) {
                binding.inputPassword.setBackgroundResource(
                    R.drawable.input_background_secondary
                )
            } else {
                binding.inputPassword.setBackgroundResource(
                    R.drawable.input_background_primary
                )
            }

            if (changePasswordState.confirmPasswordError != null) {
                binding.inputConfirmPassword.setBackgroundResource(
                    R.drawable.input_background_negative
                )
            } else if (changePasswordState.isConfirmPasswordFieldValid) {
                binding.inputConfirmPassword.setBackgroundResource(
                    R.drawable.input_background_secondary
                )
            } else {
                binding.inputConfirmPassword.setBackgroundResource(
                    R.drawable.input_background_primary
                )
            }

            // The message is shown only when showError is also set, so an error can colour the
            // input without any message until the state sets showError.
            if (changePasswordState.passwordError != null && changePasswordState.showError) {
                binding.inputPassword.setBackgroundResource(
                    R.drawable.input_background_negative
                )

                changePasswordState.passwordError?.let {
                    this@ChangePasswordActivity.showErrorMessage(
                        message = it,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }
            }

            // When both fields fail with showError set, two error messages are requested in
            // sequence, the password one first.
            if (changePasswordState.confirmPasswordError != null && changePasswordState.showError) {
                binding.inputConfirmPassword.setBackgroundResource(
                    R.drawable.input_background_negative
                )

                changePasswordState.confirmPasswordError?.let {
                    this@ChangePasswordActivity.showErrorMessage(
                        message = it,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }
            }
        })

        changePasswordViewModel.changePasswordResult.observe(this@ChangePasswordActivity, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // A success without a payload or inner user data shows nothing; the message
                    // appears only when the returned user carries a token.
                    val userWrapper = it.data ?: return@Observer
                    val user = userWrapper.data ?: return@Observer
                    if (user.token != null) {
                        showSuccessMessage(
                            message = userWrapper.message,
                            shouldAddBottomMargin = true,
                            bottomMargin = 60f,
                            callback = callback
                        )
                    }
                }
                // Passes both the message text and the error object to showErrorMessage.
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

        // A successful session state that lacks a token or has userId -1 is treated as signed out
        // and triggers navAuthActivity.
        sessionManager.sessionState.observe(this, Observer {
            val session = it ?: return@Observer
            when (session.status) {
                Status.SUCCESS -> {
                    if (session.data?.token != null && session.data.userId != -1L) {
                        // Session is still valid
                    } else {
                        // No valid session left, leave this screen
                        navAuthActivity()
                    }
                }
                Status.ERROR -> {
                    if (session.message != null) {
                        binding.root.snack(session.message)
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Opens PasswordResetSuccessActivity with an extra naming this screen as the origin. CLEAR_TOP
     * removes activities above an existing instance of the target, and finish also drops this
     * screen.
     */
    override fun navAuthActivity() {
        val intent = Intent(this, PasswordResetSuccessActivity::class.java)
        intent.putExtra(
            "com.seldavik.quotationpro.EXTRA_FROM", "SCREEN_CHANGE_PASSWORD"
        )
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        startActivity(intent)
        finish()
    }

    /**
     * Up navigation just finishes the activity instead of navigating to a declared parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
