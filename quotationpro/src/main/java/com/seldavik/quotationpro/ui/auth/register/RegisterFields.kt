/*
 * Holds the registration form's input and checks it against a fixed sequence of rules, reporting
 * the first failure as a message string from the nested RegisterError factory. A fully valid form
 * yields RegisterError.none() instead of null, so callers must compare the result with that value
 * to tell success from failure.
 */
package com.seldavik.quotationpro.ui.auth.register

import com.seldavik.quotationpro.utils.extension.isValidEmail

data class RegisterFields(
        var name: String? = null,
        var email: String? = null,
        var contactNo: String? = null,
        var password: String? = null,
        var termField: Boolean = false
) {

    /**
     * The when branches run top to bottom and the first failing rule wins; for example, a name and
     * a valid email with an empty contact number returns the phone-number message even if the
     * password is also empty.
     */
    fun isValidForRegister(): String {
        when {
            name.isNullOrEmpty() -> return RegisterError.emptyName()
            email.isNullOrEmpty() -> return RegisterError.emptyEmail()
            // The non-null assertion is reached only after the previous branch ruled out a null or
            // empty email.
            !email!!.isValidEmail() -> return RegisterError.invalidEmail()
            contactNo.isNullOrEmpty() -> return RegisterError.emptyContactNo()
            password.isNullOrEmpty() -> return RegisterError.emptyPassword()
            // A five-character password such as "abc12" lands here; six or more passes.
            password!!.length < 6 -> return RegisterError.invalidPasswordLength()
            !termField -> return RegisterError.emptyTerm()
        }

        return RegisterError.none()
    }

    class RegisterError {
        companion object {
            /**
             * Serves as the success value that isValidForRegister returns when no rule fails.
             */
            fun none(): String {
                return "None"
            }

            fun emptyName(): String {
                return "You can't register without an name"
            }

            fun emptyEmail(): String {
                return "You can't register without an email"
            }

            fun invalidEmail(): String {
                return "Invalid an email address"
            }

            fun emptyPassword(): String {
                return "You can't register without password."
            }

            fun emptyContactNo(): String {
                return "You can't register without an phone number"
            }

            fun emptyTerm(): String {
                return "You can't register without accepting terms and conditions."
            }

            fun invalidPasswordLength(): String {
                return "Password must contain at least six characters."
            }
        }
    }

    /**
     * Includes only email and password, leaving out name, contact number and the terms flag.
     */
    override fun toString(): String {
        return "RegisterState(email=$email, password=$password)"
    }

}
