/*
 * Supplies view-model creation extras when invoked. It uses the given producer's result if one was
 * passed, and otherwise the activity's default extras.
 */
package com.seldavik.quotationpro.ui.make_receipt.generate

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class MakeReceiptCreationExtrasProducer2(val extrasProducer: Function0<CreationExtras>?, val activity: ComponentActivity): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
