/*
 * Declares the Retrofit endpoints under the "delivery-note" path: create, update, remove, detail,
 * sync, PDF generation, PDF download and status change. Request and response types come from the
 * delivery_note model package. Writes are form-encoded, and reads pass the id or the timestamp as
 * a query parameter.
 */
package com.seldavik.quotationpro.data.remote.delivery_note

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.CreateInvoice
import com.seldavik.quotationpro.data.model.remote.delivery_note.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceSync
import com.seldavik.quotationpro.data.model.remote.delivery_note.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.delivery_note.UpdateInvoiceStatus
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DeliveryNoteService {

    companion object {
        const val DELIVERY_NOTE = "delivery-note"
    }

    @FormUrlEncoded
    @POST("$DELIVERY_NOTE/create")
    suspend fun createInvoice(@FieldMap options: Map<String, String>): BaseResponse<CreateInvoice>

    /**
     * Update answers with the same CreateInvoice envelope that create uses.
     */
    @FormUrlEncoded
    @POST("$DELIVERY_NOTE/update")
    suspend fun updateInvoice(@FieldMap options: Map<String, String>): BaseResponse<CreateInvoice>

    @FormUrlEncoded
    @POST("$DELIVERY_NOTE/remove")
    suspend fun deleteInvoice(@Field("id") invoiceId: Long): BaseResponse<RemoveInvoice>

    @GET("$DELIVERY_NOTE/detail")
    suspend fun getInvoiceDetail(@Query("id") invoiceId: Long): BaseResponse<InvoiceDetail>

    @GET("$DELIVERY_NOTE/sync")
    suspend fun getInvoiceList(@Query("lastTimestamp") lastTimestamp: Long): BaseResponse<InvoiceSync>

    @GET("$DELIVERY_NOTE/generate-pdf")
    suspend fun generateInvoicePdf(@Query("id") invoiceId: Long): BaseResponse<GenerateInvoicePdf>

    @Streaming
    @GET
    suspend fun downloadPdf(
        @Url pdfUrl: String
    ): ResponseBody

    @FormUrlEncoded
    @POST("$DELIVERY_NOTE/update-status")
    suspend fun updateInvoiceStatus(@FieldMap options: Map<String, String>): BaseResponse<UpdateInvoiceStatus>
}
