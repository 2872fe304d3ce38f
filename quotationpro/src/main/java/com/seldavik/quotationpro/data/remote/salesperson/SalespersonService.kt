/*
 * Declares the Retrofit salesperson endpoints used by SalespersonRepositoryImpl. There is a sync
 * read, form-encoded create and update calls that take a field map, and activate and deactivate
 * calls that send only the id. Every write answers with a salesperson record, which the repository
 * writes to the local table on success.
 */
package com.seldavik.quotationpro.data.remote.salesperson

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.salesperson.ActivateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.DeactivateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.SyncSalesperson
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SalespersonService {

    companion object {
        const val SALESPERSON = "salesperson"
    }

    /**
     * SalespersonRepositoryImpl passes 0 for a full sync, and otherwise the timestamp saved from
     * the previous response.
     */
    @GET("$SALESPERSON/sync")
    suspend fun syncSalesperson(@Query("lastTimestamp") lastTimestamp: Long): BaseResponse<SyncSalesperson>

    @FormUrlEncoded
    @POST("$SALESPERSON/create")
    suspend fun createSalesperson(@FieldMap options: Map<String, String>): BaseResponse<AddUpdateSalesperson>

    @FormUrlEncoded
    @POST("$SALESPERSON/update")
    suspend fun updateSalesperson(@FieldMap options: Map<String, String>): BaseResponse<AddUpdateSalesperson>

    /**
     * Activate and deactivate differ only in path and response type; both post the id as the
     * single form field.
     */
    @FormUrlEncoded
    @POST("$SALESPERSON/activate")
    suspend fun activateSalesperson(@Field("id") salespersonId: Long): BaseResponse<ActivateSalesperson>

    @FormUrlEncoded
    @POST("$SALESPERSON/deactivate")
    suspend fun deactivateSalesperson(@Field("id") salespersonId: Long): BaseResponse<DeactivateSalesperson>
}
