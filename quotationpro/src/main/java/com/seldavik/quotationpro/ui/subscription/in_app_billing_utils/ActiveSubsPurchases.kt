/*
 * Stores each active subscription's account identifier, logs its identifiers, then passes the
 * purchase to handlePurchase, all in list order.
 */
package com.seldavik.quotationpro.ui.subscription.in_app_billing_utils

import com.android.billingclient.api.Purchase

internal suspend fun BillingHelper.processActiveSubsPurchases(activePurchases:List<Purchase>){
    for (purchase in activePurchases) {
        // The shared field is overwritten on every pass, so afterwards it holds the last
        // purchase's value, or null if that purchase has no account identifiers.
        BillingHelper.obfuscatedAccountId = purchase.accountIdentifiers?.obfuscatedAccountId
        Log("fetchActiveSubsPurchases obfuscatedAccountId: ${purchase.accountIdentifiers?.obfuscatedAccountId}")
        Log("fetchActiveSubsPurchases obfuscatedProfileId: ${purchase.accountIdentifiers?.obfuscatedProfileId}")
        Log("SUBS item already buy founded item:" + purchase.products.first())
        handlePurchase(purchase)
    }
}
