/*
 * Runs the screen that builds a quotation. Customer, date, products, terms, subject, discount,
 * other charges, currency, language and print options are all stored in MakeQuotationViewModel,
 * and adding, editing or removing items, discount, charges, rounding or currency reprints the
 * total through showAmountDue. onCreate reads the extras and registers one result launcher. It
 * then runs handleOnCreate, after the business settings load ends when those must come first. When
 * a quotation is passed in, displayQuotationData fills the form, and the product and terms
 * observers rebuild its items and terms. Generating requires validation, a storage permission
 * request below API 30 and the free usage check; success opens the quotation's detail and
 * finishes.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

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
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeQuotationBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetQuotationDiscountBinding
import com.seldavik.quotationpro.databinding.DialogSheetQuotationOtherChargeInfoBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.FreeUsageLabel
import com.seldavik.quotationpro.ui.FreeUsageLimitCallback
import com.seldavik.quotationpro.ui.FreeUsageLimitReachedSheet
import com.seldavik.quotationpro.ui.ReorderDocumentProductBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductActivity
import com.seldavik.quotationpro.ui.make_quotation.subject.AddQuotationSubjectActivity
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailActivity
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
import com.seldavik.quotationpro.utils.QuotationUtils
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
 * Makes, updates or duplicates a quotation; the mode comes from the update and duplicate extras.
 */
@AndroidEntryPoint
class MakeQuotationActivity : Hilt_MakeQuotationActivity<ActivityMakeQuotationBinding>(), FreeUsageLimitCallback {

    /**
     * Internal so InterstitialAdCallback can tag its log lines with the same name.
     */
    internal val TAG: String = "MakeQuotationActivity"

    /**
     * Resolved on first access through ViewModelLazy, from lambdas that hand it this activity's
     * store, factory and creation extras. It holds the whole form: selections, discount, charges,
     * print options and the create/update results this screen observes.
     */
    internal val makeQuotationViewModel: MakeQuotationViewModel by ViewModelLazy(
        MakeQuotationViewModel::class,
        ViewModelStoreLambda(this),
        DefaultViewModelProviderFactoryLambda(this),
        ViewModelCreationExtrasLambda(null, this)
    )

    /**
     * Holds a loaded interstitial while it is shown. A failed load and InterstitialAdCallback both
     * reset it to null.
     */
    internal var interstitialAd: InterstitialAd? = null

    /**
     * Read from the extras. It falls back to the single enum value when the extra is absent.
     */
    private var quotationType: QuotationType = QuotationType.DEFAULT_MAKE_QUOTATION
    /**
     * Non-null for update and duplicate. It drives displayQuotationData and gives
     * handleProductList and the terms observer the items and terms to rebuild. Its id goes to
     * createUpdateQuotation; when it is null, no id is sent.
     */
    private var updateQuotationInfo: QuotationDetail.Quotation? = null
    /**
     * Only "quotation_list" has an effect: on success a finish broadcast is sent before this
     * screen closes.
     */
    private var from: String = ""

    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null
    /**
     * Kept so showQuotationDiscountSheet can return while this sheet is visible, instead of
     * stacking a second one.
     */
    private var quotationDiscountSheet: BaseBottomSheet? = null
    /**
     * Kept so the sheet's own button can dismiss it after opening the settings screen.
     */
    private var openSettingsSheet: BaseBottomSheet? = null
    /**
     * Kept so a second tap returns while the sheet is visible, and so its save button can dismiss
     * it.
     */
    private var quotationOtherChargeInfoSheet: BaseBottomSheet? = null
    /**
     * Registered in onCreate, because the Activity Result API needs registration before the
     * activity starts, and before any click handler can launch through it.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Only one mode exists here; update and duplicate are chosen by boolean extras, not by this
     * type.
     */
    enum class QuotationType {
        DEFAULT_MAKE_QUOTATION
    }

