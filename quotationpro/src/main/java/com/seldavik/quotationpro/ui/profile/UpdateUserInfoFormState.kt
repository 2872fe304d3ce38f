/*
 * Mutable validity flags and error messages for each field of the user-info update form, plus
 * showError and isDataValid; all start false or null.
 */
package com.seldavik.quotationpro.ui.profile

data class UpdateUserInfoFormState(
        var isNameFieldValid: Boolean = false,
        var isEmailFieldValid: Boolean = false,
        var isContactNumberFieldValid: Boolean = false,

        var nameError: String? = null,
        var emailError: String? = null,
        var contactNumberError: String? = null,
        var showError: Boolean = false,

        var isDataValid: Boolean = false
)
