/*
 * Reads the activity's viewModelStore on each invoke, not once when the producer is built.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's ViewModel store.
class ViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
