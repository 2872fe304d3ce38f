/*
 * Holds the validation result for each input of a product form, with a nullable error message per
 * field plus per-field and overall validity flags.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product

/**
 * Defaults leave every error null and every flag false, so a fresh instance reads as invalid but
 * shows no messages until a caller sets them.
 */
data class AddProformaInvoiceProductFormState(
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
