/*
 * Checks a forgot-password email and reports the result as a message string, where "None" means
 * valid. Callers compare the returned string with the companion functions.
 */
package com.seldavik.quotationpro.ui.auth.forgot_password

import com.seldavik.quotationpro.utils.extension.isValidEmail

data class ForgotPasswordFields(
    var email: String? = null
) {

    fun isValidForForgotPassword(): String {
        return when {
            email.isNullOrEmpty() -> ForgotPasswordError.emptyEmail()
            // The null-or-empty case is handled first, so the non-null assertion here cannot fail.
            !isValidEmail(email!!) -> ForgotPasswordError.invalidEmail()
            else -> ForgotPasswordError.none()
        }
    }

    override fun toString(): String {
        return "ForgotPasswordState(email=$email)"
    }

    class ForgotPasswordError {
        companion object {
            fun emptyEmail(): String = "You can't submit without an email"
            fun invalidEmail(): String = "Invalid an email address"
            fun none(): String = "None"
        }
    }


}
