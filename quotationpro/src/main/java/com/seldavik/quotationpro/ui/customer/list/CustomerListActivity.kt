/*
 * Shows the user's customers with search and sort, and lets them be picked for a quotation,
 * invoice, delivery note or report export, or added and edited. The launch Type is read first and
 * sets the title, the add button, what a tap does, and whether the list is fetched or the manage
 * screen opens at once. CustomerListViewModel holds the loaded list, the query and the sort, and
 * the activity draws its filteredCustomers output. Every manage-screen launch returns through
 * resultLauncher, which either reloads the list or hands a customer back to the caller. When
 * rewarded ads are on, the add button opens a free-usage sheet, and only a granted reward goes on
 * to the add screen.
 */
package com.seldavik.quotationpro.ui.customer.list

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityCustomerListBinding
import com.seldavik.quotationpro.ui.FreeUsageLabel
import com.seldavik.quotationpro.ui.FreeUsageLimitCallback
import com.seldavik.quotationpro.ui.FreeUsageLimitReachedSheet
import com.seldavik.quotationpro.ui.customer.manage.ManageCustomerActivity
import com.seldavik.quotationpro.ui.customer.manage.ManageCustomerMode
import com.seldavik.quotationpro.ui.shared.FreeUsageSharedViewModel
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AnalyticsEvents
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.RewardedAdHandler
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.setAllEnabled
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomerListActivity : Hilt_CustomerListActivity<ActivityCustomerListBinding>(),FreeUsageLimitCallback {

    /**
     * Used as the log tag, as the key for picking the banner ad unit, and as the screen name in
     * rewarded-ad analytics events.
     */
    private val TAG = "CustomerListActivity"

    companion object {
        /**
         * Puts no type extra on the intent, so getIntentData falls back to Type.DEFAULT and the
         * screen opens in plain management mode.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, CustomerListActivity::class.java)
        }

        /**
         * Both extras are read back as Serializable in onCreate and getIntentData. The customer
         * may be null, and it is only read for the two FOR_UPDATE types.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            type: Type,
            customer: CustomerEntity?
        ) {
            val intent = Intent(context, CustomerListActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_TYPE", type)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", customer)
            activityResult.launch(intent)
        }
    }

    private val customerViewModel : CustomerListViewModel by viewModels()

    /**
     * Only receives the ad-loading flag from showAdsLoader; nothing in this activity reads it
     * back.
     */
    private val freeUsageViewModel: FreeUsageSharedViewModel by viewModels()
    /**
     * Created empty in setupRecycleView and then filled only by the filteredCustomers observer, so
     * setupRecycleView must run before subscribeObserver.
     */
    private lateinit var customerListAdapter: CustomerListAdapter
    /**
     * Kept in a field so that clearSearchSilently can detach and reattach the same watcher
     * instance.
     */
    private lateinit var searchTextWatcher: TextWatcher
    /**
     * Set by getIntentData before any other setup step reads it; touching it earlier would throw
     * because it is lateinit.
     */
    private lateinit var type: Type

    /**
     * Every call to navManageCustomerScreen uses this, so it has to be registered before the
     * update branch in onCreate launches the manage screen.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Stays null until the user first chooses to watch an ad, and is then reused for every later
     * ad request.
     */
    private var rewardedAdHandler: RewardedAdHandler? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order matters: type has to be read first, the launcher registered before any
        // navigation, the watcher built before it can be cleared, and the adapter created before
        // the observers use it.
        getIntentData()
        setupActionBar()
        setupUI()
        setupAds()
        setupViewModel()
        registerLauncher()
        bindViewEvent()
        setupRecycleView()
        subscribeObserver()
        // The two update types skip the list entirely and jump to the manage screen for the passed
        // customer. Every other type loads the list.
        when (type) {
            Type.FOR_UPDATE_CUSTOMER_IN_QUOTATION,
            Type.FOR_UPDATE_CUSTOMER_IN_INVOICE -> {
                // API 33 and later use the typed getter, and older versions cast the result. Both
                // give null when the extra is missing or has another type, and
                // ManageCustomerMode.FromDocument is then built with a null customer.
                val selectedCustomer =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra(
                            "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE",
                            CustomerEntity::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? CustomerEntity
                    }
                navManageCustomerScreen(
                    ManageCustomerMode.FromDocument(
                        documentType = if (type == Type.FOR_UPDATE_CUSTOMER_IN_QUOTATION) "quotation" else "invoice",
                        customer = selectedCustomer
                    )
                )
            }

            else -> {
                customerViewModel.fetchCustomerList()
            }
        }
    }

    private fun getIntentData() {
        // If the extra is missing or cannot be read as a Type, the screen falls back to DEFAULT.
        type = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE", Type::class.java)
        else
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as? Type) ?: Type.DEFAULT
    }

    private fun setupActionBar() {
        // The types that return a chosen customer get the selection title, while DEFAULT and the
        // two update types get the plain title.
        val actionbarTitle = when (type) {
            Type.FOR_ADD_CUSTOMER_IN_QUOTATION,
            Type.FOR_ADD_CUSTOMER_IN_INVOICE,
            Type.FOR_ADD_CUSTOMER_IN_DELIVERY_NOTE,
            Type.FROM_REPORT_EXPORT -> {
                R.string.customer_actionbar_title_selection
            }
            else -> {
                R.string.customer_actionbar_title
            }
        }
        supportActionBar?.apply {
            title = LocaleUtil.translate(getString(actionbarTitle))
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupUI() {
        // If the search icon cannot be loaded or set, the field gets only fixed padding: 18 dp at
        // the start and 7 dp at the end.
        val searchIcon = try {
            ContextCompat.getDrawable(this, R.drawable.ic_search)
        } catch (_: Exception) {
            null
        }

        if (searchIcon != null) {
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                    searchIcon,
                    null,
                    null,
                    null
                )
                // This value is a raw pixel count because it is not passed through dp2px.
                binding.inputSearch.compoundDrawablePadding = 8
            } catch (_: Exception) {
                binding.inputSearch.setPadding(18.0f.dp2px, 0, 7.0f.dp2px, 0)
            }
        } else {
            binding.inputSearch.setPadding(18.0f.dp2px, 0, 7.0f.dp2px, 0)
        }

        // Report export only picks an existing customer, so the add button is hidden there.
        if (type == Type.FROM_REPORT_EXPORT) {
            binding.fbAddCustomer.gone()
        }
    }

    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val bannerAdsUnitId = AdsUtils.getBannerAdsUnitId(this, TAG)
            AdsUtils.showAdaptiveBannerAd(this, binding.adContainerView, bannerAdsUnitId, sessionManager)
        }
    }

    private fun setupViewModel() {
        // The layout reads the view model through this binding variable, and setting
        // lifecycleOwner lets LiveData bindings in the layout update.
        binding.customerViewModel = customerViewModel
        binding.lifecycleOwner = this
    }

    private fun setupRecycleView() {
        val customers: MutableList<CustomerEntity> = ArrayList()

        val isAdminHasMultiUserFeature = AppUtils.isAdminHasMultiUserFeature()
        // This is null when the session holds no data, and the adapter is passed that null as it
        // is.
        val currentUserId = sessionManager.sessionState.value?.data?.userId
        val isFromReportExport = type == Type.FROM_REPORT_EXPORT

        customerListAdapter = CustomerListAdapter(customers, isAdminHasMultiUserFeature, currentUserId, isFromReportExport, object :
            CustomerListAdapter.OnCustomerItemClickListener {
            override fun onCustomerClick(customer: CustomerEntity) {
                // For selection types a tap ends the screen. For DEFAULT and the update types a
                // tap does nothing, and editing goes through onCustomerEditClick instead.
                when (type) {
                    Type.FOR_ADD_CUSTOMER_IN_QUOTATION,
                    Type.FOR_ADD_CUSTOMER_IN_DELIVERY_NOTE,
                    Type.FOR_ADD_CUSTOMER_IN_INVOICE,
                    Type.FROM_REPORT_EXPORT -> {
                        // The state-code check applies only when picking for an invoice.
                        // Quotation, delivery-note and report-export picks return the customer
                        // without it.
                        if (GSTUtils.isCustomerStateCodeRequired(customer) && type == Type.FOR_ADD_CUSTOMER_IN_INVOICE) {
                            showCustomerStateValidationForIndia(customer)
                        } else {
                            // The caller receives the customer under EXTRA_CUSTOMER together with
                            // CUSTOMER_REQUEST_CODE, and this screen closes with RESULT_OK.
                            val resultIntent = Intent()
                            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER", customer)
                            resultIntent.putExtra("REQUEST_CODE", Constants.CUSTOMER_REQUEST_CODE)
                            setResult(RESULT_OK, resultIntent)
                            finish()
                        }
                    }

                    else -> {}
                }
            }

            override fun onCustomerEditClick(customer: CustomerEntity) {
                navManageCustomerScreen(ManageCustomerMode.Update(customer))
            }
        })
        binding.rvCustomer.adapter = customerListAdapter
    }

    private fun bindViewEvent() {
        binding.fbAddCustomer.setOnClickListener {
            // With rewarded ads on, the add button never opens the add screen directly. The
            // sheet's callbacks lead to onWatchAdClicked or onSubscriptionClicked instead.
            if (AdsUtils.shouldDisplayRewardedAdsInListing()){
               showFreeUsageLimitReachedSheet()
            }else{
                navManageCustomerScreen(ManageCustomerMode.Add)
            }
        }

        searchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing is forwarded only after the list has produced a status that is not
                // loading. Keystrokes made before the first result or during a reload are dropped,
                // and the field keeps its text.
                val status = customerViewModel.customerList.value?.status
                if (status != null && !status.isLoading()) customerViewModel.setSearchQuery(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {
                // Show/hide close icon based on content
                val isNotEmpty = !s.isNullOrEmpty()
                // A resource id of 0 leaves that side without a drawable, so the close icon is
                // shown only while the field has text.
                val rightIcon = if (isNotEmpty) R.drawable.ic_input_close else 0
                try {
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search,
                        0,
                        rightIcon,
                        0
                    )
                } catch (_: Exception) { /* ignore */ }
            }
        }
        binding.inputSearch.addTextChangedListener(searchTextWatcher)

        // Icon click ONLY clears by user
        binding.inputSearch.onDrawableEndClick { clearSearchByUser() }
    }

    private fun subscribeObserver() {
        // SUCCESS and ERROR both pass along any data that came with the result, so an error that
        // carries data still fills the list. ERROR also shows a message, and both cases stop the
        // shimmer.
        customerViewModel.customerList.observe(this) { listResource ->
            when (listResource.status) {
                Status.SUCCESS -> {
                    listResource.data?.let { customerViewModel.setCustomerList(it) }
                    binding.shimmerFrameLayout.apply {
                        stopShimmer()
                        gone()
                    }
                }
                Status.ERROR -> {
                    listResource.data?.let { customerViewModel.setCustomerList(it) }
                    showErrorMessage(
                        error = listResource.error,
                        message = listResource.message
                    )
                    binding.shimmerFrameLayout.apply {
                        stopShimmer()
                        gone()
                    }
                }
                Status.LOADING -> {
                    // The empty label is hidden while loading, so it does not show over the
                    // shimmer.
                    binding.labelEmptyCustomer.invisible()
                    binding.shimmerFrameLayout.apply {
                        startShimmer()
                        visible()
                    }
                }

                Status.IDLE -> {}
            }
        }

        // The adapter is always redrawn from this filtered output and never from customerList
        // directly. An empty result, including an empty search result, shows the empty label.
        customerViewModel.filteredCustomers.observe(this) { filtered ->
            customerListAdapter.updateData(filtered)
            if (filtered.isEmpty()) {
                binding.labelEmptyCustomer.visible()
                binding.rvCustomer.invisible()
            } else {
                binding.rvCustomer.visible()
                binding.labelEmptyCustomer.gone()
            }
        }
    }

    /**
     * Clearing the text goes through the attached watcher, so the view model receives an empty
     * query (unless a load is running) and the close icon is removed.
     */
    private fun clearSearchByUser() {
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    /**
     * Clear search programmatically WITHOUT touching the clear icon.
     * Must NOT trigger TextWatcher, so remove -> clear -> re-add.
     */
    private fun clearSearchSilently() {
        // The empty query is set here by hand because the watcher is detached for the clear that
        // follows and will not forward it.
        customerViewModel.setSearchQuery("")
        binding.inputSearch.removeTextChangedListener(searchTextWatcher)
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
        binding.inputSearch.addTextChangedListener(searchTextWatcher)
    }

    private fun registerLauncher() {
        // Runs when the manage screen returns. The result is handled only when it is RESULT_OK and
        // carries data, and the mode extra decides between reloading the list and returning a
        // customer.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK && result.data != null) {

                    // --- Safely read mode ---
                    val mode: ManageCustomerMode? =
                        if (Build.VERSION.SDK_INT >= 33) {
                            // Uses the typed getter on API 33 and later and a cast before that. A
                            // missing mode leaves it null, and the null branch below then does
                            // nothing.
                            result.data?.getParcelableExtra<ManageCustomerMode>(
                                "MODE",
                                ManageCustomerMode::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            result.data?.getParcelableExtra<Parcelable>("MODE") as? ManageCustomerMode
                        }

                    // The message is shown for any successful result, whatever the mode.
                    result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_MESSAGE")?.let {
                        this.showSuccessMessage(it)
                    }

                    when (mode) {
                        is ManageCustomerMode.Add,
                        is ManageCustomerMode.Update -> {
                            // Freeze filter recalculation while we swap datasets & reset state
                            customerViewModel.markSkipNextFilterUpdate()

                            // Do NOT call binding.inputSearch.setText(...)
                            // Just clear model + hide keyboard + silently clear UI
                            clearSearchSilently()

                            customerViewModel.markSkipNextFilterUpdate()

                            // Reset sort & clear adapter, then reload
                            customerViewModel.setSortType(CustomerListViewModel.SortBy.ID)
                            // The adapter is emptied before the new fetch, and its LOADING state
                            // then shows the shimmer until the fresh list arrives.
                            customerListAdapter.clearList()
                            customerViewModel.fetchCustomerList()
                        }

                        is ManageCustomerMode.FromDocument -> {
                            // The list holds every Type except DEFAULT, so a FromDocument result
                            // is ignored only in plain management mode.
                            if (type in listOf(
                                    Type.FOR_UPDATE_CUSTOMER_IN_QUOTATION,
                                    Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                                    Type.FOR_ADD_CUSTOMER_IN_QUOTATION,
                                    Type.FOR_ADD_CUSTOMER_IN_INVOICE,
                                    Type.FOR_ADD_CUSTOMER_IN_DELIVERY_NOTE,
                                    Type.FROM_REPORT_EXPORT
                                )
                            ) {
                                // The customer comes from the mode returned by the manage screen,
                                // not from the original intent, so it holds any edits made there.
                                val customer: CustomerEntity? = mode.customer
                                customer?.let {
                                    val resultIntent = Intent().apply {
                                        putExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER", it)
                                        putExtra(
                                            "REQUEST_CODE",
                                            Constants.CUSTOMER_REQUEST_CODE
                                        )
                                    }
                                    setResult(RESULT_OK, resultIntent)
                                }
                                // This runs even when the returned customer is null. In that case
                                // setResult is not called here, so the caller does not receive
                                // EXTRA_CUSTOMER.
                                finish()
                            }
                        }

                        null -> Unit
                    }
                }
            }
    }


    /**
     * Closes without calling setResult, so a caller waiting for a pick gets no customer.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_sort_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The single sort menu item toggles the view model's sort, and the list is redrawn through
        // the filteredCustomers observer.
        if (item.itemId == R.id.action_sort) {
            customerViewModel.toggleSortType()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showFreeUsageLimitReachedSheet() {
        // This guard stops repeated taps on the add button from stacking several copies of the
        // sheet.
        if (FreeUsageLimitReachedSheet.isSheetVisible(supportFragmentManager)) return

        val sheet = FreeUsageLimitReachedSheet.newInstance(
            planFeature = "customer",
            usageContext = "customer",
        )
        sheet.show(supportFragmentManager, "FreeUsageLimitReachedSheet")
    }

    private fun prepareAndLoadRewardedAd() {
        // The handler and its listener are built once, so later calls reuse the same callbacks.
        if (rewardedAdHandler == null) {
            rewardedAdHandler = RewardedAdHandler(
                activity = this,
                listener = object : RewardedAdHandler.RewardedAdListener {
                    // With no ad unit available, the user is granted the reward directly and goes
                    // to the add screen.
                    override fun onAdUnitIdUnavailable() {
                        // If a sheet is visible, dismiss it.
                        val sheet = supportFragmentManager.findFragmentByTag("FreeUsageLimitReachedSheet") as? FreeUsageLimitReachedSheet
                        sheet?.dismiss()
                        showAdsLoader(false)
                        showFloatingLoader(false) // Hide button loader
                        // Handle the reward regardless of ad or sheet visibility.
                        handleEarnedReward()
                    }
                    override fun onAdStartedLoading(tag: String?) {
                        showAdsLoader(true)
                        showFloatingLoader(true) // Show button loader
                    }

                    // Loading is always started by loadAd below when no ad was ready, so this
                    // callback closes the loop by showing the ad straight away.
                    override fun onAdLoaded(tag: String?) {
                        showAdsLoader(false)
                        // Hide the FAB loader as ad is ready.
                        showFloatingLoader(false)
                        // Then dismiss the sheet.
                        val sheet = supportFragmentManager.findFragmentByTag("FreeUsageLimitReachedSheet") as? FreeUsageLimitReachedSheet
                        sheet?.dismiss()
                        // Finally, show the ad.
                        rewardedAdHandler?.showAd()
                        AnalyticsEvents.trackRewardedAdLoadedEvent(sessionManager,TAG)
                    }

                    // A failed load still grants the reward, so the user is never blocked from
                    // adding a customer.
                    override fun onAdLoadFailed(loadAdError: LoadAdError, tag: String?) {
                        showAdsLoader(false)
                        showFloatingLoader(false) // Hide button loader
                        handleEarnedReward()  // allow the reward without ad
                    }

                    override fun onAdShowNotReady(tag: String?) {
                        Log.d(TAG, "The rewarded ad wasn't ready yet.")
                        AnalyticsEvents.trackRewardedAdNotReadyEvent(sessionManager,TAG)
                        handleEarnedReward()
                    }

                    override fun onAdDisplayed(tag: String?) {
                        Log.d(TAG, "Ad is being shown for $tag")
                    }

                    // The ad is dismissed whether or not it was watched to the end. Only the flag
                    // set by onUserEarnedReward decides whether the add screen opens, and without
                    // it the user stays on the list.
                    override fun onAdDismissed(tag: String?) {
                        // Use the flag from the ViewModel to see if the user earned the reward.
                        val userEarnedReward = customerViewModel.getHasUserEarnedReward()
                        if (userEarnedReward) {
                            handleEarnedReward()
                        }
                    }

                    override fun onAdShowFailed(adError: AdError, tag: String?) {
                        AnalyticsEvents.trackRewardedAdFailedToShowEvent(sessionManager, adError,TAG)
                        handleEarnedReward()  // allow the reward without ad
                    }

                    // The reward is only recorded here. Navigation waits for onAdDismissed, so the
                    // add screen does not open while the ad is still on screen.
                    override fun onUserEarnedReward(tag: String?) {
                        customerViewModel.markUserRewardEarned(true)
                    }
                }
            )
        }

        // An ad that is already loaded is shown at once. Otherwise a load is requested, and
        // onAdLoaded shows the ad when it arrives.
        if (rewardedAdHandler?.isAdReady() == true) {
            // If the ad is already preloaded, show it immediately.
            rewardedAdHandler?.showAd()
        } else {
            // If the ad is NOT ready, request it. The load callback will handle showing it.
            rewardedAdHandler?.loadAd(this)
        }
    }

    private fun showAdsLoader(isLoading: Boolean) {
        freeUsageViewModel.setAdLoading(isLoading)
    }

    /**
     * While loading, the button icon is removed and the whole button container is disabled. The
     * false branch restores the add-customer icon and enables the container again.
     */
    private fun showFloatingLoader(isLoading: Boolean) {
        if (isLoading) {
            binding.pbFloatingButton.visible()
            binding.cardFloatingButtonLoader.visible()
            binding.fbAddCustomer.setImageDrawable(null) // Remove the icon

            binding.fbRootContainer.setAllEnabled(false)
        } else {
            binding.pbFloatingButton.gone()
            binding.cardFloatingButtonLoader.gone()
            binding.fbAddCustomer.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_add_customer)) // Restore the icon

            binding.fbRootContainer.setAllEnabled(true)
        }
    }

    /**
     * Every path that grants the reward ends here, including the failure paths. Resetting the flag
     * to false means a later ad dismissal does not grant the reward again without a new
     * onUserEarnedReward.
     */
    private fun handleEarnedReward() {
        // If a sheet is visible, dismiss it.
        val sheet = supportFragmentManager.findFragmentByTag("FreeUsageLimitReachedSheet") as? FreeUsageLimitReachedSheet
        sheet?.dismiss()
        customerViewModel.markUserRewardEarned(false)
        navManageCustomerScreen(ManageCustomerMode.Add)
    }

    /**
     * Every manage-screen launch goes through resultLauncher, so its outcome always comes back to
     * the callback set up in registerLauncher.
     */
    private fun navManageCustomerScreen(mode: ManageCustomerMode) {
        ManageCustomerActivity.showScreen(
            activityResult = resultLauncher,
            context = this,
            mode = mode
        )
    }

    /**
     * Shown when an invoice pick needs the customer's state code. The extra permission message is
     * added under the same condition that later stops the button from opening the edit screen.
     */
    private fun showCustomerStateValidationForIndia(customer: CustomerEntity) {
        val messageAlert = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_message))
        val messageAlertForShouldDisplayOtherCustomers = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_error_modify_customer_permission_denied))

        val isSalesperson = AppUtils.isSalesperson()
        val shouldDisplayOtherCustomers = AppUtils.isAuthUserCanAccessFeature("shouldDisplayOtherCustomers")
        val currentUserId = sessionManager.sessionState.value?.data?.userId

        // Despite its name, this is true when the customer's addedBy differs from the current user
        // id. For example, user 5 and addedBy 7 gives true, and 5 and 5 gives false. If addedBy is
        // null while the user id is not, it is also true.
        val isCustomerAddedByLogInUser = currentUserId != customer.addedBy?.toLong()

        // Only a salesperson who can see other users' customers and picked one whose addedBy
        // differs from theirs gets the extra paragraph.
        val finalMessage = if (isSalesperson && shouldDisplayOtherCustomers && isCustomerAddedByLogInUser) {
            messageAlert + "\n\n" + messageAlertForShouldDisplayOtherCustomers
        } else {
            messageAlert
        }

        this.showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_title)),
            message = finalMessage,
            positiveButtonText = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_button)),
            isCancelable = true,
            positiveButtonClickListener = { dialog, _ ->
                if (isSalesperson && shouldDisplayOtherCustomers && isCustomerAddedByLogInUser) {
                    // For the restricted case, the handler returns before opening the edit screen
                    // and before its own dismiss call.
                    return@showCustomAlert
                }

                // Determine the document type based on the 'type' enum
                val documentType = if (type == Type.FOR_UPDATE_CUSTOMER_IN_QUOTATION) "quotation" else "invoice"
                navManageCustomerScreen(
                    ManageCustomerMode.FromDocument(
                        documentType = documentType,
                        customer = customer // Pass the customer data
                    )
                )
                dialog.dismiss()
            }
        )
    }

    // region FreeUsageLimitCallback Implementation

    override fun shouldShowAd(usageContext: String?): Boolean {
        // Subscription-only mode turns the ad option off. Otherwise the same flag that makes the
        // add button open the sheet decides it.
        return if (AdsUtils.shouldDisplaySubscriptionOnly()) false else AdsUtils.shouldDisplayRewardedAdsInListing()
    }

    override fun getPlanOverride(
        planList: List<SubscriptionPlanWithPricing>,
        feature: String,
        usageContext: String?
    ): SubscriptionPlanWithPricing? {
        // The first plan in the list is returned, or null when the list is empty.
        return planList.firstOrNull()
    }

    /**
     * Gives customer-specific wording for each sheet label. The sub-header uses the ad version
     * when label.isAd is true and the subscribe version when it is not.
     */
    override fun getFreeUsageLimitText(label: FreeUsageLabel): CharSequence {
        return when (label) {
            is FreeUsageLabel.SubHeader -> {
                if (label.isAd) {
                    getText(R.string.free_usage_limit_reached_sub_header_customer)
                } else {
                    getText(R.string.free_usage_limit_reached_sub_header_subscribe_customer)
                }
            }

            is FreeUsageLabel.SubscriptionSubtitle -> {
                getText(R.string.free_usage_limit_reached_subscription_subtitle_customer)
            }

            is FreeUsageLabel.WatchVideoSubtitle -> {
                getText(R.string.free_usage_limit_reached_watch_video_subtitle_customer)
            }
        }
    }

    /**
     * Called from the sheet, and starts the rewarded-ad flow that can end in handleEarnedReward.
     */
    override fun onWatchAdClicked(usageContext: String?) {
        prepareAndLoadRewardedAd()
    }

    override fun onSubscriptionClicked(usageContext: String?) {
        // Opens the subscription screen as a plain start, so its outcome does not come back to
        // this activity.
        startActivity(SubscriptionActivity.getStartIntent(this))
    }

    // endregion

    override fun createBinding(): ActivityCustomerListBinding {
        // Inflated from layoutInflater and given to the base class as this screen's binding.
        return ActivityCustomerListBinding.inflate(layoutInflater)
    }

    /**
     * Decides the screen's mode. DEFAULT is plain management. FOR_ADD types and FROM_REPORT_EXPORT
     * return a tapped customer, and FROM_REPORT_EXPORT also hides the add button. The FOR_UPDATE
     * types open the manage screen for the given customer at once.
     */
    enum class Type {
        DEFAULT,
        FOR_ADD_CUSTOMER_IN_QUOTATION,
        FOR_ADD_CUSTOMER_IN_INVOICE,
        FOR_ADD_CUSTOMER_IN_DELIVERY_NOTE,
        FOR_UPDATE_CUSTOMER_IN_QUOTATION,
        FOR_UPDATE_CUSTOMER_IN_INVOICE,
        FROM_REPORT_EXPORT,
    }
}
