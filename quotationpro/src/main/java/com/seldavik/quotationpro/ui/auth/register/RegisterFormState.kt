/*
 * Carries validity flags and error messages for each registration field, plus an overall
 * isDataValid flag and a showError switch. Every flag starts false and every message starts null.
 */
package com.seldavik.quotationpro.ui.auth.register

data class RegisterFormState(
        var isNameFieldValid: Boolean = false,
        var isContactNoFieldValid: Boolean = false,
        var isEmailFieldValid: Boolean = false,
        var isPasswordFieldValid: Boolean = false,
        var isAcceptedTerms: Boolean = false,
        var isDataValid: Boolean = false,
        var nameError: String? = null,
        var contactNoError: String? = null,
        var emailError: String? = null,
        var passwordError: String? = null,
        var termError: String? = null,
        var showError:Boolean = false
)
