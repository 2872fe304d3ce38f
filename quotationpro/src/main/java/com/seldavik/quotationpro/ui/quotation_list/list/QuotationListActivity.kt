/*
 * Shows a paged, searchable and filterable list of quotations, with a banner ad and buttons that
 * open the detail, filter, make-quotation and older-quotation screens. onCreate sets things up in
 * a fixed order: binding, UI, adapters and scroll listener, result launcher, listeners, observers,
 * then the first load. The view model's quotationList and searchQuotationList both feed
 * handleQuotationListResult, which replaces or appends adapter rows by page number and decides
 * whether the loading footer stays. Paging state (current page, total pages, loading and exhausted
 * flags) lives in the view model and is read by the scroll listener. Child screens report back
 * through one launcher that can reset the list, apply a filter, drop a row or change a row's
 * status, and a local broadcast can close the screen.
 */
package com.seldavik.quotationpro.ui.quotation_list.list

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lassi.common.extenstions.show
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.appfree.previous_quotations.FreeAppQuotationListActivity
import com.seldavik.quotationpro.appfree.utils.FileUtils
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityQuotationListBinding
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationActivity
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailActivity
import com.seldavik.quotationpro.ui.quotation_list.filter.FilterQuotationActivity
import com.seldavik.quotationpro.ui.quotation_list.filter.QuotationFilterUIState
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PaginationScrollListener
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.removeAdapterIfExists
import com.seldavik.quotationpro.utils.extension.addAdapterIfMissing
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.extension.gone

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

/**
 * The binding type argument links createBinding to the binding property that every setup method
 * below uses.
 */
@AndroidEntryPoint
class QuotationListActivity: Hilt_QuotationListActivity<ActivityQuotationListBinding>() {

    /**
     * Assigned in registerLauncher during onCreate, which is early enough for
     * registerForActivityResult, since that must run before the activity is started. Row clicks
     * and the filter icon launch through it, so their results return to the same callback.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private val TAG = "QuotationListActivity"
    /**
     * Stays null until onCreateOptionsMenu runs, so badge updates made before then do nothing.
     */
    private var filterMenu: Menu? = null
    private val quotationViewModel: QuotationListViewModel by viewModels()
    /**
     * Row adapter. It is the first child of concatAdapter, so the footer always comes after it.
     */
    private lateinit var quotationListAdapter: ListAdapter
    private lateinit var footerAdapter: FooterAdapter
    private lateinit var concatAdapter: ConcatAdapter

