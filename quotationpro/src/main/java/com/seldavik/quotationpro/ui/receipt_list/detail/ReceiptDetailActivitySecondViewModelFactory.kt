/*
 * Returns the activity's default view-model factory, reading it on each invoke instead of
 * capturing it when constructed.
 */
package com.seldavik.quotationpro.ui.receipt_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ReceiptDetailActivitySecondViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
