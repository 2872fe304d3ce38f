/*
 * Declares the Retrofit endpoints under the "purchase-order" path: create, update, remove, detail,
 * sync, PDF generation, PDF download and status change. Writes post form fields, while detail,
 * sync and PDF generation pass their single value as a query parameter.
 */
package com.seldavik.quotationpro.data.remote.purchase_order

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.purchase_order.CreatePurchaseOrder
import com.seldavik.quotationpro.data.model.remote.purchase_order.GeneratePurchaseOrderPdf
import com.seldavik.quotationpro.data.model.remote.purchase_order.PurchaseOrderDetail
import com.seldavik.quotationpro.data.model.remote.purchase_order.PurchaseOrderSync
import com.seldavik.quotationpro.data.model.remote.purchase_order.RemovePurchaseOrder
import com.seldavik.quotationpro.data.model.remote.purchase_order.UpdatePurchaseOrderStatus
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface PurchaseOrderService {

    companion object {
        const val PURCHASE_ORDER = "purchase-order"
    }

    @FormUrlEncoded
    @POST("$PURCHASE_ORDER/create")
    suspend fun createPurchaseOrder(@FieldMap options: Map<String, String>): BaseResponse<CreatePurchaseOrder>

    @FormUrlEncoded
    @POST("$PURCHASE_ORDER/update")
    suspend fun updatePurchaseOrder(@FieldMap options: Map<String, String>): BaseResponse<CreatePurchaseOrder>

    /**
     * For example, deletePurchaseOrder(7) posts id=7 as a form field to purchase-order/remove.
     */
    @FormUrlEncoded
    @POST("$PURCHASE_ORDER/remove")
    suspend fun deletePurchaseOrder(@Field("id") purchaseOrderId: Long): BaseResponse<RemovePurchaseOrder>

    @GET("$PURCHASE_ORDER/detail")
    suspend fun getPurchaseOrderDetail(@Query("id") purchaseOrderId: Long): BaseResponse<PurchaseOrderDetail>

    /**
     * For example, getPurchaseOrderList(0) requests purchase-order/sync?lastTimestamp=0 relative
     * to the base URL.
     */
    @GET("$PURCHASE_ORDER/sync")
    suspend fun getPurchaseOrderList(@Query("lastTimestamp") lastTimestamp: Long): BaseResponse<PurchaseOrderSync>

    @GET("$PURCHASE_ORDER/generate-pdf")
    suspend fun generatePurchaseOrderPdf(@Query("id") purchaseOrderId: Long): BaseResponse<GeneratePurchaseOrderPdf>

    @Streaming
    @GET
    suspend fun downloadPdf(
        @Url pdfUrl: String
    ): ResponseBody

    /**
     * The status change, like create and update, posts every map entry as a form field and throws
     * on a non-2xx status.
     */
    @FormUrlEncoded
    @POST("$PURCHASE_ORDER/update-status")
    suspend fun updatePurchaseOrderStatus(@FieldMap options: Map<String, String>): BaseResponse<UpdatePurchaseOrderStatus>
}
