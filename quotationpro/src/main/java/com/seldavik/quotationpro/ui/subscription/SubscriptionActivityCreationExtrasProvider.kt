package com.seldavik.quotationpro.ui.subscription

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the produced [CreationExtras], falling back to the activity's defaults.
 */
internal class SubscriptionActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Only a null producer falls back to the activity's default creation extras. A supplied
        // producer's result is always used.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
