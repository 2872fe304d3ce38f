/*
 * Holds nullable error messages and Boolean flags for eight input fields, plus overall isDataValid
 * and showError flags; with the default constructor every message is null and every flag false.
 */
package com.seldavik.quotationpro.ui.make_quotation.manage_product

/**
 * All properties are var, so callers can change an instance in place; as a data class, equality
 * compares all eighteen properties.
 */
data class AddQuotationProductFormState(
    var categoryNameError: String? = null,
    var nameError: String? = null,
    var unitCostError: String? = null,
    var quantityError: String? = null,
    var taxPercentageError: String? = null,
    var descriptionError: String? = null,
    var hsnCodeError: String? = null,
    var discountError: String? = null,

    var isCategoryNameFieldValid: Boolean = false,
    var isNameFieldValid: Boolean = false,
    var isUnitCostFieldValid: Boolean = false,
    var isQuantityFieldValid: Boolean = false,
    var isTaxPercentageFieldValid: Boolean = false,
    var isDescriptionFieldValid: Boolean = false,
    var isHSNCodeFieldValid: Boolean = false,
    var isDiscountFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
