/*
 * Wraps an activity's default ViewModel factory as a no-argument function, so it can be passed
 * wherever a factory producer lambda is expected.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryLambda(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {

    override fun invoke() = activity.defaultViewModelProviderFactory
}
