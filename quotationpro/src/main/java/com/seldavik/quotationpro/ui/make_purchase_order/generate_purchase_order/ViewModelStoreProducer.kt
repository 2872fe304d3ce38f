package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    (() -> ViewModelStore) {
    /**
     * ViewModels share the activity's store and survive its configuration changes.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