    /**
     * Registered in onStart and removed only in onDestroy, so the screen still finishes if the
     * event arrives while it is stopped.
     */
    private val broadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent?.action) {
                FINISH_ACTIVITY_EVENT -> {
                    finish()
                }
            }
        }
    }

    companion object {

        const val FINISH_ACTIVITY_EVENT = "finish_activity_event"

        /**
         * Kept in the companion, so one value is shared by every instance in the process.
         */
        var isFromFollowUp: Boolean = false

        /**
         * Builds the intent for this screen; putExtra takes the section through its Parcelable or
         * Serializable overload.
         */
        fun getStartIntent(context: Context?, fromSection: FromSection): Intent {
            return Intent(context, QuotationListActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_SECTION", fromSection)
            }
        }
    }

    override fun createBinding(): ActivityQuotationListBinding
            = ActivityQuotationListBinding.inflate(layoutInflater)

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupRecyclerView has to run before subscribeObserver and the first fetch, because the
        // observers write into the adapters it creates.
        setupActionBar()
        setupViewModel()
        setupUI()
        setupAds()
        setupRecyclerView()
        registerLauncher()
        bindViewEvent()
        subscribeObserver()
        // A re-created screen keeps its view model at the page it had reached but starts with an
        // empty list, so the list is loaded again from the first page.
        if (savedInstanceState == null) fetchQuotationList() else handleResetList()
    }

    /**
     * The title text goes through LocaleUtil.translate. The up arrow is handled by
     * onSupportNavigateUp.
     */
    private fun setupActionBar(){
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.quotation_list_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.quotationViewModel = quotationViewModel
        binding.lifecycleOwner = this
    }

    /**
     * The search icon is loaded and applied inside try blocks. If either step fails, the input
     * gets 18dp start and 7dp end padding instead, so text does not sit against the edge.
     */
    private fun setupUI(){

        val searchIcon: Drawable? = try {
            ContextCompat.getDrawable(this, R.drawable.ic_search)
        } catch (e: Exception) {
            null
        }

        if (searchIcon != null) {
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null)
                // compoundDrawablePadding is measured in pixels, not dp.
                binding.inputSearch.compoundDrawablePadding = 8 // Optional spacing
            } catch (e: Exception) {
                binding.inputSearch.setPadding(18f.getDp2px(), 0, 7f.getDp2px(), 0)
            }
        } else {
            binding.inputSearch.setPadding(18f.getDp2px(), 0, 7f.getDp2px(), 0)
        }

        // The older-quotations button appears only when FileUtils reports at least one saved
        // quotation.
        if (FileUtils.getQuotationCount(this) > 0){
            binding.fabOldQuotation.visible()
        }else {
            binding.fabOldQuotation.gone()
        }
    }

    /**
     * The banner loads only when AdsUtils allows it; TAG is passed to the unit-id lookup.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adUnitId: String? = AdsUtils.getBannerAdsUnitId(this, TAG)
            AdsUtils.showAdaptiveBannerAd(
                this,
                binding.adContainerView,
                adUnitId,
                sessionManager
            )
        }
    }

    /**
     * The list starts empty. The first page arrives through the observers in subscribeObserver.
     */
    private fun setupRecyclerView(){
        binding.rvQuotation.layoutManager = LinearLayoutManager(this)
       quotationListAdapter =  ListAdapter(
            list = ArrayList(),
            itemActionListener = object : ListAdapter.OnItemActionListener {
                override fun onItemClick(item: QuotationWithCustomer) {
                    // Rows without a quotation ignore clicks. Otherwise the detail screen opens
                    // through resultLauncher, so a delete or status change made there comes back
                    // to registerLauncher.
                    item.quotation?.let { quotation ->
                        quotation.id
                        QuotationDetailActivity.showScreen(
                            resultLauncher,
                            this@QuotationListActivity,
                            item.quotation
                        )
                    }
                }
            }
        )

        // Tracks scrolling on the linear layout manager and asks for the next page through
        // loadMoreItems.
        binding.rvQuotation.addOnScrollListener(object : PaginationScrollListener(binding.rvQuotation.layoutManager as LinearLayoutManager){
            // Sets the loading flag and moves the page number forward before requesting.
            // handleQuotationListResult then sees a page above 1 and appends. While search is on,
            // the next page comes from searchQuotation with the current text; otherwise it comes
            // from the unfiltered list.
            override fun loadMoreItems() {
                quotationViewModel.updatePaginationLoading(true)
                quotationViewModel.incrementPaginationPageNumber()
                if (quotationViewModel.isSearchEnabled){
                    quotationViewModel.searchQuotation(
                        searchText = binding.inputSearch.text.toString(),
                        loadNext = true
                    )
                }else {
                    loadNextPage()
                }
            }

            override fun getTotalPageCount(): Int {
                return quotationViewModel.getPaginationTotalPages()
            }

            override fun isLastPage(): Boolean {
                return quotationViewModel.isPaginationQueryExhausted()
            }

            // Any of three sources blocks another load: the paging flag, a LOADING status on the
            // main list, or a search job that is still active.
            override fun isLoading(): Boolean {
                return quotationViewModel.isPaginationLoading()
                        || quotationViewModel.quotationList.value?.status?.isLoading() ?: false
                        || quotationViewModel.searchQuotationJob?.isActive ?: false
            }
        })

        // Placed after the list adapter so its row shows at the bottom. handleQuotationListResult
        // adds or removes it as paging becomes exhausted.
        footerAdapter = FooterAdapter()

        concatAdapter = ConcatAdapter(quotationListAdapter, footerAdapter)
        binding.rvQuotation.adapter = concatAdapter
    }

    private fun bindViewEvent(){
        binding.inputSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Text changes start a search only when the main list has a status that is not LOADING
            // and the input has no tag. For example, typing while the first page is still loading,
            // or before any status exists, starts no search. Clearing the text sets
            // isSearchEnabled to false, but searchQuotation is still called with an empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                quotationViewModel.quotationList.value?.status?.let { status ->
                    if (!status.isLoading() && binding.inputSearch.tag == null){
                        quotationViewModel.isSearchEnabled = s.toString().isNotEmpty()
                        quotationViewModel.updatePaginationLoading(true)
                        quotationViewModel.searchQuotation(s.toString())
                    }
                }
            }

            // Every edit rebuilds the compound drawables: the search icon always, and the close
            // icon only while text is present. Any exception here is ignored.
            override fun afterTextChanged(editable: Editable?) {
                try {
                    val drawableEnd = if (editable.isNullOrEmpty()) 0 else R.drawable.ic_input_close
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, drawableEnd, 0)
                } catch (e: Exception) {
                }
            }

        })

        // Tapping the close icon clears the search.
        binding.inputSearch.onDrawableEndClick {
            clearSearchInput()
        }
        binding.fabOldQuotation.setOnClickListener {
            navOldQuotationScreen()
        }
        binding.fbMakeQuotation.setOnClickListener {
            startActivity(
                MakeQuotationActivity.getStartIntent(
                    this@QuotationListActivity,
                    quotationType = MakeQuotationActivity.QuotationType.DEFAULT_MAKE_QUOTATION,
                    fromScreen = "quotation_list",
                    fromSection = quotationViewModel.fromSection
                )
            )
        }
    }

    /**
     * The tag stays null here, so clearing the text fires onTextChanged, which starts an
     * empty-text search whenever the main list is not loading.
     */
    private fun clearSearchInput() {
        quotationViewModel.isSearchEnabled = false
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    /**
     * Used by the scroll listener once the page number has already moved forward, so the request
     * is for the next page.
     */
    fun loadNextPage(){
        fetchQuotationList()
    }

    /**
     * Both observers send data to handleQuotationListResult. The main list also drives the
     * shimmer. On ERROR, any data that came with the error is still shown, then the message
     * appears and the loading flag is cleared. The shimmer runs only while page 1 loads; later
     * pages rely on the footer.
     */
    private fun subscribeObserver(){
        quotationViewModel.quotationList.observe(this){ resource ->
            when(resource.status){
                Status.SUCCESS -> {
                    resource.data?.let { data ->
                        handleQuotationListResult(data)
                    }
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }
                Status.ERROR ->{
                    resource.data?.let { data ->
                        handleQuotationListResult(data)
                    }
                    showErrorMessage(message = resource.message, error = resource.error)
                    quotationViewModel.updatePaginationLoading(false)
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }
                Status.LOADING -> {
                    if (quotationViewModel.getPaginationCurrentPage() == 1){
                        binding.shimmerFrameLayout.startShimmer()
                        binding.shimmerFrameLayout.visible()
                    }
                }

                else -> {}
            }
        }

        // Search results have no LOADING branch and never touch the shimmer.
        quotationViewModel.searchQuotationList.observe(this){ resource ->
            when(resource.status){
                Status.SUCCESS -> {
                    resource.data?.let {  handleQuotationListResult(it) }
                }
                Status.ERROR ->{
                    resource.data?.let {  handleQuotationListResult(it) }
                    showErrorMessage(message = resource.message, error = resource.error)
                    quotationViewModel.updatePaginationLoading(false)
                }
                else -> {}
            }
        }
    }

    /**
     * Page 1 replaces the rows and page 2 or later appends them. Example with 3 total pages: page
     * 1 replaces the rows and hides the empty label (1 < 3); page 2 appends; page 3 appends and
     * marks paging exhausted (3 == 3). With 1 total page, page 1 is exhausted at once and the
     * empty label shows only for an empty list. Appended pages never change the empty label.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleQuotationListResult(list: List<QuotationWithCustomer>){
        val currentPage: Int = quotationViewModel.getPaginationCurrentPage()
        val lastPage = quotationViewModel.getPaginationTotalPages()

        Log.i(TAG, "Current page $currentPage")
        Log.i(TAG, "List size ${list.size}")
        Log.i(TAG, "Total pages $lastPage")

        if (currentPage > 1){
            quotationListAdapter.addAll(list.toMutableList())
            if (currentPage == lastPage){
                quotationViewModel.updatePaginationQueryExhausted(true)
            }
        }else{
            quotationListAdapter.updateList(list.toMutableList())
            if (currentPage < lastPage){
                binding.labelEmptyQuotation.gone()
            }else {
                Log.i(TAG, "setQueryExhausted 1")
                quotationViewModel.updatePaginationQueryExhausted(true)
                if (list.isEmpty()){
                    binding.labelEmptyQuotation.visible()
                }else {
                    binding.labelEmptyQuotation.gone()
                }
            }
        }

        // The footer exists only while more pages remain. The helper extensions keep it from being
        // added twice or removed when absent. updateFooter(false) is applied whenever the footer
        // stays.
        if (quotationViewModel.isPaginationQueryExhausted()) {
            concatAdapter.removeAdapterIfExists(footerAdapter)
        } else {
            concatAdapter.addAdapterIfMissing(footerAdapter)
            footerAdapter.updateFooter(false)
        }
        // Always clears the loading flag at the end, so the scroll listener can ask for more.
        quotationViewModel.updatePaginationLoading(false)
    }

    /**
     * Sets the loading flag before the request so the scroll listener cannot start a second load
     * at the same time.
     */
    private fun fetchQuotationList(){
        quotationViewModel.updatePaginationLoading(true)
        binding.labelEmptyQuotation.gone()
        quotationViewModel.loadQuotationPage()
    }

    /**
     * The menu is stored so later filter results can show or hide the badge.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.quotation_menu, menu)
        menu?.let {
            filterMenu = it
            setMenuIcon()
        }
        return super.onCreateOptionsMenu(menu)
    }

    @SuppressLint("InflateParams")
    private fun setMenuIcon(){
        filterMenu?.let {
            // A menu item with a custom action view does not send its clicks to
            // onOptionsItemSelected, so the icon inside the action view gets its own listener. The
            // badge shows only while filter arguments are set.
            val actionView = it.findItem(R.id.action_filter).actionView as RelativeLayout?
            val notifyCount = actionView?.findViewById<TextView?>(R.id.badge_textView)
            if (quotationViewModel.filterArgsList.isNullOrEmpty()) {
                notifyCount?.gone()
            } else {
                notifyCount?.show()
            }
            val filterIcon = actionView?.findViewById<ImageView?>(R.id.badge_icon_button)
            // Opens the filter screen with the current filterFields. Its result comes back through
            // resultLauncher.
            filterIcon?.setOnClickListener {
                FilterQuotationActivity.showScreen(
                    resultLauncher,
                    this@QuotationListActivity,
                    quotationViewModel.filterFields,
                )
            }
        }
    }

    /**
     * Changes only the badge, never the icon.
     */
    private fun showMenuIcon(){
        filterMenu?.let {
            val actionView = it.findItem(R.id.action_filter).actionView as RelativeLayout?
            val notifyCount = actionView?.findViewById<TextView?>(R.id.badge_textView)
            notifyCount?.show()
        }
    }

    /**
     * Hides only the badge. Before the menu exists it does nothing.
     */
    private fun hideMenuIcon(){
        filterMenu?.let {
            val actionView = it.findItem(R.id.action_filter).actionView as RelativeLayout?
            val notifyCount = actionView?.findViewById<TextView?>(R.id.badge_textView)
            notifyCount?.gone()
        }
    }

    /**
     * Opens the same filter screen as the action-view icon when the item is selected directly. The
     * superclass result is still returned.
     */
    @SuppressLint("GestureBackNavigation")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_filter -> {
                FilterQuotationActivity.showScreen(
                    resultLauncher,
                    this@QuotationListActivity,
                    quotationViewModel.filterFields,
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles only RESULT_OK results that carry data. The reset, filter, remove and status flags
     * are each checked on their own and in that order, so one result can trigger several of them.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun registerLauncher(){
        resultLauncher = registerForActivityResult( ActivityResultContracts.StartActivityForResult()){ result ->
            when(result.resultCode){
                RESULT_OK -> {
                    if (result.data != null){
                        if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false) == true) {
                            handleResetList()
                        }

                        // Stores the filter query, the argument list and the field state in the
                        // view model, then reloads from the start so the filter applies from page
                        // 1. The badge follows whether the argument list is empty. On API 33 and
                        // later, the typed getSerializableExtra is used; older versions cast the
                        // result instead.
                        if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", false) == true) {
                            quotationViewModel.filterQueryString = result.data?.getStringExtra(
                                "com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY")
                            quotationViewModel.filterArgsList =
                                result.data?.let { data ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", ArrayList::class.java)
                                    } else {
                                        data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST") as? ArrayList<*>
                                    }
                                } as ArrayList<Any>?
                            quotationViewModel.filterFields =
                                result.data?.let { data ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", QuotationFilterUIState::class.java)
                                    } else {
                                        data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? QuotationFilterUIState
                                    }
                                }

                            handleResetList()

                            val filterArgsList = quotationViewModel.filterArgsList
                            if (filterArgsList.isNullOrEmpty()){
                                hideMenuIcon()
                            } else {
                                showMenuIcon()
                            }
                        }

                        if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", false) == true) {
                            // A missing id falls back to -1 and is skipped. After a delete, the
                            // empty label appears once the row adapter has no items left; the
                            // footer does not count toward that.
                            val itemId = result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", -1)

                            itemId?.let { id ->
                                if (id != -1L) {
                                    quotationListAdapter.deleteItem(id)
                                    if (quotationListAdapter.itemCount == 0){
                                        binding.labelEmptyQuotation.show()
                                    }
                                }
                            }
                        }

                        // Changes the status text of the one matching row in place, without
                        // reloading the list.
                        if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_QUOTATION_STATUS", false) == true) {
                            val quotationId = result.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", -1)
                            val quotationStatus = result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS")

                            quotationId?.let { id ->
                                if (id != -1L) {
                                    quotationListAdapter.updateQuotationStatus(id, quotationStatus)
                                }
                            }
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Clears the view-model list and search state, resets paging, empties the adapter, and
     * switches an attached footer to its true state, in that order. resetPaginationState runs
     * before fetchQuotationList, so the new request and its result read the reset page number
     * instead of the old one. The input is cleared while tagged, so no search starts.
     */
    private fun handleResetList(){
        quotationViewModel.resetQuotationList()

        quotationViewModel.isSearchEnabled = false
        // A non-null tag keeps the text watcher from starting a search while the input is cleared
        binding.inputSearch.tag = "clear"
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.tag = null

        quotationViewModel.resetPaginationState()
        quotationListAdapter.clearList()
        if (concatAdapter.adapters.contains(footerAdapter)){
            footerAdapter.updateFooter(true)
        }
        fetchQuotationList()
    }

    /**
     * Closes the screen instead of going to a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * onStart runs on every return to the foreground. Unregistering first keeps a single
     * registration, and LocalBroadcastManager ignores removal of a receiver it does not hold.
     */
    override fun onStart() {
        super.onStart()
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(broadcastReceiver)
        localBroadcastManager.registerReceiver(broadcastReceiver, IntentFilter(FINISH_ACTIVITY_EVENT))
    }

    /**
     * Removes the receiver before the superclass teardown.
     */
    override fun onDestroy() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    /**
     * Reached only from the older-quotations button, which setupUI shows only when saved
     * quotations exist.
     */
    private fun navOldQuotationScreen(){
        val intent = Intent(this, FreeAppQuotationListActivity::class.java)
        startActivity(intent)
    }
}
