/*
 * Backs the delivery-note list screen by building raw SQL over the local invoice and customer
 * tables, limited to rows flagged as delivery notes, and paging through it ten rows at a time.
 * fetchInvoiceList feeds invoiceList and may refresh from the remote source on the first page.
 * searchInvoice feeds the separate searchInvoiceList from the cache only. Both share the page
 * counter, totalPages, isQueryExhausted and the filter fragment with its bind arguments, so
 * callers reset the page before a fresh load and increment it before loading the next slice.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.delivery_note.UpdateInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.delivery_note.DeliveryNoteRepository
import com.seldavik.quotationpro.ui.delivery_note_list.filter.FilterFields
import com.seldavik.quotationpro.utils.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeliveryNoteListViewModel @Inject constructor(
    private val repository: DeliveryNoteRepository,
    private val cacheManager: CacheManager
) : ViewModel() {
    private val TAG = "DeliveryNoteListViewModel"
    var filterFields: FilterFields? = null
    var isLoading = false
    /**
     * Set true when a load returns no rows or fails; only resetPage clears it.
     */
    var isQueryExhausted = false
    /**
     * SQL fragment appended to the base query only when filterArgsList is non-empty; its ?
     * placeholders must match filterArgsList in number and order.
     */
    var filterQueryString: String? = null

    var filterArgsList: ArrayList<Any>? = null

    //invoice
    private val _invoiceList = MutableLiveData<Resource<List<InvoiceWithCustomer>>>()
    val invoiceList: LiveData<Resource<List<InvoiceWithCustomer>>>
        get() = _invoiceList


    //search invoice
    private val _searchInvoiceList = MutableLiveData<Resource<List<InvoiceWithCustomer>>>()
    val searchInvoiceList: LiveData<Resource<List<InvoiceWithCustomer>>>
        get() = _searchInvoiceList
    /**
     * Cancelled on every new search, so only the query for the latest text runs to completion.
     */
    var searchInvoiceJob: Job? = null

    private val _updateInvoiceStatusResult = MutableLiveData<Resource<BaseResponse<UpdateInvoiceStatus>>>()
    val updateInvoiceStatusResult: LiveData<Resource<BaseResponse<UpdateInvoiceStatus>>>
        get() = _updateInvoiceStatusResult

    /**
     * Pagination variables
     */
    private var page = 1

    /**
     * Derived from a row count on page-1 loads only, and put back to 1 by resetPage.
     */
    var totalPages = 1
        private set
    /**
     * Rebuilt on each search with the filter arguments first and the two LIKE patterns last,
     * matching the order of placeholders in the composed query.
     */
    private var searchArgs: ArrayList<Any> = ArrayList()

    /**
     * Chosen once at construction; the multi-user variant inner-joins salesperson, so it also
     * drops invoices with no matching assigned_to_id. Both variants end in a WHERE condition, so
     * appended fragments must begin with AND.
     */
    private val invoiceQuery: String =
        if (AppUtils.isAdminHasMultiUserFeature()) {
            "SELECT * FROM invoice " +
                    "INNER JOIN customer ON customer.customer_id = invoice.customer_id " +
                    "INNER JOIN salesperson ON salesperson.sp_id = invoice.assigned_to_id " +
                    "WHERE is_delivery_note = 1"
        } else {
            "SELECT * FROM invoice " +
                    "INNER JOIN customer ON customer.customer_id = invoice.customer_id " +
                    "WHERE is_delivery_note = 1"
        }

    private val invoiceQueryOld: String =
        "SELECT * FROM invoice " +
                "INNER JOIN customer ON customer.customer_id = invoice.customer_id " +
                "INNER JOIN salesperson ON salesperson.sp_id = invoice.assigned_to_id " +
                "WHERE is_proforma_invoice = 0"

    fun fetchInvoiceList() {
        // Ignores the call while a previous load is still emitting loading, so the same page is
        // not appended twice.
        if(invoiceList.value?.status?.isLoading() == true){
            return
        }
        viewModelScope.launch {
            // For example, page 3 yields the filtered query ordered by date, then LIMIT 10 OFFSET
            // 20.
            val query = getInvoiceQuery() + getOrderQuery() + getPageQuery()
            // The count runs on the unordered, unpaged query with the same arguments, so it counts
            // every matching row.
            val rowCountQuery =
                getInvoiceQuery()
                    .replace("SELECT *", "SELECT COUNT(*)", ignoreCase = true)
            Log.i(TAG, "query:$query")
            Log.i(TAG, "rowCountQuery:$rowCountQuery")
            Log.i(TAG, "args:${filterArgsList?.toTypedArray().contentToString()}")
            Log.i(TAG, "args size:${filterArgsList?.toTypedArray()?.size}")
            repository.getInvoiceListFromRemote(
                query = SimpleSQLiteQuery(query, filterArgsList?.toTypedArray()),
                rowCountQuery = SimpleSQLiteQuery(rowCountQuery, filterArgsList?.toTypedArray()),
                shouldFetchFromRemote = shouldFetchFromRemote(),
                shouldCountTotalPage = currentPage() == 1,
                onFetchTotalPage = { noOfPage ->
                    totalPages = numberOfPages(noOfPage ?: 1, 10)
                    Log.i(TAG, "onFetchTotalPage:$totalPages")
                }
            ).collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        val invoiceList = it.data
                        // Rows are appended to the list already held, so page N follows pages 1 to
                        // N-1; starting over needs resetInvoiceList first, as updateInvoiceStatus
                        // does.
                        val qList = ArrayList(_invoiceList.value?.data ?: listOf())
                        invoiceList?.let { qList.addAll(it) }
                        _invoiceList.value = Resource.success(qList)
                        // A null or empty page marks the query exhausted.
                        isQueryExhausted = invoiceList.isNullOrEmpty()
                    }
                    Status.ERROR -> {
                        _invoiceList.value = Resource.error(it.message ?: "")
                        isQueryExhausted = true
                    }
                    // Loading keeps the rows already shown instead of blanking the list.
                    Status.LOADING ->
                        _invoiceList.value =
                            Resource.loading(_invoiceList.value?.data ?: listOf())
                    else -> {}
                }
            }
        }
    }

    /**
     * Only page 1 may hit the remote source, and only when AppUtils.shouldSynchronizeData allows
     * it; later pages read local data.
     */
    private suspend fun shouldFetchFromRemote(): Boolean {
        return if (currentPage() == 1) {
            AppUtils.shouldSynchronizeData(cacheManager)
        } else {
            false
        }
    }

    fun searchInvoice(searchText: String, loadNext: Boolean = false) {
        searchInvoiceJob?.cancel()
        searchInvoiceJob = viewModelScope.launch {
            // debounce typing before querying
            delay(600)

            // loadNext keeps the current page for the next slice. A new search restarts at page 1,
            // whose results replace the search list.
            if (!loadNext) {
                // Without this, a new search would keep the old page and fetch the wrong offset.
                resetPage()
            }
            searchArgs.clear()
            if (filterArgsList != null)
                searchArgs.addAll(filterArgsList!!)
            if (searchText.isNotEmpty()) {
                // The same pattern is bound twice, once for customer.name and once for
                // company_name. The text is trimmed and wrapped for substring matching, so " acme
                // " becomes "%acme%". The empty check uses the untrimmed text, so whitespace-only
                // input binds "%%".
                searchArgs.add("%${searchText.trim()}%")
                searchArgs.add("%${searchText.trim()}%")
            }
            val query =
                if (searchText.isNotEmpty()) {
                    // The search clause follows the filter fragment and precedes ORDER BY and
                    // LIMIT, keeping placeholder order aligned with searchArgs.
                    getInvoiceQuery() + getCustomerSearchQuery() + getOrderQuery() +
                            getPageQuery()
                } else {
                    getInvoiceQuery() + getOrderQuery() + getPageQuery()
                }
            val rowCountQuery =
                if (searchText.isNotEmpty()) {
                    (getInvoiceQuery() + getCustomerSearchQuery())
                        .replace("SELECT *", "SELECT COUNT(*)", ignoreCase = true)
                } else {
                    getInvoiceQuery()
                        .replace("SELECT *", "SELECT COUNT(*)", ignoreCase = true)
                }

            Log.i(TAG, "searchQuotation query: $query")
            Log.i(TAG, "searchQuotation args size: ${searchArgs.toTypedArray().size}")
            Log.i(TAG, "searchQuotation args:${searchArgs.toTypedArray().contentToString()}")
            // Search reads only the local cache and never requests a remote refresh.
            repository.getInvoiceFromCache(
                SimpleSQLiteQuery(query, searchArgs.toTypedArray()),
                SimpleSQLiteQuery(rowCountQuery, searchArgs.toTypedArray()),
                shouldCountTotalPage = currentPage() == 1,
                onFetchTotalPage = { noOfPage ->
                    totalPages = numberOfPages(noOfPage ?: 1, 10)
                    Log.i(TAG, "searchQuotation totalPages: $totalPages")
                }
            ).collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        val invoiceList = it.data?.map { d -> d } ?: listOf()
                        val qList = ArrayList(_searchInvoiceList.value?.data ?: listOf())
                        // Page 1 replaces the previous search results; later pages append to them.
                        if (currentPage() == 1) qList.clear()
                        qList.addAll(invoiceList)
                        _searchInvoiceList.value = Resource.success(qList)
                        isQueryExhausted = invoiceList.isEmpty()
                    }
                    Status.ERROR -> {
                        _searchInvoiceList.value = Resource.error(it.message ?: "")
                        isQueryExhausted = true
                    }
                    Status.LOADING ->
                        _searchInvoiceList.value =
                            Resource.loading(_searchInvoiceList.value?.data ?: listOf())
                    else -> {}
                }
            }
        }
    }

    fun updateInvoiceStatus(invoiceId: Long, status: String) {
        // Drops repeat taps while an update is in flight.
        if(updateInvoiceStatusResult.value?.status?.isLoading() == true){
            return
        }
        viewModelScope.launch {
            repository.updateInvoiceStatus(hashMapOf("id" to invoiceId.toString(), "status" to status))
                .collect {
                    when (it.status) {
                        Status.SUCCESS -> {
                            // Only success == true counts as applied. Any other value is reported as
                            // an error with the server message.
                            if (it.data?.success == true) {
                                // After an applied update, paging and the list are cleared and
                                // page 1 is reloaded so the new status shows.
                                resetPage()
                                resetInvoiceList()
                                fetchInvoiceList()
                                // Idle rather than success, so observers see no lasting result
                                // after a successful update.
                                _updateInvoiceStatusResult.value = Resource.idle()
                            } else {
                                _updateInvoiceStatusResult.value =
                                    Resource.error(it.data?.message ?: "")
                            }
                        }
                        Status.ERROR ->
                            _updateInvoiceStatusResult.value = Resource.error(it.message ?: "")
                        Status.LOADING ->
                            _updateInvoiceStatusResult.value =
                                Resource.loading(updateInvoiceStatusResult.value?.data)
                        else -> {}
                    }
                }
        }
    }

    //helper query
    private fun getInvoiceQuery(): String {
        // A filter string with no arguments is ignored entirely.
        return if (filterArgsList != null && filterArgsList!!.isNotEmpty()) {
            invoiceQuery + filterQueryString
        } else {
            invoiceQuery
        }
    }

    /**
     * Page 1 gives OFFSET 0, and page 2 gives OFFSET 10.
     */
    private fun getPageQuery(): String = " LIMIT 10 OFFSET ${(currentPage() * 10) - 10}"

    /**
     * Ceiling division: 20 gives 2, 21 gives 3, and 0 gives 0.
     */
    private fun numberOfPages(numberOfObjects: Int, pageSize: Int): Int =
        numberOfObjects / pageSize + if (numberOfObjects % pageSize == 0) 0 else 1

    fun currentPage(): Int = page

    /**
     * Callers increment before fetching the next slice; nothing here checks against totalPages.
     */
    fun incrementPageNumber() {
        page++
    }

    fun resetInvoiceList() {
        _invoiceList.value = Resource.idle()
    }

    /**
     * Leaves both result lists untouched; resetInvoiceList clears the main one separately.
     */
    fun resetPage() {
        page = 1
        isQueryExhausted = false
        totalPages = 1
    }

    private fun getCustomerSearchQuery(): String {
        return " AND (customer.name LIKE ? OR customer.company_name LIKE ?)"
    }

    /**
     * invoice.id breaks ties between equal dates, so page boundaries stay stable across
     * LIMIT/OFFSET queries.
     */
    private fun getOrderQuery(): String {
        return " ORDER BY invoice.invoice_date DESC, invoice.id DESC"
    }
}