    override fun createBinding(): ActivityMakeQuotationBinding =
        ActivityMakeQuotationBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters. The extras are read before the action bar title, which depends on update
        // and duplicate, and the launcher exists before handleOnCreate binds the clicks that use
        // it.
        getIntentData()
        setupActionBar()
        registerLauncher()
        if (QuotationUtils.shouldFetchBusinessSettingsFirst()) {
            // Waits for the cached business settings load to end. LOADING is ignored, while
            // SUCCESS and ERROR both continue, so a failed load still opens the form.
            makeQuotationViewModel.businessSettingsResult.observe(this, FunctionObserver { result ->
                if (result.status == Status.SUCCESS || result.status == Status.ERROR) {
                    // The observer is removed before building the UI, so later emissions cannot
                    // run handleOnCreate a second time.
                    makeQuotationViewModel.businessSettingsResult.removeObservers(this)
                    handleOnCreate()
                }
            })
            makeQuotationViewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }
    }

    private fun getIntentData() {
        // A missing extra casts to null and falls back to the default type.
        quotationType = intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as QuotationType?
            ?: QuotationType.DEFAULT_MAKE_QUOTATION
        // Missing extras read as false, which means a new quotation.
        makeQuotationViewModel.isForUpdate =
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        makeQuotationViewModel.isForDuplicateQuotation =
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_QUOTATION") ?: false
        // API 33 and up use the typed overload. Older versions use a safe cast, so an extra of
        // another type gives null, just like a missing one.
        updateQuotationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL", QuotationDetail.Quotation::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL") as? QuotationDetail.Quotation
        }
        // getStartIntent puts fromScreen even when it is null; a null or missing string becomes
        // empty.
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM") ?: ""
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(
            getString(
                when {
                    // Update wins when both flags are set, because its branch is tested first.
                    makeQuotationViewModel.isForUpdate -> R.string.make_quotation_actionbar_title_update
                    makeQuotationViewModel.isForDuplicateQuotation -> R.string.make_quotation_actionbar_title_duplicate
                    else -> R.string.make_quotation_actionbar_title
                }
            )
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Runs once per creation, after any required settings load. setupUI runs before
     * setupRecyclerView, so the currency work done while filling an existing quotation finds no
     * adapter yet. The adapter is then built with the locale already chosen.
     */
    private fun handleOnCreate() {
        setupUI()
        setupAds()
        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()
        // Reset so each screen starts out needing the free usage check. The ad flow and
        // handleGenerateQuotation set it to true later.
        makeQuotationViewModel.isSkipSubscriptionVerification = false
        // Update and duplicate rebuild their items and terms from the product and terms lists.
        if (updateQuotationInfo != null) {
            // The observers are already attached when these results arrive. For a new quotation
            // nothing is fetched.
            makeQuotationViewModel.fetchProductList()
            makeQuotationViewModel.fetchTermsList()
        }
    }

    private fun setupUI() {
        // Each optional section appears only when its QuotationUtils setting is on.
        if (QuotationUtils.isOnTotalDiscountApplied()) binding.llQuotationAddDiscount.visible() else binding.llQuotationAddDiscount.gone()
        if (QuotationUtils.isQuotationSubjectEnabled()) binding.llAddSubject.visible() else binding.llAddSubject.gone()
        binding.llShouldPageBreakBeforeTerms.visibility(QuotationUtils.shouldPageBreakBeforeTerms())
        binding.llShouldDisplayProductPrice.visibility(QuotationUtils.shouldDisplayProductPrice())
        binding.llShouldOnlyPriceDisplay.visibility(QuotationUtils.shouldDisplayOnlyPrice())
        binding.llShouldDisplayGrandTotal.visibility(QuotationUtils.shouldDisplayGrandTotal())
        // These default to the view model's values; displayQuotationData overwrites them for an
        // existing quotation. No checked listener is bound yet, so setting them writes nothing
        // back.
        binding.cbShouldDisplayProductPrice.isChecked = makeQuotationViewModel.shouldDisplayPrice
        binding.cbShouldDisplayGrandTotal.isChecked = makeQuotationViewModel.shouldDisplayGrandTotal
        // Sets the default label, which displayQuotationData replaces with the quotation's own
        // label when it has one.
        makeQuotationViewModel.otherChargesLabel = QuotationUtils.getOtherChargesLabel()

        // The picker row hides only when neither languages nor currencies are available; one list
        // is enough to show it.
        if (AppSettingsUtils.getSupportedLanguagesList() == null && AppSettingsUtils.getSupportedCurrencyList() == null) {
            binding.llSelectCurrencyAndLanguage.gone()
        } else {
            binding.llSelectCurrencyAndLanguage.visible()
        }
        // All result cards start hidden. The customer, subject, currency, discount and charges
        // handlers each show their card once it has data.
        binding.cardQuotationCustomerDetail.container.gone()
        binding.cardSelectedCurrencyLanguageInfo.container.gone()
        binding.cardQuotationSubject.container.gone()
        binding.cardQuotationDiscount.rootView.gone()
        binding.cardQuotationOtherCharges.container.gone()

        val quotation = updateQuotationInfo
        // A new quotation is dated now and shows any customer the view model already holds. An
        // existing quotation is filled by displayQuotationData instead.
        if (quotation == null) {
            makeQuotationViewModel.checkOtherInfo()
            setQuotationDate(Calendar.getInstance().timeInMillis)
            makeQuotationViewModel.selectedCustomer?.let { handleCustomerInfoUI(it) }
        } else {
            displayQuotationData(quotation)
        }
        // The button says update only in update mode; duplicate uses the generate text.
        binding.llQuotationGenerateQuotation.text = getString(
            if (makeQuotationViewModel.isForUpdate) R.string.make_quotation_update_quotation_button
            else R.string.make_quotation_generate_quotation_button
        )
        updateReorderButtonsVisibility()
        showAmountDue()
    }

    /**
     * Maps true to visible() and false to gone(), so a hidden view never keeps its space.
     */
    private fun android.view.View.visibility(isVisible: Boolean) = if (isVisible) visible() else gone()

    /**
     * Fills the form from an existing quotation. Items and terms follow once the product and terms
     * lists arrive.
     */
    private fun displayQuotationData(quotation: QuotationDetail.Quotation) {
        // The quotation's customer becomes an entity, so the same card and the same validation as
        // for a picked customer apply.
        quotation.customer?.let { handleCustomerInfoUI(it.toCustomerEntity()) }
        // The stored number is shown only in update mode; a duplicate leaves the number view as
        // laid out.
        quotation.quotationNumber?.let { if (makeQuotationViewModel.isForUpdate) binding.tvQuotationNo.text = it }
        // A date that fails to parse becomes null instead of throwing.
        val date = quotation.quotationDate?.let { runCatching { DateTimeUtils.formatDate(it) }.getOrNull() }
        // Update keeps the stored date when it parsed. A duplicate, or an update with an
        // unreadable date, is dated now.
        setQuotationDate(if (makeQuotationViewModel.isForUpdate && date != null) date.time else Calendar.getInstance().timeInMillis)

        makeQuotationViewModel.selectedDiscountType =
            quotation.discountType ?: MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
        makeQuotationViewModel.totalDiscountInPer = quotation.discountPercentage ?: 0f
        // The flat amount is loaded only for a flat discount, while the percentage is always
        // copied, defaulting to 0.
        if (makeQuotationViewModel.selectedDiscountType == MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
            makeQuotationViewModel.totalDiscountAmount = quotation.totalDiscountAmount ?: 0.0
        }
        makeQuotationViewModel.otherChargesLabel = quotation.otherChargesLabel ?: QuotationUtils.getOtherChargesLabel()
        makeQuotationViewModel.otherChargesAmount = quotation.otherCharges ?: 0.0
        // Anything but the string "0" counts as taxable, including a missing value: null, "1" and
        // "" all give true.
        makeQuotationViewModel.isOtherChargesTaxable = quotation.isOtherChargesTaxable != "0"
        makeQuotationViewModel.otherChargesTaxInPer = quotation.otherChargesTaxPercentage ?: 0f
        makeQuotationViewModel.otherChargesTaxInAmount = quotation.otherChargesTaxAmount ?: 0.0
        // Rounding is turned on only when a non-zero round-off was saved. A total that needed no
        // rounding reloads with the option off.
        makeQuotationViewModel.shouldRoundOffAmount = (quotation.roundOffAmount ?: 0.0) != 0.0
        makeQuotationViewModel.roundOffAmount = quotation.roundOffAmount ?: 0.0
        binding.cbRoundOffAmount.isChecked = makeQuotationViewModel.shouldRoundOffAmount
        // A missing subject is passed as empty, which hides the subject card.
        handleSubjectUI(quotation.subject ?: "")

        // Extra fields are parsed from their stored JSON into a list of string maps only when
        // present. Otherwise the view model's list stays as it was.
        if (!quotation.otherInfo.isNullOrEmpty()) {
            makeQuotationViewModel.additionalOtherInfoList =
                Gson().fromJson<List<MutableMap<String, String>>>(quotation.otherInfo, ProductMapListTypeToken().type)
        }

        // Currency, language and display choices are kept in the quotation's settings.
        quotation.quotationSettings?.takeIf { it.isNotEmpty() }?.let { json ->
            val settings = runCatching { Gson().fromJson(json, Map::class.java) }.getOrNull() ?: return@let
            // Gson gives an untyped map, so values are read with safe casts. The codes are matched
            // against the supported lists; no match, or no list, sets the selection to null. Each
            // of the four display flags below changes only when its key holds a boolean.
            val languageCode = settings["language_code"] as? String
            val localeCode = settings["locale_code"] as? String
            makeQuotationViewModel.selectedLanguage =
                AppSettingsUtils.getSupportedLanguagesList()?.find { it.code == languageCode }
            makeQuotationViewModel.selectedCurrency =
                AppSettingsUtils.getSupportedCurrencyList()?.find { it.code == localeCode }
            (settings["is_page_break_before_terms"] as? Boolean)?.let { makeQuotationViewModel.isPageBreakBeforeTerms = it }
            (settings["shouldDisplayPrice"] as? Boolean)?.let { makeQuotationViewModel.shouldDisplayPrice = it }
            (settings["isOnlyPriceDisplay"] as? Boolean)?.let { makeQuotationViewModel.isOnlyPriceDisplay = it }
            (settings["is_display_total"] as? Boolean)?.let { makeQuotationViewModel.shouldDisplayGrandTotal = it }
        }
        // The checkboxes are synced after the settings are read. No checked listener exists yet,
        // so this does not write back to the view model.
        binding.cbShouldPageBreakBeforeTerms.isChecked = makeQuotationViewModel.isPageBreakBeforeTerms
        binding.cbShouldDisplayProductPrice.isChecked = makeQuotationViewModel.shouldDisplayPrice
        binding.cbShouldOnlyPriceDisplay.isChecked = makeQuotationViewModel.isOnlyPriceDisplay
        binding.cbShouldDisplayGrandTotal.isChecked = makeQuotationViewModel.shouldDisplayGrandTotal
        // Rebuilds the locale from the restored currency and reprints the totals before the
        // discount and charges cards are drawn.
        handleSelectedCurrencyLanguageInfoUI()
        handleDiscountUI()
        // The charges card appears only for a positive amount; otherwise the add row stays.
        if (makeQuotationViewModel.otherChargesAmount > 0) showOtherChargesCard()
    }

    private fun setupAds() {
        // Banner ads load only when AdsUtils allows them; otherwise the container is left as laid
        // out.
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
        // The adapter gets a copy of the list, so every change to the view model's list must be
        // followed by updateList for the rows to match.
        selectedProductListAdapter = SelectedProductListAdapter(
            ArrayList(makeQuotationViewModel.selectedProductList),
            makeQuotationViewModel.selectedCurrencyLocale,
            object : SelectedProductListAdapter.SelectedProductListener {
                override fun onItemClick(product: ProductEntity) {
                    // Editing passes the product's index so the returned product can replace it in
                    // place. indexOf finds the first equal entry, or -1 when none matches.
                    AddQuotationProductActivity.showScreen(
                        resultLauncher,
                        this@MakeQuotationActivity,
                        isForUpdate = true,
                        productEntity = product,
                        selectedProductIndex = makeQuotationViewModel.selectedProductList.indexOf(product),
                        lastProductCategoryInfo = product.category
                    )
                }

                override fun onUpdateClick(product: ProductEntity) {}

                override fun onDeleteItemClick(product: ProductEntity) {
                    // Removal is by index after a lookup, and a product no longer in the list is
                    // ignored. Totals are reprinted before handleDiscountUI, which may redo them
                    // when per-item tax meets a discount on the total.
                    val position = makeQuotationViewModel.selectedProductList.indexOf(product)
                    if (position != -1) {
                        makeQuotationViewModel.selectedProductList.removeAt(position)
                        selectedProductListAdapter?.updateList(makeQuotationViewModel.selectedProductList)
                        updateReorderButtonsVisibility()
                        showAmountDue()
                        handleDiscountUI()
                    }
                }
            })
        binding.rvQuotationProduct.layoutManager = LinearLayoutManager(this)
        binding.rvQuotationProduct.adapter = selectedProductListAdapter

        // Built like the product adapter, from a copy of the selected terms, so it is refreshed
        // with updateList after each change.
        selectedTermAdapter = TermsListAdapter(
            this, ArrayList(makeQuotationViewModel.selectedTermList), false, true,
            object : TermsListAdapter.TermsListener {
                override fun onItemClick(term: TermsEntity) {}

                override fun onUpdateClick(term: TermsEntity) {}

                override fun onDeleteClick(term: TermsEntity) {
                    // Removes the first equal term, then refreshes the adapter and the reorder
                    // buttons from the view model's list.
                    makeQuotationViewModel.selectedTermList.remove(term)
                    selectedTermAdapter?.updateList(makeQuotationViewModel.selectedTermList)
                    updateReorderButtonsVisibility()
                }
            })
        binding.rvQuotationTerms.layoutManager = LinearLayoutManager(this)
        binding.rvQuotationTerms.adapter = selectedTermAdapter
    }

    private fun registerLauncher() {
        // One launcher serves every child screen, and the result's REQUEST_CODE extra picks the
        // branch. A cancelled result, or one without data, is dropped.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
            // A missing REQUEST_CODE reads as null and reaches the logging branch.
            when (data.extras?.getInt("REQUEST_CODE")) {
                // A result without a customer entity leaves the current customer in place.
                Constants.CUSTOMER_REQUEST_CODE -> (data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity)?.let {
                    handleCustomerInfoUI(it)
                }

                Constants.PRODUCT_REQUEST_CODE -> {
                    // A result without a product is dropped. A missing index reads as -1.
                    val product = data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity
                        ?: return@registerForActivityResult
                    val index = data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int ?: -1
                    if (data.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false)) {
                        // An update replaces only an index inside the list: with three items,
                        // index 3 or -1 is ignored and nothing changes. A new product is appended.
                        if (index in makeQuotationViewModel.selectedProductList.indices) {
                            makeQuotationViewModel.selectedProductList[index] = product
                        }
                    } else {
                        makeQuotationViewModel.selectedProductList.add(product)
                    }
                    selectedProductListAdapter?.updateList(makeQuotationViewModel.selectedProductList)
                    updateReorderButtonsVisibility()
                    showAmountDue()
                    handleDiscountUI()
                }

                // The terms screen returns the full selection, which replaces the current one; a
                // missing list clears all terms.
                Constants.TERMS_REQUEST_CODE -> {
                    @Suppress("UNCHECKED_CAST")
                    makeQuotationViewModel.selectedTermList =
                        (data.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>) ?: arrayListOf()
                    selectedTermAdapter?.updateList(makeQuotationViewModel.selectedTermList)
                    updateReorderButtonsVisibility()
                }

                // A missing subject clears it and hides the card.
                Constants.SUBJECT_REQUEST_CODE -> handleSubjectUI(data.getStringExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT") ?: "")

                else -> Log.i(TAG, "No REQUEST_CODE was returned in data intent.")
            }
        }
    }

    private fun bindViewEvents() {
        binding.llQuotationAddCustomer.setOnClickListener {
            // In update mode the add row opens the picker only while no customer is set. Otherwise
            // the customer card is the way to change it.
            if (!makeQuotationViewModel.isForUpdate || makeQuotationViewModel.selectedCustomer == null) {
                CustomerListActivity.showScreen(
                    resultLauncher, this, CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_QUOTATION, null
                )
            }
        }
        binding.cardQuotationCustomerDetail.container.setOnClickListener {
            // Opens the picker to change the current customer, which is passed along.
            CustomerListActivity.showScreen(
                resultLauncher, this, CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_QUOTATION,
                makeQuotationViewModel.selectedCustomer
            )
        }
        binding.cardQuotationCustomerDetail.imgRemoveCustomer.setOnClickListener {
            // Only the customer and its card are cleared. validate then refuses to generate until
            // another customer is picked.
            makeQuotationViewModel.selectedCustomer = null
            binding.cardQuotationCustomerDetail.container.gone()
        }
        binding.llQuotationDate.setOnClickListener { showDatePicker() }
        binding.llQuotationAddProduct.setOnClickListener {
            // The product screen is given the ids already chosen and the category of the last
            // chosen product.
            AddQuotationProductActivity.showScreen(
                resultLauncher,
                this,
                isForUpdate = false,
                selectedProductIds = ArrayList(makeQuotationViewModel.selectedProductList.map { it.id }),
                lastProductCategoryInfo = makeQuotationViewModel.selectedProductList.lastOrNull()?.category
            )
        }
        binding.llQuotationAddTerms.setOnClickListener {
            // The current selection goes to the terms screen, and that screen's result replaces
            // it.
            TermsListActivity.showScreen(
                resultLauncher, this, TermsListActivity.From.MAKE_QUOTATION, makeQuotationViewModel.selectedTermList
            )
        }
        binding.llAddSubject.setOnClickListener {
            // The row and the card both open the subject screen with the current subject; only the
            // boolean differs, false here and true from the card.
            AddQuotationSubjectActivity.showScreen(resultLauncher, this, false, makeQuotationViewModel.quotationSubject)
        }
        binding.cardQuotationSubject.container.setOnClickListener {
            AddQuotationSubjectActivity.showScreen(resultLauncher, this, true, makeQuotationViewModel.quotationSubject)
        }
        // Clearing through handleSubjectUI brings the add row back when subjects are enabled.
        binding.cardQuotationSubject.imgRemoveSubject.setOnClickListener { handleSubjectUI("") }

        binding.llQuotationAddDiscount.setOnClickListener { showQuotationDiscountSheet() }
        binding.cardQuotationDiscount.rootView.setOnClickListener { showQuotationDiscountSheet() }
        binding.cardQuotationDiscount.ivRemoveDiscount.setOnClickListener {
            // Removing the discount resets both values and sets the type back to percentage, then
            // redraws the card and the total.
            makeQuotationViewModel.totalDiscountInPer = 0f
            makeQuotationViewModel.totalDiscountAmount = 0.0
            makeQuotationViewModel.selectedDiscountType = MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
            handleDiscountUI()
            showAmountDue()
        }

        binding.llQuotationOtherCharges.setOnClickListener { showOtherChargeInfoSheet() }
        binding.cardQuotationOtherCharges.container.setOnClickListener { showOtherChargeInfoSheet() }
        // Removing the charges zeroes every charge field and reprints the total.
        binding.cardQuotationOtherCharges.imgRemoveOtherCharges.setOnClickListener { hideOtherChargesCard() }

        binding.llQuotationRoundOffAmount.setOnClickListener {
            // A tap on the row toggles the checkbox itself, while a tap on the checkbox is handled
            // below. Both paths store the new state and reprint the total.
            binding.cbRoundOffAmount.isChecked = !binding.cbRoundOffAmount.isChecked
            makeQuotationViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
            showAmountDue()
        }
        binding.cbRoundOffAmount.setOnClickListener {
            makeQuotationViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
            showAmountDue()
        }
        // These four flags are stored as they change. showAmountDue uses none of them, so the
        // total is not reprinted.
        binding.cbShouldPageBreakBeforeTerms.setOnCheckedChangeListener { _, checked -> makeQuotationViewModel.isPageBreakBeforeTerms = checked }
        binding.cbShouldDisplayProductPrice.setOnCheckedChangeListener { _, checked -> makeQuotationViewModel.shouldDisplayPrice = checked }
        binding.cbShouldOnlyPriceDisplay.setOnCheckedChangeListener { _, checked -> makeQuotationViewModel.isOnlyPriceDisplay = checked }
        binding.cbShouldDisplayGrandTotal.setOnCheckedChangeListener { _, checked -> makeQuotationViewModel.shouldDisplayGrandTotal = checked }

        binding.llSelectCurrencyAndLanguage.setOnClickListener {
            // Opens the picker with the current choices. A pick sets both selections, even to
            // null, and redraws the locale, totals and cards.
            CurrencyLanguagePickerBottomSheet.newInstance(
                makeQuotationViewModel.selectedLanguage, makeQuotationViewModel.selectedCurrency
            ).apply {
                show(this@MakeQuotationActivity.supportFragmentManager, "")
                pickerListener(object : CurrencyLanguagePickerBottomSheet.PickerListener {
                    override fun onItemClick(
                        language: SupportedLanguagesCurrencyFields?,
                        currency: SupportedLanguagesCurrencyFields?
                    ) {
                        makeQuotationViewModel.selectedLanguage = language
                        makeQuotationViewModel.selectedCurrency = currency
                        handleSelectedCurrencyLanguageInfoUI()
                    }
                })
            }
        }
        binding.cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
            // The info card reuses the row's click, so both open the same picker.
            binding.llSelectCurrencyAndLanguage.performClick()
        }

        binding.includeReorderProductButton.btnReorder.setOnClickListener { showReorderProductSheet() }

        binding.llQuotationGenerateQuotation.setOnClickListener {
            if (validate()) {
                // Below API 30 the PDF needs storage permissions first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    handleGenerateQuotation()
                } else {
                    // Both storage permissions are requested together, and
                    // GenerateQuotationPermissionListener receives the outcome.
                    val request = permissionsBuilder(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).build()
                    request.addListener(GenerateQuotationPermissionListener(request, this))
                    request.send()
                }
            }
        }
    }

    private fun subscribeObservers() {
        makeQuotationViewModel.createUpdateQuotationResult.observe(this, FunctionObserver { result ->
            when (result.status) {
                // While saving, the button is disabled and shows a loader.
                Status.LOADING -> showGenerateQuotationButtonLoader(true)
                Status.SUCCESS -> {
                    showGenerateQuotationButtonLoader(false)
                    // On success the saved quotation's detail opens when the response carries one,
                    // and this screen finishes either way.
                    result.data?.data?.quotation?.let { quotation ->
                        startActivity(QuotationDetailActivity.getStartIntent(this, quotation.toQuotationEntity()))
                    }
                    // When launched from the quotation list, this screen also sends a local
                    // "finish_activity_event" broadcast so any receiver of that event can close.
                    if (from == "quotation_list") {
                        LocalBroadcastManager.getInstance(this)
                            .sendBroadcast(Intent("finish_activity_event"))
                    }
                    finish()
                }

                Status.ERROR -> {
                    showGenerateQuotationButtonLoader(false)
                    // A 402 status opens the free usage limit sheet; any other error is shown as a
                    // message on the root view.
                    if (result.error?.statusCode == 402) {
                        showFreeUsageLimitReachedSheet()
                    } else {
                        showErrorMessage(binding.rootView, result.message, result.error)
                    }
                }

                else -> {}
            }
        })

        // Data is handled even when it arrives with an error status. handleProductList does
        // nothing for a new quotation.
        makeQuotationViewModel.productList.observe(this, FunctionObserver { result ->
            result.data?.let { handleProductList(it) }
            if (result.status == Status.ERROR) showErrorMessage(message = result.message, error = result.error)
        })

        // DocumentGenerationUtil receives all terms, the stored terms JSON and ids of the
        // quotation being updated or duplicated (null for a new one) and the view model's selected
        // list. Its callback hands back the list to draw.
        makeQuotationViewModel.termsList.observe(this, FunctionObserver { result ->
            result.data?.let { list ->
                DocumentGenerationUtil.populateSelectedTerms(
                    list,
                    updateQuotationInfo?.termsJson,
                    updateQuotationInfo?.termsIds,
                    makeQuotationViewModel.selectedTermList
                ) { selected ->
                    selectedTermAdapter?.updateList(selected)
                    updateReorderButtonsVisibility()
                }
            }
            if (result.status == Status.ERROR) showErrorMessage(message = result.message, error = result.error)
        })
    }

    /**
     * Rebuilds the selected items of the quotation being updated or duplicated from the products
     * they name; an item whose product is gone is left out.
     */
    private fun handleProductList(list: List<ProductWithCategory>) {
        // A new quotation has no items to rebuild, so the product list goes unused.
        val items = updateQuotationInfo?.quotationItems ?: return
        // Cleared first, so a second emission of the product list rebuilds the items instead of
        // adding duplicates.
        makeQuotationViewModel.selectedProductList.clear()
        items.forEach { item ->
            val productWithCategory = list.find { it.product?.id == item.productId } ?: return@forEach
            // Catalog fields such as name, code, unit and image come from the current product.
            // Description, price, tax and extra fields keep the item's saved values, and tax is 0
            // unless per-item tax is on.
            makeQuotationViewModel.selectedProductList.add(
                ProductEntity(
                    id = item.productId ?: 0L,
                    businessId = productWithCategory.product?.businessId,
                    code = productWithCategory.product?.code,
                    hsnCode = productWithCategory.product?.hsnCode,
                    name = productWithCategory.product?.name,
                    description = item.description,
                    image = productWithCategory.product?.image,
                    taxPercentage = if (QuotationUtils.isPerItemTaxApplied()) item.taxPercentage else 0f,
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
                    // The second quantity is copied only when that setting is on.
                    if (AppSettingsUtils.isQty2Enabled()) quantity2 = item.qty2
                    category = productWithCategory.category
                    // Only an update keeps the item ids, so a duplicate creates new items.
                    if (makeQuotationViewModel.isForUpdate) itemId = item.id
                    // Per-item discounts are copied only when enabled; the type defaults to
                    // percentage and missing values to 0.
                    if (QuotationUtils.isPerItemDiscountApplied()) {
                        discountType = item.discountType ?: MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
                        discountPercentage = item.discountPercentage ?: 0f
                        discountAmount = item.discountAmount ?: 0.0
                    }
                })
        }
        // After the rebuild the same refresh as for an added product runs: adapter, reorder
        // button, totals and discount card.
        selectedProductListAdapter?.updateList(makeQuotationViewModel.selectedProductList)
        updateReorderButtonsVisibility()
        showAmountDue()
        handleDiscountUI()
    }

    private fun handleCustomerInfoUI(customer: CustomerEntity) {
        makeQuotationViewModel.selectedCustomer = customer
        // The name is shown with its first letter title-cased; a missing company or phone shows as
        // empty.
        binding.cardQuotationCustomerDetail.labelCustomerName.text = customer.name.titlecaseFirstCharIfItIsLowercase()
        binding.cardQuotationCustomerDetail.labelCompanyName.text = customer.companyName ?: ""
        binding.cardQuotationCustomerDetail.labelContactNumber.text = customer.phoneNumber ?: ""
        binding.cardQuotationCustomerDetail.container.visible()
    }

    private fun handleSubjectUI(subject: String) {
        makeQuotationViewModel.quotationSubject = subject
        binding.cardQuotationSubject.labelSubject.text = subject
        // An empty subject hides the card and brings back the add row only when subjects are
        // enabled. A non-empty subject shows the card and hides the row.
        if (subject.isEmpty()) {
            binding.cardQuotationSubject.container.gone()
            if (QuotationUtils.isQuotationSubjectEnabled()) binding.llAddSubject.visible()
        } else {
            binding.cardQuotationSubject.container.visible()
            binding.llAddSubject.gone()
        }
    }

    internal fun handleSelectedCurrencyLanguageInfoUI() {
        // The locale comes from the chosen currency's code read as a language tag, or from the app
        // locale when no currency is chosen. Every amount on this screen is formatted with it.
        makeQuotationViewModel.selectedCurrencyLocale = makeQuotationViewModel.selectedCurrency?.let {
            Locale.forLanguageTag(it.code)
        } ?: CurrencyUtils.getAppLocale()
        val currency = makeQuotationViewModel.selectedCurrency
        val language = makeQuotationViewModel.selectedLanguage
        // The info card needs both a currency and a language; with only one chosen it stays
        // hidden.
        if (currency != null && language != null) {
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.text = currency.label
            binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.text = language.label
            binding.cardSelectedCurrencyLanguageInfo.container.visible()
        } else {
            binding.cardSelectedCurrencyLanguageInfo.container.gone()
        }
        // The adapter and totals are redrawn in the new locale, and so is the charges card when a
        // charge exists.
        selectedProductListAdapter?.updateLocale(makeQuotationViewModel.selectedCurrencyLocale)
        showAmountDue()
        if (makeQuotationViewModel.otherChargesAmount > 0) showOtherChargesCard()
    }

    private fun setQuotationDate(timestamp: Long) {
        // Both the timestamp and its formatted text are kept; the date picker reopens on the
        // timestamp.
        makeQuotationViewModel.quotationDateTimeStamp = timestamp
        makeQuotationViewModel.quotationDate = DateTimeUtils.formatWithPattern(timestamp)
        binding.tvQuotationDate.text = makeQuotationViewModel.quotationDate
    }

    private fun showDatePicker() {
        // Starts from the stored timestamp, so the picker opens on the current quotation date.
        val calendar = Calendar.getInstance().apply { timeInMillis = makeQuotationViewModel.quotationDateTimeStamp }
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            // Only the date changes; the time of day stays.
            calendar.set(year, month, dayOfMonth)
            setQuotationDate(calendar.timeInMillis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun updateReorderButtonsVisibility() {
        // Reordering products needs at least two. The terms reorder button is always hidden here.
        binding.includeReorderProductButton.btnReorder.visibility(makeQuotationViewModel.selectedProductList.size > 1)
        binding.includeReorderTermsButton.btnReorder.gone()
    }

    private fun showReorderProductSheet() {
        // The sheet gets the live list and its own empty adapter. On confirm the view model takes
        // a copy of the new order, and the screen's adapter shows it.
        ReorderDocumentProductBottomSheet(
            source = "quotation",
            initialList = makeQuotationViewModel.selectedProductList,
            onConfirm = { updatedList ->
                makeQuotationViewModel.selectedProductList = ArrayList(updatedList)
                selectedProductListAdapter?.updateList(updatedList)
            },
            productAdapter = SelectedProductListAdapter(
                emptyList(), makeQuotationViewModel.selectedCurrencyLocale, ReorderProductListener()
            )
        ).show(supportFragmentManager, "ReorderDocumentProductBottomSheet")
    }

    /**
     * The discount card shows the discount on total when it is set; the per-item discounts are in
     * the rows.
     */
    private fun handleDiscountUI() {
        // The base is the items' subtotal after their own discounts, the same base showAmountDue
        // uses.
        val subTotal = QuotationUtils.selectedProductSubTotal(makeQuotationViewModel.selectedProductList) -
                QuotationUtils.discountPerItem(makeQuotationViewModel.selectedProductList)
        val discount = QuotationUtils.discountOnTotal(
            subTotal,
            makeQuotationViewModel.selectedDiscountType,
            makeQuotationViewModel.totalDiscountInPer,
            makeQuotationViewModel.totalDiscountAmount
        )
        // The card shows only for a positive discount, and a percentage discount shows its rate in
        // the label.
        if (discount > 0) {
            binding.cardQuotationDiscount.labelDiscountLabel.text =
                if (makeQuotationViewModel.selectedDiscountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    getString(R.string.document_card_discount_label) + " (" + makeQuotationViewModel.totalDiscountInPer + "%)"
                } else {
                    getString(R.string.document_card_discount_label)
                }
            binding.cardQuotationDiscount.labelDiscountAmountValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(discount, true, makeQuotationViewModel.selectedCurrencyLocale)
            binding.cardQuotationDiscount.rootView.visible()
            binding.llQuotationAddDiscount.gone()
        } else {
            binding.cardQuotationDiscount.rootView.gone()
            if (QuotationUtils.isOnTotalDiscountApplied()) binding.llQuotationAddDiscount.visible()
        }
        // Passes on the discount as a rate of the base, or 0 when the base is 0 so nothing is
        // divided by zero. A flat 150 on a base of 2000 gives 150 times 100 divided by 2000, which
        // is 7.5.
        handlePerItemTaxAndOnTotalDiscountApplied(if (subTotal == 0.0) 0f else (discount * 100 / subTotal).toFloat())
    }

    /**
     * With tax per item and the discount on the total, each item takes the total's discount rate,
     * so its tax is taken on its discounted amount.
     */
    private fun handlePerItemTaxAndOnTotalDiscountApplied(discountPercentage: Float) {
        // Does nothing unless per-item tax and the discount on total are both in use.
        if (!QuotationUtils.isPerItemTaxAndOnTotalDiscountApplied()) return
        makeQuotationViewModel.selectedProductList.forEach {
            // Each item takes the same rate, and its discount amount is worked out from its own
            // subtotal with no flat part.
            it.discountPercentage = discountPercentage
            it.discountAmount = QuotationUtils.calculateProductPerItemDiscount(
                it.discountType, QuotationUtils.calculateSubTotal(it), discountPercentage, 0.0
            )
        }
        selectedProductListAdapter?.updateList(makeQuotationViewModel.selectedProductList)
        showAmountDue()
    }

    /**
     * Totals as the view model sends them: items after their discounts with their tax, less the
     * discount on total, plus tax on total, rounded when chosen.
     */
    private fun showAmountDue() {
        val products = makeQuotationViewModel.selectedProductList
        // Worked example: items of 1000 after their discounts, item tax of 50 and a discount on
        // total of 100 mean tax on total is taken on 1000 + 50 - 100 = 950. The total is 950 plus
        // that tax plus the other charges and their tax.
        val afterItemDiscount = QuotationUtils.selectedProductSubTotal(products) - QuotationUtils.discountPerItem(products)
        val itemTax = QuotationUtils.taxPerItem(products)
        val discountOnTotal = QuotationUtils.discountOnTotal(
            afterItemDiscount,
            makeQuotationViewModel.selectedDiscountType,
            makeQuotationViewModel.totalDiscountInPer,
            makeQuotationViewModel.totalDiscountAmount
        )
        val taxOnTotal = QuotationUtils.taxOnTotal(afterItemDiscount + itemTax - discountOnTotal)
        var total = afterItemDiscount + itemTax + taxOnTotal - discountOnTotal +
                makeQuotationViewModel.otherChargesAmount + makeQuotationViewModel.otherChargesTaxInAmount
        val locale = makeQuotationViewModel.selectedCurrencyLocale
        if (QuotationUtils.isOnTotalTaxApplied()) {
            // The tax row shows only when tax is taken on the total, labelled with its rate.
            binding.labelTaxOnTotalHeader.text =
                QuotationUtils.getTaxLabel() + " (" + QuotationUtils.getTaxRateOnTotalTax() + "%)"
            binding.laneTaxOnTotalValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(taxOnTotal, true, locale)
            binding.llTotalTax.visible()
        } else {
            binding.llTotalTax.gone()
        }
        if (makeQuotationViewModel.shouldRoundOffAmount) {
            val rounded = QuotationUtils.getRoundOffAmount(total)
            // The difference, total minus the rounded value, is stored for saving; it is negative
            // when rounding goes up. Without rounding it is reset to 0, so an earlier value does
            // not linger.
            makeQuotationViewModel.roundOffAmount = total - rounded
            total = rounded
        } else {
            makeQuotationViewModel.roundOffAmount = 0.0
        }
        binding.tvQuotationAmountDue.text = getString(
            R.string.make_quotation_amount_due,
            CurrencyUtils.numberToCurrencyStringWithFraction(total, true, locale)
        )
    }

    private fun showQuotationDiscountSheet() {
        // Returns while the sheet is visible, so repeated taps open only one sheet.
        if (quotationDiscountSheet?.isVisible == true) return
        quotationDiscountSheet = BaseBottomSheet(
            R.layout.dialog_sheet_quotation_discount,
            R.style.BottomSheetStyle,
            null,
            true,
            { _, sheetBinding, _, dialog ->
                val bind = sheetBinding as DialogSheetQuotationDiscountBinding
                // Index 0 is percentage and 1 is flat amount.
                bind.spinnerDiscountType.adapter = NoPaddingArrayAdapter(
                    this, android.R.layout.simple_list_item_1,
                    arrayListOf(
                        getString(R.string.quotation_discount_sheet_discount_type_percentage),
                        getString(R.string.quotation_discount_sheet_discount_type_flat_amount)
                    )
                )
                val isFlat = makeQuotationViewModel.selectedDiscountType == MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                // The spinner opens on the current type, without animation, before its listener is
                // set.
                bind.spinnerDiscountType.setSelection(if (isFlat) 1 else 0, false)
                bind.spinnerDiscountType.onItemSelectedListener = QuotationDiscountItemSelectedListener(bind, this)
                // Only a non-zero value of the current type is prefilled; otherwise the field
                // starts empty.
                if (isFlat && makeQuotationViewModel.totalDiscountAmount != 0.0) {
                    bind.inputDiscount.text = makeQuotationViewModel.totalDiscountAmount.toString().toEditable()
                } else if (!isFlat && makeQuotationViewModel.totalDiscountInPer != 0f) {
                    bind.inputDiscount.text = makeQuotationViewModel.totalDiscountInPer.toString().toEditable()
                }
                bind.btnAddDiscount.setOnClickListener {
                    val input = bind.inputDiscount.text.toString().trim()
                    val isPercentage = bind.spinnerDiscountType.selectedItemPosition == 0
                    val message = when {
                        TextUtils.isEmpty(input) -> getString(R.string.discount_amount_required)
                        // A percentage must be under 100: 99.5 passes and 100 is refused. Text
                        // that does not parse counts as 0 and passes, and flat amounts have no
                        // upper check.
                        isPercentage && (input.toFloatOrNull() ?: 0f) >= 100 -> getString(R.string.discount_percentage_error)
                        else -> null
                    }
                    if (message != null) {
                        dialog?.window?.decorView?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
                        return@setOnClickListener
                    }
                    // Saving one type zeroes the other, so only the saved type carries a value.
                    if (isPercentage) {
                        makeQuotationViewModel.totalDiscountInPer = input.toFloatOrNull() ?: 0f
                        makeQuotationViewModel.totalDiscountAmount = 0.0
                        makeQuotationViewModel.selectedDiscountType = MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
                    } else {
                        makeQuotationViewModel.totalDiscountAmount = input.toDoubleOrNull() ?: 0.0
                        makeQuotationViewModel.totalDiscountInPer = 0f
                        makeQuotationViewModel.selectedDiscountType = MakeQuotationViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                    }
                    // Both the discount card and the total are redrawn before the sheet closes.
                    handleDiscountUI()
                    showAmountDue()
                    bind.inputDiscount.hideKeyboard()
                    dialog?.dismiss()
                }
            }
        )
        quotationDiscountSheet?.show(supportFragmentManager, "")
    }

    private fun showOtherChargeInfoSheet() {
        if (quotationOtherChargeInfoSheet?.isVisible == true) return
        quotationOtherChargeInfoSheet = BaseBottomSheet(
            R.layout.dialog_sheet_quotation_other_charge_info,
            R.style.BottomSheetStyle,
            null,
            true,
            { _, sheetBinding, _, dialog ->
                val bind = sheetBinding as DialogSheetQuotationOtherChargeInfoBinding
                bind.textInputOtherChargeTax.hint = "${QuotationUtils.getTaxLabel()} (IN %)"
                // An empty saved label falls back to the default other-charges label.
                bind.inputOtherChargeLabel.text = makeQuotationViewModel.otherChargesLabel
                    .ifEmpty { QuotationUtils.getOtherChargesLabel() }.toEditable()
                // A zero amount means no charge yet, so the fields start from defaults instead of
                // saved values.
                if (makeQuotationViewModel.otherChargesAmount == 0.0) {
                    // A new charge is taxed at the rate on total when tax is taken on the total.
                    if (QuotationUtils.isOnTotalTaxApplied()) {
                        bind.cbIsTaxable.isChecked = true
                        bind.inputOtherChargeTax.text = QuotationUtils.getTaxRateOnTotalTax().toString().toEditable()
                        bind.textInputOtherChargeTax.visible()
                    }
                } else {
                    // Editing an existing charge restores the amount, the taxable state and, when
                    // non-zero, the rate.
                    bind.inputOtherChargeAmount.text = makeQuotationViewModel.otherChargesAmount.toString().toEditable()
                    bind.cbIsTaxable.isChecked = makeQuotationViewModel.isOtherChargesTaxable
                    bind.textInputOtherChargeTax.visibility(bind.cbIsTaxable.isChecked)
                    if (makeQuotationViewModel.otherChargesTaxInPer != 0f) {
                        bind.inputOtherChargeTax.text = makeQuotationViewModel.otherChargesTaxInPer.toString().toEditable()
                    }
                }
                bind.cbIsTaxable.setOnClickListener { bind.textInputOtherChargeTax.visibility(bind.cbIsTaxable.isChecked) }
                // A tap on the row acts as a tap on the checkbox, which also shows or hides the
                // rate field.
                bind.llIsTaxable.setOnClickListener { bind.cbIsTaxable.performClick() }
                bind.btnSave.setOnClickListener {
                    val label = bind.inputOtherChargeLabel.text.toString().trim()
                    // An amount or rate that does not parse reads as 0, and a zero amount is then
                    // refused.
                    val amount = bind.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                    val taxInPer = bind.inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0f
                    val message = when {
                        label.isEmpty() -> getString(R.string.quotation_other_charge_info_sheet_validate_label_message)
                        amount == 0.0 -> getString(R.string.quotation_other_charge_info_sheet_validate_amount_message)
                        // The rate is checked only for a taxable charge: 100 passes and 100.5 is
                        // refused.
                        bind.cbIsTaxable.isChecked && taxInPer > 100f ->
                            "${QuotationUtils.getTaxLabel()} (IN %) ${getString(R.string.tax_percentage_validation_message)}"
                        else -> null
                    }
                    if (message != null) {
                        dialog?.window?.decorView?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
                        return@setOnClickListener
                    }
                    makeQuotationViewModel.otherChargesLabel = label
                    makeQuotationViewModel.otherChargesAmount = amount
                    makeQuotationViewModel.isOtherChargesTaxable = bind.cbIsTaxable.isChecked
                    // A charge that is not taxable keeps no rate, so its tax amount works out to
                    // 0.
                    makeQuotationViewModel.otherChargesTaxInPer = if (bind.cbIsTaxable.isChecked) taxInPer else 0f
                    // Tax is rate times amount divided by 100, so 18 percent on 500 is 90.
                    makeQuotationViewModel.otherChargesTaxInAmount =
                        makeQuotationViewModel.otherChargesTaxInPer * amount / 100
                    bind.inputOtherChargeAmount.hideKeyboard()
                    // Redrawing the card also reprints the total.
                    showOtherChargesCard()
                    quotationOtherChargeInfoSheet?.dismiss()
                }
            }
        )
        quotationOtherChargeInfoSheet?.show(supportFragmentManager, "")
    }

    private fun showOtherChargesCard() {
        val locale = makeQuotationViewModel.selectedCurrencyLocale
        binding.cardQuotationOtherCharges.labelOtherChargesLabel.text = makeQuotationViewModel.otherChargesLabel
        binding.cardQuotationOtherCharges.labelOtherChargesAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(makeQuotationViewModel.otherChargesAmount, true, locale)
        binding.cardQuotationOtherCharges.labelOtherChargesTaxLabel.text =
            "${QuotationUtils.getTaxLabel()} (${makeQuotationViewModel.otherChargesTaxInPer}%):"
        binding.cardQuotationOtherCharges.labelOtherChargesTaxAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(makeQuotationViewModel.otherChargesTaxInAmount, true, locale)
        // The tax line shows only for a taxable charge.
        binding.cardQuotationOtherCharges.llOtherCharges.visibility(makeQuotationViewModel.isOtherChargesTaxable)
        binding.cardQuotationOtherCharges.container.visible()
        binding.llQuotationOtherCharges.gone()
        showAmountDue()
    }

    private fun hideOtherChargesCard() {
        // Clears every charge field, the label included, so the next sheet starts from the default
        // label.
        makeQuotationViewModel.otherChargesLabel = ""
        makeQuotationViewModel.otherChargesAmount = 0.0
        makeQuotationViewModel.isOtherChargesTaxable = false
        makeQuotationViewModel.otherChargesTaxInPer = 0f
        makeQuotationViewModel.otherChargesTaxInAmount = 0.0
        binding.cardQuotationOtherCharges.container.gone()
        binding.llQuotationOtherCharges.visible()
        showAmountDue()
    }

    private fun validate(): Boolean {
        // The customer is checked before the products, so with neither set only the customer
        // message shows.
        val message = when {
            makeQuotationViewModel.selectedCustomer == null -> getString(R.string.make_quotation_customer_required)
            makeQuotationViewModel.selectedProductList.isEmpty() -> getString(R.string.make_quotation_product_required)
            else -> return true
        }
        showErrorMessage(binding.rootView, message)
        return false
    }

    internal fun handleGenerateQuotation() {
        // Without free usage left the limit sheet comes first, unless an ad was already watched.
        if (AdsUtils.shouldDisplayRewardedAdsInMakeQuotation() && !makeQuotationViewModel.isSkipSubscriptionVerification &&
            AdsUtils.getTotalFreeUsageCount() <= 0
        ) {
            showFreeUsageLimitReachedSheet()
            return
        }
        // With free usage left, the request is marked to skip subscription verification. With none
        // left and rewarded ads off, it goes ahead with the flag as it was.
        if (AdsUtils.getTotalFreeUsageCount() > 0) {
            makeQuotationViewModel.isSkipSubscriptionVerification = true
        }
        // A new quotation sends no id.
        makeQuotationViewModel.createUpdateQuotation(updateQuotationInfo?.id)
    }

    private fun showGenerateQuotationButtonLoader(loading: Boolean) {
        // The button is disabled while loading, so taps on it are ignored until the result
        // arrives.
        binding.llQuotationGenerateQuotation.isEnabled = !loading
        binding.pbGenerateQuotationButton.visibility(loading)
    }

    internal fun showOpenSettingsSheet() {
        // Explains the storage permission and sends the user to this app's settings, dismissing
        // the sheet as it goes.
        openSettingsSheet = BaseBottomSheet(
            R.layout.dialog_sheet_open_settings,
            R.style.BottomSheetStyle,
            null,
            true,
            { _, sheetBinding, _, _ ->
                val bind = sheetBinding as DialogSheetOpenSettingsBinding
                bind.labelPermissionTitle.text = getString(R.string.make_quotation_storage_permission_header)
                bind.labelPermissionMessage.text = getString(R.string.make_quotation_storage_permission_message)
                bind.btnOpenSettings.setOnClickListener {
                    startActivity(createAppSettingsIntent())
                    openSettingsSheet?.dismiss()
                }
            }
        )
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    private fun showFreeUsageLimitReachedSheet() {
        // Does nothing while the limit sheet is already showing.
        if (FreeUsageLimitReachedSheet.isSheetVisible(supportFragmentManager)) return
        FreeUsageLimitReachedSheet.newInstance("quotation").show(supportFragmentManager, "FreeUsageLimitReachedSheet")
    }

    /**
     * Watching the ad lets this quotation through: InterstitialAdCallback sets the skip flag and
     * generates it; an ad that can't be had does the same.
     */
    private fun loadAndShowInterstitialAd() {
        val unitId = AdsUtils.getInterstitialAdsUnitId()
        // With no ad unit, the quotation goes ahead as if the ad had been watched.
        if (unitId.isNullOrEmpty()) {
            makeQuotationViewModel.isSkipSubscriptionVerification = true
            handleGenerateQuotation()
            return
        }
        // The loader covers the time the ad takes to load.
        showGenerateQuotationButtonLoader(true)
        InterstitialAd.load(this, unitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            // A failed load also lets the quotation through.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, adError.toString())
                showGenerateQuotationButtonLoader(false)
                interstitialAd = null
                makeQuotationViewModel.isSkipSubscriptionVerification = true
                handleGenerateQuotation()
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                showGenerateQuotationButtonLoader(false)
                interstitialAd = ad
                // The callback is attached before show, so a dismissal or a failure to show
                // resumes generation.
                ad.fullScreenContentCallback = InterstitialAdCallback(this@MakeQuotationActivity)
                ad.show(this@MakeQuotationActivity)
            }
        })
    }

    /**
     * The sub header depends on whether an ad is offered; the other labels use their quotation
     * wordings.
     */
    override fun getFreeUsageLimitText(label: FreeUsageLabel): CharSequence {
        return when (label) {
            is FreeUsageLabel.SubHeader -> if (label.isAd) {
                getText(R.string.free_usage_limit_reached_sub_header_quotation)
            } else {
                getText(R.string.free_usage_limit_reached_sub_header_subscribe_quotation)
            }
            is FreeUsageLabel.SubscriptionSubtitle -> getText(R.string.free_usage_limit_reached_subscription_subtitle_quotation)
            is FreeUsageLabel.WatchVideoSubtitle -> getText(R.string.free_usage_limit_reached_watch_video_subtitle_quotation)
        }
    }

    /**
     * Watching an ad is offered unless only subscriptions are allowed.
     */
    override fun shouldShowAd(usageContext: String?): Boolean = !AdsUtils.shouldDisplaySubscriptionOnly()

    override fun onWatchAdClicked(usageContext: String?) {
        // Starts the interstitial flow, which ends in handleGenerateQuotation.
        loadAndShowInterstitialAd()
    }

    override fun onSubscriptionClicked(usageContext: String?) {
        startActivity(SubscriptionActivity.getStartIntent(this))
    }

    /**
     * The plan shown comes from AppUtils.getMinPricePlan for the requested feature.
     */
    override fun getPlanOverride(
        planList: List<SubscriptionPlanWithPricing>,
        feature: String,
        usageContext: String?
    ): SubscriptionPlanWithPricing? = AppUtils.getMinPricePlan(planList, feature)

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation only closes the screen; nothing on the form is saved.
        finish()
        return true
    }

    companion object {
        fun getStartIntent(
            context: Context?,
            quotationType: QuotationType,
            isForUpdateQuotation: Boolean = false,
            isForDuplicateQuotation: Boolean = false,
            quotationDetail: QuotationDetail.Quotation? = null,
            fromScreen: String? = null,
            fromSection: FromSection = FromSection.QUOTATION
        ): Intent {
            // The extra keys match those read in getIntentData. A null detail or screen is put as
            // null and read back as absent or empty.
            return Intent(context, MakeQuotationActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_TYPE", quotationType)
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateQuotation)
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_QUOTATION", isForDuplicateQuotation)
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL", quotationDetail)
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", fromScreen)
                putExtra("com.seldavik.quotationpro.EXTRA_SECTION", fromSection)
            }
        }
    }
}
