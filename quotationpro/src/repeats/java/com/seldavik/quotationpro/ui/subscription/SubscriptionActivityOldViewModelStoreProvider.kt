/*
 * Looks up the given activity's ViewModelStore at every call, so nothing is read until a ViewModel
 * is requested.
 */
package com.seldavik.quotationpro.ui.subscription

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore].
 */
internal class SubscriptionActivityOldViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
