/*
 * Callbacks that report whether billing client setup succeeded or failed.
 */
package com.seldavik.quotationpro.ui.subscription.in_app_billing_utils

interface BillingClientListener {
    fun onClientReady()
    fun onClientInitError()
}
