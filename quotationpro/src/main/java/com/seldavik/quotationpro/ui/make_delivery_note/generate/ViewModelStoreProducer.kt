/*
 * Lets ViewModel lookup code obtain the activity's store lazily, fetching it from the activity
 * each time it is invoked.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's ViewModelStore
internal class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
