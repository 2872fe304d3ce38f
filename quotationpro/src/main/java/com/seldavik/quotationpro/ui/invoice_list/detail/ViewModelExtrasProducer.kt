/*
 * Supplies view model creation extras. It prefers the optional producer's result and falls back to
 * the activity's default extras when no producer was given.
 */
package com.seldavik.quotationpro.ui.invoice_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
