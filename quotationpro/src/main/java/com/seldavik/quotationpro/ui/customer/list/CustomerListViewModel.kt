package com.seldavik.quotationpro.ui.customer.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.customer.CustomerRepository
import com.seldavik.quotationpro.utils.AppUtils
import kotlinx.coroutines.launch
import javax.inject.Inject

class CustomerListViewModel @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val cacheManager: CacheManager
) : ViewModel() {
    // Customer list state
    private val _customerList = MutableLiveData<Resource<List<CustomerEntity>>>()
    val customerList: LiveData<Resource<List<CustomerEntity>>> = _customerList
    // State management
    private val _allCustomers = MutableLiveData<List<CustomerEntity>>(emptyList())
    private val _searchQuery = MutableLiveData("")
    private val _sortType = MutableLiveData(SortBy.ID)
    // Whether the user has earned a reward
    private var _userEarnedReward = false
    // Flag to skip next filter updates
    private var skipNextFilterUpdate = false
    enum class SortBy {
        ID,
        NAME
    }
    val filteredCustomers: LiveData<List<CustomerEntity>>
    /*
    MediatorLiveData combines multiple sources (_allCustomers, _searchQuery, and _sortType) into one single output.
    Triggers filtering logic whenever any of the inputs change.
     */
    init {
        val result = MediatorLiveData<List<CustomerEntity>>()
        // Track if we've received first valid data
        var hasReceivedFirstData = false
        fun update() {
            // Skip update if flag is set
            if (skipNextFilterUpdate) {
                // The skip flag is one-shot: whichever of the three sources changes next consumes
                // it, and the result keeps its previous list.
                Log.d("APPD_EGUGE", "skipNextFilterUpdate: $skipNextFilterUpdate")
                skipNextFilterUpdate = false
                return
            }
            val source = _allCustomers.value ?: emptyList()
            val query = _searchQuery.value ?: ""
            val sort = _sortType.value ?: SortBy.ID
            val filteredCustomers = filterAndSort(source, query, sort)
            /*
            Allows empty result only if user has received real data before. Prevents premature empty emits during initial setup.
             */
            if (!hasReceivedFirstData && filteredCustomers.isEmpty()) {
                return
            }
            hasReceivedFirstData = true
            // List equality compares elements in order, so an unchanged filtered list does not
            // re-notify observers.
            if (result.value != filteredCustomers) {
                Log.d("APPD_EGUGE", "Filtered customers: $filteredCustomers")
                result.value = filteredCustomers
            }
        }
        result.addSource(_allCustomers) { update() }
        result.addSource(_searchQuery) { update() }
        result.addSource(_sortType) { update() }
        filteredCustomers = result
    }
    fun setCustomerList(customers: List<CustomerEntity>) {
        // Setting value directly means this must be called on the main thread.
        _allCustomers.value = customers
    }
    // Update the current search query
    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }
    // Toggle sort type between ID and Name
    fun toggleSortType() {
        // A null sort type counts as ID, so the first toggle switches to NAME.
        _sortType.value = when (_sortType.value ?: SortBy.ID) {
            SortBy.ID -> SortBy.NAME
            SortBy.NAME -> SortBy.ID
        }
    }
    // Set a specific sort type (ID or Name)
    fun setSortType(type: SortBy) {
        _sortType.value = type
    }
    // Filter + sort logic
    private fun filterAndSort(
        customers: List<CustomerEntity>,
        query: String,
        sortBy: SortBy
    ): List<CustomerEntity> {
        /*
        Search Filtering
        Converts both query and fields to lowercase for case-insensitive matching.
        If match found in name or companyName, include in filtered list.
         */
        val filtered = if (query.isBlank()) {
            customers
        } else {
            val q = query.lowercase()
            customers.filter { customer ->
                val nameMatch = customer.name?.lowercase()?.contains(q) == true
                val companyMatch = customer.companyName?.lowercase()?.contains(q) == true
                nameMatch || companyMatch
            }
        }
        /*
        Sorting the filtered results
        Sorting by name → sorts alphabetically
        Sorting by ID → sorts descending by ID
         */
        return when (sortBy) {
            // sortedBy places customers with a null name first and keeps the original order among
            // equal names.
            SortBy.NAME -> filtered.sortedBy { it.name?.lowercase() }
            SortBy.ID -> filtered.sortedByDescending { it.id }
        }
    }
    // Fetch customer list from the repository
    fun fetchCustomerList() {
        // viewModelScope runs on the main thread, so LiveData.value can be set directly from
        // collect.
        viewModelScope.launch {
            // The remote-or-cache decision is made once, before collecting, and every emitted
            // Resource replaces the previous state.
            customerRepository.getCustomerListRemote(shouldFetchFromRemote = shouldFetchFromRemote())
                .collect {
                    _customerList.value = it
                }
        }
    }
    private suspend fun shouldFetchFromRemote(): Boolean {
        return AppUtils.shouldSynchronizeData(cacheManager)
    }
    fun getHasUserEarnedReward(): Boolean {
        return _userEarnedReward
    }
    fun markSkipNextFilterUpdate() {
        skipNextFilterUpdate = true // The next filter update will be skipped
    }
    fun markUserRewardEarned(value: Boolean){
        _userEarnedReward = value
    }
}
