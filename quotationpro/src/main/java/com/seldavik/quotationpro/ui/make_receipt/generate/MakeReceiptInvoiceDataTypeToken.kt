/*
 * Captures the generic type of a list of string-to-string maps for Gson.
 */
package com.seldavik.quotationpro.ui.make_receipt.generate

import com.google.gson.reflect.TypeToken

class MakeReceiptInvoiceDataTypeToken : TypeToken<List<Map<String, String>>>() {
}
