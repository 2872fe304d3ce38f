/*
 * Distinguishes adding a customer, updating one, or starting from a document type; the latter two
 * carry an optional customer, and all are Parcelable.
 */
package com.seldavik.quotationpro.ui.customer.manage

import android.os.Parcelable
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import kotlinx.parcelize.Parcelize

// Each mode carries its own generated Parcelable.Creator.
sealed class ManageCustomerMode : Parcelable {
    /**
     * A singleton carrying no data.
     */
    @Parcelize
    object Add : ManageCustomerMode()

    @Parcelize
    data class Update(val customer: CustomerEntity?) : ManageCustomerMode()

    @Parcelize
    data class FromDocument(val documentType: String, val customer: CustomerEntity?) :
        ManageCustomerMode()
}
