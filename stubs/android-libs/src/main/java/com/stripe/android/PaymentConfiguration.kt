// Stand-in for the Stripe Android SDK (com.stripe:paymentsheet, whose Compose dependencies are not served here),
// a billing service. No payment is ever taken: every payment sheet ends cancelled.
package com.stripe.android

import android.content.Context

class PaymentConfiguration private constructor(val publishableKey: String) {

    companion object {
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            instance = PaymentConfiguration(publishableKey)
        }

        /** The configuration set by [init], or null before it. */
        internal fun current(): PaymentConfiguration? = instance
    }
}
