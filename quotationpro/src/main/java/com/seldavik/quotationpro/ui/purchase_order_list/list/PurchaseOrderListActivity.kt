/*
 * Shows a paged, searchable and filterable list of purchase orders. Rows are opened in a detail
 * screen, and a finish broadcast can close the screen. onCreate builds the recycler view from the
 * order ListAdapter followed by a FooterAdapter inside a ConcatAdapter. A scroll listener then
 * asks the view model for further pages, either of the plain list or of the current search.
 * Results from both view-model LiveData streams pass through handlePurchaseOrderListResult, which
 * replaces or extends the rows and settles the footer and exhausted state. The paging flags live
 * in the view model and are shared by the scroll listener, the observers and the reset path, along
 * with the searchEnabled flag kept here.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.list

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.lassi.common.extenstions.show
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderActivity
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailActivity
import com.seldavik.quotationpro.ui.purchase_order_list.filter.FilterFields
import com.seldavik.quotationpro.ui.purchase_order_list.filter.FilterPurchaseOrderActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PaginationScrollListener
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PurchaseOrderListActivity : Hilt_PurchaseOrderListActivity<ActivityPurchaseOrderListBinding>() {

    // --- Declarations ---
    private val TAG = "PurchaseOrderListActivity"
    /**
     * Holds the paging state used throughout this screen: current page, totalPages, isLoading and
     * isQueryExhausted. Because it comes from viewModels(), it outlives a re-created activity.
     */
    private val purchaseOrderListViewModel: PurchaseOrderListViewModel by viewModels()
    /**
     * Owns the purchase-order rows and its own loading footer row, and starts from an empty
     * mutable list.
     */
    private lateinit var purchaseOrderListAdapter: ListAdapter
    private lateinit var footerAdapter: FooterAdapter
    /**
     * Lists the order rows first and footerAdapter after them; handlePurchaseOrderListResult
     * removes the footer once the query is exhausted and adds it back otherwise.
     */
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * Stays null until onCreateOptionsMenu runs, so the badge helpers do nothing before the menu
     * exists.
     */
    private var filterMenu: Menu? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * True while the search box holds text, which makes the scroll listener page through search
     * results instead of the plain list.
     */
    private var searchEnabled = false

    // --- Broadcast Receiver ---
    private val broadcastReceiver = object : BroadcastReceiver() {
        // Only FINISH_ACTIVITY_EVENT closes the screen; a null intent or any other action is
        // ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                FINISH_ACTIVITY_EVENT -> finish()
            }
        }
    }
    companion object {
        const val FINISH_ACTIVITY_EVENT = "finish_activity_event"
        const val FINISH_INVOICE_LIST_ACTIVITY_EVENT = "finish_invoice_list_activity_event"
        var isFromFollowUp = false

        /**
         * Builds a plain explicit intent with no extras.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, PurchaseOrderListActivity::class.java)
        }
    }

    /**
     * The adapters are lateinit and are written by the observers and the fetch, so
     * setupRecycleView must run before subscribeObserver and the first load. registerLauncher has
     * to run during onCreate because registerForActivityResult must be called before the activity
     * is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        setupViewModel()
        setupUI()
        setupAds()
        setupRecycleView()
        registerLauncher()
        bindViewEvent()
        subscribeObserver()
        // A re-created screen keeps its view model at the page it had reached but starts with an
        // empty list, so the list is loaded again from the first page.
        if (savedInstanceState == null) fetchPurchaseOrderList() else handleResetList()
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            it.title = LocaleUtil.translate(getString(R.string.purchase_order_list_actionbar_title))
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupViewModel() {
        binding.purchaseOrderViewModel = purchaseOrderListViewModel
        binding.lifecycleOwner = this
    }

    private fun setupUI() {
        // If the search icon cannot be loaded or applied, the box gets fixed padding of 18dp left
        // and 7dp right instead of an icon.
        val drawable: Drawable? = try {
            ContextCompat.getDrawable(this, R.drawable.ic_search)
        } catch (e: Exception) {
            null
        }
        if (drawable != null) {
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                // compoundDrawablePadding is given in pixels, so this is 8px, not 8dp.
                binding.inputSearch.compoundDrawablePadding = 8
            } catch (e: Exception) {
                binding.inputSearch.setPadding(18f.getDp2px(), 0, 7f.getDp2px(), 0)
            }
        } else {
            binding.inputSearch.setPadding(18f.getDp2px(), 0, 7f.getDp2px(), 0)
        }
    }

    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            // The ad unit id is looked up with the screen name string as given.
            val ad_unit_id = AdsUtils.getBannerAdsUnitId(this, "QuotationListActivity")
            AdsUtils.showAdaptiveBannerAd(this, binding.adContainerView, ad_unit_id, sessionManager)
        }
    }

    private fun setupRecycleView() {
        binding.rvPurchaseOrder.layoutManager = LinearLayoutManager(this)

        val filterPurchaseOrderList: MutableList<PurchaseOrderWithCustomer> = mutableListOf()

        // Clicking a row opens the detail screen through resultLauncher, so any delete, status
        // change or reset it reports comes back into the registerLauncher callback. A row whose
        // purchaseOrder is null is ignored.
        purchaseOrderListAdapter = ListAdapter(filterPurchaseOrderList, object : ListAdapter.PurchaseOrderListener {
            override fun onPurchaseOrderClick(purchaseOrderSync: PurchaseOrderWithCustomer) {
                purchaseOrderSync.purchaseOrder?.let { PurchaseOrder ->
                    PurchaseOrderDetailActivity.showScreen(resultLauncher, this@PurchaseOrderListActivity, PurchaseOrder.id, PurchaseOrder.pdfFileName, PurchaseOrder.status)
                }
            }
        })

        binding.rvPurchaseOrder.addOnScrollListener(object : PaginationScrollListener(binding.rvPurchaseOrder.layoutManager as LinearLayoutManager) {
            override fun getTotalPageCount(): Int =
                purchaseOrderListViewModel.totalPages

            override fun isLastPage(): Boolean =
                purchaseOrderListViewModel.isQueryExhausted

            // isLoading is set first so further scroll events do not request the same page twice.
            // The page number is incremented before the request so that the fetch or search asks
            // for the new page; a search is made with its extra flag set to true.
            override fun loadMoreItems() {
                purchaseOrderListViewModel.isLoading = true
                purchaseOrderListViewModel.incrementPageNumber()

                if (searchEnabled) {
                    purchaseOrderListViewModel.searchPurchaseOrder(binding.inputSearch.text.toString(), true)
                } else {
                    Log.i(TAG, "loadNextPage Current page ${purchaseOrderListViewModel.currentPage()}")
                    loadNextPage()
                }
            }

            // Counts as loading if the view-model flag is set, the main list result is in LOADING
            // state, or a search job is still active; any one of these blocks a new page request.
            override fun isLoading(): Boolean =
                purchaseOrderListViewModel.isLoading || purchaseOrderListViewModel.purchaseOrderList.value?.status?.isLoading() == true || purchaseOrderListViewModel.searchPurchaseOrderJob?.isActive == true
        })

        footerAdapter = FooterAdapter()
        concatAdapter = ConcatAdapter(purchaseOrderListAdapter, footerAdapter)
        binding.rvPurchaseOrder.adapter = concatAdapter
    }

    private fun bindViewEvent() {
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                try {
                    // The clear icon shows only while there is text; passing 0 removes the end
                    // drawable.
                    val rightDrawable = if (editable.isNotEmpty()) R.drawable.ic_input_close else 0
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, rightDrawable, 0)
                } catch (e: Exception) {
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // No search starts while the main list is loading or while inputSearch.tag is set.
                // handleResetList sets the tag during its own text clear so that clearing does not
                // fire a search.
                if (purchaseOrderListViewModel.purchaseOrderList.value?.status?.isLoading() == false && binding.inputSearch.tag == null) {
                    // Empty text turns searchEnabled off, but searchPurchaseOrder is still called,
                    // with an empty string.
                    searchEnabled = s.toString().isNotEmpty()
                    purchaseOrderListViewModel.isLoading = true
                    purchaseOrderListViewModel.searchPurchaseOrder(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })

        // Clearing the text here passes through onTextChanged, which runs a search with an empty
        // string unless the main list is loading.
        binding.inputSearch.onDrawableEndClick {
            clearSearchInput()
        }

        binding.fbMakePurchaseOrder.setOnClickListener {
            startActivity(MakePurchaseOrderActivity.getStartIntent(this, eventParentName = "purchase_order_list"))
        }
    }

    private fun clearSearchInput() {
        searchEnabled = false
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    /**
     * The scroll listener has already incremented the page, so this only starts the fetch.
     */
    fun loadNextPage() {
        fetchPurchaseOrderList()
    }

    private fun subscribeObserver() {
        purchaseOrderListViewModel.purchaseOrderList.observe(this) { result ->
            when (result.status) {
                // Hiding the shimmer after the list is filled means the first page replaces the
                // placeholder in one step.
                Status.SUCCESS -> {
                    result.data?.let { handlePurchaseOrderListResult(it) }
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                // An error result may still carry data, which is shown. isLoading is cleared so
                // that scrolling can try the next page again.
                Status.ERROR -> {
                    result.data?.let { handlePurchaseOrderListResult(it) }
                    purchaseOrderListViewModel.isLoading = false
                    showErrorMessage(message = result.message, error = result.error)
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                Status.LOADING -> {
                    // The shimmer is shown only for page 1; later pages rely on the loading
                    // footer.
                    if (purchaseOrderListViewModel.currentPage() == 1) {
                        binding.shimmerFrameLayout.startShimmer()
                        binding.shimmerFrameLayout.visible()
                    }
                }

                else -> {}
            }
        }

        // There is no LOADING branch here, so searches never show the shimmer.
        purchaseOrderListViewModel.searchPurchaseOrderList.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { handlePurchaseOrderListResult(it, isSearchResult = true) }
                }

                Status.ERROR -> {
                    result.data?.let { handlePurchaseOrderListResult(it, isSearchResult = true) }
                    purchaseOrderListViewModel.isLoading = false
                    showErrorMessage(message = result.message, error = result.error)
                }

                else -> {}
            }
        }
    }

    /**
     * Example with totalPages = 3. Page 1 replaces the rows and, since 1 < 3, adds the footer.
     * Page 2 appends and, since 2 != 3, adds the footer again. Page 3 appends and marks the query
     * exhausted, which removes footerAdapter. With totalPages = 1 and an empty list, the query is
     * marked exhausted and the empty label is shown.
     */
    private fun handlePurchaseOrderListResult(list: List<PurchaseOrderWithCustomer>, isSearchResult: Boolean = false) {
        Log.i(TAG, "Current page ${purchaseOrderListViewModel.currentPage()}")
        Log.i(TAG, "list size ${list.size}")
        Log.i(TAG, "getTotalPages ${purchaseOrderListViewModel.totalPages}")

        // The old loading footer is removed before appending so the footer stays below the newly
        // added rows.
        if (purchaseOrderListViewModel.currentPage() > 1) {
            purchaseOrderListAdapter.removeLoadingFooter()
            val list = list.toMutableList()
            purchaseOrderListAdapter.addAll(list)
            if (purchaseOrderListViewModel.currentPage() != purchaseOrderListViewModel.totalPages) {
                purchaseOrderListAdapter.addLoadingFooter()
            } else {
                purchaseOrderListViewModel.isQueryExhausted = true
            }
        } else { // First page
            // Search results and plain results alike replace the whole list on the first page.
            if (isSearchResult) {
                purchaseOrderListAdapter.updateList(list.toMutableList())
            } else {
                purchaseOrderListAdapter.updateList(list.toMutableList())
            }

            if (purchaseOrderListViewModel.currentPage() < purchaseOrderListViewModel.totalPages) {
                binding.labelEmptyPurchaseOrder.gone()
                purchaseOrderListAdapter.addLoadingFooter()
            } else {
                purchaseOrderListViewModel.isQueryExhausted = true
                if (list.isEmpty()) {
                    binding.labelEmptyPurchaseOrder.visible()
                } else {
                    binding.labelEmptyPurchaseOrder.gone()
                }
            }
        }

        // footerAdapter is separate from the list adapter's loading footer and is tied only to
        // isQueryExhausted; contains() checks keep it from being added or removed twice.
        if (purchaseOrderListViewModel.isQueryExhausted) {
            if (concatAdapter.adapters.contains(footerAdapter)) {
                concatAdapter.removeAdapter(footerAdapter)
            }
        } else {
            if (!concatAdapter.adapters.contains(footerAdapter)) {
                concatAdapter.addAdapter(footerAdapter)
            }
            footerAdapter.updateFooter(purchaseOrderListViewModel.isQueryExhausted)
        }
        // isLoading is cleared only after the rows and footer are settled, so the scroll listener
        // cannot ask for a page while this runs.
        purchaseOrderListViewModel.isLoading = false
    }

    /**
     * isLoading is set before the request, and the empty label stays hidden until a result decides
     * whether to show it.
     */
    private fun fetchPurchaseOrderList() {
        purchaseOrderListViewModel.isLoading = true
        binding.labelEmptyPurchaseOrder.gone()
        purchaseOrderListViewModel.fetchPurchaseOrderList()
    }

    /**
     * The menu is kept so the filter badge can be shown or hidden later when a filter result
     * returns.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.purchase_order_menu, menu)
        menu?.let {
            filterMenu = it
            setMenuIcon()
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun setMenuIcon() {
        filterMenu?.let { menu ->
            val filterItem = menu.findItem(R.id.action_filter)
            // If the filter item has no action view, the badge and click handling are all skipped.
            val actionView = filterItem.actionView as RelativeLayout?

            val badgeTextView: TextView? = actionView?.findViewById(R.id.badge_textView)
            if (purchaseOrderListViewModel.filterArgsList.isNullOrEmpty()) {
                badgeTextView?.gone()
            } else {
                badgeTextView?.show()
            }

            val iconButton: ImageView? = actionView?.findViewById(R.id.badge_icon_button)
            // The badge icon lives in a custom action view, which gets its own click listener to
            // open the filter screen. The badge shows only while filter arguments are set.
            iconButton?.setOnClickListener {
                FilterPurchaseOrderActivity.showScreen(resultLauncher, this, purchaseOrderListViewModel.filterFields)
            }
        }
    }

    /**
     * Only the badge visibility changes; the icon's click listener set in setMenuIcon stays as it
     * was.
     */
    private fun showMenuIcon() {
        filterMenu?.let { menu ->
            val filterItem = menu.findItem(R.id.action_filter)
            val actionView = filterItem.actionView as RelativeLayout?
            val badgeTextView: TextView? = actionView?.findViewById(R.id.badge_textView)
            badgeTextView?.show()
        }
    }

    private fun hideMenuIcon() {
        filterMenu?.let { menu ->
            val filterItem = menu.findItem(R.id.action_filter)
            val actionView = filterItem.actionView as RelativeLayout?
            val badgeTextView: TextView? = actionView?.findViewById(R.id.badge_textView)
            badgeTextView?.gone()
        }
    }

    /**
     * Choosing the filter item opens the same filter screen, with the same current filterFields,
     * as the badge icon does.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) {
            FilterPurchaseOrderActivity.showScreen(resultLauncher, this, purchaseOrderListViewModel.filterFields)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A single result can carry several flags, handled in this order: reset, filter, remove item,
     * status update. Nothing is done unless the result is RESULT_OK with a non-null intent.
     */
    private fun registerLauncher() {
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false) == true) {
                        handleResetList()
                    }

                    if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", false) == true) {
                        // The filter query, argument list and fields are stored in the view model
                        // before handleResetList runs its refetch from page 1.
                        purchaseOrderListViewModel.filterQueryString =
                            result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY")

                        purchaseOrderListViewModel.filterArgsList =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST",
                                    ArrayList::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST") as? ArrayList<*>
                            } as ArrayList<Any?>?

                        purchaseOrderListViewModel.filterFields =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS",
                                    FilterFields::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
                            }

                        handleResetList()

                        // The badge is hidden when the argument list is null or empty and shown
                        // otherwise.
                        if (purchaseOrderListViewModel.filterArgsList == null || purchaseOrderListViewModel.filterArgsList.isNullOrEmpty()) {
                            // display empty badge value
                            hideMenuIcon()
                        } else {
                            // display badge value
                            showMenuIcon()
                        }
                    }

                    if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", false) == true) {
                        // -1 is the default for a missing id, and no row is removed in that case.
                        // A removal changes only the adapter, with no refetch, and the empty label
                        // appears when the adapter's item count reaches 0.
                        val purchaseOrderId =
                            result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID", -1)

                        purchaseOrderId?.let {
                            if (purchaseOrderId != -1L) {
                                purchaseOrderListAdapter.deleteItem(purchaseOrderId)
                                if (purchaseOrderListAdapter.itemCount == 0) {
                                    binding.labelEmptyPurchaseOrder.show()
                                }
                            }
                        }

                    }

                    if (result.data?.getBooleanExtra(
                            "com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_PURCHASE_ORDER_STATUS",
                            false
                        ) == true
                    ) {
                        val purchaseOrderId =
                            result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID", -1)

                        val status =
                            result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_STATUS")

                        // A missing follow-up date arrives as -1 and is passed on unchanged, like
                        // a null status.
                        val followUpDate =
                            result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_FOLLOWUP_DATE", -1)

                        purchaseOrderId?.let {
                            if (purchaseOrderId != -1L) {
                                purchaseOrderListAdapter.updateStatus(
                                    purchaseOrderId,
                                    status,
                                    followUpDate
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters here. The view model's list and page are reset, and the search text is cleared
     * while the tag is "clear" so the TextWatcher skips its search. The tag is then cleared so
     * later typing searches again. The adapter is emptied before the first-page fetch, so stale
     * rows never mix with new ones.
     */
    private fun handleResetList() {
        purchaseOrderListViewModel.resetPurchaseOrderList()
        searchEnabled = false
        binding.inputSearch.tag = "clear"
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.tag = null
        purchaseOrderListViewModel.resetPage()
        purchaseOrderListAdapter.clearList()
        if (concatAdapter.adapters.contains(footerAdapter)) {
            footerAdapter.updateFooter(true)
        }
        fetchPurchaseOrderList()
    }

    // Up navigation handler
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times, so the receiver is unregistered before registering to avoid
        // registering it twice. Nothing unregisters it in onStop, so finish events still close the
        // screen while it is in the background.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter(
            FINISH_ACTIVITY_EVENT))
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the receiver from calling finish on a
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    override fun createBinding(): ActivityPurchaseOrderListBinding {
        return ActivityPurchaseOrderListBinding.inflate(layoutInflater)
    }
}
