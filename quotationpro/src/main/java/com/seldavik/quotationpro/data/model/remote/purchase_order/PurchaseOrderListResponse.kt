package com.seldavik.quotationpro.data.model.remote.purchase_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of purchase orders. Unlike BaseResponse, the page info and the sync version with the
 * record count sit beside the rows.
 */
data class PurchaseOrderListResponse(
    @Expose @SerializedName("success") val success: Boolean?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("code") val code: Int?,
    @Expose @SerializedName("data") val data: List<PurchaseOrderSync.PurchaseOrderData>,
    @Expose @SerializedName("pagination") val pagination: Pagination?,
    @Expose @SerializedName("syncVersion") val syncVersion: Int?,
    @Expose @SerializedName("recordCount") val recordCount: Int?
) {
    data class Pagination(
        @Expose @SerializedName("currentPage") val currentPage: Int?,
        @Expose @SerializedName("totalPages") val totalPages: Int?
    )
}
