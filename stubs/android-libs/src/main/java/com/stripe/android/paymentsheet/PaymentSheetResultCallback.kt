// Stand-in for the Stripe Android SDK (com.stripe:paymentsheet, whose Compose dependencies are not served here),
// a billing service. No payment is ever taken: every payment sheet ends cancelled.
package com.stripe.android.paymentsheet

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}
