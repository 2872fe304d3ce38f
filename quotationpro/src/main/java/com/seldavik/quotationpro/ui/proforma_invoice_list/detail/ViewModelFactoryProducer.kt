/*
 * Reads the activity's defaultViewModelProviderFactory on each invoke rather than once at
 * construction.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default ViewModel factory.
class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
