/*
 * Carries per-field error messages and validity flags for the password-change form, plus overall
 * and display flags.
 */
package com.seldavik.quotationpro.ui.profile

data class ChangePasswordFormState(
    var passwordError: String? = null,
    var confirmPasswordError: String? = null,
    var isPasswordFieldValid: Boolean = false,
    var isConfirmPasswordFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
