/*
 * Supplies view-model creation extras: the producer's result when a producer exists and returns
 * non-null, otherwise the activity's default creation extras.
 */
package com.seldavik.quotationpro.ui.receipt_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ReceiptDetailActivitySecondViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
