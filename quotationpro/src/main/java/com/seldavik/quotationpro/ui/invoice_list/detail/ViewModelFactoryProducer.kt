/*
 * Supplies the activity's default view model factory, read each time it is invoked rather than at
 * construction.
 */
package com.seldavik.quotationpro.ui.invoice_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
