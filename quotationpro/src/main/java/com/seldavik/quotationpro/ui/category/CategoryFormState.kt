/*
 * Holds the validation message and flags for the category form.
 */
package com.seldavik.quotationpro.ui.category

data class CategoryFormState(
    var nameError: String? = null,
    var isNameFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false,
)
