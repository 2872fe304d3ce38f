/*
 * Keeps the local customer tables in step with the remote customer service and hands each result
 * to callers as a flow of Resource values. Every public method makes its network call on the IO
 * dispatcher and writes the returned data into the DAOs only when the response reports success. A
 * failed response is thrown as an ApiErrorException, which the catch step converts through
 * handleException. The list method stores a sync timestamp in CacheManager so that each fetch asks
 * only for changes since the last one, and it filters its output by whether the signed-in user may
 * see other users' customers.
 */
package com.seldavik.quotationpro.data.repository.customer

import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.local.dao.invoice.InvoiceDao
import com.seldavik.quotationpro.data.local.dao.quotation.QuotationDao
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer
import com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.customer.CustomerService
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.repository.SavedStateProvider
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CustomerRepositoryImpl @Inject constructor(
    private val customerService: CustomerService,
    private val cacheManager: CacheManager,
    private val customerDao: CustomerDao,
    private val quotationDao: QuotationDao,
    private val invoiceDao: InvoiceDao,
    private val savedStateProvider: SavedStateProvider,
    private val sessionManager: SessionManager
) : CustomerRepository {

    override fun getCustomerListRemote(
        isSyncRunning: Boolean,
        shouldFetchFromRemote: Boolean
    ): Flow<Resource<List<CustomerEntity>>> =
        flow {
            // Loading is skipped while a sync is running, so a background sync shows only the
            // final success or error.
            if (!isSyncRunning) emit(Resource.loading())
            savedStateProvider.updateInstanceState(false)
            // When this is false no request is made, and the flow emits only the filtered local
            // list.
            if (shouldFetchFromRemote) {
                // A missing timestamp reads as 0L, which the add branch treats as a full download.
                val lastSynced = cacheManager.readValue("com.seldavik.quotationpro.PREF_CUSTOMER_SYNC_TIMESTAMP", 0L)
                val apiResponse = customerService.getCustomerList(lastSynced)
                when (apiResponse.success.nullAsFalse()) {
                    true -> {
                        apiResponse.data?.let { sync ->
                            // update add
                            sync.add?.customerList?.let { customerList ->
                                if (lastSynced == 0L) customerDao.nukeTable()
                                // If lastSynced is 0L the table has already been cleared, so the
                                // full list replaces any stale rows. Otherwise the rows are added
                                // to those already stored.
                                customerDao.insertAll(customerList.map { it.toCustomerEntity() })
                            }
                            // update remove
                            sync.remove?.customerIds?.let { idsToDelete ->
                                customerDao.deleteCustomerById(idsToDelete)
                            }
                        }
                        // The timestamp is stored only on success, even when data is null. After a
                        // failed call the old timestamp stays, so the next fetch starts from the
                        // same point.
                        cacheManager.storeValue(
                            "com.seldavik.quotationpro.PREF_CUSTOMER_SYNC_TIMESTAMP",
                            apiResponse.timestamp
                        )
                    }
                    false -> {
                        // Thrown inside the flow so the catch below turns it into an error
                        // Resource.
                        throw ApiErrorException(apiResponse.message, apiResponse.code, apiResponse)
                    }
                }
            }
            emit(Resource.success(getCustomerListByAppSettings()))
        }.catch {
            // On any failure the caller still receives the current local list, carried in the
            // error Resource.
            emit(it.handleException((getCustomerListByAppSettings())))
        }.flowOn(Dispatchers.IO)

    // return other user customer list based on permission
    private suspend fun getCustomerListByAppSettings(): List<CustomerEntity> {
        // Without this permission, only the session user's own customers are returned. If there is
        // no session user id, the list is empty.
        return when (AppUtils.isAuthUserCanAccessFeature("shouldDisplayOtherCustomers")) {
            true -> customerDao.getCustomerList()
            else -> sessionManager.sessionState.value?.data?.userId?.let {
                customerDao.getCustomersAddedByUser(it)
            } ?: run {
                ArrayList()
            }
        }
    }

    override fun addCustomerRemote(options: HashMap<String, String>): Flow<Resource<BaseResponse<AddUpdateCustomer>>> =
        flow {
            emit(Resource.loading())
            val apiResponse = customerService.addCustomer(options)
            when (apiResponse.success.nullAsFalse()) {
                true -> {
                    apiResponse.data?.customer?.let {
                        // insertAndReplace overwrites any row already stored under the same key.
                        customerDao.insertAndReplace(it.toCustomerEntity())
                    }
                }
                false -> throw ApiErrorException(apiResponse.message, apiResponse.code, apiResponse)
            }
            emit(Resource.success(apiResponse))
        }.catch {
            // Unlike the list call, errors here carry null data.
            emit(it.handleException(null))
        }.flowOn(Dispatchers.IO)

    override fun updateCustomerRemote(options: HashMap<String, String>): Flow<Resource<BaseResponse<AddUpdateCustomer>>> =
        flow {
            emit(Resource.loading())
            val apiResponse = customerService.updateCustomer(options)
            when (apiResponse.success.nullAsFalse()) {
                true -> {
                    apiResponse.data?.customer?.let {
                        customerDao.update(it.toCustomerEntity())
                    }
                }
                false -> throw ApiErrorException(apiResponse.message, apiResponse.code, apiResponse)
            }
            emit(Resource.success(apiResponse))
        }.catch {
            emit(it.handleException(null))
        }.flowOn(Dispatchers.IO)

    override fun removeCustomerRemote(customerId: Long): Flow<Resource<BaseResponse<RemoveCustomer>>> =
        flow {
            emit(Resource.loading())
            val apiResponse = customerService.removeCustomer(customerId)
            when (apiResponse.success.nullAsFalse()) {
                true -> {
                    apiResponse.data?.customerId?.let {
                        customerDao.deleteCustomerById(it)
                    }
                }
                false -> throw ApiErrorException(apiResponse.message, apiResponse.code, apiResponse)
            }
            // Quotations and invoices for the removed customer are deleted as well. Because a
            // failure throws earlier, this runs only after a successful response. It is keyed by
            // the id the server returned, not by the customerId argument, so a null id skips every
            // local delete.
            apiResponse.data?.customerId?.let {
                quotationDao.deleteQuotationsByCustomerId(it)
                invoiceDao.deleteInvoicesByCustomerId(it)
            }
            emit(Resource.success(apiResponse))
        }.catch {
            emit(it.handleException(null))
        }.flowOn(Dispatchers.IO)
}
