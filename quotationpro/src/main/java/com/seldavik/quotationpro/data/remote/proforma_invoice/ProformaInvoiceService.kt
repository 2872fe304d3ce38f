/*
 * Declares the Retrofit endpoints under the "proforma-invoice" path: create, update, remove,
 * detail, sync, PDF generation, PDF download and status change. Writes send form fields, and reads
 * send the id or the last timestamp as a query parameter. Every call except the download returns
 * the BaseResponse envelope.
 */
package com.seldavik.quotationpro.data.remote.proforma_invoice

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.CreateProformaInvoice
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.GenerateProformaInvoicePdf
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceSync
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.RemoveProformaInvoice
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.UpdateProformaInvoiceStatus
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ProformaInvoiceService {

    companion object {
        const val PROFORMA_INVOICE = "proforma-invoice"
    }

    @FormUrlEncoded
    @POST("$PROFORMA_INVOICE/create")
    suspend fun createProformaInvoice(@FieldMap options: Map<String, String>): BaseResponse<CreateProformaInvoice>

    /**
     * Update reuses the CreateProformaInvoice response type of create.
     */
    @FormUrlEncoded
    @POST("$PROFORMA_INVOICE/update")
    suspend fun updateProformaInvoice(@FieldMap options: Map<String, String>): BaseResponse<CreateProformaInvoice>

    /**
     * The id goes in the form body, not in the URL, unlike the detail and PDF calls.
     */
    @FormUrlEncoded
    @POST("$PROFORMA_INVOICE/remove")
    suspend fun deleteProformaInvoice(@Field("id") invoiceId: Long): BaseResponse<RemoveProformaInvoice>

    @GET("$PROFORMA_INVOICE/detail")
    suspend fun getProformaInvoiceDetail(@Query("id") invoiceId: Long): BaseResponse<ProformaInvoiceDetail>

    /**
     * For example, getProformaInvoiceList(0) requests proforma-invoice/sync?lastTimestamp=0.
     */
    @GET("$PROFORMA_INVOICE/sync")
    suspend fun getProformaInvoiceList(@Query("lastTimestamp") lastTimestamp: Long): BaseResponse<ProformaInvoiceSync>

    @GET("$PROFORMA_INVOICE/generate-pdf")
    suspend fun generateProformaInvoicePdf(@Query("id") invoiceId: Long): BaseResponse<GenerateProformaInvoicePdf>

    @Streaming
    @GET
    suspend fun downloadPdf(
        @Url pdfUrl: String
    ): ResponseBody

    @FormUrlEncoded
    @POST("$PROFORMA_INVOICE/update-status")
    suspend fun updateProformaInvoiceStatus(@FieldMap options: Map<String, String>): BaseResponse<UpdateProformaInvoiceStatus>
}
