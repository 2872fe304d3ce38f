/*
 * Holds the raw inputs of a proforma invoice product form and checks them before an update.
 * isValidForUpdate tests the fields in a fixed order and returns the first failing message from
 * the nested error companion. When every check passes it returns the none() string, so callers
 * compare the result with that value.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel
import com.seldavik.quotationpro.utils.AppUtils

data class AddProformaInvoiceProductFields(
    var categoryName: String? = null,
    var name: String? = null,
    var quantity: String? = null,
    var unitCost: String? = null,
    var taxPercentage: String? = null,
    var description: String? = null,
    var hsnCode: String? = null,
    var discountType: String? = null,
    var discountPercentage: Float? = null
) {
    // Returns the first validation error message, or "None" when the fields are valid
    fun isValidForUpdate(): String {
        // A category is required only when AppUtils.shouldShowProductCategory() returns true.
        return if (categoryName.isNullOrEmpty() && AppUtils.shouldShowProductCategory()) {
            AddProformaInvoiceProductError.emptyCategoryName()
        } else if (name.isNullOrEmpty()) {
            AddProformaInvoiceProductError.emptyName()
        } else if (quantity.isNullOrEmpty() || (quantity?.toDoubleOrNull() ?: 0.0) <= 0.0) {
            AddProformaInvoiceProductError.emptyQuantity()
        } else if (unitCost.isNullOrEmpty()) {
            AddProformaInvoiceProductError.emptyUnitCost()
        } else if (discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
            && (discountPercentage?:0f)>=100f
        ){
            // Reached only for percentage discounts of 100 or more, for example 100f. A null
            // percentage counts as 0 and passes.
            AddProformaInvoiceProductError.invalidDiscount()
        }
        else {
            AddProformaInvoiceProductError.none()
        }
    }

    class AddProformaInvoiceProductError {
        companion object {
            fun none() = "None"
            fun emptyCategoryName() = "Choose category"
            fun emptyName() = "Choose product"
            fun emptyQuantity() = "You can't add product without quantity"
            fun emptyUnitCost() = "You can't add product without an unit cost"
            /**
             * Unlike the fixed literals, this message is read from resources through App.instance.
             */
            fun invalidDiscount() = App.instance.getString(R.string.discount_percentage_error)
        }
    }

    /**
     * Only name and unitCost appear in the output.
     */
    override fun toString(): String  {
        return "AddProformaInvoiceProductFormState(" +
                "email=${name}, " +
                "unitCost=${unitCost})"
    }
}
