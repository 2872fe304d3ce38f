/*
 * Shows a paged, searchable and filterable list of proforma invoices and reacts to what the detail
 * and filter screens send back. The RecyclerView gets a ConcatAdapter that joins the invoice
 * ListAdapter with a FooterAdapter, plus a scroll listener that asks for the next page while
 * nothing is loading and the query is not exhausted. Plain-list and search results arrive through
 * two LiveData streams, and both go through handleListResult, which replaces or appends rows and
 * decides whether the footer stays. The page number, loading flag and exhaustion flag live in the
 * view model and are shared by the scroll listener, the observers and the reset path. A local
 * broadcast lets other screens close this one.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.list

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
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import com.seldavik.quotationpro.ui.proforma_invoice_list.detail.ProformaInvoiceDetailActivity
import com.seldavik.quotationpro.ui.proforma_invoice_list.filter.FilterFields
import com.seldavik.quotationpro.ui.proforma_invoice_list.filter.FilterProformaInvoiceActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PaginationScrollListener
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

import dagger.hilt.android.AndroidEntryPoint

/**
 * The binding type is supplied to the Hilt-generated base class, and createBinding at the end of
 * the class inflates it.
 */
@AndroidEntryPoint
class ProformaInvoiceListActivity :
        Hilt_ProformaInvoiceListActivity<ActivityProformaInvoiceListBinding>() {

    /**
     * Tag used by every Log call in this class to trace paging.
     */
    internal val TAG = "ProformaInvoiceListActivity"
    /**
     * Obtained through viewModels(), so it is scoped to this activity and keeps its paging state
     * across a configuration change.
     */
    internal val viewModel: ProformaInvoiceListViewModel by viewModels()

    /**
     * Kept from onCreateOptionsMenu so the filter badge can be shown or hidden later; while it is
     * null, the badge helpers do nothing.
     */
    private var filterMenu: Menu? = null
    /**
     * Registered in onCreate through registerLauncher, before any click can use it, because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private lateinit var listAdapter: ListAdapter
    private lateinit var footerAdapter: FooterAdapter
    private lateinit var concatAdapter: ConcatAdapter

    /**
     * True while the search text is non-empty; it decides whether loadMoreItems pages the search
     * results or the plain list.
     */
    internal var searchEnabled = false

    companion object {
        /**
         * Action string that the broadcast receiver below listens for.
         */
        const val FINISH_PROFORMA_INVOICE_LIST_ACTIVITY_EVENT: String =
                "finish_proforma_invoice_list_activity_event"
        var isFromFollowUp = false

        /**
         * Builds a plain intent for this screen with no extras.
         */
        fun getStartIntent(context: Context): Intent =
            Intent(context, ProformaInvoiceListActivity::class.java)
    }

    /**
     * The order matters: adapters and the launcher exist before the observers are attached, and
     * the first fetch runs last so its result has an adapter to land in.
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
        if (savedInstanceState == null) fetchProformaInvoiceList() else handleResetList()
    }

    /**
     * The title string is passed through LocaleUtil.translate before it is set.
     */
    private fun setupActionBar() {
        supportActionBar?.title =
                LocaleUtil.translate(getString(R.string.proforma_invoice_list_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Setting the lifecycle owner lets LiveData bound in the layout update the views.
     */
    private fun setupViewModel() {
        binding.invoiceViewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * The search icon is placed at the start of the field; if the drawable cannot be loaded or
     * applied, the field falls back to 18 dp of left padding and 7 dp of right padding.
     */
    private fun setupUI() {
        var search: Drawable? = null
        try {
            search = ContextCompat.getDrawable(this, R.drawable.ic_search)
        } catch (_: Exception) {
        }
        if (search != null) {
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(search, null, null, null)
                // compoundDrawablePadding is set in raw pixels, not dp.
                binding.inputSearch.compoundDrawablePadding = 8
            } catch (_: Exception) {
                binding.inputSearch.setPadding(18f.getDp2px(), 0, 7f.getDp2px(), 0)
            }
        } else
            binding.inputSearch.setPadding(18f.getDp2px(), 0, 7f.getDp2px(), 0)
    }

    /**
     * The banner is added only when AdsUtils allows it, and its unit id is looked up under the key
     * "InvoiceListActivity".
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adsUnitId = AdsUtils.getBannerAdsUnitId(this, "InvoiceListActivity")
            AdsUtils.showAdaptiveBannerAd(
                    this,
                    binding.adContainerView,
                    adsUnitId,
                    sessionManager
            )
        }
    }

    private fun setupRecycleView() {
        binding.rvInvoice.layoutManager = LinearLayoutManager(this)
        listAdapter = ListAdapter(mutableListOf(), object : ListAdapter.InvoiceListener {
            override fun onInvoiceClick(invoiceInfo: ProformaInvoiceWithCustomer) {
                // A click on a row whose invoice or id is null is ignored; the detail screen is
                // opened through resultLauncher, so its result flags come back to
                // registerLauncher.
                invoiceInfo.invoice?.id?.also {
                    ProformaInvoiceDetailActivity.showScreen(
                            resultLauncher,
                            this@ProformaInvoiceListActivity,
                            it,
                            invoiceInfo.invoice?.pdfFileName,
                            invoiceInfo.invoice
                    )
                }
            }
        })

        val layoutManager = binding.rvInvoice.layoutManager as LinearLayoutManager
        binding.rvInvoice.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() {
                Log.i(TAG, "addOnScrollListener : loadMoreItems")
                // isLoading is set before the page number is incremented, so a second scroll event
                // arriving before the fetch starts is refused by isLoading() instead of skipping a
                // page.
                viewModel.isLoading = true
                viewModel.incrementPageNumber()
                if (searchEnabled) {
                    // Search paging passes true as the second argument, while the first search
                    // from the text watcher leaves it out.
                    viewModel.searchInvoice(binding.inputSearch.text.toString(), true)
                } else {
                    Log.i(TAG, "loadNextPage Current page ${viewModel.currentPage()}")
                    loadNextPage()
                }
            }

            override fun getTotalPageCount(): Int {
                return viewModel.totalPages
            }

            override fun isLastPage(): Boolean {
                return viewModel.isQueryExhausted
            }

            override fun isLoading(): Boolean {
                // The list counts as busy while any of three holds: the view model flag is set,
                // the list LiveData reports LOADING, or the search job is still active.
                return viewModel.isLoading ||
                        (viewModel.proformaInvoiceList.value?.status?.isLoading() == true) ||
                        viewModel.searchProformaInvoiceJob?.isActive == true
            }
        })

        // --- Setup the FooterAdapter ---
        footerAdapter = FooterAdapter()

        // --- Create the ConcatAdapter ---
        concatAdapter = ConcatAdapter(listAdapter, footerAdapter)
        // ConcatAdapter shows the footer's rows after all invoice rows; handleListResult later
        // adds or removes the footer adapter as paging changes.
        binding.rvInvoice.adapter = concatAdapter
    }

    private fun bindViewEvent() {
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Typing is ignored while the list is loading, and also while the LiveData has no
                // value yet, because a null status does not equal false.
                if (viewModel.proformaInvoiceList.value?.status?.isLoading() == false) {
                    // A tag is set while the list is being reset, so clearing the text does not start a search
                    if (binding.inputSearch.tag == null) {
                        // Emptying the field sets searchEnabled to false and still calls
                        // searchInvoice with an empty string.
                        searchEnabled = s.toString().isNotEmpty()
                        viewModel.isLoading = true
                        viewModel.searchInvoice(s.toString())
                    }
                }
            }

            // The close icon is drawn at the end only while there is text; onDrawableEndClick
            // below reacts to taps on that end drawable.
            override fun afterTextChanged(editable: Editable) {
                try {
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_search,
                            0,
                            if (editable.isNotEmpty()) R.drawable.ic_input_close else 0,
                            0
                    )
                } catch (_: Exception) {
                }
            }
        })

        binding.inputSearch.onDrawableEndClick {
            clearSearchInput()
        }

        // The make screen is opened with startActivity rather than the result launcher, so nothing
        // it returns reaches registerLauncher.
        binding.fbMakeInvoice.setOnClickListener {
            startActivity(
                    MakeProformaInvoiceActivity.getStartIntent(
                            this,
                            false,
                            false,
                            null,
                            "proforma_invoice_list",
                            MakeProformaInvoiceActivity.ProformaInvoiceType.DEFAULT_MAKE_PROFORMA_INVOICE,
                            null
                    )
            )
        }
    }

    /**
     * Clearing the text fires the text watcher with no tag set, so an empty search runs if the
     * list is not loading; handleResetList uses a tag to avoid exactly that.
     */
    private fun clearSearchInput() {
        searchEnabled = false
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    /**
     * The scroll listener has already incremented the page, so this fetch asks for that next page.
     */
    fun loadNextPage() {
        fetchProformaInvoiceList()
    }

    private fun subscribeObserver() {
        viewModel.proformaInvoiceList.observe(this) { result ->
            when (result.status) {
                // A successful list result stops and hides the first-page shimmer.
                Status.SUCCESS -> {
                    result.data?.let {
                        handleListResult(it)
                    }
                    binding.shimmerFrameLayout.run {
                        stopShimmer()
                        gone()
                    }
                }

                // An error may still carry data, which is shown; isLoading is cleared so that
                // scrolling can try again.
                Status.ERROR -> {
                    result.data?.let {
                        handleListResult(it)
                    }
                    viewModel.isLoading = false
                    showErrorMessage(message = result.message, error = result.error)
                    binding.shimmerFrameLayout.run {
                        stopShimmer()
                        gone()
                    }
                }

                // The shimmer appears only for the first page; later pages rely on the footer row
                // instead.
                Status.LOADING -> {
                    if (viewModel.currentPage() == 1) {
                        binding.shimmerFrameLayout.run {
                            startShimmer()
                            visible()
                        }
                    }
                }

                else -> {}
            }
        }

        // Search results never touch the shimmer and have no LOADING branch.
        viewModel.searchProformaInvoiceList.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let {
                        handleListResult(it, true)
                    }
                }

                Status.ERROR -> {
                    result.data?.let {
                        handleListResult(it, true)
                    }
                    viewModel.isLoading = false
                    showErrorMessage(message = result.message, error = result.error)
                }

                else -> {}
            }
        }
    }

    /**
     * Worked example with totalPages = 3: page 1 replaces the list and adds a loading footer; page
     * 2 appends and keeps the footer; page 3 appends, sets isQueryExhausted and detaches the
     * footer adapter.
     */
    private fun handleListResult(
            list: List<ProformaInvoiceWithCustomer>,
            isSearchResult: Boolean = false
    ) {
        Log.i(TAG, "Current page ${viewModel.currentPage()}")
        Log.i(TAG, "list size ${list.size}")
        Log.i(TAG, "getTotalPages ${viewModel.totalPages}")

        // On later pages the old loading row is removed before the new rows are appended, so any
        // new loading row ends up at the bottom.
        if (viewModel.currentPage() > 1) {
            listAdapter.removeLoadingFooter()
            listAdapter.addAll(list.toMutableList())
            if (viewModel.currentPage() != viewModel.totalPages) {
                Log.i(TAG, "addLoadingFooter")
                listAdapter.addLoadingFooter()
            } else {
                Log.i(TAG, "setQueryExhausted")
                viewModel.isQueryExhausted = true
            }
        } else {
            if (isSearchResult)
                listAdapter.updateList(list.toMutableList())
            else
                listAdapter.updateList(list.toMutableList())

            // On the first page with totalPages = 1, the query is marked exhausted at once, and
            // the empty label is shown only when the list is empty.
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

        // The footer adapter stays attached only while more pages remain, and adding it is guarded
        // so it is never attached twice.
        if (viewModel.isQueryExhausted) {
            if (concatAdapter.adapters.contains(footerAdapter)) {
                concatAdapter.removeAdapter(
                        footerAdapter
                )
            }
        } else {
            if (!concatAdapter.adapters.contains(footerAdapter)) {
                concatAdapter.addAdapter(
                        footerAdapter
                )
            }
            footerAdapter.updateFooter(viewModel.isQueryExhausted)
        }
        // Clearing the flag here re-enables the scroll listener for the next page.
        viewModel.isLoading = false
    }

    /**
     * Fetch Proforma Invoice List
     */
    private fun fetchProformaInvoiceList() {
        viewModel.isLoading = true
        binding.labelEmptyInvoice.gone()
        viewModel.fetchInvoiceList()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is kept only when it is non-null, and setMenuIcon then wires the badge.
        menuInflater.inflate(R.menu.proforma_invoice_menu, menu)
        if (menu != null) {
            filterMenu = menu
            setMenuIcon()
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The badge reflects filterArgsList as it stands when the menu is created; later filter
     * results update it through showMenuIcon and hideMenuIcon.
     */
    private fun setMenuIcon() {
        filterMenu?.findItem(R.id.action_filter)?.let {
            // The filter item uses a custom action view, and taps on an action view do not reach
            // onOptionsItemSelected, so the badge icon gets its own listener. The badge shows
            // only while filter arguments are set.
            val actionView = it.actionView as RelativeLayout?
            if (viewModel.filterArgsList.isNullOrEmpty()) {
                actionView?.findViewById<TextView>(R.id.badge_textView)?.gone()
            } else {
                actionView?.findViewById<TextView>(R.id.badge_textView)?.show()
            }
            // The filter screen receives the view model's current filterFields.
            actionView?.findViewById<ImageView>(R.id.badge_icon_button)?.setOnClickListener { _ ->
                FilterProformaInvoiceActivity.showScreen(
                        resultLauncher,
                        this,
                        viewModel.filterFields
                )
            }
        }
    }

    /**
     * Shows the filter badge after a filter result; it does nothing until the menu exists.
     */
    private fun showMenuIcon() {
        filterMenu?.findItem(R.id.action_filter)?.let {
            val actionView = it.actionView as RelativeLayout?
            val textView: TextView? = actionView?.findViewById(R.id.badge_textView)
            textView?.show()
        }
    }

    /**
     * Hides the filter badge; like showMenuIcon, it depends on filterMenu having been set.
     */
    private fun hideMenuIcon() {
        filterMenu?.findItem(R.id.action_filter)?.let {
            val actionView = it.actionView as RelativeLayout?
            val textView: TextView? = actionView?.findViewById(R.id.badge_textView)
            textView?.gone()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) {
            // The filter screen receives the current filterFields and answers through
            // resultLauncher.
            FilterProformaInvoiceActivity.showScreen(
                    resultLauncher,
                    this,
                    viewModel.filterFields
            )
        }
        return super.onOptionsItemSelected(item)
    }

    private fun registerLauncher() {
        // Only RESULT_OK with a data intent is handled; the reset, filter, remove and status flags
        // are checked one after another, so a single result can trigger several of them.
        resultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    if (result.resultCode == RESULT_OK && result.data != null) {
                        if (result.data?.getBooleanExtra(
                                        "com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST",
                                        false
                                ) == true
                        ) {
                            handleResetList()
                        }

                        if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", false) == true) {
                            viewModel.apply {
                                // The query string, argument list and fields are stored in the
                                // view model first, so the handleResetList call that follows
                                // reloads page one after they are set.
                                filterQueryString =
                                    result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY")
                                filterArgsList =
                                    result.data?.run {
                                        // From API 33 the typed getSerializableExtra is used;
                                        // older versions use the deprecated untyped form with a
                                        // safe cast, which yields null if the extra is not a list.
                                        if (Build.VERSION.SDK_INT >= 33)
                                            getSerializableExtra(
                                                "com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST",
                                                ArrayList::class.java
                                            )
                                        else
                                            @Suppress("DEPRECATION")
                                            (getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST") as? ArrayList<*>)
                                    } as? ArrayList<Any>

                                // The same API-level split as above, with the result cast to
                                // FilterFields.
                                filterFields =
                                    result.data?.run {
                                        if (Build.VERSION.SDK_INT >= 33) {
                                            getSerializableExtra(
                                                "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS",
                                                FilterFields::class.java
                                            )
                                        }
                                        else {
                                            @Suppress("DEPRECATION")
                                            getSerializableExtra(
                                                "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS"
                                            ) as? FilterFields
                                        }
                                    }
                            }
                            // After the reload, the badge is shown only when at least one filter
                            // argument is present.
                            handleResetList()
                            if (viewModel.filterArgsList?.isNotEmpty() == true) {
                                showMenuIcon()
                            } else {
                                hideMenuIcon()
                            }
                        }

                        if (result.data?.getBooleanExtra(
                                        "com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM",
                                        false
                                ) == true
                        ) {
                            // -1 is the default for a missing id, so only a real id removes a row;
                            // the empty label appears once the adapter reports zero items.
                            val invoiceId =
                                result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID", -1)
                            if (invoiceId != null) {
                                if (invoiceId != -1L) {
                                    listAdapter.deleteItem(invoiceId)
                                    if (listAdapter.itemCount == 0)
                                        binding.labelEmptyInvoice.show()
                                }
                            }
                        }
                        if (result.data?.getBooleanExtra(
                                        "com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_INVOICE_STATUS",
                                        false
                                ) == true
                        ) {
                            // The status string may be null and is passed to the adapter
                            // unchanged.
                            val invoiceId =
                                result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID", -1)
                            val statusId =
                                result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_STATUS")
                            if (invoiceId != null) {
                                if (invoiceId != -1L) {
                                    listAdapter.updateInvoiceStatus(invoiceId, statusId)
                                }
                            }
                        }
                    }
                }
    }

    /**
     * Resets search, page and rows, then fetches page one; resetPage runs before the fetch so the
     * result takes the replace branch in handleListResult.
     */
    private fun handleResetList() {
        viewModel.resetProformaInvoiceList()
        searchEnabled = false
        // The tag is set only while the text is cleared, so the watcher skips its empty search; it
        // is removed right after so typing searches again.
        binding.inputSearch.tag = "clear"
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.tag = null
        viewModel.resetPage()
        listAdapter.clearList()
        if (concatAdapter.adapters.contains(footerAdapter)) {
            // An attached footer is told the query is finished, so it stops showing loading during
            // the reload.
            footerAdapter.updateFooter(true)
        }
        fetchProformaInvoiceList()
    }

    /**
     * Up navigation finishes this activity instead of rebuilding the parent screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Finishes this activity when another screen sends the finish event through
     * LocalBroadcastManager.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                FINISH_PROFORMA_INVOICE_LIST_ACTIVITY_EVENT -> {
                    finish()
                }
            }
        }
    }


    /**
     * Unregistering first keeps repeated onStart calls from registering the receiver twice; it
     * stays registered through onStop, so the finish event still works while this screen is in the
     * background.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                broadcastReceiver,
                IntentFilter(FINISH_PROFORMA_INVOICE_LIST_ACTIVITY_EVENT)
            )
    }

    /**
     * The receiver is removed only here, which ends the registration made in onStart.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    /**
     * Supplies the view binding that the base class exposes as binding.
     */
    override fun createBinding(): ActivityProformaInvoiceListBinding {
        return ActivityProformaInvoiceListBinding.inflate(layoutInflater)
    }
}
