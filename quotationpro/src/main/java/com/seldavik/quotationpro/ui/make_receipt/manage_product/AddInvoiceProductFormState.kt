/*
 * Holds validation results for a product entry form: an optional error message and a validity flag
 * per field, plus overall data-valid and show-error flags.
 */
package com.seldavik.quotationpro.ui.make_receipt.manage_product

/**
 * With the defaults, every message is null and every flag is false, so a new instance marks all
 * fields invalid until set.
 */
data class AddInvoiceProductFormState(
  var categoryNameError: String? = null,
  var nameError: String? = null,
  var unitCostError: String? = null,
  var quantityError: String? = null,
  var taxPercentageError: String? = null,
  var descriptionError: String? = null,
  var hsnCodeError: String? = null,
  var discountError: String? = null,
  var isCategoryNameFieldValid: Boolean=false,
  var isNameFieldValid: Boolean=false,
  var isUnitCostFieldValid: Boolean=false,
  var isQuantityFieldValid: Boolean=false,
  var isTaxPercentageFieldValid: Boolean=false,
  var isDescriptionFieldValid: Boolean=false,
  var isHSNCodeFieldValid: Boolean=false,
  var isDiscountFieldValid: Boolean=false,
  var isDataValid: Boolean = false,
  var showError: Boolean=false

)
