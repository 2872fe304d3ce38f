/*
 * Returns the activity's ViewModelStore when invoked, so view models live in the activity's own
 * store.
 */
package com.seldavik.quotationpro.ui.make_receipt.generate

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class MakeReceiptViewModelStoreProducer2(val activity: ComponentActivity): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
