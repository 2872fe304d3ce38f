/*
 * Response body of salesperson activation: the salesperson record, or null when the JSON omits it.
 */
package com.seldavik.quotationpro.data.model.remote.salesperson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActivateSalesperson(
    @Expose @SerializedName("salesperson") val salesperson: SyncSalesperson.SalespersonData?
)
