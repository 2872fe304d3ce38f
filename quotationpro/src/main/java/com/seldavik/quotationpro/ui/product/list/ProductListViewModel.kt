/*
 * Loads products and categories from repositories and exposes them to the product list screen as
 * LiveData. Each successful product load replaces the full unfiltered list. The current search
 * query and sort order are then reapplied to that list to produce the Success or Empty UI state.
 * Search and sort changes re-derive the state from the stored list without fetching again. A
 * second fetch path republishes the raw repository resources on a separate LiveData.
 */
package com.seldavik.quotationpro.ui.product.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.category.CategoryRepository
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.utils.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProductListViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val categoryRepository: CategoryRepository,
    private val cacheManager: CacheManager,
) : ViewModel() {

    private val _uiState = MutableLiveData<ProductListUIState>()
    val uiState: LiveData<ProductListUIState> = _uiState

    /**
     * Holds the unfiltered list from the last SUCCESS. Search and sort always start from it, so
     * clearing the query brings back every item.
     */
    private var originalList: List<ProductWithCategory> = emptyList()
    private var currentSort = ProductListActivity.SortBy.ID
    private var currentSearchQuery = ""
    /**
     * Only stored here; nothing in this class reads it.
     */
    var userEarnedReward: Boolean = false

    private val _categoryCacheList = MutableLiveData<Resource<List<CategoryEntity>>>()
    val categoryCacheList: LiveData<Resource<List<CategoryEntity>>> = _categoryCacheList

    private val _productList = MutableLiveData<Resource<List<ProductWithCategory>>>()
    private val productList: LiveData<Resource<List<ProductWithCategory>>> = _productList

    fun fetchCategoryList() {
        viewModelScope.launch {
            categoryRepository.getCategoryListRemote().collect {
                _categoryCacheList.value = it
            }
        }
    }

    fun fetchProductList(categoryId: Long?) {
        // Sets Loading synchronously, before the coroutine starts, so observers see it even if the
        // repository emits later.
        _uiState.value = ProductListUIState.Loading
        viewModelScope.launch {
            productRepository.getProductListRemote(
                categoryId = categoryId,
                shouldFetchFromRemote = shouldFetchFromRemote()
            ).collect { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS with null data counts as an empty list, which leads to the
                        // Empty state.
                        originalList = resource.data ?: emptyList()
                        applySortAndFilter()
                    }
                    Status.ERROR -> {
                        _uiState.value = ProductListUIState.Error(
                            resource.message ?: "Something went wrong",
                            resource.data
                        )
                    }
                    Status.LOADING -> {
                        _uiState.value = ProductListUIState.Loading
                    }
                    Status.IDLE -> {}
                }
            }
        }
    }

    fun onSearchQueryChanged(query: String) {
        currentSearchQuery = query
        applySortAndFilter()
    }

    fun toggleSort() {
        currentSort = if (currentSort == ProductListActivity.SortBy.ID)
            ProductListActivity.SortBy.NAME else ProductListActivity.SortBy.ID
        applySortAndFilter()
    }

    /**
     * By default only the field is reset. The visible list keeps its old order until something
     * else calls applySortAndFilter.
     */
    fun resetSortType(shouldApply: Boolean = false){
        currentSort = ProductListActivity.SortBy.ID
        if(shouldApply){
            applySortAndFilter()
        }
    }

    private fun applySortAndFilter() {
        // Items with a null product or null name are always dropped, even with an empty query,
        // because only a true match passes. For example, with query "ab", the names "Cable", "abc"
        // and null leave "Cable" and "abc".
        var filtered = originalList.filter {
            it.product?.name?.contains(currentSearchQuery, ignoreCase = true) == true
        }

        filtered = when (currentSort) {
            ProductListActivity.SortBy.ID -> filtered.sortedByDescending { it.product?.id }
            // Compares lowercased names. In the example above, NAME order gives "abc" then
            // "Cable".
            ProductListActivity.SortBy.NAME -> filtered.sortedBy { it.product?.name?.lowercase() }
        }

        if (filtered.isEmpty()) {
            _uiState.value = ProductListUIState.Empty()
        } else {
            _uiState.value = ProductListUIState.Success(filtered)
        }
    }

    /**
     * Evaluated inside the coroutine on every fetch, so each call decides again whether to go
     * remote.
     */
    private suspend fun shouldFetchFromRemote() : Boolean {
        return AppUtils.shouldSynchronizeData(cacheManager)
    }

    fun getProductList() : LiveData<Resource<List<ProductWithCategory>>> {
        return productList
    }

    // Publishes the raw resources without touching the UI state
    fun fetchProductList1(categoryId: Long?) {
        viewModelScope.launch {
            productRepository.getProductListRemote(
                categoryId = categoryId,
                shouldFetchFromRemote = shouldFetchFromRemote()
            )
                .collect {
                    _productList.value = it
                }
        }
    }

    /**
     * Does not recompute the list. The query takes effect on the next SUCCESS, search or sort
     * change.
     */
    fun setSearchQuerySilently(query: String) {
        currentSearchQuery = query
    }

}
