/*
 * Holds one payment, all fields optional; Serializable so it can travel in intents.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info

import java.io.Serializable

data class ProformaInvoicePaidInfo(
    val amount: Double?,
    val note: String?,
    val date: String?
) : Serializable
