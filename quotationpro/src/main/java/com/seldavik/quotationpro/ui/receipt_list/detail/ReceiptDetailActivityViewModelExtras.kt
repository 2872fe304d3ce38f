/*
 * Yields creation extras from the optional producer, falling back to the activity's defaults when
 * the producer is absent or returns null.
 */
package com.seldavik.quotationpro.ui.receipt_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ReceiptDetailActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
