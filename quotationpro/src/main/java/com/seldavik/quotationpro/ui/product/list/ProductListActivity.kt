/*
 * Shows a searchable, sortable list of products, either for browsing or for picking one product to
 * return to the caller. Intent extras set the mode and the category filter, and the list is loaded
 * through ProductListViewModel, whose uiState LiveData drives the shimmer, the list, the empty
 * label and error messages. Search input goes to the view model, but it waits while a load is
 * running and is replayed once a settled state arrives. Adding a product either opens the manage
 * screen directly or first shows a free-usage sheet, which may lead through a rewarded ad. Results
 * from the manage screen can clear the search, reset the sort and reload the list.
 */
package com.seldavik.quotationpro.ui.product.list

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.databinding.ActivityProductListBinding
import com.seldavik.quotationpro.ui.FreeUsageLabel
import com.seldavik.quotationpro.ui.FreeUsageLimitCallback
import com.seldavik.quotationpro.ui.FreeUsageLimitReachedSheet
import com.seldavik.quotationpro.ui.product.manage.ManageProductActivity
import com.seldavik.quotationpro.ui.shared.FreeUsageSharedViewModel
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.utils.ActivityResultLauncherUtil
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AnalyticsEvents
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.RewardedAdHandler
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.setAllEnabled
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductListActivity : Hilt_ProductListActivity<ActivityProductListBinding>(),
    FreeUsageLimitCallback {
    /**
     * Tag used for log lines, for the banner ad unit lookup and for analytics events.
     */
    private val TAG = "ProductListActivity"
    private val productListViewModel: ProductListViewModel by viewModels()
    private val freeUsageViewModel: FreeUsageSharedViewModel by viewModels()
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var productListAdapter: ProductListAdapter
    /**
     * True only when the caller passed the selection extra as true. A tapped product is then
     * returned as the result instead of being ignored.
     */
    private var isForSelection = false
    private lateinit var searchTextWatcher: TextWatcher
    /**
     * Set in getIntentData, which must run before any fetch reads it.
     */
    private lateinit var type: Type
    private var selectedCategory: CategoryEntity? = null
    private var rewardedAdHandler: RewardedAdHandler? = null
    /**
     * Set when text changed while no settled list state existed. The uiState observer clears it
     * and replays the current search text.
     */
    private var hasPendingSearch = false

    override fun createBinding(): ActivityProductListBinding {
        return ActivityProductListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Intent data is read first because the action bar title, the adapter and both fetch calls
        // depend on isForSelection, type and selectedCategory. The adapter is built before the
        // observer is attached because the observer calls the lateinit productListAdapter.
        getIntentData()
        setupActionBar()
        setupUI()
        setupAds()
        setupViewModel()
        registerLauncher()
        bindViewEvent()
        setupRecycleView()
        subscribeObserver()
        // The fetch runs last, so the observer is already attached when the first state arrives. A
        // null category id is passed through when no category extra was given or all products
        // were requested.
        productListViewModel.fetchProductList(
            if (type == Type.SHOW_ALL_PRODUCTS) null else selectedCategory?.id
        )
    }

    private fun getIntentData() {
        isForSelection =
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_SELECTION") ?: false
        // The typed getSerializableExtra is used on API 33 and above, and the deprecated untyped
        // call with a safe cast below that. A missing extra, or one of another type, falls back to
        // Type.DEFAULT.
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE", Type::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as? Type
        } ?: Type.DEFAULT

        // Stays null when no category extra is present. The add-product screen then gets no preset
        // category, and the fetch passes a null id.
        selectedCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable(
                "com.seldavik.quotationpro.EXTRA_CATEGORY", CategoryEntity::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getSerializable(
                "com.seldavik.quotationpro.EXTRA_CATEGORY"
            ) as? CategoryEntity?
        }
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title = if (isForSelection) {
                LocaleUtil.translate(getString(R.string.product_actionbar_title_selection))
            } else {
                LocaleUtil.translate(getString(R.string.product_actionbar_title))
            }
        }
        // The up arrow is handled by onSupportNavigateUp, which simply finishes.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        // A failure to load the search icon is swallowed and treated like a missing drawable.
        val searchDrawable = try {
            ContextCompat.getDrawable(this, R.drawable.ic_search)
        } catch (_: Exception) {
            null
        }
        if (searchDrawable != null) {
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                    searchDrawable, null, null, null
                )
                binding.inputSearch.compoundDrawablePadding = 8
            } catch (_: Exception) {
                // If the icon can't be set, or is null, horizontal padding of 18 and 7 converted
                // by getDp2px is used instead.
                binding.inputSearch.setPadding(
                    18f.getDp2px(),
                    0,
                    7f.getDp2px(),
                    0
                )
            }
        } else {
            binding.inputSearch.setPadding(
                18f.getDp2px(),
                0,
                7f.getDp2px(),
                0
            )
        }
        // Called here so the add button's visibility matches the user's access to the
        // create-product feature from the start.
        onRestoreAppInstanceState()
    }

    override fun onRestoreAppInstanceState() {
        // The add button is shown only when the auth user may use the "shouldAllowCreateProduct"
        // feature, and is removed from layout otherwise.
        if (AppUtils.isAuthUserCanAccessFeature("shouldAllowCreateProduct")) {
            binding.fbAddProduct.visible()
        } else {
            binding.fbAddProduct.gone()
        }
    }

    private fun setupAds() {
        // The banner is requested only when AdsUtils allows banner ads. Otherwise adContainerView
        // is left as it is.
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adUnitId = AdsUtils.getBannerAdsUnitId(this@ProductListActivity, TAG)
            AdsUtils.showAdaptiveBannerAd(
                this@ProductListActivity, binding.adContainerView, adUnitId, sessionManager
            )
        }
    }

    private fun setupViewModel() {
        binding.productViewModel = productListViewModel
        // Lets the data-bound layout observe LiveData from the view model and follow this
        // activity's lifecycle.
        binding.lifecycleOwner = this
    }

    private fun setupRecycleView() {
        // Starts with an empty list. Rows arrive only through updateList from the uiState
        // observer. The product-image setting is read once, when the adapter is built.
        productListAdapter = ProductListAdapter(
            this@ProductListActivity,
            emptyList(),
            isForSelection,
            AppSettingsUtils.shouldDisplayProductImage(),
            object : ProductListAdapter.OnProductInteractionListener {
                override fun onProductSelected(productWithCategory: ProductWithCategory) {
                    // In browse mode a tap does nothing here. In selection mode the product is
                    // returned under EXTRA_PRODUCT with RESULT_OK and the screen closes.
                    if (isForSelection) {
                        val returnIntent = Intent().apply {
                            putExtra("com.seldavik.quotationpro.EXTRA_PRODUCT", productWithCategory)
                        }
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    }
                }

                override fun onProductEdit(productWithCategory: ProductWithCategory) {
                    // Rows with a null product can't be edited. The category is passed along so
                    // the edit screen starts with it.
                    productWithCategory.product?.let {
                        ManageProductActivity.showScreen(
                            activityResult = resultLauncher,
                            context = this@ProductListActivity,
                            isForUpdateInfo = true,
                            product = it,
                            category = productWithCategory.category
                        )
                    }
                }
            })

        binding.rvProduct.apply {
            layoutManager = LinearLayoutManager(this@ProductListActivity)
            adapter = productListAdapter
        }
    }

    private fun bindViewEvent() {
        binding.fbAddProduct.setOnClickListener {
            // When rewarded ads apply to listings, the add button opens the free-usage sheet
            // instead of going straight to the manage screen.
            if (AdsUtils.shouldDisplayRewardedAdsInListing()) {
                showFreeUsageLimitReachedSheet()
            } else {
                ManageProductActivity.showScreen(
                    activityResult = resultLauncher,
                    context = this,
                    isForUpdateInfo = false,
                    category = selectedCategory
                )
            }
        }

        searchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The replay flag is set both for a null value, before the first fetch posts
                // anything, and while a load is running.
                val current = productListViewModel.uiState.value

                // defer searching while loading or before any state is set
                if (current == null || current is ProductListUIState.Loading) {
                    hasPendingSearch = true
                    return
                }

                productListViewModel.onSearchQueryChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // Passing 0 means no end drawable, so the clear icon appears only while there is
                // text. For example, typing "a" shows it, and deleting back to "" removes it.
                // onDrawableEndClick relies on that end icon being present.
                val clearIcon = if (!s.isNullOrEmpty()) R.drawable.ic_input_close else 0
                try {
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search, 0, clearIcon, 0
                    )
                } catch (_: Exception) {
                }
            }
        }

        binding.inputSearch.addTextChangedListener(searchTextWatcher)

        binding.inputSearch.onDrawableEndClick {
            // Clearing the text fires the watcher, so the view model receives an empty query,
            // once any load in progress has finished.
            clearSearchByUser()
        }
    }

    private fun subscribeObserver() {
        // Every non-loading branch stops the shimmer. The loading branch leaves rvProduct as it
        // is, so rows from a previous result stay under the shimmer.
        productListViewModel.uiState.observe(this) { result ->
            when (result) {
                is ProductListUIState.Loading -> {
                    binding.shimmerFrameLayout.startShimmer()
                    binding.shimmerFrameLayout.visible()
                    binding.labelEmptyProduct.gone()
                }

                is ProductListUIState.Success -> {
                    binding.shimmerFrameLayout.apply {
                        stopShimmer()
                        gone()
                    }
                    binding.rvProduct.visible()
                    binding.labelEmptyProduct.gone()
                    productListAdapter.updateList(result.products)
                }

                is ProductListUIState.Empty -> {
                    binding.shimmerFrameLayout.apply {
                        stopShimmer()
                        gone()
                    }
                    // Invisible rather than gone, so the list keeps its layout space while the
                    // empty label is shown.
                    binding.rvProduct.invisible()
                    binding.labelEmptyProduct.visible()
                }

                is ProductListUIState.Error -> {
                    binding.shimmerFrameLayout.apply {
                        stopShimmer()
                        gone()
                    }
                    // On error the list's visibility isn't changed. Rows are replaced only if the
                    // error carries fallbackData, so without it the previous rows remain.
                    showErrorMessage(message = result.message)

                    result.fallbackData?.let {
                        productListAdapter.updateList(it)
                    }
                }
            }
            // Replays the search only after the new state has been rendered. For example, if
            // "bolt" is typed during Loading, the flag is set, the Success list is shown, and then
            // onSearchQueryChanged("bolt") runs.
            if (hasPendingSearch && result != null && result !is ProductListUIState.Loading) {
                hasPendingSearch = false
                productListViewModel.onSearchQueryChanged(binding.inputSearch.text.toString())
            }
        }
    }

    /**
     * Leaves the watcher attached, so clearing sends an empty query, or defers it during a load.
     */
    private fun clearSearchByUser() {
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    private fun clearSearchSilently() {
        // The view model's query is set to empty first, and the watcher is detached before the
        // text is cleared. Without that, clearing would send another onSearchQueryChanged call or
        // set hasPendingSearch during the reload that follows. The watcher is attached again at
        // the end.
        productListViewModel.setSearchQuerySilently("")
        binding.inputSearch.removeTextChangedListener(searchTextWatcher)
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
        binding.inputSearch.addTextChangedListener(searchTextWatcher)
    }

    /** method to register launcher where we add or edit the product entity **/
    private fun registerLauncher() {
        resultLauncher = ActivityResultLauncherUtil.register(this) { result ->
            if (ActivityResultLauncherUtil.isResultOk(result)) {
                // Message and reset flag are read only from an OK result. Other results are
                // ignored.
                val message =
                    ActivityResultLauncherUtil.getString(result, "com.seldavik.quotationpro.EXTRA_MESSAGE")
                val shouldRefreshList = ActivityResultLauncherUtil.getBoolean(
                    result, "com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false
                )
                message?.let { showSuccessMessage(it) }

                // reset list when the result asks for it
                if (shouldRefreshList) {
                    // The search is cleared silently, the sort is reset and the adapter is emptied
                    // before the fetch. The fetch then uses the same category rule as onCreate.
                    clearSearchSilently()
                    productListViewModel.resetSortType()
                    productListAdapter.clearList()
                    productListViewModel.fetchProductList(
                        if (type == Type.SHOW_ALL_PRODUCTS) null else selectedCategory?.id
                    )
                }
            }
        }
    }

    // Sheet to show when a user reaches the limit of free product usage.
    private fun showFreeUsageLimitReachedSheet() {
        val fragmentManager = supportFragmentManager
        // Returns early so repeated taps don't stack a second sheet.
        if (FreeUsageLimitReachedSheet.isSheetVisible(fragmentManager)) return
        FreeUsageLimitReachedSheet.newInstance("product")
            .show(fragmentManager, "FreeUsageLimitReachedSheet")
    }

    // To prepare and load the rewarded ad for the user.
    private fun prepareAndLoadRewardedAd() {
        // The handler is created once and reused for later taps, then destroyed in onDestroy.
        if (rewardedAdHandler == null) {
            rewardedAdHandler = RewardedAdHandler(
                activity = this@ProductListActivity,
                listener = object : RewardedAdHandler.RewardedAdListener {

                    // Without an ad unit there is nothing to watch. The sheet and both loaders are
                    // cleared and the user goes straight to the manage screen.
                    override fun onAdUnitIdUnavailable() {
                        val currentSheet =
                            supportFragmentManager.findFragmentByTag("FreeUsageLimitReachedSheet") as? FreeUsageLimitReachedSheet
                        currentSheet?.dismiss()
                        showAdsLoader(false)
                        showFloatingLoader(isLoading = false)
                        navManageProductScreen()
                    }

                    override fun onAdStartedLoading(adTag: String?) {
                        showAdsLoader(true)
                        showFloatingLoader(isLoading = true)
                    }

                    // A loaded ad is shown at once. The sheet is dismissed first so it isn't left
                    // behind the ad.
                    override fun onAdLoaded(adTag: String?) {
                        showAdsLoader(false)
                        showFloatingLoader(isLoading = false)
                        val currentSheet =
                            supportFragmentManager.findFragmentByTag("FreeUsageLimitReachedSheet") as? FreeUsageLimitReachedSheet
                        currentSheet?.dismiss()
                        rewardedAdHandler?.showAd()
                        AnalyticsEvents.trackRewardedAdLoadedEvent(
                            sessionManager, TAG
                        )
                    }

                    // A failed load still lets the user continue to the manage screen.
                    override fun onAdLoadFailed(
                        error: LoadAdError, adTag: String?
                    ) {
                        showAdsLoader(false)
                        showFloatingLoader(isLoading = false)
                        navManageProductScreen()
                    }

                    // An ad that isn't ready is logged and tracked, and the user proceeds without
                    // watching.
                    override fun onAdShowNotReady(adTag: String?) {
                        Log.d(
                            TAG, "The rewarded ad wasn't ready yet."
                        )
                        AnalyticsEvents.trackRewardedAdNotReadyEvent(
                            sessionManager, TAG
                        )
                        navManageProductScreen()
                    }

                    override fun onAdDisplayed(adTag: String?) {
                        Log.d(TAG, "Ad is being shown for $adTag")
                    }

                    // Navigation happens only if onUserEarnedReward set the flag before the
                    // dismissal. If the ad is closed early, the user stays on the list, and the
                    // sheet is already gone.
                    override fun onAdDismissed(adTag: String?) {
                        if (productListViewModel.userEarnedReward) {
                            navManageProductScreen()
                        }
                    }

                    // A show failure is tracked with its AdError, and the user proceeds to the
                    // manage screen anyway.
                    override fun onAdShowFailed(
                        error: AdError,
                        adTag: String?
                    ) {
                        AnalyticsEvents.trackRewardedAdFailedToShowEvent(
                            sessionManager, error, TAG
                        )
                        navManageProductScreen()
                    }

                    override fun onUserEarnedReward(adTag: String?) {
                        // Kept in the view model rather than in a field here. It is read on
                        // dismissal and reset in navManageProductScreen.
                        productListViewModel.userEarnedReward = true
                    }

                },
            )
        }
        // An ad already loaded is shown right away. Otherwise loadAd starts a load, and onAdLoaded
        // shows the ad when it arrives.
        rewardedAdHandler?.let { handler ->
            if (handler.isAdReady()) {
                handler.showAd()
            } else {
                rewardedAdHandler?.loadAd(this)
            }
        }
    }

    /**
     * Publishes the ad-loading flag through FreeUsageSharedViewModel, obtained with viewModels()
     * for this activity.
     */
    private fun showAdsLoader(isLoading: Boolean) {
        if (isLoading) {
            freeUsageViewModel.setAdLoading(true)
        } else {
            freeUsageViewModel.setAdLoading(false)
        }
    }

    /**
     * While loading, the add button's icon is swapped for a progress bar and the whole button
     * container is disabled, so it can't be tapped again. The ic_add_product icon is put back when
     * loading ends.
     */
    private fun showFloatingLoader(isLoading: Boolean) {
        if (isLoading) {
            binding.pbFloatingButton.visible()
            binding.cardFloatingButtonLoader.visible()
            binding.fbAddProduct.setImageDrawable(null)
            binding.fbRootContainer.setAllEnabled(
                enabled = false
            )
        } else {
            binding.pbFloatingButton.gone()
            binding.cardFloatingButtonLoader.gone()
            val icon = ContextCompat.getDrawable(this, R.drawable.ic_add_product)
            binding.fbAddProduct.setImageDrawable(icon)
            binding.fbRootContainer.setAllEnabled(enabled = true)
        }
    }

    private fun navManageProductScreen() {
        // Registers the launcher if it isn't set yet, because showScreen needs it.
        if (!::resultLauncher.isInitialized) {
            registerLauncher()
        }
        val currentSheet =
            supportFragmentManager.findFragmentByTag("FreeUsageLimitReachedSheet") as? FreeUsageLimitReachedSheet
        currentSheet?.dismiss()
        // Resets the reward so the next ad must grant it again before a dismissal leads here.
        productListViewModel.userEarnedReward = false
        ManageProductActivity.showScreen(
            activityResult = resultLauncher,
            context = this,
            isForUpdateInfo = false,
            category = selectedCategory
        )
    }

    /** FreeUsageLimitReachedSheet - Utils **/
    override fun shouldShowAd(usageContext: String?): Boolean {
        // The subscription-only setting wins. Otherwise ads are offered under the same rule the
        // add button uses.
        if (AdsUtils.shouldDisplaySubscriptionOnly()) return false
        return AdsUtils.shouldDisplayRewardedAdsInListing()
    }

    override fun getPlanOverride(
        planList: List<SubscriptionPlanWithPricing>,
        feature: String,
        usageContext: String?
    ): SubscriptionPlanWithPricing? {
        // Uses the first plan in the given order, or null when the list is empty.
        return planList.firstOrNull()
    }

    override fun getFreeUsageLimitText(label: FreeUsageLabel): CharSequence {
        // Picks a product-specific text for each label. The sub-header differs depending on
        // whether an ad is offered.
        return when (label) {
            is FreeUsageLabel.SubHeader ->
                if (label.isAd) getText(R.string.free_usage_limit_reached_sub_header_product)
                else getText(R.string.free_usage_limit_reached_sub_header_subscribe_product)

            is FreeUsageLabel.SubscriptionSubtitle ->
                getText(R.string.free_usage_limit_reached_subscription_subtitle_product)

            is FreeUsageLabel.WatchVideoSubtitle ->
                getText(R.string.free_usage_limit_reached_watch_video_subtitle_product)
        }
    }

    override fun onWatchAdClicked(usageContext: String?) {
        // Called from the sheet and starts the rewarded-ad flow above.
        prepareAndLoadRewardedAd()
    }

    override fun onSubscriptionClicked(usageContext: String?) {
        startActivity(SubscriptionActivity.getStartIntent(this@ProductListActivity))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_sort_list, menu)
        // Adds the sort action to the menu, then returns the superclass result.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_sort) {
            // Only the sort action is handled here. It toggles the order in the view model, and
            // other items go to the superclass.
            productListViewModel.toggleSort()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Releases the rewarded-ad handler before the activity is torn down. Nothing happens if no
        // ad was ever requested.
        rewardedAdHandler?.destroy()
        super.onDestroy()
    }

    enum class SortBy { ID, NAME }

    /**
     * DEFAULT and SHOW_ONLY_SELECTED_CATEGORY_PRODUCTS both fetch with the selected category's id.
     * Only SHOW_ALL_PRODUCTS fetches with a null id.
     */
    enum class Type {
        DEFAULT,
        SHOW_ONLY_SELECTED_CATEGORY_PRODUCTS,
        SHOW_ALL_PRODUCTS
    }

    companion object {
        /**
         * No selection extra is set, so the screen opens in browse mode. The category may be null.
         */
        fun getStartIntent(context: Context?, type: Type, category: CategoryEntity?): Intent {
            return Intent(context, ProductListActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_TYPE", type)
                putExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", category)
            }
        }

        /** method to start activity and wait for getting result **/
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            isForSelection: Boolean,
            type: Type,
            category: CategoryEntity?
        ) {
            // Launched through the caller's launcher, so in selection mode the caller receives the
            // chosen product under EXTRA_PRODUCT.
            val intent = Intent(context, ProductListActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_SELECTION", isForSelection)
                putExtra("com.seldavik.quotationpro.EXTRA_TYPE", type)
                putExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", category)
            }
            activityResult.launch(intent)
        }
    }
}
