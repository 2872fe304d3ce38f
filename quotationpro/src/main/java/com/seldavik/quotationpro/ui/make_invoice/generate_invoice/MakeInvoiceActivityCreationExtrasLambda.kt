/*
 * Supplies view-model creation extras, using the producer's result when it gives one, and the
 * activity's defaults when the producer or its result is null.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class MakeInvoiceActivityCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
