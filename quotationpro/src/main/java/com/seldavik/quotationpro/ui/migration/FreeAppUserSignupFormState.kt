/*
 * Holds per-field validity flags and error messages for the signup form, plus an overall
 * data-valid flag and an error-display switch, all starting false or null.
 */
package com.seldavik.quotationpro.ui.migration

data class FreeAppUserSignupFormState(
    var isNameFieldValid: Boolean = false,
    var isContactNoFieldValid: Boolean = false,
    var isEmailFieldValid: Boolean = false,
    var isPasswordFieldValid: Boolean = false,
    var isAcceptedTerms: Boolean = false, var isDataValid: Boolean = false,
    var nameError: String? = null,
    var contactNoError: String? = null,
    var emailError: String? = null,
    var passwordError: String? = null,
    var termError: String? = null,
    var showError: Boolean = false
)
