/*
 * Collects mutable signup form inputs and checks them in a fixed order, returning the first
 * failure's message from the nested error companion as a string. The fields are var, so the form
 * can be filled in step by step before validation. Validation only reads the fields and never
 * changes them.
 */
package com.seldavik.quotationpro.ui.migration

import com.seldavik.quotationpro.utils.extension.isValidEmail

data class FreeAppUserSignupFormFields(
    var name: String? = null,
    var email: String? = null,
    var contactNo: String? = null,
    var password: String? = null,
    var termField: Boolean = false,
) {

    // Returns the first validation error message, or "None" when every field is valid
    fun isValidForRegister(): String {

        // Checks run in this order: name, email, email format, contact number, password, password
        // length, then terms. For example, a blank email with an empty password yields only the
        // email message.
        if (name.isNullOrEmpty()) {
            return FreeAppUserSignupFormError.emptyName()
        }

        if (email.isNullOrEmpty()) {
            return FreeAppUserSignupFormError.emptyEmail()
        }

        // The non-null assertion holds because the previous check already returned on a null or
        // empty email.
        if (email!!.isValidEmail().not()) {
            return FreeAppUserSignupFormError.invalidEmail()
        }

        if (contactNo.isNullOrEmpty()) {
            return FreeAppUserSignupFormError.emptyContactNo()
        }

        if (password.isNullOrEmpty()) {
            return FreeAppUserSignupFormError.emptyPassword()
        }

        // Length is counted in characters, so "abcdef" passes and "abcde" fails.
        if (password!!.length < 6) {
            return FreeAppUserSignupFormError.invalidPasswordLength()
        }

        if (!termField) {
            return FreeAppUserSignupFormError.emptyTerm()
        }

        return FreeAppUserSignupFormError.none()
    }

    /**
     * Replaces the generated data class text with one that shows only email and password.
     */
    override fun toString(): String {
        return "RegisterState(email=$email, password=$password)"
    }

    class FreeAppUserSignupFormError {
        companion object {
            fun emptyName(): String {
                return "You can't register without an name"
            }

            fun emptyEmail(): String {
                return "You can't register without an email"
            }

            fun emptyContactNo(): String {
                return "You can't register without an phone number"
            }

            fun invalidEmail(): String {
                return "Invalid an email address"
            }

            fun emptyPassword(): String {
                return "You can't register without password."
            }

            fun invalidPasswordLength(): String {
                return "Password must contain at least six characters."
            }

            fun emptyTerm(): String {
                return "You can't register without accepting terms and conditions."
            }

            fun none(): String {
                return "None"
            }
        }
    }

}
