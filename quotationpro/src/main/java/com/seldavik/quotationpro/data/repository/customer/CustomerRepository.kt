/*
 * Declares the remote operations for customers, each returning a Flow of Resource. Listing yields
 * CustomerEntity values, and the add, update and remove calls yield BaseResponse wrappers. Fields
 * are sent as plain String pairs.
 */
package com.seldavik.quotationpro.data.repository.customer

import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer
import com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow
import java.util.HashMap

interface CustomerRepository {

    /**
     * shouldFetchFromRemote has no default and follows a defaulted parameter, so a caller that
     * skips isSyncRunning must pass shouldFetchFromRemote by name.
     */
    fun getCustomerListRemote(
        isSyncRunning: Boolean = false,
        shouldFetchFromRemote: Boolean
    ): Flow<Resource<List<CustomerEntity>>>

    fun removeCustomerRemote(customerId: Long): Flow<Resource<BaseResponse<RemoveCustomer>>>

    fun addCustomerRemote(options: HashMap<String, String>): Flow<Resource<BaseResponse<AddUpdateCustomer>>>

    /**
     * Uses the same String map form as addCustomerRemote.
     */
    fun updateCustomerRemote(options: HashMap<String, String>): Flow<Resource<BaseResponse<AddUpdateCustomer>>>
}
