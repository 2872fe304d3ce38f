/*
 * Checks a forgot-password email and returns a message string, not a boolean. The string "None"
 * means no problem, so callers must compare the result with ForgotPasswordError.none(). An empty
 * email is reported before the format check.
 */
package com.seldavik.quotationpro.ui.auth.reset_password

import com.seldavik.quotationpro.utils.extension.isValidEmail

data class ResetPasswordFields(
    var email: String? = null
) {
    fun isValidForForgotPassword(): String = when {
        email.isNullOrEmpty() -> ForgotPasswordError.emptyEmail()

        // The !! cannot throw, because the branch above has already handled null.
        !isValidEmail(email!!) -> ForgotPasswordError.invalidEmail()

        else -> ForgotPasswordError.none()
    }

    override fun toString(): String {
        return "ForgotPasswordState(email=$email)"
    }


    class ForgotPasswordError {
        companion object {
            fun emptyEmail(): String {
                return "You can't submit without an email"
            }

            fun invalidEmail(): String {
                return "Invalid an email address"
            }

            fun none(): String {
                return "None"
            }
        }
    }
}
