/*
 * Builds raw SQL over the quotation table for rows flagged as purchase orders, joined to their
 * customer (and to the salesperson when the multi-user feature is on), then runs it through the
 * repository and publishes each emitted Resource. The plain list goes to one LiveData stream and
 * search results go to another. Both paths share the page counters and the optional filter clause
 * and its arguments. Callers advance with incrementPageNumber and restart with resetPage. The
 * total page count is computed only for page 1, from a count query made by swapping SELECT * for
 * SELECT COUNT(*).
 */
package com.seldavik.quotationpro.ui.purchase_order_list.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.purchase_order.PurchaseOrderRepository
import com.seldavik.quotationpro.ui.purchase_order_list.filter.FilterFields
import com.seldavik.quotationpro.utils.AppUtils
import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PurchaseOrderListViewModel @Inject constructor(
    private val purchaseOrderRepository: PurchaseOrderRepository,
    private val cacheManager: CacheManager
): ViewModel() {
    
    private val TAG = "PurchaseOrderListViewModel"

    private val _purchaseOrderList  = MutableLiveData<Resource<List<PurchaseOrderWithCustomer>?>>()
    val purchaseOrderList: LiveData<Resource<List<PurchaseOrderWithCustomer>?>> get() = _purchaseOrderList

    private val _searchPurchaseOrderList  = MutableLiveData<Resource<List<PurchaseOrderWithCustomer>?>>()
    val searchPurchaseOrderList: LiveData<Resource<List<PurchaseOrderWithCustomer>?>> get() = _searchPurchaseOrderList

    private var page = 1

    var isQueryExhausted = false

    var totalPages = 1
        private set

    var isLoading = false

    var searchPurchaseOrderJob: Job? = null

    var filterFields : FilterFields? = null

    /**
     * Values bound, in order, to the placeholders in filterQueryString; both the list fetch and
     * the text search reuse them.
     */
    var filterArgsList : ArrayList<Any?>? = null

    var filterQueryString : String? = null

    private val searchArgs = ArrayList<Any?>()

    /**
     * A val initializer, so the feature check runs once when the view model is built; the
     * salesperson join never appears or disappears later.
     */
    private val purchaseOrderQuery = if (AppUtils.isAdminHasMultiUserFeature()) {
        "SELECT * FROM quotation " +
                "INNER JOIN customer " +
                "ON customer.customer_id = quotation.customer_id " +
                "INNER JOIN salesperson " +
                "ON salesperson.sp_id = quotation.assigned_to_id " +
                "WHERE is_purchase_order = 1"
    } else {
        "SELECT * FROM quotation " +
                "INNER JOIN customer " +
                "ON customer.customer_id = quotation.customer_id " +
                "WHERE is_purchase_order = 1"
    }


    private val purchaseOrderQueryOld = "SELECT * FROM quotation " +
            "INNER JOIN customer ON customer.customer_id = quotation.customer_id " +
            "WHERE is_purchase_order = 1"

    fun fetchPurchaseOrderList() {
        // Skips a new fetch while the last emitted Resource still reports loading, so scrolling
        // cannot stack duplicate page requests.
        if (purchaseOrderList.value?.status?.isLoading() == true) {
            return
        }
        viewModelScope.launch {
            val query = getPurchaseOrderQuery() + getOrderQuery() + getPageQuery()
            // Keeps the filter clause but not ORDER BY or LIMIT, so the count covers every
            // matching row rather than one page; the match ignores case.
            val rowCountQuery = getPurchaseOrderQuery().replace("SELECT *", "SELECT COUNT(*)", true)
            Log.i(TAG, "query:$query")
            Log.i(TAG, "rowCountQuery:$rowCountQuery")
            Log.i(TAG, "args:" + Arrays.toString(filterArgsList?.toTypedArray()))
            Log.i(TAG, "args size:" + filterArgsList?.toTypedArray()?.size)
            purchaseOrderRepository.getPurchaseOrderListFromRemote(
                SimpleSQLiteQuery(query, filterArgsList?.toTypedArray()),
                SimpleSQLiteQuery(rowCountQuery, filterArgsList?.toTypedArray()),
                shouldFetchFromRemote = shouldFetchFromRemote(),
                shouldCountTotalPage = currentPage() == 1,
                onFetchTotalPage = {
                    totalPages = numberOfPages(it ?: 1, 10)
                    Log.i(TAG, "onFetchTotalPage:$totalPages")

                }
            ).collect {
                _purchaseOrderList.value = it
            }
        }
    }


    /**
     * Only page 1 may sync from remote, and only when AppUtils judges a sync due; later pages
     * always come from the local query.
     */
    private suspend fun shouldFetchFromRemote(): Boolean {
        if (currentPage() == 1) {
            return AppUtils.shouldSynchronizeData(cacheManager)
        }
        return false
    }

    fun searchPurchaseOrder(searchText: String, loadNext: Boolean = false) {
        // Cancelling the previous job during its 600 ms delay means only the last call in a burst
        // of typing reaches the database.
        searchPurchaseOrderJob?.cancel()
        searchPurchaseOrderJob = viewModelScope.launch {
            // debounce typing
            delay(600)
            // With loadNext the page counter is kept, so the caller's incrementPageNumber decides
            // which page this run fetches.
            if (!loadNext) {
                resetPage()
            }
            // Order matters: filter args come first because the filter clause precedes the search
            // clause in the SQL, then one value each for name and company_name.
            searchArgs.clear()
            if (filterArgsList != null) {
                searchArgs.addAll(filterArgsList!!)
            }
            if (searchText.isNotEmpty()) {
                // Example: "acme " becomes "%acme%", matching the text anywhere in the field.
                searchArgs.add("%${searchText.trim()}%")
                searchArgs.add("%${searchText.trim()}%")
            }
            val query = if (searchText.isNotEmpty()) {
                getPurchaseOrderQuery() + getCustomerSearchQuery() + getOrderQuery() + getPageQuery()
            } else {
                getPurchaseOrderQuery() + getOrderQuery() + getPageQuery()
            }
            val rowCountQuery = if (searchText.isNotEmpty()) {
                (getPurchaseOrderQuery() + getCustomerSearchQuery()).replace(
                    "SELECT *",
                    "SELECT COUNT(*)",
                    true
                )
            } else {
                getPurchaseOrderQuery().replace("SELECT *", "SELECT COUNT(*)", true)
            }

            Log.i(TAG, "searchPurchaseOrder query: $query")
            Log.i(TAG, "searchPurchaseOrder args size: ${searchArgs.toTypedArray().size}")
            Log.i(TAG, "searchPurchaseOrder args:" + Arrays.toString(searchArgs.toTypedArray()))

            // Search reads only the local cache and never triggers a remote sync.
            purchaseOrderRepository.getPurchaseOrderFromCache(
                SimpleSQLiteQuery(query, searchArgs.toTypedArray()),
                rowCountQuery = SimpleSQLiteQuery(rowCountQuery, searchArgs.toTypedArray()),
                shouldCountTotalPage = currentPage() == 1,
                onFetchTotalPage = {
                    totalPages = numberOfPages(it ?: 1, 10)
                    Log.i(TAG, "searchPurchaseOrder totalPages: $totalPages")
                }
            ).collect {
                _searchPurchaseOrderList.value = it
            }
        }
    }

    /**
     * Takes a query the caller built with its own bound args; it always restarts at page 1, and
     * the count query may be null.
     */
    fun searchPurchaseOrder(
        simpleSQLiteQuery: SimpleSQLiteQuery,
        rowCountQuery: SimpleSQLiteQuery? = null
    ) {
        searchPurchaseOrderJob?.cancel()
        searchPurchaseOrderJob = viewModelScope.launch {
            delay(600)
            resetPage()
            purchaseOrderRepository.getPurchaseOrderFromCache(simpleSQLiteQuery,
                rowCountQuery = rowCountQuery,
                shouldCountTotalPage = currentPage() == 1,
                onFetchTotalPage = {
                    totalPages = numberOfPages(it ?: 1, 10)
                }).collect {
                _searchPurchaseOrderList.value = it
            }
        }
    }

    fun resetPurchaseOrderList() {
        // Moves the list stream out of any loading state, so the guard in fetchPurchaseOrderList
        // no longer blocks.
        _purchaseOrderList.value = Resource.idle()
    }

    fun resetPage() {
        page = 1
        isQueryExhausted = false
        totalPages = 1
    }

    private fun getCustomerSearchQuery(): String {
        return " AND (customer.name LIKE ? OR customer.company_name LIKE ?)"
    }

    private fun getOrderQuery(): String {
        return " ORDER BY quotation.quotation_date DESC, quotation.id DESC"
    }

    fun currentPage(): Int {
        return page
    }

    fun incrementPageNumber() {
        page++
    }

    private fun getPurchaseOrderQuery(): String {
        // The filter clause is appended only when it has arguments, so a clause without
        // placeholders would be dropped.
        return if (filterArgsList.isNullOrEmpty()) {
            purchaseOrderQuery
        } else {
            purchaseOrderQuery + filterQueryString
        }
    }

    private fun getPageQuery(): String {
        // Page 1 gives OFFSET 0 and page 3 gives OFFSET 20, with 10 rows per page.
        return " LIMIT 10 OFFSET ${currentPage() * 10 - 10}"
    }

    private fun numberOfPages(numberOfObjects: Int, pageSize: Int): Int {
        // Rounds up: 25 rows give 2 + 1 = 3 pages, 20 rows give exactly 2, and 0 rows give 0.
        return numberOfObjects / pageSize + if (numberOfObjects % pageSize == 0) 0 else 1
    }


}
