/*
 * Backs a paged list of proforma invoices joined to their customers by building raw SQL text and
 * passing it to the repository as SimpleSQLiteQuery objects. The base query chosen at construction
 * gets an optional filter fragment, an optional customer search clause, a fixed ordering and a
 * LIMIT/OFFSET taken from the page counter, in that order. fetchInvoiceList may ask for a remote
 * sync on page one, while searchInvoice reads only the cache after a debounce. Both build a
 * COUNT(*) query from the same text to set totalPages on page one. Callers move through pages with
 * incrementPageNumber and resetPage and observe the three LiveData results.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.UpdateProformaInvoiceStatus
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.proforma_invoice.ProformaInvoiceRepository
import com.seldavik.quotationpro.ui.proforma_invoice_list.filter.FilterFields
import com.seldavik.quotationpro.utils.AppUtils
import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProformaInvoiceListViewModel @Inject constructor(private val proformaInvoiceRepository: ProformaInvoiceRepository, private val cacheManager: CacheManager) : ViewModel() {

    private val TAG: String = "ProformaInvoiceListViewModel"
    private val _proformaInvoiceList = MutableLiveData<Resource<List<ProformaInvoiceWithCustomer>>>()
    val proformaInvoiceList:LiveData<Resource<List<ProformaInvoiceWithCustomer>>> = _proformaInvoiceList

    private val _searchProformaInvoiceList = MutableLiveData<Resource<List<ProformaInvoiceWithCustomer>>>()
    val searchProformaInvoiceList:LiveData<Resource<List<ProformaInvoiceWithCustomer>>> = _searchProformaInvoiceList

    private val _updateProformaInvoiceStatusResult = MutableLiveData<Resource<BaseResponse<UpdateProformaInvoiceStatus>>>()
    val updateProformaInvoiceStatusResult:LiveData<Resource<BaseResponse<UpdateProformaInvoiceStatus>>> = _updateProformaInvoiceStatusResult


    private var page = 1
    var totalPages = 1
        private set
    var isQueryExhausted = false
    var isLoading = false
    /**
     * Rebuilt on every search with the filter arguments first and the two LIKE patterns last,
     * matching the order of the placeholders, since the filter fragment comes before the search
     * clause in the SQL text.
     */
    private val searchArgs = ArrayList<Any>()
    private val proformaInvoiceQuery:String
    var filterFields:FilterFields? = null
    /**
     * Used together with filterQueryString: the fragment is appended only when this list is
     * non-empty, so a fragment set without arguments is ignored.
     */
    var filterArgsList: ArrayList<Any>? = null
    var filterQueryString: String? = null

    var searchProformaInvoiceJob:Job? = null

    /**
     * With the multi-user feature the extra INNER JOIN on salesperson drops any invoice whose
     * assigned_to_id has no matching salesperson row.
     */
    init {
        if(AppUtils.isAdminHasMultiUserFeature()){
            proformaInvoiceQuery = "SELECT * FROM invoice INNER JOIN customer ON customer.customer_id = invoice.customer_id INNER JOIN salesperson ON salesperson.sp_id = invoice.assigned_to_id WHERE is_proforma_invoice = 1"
        }else{
            proformaInvoiceQuery = "SELECT * FROM invoice INNER JOIN customer ON customer.customer_id = invoice.customer_id WHERE is_proforma_invoice = 1"
        }
    }


    fun fetchInvoiceList(){
        // Skips a new fetch while the last emitted value is still loading, so pages are not
        // requested twice.
        if(proformaInvoiceList.value?.status?.isLoading() == true){
            return
        }

        viewModelScope.launch {
            val invoiceQuery = getInvoiceQuery() + getOrderQuery() + getPageQuery()
            // The count query leaves out ORDER BY and LIMIT, so it counts every row that matches
            // the filter, not just one page.
            val invoiceRowCountQuery = getInvoiceQuery().replace("SELECT *","SELECT COUNT(*)",true)
            Log.i(TAG, "query:$invoiceQuery")
            Log.i(TAG, "rowCountQuery:$invoiceRowCountQuery")
            Log.i(TAG, "args:${Arrays.toString(filterArgsList?.toArray())}")
            Log.i(TAG, "args size:${filterArgsList?.size}")



            proformaInvoiceRepository.getProformaInvoiceListFromRemote(
                query = SimpleSQLiteQuery(invoiceQuery, filterArgsList?.toArray()),
                rowCountQuery = SimpleSQLiteQuery(invoiceRowCountQuery, filterArgsList?.toArray()),
                shouldFetchFromRemote = shouldFetchFromRemote(),
                shouldCountTotalPage = (currentPage() == 1),
                onFetchTotalPage = {
                    totalPages = numberOfPages(it ?: 1, 10)
                    Log.i(TAG, "onFetchTotalPage:$totalPages")
                }

            ).collect {
                _proformaInvoiceList.value = it
            }


        }
    }

    private suspend fun shouldFetchFromRemote(): Boolean {
            // Later pages always read locally, so a sync can only be triggered by the first page.
            return if(currentPage() == 1){
                AppUtils.shouldSynchronizeData(cacheManager)
            }else false
    }

    fun searchInvoice(searchText:String, loadNext:Boolean = false){
        // Cancelling the previous job during its delay means only the last text typed within 600
        // ms is queried.
        searchProformaInvoiceJob?.cancel()
        searchProformaInvoiceJob = viewModelScope.launch {
            // Debounce input before querying
            delay(600)
            if(!loadNext){
                // Resetting before the query is built makes a new search start at OFFSET 0.
                resetPage()
            }
            searchArgs.clear()
            filterArgsList?.let { searchArgs.addAll(it) }
            // The check is on the untrimmed text, so whitespace-only input adds "%%", which
            // matches any non-null name or company name.
            if(searchText.isNotEmpty()){
                searchArgs.add("%${searchText.trim()}%")
                searchArgs.add("%${searchText.trim()}%")
            }

            val invoiceQuery:String = if(searchText.isNotEmpty()){
                getInvoiceQuery() + getCustomerSearchQuery() + getOrderQuery() +  getPageQuery()
            }else{
                getInvoiceQuery() + getOrderQuery() + getPageQuery()
            }

            val invoiceRowCountQuery = if(searchText.isNotEmpty())
            {
               (getInvoiceQuery() + getCustomerSearchQuery()).replace("SELECT *","SELECT COUNT(*)",true)
            }
            else{
                getInvoiceQuery().replace("SELECT *","SELECT COUNT(*)",true)
            }

            Log.i(TAG, "searchQuotation query: $invoiceQuery")
            Log.i(TAG, "searchQuotation args size: ${searchArgs.toArray().size}")
            Log.i(TAG, "searchQuotation args:${Arrays.toString(searchArgs.toArray())}")

            // Search reads the local cache only and never triggers a remote fetch.
            proformaInvoiceRepository.getProformaInvoiceFromCache(
                query = SimpleSQLiteQuery(invoiceQuery, searchArgs.toArray()),
                rowCountQuery = SimpleSQLiteQuery(invoiceRowCountQuery, searchArgs.toArray()),
                shouldCountTotalPage = (currentPage() == 1),
                onFetchTotalPage = {
                    totalPages = numberOfPages(it ?: 1, 10)
                    Log.i(TAG, "searchQuotation totalPages: $totalPages")
                }
            ).collect {
                _searchProformaInvoiceList.value = it
            }


        }
    }

    fun updateInvoiceStatus(invoiceId:Long,status:String){
        // Ignores a new status update while the previous result is still loading.
        if(updateProformaInvoiceStatusResult.value?.status?.isLoading() == true){
            return
        }

        viewModelScope.launch {
            proformaInvoiceRepository.updateProformaInvoiceStatus(
                hashMapOf("id" to invoiceId.toString(), "status" to status)
            ).collect {
                _updateProformaInvoiceStatusResult.value = it
            }
        }

    }

    private fun getInvoiceQuery(): String {
        return if(filterArgsList.isNullOrEmpty()){
            proformaInvoiceQuery
        }else{
            proformaInvoiceQuery + filterQueryString
        }
    }

    private fun getPageQuery(): String {
        // OFFSET is (page − 1) × 10, so page 3 gives LIMIT 10 OFFSET 20; the page size 10 must
        // match the one passed to numberOfPages.
        return " LIMIT 10 OFFSET ${currentPage() * 10 - 10 }"
    }

    /**
     * Rounds up: 25 rows with pageSize 10 give 25 / 10 = 2 plus 1 for the remainder 5, so 3 pages;
     * 20 rows give exactly 2.
     */
    private fun numberOfPages(numberOfObjects:Int, pageSize:Int) = numberOfObjects / pageSize + if(numberOfObjects % pageSize == 0) 0 else 1


    fun resetProformaInvoiceList(){
        // Setting idle clears the loading status, so fetchInvoiceList is not blocked by its guard.
        _proformaInvoiceList.value = Resource.idle()
    }

    private fun getCustomerSearchQuery():String{
        return  " AND (customer.name LIKE ? OR customer.company_name LIKE ?)"
    }

    private fun getOrderQuery():String{
        return " ORDER BY invoice.invoice_date DESC, invoice.id DESC"
    }

    fun currentPage():Int{
        return this.page
    }

    fun incrementPageNumber(){
        this.page =  page + 1
    }

    /**
     * Also clears isQueryExhausted and totalPages, so paging state from an earlier query does not
     * limit the new one.
     */
    fun resetPage(){
        this.page = 1
        this.isQueryExhausted = false
        this.totalPages = 1
    }

}
