/*
 * Shows a searchable, paged list of invoices with their customers, and lets the user open, filter
 * and create invoices. Requests go to InvoiceListViewModel: page loads through fetchInvoiceList
 * and text queries through searchInvoice. Their LiveData results return through the observers to
 * handleListResult, which replaces or appends adapter rows and decides whether the footer stays.
 * The view model also holds the shared paging state (current page, totalPages, isQueryExhausted,
 * isLoading) that the scroll listener reads to decide when to ask for the next page. Results from
 * the detail and filter screens arrive through one launcher and can reset the list, remove a row
 * or update a row's status.
 */
package com.seldavik.quotationpro.ui.invoice_list.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityInvoiceListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.invoice_list.detail.InvoiceDetailActivity
import com.seldavik.quotationpro.ui.invoice_list.filter.FilterFields
import com.seldavik.quotationpro.ui.invoice_list.filter.FilterInvoiceActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PaginationScrollListener
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

/**
 * The view model is obtained through viewModels(), so it outlives configuration changes, while the
 * adapters and views are rebuilt with the activity.
 */
@AndroidEntryPoint
class InvoiceListActivity : Hilt_InvoiceListActivity<ActivityInvoiceListBinding>() {

    /**
     * Used as the log tag and also passed to AdsUtils.getBannerAdsUnitId when the banner is set
     * up.
     */
    val TAG = "InvoiceListActivity"

    /**
     * Holds the paging flags and the filter query, arguments and fields that this activity both
     * reads and writes.
     */
    private val viewModel: InvoiceListViewModel by viewModels()
    /**
     * The three adapters are lateinit and assigned in setupRecycleView, so they must not be
     * touched before onCreate reaches that call.
     */
    private lateinit var listAdapter: ListAdapter
    private lateinit var footerAdapter: FooterAdapter
    private lateinit var concatAdapter: ConcatAdapter

    /**
     * True while the search box holds text; it decides whether a scroll-triggered page goes to
     * searchInvoice or to fetchInvoiceList.
     */
    private var searchEnabled = false

