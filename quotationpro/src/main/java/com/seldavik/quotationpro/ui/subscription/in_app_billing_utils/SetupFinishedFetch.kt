/*
 * Forwards to fetchActivePurchases with no extra work.
 */
package com.seldavik.quotationpro.ui.subscription.in_app_billing_utils

internal suspend fun BillingHelper.fetchActivePurchasesAfterSetup() {
     fetchActivePurchases()
 }
