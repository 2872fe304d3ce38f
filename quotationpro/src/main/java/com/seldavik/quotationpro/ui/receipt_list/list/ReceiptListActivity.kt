/*
 * Shows a paged, searchable list of receipts with their customers, with ReceiptListViewModel
 * holding the data and the paging state. onCreate wires the binding, recycler view, result
 * launcher, input events and LiveData observers, then loads the first page. A scroll listener
 * moves the view model to the next page and asks for more rows, from the search or from the plain
 * list. Both observers pass rows to handleListResult, which appends or replaces adapter rows and
 * decides whether more pages remain, using the view model's isLoading, page counter and
 * isQueryExhausted as shared state. Results from the detail and filter screens return through one
 * launcher and can reset the list, apply a filter, drop a row or change a row's status, and a
 * local broadcast can close the screen.
 */
package com.seldavik.quotationpro.ui.receipt_list.list

import android.app.Activity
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
import com.seldavik.quotationpro.data.model.local.ReceiptWithCustomer
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityReceiptListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptActivity
import com.seldavik.quotationpro.ui.receipt_list.detail.ReceiptDetailActivity
import com.seldavik.quotationpro.ui.receipt_list.filter.FilterFields
import com.seldavik.quotationpro.ui.receipt_list.filter.FilterReceiptActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PaginationScrollListener
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Marked as a Hilt entry point so that the viewModels() delegate below can build
 * ReceiptListViewModel with its injected dependencies; the binding type parameter ties the base
 * activity to the layout inflated in createBinding.
 */
@AndroidEntryPoint
class ReceiptListActivity : Hilt_ReceiptListActivity<ActivityReceiptListBinding>() {

    /**
     * Assigned in registerLauncher during onCreate, as the result API requires registration before
     * the activity starts; list and menu click handlers read it only when tapped, which is after
     * onCreate.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var listAdapter: ListAdapter
    private lateinit var footerAdapter: FooterAdapter
    /**
     * Joins the receipt rows and the footer; handleListResult removes footerAdapter once the query
     * is exhausted and adds it back otherwise.
     */
    private lateinit var concatAdapter: ConcatAdapter

    val TAG = "ReceiptListActivity"
    /**
     * True while the search box holds text; loadMoreItems uses it to choose between the next
     * search page and the next plain page.
     */
    var searchEnabled = false

    /**
     * Stays null until onCreateOptionsMenu runs, so badge updates made before then do nothing.
     */
    private var filterMenu: Menu? = null

    private val viewModel: ReceiptListViewModel by viewModels()

