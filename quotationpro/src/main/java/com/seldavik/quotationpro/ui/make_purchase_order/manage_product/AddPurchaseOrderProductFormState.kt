/*
 * Holds the validation result for a purchase order product form: an optional message and a
 * validity flag for each of eight fields, plus overall isDataValid and showError flags.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.manage_product

/**
 * Every property is mutable and defaults to null or false, so a new instance reports every field
 * as invalid, with no messages.
 */
data class AddPurchaseOrderProductFormState(
    var categoryNameError: String? = null,
    var productNameError: String? = null,
    var unitCostError: String? = null,
    var quantityError: String? = null,
    var taxPercentageError: String? = null,
    var descriptionError: String? = null,
    var hsnCodeError: String? = null,
    var discountError: String? = null,
    var isCategoryNameFieldValid: Boolean = false,
    var isProductNameFieldValid: Boolean = false,
    var isUnitCostFieldValid: Boolean = false,
    var isQuantityFieldValid: Boolean = false,
    var isTaxPercentageFieldValid: Boolean = false,
    var isDescriptionFieldValid: Boolean = false,
    var isHSNCodeFieldValid: Boolean = false,
    var isDiscountFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