    /**
     * The launcher and adapters are created before events and observers are bound, because the
     * listeners and observers use listAdapter, concatAdapter and resultLauncher. The Activity
     * Result API also requires the launcher to be registered during creation.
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
        if (savedInstanceState == null) fetchInvoiceList() else handleResetList()
    }

    /**
     * Captured in onCreateOptionsMenu; while it is null, the badge helpers below do nothing.
     */
    private var filterMenu: Menu? = null

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.invoice_list_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.invoiceViewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Falls back to plain padding (18dp start, 7dp end, converted to pixels by getDp2px) when the
     * search icon cannot be loaded or applied. compoundDrawablePadding itself is given in pixels.
     */
    private fun setupUI() {
        try {
            ContextCompat.getDrawable(this, R.drawable.ic_search)
        } catch (e: Exception) {
            null
        }?.let { searchIcon ->
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null)
                binding.inputSearch.compoundDrawablePadding = 8
            } catch (e: Exception) {
                binding.inputSearch.setPadding(18f.getDp2px(), 0, 7f.getDp2px(), 0)
            }
        } ?: run {
            binding.inputSearch.setPadding(18f.getDp2px(), 0, 7f.getDp2px(), 0)
        }
    }

    /**
     * The banner is requested only when AdsUtils reports that banner ads should be displayed.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adUnitId = AdsUtils.getBannerAdsUnitId(this, TAG)
            AdsUtils.showAdaptiveBannerAd(
                this,
                binding.adContainerView,
                adUnitId,
                sessionManager
            )
        }
    }

    /**
     * setup recycleview
     */
    private fun setupRecycleView() {
        // Kept because `this` inside the anonymous listener refers to the listener, not the
        // activity.
        val activity = this
        binding.rvInvoice.layoutManager = LinearLayoutManager(this)
        listAdapter = ListAdapter(
            arrayListOf(),
            object : ListAdapter.InvoiceListener {
                // Opens the detail screen through resultLauncher so that deletions and status
                // changes come back to registerLauncher; invoices without an id are ignored.
                override fun onInvoiceClick(invoiceInfo: InvoiceWithCustomer) {
                    invoiceInfo.invoice?.id?.let {
                        InvoiceDetailActivity.showScreen(
                            resultLauncher,
                            activity,
                            it,
                            invoiceInfo.invoice?.pdfFileName,
                            invoiceInfo.invoice
                        )
                    }
                }
            }
        )

        binding.rvInvoice.addOnScrollListener(
            object : PaginationScrollListener(binding.rvInvoice.layoutManager as LinearLayoutManager) {
                // The loading flag is set and the page advanced before the request is made, so
                // scroll events in the meantime see a load in progress and the request uses the
                // next page. For example, with page 1 shown and 3 total pages, scrolling to the
                // end moves the page to 2 and loads it.
                override fun loadMoreItems() {
                    Log.i(TAG, "addOnScrollListener : loadMoreItems")
                    viewModel.isLoading = true
                    viewModel.incrementPageNumber()
                    if (searchEnabled) {
                        viewModel.searchInvoice(binding.inputSearch.text.toString(), true)
                    } else {
                        Log.i(TAG, "loadNextPage Current page ${viewModel.currentPage()}")
                        loadNextPage()
                    }
                }

                override fun getTotalPageCount(): Int = viewModel.totalPages
                override fun isLastPage(): Boolean = viewModel.isQueryExhausted
                // Any one of three sources blocks another page: the manual flag, a LOADING status
                // on the invoice list, or a search job that is still running.
                override fun isLoading(): Boolean {
                    return viewModel.isLoading || viewModel.invoiceList.value?.status?.isLoading() == true || viewModel.searchInvoiceJob?.isActive == true
                }

            }
        )

        // concatenate and assign to recyclerview
        footerAdapter = FooterAdapter()
        // The footer adapter comes after the invoice rows, so its row is always shown last.
        concatAdapter = ConcatAdapter(listAdapter, footerAdapter)
        binding.rvInvoice.adapter = concatAdapter
    }

    /**
     * bind view cliked
     */
    private fun bindViewEvent() {
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                try {
                    // Shows the close icon at the end only while there is text; 0 means no
                    // drawable in that position.
                    val drawable = if (s.isNotEmpty()) R.drawable.ic_input_close else 0
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, drawable, 0)
                } catch (e: Exception) {
                    // ignore
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Searches only once the invoice list has a status that is not LOADING, and only when
            // the tag is null; handleResetList sets the tag to suppress this while it clears the
            // text. Empty text also searches, with searchEnabled set to false.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val status = viewModel.invoiceList.value?.status
                if (status != null && !status.isLoading() && binding.inputSearch.tag == null) {
                    searchEnabled = s.toString().isNotEmpty()
                    viewModel.isLoading = true
                    viewModel.searchInvoice(s.toString())
                }
            }
        })
        // Clearing the text fires onTextChanged, which then runs a search with an empty query if
        // the guard allows it.
        binding.inputSearch.onDrawableEndClick {
            clearSearchInput()
        }

        // Started with startActivity rather than the launcher, so the new-invoice screen sends no
        // result back here.
        binding.fbMakeInvoice.setOnClickListener {
            startActivity(
                MakeInvoiceActivity.getStartIntent(
                    this@InvoiceListActivity,
                    source = "invoice_list",
                    invoiceType = MakeInvoiceActivity.InvoiceType.DEFAULT_MAKE_INVOICE)
            )
        }
    }

    /**
     * Resets the search mode before clearing the text, so the search that onTextChanged starts
     * runs with searchEnabled already false.
     */
    private fun clearSearchInput() {
        searchEnabled = false
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    /**
     * The page number has already been advanced by loadMoreItems, so this only issues the fetch
     * again.
     */
    fun loadNextPage() {
        fetchInvoiceList()
    }

    private fun subscribeObserver() {
        viewModel.invoiceList.observe(this, { result ->
            when (result.status) {
                // On success, handleListResult clears isLoading. The ERROR branch clears it
                // directly as well, since its data may be null.
                Status.SUCCESS -> {
                    result.data?.let { handleListResult(it) }
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }
                Status.ERROR -> {
                    result.data?.let { handleListResult(it) }
                    viewModel.isLoading = false
                    showErrorMessage(message = result.message, error = result.error)
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }
                Status.LOADING -> {
                    // The shimmer placeholder is shown only for the first page; later pages rely
                    // on the footer row.
                    if (viewModel.currentPage() == 1) {
                        binding.shimmerFrameLayout.startShimmer()
                        binding.shimmerFrameLayout.visible()
                    }
                }
                else -> {}
            }
        })

        // Search results skip the shimmer entirely and reach handleListResult marked as search
        // results.
        viewModel.searchInvoiceList.observe(this, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { handleListResult(it, true) }
                }
                Status.ERROR -> {
                    result.data?.let { handleListResult(it, true) }
                    viewModel.isLoading = false
                    showErrorMessage(message = result.message, error = result.error)
                }
                else -> {}
            }
        })
    }

    /**
     * Pages after the first are appended after removing the old loading footer. The first page
     * replaces the whole list. Either way, the query counts as exhausted once the last page is
     * reached, and isLoading is cleared at the end.
     */
    private fun handleListResult(list: List<InvoiceWithCustomer>, isSearchResult: Boolean = false) {
        Log.i(TAG, "Current page ${viewModel.currentPage()}")
        Log.i(TAG, "list size ${list.size}")
        Log.i(TAG, "getTotalPages ${viewModel.totalPages}")
        if (viewModel.currentPage() > 1) {
            listAdapter.removeLoadingFooter()
            listAdapter.addAll(list.toMutableList())
            // For example, with 3 total pages, page 2 gets a loading footer, while page 3 marks
            // the query exhausted and stops further scroll loads.
            if (viewModel.currentPage() != viewModel.totalPages) {
                Log.i(TAG, "addLoadingFooter")
                listAdapter.addLoadingFooter()
            } else {
                Log.i(TAG, "setQueryExhausted")
                viewModel.isQueryExhausted = true
            }
        } else {
            if (isSearchResult) {
                listAdapter.updateList(list.toMutableList())
            } else {
                listAdapter.updateList(list.toMutableList())
            }
            // When the first page is also the last (for example totalPages 1), the empty label
            // depends only on whether this page has rows.
            if (viewModel.currentPage() < viewModel.totalPages) {
                Log.i(TAG, "addLoadingFooter 1")
                binding.labelEmptyInvoice.gone()
                listAdapter.addLoadingFooter()
            } else {
                Log.i(TAG, "setQueryExhausted 1")
                viewModel.isQueryExhausted = true
                if (list.isEmpty()) {
                    binding.labelEmptyInvoice.visible()
                } else {
                    binding.labelEmptyInvoice.gone()
                }
            }
        }
        // The footer adapter is detached once everything is loaded and attached again otherwise.
        // Before each add or remove, it is checked for presence, so the footer never appears
        // twice.
        if (viewModel.isQueryExhausted) {
            if (concatAdapter.adapters.contains(footerAdapter)) {
                concatAdapter.removeAdapter(footerAdapter)
            }
        } else {
            if (!concatAdapter.adapters.contains(footerAdapter)) {
                concatAdapter.addAdapter(footerAdapter)
            }
            footerAdapter.updateFooter(viewModel.isQueryExhausted)
        }
        // Cleared last so the scroll listener can only request the next page after the rows and
        // footer are in place.
        viewModel.isLoading = false
    }

    /**
     * The empty label is hidden before each request; only handleListResult or an item removal
     * shows it again.
     */
    private fun fetchInvoiceList() {
        viewModel.isLoading = true
        binding.labelEmptyInvoice.gone()
        viewModel.fetchInvoiceList()
    }

    /**
     * The menu is kept so that later filter results can toggle the badge without waiting for the
     * menu to be recreated.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.invoice_menu, menu)
        menu?.let {
            filterMenu = menu
            setMenuIcon()
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The badge reflects the filter arguments held by the view model, which also survives
     * recreation. Clicks on the action view's icon open the filter screen with the current fields
     * through the shared launcher.
     */
    private fun setMenuIcon() {
        filterMenu?.let { menu ->
            val rootView = menu.findItem(R.id.action_filter).actionView as RelativeLayout?
            val tvBadgeText = rootView?.findViewById<TextView>(R.id.badge_textView)
            // The badge is shown only while the retained filter arguments are not empty.
            if (viewModel.filterArgsList.isNullOrEmpty()) {
                tvBadgeText?.gone()
            } else {
                tvBadgeText?.show()
            }
            rootView?.findViewById<ImageView>(R.id.badge_icon_button)?.let { icon ->
                val activity = this
                icon.setOnClickListener {
                    FilterInvoiceActivity.showScreen(
                        resultLauncher, activity, viewModel.filterFields
                    )
                }
            }
        }
    }

    /**
     * showMenuIcon and hideMenuIcon only toggle the badge text; they leave the click handling
     * unchanged.
     */
    private fun showMenuIcon() {
        filterMenu?.let { menu ->
            val rootView = menu.findItem(R.id.action_filter).actionView as RelativeLayout?
            val tvBadgeText = rootView?.findViewById<TextView>(R.id.badge_textView)
            tvBadgeText?.show()
        }
    }

    private fun hideMenuIcon() {
        filterMenu?.let { menu ->
            val rootView = menu.findItem(R.id.action_filter).actionView as RelativeLayout?
            val tvBadgeText = rootView?.findViewById<TextView>(R.id.badge_textView)
            tvBadgeText?.gone()
        }
    }

    /**
     * Opens the same filter screen when the menu item itself is selected, and still returns the
     * superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                FilterInvoiceActivity.showScreen(
                    resultLauncher, this, viewModel.filterFields
                )
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shared by the detail and filter screens. The callback checks each extra independently, so
     * one result can trigger several of the actions below.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Needed for casting the deserialized extra to ArrayList<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun registerLauncher() {
        val activity = this
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {

                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false) == true) {
                    activity.handleResetList()
                }

                // The new filter query, arguments and fields are stored before handleResetList, so
                // its fetch from page 1 uses them. A failed cast leaves the value null.
                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", false) == true) {
                    viewModel.filterQueryString = result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY")
                    viewModel.filterArgsList = result.data?.let {
                        // The typed getSerializableExtra overload exists only from API 33; older
                        // versions use the untyped one and rely on the cast.
                        if (Build.VERSION.SDK_INT >= 33) {
                            it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", ArrayList::class.java)
                        } else {
                            it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST")
                        }
                    } as? ArrayList<Any>

                    viewModel.filterFields = result.data?.let {
                        if (Build.VERSION.SDK_INT >= 33) {
                            it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", FilterFields::class.java)
                        } else {
                            it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS")
                        }
                    } as? FilterFields

                    activity.handleResetList()

                    // Called after the reset so the badge matches the arguments just stored.
                    if (viewModel.filterArgsList.isNullOrEmpty()) {
                        hideMenuIcon()
                    } else {
                        Log.i("TAF_FILTER_INVOICE", "filterArgsList.isNullOrEmpty")
                        showMenuIcon()
                    }
                }

                // The default of -1 stands for an id that was not sent, so nothing is removed in
                // that case.
                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", false) == true) {
                    val invoiceId = result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", -1)
                    if (invoiceId != null && invoiceId != -1L) {
                        listAdapter.deleteItem(invoiceId)
                        if (listAdapter.itemCount == 0) {
                            binding.labelEmptyInvoice.show()
                        }
                    }
                }

                // Updates the row in place without fetching the list again.
                if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_INVOICE_STATUS", false) == true) {
                    val invoiceId = result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", -1)
                    val invoiceStatus = result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_INVOICE_STATUS")
                    if (invoiceId != null && invoiceId != -1L) {
                        listAdapter.updateInvoiceStatus(invoiceId, invoiceStatus)
                    }
                }
            }
        }
    }

    /**
     * Sets the tag before clearing the text and removes it afterwards, so the TextWatcher does not
     * start a search during the reset. The view model and page are reset before the adapter is
     * emptied and page 1 is fetched again.
     */
    private fun handleResetList() {
        searchEnabled = false
        viewModel.resetInvoiceList()
        binding.inputSearch.tag = "clear"
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.tag = null
        viewModel.resetPage()
        listAdapter.clearList()
        // The footer is switched to its exhausted state only while it is attached;
        // handleListResult decides again after the fetch.
        if (concatAdapter.adapters.contains(footerAdapter)) {
            footerAdapter.updateFooter(true)
        }
        fetchInvoiceList()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * The receiver closes this screen when the finish event is broadcast locally, and it stays
     * registered until onDestroy.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver, IntentFilter(FINISH_INVOICE_LIST_ACTIVITY_EVENT))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                FINISH_INVOICE_LIST_ACTIVITY_EVENT -> finish()
            }
        }
    }

    /**
     * Other screens can close this one by broadcasting FINISH_INVOICE_LIST_ACTIVITY_EVENT through
     * LocalBroadcastManager.
     */
    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, InvoiceListActivity::class.java)
        }

        const val FINISH_INVOICE_LIST_ACTIVITY_EVENT = "finish_invoice_list_activity_event"

        var isFromFollowUp: Boolean = false
    }

    /**
     * Supplies the inflated layout binding whose views this class reaches through binding.
     */
    override fun createBinding(): ActivityInvoiceListBinding {
        return ActivityInvoiceListBinding.inflate(layoutInflater)
    }
}
