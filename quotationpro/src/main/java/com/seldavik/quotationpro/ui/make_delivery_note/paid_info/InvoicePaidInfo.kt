/*
 * Serializable record of one payment with optional amount, note and date.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.paid_info

import java.io.Serializable

data class InvoicePaidInfo(
    val amount: Double?,
    val note: String?,
    val date: String?
) : Serializable
