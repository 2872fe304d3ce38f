/*
 * Builds SQL over receipts joined to customers, and to salespeople when the multi-user admin
 * feature is on. It runs that SQL through ReceiptRepository and publishes each emitted Resource to
 * LiveData for the list screen. fetchInvoiceList pages through the main list and may sync from
 * remote on the first page. searchInvoice debounces typed text and reads only from cache into a
 * separate LiveData. Both build their SQL from the base query plus optional filter clause, an
 * optional customer LIKE clause, a fixed ordering and a LIMIT/OFFSET taken from the shared page
 * counter, which callers advance with incrementPageNumber before fetching the next page.
 */
package com.seldavik.quotationpro.ui.receipt_list.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.ReceiptWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.receipt.ReceiptRepository
import com.seldavik.quotationpro.ui.receipt_list.filter.FilterFields
import com.seldavik.quotationpro.utils.AppUtils
import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReceiptListViewModel @Inject constructor(
    internal val receiptRepository: ReceiptRepository,
    private val cacheManager: CacheManager
) : ViewModel() {

    internal val TAG = "ReceiptListViewModel"
    /**
     * Backing field for the paged main list; only fetchInvoiceList and resetInvoiceList write it.
     */
    internal val _invoiceList: MutableLiveData<Resource<List<ReceiptWithCustomer>?>> =
        MutableLiveData()
    val invoiceList: LiveData<Resource<List<ReceiptWithCustomer>?>>
        get() = _invoiceList
    var isLoading = false
    var isQueryExhausted = false
    var searchInvoiceJob: Job? = null
    /**
     * Search results go to their own LiveData, so a search never overwrites the main list's value.
     */
    internal val _searchInvoiceList: MutableLiveData<Resource<List<ReceiptWithCustomer>?>> =
        MutableLiveData()
    val searchInvoiceList: LiveData<Resource<List<ReceiptWithCustomer>?>>
        get() = _searchInvoiceList
    private var page = 1
    var totalPages: Int = 1
        private set
    /**
     * filterQueryString and filterArgsList are set from outside together; the clause's
     * placeholders and the args are bound positionally by SimpleSQLiteQuery, so their counts and
     * order have to match.
     */
    var filterFields: FilterFields? = null
    var filterQueryString: String? = null
    var filterArgsList: java.util.ArrayList<Any?>? = null
    /**
     * Reused across searches and rebuilt each time: filter args first, then the two LIKE args,
     * matching the order of placeholders in the composed query.
     */
    internal val searchArgs = ArrayList<Any?>()
    /**
     * Chosen once when the ViewModel is created; a later change to the multi-user feature does not
     * alter this instance's query.
     */
    private val query: String = run {
        if (AppUtils.isAdminHasMultiUserFeature()) {
            "SELECT * FROM receipt " +
                    "INNER JOIN customer ON customer.customer_id = receipt.customer_id " +
                    "INNER JOIN salesperson ON salesperson.sp_id = receipt.created_by_id"
        } else {
            "SELECT * FROM receipt " +
                    "INNER JOIN customer ON customer.customer_id = receipt.customer_id"
        }
    }

    fun fetchInvoiceList() {
        // Skips a new fetch while the last emitted value is still loading, so repeated scroll
        // triggers don't stack requests.
        if (invoiceList.value?.status?.isLoading() == true) return

        viewModelScope.launch {
            val query: String = invoiceQuery + orderQuery + pageQuery

            // create the same query but with count(*) to simulate a query for the row count
            // which will give the total count (ignore the page)
            val rowCountQuery: String =
                invoiceQuery.replace("SELECT *", "SELECT COUNT(*)", true)

            Log.i(TAG, "filterQueryString:$filterQueryString");
            Log.i(TAG, "query:$query");
            Log.i(TAG, "rowCountQuery:$rowCountQuery");
            Log.i(TAG, "args:${filterArgsList?.toTypedArray()?.contentToString()}");
            Log.i(TAG, "args size:${filterArgsList?.toTypedArray()?.size}");


            receiptRepository.getInvoiceListFromRemote(
                query = SimpleSQLiteQuery(query, filterArgsList?.toTypedArray()),
                rowCountQuery = SimpleSQLiteQuery(rowCountQuery, filterArgsList?.toTypedArray()),
                shouldFetchFromRemote = shouldFetchFromRemote(),
                shouldCountTotalPage = currentPage() == 1,
                onFetchTotalPage = { totalPages ->
                    this@ReceiptListViewModel.totalPages = numberOfPages(totalPages ?: 1, 10)
                    Log.i(TAG, "onFetchTotalPage:${this@ReceiptListViewModel.totalPages}");
                }
            ).collect {
                _invoiceList.value = it
            }

        }

    }

    /**
     * Remote sync is considered only for the first page; later pages read what is already in the
     * local database.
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
            // debounce: a newer search cancels this job while it waits
            delay(600L)

            // New text starts again from page one; loadNext keeps the current page so the same
            // text can fetch further pages.
            if (!loadNext) {
                resetPage()
            }
            searchArgs.clear()
            filterArgsList?.let { searchArgs.addAll(it) }
            // Added twice because customerSearchQuery has two placeholders, one for name and one
            // for company name.
            if (searchText.isNotEmpty()) {
                searchArgs.add("%${searchText.trim()}%")
                searchArgs.add("%${searchText.trim()}%")
            }

            val query: String = if (searchText.isNotEmpty()) {
                invoiceQuery + customerSearchQuery + orderQuery + pageQuery
            } else {
                invoiceQuery + orderQuery + pageQuery
            }

            val rowCountQuery: String = if (searchText.isNotEmpty()) {
                (invoiceQuery + customerSearchQuery).replace("SELECT *", "SELECT COUNT(*)", true)
            } else {
                invoiceQuery.replace("SELECT *", "SELECT COUNT(*)", true)
            }
            Log.i(TAG, "searchQuotation query: $query");
            Log.i(TAG, "searchQuotation args size: ${searchArgs.toTypedArray().size}");
            Log.i(TAG, "searchQuotation args:${Arrays.toString(searchArgs.toTypedArray())}");

            receiptRepository.getInvoiceFromCache(
                query = SimpleSQLiteQuery(query, searchArgs.toTypedArray()),
                rowCountQuery = SimpleSQLiteQuery(rowCountQuery, searchArgs.toTypedArray()),
                shouldCountTotalPage = currentPage() == 1,
                onFetchTotalPage = { it ->
                    this@ReceiptListViewModel.totalPages = numberOfPages(it ?: 1, 10)
                    Log.i(TAG, "searchQuotation totalPages: $totalPages")
                }
            ).collect {
                _searchInvoiceList.value = it
            }
        }
    }

    internal val invoiceQuery: String
        get() {
            // The filter clause is appended only when it has arguments, so a filter string with an
            // empty args list is dropped.
            return if (!filterArgsList.isNullOrEmpty()) {
                query + filterQueryString
            } else {
                query
            }
        }

    internal val pageQuery: String
        get() {
            // Pages are 1-based: page 1 gives OFFSET 0, page 3 gives OFFSET 20.
            val queryPageOffset = currentPage() * 10 - 10
            return " LIMIT 10 OFFSET $queryPageOffset"
        }

    internal fun numberOfPages(numberOfObjects: Int, pageSize: Int): Int {
        // Ceiling division: 20 rows at size 10 give 2, 21 give 3, 0 give 0.
        return (numberOfObjects / pageSize) + if (numberOfObjects % pageSize == 0) 0 else 1
    }

    fun resetInvoiceList() {
        _invoiceList.value = Resource.idle()
    }

    /**
     * Also resets totalPages so a count from an earlier query isn't used before the next
     * first-page count arrives.
     */
    fun resetPage() {
        page = 1
        isQueryExhausted = false
        totalPages = 1
    }

    fun currentPage(): Int {
        return page
    }

    fun incrementPageNumber() {
        page++
    }

    internal val customerSearchQuery: String
        get() {
            // The two placeholders are bound from the last two entries of searchArgs.
            return " AND (customer.name LIKE ? OR customer.company_name LIKE ?)"
        }

    internal val orderQuery: String
        get() {
            // receipt.id orders receipts sharing a date, keeping the order stable across
            // LIMIT/OFFSET pages.
            return " ORDER BY receipt.receipt_date DESC, receipt.id DESC"
        }

}
