/*
 * Converts the purchase order UPI details setting between its Yes/No label and its parameter
 * string. Unlike the invoice settings, it defaults to No.
 */
package com.seldavik.quotationpro.ui.settings

// region PurchaseOrder Document Settings Objects
object PurchaseOrderDocumentSettings {
    object DisplayUPIDetails {
        fun defaultDisplay() = BinarySetting.NO.displayValue
        fun convertDisplayToParam(displayValue: String?): String {
            return BinarySetting.fromDisplay(displayValue).toString()
        }

        fun convertParamToDisplay(paramValue: String?): String {
            return BinarySetting.toDisplay(paramValue?.toByte())
        }
    }

}
// endregion
