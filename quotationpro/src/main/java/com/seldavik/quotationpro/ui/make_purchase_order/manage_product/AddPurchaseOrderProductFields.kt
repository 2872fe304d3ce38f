/*
 * Holds the text entered for one purchase-order product and validates it, returning the first
 * failing rule's message string or "None" when every check passes.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.manage_product

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel
import com.seldavik.quotationpro.utils.AppUtils

data class AddPurchaseOrderProductFields(
    var categoryName: String? = null,
    var productName: String? = null,
    var quantity: String? = null,
    var unitCost: String? = null,
    var taxPercentage: String? = null,
    var description: String? = null,
    var hsnCode: String? = null,
    var discountType: String? = null,
    var discountPercentage: Float? = null
) {

    class AddPurchaseOrderProductError {

        companion object {
            fun none() = "None"
            fun emptyCategoryName() = "Choose category"
            fun emptyProductName() = "Choose product"
            fun emptyQuantity() = "You can't add product without quantity"
            fun emptyUnitCost() = "You can't add product without an unit cost"

            fun invalidDiscount() =
                App.instance.getString(R.string.discount_percentage_error)

        }
    }

    /**
     * Checks run top to bottom, so only the first failure is reported; description, hsnCode and
     * taxPercentage are never checked.
     */
    fun isValidForUpdate(): String {
        return when {
            // Category is required only when AppUtils.shouldShowProductCategory() returns true.
            categoryName.isNullOrEmpty() && AppUtils.shouldShowProductCategory() -> AddPurchaseOrderProductError.emptyCategoryName()


            productName.isNullOrEmpty() -> {
                AddPurchaseOrderProductError.emptyProductName()
            }

            // Unparseable or non-positive quantities fall back to 0.0 and fail, e.g. "abc" or "0",
            // while "2.5" passes.
            quantity.isNullOrEmpty() || (quantity?.toDoubleOrNull()
                ?: 0.0) <= 0.0 -> AddPurchaseOrderProductError.emptyQuantity()

            unitCost.isNullOrEmpty() -> AddPurchaseOrderProductError.emptyUnitCost()

            // Discount is capped only for the percentage type, with a null percentage read as 0:
            // 99.5 passes, 100 fails.
            discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type && (discountPercentage ?: 0f) >= 100f -> AddPurchaseOrderProductError.invalidDiscount()

            else -> AddPurchaseOrderProductError.none()
        }
    }

    override fun toString(): String {
        // Prints only the product name and unit cost.
        return "AddPurchaseOrderProductFormState(email=$productName, unitCost=$unitCost)"
    }
}
