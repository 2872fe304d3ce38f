/*
 * Returns the activity's view-model store, read each time invoke runs, for use wherever a store
 * producer is expected.
 */
package com.seldavik.quotationpro.ui.receipt_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ReceiptDetailActivitySecondViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
