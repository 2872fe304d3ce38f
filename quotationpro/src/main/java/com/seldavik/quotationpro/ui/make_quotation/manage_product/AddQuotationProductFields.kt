/*
 * Holds the values of one quotation product form and checks them before the product is updated.
 * isValidForUpdate walks the fields in a fixed order and returns a message from the nested error
 * holder, where the "None" text means every check passed.
 */
package com.seldavik.quotationpro.ui.make_quotation.manage_product

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel
import com.seldavik.quotationpro.utils.AppUtils

/**
 * Every field is nullable and mutable, and all but discountPercentage hold raw text as entered.
 */
data class AddQuotationProductFields(
    var categoryName: String? = null,
    var name: String? = null,
    var quantity: String? = null,
    var unitCost: String? = null,
    var taxPercentage: String? = null,
    var description: String? = null,
    var hsnCode: String? = null,
    var discountType: String? = null,
    var discountPercentage: Float? = null,
) {
    /**
     * Most messages are fixed English text, but invalidDiscount reads a string resource through
     * App.instance, so the application instance must exist first.
     */
    class AddQuotationProductError {
        companion object {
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

            fun invalidDiscount(): String {
                return App.instance.getString(R.string.discount_percentage_error)
            }

            fun none(): String {
                return "None"
            }
        }
    }

    /**
     * Only name and unitCost appear in the output.
     */
    override fun toString(): String {
        return "AddQuotationProductFormState(email=$name, unitCost=$unitCost)"
    }

    /**
     * Checks run in order and the first failing check's message is returned; the "None" text means
     * every check passed.
     */
    fun isValidForUpdate(): String {
        // A category is required only while product categories are shown.
        return if (categoryName.isNullOrEmpty() && AppUtils.shouldShowProductCategory()) {
            AddQuotationProductError.emptyCategoryName()
        } else if (name.isNullOrEmpty()) {
            AddQuotationProductError.emptyName()
        } else if (quantity.isNullOrEmpty() || (quantity?.toDoubleOrNull()?:0.0) <= 0) {
            AddQuotationProductError.emptyQuantity()
        } else if (unitCost.isNullOrEmpty()) {
            AddQuotationProductError.emptyUnitCost()
        } else if (discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type && ((discountPercentage ?: 0f) >= 100)) {
            AddQuotationProductError.invalidDiscount()
        } else {
            AddQuotationProductError.none()
        }
    }
}
