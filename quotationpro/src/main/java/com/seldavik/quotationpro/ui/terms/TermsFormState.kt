/*
 * Holds validation flags and an optional name error for the terms form.
 */
package com.seldavik.quotationpro.ui.terms

data class TermsFormState(
    var nameError: String? = null,
    var isNameFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
