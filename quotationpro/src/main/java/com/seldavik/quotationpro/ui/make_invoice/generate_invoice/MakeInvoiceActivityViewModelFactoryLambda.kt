/*
 * Returns the activity's default view-model factory on each call, for code that expects a
 * factory-producing function.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class MakeInvoiceActivityViewModelFactoryLambda(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
