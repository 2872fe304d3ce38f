/*
 * Declares the Retrofit terms endpoints: a sync read plus form-encoded create, update and remove.
 * Each write sends its values as named fields rather than as a map.
 */
package com.seldavik.quotationpro.data.remote.terms_condition

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms
import com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm
import com.seldavik.quotationpro.data.model.remote.terms.SyncTermsResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TermsService {

    companion object {
        const val TERMS = "terms"
    }

    /**
     * For example, syncTerms(0) requests terms/sync?lastTimestamp=0.
     */
    @GET("$TERMS/sync")
    suspend fun syncTerms(@Query("lastTimestamp") lastTimestamp: Long): BaseResponse<SyncTermsResponse>

    @FormUrlEncoded
    @POST("$TERMS/create")
    suspend fun addTerm(
        @Field("text") text: String,
        @Field("type") type: String
    ): BaseResponse<AddUpdateTerms>

    /**
     * Update sends the id together with text and type, all as form fields; removal sends the id
     * alone.
     */
    @FormUrlEncoded
    @POST("$TERMS/update")
    suspend fun updateTerm(
        @Field("id") termId: Int,
        @Field("text") text: String,
        @Field("type") type: String
    ): BaseResponse<AddUpdateTerms>

    @FormUrlEncoded
    @POST("$TERMS/remove")
    suspend fun removeTerm(@Field("id") termId: Int): BaseResponse<RemoveTerm>
}
