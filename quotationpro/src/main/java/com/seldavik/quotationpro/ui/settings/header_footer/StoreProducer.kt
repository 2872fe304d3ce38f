/*
 * Exposes an activity's ViewModelStore through a no-argument function. The store is read at each
 * call.
 */
package com.seldavik.quotationpro.ui.settings.header_footer

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class StoreProducer(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
