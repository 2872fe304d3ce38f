/*
 * Holds the add-product form values for an invoice and checks them in a fixed order, returning the
 * first failing message or the "None" sentinel when all pass. Callers compare the returned string
 * rather than catching exceptions, and only the discount message is loaded from app resources.
 */
package com.seldavik.quotationpro.ui.make_invoice.manage_product

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel
import com.seldavik.quotationpro.utils.AppUtils

data class AddInvoiceProductFields(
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


    /**
     * Only the first failure is reported; category is required only while
     * AppUtils.shouldShowProductCategory() is true.
     */
    fun isValidForUpdate(): String {
        return if (categoryName.isNullOrEmpty() && AppUtils.shouldShowProductCategory()) {
            AddInvoiceProductError.emptyCategoryName()
        } else if (name.isNullOrEmpty()) {
            AddInvoiceProductError.emptyName()
        } else if (quantity.isNullOrEmpty() || quantity?.toDoubleOrNull() ?: 0.00 <= 0.00) {
            AddInvoiceProductError.emptyQuantity()
        } else if (unitCost.isNullOrEmpty()) {
            AddInvoiceProductError.emptyUnitCost()
        } else if (discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type && (discountPercentage
                ?: 0F) >= 100
        ) {
            // A null percentage counts as 0 and passes, and non-percentage discount types skip
            // this check.
            AddInvoiceProductError.invalidDiscount()
        } else {
            AddInvoiceProductError.none()
        }
    }

    override fun toString(): String {
        return "AddInvoiceProductFormState(email=$name, unitCost=$unitCost)"
    }

    class AddInvoiceProductError {
        companion object {
            /**
             * This is the success value returned by isValidForUpdate.
             */
            fun none(): String = "None"
            fun emptyCategoryName(): String = "Choose category"
            fun emptyName(): String = "Choose product"
            fun emptyQuantity(): String = "You can't add product without quantity"
            fun emptyUnitCost(): String = "You can't add product without an unit cost"
            fun invalidDiscount(): String = App.instance.getString(R.string.discount_percentage_error)
        }
    }

}
