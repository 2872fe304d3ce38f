/*
 * Gives back the activity's default view-model factory, looked up fresh on every invoke call.
 */
package com.seldavik.quotationpro.ui.receipt_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ReceiptDetailActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
