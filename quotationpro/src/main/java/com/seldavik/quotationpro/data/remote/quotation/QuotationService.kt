/*
 * Declares the Retrofit calls for quotations: create, update and status changes from form-field
 * maps, removal by id, detail lookup, a timestamp-based sync list, PDF generation and a raw PDF
 * download. Retrofit turns Long ids into text, so id 42 is sent as id=42 in the form body for
 * removal. For detail and PDF generation it is sent as ?id=42 in the query.
 */
package com.seldavik.quotationpro.data.remote.quotation

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.quotation.CreateQuotation
import com.seldavik.quotationpro.data.model.remote.quotation.GenerateQuotationPdf
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationSync
import com.seldavik.quotationpro.data.model.remote.quotation.RemoveQuotation
import com.seldavik.quotationpro.data.model.remote.quotation.UpdateQuotationStatus
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface QuotationService {

    companion object {
        const val QUOTATION = "quotation"
    }

    @FormUrlEncoded
    @POST("$QUOTATION/create")
    suspend fun createQuotation(@FieldMap options: Map<String, String>): BaseResponse<CreateQuotation>

    @FormUrlEncoded
    @POST("$QUOTATION/update")
    suspend fun updateQuotation(@FieldMap options: Map<String, String>): BaseResponse<CreateQuotation>

    @FormUrlEncoded
    @POST("$QUOTATION/remove")
    suspend fun deleteQuotation(@Field("id") quotationId: Long): BaseResponse<RemoveQuotation>

    @GET("$QUOTATION/detail")
    suspend fun getQuotationDetail(@Query("id") quotationId: Long): BaseResponse<QuotationDetail>

    /**
     * The value is sent as given, for example ?lastTimestamp=0 for 0L, and no filtering happens on
     * this side.
     */
    @GET("$QUOTATION/sync")
    suspend fun getQuotationList(@Query("lastTimestamp") lastTimestamp: Long): BaseResponse<QuotationSync>

    @GET("$QUOTATION/generate-pdf")
    suspend fun generateQuotationPdf(@Query("id") quotationId: Long): BaseResponse<GenerateQuotationPdf>

    /**
     * Streaming leaves the body unbuffered, so the caller must read and close the returned
     * ResponseBody. An absolute Url string replaces the base URL.
     */
    @Streaming
    @GET
    suspend fun downloadPdf(
        @Url pdfUrl: String
    ): ResponseBody

    @FormUrlEncoded
    @POST("$QUOTATION/update-status")
    suspend fun updateStatus(@FieldMap options: Map<String, String>): BaseResponse<UpdateQuotationStatus>

}
