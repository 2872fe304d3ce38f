/*
 * Screen that collects a purchase order's customer, products, terms, subject, discount, other
 * charges, additional fields, currency and language, then asks MakePurchaseOrderViewModel to
 * create or update it. All form state lives in the view model. Each edit writes there and then
 * calls showAmountDue, which recomputes the total and the round-off stored for the request. Child
 * screens open through one result launcher, and their answers are routed by a REQUEST_CODE extra.
 * Generating passes through validate, a storage permission request below API 30, and the gate in
 * handleGeneratePurchaseOrder, which InterstitialAdCallback also calls. On success the detail
 * screen opens and this one finishes.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.purchase_order.PurchaseOrderDetail
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakePurchaseOrderBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetPurchaseOrderDiscountBinding
import com.seldavik.quotationpro.databinding.DialogSheetPurchaseOrderOtherChargeInfoBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.FreeUsageLabel
import com.seldavik.quotationpro.ui.FreeUsageLimitCallback
import com.seldavik.quotationpro.ui.FreeUsageLimitReachedSheet
import com.seldavik.quotationpro.ui.ReorderDocumentProductBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.make_purchase_order.addition_fields.AdditionalPurchaseOrderFieldsActivity
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductActivity
import com.seldavik.quotationpro.ui.make_purchase_order.subject.AddPurchaseOrderSubjectActivity
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentGenerationUtil
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale

/**
 * Makes, updates or duplicates a purchase order; the mode comes from the update and duplicate extras.
 */
@AndroidEntryPoint
class MakePurchaseOrderActivity : Hilt_MakePurchaseOrderActivity<ActivityMakePurchaseOrderBinding>(), FreeUsageLimitCallback {

    /**
     * Internal so that InterstitialAdCallback can log under the same tag. It is also passed to
     * AdsUtils when the banner unit id is looked up.
     */
    internal val TAG: String = "MakePurchaseOrderActivity"

    /**
     * Built lazily on first access, which happens in getIntentData after super.onCreate has
     * injected the activity. Internal so that InterstitialAdCallback can set its skip flag.
     */
    internal val makePurchaseOrderViewModel: MakePurchaseOrderViewModel by ViewModelLazy(
        MakePurchaseOrderViewModel::class,
        ViewModelStoreProducer(this),
        ViewModelFactoryProducer(this),
        ViewModelCreationExtrasProducer(null, this)
    )

    /**
     * Holds the interstitial between onAdLoaded and the end of its display. It is set to null on a
     * load failure here, and on dismissal or a failure to show in InterstitialAdCallback.
     */
    internal var interstitialAd: InterstitialAd? = null

    /**
     * The order passed in for update or duplicate, or null for a new one. When set, it fills the
     * form and triggers the product and terms fetches that rebuild its items and terms. Its id is
     * also sent to createUpdatePurchaseOrder.
     */
    private var updatePurchaseOrderInfo: PurchaseOrderDetail.PurchaseOrder? = null
    /**
     * Name of the calling screen. The value purchase_order_list makes a successful save send
     * finish_activity_event before this screen closes.
     */
    private var from: String = ""

