/*
 * Returns the activity's default view-model factory, reading it only when invoked rather than when
 * this object is built.
 */
package com.seldavik.quotationpro.ui.make_receipt.generate

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class MakeReceiptDefaultFactoryProducer2(val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
