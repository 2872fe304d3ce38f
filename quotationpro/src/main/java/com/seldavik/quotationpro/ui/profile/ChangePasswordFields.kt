/*
 * Holds the two password inputs of a password-change form and checks them in a fixed order,
 * returning one message string. A passing pair yields the "None" text rather than null, so callers
 * compare against ChangePasswordError.none().
 */
package com.seldavik.quotationpro.ui.profile

data class ChangePasswordFields(
    var password: String? = null,
    var confirmPassword: String? = null
) {

    /**
     * Only the first failing rule is reported: password "abc" with an empty confirmation returns
     * the length message, never the confirmation one.
     */
    fun isValidForChangePassword(): String {
        if (password.isNullOrEmpty()) {
            return ChangePasswordError.emptyPassword()
        }

        // The non-null assertion holds because the check above already returned on null.
        if (password!!.length < 6) {
            return ChangePasswordError.invalidPasswordLength()
        }

        if (confirmPassword.isNullOrEmpty()) {
            return ChangePasswordError.emptyConfirmPassword()
        }

        if (password != confirmPassword) {
            return ChangePasswordError.invalidConfirmPassword()
        }

        return ChangePasswordError.none()
    }

    override fun toString(): String =
        "ResetPasswordState(password=$password, confirmPassword=$confirmPassword)"

    class ChangePasswordError {
        companion object {
            fun emptyPassword(): String =
                "Password is required."

            fun invalidPasswordLength(): String =
                "Password must contain at least six characters."

            fun emptyConfirmPassword(): String =
                "Confirmation Password is required."

            fun invalidConfirmPassword(): String =
                "Password do not match."

            fun none(): String =
                "None"
        }
    }
}
