/*
 * Lets the user choose a new password with a token passed in the launch intent. Each tap sends
 * that token to the view model. Form-state updates enable the button and change the field's
 * background, and a successful result opens the success screen. setupViewModel must run before
 * subscribeObservers, which reads the lateinit view model; the click listener uses it only later,
 * when tapped.
 */
package com.seldavik.quotationpro.ui.auth.reset_password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityResetPasswordBinding
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.startActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity<ActivityResetPasswordBinding>() {

    private lateinit var resetPasswordViewModel: ResetPasswordViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewEvents()
        setupViewModel()
        subscribeObservers()
    }

    private fun bindViewEvents() {
        binding.btnChangePassword.setOnClickListener {
            hideSoftKeyboard()
            val bundle = intent.extras
            // A missing token becomes an empty string and is still sent, leaving the view model to
            // reject it.
            val token = bundle?.getString(EXTRA_TOKEN) ?: ""
            resetPasswordViewModel.changePassword(token)
        }
    }

    private fun setupViewModel() {
        resetPasswordViewModel = ViewModelProvider(this)[ResetPasswordViewModel::class.java]
        binding.resetPasswordViewModel = resetPasswordViewModel
        // Setting the lifecycle owner lets the layout's binding expressions observe the view
        // model's LiveData.
        binding.lifecycleOwner = this
    }

    private fun subscribeObservers() {
        resetPasswordViewModel.resetPassFormState.observe(this) {
            val formState = it ?: return@observe

            // The button stays disabled until the view model reports that the whole form is valid.
            binding.btnChangePassword.isEnabled = formState.isDataValid

            if (formState.isPasswordFieldValid) {
                // The secondary background marks a valid password and the primary background marks
                // an invalid one.
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputPassword.setBackgroundResource(R.drawable.input_background_primary)
            }

        }

        resetPasswordViewModel.resetPassResult.observe(this) { result ->

            when (result.status) {
                Status.SUCCESS -> {
                    startActivity(PasswordResetSuccessActivity::class.java)
                    // Finishing here means back from the success screen does not return to this
                    // form.
                    finish()
                }

                // An error with no message shows nothing.
                Status.ERROR -> result.message?.let { binding.root.snack(message = it) }
                else -> {}
            }
        }
    }

    override fun createBinding() = ActivityResetPasswordBinding.inflate(layoutInflater)

    companion object {
        private const val EXTRA_TOKEN = "com.seldavik.quotationpro.EXTRA_TOKEN"
        fun getStartIntent(context: Context, token: String): Intent {
            val intent = Intent(context, ResetPasswordActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            return intent
        }
    }
}
