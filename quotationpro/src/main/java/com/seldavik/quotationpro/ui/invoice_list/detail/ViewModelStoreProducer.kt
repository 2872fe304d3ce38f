/*
 * Returns the activity's view model store each time it is invoked, for view model lookup.
 */
package com.seldavik.quotationpro.ui.invoice_list.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
