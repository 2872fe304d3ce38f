// Stand-in for the Stripe Android SDK (com.stripe:paymentsheet, whose Compose dependencies are not served here),
// a billing service. No payment is ever taken: every payment sheet ends cancelled.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import com.stripe.android.PaymentConfiguration

class PaymentSheet(
    activity: ComponentActivity,
    private val callback: PaymentSheetResultCallback,
) {

    /**
     * Without [PaymentConfiguration.init] the sheet fails, as Stripe's does; otherwise the user leaves it
     * without paying. Either way the callback hears of it on the main thread.
     */
    @JvmOverloads
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        val result = if (PaymentConfiguration.current() == null) {
            PaymentSheetResult.Failed(IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init()."))
        } else {
            PaymentSheetResult.Canceled
        }
        Handler(Looper.getMainLooper()).post { callback.onPaymentSheetResult(result) }
    }

    class Configuration @JvmOverloads constructor(
        val merchantDisplayName: String,
        val allowsDelayedPaymentMethods: Boolean = false,
    )
}
