package com.seldavik.quotationpro.ui.subscription

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the produced [CreationExtras], falling back to the activity's defaults.
 */
internal class SubscriptionActivityOldCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    /**
     * The producer takes precedence when present. Otherwise the activity's default creation extras
     * are returned.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
