/*
 * Builds raw SQL over the local quotation and customer tables for a paged quotation list and for a
 * debounced customer-name search, and publishes each result as LiveData. Both paths start from one
 * base query, add an optional filter clause, then ordering and a LIMIT/OFFSET for the current
 * page. A matching count query is made by swapping SELECT * for SELECT COUNT(*). One shared
 * PaginationState drives every OFFSET, and the repository's count callback sets its total pages.
 * Callers move to the next page with incrementPaginationPageNumber and start over with
 * resetPaginationState.
 */
package com.seldavik.quotationpro.ui.quotation_list.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.quotation_list.filter.QuotationFilterUIState
import com.seldavik.quotationpro.utils.AppUtils
import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuotationListViewModel @Inject constructor(
    private val quotationRepository: QuotationRepository,
    private val cacheManager: CacheManager
) : ViewModel() {
    private val TAG = "QuotationListViewModel"
    var isSearchEnabled = false
    var fromSection = FromSection.QUOTATION
    private val _quotationList =
        MutableLiveData<Resource<List<QuotationWithCustomer>>>()
    val quotationList: LiveData<Resource<List<QuotationWithCustomer>>>
        get() = _quotationList

    private val _searchQuotationList =
        MutableLiveData<Resource<List<QuotationWithCustomer>>>()
    val searchQuotationList: LiveData<Resource<List<QuotationWithCustomer>>>
        get() = _searchQuotationList

    var searchQuotationJob: Job? = null
    var filterFields: QuotationFilterUIState? = null
    var filterQueryString: String? = null
    var filterArgsList: ArrayList<Any>? = null

    /**
     * Chosen once, when the ViewModel is built. Any later change in the multi-user feature check
     * does not alter it.
     */
    private val quotationQuery =
        if (AppUtils.isAdminHasMultiUserFeature()) {
            "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id INNER JOIN salesperson ON salesperson.sp_id = quotation.assigned_to_id WHERE is_quotation = 1"
        } else {
            "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id WHERE is_quotation = 1"
        }

    private val paginationState = PaginationState()

    fun loadQuotationPage() {
        // This guard works only if the repository emits a loading status. A second call made while
        // the last emitted result is still loading does nothing.
        if(quotationList.value?.status?.isLoading() == true){
            //avoid multiple calls
            return
        }
        viewModelScope.launch {
            // Build queries
            val (itemsQuery, countQuery) = buildQuotationQueries()

            // Log query details
            logQueryDetails(itemsQuery.sql, countQuery.sql, filterArgsList)

            // Remote fetch can happen only on page 1, and only when a sync is due. The total page
            // count is also recalculated only on page 1. A null count is treated as 1, which gives
            // one page.
            quotationRepository.getQuotationListFromRemote(itemsQuery, countQuery, shouldFetchFromRemote(), getPaginationCurrentPage() == 1, { numberOfObjects ->
                updatePaginationTotalPages(numberOfPages(numberOfObjects ?: 1, 10))
            }).collect { result ->
                _quotationList.value = result
            }
        }
    }

    // Helper function to build queries
    private fun buildQuotationQueries(): Pair<SimpleSQLiteQuery, SimpleSQLiteQuery> {
        val baseQuery = getQuotationQuery()
        val itemsQuery = baseQuery + getOrderQuery() + getPageQuery()
        // The count is built from the base query, before ORDER BY and LIMIT are added. The replace
        // ignores case and changes every match.
        val countQuery = baseQuery.replace("SELECT *", "SELECT COUNT(*)", true)
        // Both queries share one argument array, because neither the order clause nor the page
        // clause adds placeholders.
        return Pair(
            SimpleSQLiteQuery(itemsQuery, filterArgsList?.toTypedArray()),
            SimpleSQLiteQuery(countQuery, filterArgsList?.toTypedArray())
        )
    }

    // Helper function to determine fetch method
    private suspend fun shouldFetchFromRemote(): Boolean {
        return if (getPaginationCurrentPage() == 1) {
            AppUtils.shouldSynchronizeData(cacheManager)
        } else {
            false
        }
    }

    /**
     * Cancelling the last job and then waiting 600 ms acts as a debounce. Of several calls made
     * within 600 ms, only the last one queries.
     */
    fun searchQuotation(searchText: String, loadNext: Boolean = false) {
        searchQuotationJob?.cancel()
        searchQuotationJob = viewModelScope.launch {
            delay(600)
            // A fresh search starts again at page 1. With loadNext set, the current page is kept,
            // so the OFFSET moves forward.
            if (!loadNext) {
                resetPaginationState()
            }
            val searchArgs = buildSearchArgs(searchText)
            val (itemsQuery, countQuery) = buildSearchQueries(searchText)
            logQueryDetails(itemsQuery, countQuery, searchArgs.toList())

            quotationRepository.getQuotationFromCache(
                SimpleSQLiteQuery(itemsQuery, searchArgs),
                SimpleSQLiteQuery(countQuery, searchArgs),
                shouldCountTotalPage = getPaginationCurrentPage() == 1,
                { numberOfObjects ->
                    updatePaginationTotalPages(
                        numberOfPages(
                            numberOfObjects ?: 1,
                            10
                        )
                    )
                }).collect { value ->
                //check if search query on quotation list is already stopped while emitting value
                if (!isSearchEnabled && searchText.isNotEmpty()) {
                    _searchQuotationList.value = Resource.idle()
                    return@collect
                }
                _searchQuotationList.value = value
            }
        }
    }

    // Helper function to build search arguments
    private fun buildSearchArgs(searchText: String): Array<Any> {
        val searchArgs = mutableListOf<Any>()
        filterArgsList?.let { searchArgs.addAll(it) }
        // Argument order must follow placeholder order: filter arguments first, because the filter
        // clause comes before the search clause. Then the same value goes in twice, once for name
        // and once for company_name. For example, "acme " becomes "%acme%".
        if (searchText.isNotEmpty()) {
            val searchValue = "%${searchText.trim()}%"
            searchArgs.add(searchValue)
            searchArgs.add(searchValue)
        }
        return searchArgs.toTypedArray()
    }

    // Helper function to build queries for searching
    private fun buildSearchQueries(searchText: String): Pair<String, String> {
        val baseQuery = getQuotationQuery()
        val searchQuery = if (searchText.isNotEmpty()) getCustomerSearchQuery() else ""
        val itemsQuery = baseQuery + searchQuery + getOrderQuery() + getPageQuery()
        // Built the same way as the list count, so the count also honours the search clause and
        // the filter clause.
        val countQuery = (baseQuery + searchQuery).replace("SELECT *", "SELECT COUNT(*)", true)
        return Pair(itemsQuery, countQuery)
    }

    fun resetQuotationList(){
        _quotationList.value = Resource.idle()
    }

    fun getPaginationCurrentPage(): Int = paginationState.currentPage
    fun incrementPaginationPageNumber() {
        paginationState.currentPage++
    }
    fun isPaginationLoading(): Boolean = paginationState.isLoading
    fun updatePaginationLoading(value: Boolean) {
        paginationState.isLoading = value
    }
    fun isPaginationQueryExhausted(): Boolean = paginationState.isQueryExhausted
    fun updatePaginationQueryExhausted(value: Boolean) {
        paginationState.isQueryExhausted = value
    }
    fun getPaginationTotalPages(): Int = paginationState.totalPages
    private fun updatePaginationTotalPages(value: Int) {
        paginationState.totalPages = value
    }
    /**
     * The loading flag is left as it is. Only the page, the exhausted flag and the total pages are
     * reset.
     */
    fun resetPaginationState() {
        paginationState.currentPage = 1
        paginationState.isQueryExhausted = false
        paginationState.totalPages = 1
    }
    // Helper function to log query details
    private fun logQueryDetails(itemsQuery: String, countQuery: String, args: List<Any>?) {
        Log.i(TAG, "query: $itemsQuery")
        Log.i(TAG, "countQuery: $countQuery")
        Log.i(TAG, "args: ${args?.let { Arrays.toString(it.toTypedArray()) }}")
    }

    private fun getQuotationQuery(): String {
        // The filter clause is added only when filter arguments exist. A filter string with no
        // arguments is ignored.
        return when (!filterArgsList.isNullOrEmpty()) {
            true -> {
                quotationQuery + filterQueryString
            }

            false -> {
                quotationQuery
            }
        }
    }

    private fun getOrderQuery() :String{
        return " ORDER BY quotation.quotation_date DESC, quotation.id DESC"
    }

    private fun getPageQuery(): String {
        // The page maps to OFFSET as (page − 1) × 10. For example, page 3 gives LIMIT 10 OFFSET
        // 20.
        return " LIMIT 10 OFFSET ${getPaginationCurrentPage() * 10 - 10}"
    }

    private fun getCustomerSearchQuery(): String {
        return " AND (customer.name LIKE ? OR customer.company_name LIKE ?)"
    }

    /**
     * Ceiling division. For example, 25 items with page size 10 give 2 + 1 = 3 pages, 20 items
     * give 2 pages, and 0 items give 0 pages.
     */
    internal fun numberOfPages(numberOfObjects: Int, pageSize: Int): Int =
        (numberOfObjects / pageSize) + if (numberOfObjects % pageSize == 0) 0 else 1
}
