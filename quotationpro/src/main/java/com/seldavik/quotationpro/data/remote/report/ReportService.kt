/*
 * Declares a Retrofit endpoint that downloads a statement as a raw response body, with
 * caller-supplied query parameters.
 */
package com.seldavik.quotationpro.data.remote.report

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ReportService {

    companion object {
        const val REPORT = "report"
    }

    /**
     * The path is resolved against the Retrofit base URL, and each map entry becomes a query
     * parameter.
     */
    @GET("$REPORT/download-statement")
    suspend fun exportReport(@QueryMap options: Map<String, @JvmSuppressWildcards Any?>): Response<ResponseBody>
}
