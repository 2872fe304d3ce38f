/*
 * Supplies ViewModel creation extras for an activity, letting an optional producer override the
 * activity's defaults.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The defaults apply when the producer is absent and also when it returns null.
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
