/*
 * Wraps one customer under the "customer" key, using the customer sync's nested data type.
 */
package com.seldavik.quotationpro.data.model.remote.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddUpdateCustomer (
    @Expose @SerializedName("customer") val customer: CustomerSync.CustomerData?,
)
