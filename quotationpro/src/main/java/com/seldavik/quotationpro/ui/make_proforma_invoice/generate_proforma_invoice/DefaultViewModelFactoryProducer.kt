/*
 * Supplies, as a plain function, the given activity's ViewModel factory, read again on each call
 * rather than captured once.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
