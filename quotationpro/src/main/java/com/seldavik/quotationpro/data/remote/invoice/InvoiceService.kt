/*
 * Declares the Retrofit endpoints under the "invoice" path: create, update, remove, detail, sync,
 * PDF generation, PDF download and status change. Each is a suspend call that throws on a non-2xx
 * HTTP status instead of returning.
 */
package com.seldavik.quotationpro.data.remote.invoice

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.CreateInvoice
import com.seldavik.quotationpro.data.model.remote.invoice.GenerateInvoicePdf
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceSync
import com.seldavik.quotationpro.data.model.remote.invoice.RemoveInvoice
import com.seldavik.quotationpro.data.model.remote.invoice.UpdateInvoiceStatus
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface InvoiceService {

    companion object {
        const val INVOICE = "invoice"
    }

    @FormUrlEncoded
    @POST("$INVOICE/create")
    suspend fun createInvoice(@FieldMap options: Map<String, String>): BaseResponse<CreateInvoice>

    @FormUrlEncoded
    @POST("$INVOICE/update")
    suspend fun updateInvoice(@FieldMap options: Map<String, String>): BaseResponse<CreateInvoice>

    @FormUrlEncoded
    @POST("$INVOICE/remove")
    suspend fun deleteInvoice(@Field("id") invoiceId: Long): BaseResponse<RemoveInvoice>

    /**
     * For example, getInvoiceDetail(42) requests invoice/detail?id=42 relative to the base URL.
     */
    @GET("$INVOICE/detail")
    suspend fun getInvoiceDetail(@Query("id") invoiceId: Long): BaseResponse<InvoiceDetail>

    @GET("$INVOICE/sync")
    suspend fun getInvoiceList(@Query("lastTimestamp") lastTimestamp: Long): BaseResponse<InvoiceSync>

    @GET("$INVOICE/generate-pdf")
    suspend fun generateInvoicePdf(@Query("id") invoiceId: Long): BaseResponse<GenerateInvoicePdf>

    @Streaming
    @GET
    suspend fun downloadPdf(
        @Url pdfUrl: String
    ): ResponseBody

    /**
     * Like create and update, the status change sends whatever fields the caller puts in the map
     * as form fields.
     */
    @FormUrlEncoded
    @POST("$INVOICE/update-status")
    suspend fun updateInvoiceStatus(@FieldMap options: Map<String, String>): BaseResponse<UpdateInvoiceStatus>
}
