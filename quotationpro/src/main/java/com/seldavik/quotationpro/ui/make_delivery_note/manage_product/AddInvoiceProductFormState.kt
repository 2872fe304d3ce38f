/*
 * Carries per-field error messages and validity flags for the add-product form, plus the overall
 * isDataValid and showError switches.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.manage_product

/**
 * Every message defaults to null and every flag to false, so a fresh instance reads as invalid
 * with no error to show until its mutable properties are set.
 */
data class AddInvoiceProductFormState(
    var categoryNameError: String? = null,
    var nameError: String? = null,
    var unitCostError: String? = null,
    var quantityError: String? = null,
    var taxPercentageError: String? = null,
    var descriptionError: String? = null,
    var hsnCodeError: String? = null,
    var isCategoryNameFieldValid: Boolean = false,
    var isNameFieldValid: Boolean = false,
    var isUnitCostFieldValid: Boolean = false,
    var isQuantityFieldValid: Boolean = false,
    var isTaxPercentageFieldValid: Boolean = false,
    var isDescriptionFieldValid: Boolean = false,
    var isHSNCodeFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false

) {

}
