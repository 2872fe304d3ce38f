// Stand-in for the Stripe Android SDK (com.stripe:paymentsheet, whose Compose dependencies are not served here),
// a billing service. No payment is ever taken: every payment sheet ends cancelled.
package com.stripe.android.paymentsheet

sealed class PaymentSheetResult {

    object Completed : PaymentSheetResult()

    object Canceled : PaymentSheetResult()

    class Failed(val error: Throwable) : PaymentSheetResult()
}
