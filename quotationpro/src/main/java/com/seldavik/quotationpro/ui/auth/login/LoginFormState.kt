/*
 * Carries error messages and validity flags for each field, plus whole-form validity and whether
 * errors should be shown.
 */
package com.seldavik.quotationpro.ui.auth.login

data class LoginFormState (
    var emailError: String? = null,
    var passwordError: String? = null,
    var isEmailFieldValid: Boolean = false,
    var isPasswordFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
