/*
 * Holds per-field validation results for the product form, pairing a nullable message with a
 * validity flag for each input, plus overall isDataValid and showError flags. Every flag starts
 * false and every message starts null until a caller assigns them.
 */
package com.seldavik.quotationpro.ui.product.manage

data class ProductFormState(
    var categoryNameError: String? = null,
    var nameError: String? = null,
    var unitCostError: String? = null,
    var unitOfMeasure: String? = null,
    var taxPercentageError: String? = null,
    var descriptionError: String? = null,
    var hsnCodeError: String? = null,
    var isCategoryNameFieldValid: Boolean = false,
    var isNameFieldValid: Boolean = false,
    var isUnitCostFieldValid: Boolean = false,
    var isUnitOfMeasureFieldValid: Boolean = false,
    var isTaxPercentageFieldValid: Boolean = false,
    var isDescriptionFieldValid: Boolean = false,
    var isHSNCodeFieldValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
