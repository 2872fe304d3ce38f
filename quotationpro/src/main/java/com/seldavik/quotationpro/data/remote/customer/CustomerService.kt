/*
 * Declares the Retrofit customer endpoints under the "customer" path: one sync read and three
 * form-encoded writes. Each is a suspend call that returns the server's BaseResponse envelope.
 */
package com.seldavik.quotationpro.data.remote.customer

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer
import com.seldavik.quotationpro.data.model.remote.customer.CustomerSync
import com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CustomerService {

    companion object {
        const val CUSTOMER = "customer"
    }

    /**
     * For example, getCustomerList(0) requests customer/sync?lastTimestamp=0 relative to the base
     * URL.
     */
    @GET("$CUSTOMER/sync")
    suspend fun getCustomerList(@Query("lastTimestamp") lastTimestamp: Long): BaseResponse<CustomerSync>

    /**
     * Each map entry becomes one form field; Retrofit rejects null keys or values, so callers pass
     * only present entries.
     */
    @FormUrlEncoded
    @POST("$CUSTOMER/create")
    suspend fun addCustomer(@FieldMap options: Map<String, String>): BaseResponse<AddUpdateCustomer>

    @FormUrlEncoded
    @POST("$CUSTOMER/update")
    suspend fun updateCustomer(@FieldMap options: Map<String, String>): BaseResponse<AddUpdateCustomer>

    @FormUrlEncoded
    @POST("$CUSTOMER/remove")
    suspend fun removeCustomer(@Field("id") customerId: Long): BaseResponse<RemoveCustomer>
}