    /**
     * The setup steps all run before any fetch, because handleListResult uses the lateinit
     * adapters that setupRecycleView creates.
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

    override fun createBinding(): ActivityReceiptListBinding =
        ActivityReceiptListBinding.inflate(layoutInflater)

    /**
     * The up arrow enabled here leads to onSupportNavigateUp, which finishes the screen.
     */
    private fun setupActionBar() {
        // SetUp action bar.
        supportActionBar?.apply {
            title = LocaleUtil.translate(getString(R.string.receipt_list_actionbar_title))

        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Setting the lifecycle owner lets LiveData bound in the layout refresh the views on its own.
     */
    private fun setupViewModel() {
        binding.invoiceViewModel = viewModel
        binding.lifecycleOwner = this

    }
    /**
     * If the search icon can't be loaded or set, plain padding of 18dp on the left and 7dp on the
     * right is used instead. The drawable padding of 8 is raw pixels, not passed through dp2px.
     */
    private fun setupUI() {
        // Set the search icon at the start, or fall back to plain padding
        val drawable = try {
            ContextCompat.getDrawable(this, R.drawable.ic_search)
        } catch (e: Exception) {
            null
        }
        if (drawable != null) {
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                binding.inputSearch.compoundDrawablePadding = 8
            } catch (e: Exception) {
                binding.inputSearch.setPadding(18f.dp2px, 0, 7f.dp2px, 0)
            }
        } else {
            binding.inputSearch.setPadding(18f.dp2px, 0, 7f.dp2px, 0)
        }
    }

    private fun setupAds() {
        // Display banner ads.
        if (AdsUtils.shouldDisplayBannerAds()) {

            // The ad unit is chosen by this activity's simple class name.
            val bannerAdsUnitId = AdsUtils.getBannerAdsUnitId(this, this::class.java.simpleName)
            AdsUtils.showAdaptiveBannerAd(this, binding.adContainerView,  bannerAdsUnitId, sessionManager)
        }

    }

    private fun setupRecycleView() {

        binding.rvInvoice.layoutManager = LinearLayoutManager(this)
        // Only receipts with a non-null id open the detail screen, and it is launched through
        // resultLauncher so that its result comes back to registerLauncher.
        listAdapter = ListAdapter(mutableListOf(), object : ListAdapter.InvoiceListener {
            override fun onInvoiceClick(invoiceInfo: ReceiptWithCustomer) {
                invoiceInfo.receipt?.id?.let { id ->
                    ReceiptDetailActivity.showScreen(resultLauncher,this@ReceiptListActivity, id, invoiceInfo.receipt?.pdfFileName, invoiceInfo.receipt)
                }
            }
        })

        // loadMoreItems sets isLoading before anything else so that isLoading() blocks further
        // triggers, and moves the page forward before the request so handleListResult sees a page
        // above 1 and appends instead of replacing.
        binding.rvInvoice.addOnScrollListener(object : PaginationScrollListener(binding.rvInvoice.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                Log.i(TAG, "addOnScrollListener : loadMoreItems")
                viewModel.isLoading = true
                viewModel.incrementPageNumber()
                if (searchEnabled) {
                    viewModel.searchInvoice(binding.inputSearch.text.toString(), true)
                } else {
                    Log.i(TAG, "loadNextPage Current page ${viewModel.currentPage()}" )
                    loadNextPage()
                }
            }

            override fun getTotalPageCount(): Int = viewModel.totalPages

            override fun isLastPage(): Boolean =  viewModel.isQueryExhausted

            // Loading counts as true if the flag is set, the plain list request is still loading,
            // or a search job is running, so no page is requested while any of these is in flight.
            override fun isLoading(): Boolean = viewModel.isLoading ||
                    viewModel.invoiceList.value?.status?.isLoading() == true ||
                    viewModel.searchInvoiceJob?.isActive == true
        })

        footerAdapter = FooterAdapter()
        concatAdapter = ConcatAdapter(listAdapter, footerAdapter)

        binding.rvInvoice.adapter = concatAdapter
    }

