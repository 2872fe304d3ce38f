/*
 * Supplies ViewModel creation extras from the given producer, or falls back to the activity's
 * defaults when no producer is passed.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity): Function0<CreationExtras> {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
