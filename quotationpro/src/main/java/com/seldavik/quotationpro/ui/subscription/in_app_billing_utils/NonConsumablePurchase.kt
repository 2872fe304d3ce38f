/*
 * Forwards a non-consumable purchase and its billing result, unchanged, to
 * handleNonConsumableProduct and adds no other work.
 */
package com.seldavik.quotationpro.ui.subscription.in_app_billing_utils

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

internal suspend fun BillingHelper.handleNonConsumablePurchase(purchase: Purchase, billingResult: BillingResult) {
         handleNonConsumableProduct(purchase, billingResult)
     }
