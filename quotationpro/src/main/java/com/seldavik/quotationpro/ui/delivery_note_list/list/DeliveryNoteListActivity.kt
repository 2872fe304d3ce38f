/*
 * Shows invoice-with-customer records in a paged list that can be searched as the user types,
 * filtered through a separate screen, and changed by results coming back from the detail and
 * filter screens. Loads start in the view model, through its plain fetch or its search call, and
 * come back on two LiveData streams whose observers pass each page to handleListResult.
 * handleListResult either replaces the rows or appends them, and decides whether a loading footer
 * stays or the query is marked exhausted. The scroll listener, the observers and handleListResult
 * share the view model's isLoading flag, its page number and its exhausted flag, plus this
 * screen's searchEnabled flag. Setup order matters: the list and its adapters, and the result
 * launcher, must exist before the observers or the first fetch can use them.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.list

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
import androidx.activity.result.ActivityResult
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
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteListBinding
import com.seldavik.quotationpro.ui.delivery_note_list.detail.DeliveryNoteDetailActivity
import com.seldavik.quotationpro.ui.delivery_note_list.filter.FilterDeliveryNoteActivity
import com.seldavik.quotationpro.ui.delivery_note_list.filter.FilterFields
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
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

@AndroidEntryPoint
class DeliveryNoteListActivity: Hilt_DeliveryNoteListActivity<ActivityDeliveryNoteListBinding>()
{
    /**
     * Scoped with viewModels(), so it outlives a re-created screen and keeps the paging state that
     * the scroll listener and handleListResult read.
     */
    private val viewModel: DeliveryNoteListViewModel by viewModels()

    /**
     * Holds the rows, and also a loading-footer entry of its own that handleListResult adds and
     * removes.
     */
    private lateinit var listAdapter: ListAdapter

    /**
     * A separate footer that is attached to concatAdapter only while more pages remain.
     */
    private lateinit var footerAdapter: FooterAdapter

    private lateinit var concatAdapter: ConcatAdapter

    private val TAG = DeliveryNoteListActivity::class.java.simpleName

    /**
     * Stays null until onCreateOptionsMenu runs, so the badge helpers do nothing before the menu
     * exists because of their safe calls.
     */
    private var filterMenu: Menu? = null

    /**
     * Registered from onCreate, before the detail or filter screen can be launched; the results of
     * both come back through it.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * True while the search box holds text, and it decides whether a scroll-triggered load pages
     * through search results or through the plain list.
     */
    var searchEnabled = false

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
        // Observers are attached before the first fetch, so its result is delivered to
        // handleListResult. A re-created screen keeps its view model at the page it had reached
        // but starts with an empty list, so the list is loaded again from the first page.
        if (savedInstanceState == null) fetchInvoiceList() else handleResetList()
    }

    override fun createBinding(): ActivityDeliveryNoteListBinding {
        return ActivityDeliveryNoteListBinding.inflate(layoutInflater)
    }

    /**
     * Empty hook; setupUI calls it after the search box is styled.
     */
    override fun onRestoreAppInstanceState() {

    }

    /**
     * [setupActionBar] To setup actionBar
     */
    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.delivery_note_list_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * [setupViewModel] To setup viewModel
     */
    private fun setupViewModel() {
        binding.invoiceViewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * [setupUI] To setup UI
     */
    private fun setupUI() {

        // If the search icon cannot be loaded, it becomes null and the search box falls back to
        // plain padding.
        val searchIcon = try {
            ContextCompat.getDrawable(this, R.drawable.ic_search)
        } catch (e: Exception) {
            null
        }

        if (searchIcon != null) {
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null)
                // This setter takes raw pixels, so the gap is 8 px and not 8 dp.
                binding.inputSearch.compoundDrawablePadding = 8
            } catch (e: Exception) {
                // The fallback converts 18 dp and 7 dp to pixels to pad the start and end of the
                // box.
                binding.inputSearch.setPadding(18f.getDp2px(), 0, 7f.getDp2px(), 0)
            }
        } else {
            binding.inputSearch.setPadding(18f.getDp2px(), 0, 7f.getDp2px(), 0)
        }

        onRestoreAppInstanceState()
    }

    private fun setupAds() {
        // The banner is shown only when AdsUtils allows it, and its unit id is looked up by this
        // class's simple name.
        if (AdsUtils.shouldDisplayBannerAds()) {
            AdsUtils.showAdaptiveBannerAd(
                this,
                binding.adContainerView,
                AdsUtils.getBannerAdsUnitId(this, DeliveryNoteListActivity::class.java.simpleName),
                sessionManager
            )
        }
    }

    private fun setupRecycleView(){

        binding.rvInvoice.layoutManager = LinearLayoutManager(this)
        // A click opens the detail screen through resultLauncher, so delete or status changes come
        // back to registerLauncher; rows whose invoice or id is null ignore the click.
        listAdapter = ListAdapter(mutableListOf(), object : ListAdapter.InvoiceListener {
            override fun onInvoiceClick(invoiceInfo: InvoiceWithCustomer) {

                invoiceInfo.invoice?.id?.let {
                    DeliveryNoteDetailActivity.showScreen(
                        resultLauncher,
                        this@DeliveryNoteListActivity,
                        it,
                        invoiceInfo.invoice?.pdfFileName,
                        invoiceInfo.invoice
                    )
                }
            }
        })
        // The cast depends on the LinearLayoutManager being set earlier in this method.
        binding.rvInvoice.addOnScrollListener(object :
            PaginationScrollListener(binding.rvInvoice.layoutManager as LinearLayoutManager) {
            override fun isLastPage(): Boolean {
                return viewModel.isQueryExhausted
            }

            override fun isLoading(): Boolean {
                // Three conditions block a new page: the shared flag, a plain fetch still loading,
                // or a search job still active, so a fling cannot start two overlapping loads.
                return viewModel.isLoading || viewModel.invoiceList.value?.status?.isLoading() == true ||viewModel.searchInvoiceJob?.isActive == true
            }

            override fun loadMoreItems() {
                Log.i(TAG, "addOnScrollListener : loadMoreItems")
                // The page is raised before the request, so when the result arrives,
                // handleListResult sees a page above 1 and appends instead of replacing.
                viewModel.isLoading = true
                viewModel.incrementPageNumber()

                if (searchEnabled)
                    viewModel.searchInvoice(binding.inputSearch.text.toString(), true)
                else {
                    Log.i(TAG, "loadNextPage Current page ${viewModel.currentPage()}")
                    loadNextPage()
                }
            }

            override fun getTotalPageCount(): Int {
                return viewModel.totalPages
            }
        })
        // ConcatAdapter shows its adapters in order, so the footer always appears below the rows.
        footerAdapter = FooterAdapter()
        concatAdapter = ConcatAdapter(listAdapter, footerAdapter)
        binding.rvInvoice.adapter = concatAdapter
    }

    /**
     * [bindViewEvent] To bind UI element
     */
    private fun bindViewEvent() {

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Typing is ignored while a plain fetch is loading, and also while the tag is set;
                // handleResetList sets the tag around its own clearing so that the clearing does
                // not start a search.
                if (viewModel.invoiceList.value?.status?.isLoading() == false && binding.inputSearch.tag == null) {

                    // Emptying the box turns search mode off, but searchInvoice is still called
                    // with the empty string.
                    searchEnabled = s.toString().isNotEmpty()
                    viewModel.isLoading = true
                    viewModel.searchInvoice(s.toString())
                }
            }

            override fun afterTextChanged(editable: Editable) {

                try {
                    // Passing 0 removes the end drawable, so the close icon shows only while there
                    // is text to clear.
                    val drawableEnd = if (editable.isNotEmpty()) R.drawable.ic_input_close else 0
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, drawableEnd, 0)
                } catch (e: Exception) {
                }
            }
        })
        binding.inputSearch.onDrawableEndClick {
            clearSearchInput()
        }
        // Started with plain startActivity, so this screen gets no result from it through
        // resultLauncher.
        binding.fbMakeInvoice.setOnClickListener {
            startActivity(
                MakeDeliveryNoteActivity.getStartIntent(
                    this,
                    false,
                    false,
                    null,
                    "delivery_note_list",
                    MakeDeliveryNoteActivity.InvoiceType.DEFAULT_MAKE_INVOICE,
                    null
                )
            )
        }
    }

    /**
     * [clearSearchInput] to clear the query
     */
    private fun clearSearchInput() {
        // Clear the search input and reset the flag
        searchEnabled = false
        // Clearing the text fires onTextChanged with an empty string while the tag is null, so a
        // search with empty text runs unless a plain fetch is loading.
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()

        binding.inputSearch.hideKeyboard()

    }

    /**
     * [loadNextPage] To load next page
     */
    fun loadNextPage() {
        fetchInvoiceList()
    }

    /**
     * [subscribeObserver] To subscribe to the ViewModels observer
     */
    private fun subscribeObserver() {
        // SUCCESS with null data leaves the rows untouched but still hides the shimmer.
        viewModel.invoiceList.observe(this) { dataState ->
            when (dataState.status) {
                Status.SUCCESS -> {
                    dataState.data?.let {
                        handleListResult(it)
                    }
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                Status.ERROR -> {
                    // On ERROR, any partial data is still applied; the loading flag is cleared
                    // even when there is no data, so scrolling can try again.
                    dataState.data?.let {
                        handleListResult(it)
                    }
                    viewModel.isLoading = false
                    showErrorMessage(message = dataState.message, error = dataState.error)
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                Status.LOADING -> {
                    // The shimmer covers only the first page; later pages rely on the footer
                    // instead.
                    if (viewModel.currentPage() == 1) {
                        binding.shimmerFrameLayout.startShimmer()
                        binding.shimmerFrameLayout.visible()
                    }
                }

                else -> {}
            }
        }

        // Search results have no LOADING branch, so no shimmer shows during a search, and they
        // always take the replace-or-append path with searchCall set.
        viewModel.searchInvoiceList.observe(this) { dataState ->
            when (dataState.status) {

                Status.SUCCESS -> {
                    dataState.data?.let {
                        handleListResult(it, true)
                    }
                }

                Status.ERROR -> {
                    dataState.data?.let {
                        handleListResult(it, true)
                    }
                    viewModel.isLoading = false
                    showErrorMessage(message = dataState.message, error = dataState.error)
                }

                else -> {}
            }
        }
    }

    /**
     * [handleListResult] Applies a page of results to the list and updates the loading footer
     */
    private fun handleListResult(list: List<InvoiceWithCustomer>, searchCall: Boolean = false) {

        Log.i(TAG, "Current page ${viewModel.currentPage()}")
        Log.i(TAG, "list size ${list.size}")
        Log.i(TAG, "getTotalPages ${viewModel.totalPages}")

        // Worked example with totalPages = 3: a page-2 result is appended and the footer stays,
        // while a page-3 result is appended and the query is marked exhausted.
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
            // Both branches replace the whole list, so a first-page search result and a plain
            // first-page result are handled alike.
            if(searchCall) //search call, so reset everything
                listAdapter.updateList(list.toMutableList())
            else {
                listAdapter.updateList(list.toMutableList())
            }
            // With totalPages = 1, or 0, the first page exhausts the query at once, and the empty
            // label shows only if that page had no rows.
            if (viewModel.currentPage() < viewModel.totalPages) {
                Log.i(TAG, "addLoadingFooter 1")
                binding.labelEmptyInvoice.gone()
                listAdapter.addLoadingFooter()
            } else {
                Log.i(TAG, "setQueryExhausted 1")
                viewModel.isQueryExhausted = true
                if(list.isEmpty()) {
                    binding.labelEmptyInvoice.visible()
                }else {
                    binding.labelEmptyInvoice.gone()
                }
            }
        }
        // The footer adapter stays attached only while the query is not exhausted, and is added
        // back if an earlier page had removed it.
        if (viewModel.isQueryExhausted) {
            if (concatAdapter.adapters.contains(footerAdapter))
                concatAdapter.removeAdapter(footerAdapter)
        } else {
            if (!concatAdapter.adapters.contains(footerAdapter))
                concatAdapter.addAdapter(footerAdapter)
            footerAdapter.updateFooter(viewModel.isQueryExhausted)
        }

        // Cleared last, after the rows and the footer are settled, so the scroll listener may ask
        // for the next page.
        viewModel.isLoading = false
    }

    private fun fetchInvoiceList() {
        // The flag is set before the request, so the scroll listener cannot start a second load
        // while this one is in progress.
        viewModel.isLoading = true
        binding.labelEmptyInvoice.gone()
        viewModel.fetchInvoiceList()
    }

    /**
     * [onCreateOptionsMenu]To create option menu
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.invoice_menu, menu)
        menu?.let {
            filterMenu = it
            setMenuIcon()
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun setMenuIcon(){
        (filterMenu?.findItem(R.id.action_filter)?.actionView as RelativeLayout?)?.let { menu ->
            if (viewModel.filterArgsList.isNullOrEmpty()) {
                menu.findViewById<TextView>(R.id.badge_textView)?.gone()
            } else {
                menu.findViewById<TextView>(R.id.badge_textView)?.show()
            }
            menu.findViewById<ImageView>(R.id.badge_icon_button)?.let {
                it.setOnClickListener {
                    FilterDeliveryNoteActivity.showScreen(resultLauncher,this,viewModel.filterFields)
                }
            }
        }
    }

    private fun showMenuIcon() {
        (filterMenu?.findItem(R.id.action_filter)?.actionView as RelativeLayout?)?.findViewById<TextView>(R.id.badge_textView)?.show()
    }

    private fun hideMenuIcon() {
        (filterMenu?.findItem(R.id.action_filter)?.actionView as RelativeLayout?)?.findViewById<TextView>(R.id.badge_textView)?.gone()
    }

    /**
     * Opens the filter screen, then still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                FilterDeliveryNoteActivity.showScreen(resultLauncher,this,viewModel.filterFields)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun registerLauncher() {
        // Each extra is checked on its own, in order, so one result can reset the list, apply
        // filters, remove a row and update a status all together.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // When both the reset extra and the filter extra are set, the list is reset here
                // and then reset again after the filters are stored.
                if(result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false) == true){
                    handleResetList()
                }
                if(result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER",false) == true) {
                    viewModel.filterQueryString = result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY")
                    // API 33 and later use the typed getSerializableExtra; older versions use the
                    // deprecated call with a safe cast, so a mismatched type becomes null.
                    viewModel.filterArgsList = result.data?.let { data ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", ArrayList::class.java) as ArrayList<Any>?
                        } else {
                            @Suppress("DEPRECATION")
                            data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST") as? ArrayList<Any>
                        }
                    }
                    viewModel.filterFields = result.data?.let { data ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", FilterFields::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
                        }
                    }
                    // The reset comes after the filter values are stored, so the reload from page
                    // 1 runs with the new filters.
                    handleResetList()
                    if(viewModel.filterArgsList.isNullOrEmpty()){
                        hideMenuIcon()
                    }else{
                        showMenuIcon()
                    }
                }
                if(result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", false) == true) {
                    // getLongExtra returns -1 when the id is absent, and the check below skips
                    // removal in that case.
                    val itemId: Long? = result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", -1)
                    itemId?.let { id ->
                        if (id != -1L) {
                            listAdapter.deleteItem(id)
                            // The empty label is shown directly here, without a reload, once the
                            // adapter reports no items.
                            if (listAdapter.itemCount == 0) {
                                binding.labelEmptyInvoice.show()
                            }
                        }
                    }
                }
                // The status is changed in place on the matching row, and the list is not
                // reloaded.
                if(result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_INVOICE_STATUS", false) == true){
                    val itemId: Long? = result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_INVOICE_ID", -1)
                    val status: String? = result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_INVOICE_STATUS")
                    itemId?.let { id ->
                        if (id != -1L)
                            listAdapter.updateInvoiceStatus(id, status)
                    }
                }
            }
        }
    }

    /**
     * [handleResetList] Clears the search and the list, then reloads from the first page
     */
    private fun handleResetList() {

        // Search mode is turned off first, so the next scroll-triggered load uses the plain list.
        searchEnabled = false
        viewModel.resetInvoiceList()
        // Tag "clear" makes the TextWatcher skip the change caused by clearing, and resetting it
        // to null lets later typing search again.
        binding.inputSearch.setTag("clear")
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.setTag(null)

        // The page is reset before the fetch, so its result takes the first-page replace path in
        // handleListResult.
        viewModel.resetPage()
        listAdapter.clearList()

        // When the footer adapter is attached, it is updated with true before the reload.
        if (concatAdapter.adapters.contains(footerAdapter))
            footerAdapter.updateFooter(true)
        fetchInvoiceList()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * While registered, a local broadcast with the finish action closes this screen.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver, IntentFilter(FINISH_INVOICE_LIST_ACTIVITY_EVENT))
    }

    /**
     * [broadcastReceiver] Finishes this screen when the finish event is broadcast
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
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
         * Senders must broadcast exactly this action string for the receiver to finish the screen.
         */
        const val FINISH_INVOICE_LIST_ACTIVITY_EVENT = "finish_invoice_list_activity_event"

        /**
         * Builds a plain intent with no extras, so the screen opens with no search and no filters
         * set.
         */
        fun getStartIntent(context: Context): Intent {

            val intent = Intent(context, DeliveryNoteListActivity::class.java)

            return intent
        }

        /**
         * Kept in the companion object, so its value is shared by every instance of this screen in
         * the process.
         */
        var isFromFollowUp : Boolean = false
    }
}