    private fun bindViewEvent() {
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            // The end clear icon is shown only while the text is non-empty, and onDrawableEndClick
            // reacts to taps on that icon.
            override fun afterTextChanged(editable: Editable) {
                // Set drawable to clear search when user change the input text string.
                try {
                    val drawable = R.drawable.ic_input_close
                    val end = if (editable.isNotEmpty()) drawable else 0
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, end ,0)
                } catch (e: Exception) {}

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Every change starts a search, so typing "ab" searches for "a" and then "ab". Changes
            // are skipped while the plain list is loading, or while the tag is set, which
            // handleResetList uses to clear the box without starting a search. Empty text still
            // calls searchInvoice, with searchEnabled set to false.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Start search operation when user text change in the searchView
                if (viewModel.invoiceList.value?.status?.isLoading() == false && binding.inputSearch.tag == null) {
                    searchEnabled = s.toString().isNotEmpty()
                    viewModel.isLoading = true
                    viewModel.searchInvoice(s.toString())
                }

            }
        })

        // Clearing the text here fires onTextChanged with an empty string, which sends a search
        // for "" and leaves searchEnabled false.
        binding.inputSearch.onDrawableEndClick {
            clearSearchInput()
        }

        // Create new invoice from invoice list.
        binding.fbMakeInvoice.setOnClickListener {
            // Started with startActivity rather than the launcher, so the new screen returns no
            // result to registerLauncher.
            startActivity(
                MakeReceiptActivity.getStartIntent(
                    this@ReceiptListActivity,
                    receiptType = MakeReceiptActivity.ReceiptType.DEFAULT_MAKE_INVOICE,
                    from = "invoice_list"
                )
            )
        }

    }

    private fun clearSearchInput() {
        searchEnabled = false
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }


    /**
     * The page number was already raised by the scroll listener, so this fetch asks for the next
     * page.
     */
    fun loadNextPage() {
        fetchInvoiceList()
    }

    private fun subscribeObserver() {
        // On ERROR, rows that came with the error are still shown, and isLoading is cleared even
        // when there are none. The shimmer appears only for the first page.
        viewModel.invoiceList.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { handleListResult(it) }
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()

                }
                Status.ERROR -> {
                    resource.data?.let { handleListResult(it) }
                    viewModel.isLoading = false
                    showErrorMessage(message = resource.message, error = resource.error)
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()

                }
                Status.LOADING -> {
                    // For pagination, Only show the progress bar when we load the first page
                    if (viewModel.currentPage() == 1) {
                        binding.shimmerFrameLayout.startShimmer()
                        binding.shimmerFrameLayout.visible()
                    }
                }

                else -> {}
            }
        }

        // Search results have no LOADING branch, so the shimmer is never shown for a search.
        viewModel.searchInvoiceList.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { handleListResult(it, true) }

                }
                Status.ERROR -> {
                    resource.data?.let { handleListResult(it, true) }
                    viewModel.isLoading = false
                    showErrorMessage(message = resource.message, error = resource.error)
                }
                else -> {}
            }
        }
    }

    /**
     * With totalPages 3: page 1 replaces the rows, adds the loading row and keeps the footer; page
     * 2 removes the loading row, appends and adds it back; page 3 appends, sets isQueryExhausted
     * and drops footerAdapter. With totalPages 1 and an empty list, the query is exhausted and the
     * empty label appears.
     */
    private fun handleListResult(list: List<ReceiptWithCustomer>, fromSearch: Boolean = false) {
        Log.i(TAG, "Current page ${viewModel.currentPage()}" )
        Log.i(TAG, "list size ${list.size}" )
        Log.i(TAG, "getTotalPages ${viewModel.totalPages}" )

        if (viewModel.currentPage() > 1) { // We are paginating!
            listAdapter.removeLoadingFooter()
            listAdapter.addAll(list.toMutableList())

            if (viewModel.currentPage() != viewModel.totalPages) {
                Log.i(TAG, "addLoadingFooter" )
                listAdapter.addLoadingFooter()
            } else {
                Log.i(TAG, "setQueryExhausted" )
                viewModel.isQueryExhausted = true
            }
        } else {
            // Normal load here
            if(fromSearch) {
                listAdapter.updateList(list.toMutableList())
            } else {
                listAdapter.updateList(list.toMutableList())
            }

            if(viewModel.currentPage() < viewModel.totalPages) {
                Log.i(TAG, "addLoadingFooter 1" )
                binding.labelEmptyInvoice.gone()
                listAdapter.addLoadingFooter()
            } else {
                Log.i(TAG, "setQueryExhausted 1" )
                viewModel.isQueryExhausted = true
                if (list.isEmpty()) {
                    binding.labelEmptyInvoice.visible()
                } else {
                    binding.labelEmptyInvoice.gone()

                }
            }
        }

        // Keeps the footer adapter in step with isQueryExhausted without adding it twice or
        // removing it when absent.
        if (viewModel.isQueryExhausted) {
            if (concatAdapter.adapters.contains(footerAdapter)) {
                concatAdapter.removeAdapter(footerAdapter)
            }
        } else {
            if (concatAdapter.adapters.contains(footerAdapter).not()) {
                concatAdapter.addAdapter(footerAdapter)
            }
            footerAdapter.updateFooter(viewModel.isQueryExhausted)
        }

        // Cleared last so the scroll listener may ask for another page only after the rows are in
        // place.
        viewModel.isLoading = false
    }

    /**
     * Hides the empty label before the request; which page is fetched is decided by the view
     * model's page counter.
     */
    private fun fetchInvoiceList() {
        viewModel.isLoading = true
        binding.labelEmptyInvoice.gone()
        viewModel.fetchInvoiceList()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.invoice_menu, menu)

        // Keep the menu to update the filter badge later
        menu?.let {
            filterMenu = it
            setMenuIcon()
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The filter item uses a custom action view, and taps on its image don't reach
     * onOptionsItemSelected, so the filter screen is opened here with the current filterFields.
     */
    private fun setMenuIcon() {
        filterMenu?.let { menu ->
            val menuIconView = (menu.findItem(R.id.action_filter).actionView as RelativeLayout?)
            val badgeTextView = menuIconView?.findViewById<TextView>(R.id.badge_textView)

            // The badge is shown only while the filter has at least one argument.
            if (viewModel.filterArgsList.isNullOrEmpty().not()) badgeTextView?.show() else badgeTextView?.gone()

            menuIconView?.findViewById<ImageView>(R.id.badge_icon_button)?.setOnClickListener {
                FilterReceiptActivity.showScreen(resultLauncher,this, viewModel.filterFields)
            }
        }

    }

    private fun showMenuIcon() {
        filterMenu?.let { menu ->
            val menuIconView = (menu.findItem(R.id.action_filter).actionView as RelativeLayout?)
            val badgeTextView = menuIconView?.findViewById<TextView>(R.id.badge_textView)

            badgeTextView?.show()
        }
    }

    private fun hideMenuIcon() {
        filterMenu?.let { menu ->
            val menuIconView = (menu.findItem(R.id.action_filter).actionView as RelativeLayout?)
            val badgeTextView = menuIconView?.findViewById<TextView>(R.id.badge_textView)

            badgeTextView?.gone()
        }
    }

    /**
     * Opens the filter screen through resultLauncher, so the chosen filter comes back to
     * registerLauncher.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> FilterReceiptActivity.showScreen(resultLauncher,this, viewModel.filterFields)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun registerLauncher() {

        // Only RESULT_OK with data is handled. Each extra is checked on its own, so one result can
        // trigger several actions, in the order reset, filter, remove and status.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val data = it.data
                if (data != null) {
                    if (data.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false)) {
                        handleResetList()
                    }

                    if (data.getBooleanExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", false)) {
                        // Get filter value
                        viewModel.filterQueryString = data.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY")
                        // API 33 and above use the typed getSerializableExtra, while older
                        // versions cast the untyped result and get null if the type doesn't match.
                        viewModel.filterArgsList = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST") as? ArrayList<Any?>
                            } else {
                                data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", ArrayList::class.java) as ArrayList<Any?>?
                            }
                        viewModel.filterFields = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
                            } else {
                                data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", FilterFields::class.java)
                            }

                        // Reset the list
                        handleResetList()
                        // The badge is updated after the reset, shown only while the new filter
                        // has at least one argument.
                        if (viewModel.filterArgsList.isNullOrEmpty().not()) showMenuIcon() else hideMenuIcon()
                    }
                    if (data.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", false)) {
                        // A missing id reads as -1, and that value is ignored.
                        data.getLongExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", -1).let {
                            if (it != -1L) {
                                // Remove the item from the list and display this.
                                listAdapter.deleteItem(it)
                                // Shows the empty label when deleting leaves the adapter with no
                                // rows.
                                if (listAdapter.itemCount == 0)
                                    binding.labelEmptyInvoice.show()
                            }
                        }
                    }
                    if (data.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_INVOICE_STATUS", false)) {
                        data.getLongExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", -1).let { invoiceId ->
                            if (invoiceId != -1L) {
                                val status = data.getStringExtra("com.seldavik.quotationpro.EXTRA_INVOICE_STATUS")
                                listAdapter.updateInvoiceStatus(invoiceId, status)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Resets the view model's list and page, clears the adapter, and then fetches from the start.
     * The search box is cleared between setting and clearing its tag, so the text change is
     * ignored by onTextChanged and starts no search.
     */
    private fun handleResetList() {
        viewModel.resetInvoiceList()
        searchEnabled = false
        binding.inputSearch.tag = "clear"
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.tag = null

        viewModel.resetPage()
        listAdapter.clearList()

        // The footer is switched to its finished state while the list reloads, and only if it is
        // still attached.
        if (concatAdapter.adapters.contains(footerAdapter)) {
            footerAdapter.updateFooter(true)
        }

        fetchInvoiceList()
    }

    /**
     * Finishes the screen instead of navigating to a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onStart() {
        super.onStart()
        // Unregistering first keeps a receiver from an earlier onStart from being registered
        // twice; registration lasts through onStop until onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
            IntentFilter(FINISH_INVOICE_LIST_ACTIVITY_EVENT)
        )
    }

    /**
     * Built when the activity is created, although declared below onStart. It reacts only to the
     * finish event, by closing the screen.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent?.action) {
                FINISH_INVOICE_LIST_ACTIVITY_EVENT -> finish()
            }
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    companion object {
        /**
         * Creates a plain intent with no extras, so the screen opens unfiltered on its first page.
         */
        fun getStartIntent(context: Context) = Intent(context, ReceiptListActivity::class.java)

        /**
         * Any component that sends this action through LocalBroadcastManager closes this screen,
         * provided onStart has run.
         */
        const val FINISH_INVOICE_LIST_ACTIVITY_EVENT = "finish_invoice_list_activity_event"

        var isFromFollowUp = false
    }
}
