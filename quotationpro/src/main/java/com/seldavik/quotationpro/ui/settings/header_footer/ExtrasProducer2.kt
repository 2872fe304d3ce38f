/*
 * Supplies CreationExtras as a no-argument function. It uses the wrapped producer's result when
 * present and non-null, and otherwise falls back to the activity's default extras.
 */
package com.seldavik.quotationpro.ui.settings.header_footer

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ExtrasProducer2(private val extrasProducer: (() -> CreationExtras?)?,
                      private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
