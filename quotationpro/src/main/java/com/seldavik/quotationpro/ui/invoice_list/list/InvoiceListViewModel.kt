/*
 * Loads invoices joined with their customers ten rows at a time, using raw SQL built as strings,
 * and publishes the results through two LiveData streams: one for the plain list, which may sync
 * from remote, and one for debounced customer search, which reads the cache. Both paths build the
 * query in the same order: base query, then the optional filter clause, then an optional search
 * clause, then ordering, then LIMIT/OFFSET from the current page. They also derive a matching
 * COUNT query. The repository reports the total row count through a callback, which sets
 * totalPages. Callers move forward with incrementPageNumber and must call resetPage before
 * starting a new query.
 */
package com.seldavik.quotationpro.ui.invoice_list.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository
import com.seldavik.quotationpro.ui.invoice_list.filter.FilterFields
import com.seldavik.quotationpro.utils.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InvoiceListViewModel
@Inject
constructor(
    private val invoiceRepository: InvoiceRepository,
    private val cacheManager: CacheManager,
) :
    ViewModel() {

    private val TAG = "InvoiceListViewModel"

    private val _invoiceList = MutableLiveData<Resource<List<InvoiceWithCustomer>>>()
    val invoiceList: LiveData<Resource<List<InvoiceWithCustomer>>> get() = _invoiceList

    private val _searchInvoiceList = MutableLiveData<Resource<List<InvoiceWithCustomer>?>>()
    val searchInvoiceList: LiveData<Resource<List<InvoiceWithCustomer>?>> get() = _searchInvoiceList

    private var page: Int = 1

    // Recalculated by each row-count callback. It stays at its previous value, or at 1 after
    // resetPage, until a count arrives.
    var totalPages: Int = 1
        private set

    // Cleared and refilled on every search so that the positional arguments match the placeholder
    // order: the filter arguments come first, then the two LIKE patterns, because the filter
    // clause comes before the customer search clause in the SQL.
    private val searchArgs = arrayListOf<Any>()
    var filterFields: FilterFields? = null
    // Appended directly after the base WHERE condition. Its placeholders are bound, in order, from
    // filterArgsList.
    var filterQueryString: String? = null
    var filterArgsList: ArrayList<Any>? = null

    // Chosen once, when the ViewModel is built. In multi-user mode the inner join with salesperson
    // leaves out invoices whose assigned_to_id matches no salesperson row.
    private val invoiceQuery = if (AppUtils.isAdminHasMultiUserFeature()) {
        "SELECT * FROM invoice " +
            "INNER JOIN customer ON customer.customer_id = invoice.customer_id " +
            "INNER JOIN salesperson ON salesperson.sp_id = invoice.assigned_to_id " +
            "WHERE is_invoice = 1"
    } else {
        "SELECT * FROM invoice " +
            "INNER JOIN customer ON customer.customer_id = invoice.customer_id WHERE is_invoice = 1"
    }

    private val invoiceQuery1 = if (AppUtils.isAdminHasMultiUserFeature()) {
        "SELECT * FROM invoice " +
            "INNER JOIN customer ON customer.customer_id = invoice.customer_id " +
            "INNER JOIN salesperson ON salesperson.sp_id = invoice.assigned_to_id " +
            "WHERE is_proforma_invoice = 0"
    } else {
        "SELECT * FROM invoice " +
            "INNER JOIN customer ON customer.customer_id = invoice.customer_id WHERE is_proforma_invoice = 0"
    }

    private val invoiceQueryOld =
        "SELECT * FROM invoice INNER JOIN customer ON customer.customer_id = invoice.customer_id"

    fun fetchInvoiceList() {
        // Skips the request while a previous load is still reporting loading, so page loads don't
        // overlap.
        if (invoiceList.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            val query = "${getInvoiceQuery()}${getOrderQuery()}${getPageQuery()}"
            // Keeps the same WHERE clause and arguments but drops ORDER BY and LIMIT, so it counts
            // every matching row rather than one page. The replace ignores case.
            val rowCountQuery = getInvoiceQuery().replace(
                "SELECT *",
                "SELECT COUNT(*)",
                true,
            )
            Log.i(TAG, "query:" + query)
            Log.i(TAG, "rowCountQuery:" + rowCountQuery)
            Log.i(TAG, "args:" + filterArgsList?.toTypedArray().contentToString())
            Log.i(TAG, "args size:" + filterArgsList?.toTypedArray()?.size)

            invoiceRepository.getInvoiceListFromRemote(
                SimpleSQLiteQuery(
                    query,
                    filterArgsList?.toTypedArray(),
                ),
                SimpleSQLiteQuery(
                    rowCountQuery,
                    filterArgsList?.toTypedArray(),
                ),
                shouldFetchFromRemote(),
                currentPage() == 1,
                onFetchTotalPage = { totalRows ->
                    totalPages = numberOfPages(totalRows ?: 1, 10)
                    Log.i(TAG, "onFetchTotalPage:" + totalPages)
                },
            ).collect { _invoiceList.value = it }
        }
    }

    // Only the first page may trigger a remote sync
    private suspend fun shouldFetchFromRemote(): Boolean = currentPage() == 1 &&
        AppUtils.shouldSynchronizeData(cacheManager)

    var searchInvoiceJob: Job? = null

    fun searchInvoice(searchText: String, loadNext: Boolean = false) {
        // Cancelling the previous job means only the text that stays unchanged for the full 600 ms
        // delay reaches the database.
        searchInvoiceJob?.cancel()
        searchInvoiceJob = viewModelScope.launch {
            // Debounce typing before querying
            delay(600L)

            // A new search text starts again at page 1. loadNext keeps the current page so the
            // next page of the same search can be fetched.
            if (!loadNext) resetPage()

            searchArgs.clear()
            filterArgsList?.let { searchArgs.addAll(it) }

            // The emptiness check runs on the untrimmed text, so text made only of spaces becomes
            // the pattern "%%", which matches any non-null name.
            if (searchText.isNotEmpty()) {
                // One pattern for customer.name and one for company_name. For example, " abc "
                // becomes "%abc%".
                searchArgs.add("%${searchText.trim()}%")
                searchArgs.add("%${searchText.trim()}%")
            }

            val query = if (searchText.isNotEmpty()) {
                "${getInvoiceQuery()}${getCustomerSearchQuery()}${getOrderQuery()}${getPageQuery()}"
            } else {
                "${getInvoiceQuery()}${getOrderQuery()}${getPageQuery()}"
            }

            // Includes the search clause so that totalPages counts only the matching rows.
            val rowCountQuery = if (searchText.isNotEmpty()) {
                "${getInvoiceQuery()}${getCustomerSearchQuery()}".replace(
                    "SELECT *",
                    "SELECT COUNT(*)",
                    true,
                )
            } else {
                getInvoiceQuery().replace(
                    "SELECT *",
                    "SELECT COUNT(*)",
                    true,
                )
            }

            Log.i(TAG, "searchQuotation query: $query")
            Log.i(TAG, "searchQuotation args size: ${searchArgs.toTypedArray().size}")
            Log.i(TAG, "searchQuotation args:${searchArgs.toTypedArray().contentToString()}")

            invoiceRepository.getInvoiceFromCache(
                SimpleSQLiteQuery(
                    query,
                    searchArgs.toTypedArray(),
                ),
                SimpleSQLiteQuery(
                    rowCountQuery,
                    searchArgs.toTypedArray(),
                ),
                currentPage() == 1,
            ) { totalRows ->
                totalPages = numberOfPages(totalRows ?: 1, 10)
                Log.i(TAG, "searchQuotation totalPages: $totalPages")
            }.collect { _searchInvoiceList.value = it }
        }
    }

    // The filter string is applied only when it has arguments. A filter string without arguments
    // is ignored.
    private fun getInvoiceQuery() = if (!filterArgsList.isNullOrEmpty()) "$invoiceQuery$filterQueryString" else invoiceQuery

    private fun getCustomerSearchQuery() = " AND (customer.name LIKE ? OR customer.company_name LIKE ?)"

    private fun getOrderQuery() = " ORDER BY invoice.invoice_date DESC, invoice.id DESC"

    // The offset is (page − 1) × 10. For example, page 3 gives OFFSET 20.
    private fun getPageQuery() = " LIMIT 10 OFFSET ${currentPage() * 10 - 10}"

    var isLoading = false

    var isQueryExhausted = false

    fun resetInvoiceList() {
        // Idle also stops the loading status, so the guard in fetchInvoiceList lets the next fetch
        // run.
        _invoiceList.value = Resource.idle()
    }

    fun resetPage() {
        page = 1
        isQueryExhausted = false
        totalPages = 1
    }

    // Ceiling division. For example, 20 rows with page size 10 give 2 pages, 21 rows give 3, and 0
    // rows give 0.
    private fun numberOfPages(numberOfObjects: Int, pageSize: Int): Int = (numberOfObjects / pageSize) + (if (numberOfObjects % pageSize == 0) 0 else 1)

    fun currentPage() = page
    fun incrementPageNumber() {
        // Moves the next query's OFFSET forward by ten rows.
        page += 1
    }
}
