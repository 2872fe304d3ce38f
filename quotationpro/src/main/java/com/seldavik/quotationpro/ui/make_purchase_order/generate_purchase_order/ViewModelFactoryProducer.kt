package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    (() -> ViewModelProvider.Factory) {
    /**
     * The activity's default factory is fetched each time the producer is invoked.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
