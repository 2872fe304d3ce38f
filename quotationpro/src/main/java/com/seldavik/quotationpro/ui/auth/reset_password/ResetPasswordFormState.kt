/*
 * Observed by ResetPasswordActivity: isDataValid enables the button, and isPasswordFieldValid
 * picks the field's background.
 */
package com.seldavik.quotationpro.ui.auth.reset_password

data class ResetPasswordFormState(
    var isPasswordFieldValid: Boolean = false,
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    var isDataValid: Boolean = false
)
