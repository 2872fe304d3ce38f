/*
 * Declares the Retrofit calls for receipts, path for path like the quotation calls but under a
 * receipt prefix: form-map create, update and status update, removal by id, detail, sync since a
 * timestamp, PDF generation and a raw PDF download. The id parameters are named invoiceId but go
 * out as the id field or query parameter.
 */
package com.seldavik.quotationpro.data.remote.receipt

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.receipt.CreateReceipt
import com.seldavik.quotationpro.data.model.remote.receipt.GenerateReceiptPdf
import com.seldavik.quotationpro.data.model.remote.receipt.ReceiptDetail
import com.seldavik.quotationpro.data.model.remote.receipt.ReceiptSync
import com.seldavik.quotationpro.data.model.remote.receipt.RemoveReceipt
import com.seldavik.quotationpro.data.model.remote.receipt.UpdateReceiptStatus
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ReceiptService {

    companion object {
        const val RECEIPT = "receipt"
    }

    @FormUrlEncoded
    @POST("$RECEIPT/create")
    suspend fun createReceipt(@FieldMap options: Map<String, String>): BaseResponse<CreateReceipt>

    @FormUrlEncoded
    @POST("$RECEIPT/update")
    suspend fun updateReceipt(@FieldMap options: Map<String, String>): BaseResponse<CreateReceipt>

    /**
     * The id is sent as a form field, so 7L becomes id=7 in the body. Detail and PDF generation
     * send the same value as a query parameter instead.
     */
    @FormUrlEncoded
    @POST("$RECEIPT/remove")
    suspend fun deleteReceipt(@Field("id") invoiceId: Long): BaseResponse<RemoveReceipt>

    @GET("$RECEIPT/detail")
    suspend fun getReceiptDetail(@Query("id") invoiceId: Long): BaseResponse<ReceiptDetail>

    @GET("$RECEIPT/sync")
    suspend fun getReceiptList(@Query("lastTimestamp") lastTimestamp: Long): BaseResponse<ReceiptSync>

    @GET("$RECEIPT/generate-pdf")
    suspend fun generateReceiptPdf(@Query("id") invoiceId: Long): BaseResponse<GenerateReceiptPdf>

    /**
     * Returns the raw body with no BaseResponse wrapper. Because of Streaming, the caller must
     * read and close it, and an absolute Url string overrides the base URL.
     */
    @Streaming
    @GET
    suspend fun downloadPdf(
        @Url pdfUrl: String
    ): ResponseBody

    @FormUrlEncoded
    @POST("$RECEIPT/update-status")
    suspend fun updateReceiptStatus(@FieldMap options: Map<String, String>): BaseResponse<UpdateReceiptStatus>

}
