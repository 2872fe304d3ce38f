/*
 * Holds the invoice settings. HSN code display has no members. UPI details default to Yes and
 * convert labels to and from the byte parameter as a decimal string, such as "1" for Yes.
 */
package com.seldavik.quotationpro.ui.settings

// region InvoiceDocument Settings Objects
object InvoiceDocumentSettings {
    object DisplayHSNCode

    object DisplayUPIDetails {
        fun defaultDisplay() = BinarySetting.YES.displayValue
        fun convertDisplayToParam(displayValue: String?): String {
            return BinarySetting.fromDisplay(displayValue).toString()
        }

        fun convertParamToDisplay(paramValue: String?): String {
            return BinarySetting.toDisplay(paramValue?.toByte())
        }
    }
}
// endregion
