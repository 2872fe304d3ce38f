/*
 * Holds the forgot-password form's field validity, its error text and its error-display flag.
 */
package com.seldavik.quotationpro.ui.auth.forgot_password

data class ForgotPasswordFormState (
    var isEmailFieldValid: Boolean = false,
    var emailError: String? = null,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
