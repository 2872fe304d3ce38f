/*
 * Supplies the activity's default ViewModel factory, reading it from the activity each time it is
 * invoked rather than once at construction.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
