/*
 * Callbacks through which billing code reports purchases, acknowledgements, consumption and errors
 * to a single listener.
 */
package com.seldavik.quotationpro.ui.subscription.in_app_billing_utils

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

interface BillingEventListener {
    fun onProductsPurchased(purchases: List<Purchase>)

    fun onSubscriptionAcknowledged(purchase: Purchase)
    fun onPurchaseAcknowledged(purchase: Purchase)
    fun onPurchaseConsumed(purchase: Purchase)
    /**
     * billingResult may be omitted, in which case it arrives as null.
     */
    fun onBillingError(error: ErrorType, billingResult: BillingResult? = null)
}
