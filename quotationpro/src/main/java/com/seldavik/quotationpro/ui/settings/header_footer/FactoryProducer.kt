/*
 * Wraps an activity as a no-argument function that returns its default ViewModelProvider.Factory.
 * The factory is read again at each call.
 */
package com.seldavik.quotationpro.ui.settings.header_footer

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FactoryProducer(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory{

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
