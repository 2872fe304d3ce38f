/*
 * Holds the raw text a user types for one invoice product and validates it before an update.
 * isValidForUpdate reports the first failed rule as a message string from the nested error class,
 * or "None" when every rule passes, so callers compare the result with
 * AddInvoiceProductError.none(). A category is required only when
 * AppUtils.shouldShowProductCategory() returns true.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.manage_product

import com.seldavik.quotationpro.utils.AppUtils

data class AddInvoiceProductFields(
    var categoryName: String? = null,
    var name: String? = null,
    var quantity: String? = null,
    var unitCost: String? = null,
    var taxPercentage: String? = null,
    var description: String? = null,
    var hsnCode: String? = null
) {
    override fun toString(): String {
        return "AddInvoiceProductFormState(" + "email=$name, unitCost=$unitCost)"
    }

    /**
     * Checks run in a fixed order and stop at the first failure; tax percentage, description and
     * HSN code are not checked here.
     */
    fun isValidForUpdate(): String {
        if (categoryName.isNullOrEmpty() && AppUtils.shouldShowProductCategory())
            return AddInvoiceProductError.emptyCategoryName()
        if (name.isNullOrEmpty())
            return AddInvoiceProductError.emptyName()
        // Non-numeric text parses to null and counts as 0.0, so "abc", "0" and "-2" all fail,
        // while "0.5" passes.
        if (quantity.isNullOrEmpty() || (quantity?.toDoubleOrNull() ?: 0.0) <= 0.0)
            return AddInvoiceProductError.emptyQuantity()
        if (unitCost.isNullOrEmpty())
            return AddInvoiceProductError.emptyUnitCost()

        return AddInvoiceProductError.none()
    }

    class AddInvoiceProductError {
        companion object {
            fun none(): String {
                return "None"
            }
            fun emptyCategoryName(): String {
                return "Choose category"
            }
            fun emptyName(): String {
                return "Choose product"
            }
            fun emptyQuantity(): String {
                return "You can't add product without quantity"
            }
            fun emptyUnitCost(): String {
                return "You can't add product without an unit cost"
            }
        }
    }

}
