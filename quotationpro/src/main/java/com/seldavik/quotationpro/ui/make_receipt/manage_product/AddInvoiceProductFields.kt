/*
 * Holds the raw text a user enters for an invoice product and checks it before an update.
 * isValidForUpdate tests the fields in a fixed order and returns the first failing message from
 * the nested AddInvoiceProductError. When every check passes, it returns the text "None".
 */
package com.seldavik.quotationpro.ui.make_receipt.manage_product

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptViewModel
import com.seldavik.quotationpro.utils.AppUtils

data class AddInvoiceProductFields(
    var categoryName: String? = null,
    var name: String? = null,
    var quantity: String? = null,
    var unitCost: String? = null,
    var taxPercentage: String? = null,
    var description: String? = null,
    var hsnCode:String?=null,
    var discountType: String? = null,
    var discountPercentage: Float? = null
) {
    override fun toString(): String {
        return "AddInvoiceProductFormState(email=$name, unitCost=$unitCost)"
    }

    fun isValidForUpdate() : String {
        // Category is required only when AppUtils.shouldShowProductCategory() is true, and it is
        // checked before every other field.
        if(categoryName.isNullOrEmpty() && AppUtils.shouldShowProductCategory()){
            return AddInvoiceProductError.emptyCategoryName()
        }
        if(name.isNullOrEmpty()){
            return AddInvoiceProductError.emptyName()
        }else if(quantity.isNullOrEmpty() || quantity?.toDoubleOrNull() ?: 0.0 <= 0.0){
            return AddInvoiceProductError.emptyQuantity()
        }else if(unitCost.isNullOrEmpty()){
            return AddInvoiceProductError.emptyUnitCost()
        }
        if(discountType == MakeReceiptViewModel.SelectedDiscountType.PERCENTAGE.type){
            // This check applies only in percentage mode, and a null discount counts as 0. For
            // example, 100f is rejected while 99.5f passes.
            if((discountPercentage ?: 0f) >= 100f)
            return AddInvoiceProductError.invalidDiscount()
        }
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
            /**
             * Unlike the fixed messages above, this text is read from a string resource through
             * App.instance.
             */
            fun invalidDiscount(): String {
                return App.instance.getString(R.string.discount_percentage_error)
            }
        }
    }

}
