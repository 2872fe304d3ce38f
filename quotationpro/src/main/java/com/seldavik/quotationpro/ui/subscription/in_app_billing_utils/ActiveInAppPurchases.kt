/*
 * Hands each already-owned in-app purchase to handlePurchase in list order, logging the first
 * product of each.
 */
package com.seldavik.quotationpro.ui.subscription.in_app_billing_utils

import com.android.billingclient.api.Purchase

internal suspend fun BillingHelper.processActiveInAppPurchases(activePurchases:List<Purchase>){
    for (purchase in activePurchases) {
        Log("IN-APP item already buy founded item:" + purchase.products.first())
        handlePurchase(purchase)
    }
}
