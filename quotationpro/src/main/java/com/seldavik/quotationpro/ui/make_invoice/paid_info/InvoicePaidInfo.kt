/*
 * One payment entry on an invoice; it is Serializable so lists of it can travel in Intent extras.
 */
package com.seldavik.quotationpro.ui.make_invoice.paid_info

import java.io.Serializable

data class InvoicePaidInfo(val amount: Double?, val note: String?, val date: String?): Serializable
