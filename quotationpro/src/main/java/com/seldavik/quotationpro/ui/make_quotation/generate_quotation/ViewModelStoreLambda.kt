/*
 * Exposes an activity's ViewModelStore as a no-argument function for ViewModel lookup.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val activity: ComponentActivity): Function0<ViewModelStore> {

    override fun invoke() = activity.viewModelStore
}
