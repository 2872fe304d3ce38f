/*
 * Hands back the activity's default ViewModel factory, fetched from the activity at each invoke
 * call instead of being stored up front.
 */
package com.seldavik.quotationpro.ui.subscription

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default [ViewModelProvider.Factory].
 */
internal class SubscriptionActivityOldFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
