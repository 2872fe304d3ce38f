/*
 * A serializable record of one payment's amount, note and date.
 */
package com.seldavik.quotationpro.ui.make_receipt.payment_info

import java.io.Serializable

data class InvoicePaidInfo(
    val amount: Double?,
    val note: String?,
    val date: String?
): Serializable