    /**
     * Each adapter starts from a copy of a view-model list and is refreshed through updateList
     * after every change. Until setupRecyclerView runs, they are null and the safe calls on them
     * do nothing.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null
    private var additionFieldListAdapter: AdditionFieldListAdapter? = null
    /**
     * The sheets are kept in fields so that a tap while one is visible does not stack a second
     * copy, and so that their own buttons can dismiss them.
     */
    private var purchaseOrderDiscountSheet: BaseBottomSheet? = null
    private var openSettingsSheet: BaseBottomSheet? = null
    private var purchaseOrderOtherChargeInfoSheet: BaseBottomSheet? = null
    /**
     * Registered in onCreate on every launch, outside handleOnCreate, because handleOnCreate may
     * be delayed until business settings arrive. A launcher must be registered before the activity
     * reaches STARTED.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun createBinding(): ActivityMakePurchaseOrderBinding =
        ActivityMakePurchaseOrderBinding.inflate(layoutInflater)

    /**
     * The order matters: intent data sets the view model's mode flags, which the action bar title
     * reads, and the launcher must exist before any child screen can open.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        registerLauncher()
        // When settings must be fetched first, the form is built only after the cached fetch ends
        // in SUCCESS or ERROR. LOADING is ignored, and an error still lets the screen open.
        if (PurchaseOrderUtils.shouldFetchBusinessSettingsFirst()) {
            makePurchaseOrderViewModel.businessSettingsResult.observe(this, ObserverFunctionAdapter { result ->
                val status = (result as Resource<*>).status
                if (status == Status.SUCCESS || status == Status.ERROR) {
                    // Removing the observer before handleOnCreate stops a later emission of the
                    // same LiveData from building the form a second time.
                    makePurchaseOrderViewModel.businessSettingsResult.removeObservers(this)
                    handleOnCreate()
                }
            })
            makePurchaseOrderViewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }
    }

    /**
     * Missing extras fall back to false, null and an empty string, which together mean a new
     * purchase order from an unnamed caller.
     */
    private fun getIntentData() {
        makePurchaseOrderViewModel.isForUpdate =
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        makePurchaseOrderViewModel.isForDuplicatePurchaseOrder =
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_PURCHASE_ORDER") ?: false
        // From API 33 the typed overload is used. Below that, the untyped value is cast with as?,
        // so a value of another type becomes null and the screen treats it as a new order.
        updatePurchaseOrderInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_DETAIL", PurchaseOrderDetail.PurchaseOrder::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_DETAIL") as? PurchaseOrderDetail.PurchaseOrder
        }
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM") ?: ""
    }

    /**
     * If both flags are set, the update title wins over the duplicate title because of the order
     * of the when branches.
     */
    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(
            getString(
                when {
                    makePurchaseOrderViewModel.isForUpdate -> R.string.make_purchase_order_actionbar_title_update
                    makePurchaseOrderViewModel.isForDuplicatePurchaseOrder -> R.string.make_purchase_order_actionbar_title_duplicate
                    else -> R.string.make_purchase_order_actionbar_title
                }
            )
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * setupUI runs before setupRecyclerView, so any adapter refresh it triggers is skipped by the
     * null adapters. setupRecyclerView then builds them from the lists that setupUI has just
     * filled.
     */
    private fun handleOnCreate() {
        setupUI()
        setupAds()
        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()
        // Each fresh build of the form starts with the free-usage gate in place. Only the ad paths
        // and a positive free usage count set this flag back to true.
        makePurchaseOrderViewModel.isSkipSubscriptionVerification = false
        // Update and duplicate rebuild their items and terms from the product and terms lists.
        if (updatePurchaseOrderInfo != null) {
            // The results arrive in the productList and termsList observers, which
            // subscribeObservers has just attached.
            makePurchaseOrderViewModel.fetchProductList()
            makePurchaseOrderViewModel.fetchTermsList()
        }
    }

    private fun setupUI() {
        // The add-discount row exists only when the settings put the discount on the total.
        if (PurchaseOrderUtils.isOnTotalDiscountApplied()) binding.llPurchaseOrderAddDiscount.visible() else binding.llPurchaseOrderAddDiscount.gone()
        makePurchaseOrderViewModel.otherChargesLabel = PurchaseOrderUtils.getOtherChargesLabel() ?: ""

        // The currency and language row hides only when neither supported list is available;
        // either list alone keeps it visible.
        if (AppSettingsUtils.getSupportedLanguagesList() == null && AppSettingsUtils.getSupportedCurrencyList() == null) {
            binding.llSelectCurrencyAndLanguage.gone()
        } else {
            binding.llSelectCurrencyAndLanguage.visible()
        }
        // Every card starts hidden. The handle and show methods reveal a card only when it has
        // content, and swap it with its add row.
        binding.cardPurchaseOrderCustomerDetail.container.gone()
        binding.cardSelectedCurrencyLanguageInfo.container.gone()
        binding.cardPurchaseOrderSubject.container.gone()
        binding.cardPurchaseOrderDiscount.rootView.gone()
        binding.cardPurchaseOrderOtherCharges.container.gone()
        binding.cardAdditionFields.container.gone()
        // The add-fields row appears only when the settings define at least one additional field.
        binding.llAddAdditionFields.visibility(!PurchaseOrderUtils.getAdditionsPurchaseOrderFieldList().isNullOrEmpty())

        val purchaseOrder = updatePurchaseOrderInfo
        if (purchaseOrder == null) {
            // A new order is dated today, and a customer the view model already holds is shown
            // again.
            makePurchaseOrderViewModel.checkOtherInfo()
            setPurchaseOrderDate(Calendar.getInstance().timeInMillis)
            makePurchaseOrderViewModel.selectedCustomer?.let { handleCustomerInfoUI(it) }
        } else {
            displayPurchaseOrderData(purchaseOrder)
        }
        // Only update mode gets the update label. A duplicate uses the generate label because it
        // creates a new order.
        binding.llPurchaseOrderGeneratePurchaseOrder.text = getString(
            if (makePurchaseOrderViewModel.isForUpdate) R.string.make_purchase_order_update_purchase_order_button
            else R.string.make_purchase_order_generate_purchase_order_button
        )
        // Runs after the form is filled, so the first total already reflects values that
        // displayPurchaseOrderData loaded.
        updateReorderButtonsVisibility()
        showAmountDue()
    }

    /**
     * Shorthand for every boolean show or hide in this screen: true calls visible and false calls
     * gone.
     */
    private fun android.view.View.visibility(isVisible: Boolean) = if (isVisible) visible() else gone()

    /**
     * Fills the form from an existing purchase order. Items and terms follow once the product and terms
     * lists arrive.
     */
    private fun displayPurchaseOrderData(purchaseOrder: PurchaseOrderDetail.PurchaseOrder) {
        // handleCustomerInfoUI also stores the converted customer in the view model, which is what
        // validate checks.
        purchaseOrder.customer?.let { handleCustomerInfoUI(it.toCustomerEntity()) }
        // The number is shown only when updating. For a duplicate the number view is left as it
        // is, because the duplicate becomes a new order.
        purchaseOrder.purchaseOrderNumber?.let { if (makePurchaseOrderViewModel.isForUpdate) binding.tvPurchaseOrderNo.text = it }
        // A stored date that cannot be parsed gives null instead of throwing.
        val date = purchaseOrder.purchaseOrderDate?.let { runCatching { DateTimeUtils.formatDate(it) }.getOrNull() }
        // An update keeps its stored date when that date parses. A duplicate, or an update whose
        // date failed to parse, starts from the current time.
        setPurchaseOrderDate(if (makePurchaseOrderViewModel.isForUpdate && date != null) date.time else Calendar.getInstance().timeInMillis)

        // A missing type defaults to percentage, and a missing percentage defaults to 0.
        makePurchaseOrderViewModel.selectedDiscountType =
            purchaseOrder.discountType ?: MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type
        makePurchaseOrderViewModel.totalDiscountInPer = purchaseOrder.discountPercentage ?: 0f
        // The stored flat amount is read only for flat-amount orders. For percentage orders,
        // totalDiscountAmount keeps whatever value the view model already holds.
        if (makePurchaseOrderViewModel.selectedDiscountType == MakePurchaseOrderViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
            makePurchaseOrderViewModel.totalDiscountAmount = purchaseOrder.totalDiscountAmount ?: 0.0
        }
        // The label falls back from the order's own label to the settings label, then to an empty
        // string.
        makePurchaseOrderViewModel.otherChargesLabel = purchaseOrder.otherChargesLabel ?: PurchaseOrderUtils.getOtherChargesLabel() ?: ""
        makePurchaseOrderViewModel.otherChargesAmount = purchaseOrder.otherCharges ?: 0.0
        // Any value other than the string 0, including null, counts as taxable.
        makePurchaseOrderViewModel.isOtherChargesTaxable = purchaseOrder.isOtherChargesTaxable != "0"
        makePurchaseOrderViewModel.otherChargesTaxInPer = purchaseOrder.otherChargesTaxPercentage ?: 0f
        makePurchaseOrderViewModel.otherChargesTaxInAmount = purchaseOrder.otherChargesTaxAmount ?: 0.0
        // Only a positive stored round-off turns rounding on. Zero, null or a negative value
        // leaves the checkbox off.
        makePurchaseOrderViewModel.shouldRoundOffAmount = (purchaseOrder.roundOffAmount ?: 0.0) > 0
        makePurchaseOrderViewModel.roundOffAmount = purchaseOrder.roundOffAmount ?: 0.0
        binding.cbRoundOffAmount.isChecked = makePurchaseOrderViewModel.shouldRoundOffAmount
        // A null subject becomes empty, which hides the subject card and shows its add row.
        handleSubjectUI(purchaseOrder.subject ?: "")

        if (!purchaseOrder.otherInfo.isNullOrEmpty()) {
            // The same otherInfo JSON is read twice. The string-map form is what the request
            // carries, and the AdditionalFormFields form feeds the card and the edit screen.
            makePurchaseOrderViewModel.additionalOtherInfoList =
                Gson().fromJson<List<Map<String, String>>>(purchaseOrder.otherInfo, StringMapListTypeToken().type)
            makePurchaseOrderViewModel.additionFieldsList =
                Gson().fromJson(purchaseOrder.otherInfo, object : TypeToken<ArrayList<AdditionalFormFields>>() {}.type)
        }

        // Currency and language are kept in the purchase order's settings.
        purchaseOrder.purchaseOrderSettings?.takeIf { it.isNotEmpty() }?.let { json ->
            val settings = runCatching { Gson().fromJson(json, Map::class.java) }.getOrNull() ?: return@let
            // If the settings JSON fails to parse, the block ends early and language and currency
            // stay as they were. Values that are not strings read as null.
            val languageCode = settings["language_code"] as? String
            val localeCode = settings["locale_code"] as? String
            // A code that is missing from its supported list, or a list that is null, leaves that
            // selection null.
            makePurchaseOrderViewModel.selectedLanguage =
                AppSettingsUtils.getSupportedLanguagesList()?.find { it.code == languageCode }
            makePurchaseOrderViewModel.selectedCurrency =
                AppSettingsUtils.getSupportedCurrencyList()?.find { it.code == localeCode }
        }
        // Updating the currency first sets the locale that handleDiscountUI and the other-charges
        // card format amounts with.
        handleSelectedCurrencyLanguageInfoUI()
        handleDiscountUI()
        if (makePurchaseOrderViewModel.otherChargesAmount > 0) showOtherChargesCard()
    }

    /**
     * The banner is requested only when AdsUtils allows it; otherwise the container is left as
     * laid out.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            AdsUtils.showAdaptiveBannerAd(
                this,
                binding.adContainerView,
                AdsUtils.getBannerAdsUnitId(this, TAG),
                sessionManager
            )
        }
    }

    private fun setupRecyclerView() {
        // The adapter receives a copy of the selected list, so later edits to the view model's
        // list appear only after updateList is called.
        selectedProductListAdapter = SelectedProductListAdapter(
            ArrayList(makePurchaseOrderViewModel.selectedProductList),
            makePurchaseOrderViewModel.selectedCurrencyLocale,
            object : SelectedProductListAdapter.SelectedProductListener {
                override fun onItemClick(product: ProductEntity) {
                    // indexOf finds the first entry equal to the tapped product. That index
                    // travels to the edit screen and back, and registerLauncher replaces the entry
                    // at that position.
                    AddPurchaseOrderProductActivity.showScreen(
                        resultLauncher,
                        this@MakePurchaseOrderActivity,
                        isForUpdate = true,
                        productEntity = product,
                        selectedProductIndex = makePurchaseOrderViewModel.selectedProductList.indexOf(product),
                        lastProductCategoryInfo = product.category
                    )
                }

                override fun onUpdateClick(product: ProductEntity) {}

                // Removes the first equal entry, then refreshes the rows, the reorder button, the
                // total and the discount card, because the subtotal behind the discount has
                // changed.
                override fun onDeleteItemClick(product: ProductEntity) {
                    val position = makePurchaseOrderViewModel.selectedProductList.indexOf(product)
                    if (position != -1) {
                        makePurchaseOrderViewModel.selectedProductList.removeAt(position)
                        selectedProductListAdapter?.updateList(makePurchaseOrderViewModel.selectedProductList)
                        updateReorderButtonsVisibility()
                        showAmountDue()
                        handleDiscountUI()
                    }
                }
            })
        binding.rvPurchaseOrderProduct.layoutManager = LinearLayoutManager(this)
        binding.rvPurchaseOrderProduct.adapter = selectedProductListAdapter

        selectedTermAdapter = TermsListAdapter(
            this, ArrayList(makePurchaseOrderViewModel.selectedTermList), false, true,
            object : TermsListAdapter.TermsListener {
                override fun onItemClick(term: TermsEntity) {}

                override fun onUpdateClick(term: TermsEntity) {}

                override fun onDeleteClick(term: TermsEntity) {
                    // Terms carry no amounts, so only the list and the reorder button are
                    // refreshed.
                    makePurchaseOrderViewModel.selectedTermList.remove(term)
                    selectedTermAdapter?.updateList(makePurchaseOrderViewModel.selectedTermList)
                    updateReorderButtonsVisibility()
                }
            })
        binding.rvPurchaseOrderTerms.layoutManager = LinearLayoutManager(this)
        binding.rvPurchaseOrderTerms.adapter = selectedTermAdapter

        // Starts empty; handleAdditionFieldsUI fills it with the fields that have a value.
        additionFieldListAdapter = AdditionFieldListAdapter(arrayListOf(), object : AdditionFieldListAdapter.ClickListener {
            override fun onItemClick() {
                showAdditionalFieldsScreen()
            }
        })
        binding.cardAdditionFields.rvAdditionFields.layoutManager = LinearLayoutManager(this)
        binding.cardAdditionFields.rvAdditionFields.adapter = additionFieldListAdapter
        // An order being edited or duplicated shows its additional fields once their list is set up.
        handleAdditionFieldsUI()
    }

    private fun registerLauncher() {
        // One launcher serves every child screen. A cancelled result, or one without data, is
        // dropped before routing.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
            // Each child screen identifies itself with the REQUEST_CODE int. With no extras at all
            // the value is null, and the else branch only logs.
            when (data.extras?.getInt("REQUEST_CODE")) {
                Constants.CUSTOMER_REQUEST_CODE -> (data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity)?.let {
                    handleCustomerInfoUI(it)
                }

                Constants.PRODUCT_REQUEST_CODE -> {
                    // A result without a product is ignored.
                    val product = data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity
                        ?: return@registerForActivityResult
                    // A missing or non-Int index becomes -1.
                    val index = data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int ?: -1
                    // An edit replaces the entry at the returned index only while that index is
                    // still in range; otherwise the edit is dropped. A newly picked product is
                    // appended.
                    if (data.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false)) {
                        if (index in makePurchaseOrderViewModel.selectedProductList.indices) {
                            makePurchaseOrderViewModel.selectedProductList[index] = product
                        }
                    } else {
                        makePurchaseOrderViewModel.selectedProductList.add(product)
                    }
                    selectedProductListAdapter?.updateList(makePurchaseOrderViewModel.selectedProductList)
                    updateReorderButtonsVisibility()
                    showAmountDue()
                    handleDiscountUI()
                }

                Constants.TERMS_REQUEST_CODE -> {
                    // The returned list replaces the whole selection, and a missing list clears
                    // all terms.
                    @Suppress("UNCHECKED_CAST")
                    makePurchaseOrderViewModel.selectedTermList =
                        (data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>) ?: arrayListOf()
                    selectedTermAdapter?.updateList(makePurchaseOrderViewModel.selectedTermList)
                    updateReorderButtonsVisibility()
                }

                // An empty or missing subject hides the card and shows the add row.
                Constants.SUBJECT_REQUEST_CODE -> handleSubjectUI(data.getStringExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_SUBJECT") ?: "")

                Constants.ADDITION_FIELDS_REQUEST_CODE -> {
                    // A missing field list becomes null. Gson writes null as JSON null and reads
                    // it back as null, so the info list also becomes null. Only fields marked with
                    // @Expose are written, and they are read back as string maps.
                    @Suppress("UNCHECKED_CAST")
                    makePurchaseOrderViewModel.additionFieldsList =
                        data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST") as? ArrayList<AdditionalFormFields>
                    // Sent as otherInfo: each field as the settings define it, with its value.
                    makePurchaseOrderViewModel.additionalOtherInfoList = Gson().fromJson(
                        GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(makePurchaseOrderViewModel.additionFieldsList),
                        StringMapListTypeToken().type
                    )
                    // Refreshes the card and, through it, the total, which includes these fields'
                    // amounts.
                    handleAdditionFieldsUI()
                }

                else -> Log.i(TAG, "No REQUEST_CODE was returned in data intent.")
            }
        }
    }

    private fun bindViewEvents() {
        binding.llPurchaseOrderAddCustomer.setOnClickListener {
            // In update mode, the add-customer row opens the list only while no customer is set.
            // New and duplicate orders open it every time.
            if (!makePurchaseOrderViewModel.isForUpdate || makePurchaseOrderViewModel.selectedCustomer == null) {
                CustomerListActivity.showScreen(
                    resultLauncher, this, CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_QUOTATION, null
                )
            }
        }
        // Tapping the customer card opens the list with the current customer so it can be swapped.
        binding.cardPurchaseOrderCustomerDetail.container.setOnClickListener {
            CustomerListActivity.showScreen(
                resultLauncher, this, CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_QUOTATION,
                makePurchaseOrderViewModel.selectedCustomer
            )
        }
        // Clears the customer, so validate blocks generating until another customer is picked.
        binding.cardPurchaseOrderCustomerDetail.imgRemoveCustomer.setOnClickListener {
            makePurchaseOrderViewModel.selectedCustomer = null
            binding.cardPurchaseOrderCustomerDetail.container.gone()
        }
        binding.llPurchaseOrderDate.setOnClickListener { showDatePicker() }
        binding.llPurchaseOrderAddProduct.setOnClickListener {
            // Sends the ids of products already chosen and the category of the last one, or null
            // when the list is empty.
            AddPurchaseOrderProductActivity.showScreen(
                resultLauncher,
                this,
                isForUpdate = false,
                selectedProductIds = ArrayList(makePurchaseOrderViewModel.selectedProductList.map { it.id }),
                lastProductCategoryInfo = makePurchaseOrderViewModel.selectedProductList.lastOrNull()?.category
            )
        }
        binding.llPurchaseOrderAddTerms.setOnClickListener {
            // The current selection is sent along, and the whole list comes back under
            // TERMS_REQUEST_CODE.
            TermsListActivity.showScreen(
                resultLauncher, this, TermsListActivity.From.MAKE_PURCHASE_ORDER, makePurchaseOrderViewModel.selectedTermList
            )
        }
        binding.llAddSubject.setOnClickListener {
            // The add row passes false and the subject card passes true; both send the current
            // subject.
            AddPurchaseOrderSubjectActivity.showScreen(resultLauncher, this, false, makePurchaseOrderViewModel.purchaseOrderSubject)
        }
        binding.cardPurchaseOrderSubject.container.setOnClickListener {
            AddPurchaseOrderSubjectActivity.showScreen(resultLauncher, this, true, makePurchaseOrderViewModel.purchaseOrderSubject)
        }
        binding.cardPurchaseOrderSubject.imgRemoveSubject.setOnClickListener { handleSubjectUI("") }

        binding.llPurchaseOrderAddDiscount.setOnClickListener { showPurchaseOrderDiscountSheet() }
        binding.cardPurchaseOrderDiscount.rootView.setOnClickListener { showPurchaseOrderDiscountSheet() }
        // Zeroes both discount values and resets the type to percentage, so the discount on total
        // becomes nothing and the card hides.
        binding.cardPurchaseOrderDiscount.ivRemoveDiscount.setOnClickListener {
            makePurchaseOrderViewModel.totalDiscountInPer = 0f
            makePurchaseOrderViewModel.totalDiscountAmount = 0.0
            makePurchaseOrderViewModel.selectedDiscountType = MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type
            handleDiscountUI()
            showAmountDue()
        }

        binding.llAddAdditionFields.setOnClickListener { showAdditionalFieldsScreen() }
        // Both forms of the field data are cleared together, so the card and the request stay in
        // agreement.
        binding.cardAdditionFields.imgRemoveAdditionFields.setOnClickListener {
            makePurchaseOrderViewModel.additionFieldsList = null
            makePurchaseOrderViewModel.additionalOtherInfoList = null
            handleAdditionFieldsUI()
        }
        binding.llPurchaseOrderOtherCharges.setOnClickListener { showOtherChargeInfoSheet() }
        binding.cardPurchaseOrderOtherCharges.container.setOnClickListener { showOtherChargeInfoSheet() }
        // hideOtherChargesCard zeroes every other-charges value before recomputing the total.
        binding.cardPurchaseOrderOtherCharges.imgRemoveOtherCharges.setOnClickListener { hideOtherChargesCard() }

        // A tap on the row flips the checkbox itself. A tap on the checkbox has already flipped
        // it, so that listener only reads the new state.
        binding.llPurchaseOrderRoundOffAmount.setOnClickListener {
            binding.cbRoundOffAmount.isChecked = !binding.cbRoundOffAmount.isChecked
            makePurchaseOrderViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
            showAmountDue()
        }
        binding.cbRoundOffAmount.setOnClickListener {
            makePurchaseOrderViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
            showAmountDue()
        }

        // The picker may return null for either choice. handleSelectedCurrencyLanguageInfoUI then
        // falls back to the app locale for amounts.
        binding.llSelectCurrencyAndLanguage.setOnClickListener {
            CurrencyLanguagePickerBottomSheet.newInstance(
                makePurchaseOrderViewModel.selectedLanguage, makePurchaseOrderViewModel.selectedCurrency
            ).apply {
                show(this@MakePurchaseOrderActivity.supportFragmentManager, "")
                pickerListener(object : CurrencyLanguagePickerBottomSheet.PickerListener {
                    override fun onItemClick(
                        language: SupportedLanguagesCurrencyFields?,
                        currency: SupportedLanguagesCurrencyFields?
                    ) {
                        makePurchaseOrderViewModel.selectedLanguage = language
                        makePurchaseOrderViewModel.selectedCurrency = currency
                        handleSelectedCurrencyLanguageInfoUI()
                    }
                })
            }
        }
        // The summary card reopens the same picker by clicking the row.
        binding.cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
            binding.llSelectCurrencyAndLanguage.performClick()
        }

        binding.includeReorderProductButton.btnReorder.setOnClickListener { showReorderProductSheet() }

        binding.llPurchaseOrderGeneratePurchaseOrder.setOnClickListener {
            // Nothing happens unless validate passes, and validate shows its own message when it
            // fails.
            if (validate()) {
                // Below API 30 the PDF needs storage permissions first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    handleGeneratePurchaseOrder()
                } else {
                    val request = permissionsBuilder(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).build()
                    request.addListener(PurchaseOrderPermissionListener(request, this))
                    request.send()
                }
            }
        }
    }

    private fun subscribeObservers() {
        makePurchaseOrderViewModel.createUpdatePurchaseOrderResult.observe(this) { result ->
            when (result.status) {
                // While the request runs, the button is disabled and its spinner shown, so a
                // second tap cannot send the request again.
                Status.LOADING -> showGeneratePurchaseOrderButtonLoader(true)
                Status.SUCCESS -> {
                    showGeneratePurchaseOrderButtonLoader(false)
                    // The detail screen opens only when the response carries an order, but the
                    // screen finishes on any success.
                    result.data?.data?.purchaseOrder?.let { purchaseOrder ->
                        startActivity(
                            PurchaseOrderDetailActivity.getStartIntent(
                                this, purchaseOrder.id, purchaseOrder.pdfFileName, purchaseOrderStatus = purchaseOrder.status
                            )
                        )
                    }
                    // Only when opened from purchase_order_list is finish_activity_event sent
                    // through the local broadcast manager.
                    if (from == "purchase_order_list") {
                        LocalBroadcastManager.getInstance(this)
                            .sendBroadcast(Intent("finish_activity_event"))
                    }
                    finish()
                }

                Status.ERROR -> {
                    showGeneratePurchaseOrderButtonLoader(false)
                    // A 402 status shows the free-usage limit sheet; any other error shows its
                    // message.
                    if (result.error?.statusCode == 402) {
                        showFreeUsageLimitReachedSheet()
                    } else {
                        showErrorMessage(binding.rootView, result.message, result.error)
                    }
                }

                else -> {}
            }
        }

        // Data and an error can both be handled on the same emission. handleProductList returns at
        // once for a new order.
        makePurchaseOrderViewModel.productList.observe(this) { result ->
            result.data?.let { handleProductList(it) }
            if (result.status == Status.ERROR) showErrorMessage(message = result.message, error = result.error)
        }

        // populateSelectedTerms receives the fetched terms, the order's stored terms JSON and ids
        // (null for a new order) and the current selection. Its callback refreshes the terms
        // adapter.
        makePurchaseOrderViewModel.termsList.observe(this) { result ->
            result.data?.let { list ->
                DocumentGenerationUtil.populateSelectedTerms(
                    list,
                    updatePurchaseOrderInfo?.termsJson,
                    updatePurchaseOrderInfo?.termsIds,
                    makePurchaseOrderViewModel.selectedTermList
                ) { selected ->
                    selectedTermAdapter?.updateList(selected)
                    updateReorderButtonsVisibility()
                }
            }
            if (result.status == Status.ERROR) showErrorMessage(message = result.message, error = result.error)
        }
    }

    /**
     * Rebuilds the selected items of the purchaseOrder being updated or duplicated from the products
     * they name; an item whose product is gone is left out.
     */
    private fun handleProductList(list: List<ProductWithCategory>) {
        // A new order has no items to rebuild, so nothing changes.
        val items = updatePurchaseOrderInfo?.purchaseOrderItems ?: return
        // Cleared first so that a repeated emission rebuilds the list instead of appending to it.
        makePurchaseOrderViewModel.selectedProductList.clear()
        items.forEach { item ->
            val productWithCategory = list.find { it.product?.id == item.productId } ?: return@forEach
            // Price, quantity, description and additional fields come from the order item, as does
            // tax, which is 0 when per-item tax is off. Name, code, image, unit and timestamps
            // come from the current product.
            makePurchaseOrderViewModel.selectedProductList.add(
                ProductEntity(
                    id = item.productId ?: 0L,
                    businessId = productWithCategory.product?.businessId,
                    code = productWithCategory.product?.code,
                    hsnCode = productWithCategory.product?.hsnCode,
                    name = productWithCategory.product?.name,
                    description = item.description,
                    image = productWithCategory.product?.image,
                    taxPercentage = if (PurchaseOrderUtils.isPerItemTaxApplied()) item.taxPercentage else 0f,
                    unit = productWithCategory.product?.unit,
                    price = item.price,
                    categoryId = productWithCategory.product?.categoryId,
                    additionalFields = item.additionalFields,
                    isDeleted = productWithCategory.product?.isDeleted,
                    createdAt = productWithCategory.product?.createdAt,
                    updatedAt = productWithCategory.product?.updatedAt,
                    deletedAt = productWithCategory.product?.deletedAt
                ).apply {
                    quantity = item.quantity
                    category = productWithCategory.category
                    // Only an update keeps the item ids, so a duplicate creates new items.
                    if (makePurchaseOrderViewModel.isForUpdate) itemId = item.id
                    // Per-item discounts are copied only when the settings apply them; otherwise
                    // the entity keeps its own defaults.
                    if (PurchaseOrderUtils.isPerItemDiscountApplied()) {
                        discountType = item.discountType ?: MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type
                        discountPercentage = item.discountPercentage ?: 0f
                        discountAmount = item.discountAmount ?: 0.0
                    }
                })
        }
        // One refresh runs after the loop instead of one per item.
        selectedProductListAdapter?.updateList(makePurchaseOrderViewModel.selectedProductList)
        updateReorderButtonsVisibility()
        showAmountDue()
        handleDiscountUI()
    }

    private fun showAdditionalFieldsScreen() {
        // The flag is true when a non-empty field list already exists, and that list is sent
        // along.
        AdditionalPurchaseOrderFieldsActivity.showScreen(
            resultLauncher, this,
            !makePurchaseOrderViewModel.additionFieldsList.isNullOrEmpty(),
            makePurchaseOrderViewModel.additionFieldsList
        )
    }

    /**
     * The card lists the filled additional fields; their amounts count in the total.
     */
    private fun handleAdditionFieldsUI() {
        // Fields whose value is null or empty are dropped. With three fields and one blank, two
        // rows show. With all of them blank, the card hides and the add row returns if the
        // settings define fields.
        val fields = makePurchaseOrderViewModel.additionFieldsList.orEmpty().filter { !it.value.isNullOrEmpty() }
        additionFieldListAdapter?.updateList(fields)
        if (fields.isEmpty()) {
            binding.cardAdditionFields.container.gone()
            binding.llAddAdditionFields.visibility(!PurchaseOrderUtils.getAdditionsPurchaseOrderFieldList().isNullOrEmpty())
        } else {
            binding.cardAdditionFields.container.visible()
            binding.llAddAdditionFields.gone()
        }
        // Field amounts are part of the total, so the total is recomputed every time.
        showAmountDue()
    }

    private fun handleCustomerInfoUI(customer: CustomerEntity) {
        // validate checks the customer stored here. A null company name or phone number shows an
        // empty line.
        makePurchaseOrderViewModel.selectedCustomer = customer
        binding.cardPurchaseOrderCustomerDetail.labelCustomerName.text = customer.name.titlecaseFirstCharIfItIsLowercase()
        binding.cardPurchaseOrderCustomerDetail.labelCompanyName.text = customer.companyName ?: ""
        binding.cardPurchaseOrderCustomerDetail.labelContactNumber.text = customer.phoneNumber ?: ""
        binding.cardPurchaseOrderCustomerDetail.container.visible()
    }

    private fun handleSubjectUI(subject: String) {
        // Stored for the request and for the subject edit screen.
        makePurchaseOrderViewModel.purchaseOrderSubject = subject
        binding.cardPurchaseOrderSubject.labelSubject.text = subject
        if (subject.isEmpty()) {
            binding.cardPurchaseOrderSubject.container.gone()
            binding.llAddSubject.visible()
        } else {
            binding.cardPurchaseOrderSubject.container.visible()
            binding.llAddSubject.gone()
        }
    }

    internal fun handleSelectedCurrencyLanguageInfoUI() {
        // The locale comes from the currency code through Locale.forLanguageTag, or from the app
        // locale when no currency is chosen. Every amount on the screen is formatted with it.
        makePurchaseOrderViewModel.selectedCurrencyLocale = makePurchaseOrderViewModel.selectedCurrency?.let {
            Locale.forLanguageTag(it.code)
        } ?: CurrencyUtils.getAppLocale()
        val currency = makePurchaseOrderViewModel.selectedCurrency
        val language = makePurchaseOrderViewModel.selectedLanguage
        // The summary card needs both choices. With only one, the card stays hidden, though that
        // choice is still stored.
        if (currency != null && language != null) {
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.text = currency.label
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.text = language.label
            binding.cardSelectedCurrencyLanguageInfo.container.visible()
        } else {
            binding.cardSelectedCurrencyLanguageInfo.container.gone()
        }
        // The product rows, the total and the other-charges card are reformatted so that every
        // amount uses the new locale.
        selectedProductListAdapter?.updateLocale(makePurchaseOrderViewModel.selectedCurrencyLocale)
        showAmountDue()
        if (makePurchaseOrderViewModel.otherChargesAmount > 0) showOtherChargesCard()
    }

    private fun setPurchaseOrderDate(timestamp: Long) {
        // Keeps the timestamp, which seeds the date picker, in step with the formatted date that
        // is shown and sent.
        makePurchaseOrderViewModel.purchaseOrderDateTimeStamp = timestamp
        makePurchaseOrderViewModel.purchaseOrderDate = DateTimeUtils.formatWithPattern(timestamp)
        binding.tvPurchaseOrderDate.text = makePurchaseOrderViewModel.purchaseOrderDate
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance().apply { timeInMillis = makePurchaseOrderViewModel.purchaseOrderDateTimeStamp }
        // DatePickerDialog and Calendar both count months from 0, so the values pass straight
        // through.
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            // Only the date changes; the time of day stays.
            calendar.set(year, month, dayOfMonth)
            setPurchaseOrderDate(calendar.timeInMillis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun updateReorderButtonsVisibility() {
        // Reordering needs two or more products. The terms reorder button is always hidden on this
        // screen.
        binding.includeReorderProductButton.btnReorder.visibility(makePurchaseOrderViewModel.selectedProductList.size > 1)
        binding.includeReorderTermsButton.btnReorder.gone()
    }

    private fun showReorderProductSheet() {
        // The sheet starts from the view model's own list and uses its own adapter. On confirm,
        // the view model takes a copy of the new order and the screen's adapter shows it.
        ReorderDocumentProductBottomSheet(
            source = "purchase-order",
            initialList = makePurchaseOrderViewModel.selectedProductList,
            onConfirm = { updatedList ->
                makePurchaseOrderViewModel.selectedProductList = ArrayList(updatedList)
                selectedProductListAdapter?.updateList(updatedList)
            },
            productAdapter = SelectedProductListAdapter(
                emptyList(), makePurchaseOrderViewModel.selectedCurrencyLocale, ReorderProductListener()
            )
        ).show(supportFragmentManager, "ReorderDocumentProductBottomSheet")
    }

    /**
     * The discount card shows the discount on total when it is set; the per-item discounts are in
     * the rows.
     */
    private fun handleDiscountUI() {
        // The discount on total is based on the subtotal after per-item discounts.
        val subTotal = PurchaseOrderUtils.selectedProductSubTotal(makePurchaseOrderViewModel.selectedProductList) -
                PurchaseOrderUtils.discountPerItem(makePurchaseOrderViewModel.selectedProductList)
        val discount = PurchaseOrderUtils.discountOnTotal(
            subTotal,
            makePurchaseOrderViewModel.selectedDiscountType,
            makePurchaseOrderViewModel.totalDiscountInPer,
            makePurchaseOrderViewModel.totalDiscountAmount
        )
        // The card shows only a discount above zero. Otherwise the add row returns when the
        // setting allows it.
        if (discount > 0) {
            binding.cardPurchaseOrderDiscount.labelDiscountLabel.text =
                if (makePurchaseOrderViewModel.selectedDiscountType == MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    // A percentage discount shows its rate in the label, for example 10f reads as
                    // (10.0%). A flat discount shows the label alone.
                    getString(R.string.document_card_discount_label) + " (" + makePurchaseOrderViewModel.totalDiscountInPer + "%)"
                } else {
                    getString(R.string.document_card_discount_label)
                }
            binding.cardPurchaseOrderDiscount.labelDiscountAmountValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(discount, true, makePurchaseOrderViewModel.selectedCurrencyLocale)
            binding.cardPurchaseOrderDiscount.rootView.visible()
            binding.llPurchaseOrderAddDiscount.gone()
        } else {
            binding.cardPurchaseOrderDiscount.rootView.gone()
            if (PurchaseOrderUtils.isOnTotalDiscountApplied()) binding.llPurchaseOrderAddDiscount.visible()
        }
        // The discount is converted to a rate for the per-item path: a subtotal of 200 with a
        // discount of 30 gives 15%. A zero subtotal gives 0 rather than dividing by zero.
        handlePerItemTaxAndOnTotalDiscountApplied(if (subTotal == 0.0) 0f else (discount * 100 / subTotal).toFloat())
    }

    /**
     * With tax per item and the discount on the total, each item takes the total's discount rate,
     * so its tax is taken on its discounted amount.
     */
    private fun handlePerItemTaxAndOnTotalDiscountApplied(discountPercentage: Float) {
        // Applies only when tax is per item and the discount is on the total.
        if (!PurchaseOrderUtils.isPerItemTaxAndOnTotalDiscountApplied()) return
        makePurchaseOrderViewModel.selectedProductList.forEach {
            // Every item gets the same rate. Its discount amount is recomputed from
            // calculateSubTotal of its price and quantity, with no flat amount.
            it.discountPercentage = discountPercentage
            it.discountAmount = PurchaseOrderUtils.calculateProductPerItemDiscount(
                it.discountType, PurchaseOrderUtils.calculateSubTotal(it.price, it.quantity), discountPercentage, 0.0
            )
        }
        selectedProductListAdapter?.updateList(makePurchaseOrderViewModel.selectedProductList)
        // showAmountDue never calls back into handleDiscountUI, so this refresh cannot loop.
        showAmountDue()
    }

    /**
     * Totals as the view model sends them: items after their discounts with their tax, less the
     * discount on total, plus tax on total, rounded when chosen.
     */
    private fun showAmountDue() {
        val products = makePurchaseOrderViewModel.selectedProductList
        // The subtotal after per-item discounts is the base for both the discount on total and the
        // tax on total.
        val afterItemDiscount = PurchaseOrderUtils.selectedProductSubTotal(products) - PurchaseOrderUtils.discountPerItem(products)
        val itemTax = PurchaseOrderUtils.taxPerItem(products)
        val discountOnTotal = PurchaseOrderUtils.discountOnTotal(
            afterItemDiscount,
            makePurchaseOrderViewModel.selectedDiscountType,
            makePurchaseOrderViewModel.totalDiscountInPer,
            makePurchaseOrderViewModel.totalDiscountAmount
        )
        // The base for the tax on total includes the item tax and excludes the discount on total.
        val taxOnTotal = PurchaseOrderUtils.taxOnTotal(afterItemDiscount + itemTax - discountOnTotal)
        // Example: 900 after item discounts, 45 item tax, no tax on total, 90 discount on total,
        // and a 50 other charge with 9 tax give 900 + 45 + 0 - 90 + 50 + 9 = 914. Only the first
        // value from calculateAdditionFieldsValues is added, and null counts as 0.
        var total = afterItemDiscount + itemTax + taxOnTotal - discountOnTotal +
                makePurchaseOrderViewModel.otherChargesAmount + makePurchaseOrderViewModel.otherChargesTaxInAmount +
                (PurchaseOrderUtils.calculateAdditionFieldsValues(makePurchaseOrderViewModel.additionFieldsList).first ?: 0.0)
        val locale = makePurchaseOrderViewModel.selectedCurrencyLocale
        // The tax row, with the rate from the settings and the computed amount, appears only when
        // tax is on the total.
        if (PurchaseOrderUtils.isOnTotalTaxApplied()) {
            binding.labelTaxOnTotalHeader.text =
                PurchaseOrderUtils.getTaxLabel() + " (" + PurchaseOrderUtils.getTaxRateOnTotalTax() + "%)"
            binding.laneTaxOnTotalValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(taxOnTotal, true, locale)
            binding.llTotalTax.visible()
        } else {
            binding.llTotalTax.gone()
        }
        // roundOffAmount is stored as the total minus the rounded value; if getRoundOffAmount
        // turns 914.40 into 914, it stores 0.40. With rounding off it is reset to 0, so each total
        // refresh clears any stale round-off.
        if (makePurchaseOrderViewModel.shouldRoundOffAmount) {
            val rounded = PurchaseOrderUtils.getRoundOffAmount(total)
            makePurchaseOrderViewModel.roundOffAmount = total - rounded
            total = rounded
        } else {
            makePurchaseOrderViewModel.roundOffAmount = 0.0
        }
        binding.tvPurchaseOrderAmountDue.text = getString(
            R.string.make_purchase_order_amount_due,
            CurrencyUtils.numberToCurrencyStringWithFraction(total, true, locale)
        )
    }

    private fun showPurchaseOrderDiscountSheet() {
        // A tap while the sheet is showing does nothing.
        if (purchaseOrderDiscountSheet?.isVisible == true) return
        purchaseOrderDiscountSheet = BaseBottomSheet(
            R.layout.dialog_sheet_purchase_order_discount,
            R.style.BottomSheetStyle,
            null,
            true,
            { _, sheetBinding, _, dialog ->
                val bind = sheetBinding as DialogSheetPurchaseOrderDiscountBinding
                // Index 0 is percentage and 1 is flat amount.
                bind.spinnerDiscountType.adapter = NoPaddingArrayAdapter(
                    this, android.R.layout.simple_list_item_1,
                    arrayListOf(
                        getString(R.string.purchase_order_discount_sheet_discount_type_percentage),
                        getString(R.string.purchase_order_discount_sheet_discount_type_flat_amount)
                    )
                )
                val isFlat = makePurchaseOrderViewModel.selectedDiscountType == MakePurchaseOrderViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                // The spinner opens on the current type: index 1 for flat amount, otherwise 0.
                bind.spinnerDiscountType.setSelection(if (isFlat) 1 else 0, false)
                bind.spinnerDiscountType.onItemSelectedListener = DiscountTypeSelectedListener(bind, this)
                // The input is prefilled only with a non-zero value of the current type.
                if (isFlat && makePurchaseOrderViewModel.totalDiscountAmount != 0.0) {
                    bind.inputDiscount.text = makePurchaseOrderViewModel.totalDiscountAmount.toString().toEditable()
                } else if (!isFlat && makePurchaseOrderViewModel.totalDiscountInPer != 0f) {
                    bind.inputDiscount.text = makePurchaseOrderViewModel.totalDiscountInPer.toString().toEditable()
                }
                bind.btnAddDiscount.setOnClickListener {
                    val input = bind.inputDiscount.text.toString().trim()
                    val isPercentage = bind.spinnerDiscountType.selectedItemPosition == 0
                    // Empty input is rejected, as is a percentage of 100 or more. Text that does
                    // not parse counts as 0 and passes, storing a zero discount. Flat amounts have
                    // no upper limit here.
                    val message = when {
                        TextUtils.isEmpty(input) -> getString(R.string.discount_amount_required)
                        isPercentage && (input.toFloatOrNull() ?: 0f) >= 100 -> getString(R.string.discount_percentage_error)
                        else -> null
                    }
                    if (message != null) {
                        dialog?.window?.decorView?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
                        return@setOnClickListener
                    }
                    // The value for the other type is zeroed so that only the chosen type feeds
                    // discountOnTotal.
                    if (isPercentage) {
                        makePurchaseOrderViewModel.totalDiscountInPer = input.toFloatOrNull() ?: 0f
                        makePurchaseOrderViewModel.totalDiscountAmount = 0.0
                        makePurchaseOrderViewModel.selectedDiscountType = MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type
                    } else {
                        makePurchaseOrderViewModel.totalDiscountAmount = input.toDoubleOrNull() ?: 0.0
                        makePurchaseOrderViewModel.totalDiscountInPer = 0f
                        makePurchaseOrderViewModel.selectedDiscountType = MakePurchaseOrderViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                    }
                    handleDiscountUI()
                    showAmountDue()
                    bind.inputDiscount.hideKeyboard()
                    dialog?.dismiss()
                }
            }
        )
        purchaseOrderDiscountSheet?.show(supportFragmentManager, "")
    }

    private fun showOtherChargeInfoSheet() {
        // A tap while the sheet is showing does nothing.
        if (purchaseOrderOtherChargeInfoSheet?.isVisible == true) return
        purchaseOrderOtherChargeInfoSheet = BaseBottomSheet(
            R.layout.dialog_sheet_purchase_order_other_charge_info,
            R.style.BottomSheetStyle,
            null,
            true,
            { _, sheetBinding, _, dialog ->
                val bind = sheetBinding as DialogSheetPurchaseOrderOtherChargeInfoBinding
                bind.textInputOtherChargeTax.hint = "${PurchaseOrderUtils.getTaxLabel()} (IN %)"
                // An empty stored label falls back to the settings label.
                bind.inputOtherChargeLabel.text = makePurchaseOrderViewModel.otherChargesLabel
                    .ifEmpty { PurchaseOrderUtils.getOtherChargesLabel() }.toEditable()
                // A zero amount means no charge is set yet. A new charge starts taxable at the
                // on-total rate when tax on total applies; an existing charge fills the form with
                // its stored values.
                if (makePurchaseOrderViewModel.otherChargesAmount == 0.0) {
                    // A new charge is taxed at the rate on total when tax is taken on the total.
                    if (PurchaseOrderUtils.isOnTotalTaxApplied()) {
                        bind.cbIsTaxable.isChecked = true
                        bind.inputOtherChargeTax.text = PurchaseOrderUtils.getTaxRateOnTotalTax().toString().toEditable()
                        bind.textInputOtherChargeTax.visible()
                    }
                } else {
                    bind.inputOtherChargeAmount.text = makePurchaseOrderViewModel.otherChargesAmount.toString().toEditable()
                    bind.cbIsTaxable.isChecked = makePurchaseOrderViewModel.isOtherChargesTaxable
                    bind.textInputOtherChargeTax.visibility(bind.cbIsTaxable.isChecked)
                    if (makePurchaseOrderViewModel.otherChargesTaxInPer != 0f) {
                        bind.inputOtherChargeTax.text = makePurchaseOrderViewModel.otherChargesTaxInPer.toString().toEditable()
                    }
                }
                // The tax field shows only while the charge is taxable, and the row passes its tap
                // on to the checkbox.
                bind.cbIsTaxable.setOnClickListener { bind.textInputOtherChargeTax.visibility(bind.cbIsTaxable.isChecked) }
                bind.llIsTaxable.setOnClickListener { bind.cbIsTaxable.performClick() }
                bind.btnSave.setOnClickListener {
                    val label = bind.inputOtherChargeLabel.text.toString().trim()
                    // Amount or tax text that does not parse reads as 0. A zero amount is
                    // rejected, and a tax rate over 100 is rejected only for a taxable charge, so
                    // exactly 100 passes.
                    val amount = bind.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                    val taxInPer = bind.inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0f
                    val message = when {
                        label.isEmpty() -> getString(R.string.quotation_other_charge_info_sheet_validate_label_message)
                        amount == 0.0 -> getString(R.string.quotation_other_charge_info_sheet_validate_amount_message)
                        bind.cbIsTaxable.isChecked && taxInPer > 100f ->
                            "${PurchaseOrderUtils.getTaxLabel()} (IN %) ${getString(R.string.tax_percentage_validation_message)}"
                        else -> null
                    }
                    if (message != null) {
                        dialog?.window?.decorView?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
                        return@setOnClickListener
                    }
                    makePurchaseOrderViewModel.otherChargesLabel = label
                    makePurchaseOrderViewModel.otherChargesAmount = amount
                    makePurchaseOrderViewModel.isOtherChargesTaxable = bind.cbIsTaxable.isChecked
                    // An untaxed charge stores a rate of 0, which makes its tax 0. For example,
                    // 18% on 500 gives 18 * 500 / 100 = 90.
                    makePurchaseOrderViewModel.otherChargesTaxInPer = if (bind.cbIsTaxable.isChecked) taxInPer else 0f
                    makePurchaseOrderViewModel.otherChargesTaxInAmount =
                        makePurchaseOrderViewModel.otherChargesTaxInPer * amount / 100
                    bind.inputOtherChargeAmount.hideKeyboard()
                    showOtherChargesCard()
                    // Dismissed through the field, after the card and the total have already been
                    // updated.
                    purchaseOrderOtherChargeInfoSheet?.dismiss()
                }
            }
        )
        purchaseOrderOtherChargeInfoSheet?.show(supportFragmentManager, "")
    }

    private fun showOtherChargesCard() {
        val locale = makePurchaseOrderViewModel.selectedCurrencyLocale
        // Amounts use the current currency locale.
        binding.cardPurchaseOrderOtherCharges.labelOtherChargesLabel.text = makePurchaseOrderViewModel.otherChargesLabel
        binding.cardPurchaseOrderOtherCharges.labelOtherChargesAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(makePurchaseOrderViewModel.otherChargesAmount, true, locale)
        binding.cardPurchaseOrderOtherCharges.labelOtherChargesTaxLabel.text =
            "${PurchaseOrderUtils.getTaxLabel()} (${makePurchaseOrderViewModel.otherChargesTaxInPer}%):"
        binding.cardPurchaseOrderOtherCharges.labelOtherChargesTaxAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(makePurchaseOrderViewModel.otherChargesTaxInAmount, true, locale)
        // The tax line shows only for a taxable charge.
        binding.cardPurchaseOrderOtherCharges.llOtherCharges.visibility(makePurchaseOrderViewModel.isOtherChargesTaxable)
        // The card replaces the add row, and the total is recomputed with the charge and its tax.
        binding.cardPurchaseOrderOtherCharges.container.visible()
        binding.llPurchaseOrderOtherCharges.gone()
        showAmountDue()
    }

    private fun hideOtherChargesCard() {
        // All five values are reset, so showAmountDue and the request drop the charge entirely.
        makePurchaseOrderViewModel.otherChargesLabel = ""
        makePurchaseOrderViewModel.otherChargesAmount = 0.0
        makePurchaseOrderViewModel.isOtherChargesTaxable = false
        makePurchaseOrderViewModel.otherChargesTaxInPer = 0f
        makePurchaseOrderViewModel.otherChargesTaxInAmount = 0.0
        binding.cardPurchaseOrderOtherCharges.container.gone()
        binding.llPurchaseOrderOtherCharges.visible()
        showAmountDue()
    }

    private fun validate(): Boolean {
        // Checks run in order and only the first failure is shown: a customer first, then at least
        // one product.
        val message = when {
            makePurchaseOrderViewModel.selectedCustomer == null -> getString(R.string.make_purchase_order_customer_required)
            makePurchaseOrderViewModel.selectedProductList.isEmpty() -> getString(R.string.make_purchase_order_product_required)
            else -> return true
        }
        showErrorMessage(binding.rootView, message)
        return false
    }

    internal fun handleGeneratePurchaseOrder() {
        // Without free usage left the limit sheet comes first, unless an ad was already watched.
        if (AdsUtils.shouldDisplayRewardedAds("purchase-order") && !makePurchaseOrderViewModel.isSkipSubscriptionVerification) {
            showFreeUsageLimitReachedSheet()
            return
        }
        // With free usage left, the skip flag is also set before the request is made.
        if (AdsUtils.getTotalFreeUsageCount() > 0) {
            makePurchaseOrderViewModel.isSkipSubscriptionVerification = true
        }
        // The id is null for a new order; otherwise it is the id of the order passed in.
        makePurchaseOrderViewModel.createUpdatePurchaseOrder(updatePurchaseOrderInfo?.id)
    }

    private fun showGeneratePurchaseOrderButtonLoader(loading: Boolean) {
        // Disabling the button while loading stops taps from starting a second request or a second
        // ad load.
        binding.llPurchaseOrderGeneratePurchaseOrder.isEnabled = !loading
        binding.pbGeneratePurchaseOrderButton.visibility(loading)
    }

    /**
     * Explains the storage permission and sends the user to this app's settings page.
     */
    internal fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            R.layout.dialog_sheet_open_settings,
            R.style.BottomSheetStyle,
            null,
            true,
            { _, sheetBinding, _, _ ->
                val bind = sheetBinding as DialogSheetOpenSettingsBinding
                bind.labelPermissionTitle.text = getString(R.string.make_purchase_order_storage_permission_header)
                bind.labelPermissionMessage.text = getString(R.string.make_purchase_order_storage_permission_message)
                bind.btnOpenSettings.setOnClickListener {
                    startActivity(createAppSettingsIntent())
                    openSettingsSheet?.dismiss()
                }
            }
        )
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    private fun showFreeUsageLimitReachedSheet() {
        // Only one limit sheet is shown at a time.
        if (FreeUsageLimitReachedSheet.isSheetVisible(supportFragmentManager)) return
        FreeUsageLimitReachedSheet.newInstance("purchase-order").show(supportFragmentManager, "FreeUsageLimitReachedSheet")
    }

    /**
     * Watching the ad lets this purchaseOrder through: InterstitialAdCallback sets the skip flag and
     * generates it; an ad that can't be had does the same.
     */
    private fun loadAndShowInterstitialAd() {
        val unitId = AdsUtils.getInterstitialAdsUnitId()
        // Without an ad unit id, the ad step is skipped and the order goes ahead as if the ad had
        // been watched.
        if (unitId.isNullOrEmpty()) {
            makePurchaseOrderViewModel.isSkipSubscriptionVerification = true
            handleGeneratePurchaseOrder()
            return
        }
        // The button stays locked while the ad loads.
        showGeneratePurchaseOrderButtonLoader(true)
        InterstitialAd.load(this, unitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            // A load failure also lets the order through.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, adError.toString())
                showGeneratePurchaseOrderButtonLoader(false)
                interstitialAd = null
                makePurchaseOrderViewModel.isSkipSubscriptionVerification = true
                handleGeneratePurchaseOrder()
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                showGeneratePurchaseOrderButtonLoader(false)
                interstitialAd = ad
                // The callback is attached before show so that dismissal and show failures reach
                // it.
                ad.fullScreenContentCallback = InterstitialAdCallback(this@MakePurchaseOrderActivity)
                ad.show(this@MakePurchaseOrderActivity)
            }
        })
    }

    /**
     * The when covers each FreeUsageLabel kind, and isAd chooses between the two sub-headers.
     */
    override fun getFreeUsageLimitText(label: FreeUsageLabel): CharSequence {
        return when (label) {
            is FreeUsageLabel.SubHeader -> if (label.isAd) {
                getText(R.string.free_usage_limit_reached_sub_header_purchase_order)
            } else {
                getText(R.string.free_usage_limit_reached_sub_header_subscribe_purchase_order)
            }
            is FreeUsageLabel.SubscriptionSubtitle -> getText(R.string.free_usage_limit_reached_subscription_subtitle_purchase_order)
            is FreeUsageLabel.WatchVideoSubtitle -> getText(R.string.free_usage_limit_reached_watch_video_subtitle_purchase_order)
        }
    }

    /**
     * The ad option is offered unless the settings allow subscription only.
     */
    override fun shouldShowAd(usageContext: String?): Boolean = !AdsUtils.shouldDisplaySubscriptionOnly()

    override fun onWatchAdClicked(usageContext: String?) {
        loadAndShowInterstitialAd()
    }

    override fun onSubscriptionClicked(usageContext: String?) {
        startActivity(SubscriptionActivity.getStartIntent(this))
    }

    /**
     * The cheapest plan for the feature is offered, whatever the usage context.
     */
    override fun getPlanOverride(
        planList: List<SubscriptionPlanWithPricing>,
        feature: String,
        usageContext: String?
    ): SubscriptionPlanWithPricing? = AppUtils.getMinPricePlan(planList, feature)

    /**
     * Up simply finishes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * The extra keys match those read in getIntentData. eventParentName is read back as from,
         * and a null purchase order is read back as null, meaning a new order.
         */
        fun getStartIntent(
            context: Context?,
            eventParentName: String? = null,
            isPurchaseOrderUpdate: Boolean = false,
            isPurchaseOrderDuplicate: Boolean = false,
            purchaseOrder: PurchaseOrderDetail.PurchaseOrder? = null
        ): Intent {
            return Intent(context, MakePurchaseOrderActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isPurchaseOrderUpdate)
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_PURCHASE_ORDER", isPurchaseOrderDuplicate)
                putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_DETAIL", purchaseOrder)
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", eventParentName)
            }
        }
    }
}
