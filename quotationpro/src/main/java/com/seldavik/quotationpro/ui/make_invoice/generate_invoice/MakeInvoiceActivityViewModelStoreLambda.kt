/*
 * Returns the activity's view-model store on each call, for code that expects a store-producing
 * function.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class MakeInvoiceActivityViewModelStoreLambda(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
