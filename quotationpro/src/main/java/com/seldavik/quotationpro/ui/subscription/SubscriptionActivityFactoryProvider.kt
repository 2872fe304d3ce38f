/*
 * Returns the given activity's default ViewModel factory, read from the activity each time invoke
 * runs rather than once at construction.
 */
package com.seldavik.quotationpro.ui.subscription

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default [ViewModelProvider.Factory].
 */
internal class SubscriptionActivityFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
