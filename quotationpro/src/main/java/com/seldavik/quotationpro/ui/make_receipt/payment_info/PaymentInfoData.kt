/*
 * Holds a receipt's payment details, all optional; it is Serializable so it can travel as an
 * Intent extra.
 */
package com.seldavik.quotationpro.ui.make_receipt.payment_info

import java.io.Serializable

data class PaymentInfoData(
    val paymentMode: String? = null,
    val paymentReferenceNumber: String? = null,
    val totalPaidAmount: Double? = null,
    val paymentFor: String? = null
): Serializable
