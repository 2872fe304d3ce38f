/*
 * Holds mutable validity flags and error messages for a form's contact number and business
 * category fields.
 */
package com.seldavik.quotationpro.ui.home

/**
 * Each flag starts false and each message null until set.
 */
data class PendingInfoFormState (
    var isContactNumberFieldValid: Boolean = false,
    var businessCategoryError: String? = null,
    var contactNumberError: String? = null,
    var isBusinessCategoryValid: Boolean = false,
    var showError:Boolean = false,
    var isDataValid: Boolean = false,
)
