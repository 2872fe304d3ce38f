/*
 * Runs the form that creates, edits, duplicates or converts a proforma invoice, keeping entered
 * values in MakeProformaInvoiceViewModel and redrawing cards from them. onCreate reads the mode
 * and source documents from the intent and may wait for cached business settings. handleOnCreate
 * then wires the adapters, pre-fills the form from an invoice or quotation, and fetches catalogues
 * whose observers rebuild the selected lines. Child screens return through one result launcher
 * keyed by a REQUEST_CODE extra, and sheets edit the discount, dates and charges. Each change ends
 * in showAmountDue. Submitting validates, may pass through a free-usage sheet and an ad, then
 * calls createUpdateInvoice.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDateInformationBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDiscountBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceOtherChargeInfoBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.ReorderDocumentProductBottomSheet
import com.seldavik.quotationpro.ui.ReorderDocumentTermsBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel.SelectedDiscountType
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info.ManageProformaInvoicePaidInfoActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info.ProformaInvoicePaidInfo
import com.seldavik.quotationpro.ui.proforma_invoice_list.detail.ProformaInvoiceDetailActivity
import com.seldavik.quotationpro.ui.settings.header_footer.HeaderFooterSettingsActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AnalyticsEvents
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.CustomEditText
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentGenerationUtil
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.HeaderFooterUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.getCalendarObj
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.Locale


/**
 * Hilt injects this activity's dependencies. The base class is generic over the view binding, and
 * createBinding below supplies the inflated layout. The members binding, sessionManager and
 * showErrorMessage are used here without being declared in this class.
 */
@AndroidEntryPoint
class MakeProformaInvoiceActivity :
    Hilt_MakeProformaInvoiceActivity<ActivityMakeProformaInvoiceBinding>() {
    /**
     * Tag used by the Log calls in this activity, including the ad callbacks and the other-info
     * debugging output.
     */
    val TAG = "MakeProformaInvoiceActivity"

    /**
     * Holds all form state (mode flags, customer, products, terms, discount, charges, dates, paid
     * info), so the screen can be redrawn from it after a configuration change. It is internal
     * rather than private, so code in the same module outside this class can reach it.
     */
    internal val makeProformaInvoiceViewModel: MakeProformaInvoiceViewModel by viewModels()

    /**
     * Used only by the free-usage sheet. It loads the cached plan list so the sheet can show the
     * cheapest plan's price.
     */
    private val subscriptionViewModel by viewModels<SubscriptionViewModel>()

    /**
     * Assigned in setupRecyclerView, which handleOnCreate runs before anything that refreshes the
     * list. Reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException, so that order must be kept.
     */
    private lateinit var selectedProductListAdapter: SelectedProductListAdapter

    /**
     * Assigned in setupRecyclerView. It is refreshed from the view model's selectedTermList
     * whenever terms are added, removed, restored or reordered.
     */
    private lateinit var selectedTermAdapter: TermsListAdapter

    /**
     * Rebuilt each time the discount sheet binds. Position 0 is the percentage option and position
     * 1 the flat amount, and handleInvoiceDiscount relies on that order when it calls
     * setSelection.
     */
    private var discountTypeAdapter: ArrayAdapter<String>? = null

    /**
     * Starts at the current time and is replaced from an existing invoice in update mode or from
     * the date picker on save. Its year, month and day seed the picker, and its millis feed the
     * sheet's prefilled text.
     */
    private var invoiceDateCalendar: Calendar = Calendar.getInstance()

    /**
     * Due-date counterpart of invoiceDateCalendar. It stays at the current time until an update
     * invoice with a non-empty due date or a saved picker choice replaces it.
     */
    private var invoiceDueDateCalendar: Calendar = Calendar.getInstance()

    /**
     * Comma-separated term ids copied from the invoice being edited or duplicated. They are passed
     * to DocumentGenerationUtil.populateSelectedTerms when the terms catalogue arrives, so the
     * earlier selection can be restored.
     */
    private var existingTermIdsCsv: String? = null

    /**
     * JSON form of the invoice's terms, passed together with existingTermIdsCsv to
     * populateSelectedTerms. It stays null for new and converted documents.
     */
    private var existingTermsJsonString: String? = null

    /**
     * True while a rewarded or interstitial ad is loading. handleGenerateInvoice returns at once
     * while it is set, and the watch-video button ignores taps. Every path that then submits
     * clears it first, because otherwise the early return would drop the submission.
     */
    private var adIsLoading: Boolean = false

    /**
     * Set when an interstitial ad has loaded. loadAndShowInterstitialAd only starts a new load
     * while this is null.
     */
    internal var interstitialAd: InterstitialAd? = null

    /**
     * Set when a rewarded ad has loaded. It is cleared on dismissal or on a failure to show, so
     * the same ad is never shown twice. loadRewardedVideoAd only loads while this is null.
     */
    private var rewardedAd: RewardedAd? = null

    /**
     * Each sheet reference is kept so its show function can return early while the sheet is
     * visible. The references also let listeners dismiss the sheet or find views in its dialog.
     */
    private var invoiceDateInfoSheet: BaseBottomSheet? = null

    private var invoiceDiscountSheet: BaseBottomSheet? = null

    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null

    private var upgradePlanSheet: BaseBottomSheet? = null

    private var openSettingsSheet: BaseBottomSheet? = null

    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null

    /**
     * The invoice being updated or duplicated, read from the intent. Its id is passed to
     * createUpdateInvoice. In the other modes it stays null, which that call receives for a new
     * document.
     */
    private var updateInvoiceInfo: ProformaInvoiceDetail.ProformaInvoice? = null

    /**
     * Line items from the invoice being updated or duplicated, or mapped from a converted
     * quotation. handleProductList matches them against the product catalogue to rebuild the
     * selected product list. It starts empty, so new documents rebuild nothing.
     */
    private var updateInvoiceProductList: MutableList<ProformaInvoiceDetail.ProformaInvoiceItems> =
        ArrayList()

    /**
     * Tag naming the calling screen; an absent extra becomes an empty string. Only the value
     * "proforma_invoice_list" has an effect: after a successful save it triggers a broadcast that
     * closes that list screen.
     */
    private var from: String? = null

    /**
     * Source quotation in CONVERT_QUOTATION_TO_PROFORMA_INVOICE mode. displayInvoiceData copies
     * its settings, charges, customer, discount, round-off and items into the form.
     */
    private var quotationInfo: QuotationDetail.Quotation? = null

    /**
     * Mode read from the intent. In this class only UPDATE, DUPLICATE and
     * CONVERT_QUOTATION_TO_PROFORMA_INVOICE change behaviour, through the title, catalogue
     * fetches, prefill and item ids. The two CONVERT_INVOICE values and DEFAULT follow the same
     * default branches.
     */
    enum class ProformaInvoiceType {
        DEFAULT_MAKE_PROFORMA_INVOICE,
        UPDATE_PROFORMA_INVOICE,
        DUPLICATE_PROFORMA_INVOICE,
        CONVERT_QUOTATION_TO_PROFORMA_INVOICE,
        CONVERT_INVOICE_TO_DELIVERY_NOTE,
        CONVERT_INVOICE_TO_RECEIPT,
    }

    /**
     * One launcher serves every child screen, and results are told apart by the REQUEST_CODE extra
     * in the returned data. registerForActivityResult must be called before the activity is
     * started, which is why registerLauncher runs in onCreate.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * getIntentData must run first, because setupActionBar and every later step read the mode it
     * stores. The launcher is registered before any asynchronous work starts. When the business
     * settings must load first, the whole form setup is deferred to the settings observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        registerLauncher()
        // When settings must be fetched first, handleOnCreate runs only from the observer's
        // SUCCESS branch. On ERROR the form is not set up and only the error message is shown.
        if (ProformaInvoiceUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            makeProformaInvoiceViewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }

    }

    /**
     * Missing extras fall back to safe defaults: the type becomes DEFAULT_MAKE_PROFORMA_INVOICE,
     * and both booleans become false. The invoice, quotation and caller tag are kept on the
     * activity rather than in the view model.
     */
    private fun getIntentData() {
        makeProformaInvoiceViewModel.apply {
            // An absent extra casts to null, and the elvis operator replaces it with the default
            // mode. A value of another type would fail this cast.
            proformaInvoiceType =
                intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as ProformaInvoiceType?
                    ?: ProformaInvoiceType.DEFAULT_MAKE_PROFORMA_INVOICE
            isForUpdate = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
            isForDuplicateInvoice =
                intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE")
                    ?: false
        }

        // API 33 and later use the typed getSerializableExtra. Older versions use the deprecated
        // untyped call with a safe cast, so an extra of the wrong type yields null instead of
        // throwing.
        updateInvoiceInfo = if (Build.VERSION.SDK_INT >= 33) {
            (intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL",
                ProformaInvoiceDetail.ProformaInvoice::class.java
            ))
        } else {
            @Suppress("DEPRECATION")
            (intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL") as? ProformaInvoiceDetail.ProformaInvoice)
        }
        // An absent caller tag becomes an empty string, so the later comparison with
        // "proforma_invoice_list" is simply false.
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM") ?: ""
        // Read the same way as the invoice extra. It is null unless the caller passed a quotation,
        // which getStartIntent only does for conversion.
        quotationInfo = if (Build.VERSION.SDK_INT >= 33) {
            (intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL",
                QuotationDetail.Quotation::class.java
            ))
        } else {
            @Suppress("DEPRECATION")
            (intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL") as? QuotationDetail.Quotation)
        }
    }

    /**
     * The title depends on the mode, with update and quotation conversion getting their own
     * strings. The chosen string passes through LocaleUtil.translate before it is shown.
     */
    private fun setupActionBar() {
        supportActionBar?.apply {
            title = LocaleUtil.translate(
                when (makeProformaInvoiceViewModel.proformaInvoiceType) {
                    ProformaInvoiceType.UPDATE_PROFORMA_INVOICE -> getString(R.string.make_proforma_invoice_actionbar_title_update)
                    ProformaInvoiceType.CONVERT_QUOTATION_TO_PROFORMA_INVOICE -> getString(R.string.make_proforma_invoice_actionbar_title_convert_quotation_to_invoice)
                    else -> getString(R.string.make_proforma_invoice_actionbar_title)
                }
            )

        }
        // Enables the up arrow, which reaches onSupportNavigateUp and finishes the activity.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * setupRecyclerView must come before setupUI, because displayInvoiceData inside setupUI can
     * call handleSelectedCurrencyLanguageInfoUI and handleDiscountUI, which touch the lateinit
     * adapters. Observers are registered last, after the form has been pre-filled.
     */
    private fun handleOnCreate() {
        setupRecyclerView()
        setupUI()
        // Redraws a customer that the view model already holds; the view model outlives
        // configuration changes.
        makeProformaInvoiceViewModel.selectedCustomer?.let { handleCustomerInfoUI(it) }
        setupAds()
        setupViewModel()
        bindViewEvents()
        subscribeObservers()
        // Clears the flag that lets handleGenerateInvoice bypass the free-usage gate. Each set-up
        // of the form therefore starts with the gate active.
        makeProformaInvoiceViewModel.isSkipSubscriptionVerification = false
        // Only the modes that carry existing line items fetch the full product and terms
        // catalogues. The productList and termsList observers then match the stored items and term
        // ids against the catalogues.
        if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE ||
            makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.DUPLICATE_PROFORMA_INVOICE ||
            makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.CONVERT_QUOTATION_TO_PROFORMA_INVOICE
        ) {
            makeProformaInvoiceViewModel.fetchProductList()
            makeProformaInvoiceViewModel.fetchTermsList()
        }
    }

    private fun setupUI() {
        // With on-total discount enabled, the add-discount row is shown. Otherwise that row stays
        // hidden and the other-charges row has its margins set to zero.
        if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
            binding.llInvoiceAddDiscount.visible()
        } else {
            binding.llInvoiceOtherCharges.layoutParams =
                (binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                }
        }
        // New and converted documents call checkOtherInfo and build the other-info label with
        // blank values allowed, so labels show even without values. Update and duplicate modes
        // take their other info from the invoice in displayInvoiceData instead.
        if (makeProformaInvoiceViewModel.proformaInvoiceType != ProformaInvoiceType.UPDATE_PROFORMA_INVOICE
            && makeProformaInvoiceViewModel.proformaInvoiceType != ProformaInvoiceType.DUPLICATE_PROFORMA_INVOICE
        ) {
            makeProformaInvoiceViewModel.checkOtherInfo()
            handleOtherInfoUI(true)
        }
        // Default label for other charges. displayInvoiceData overwrites it when the source
        // invoice or quotation has its own label.
        makeProformaInvoiceViewModel.otherChargesLabel =
            ProformaInvoiceUtils.getOtherChargesLabel()
        val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
        val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()
        // The currency and language row is hidden only when both supported lists are null; if
        // either list exists the row is shown.
        if (supportedLanguagesList == null && supportedCurrencyList == null) binding.llSelectCurrencyAndLanguage.gone()
        else binding.llSelectCurrencyAndLanguage.visible()
        // getInvoiceDate sets today's date and must run before displayInvoiceData. In update mode
        // the stored invoice date then overwrites it, and running the two in the other order would
        // lose that date.
        getInvoiceDate()
        // Draws an initial total from whatever the view model holds. The prefill below triggers
        // more recomputation through showOtherChargesCard, handlePaidInfoUI and handleDiscountUI.
        showAmountDue()
        displayInvoiceData()
    }

    /**
     * Writes the picked date only into the date sheet's text field; the calendar and the view
     * model are left unchanged. The sheet's save button reads the picker again. DatePicker months
     * are zero-based, so choosing March passes monthOfYear 2, which Calendar.MONTH expects
     * unchanged.
     */
    private val invoiceDateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            invoiceDateInfoSheet?.dialog?.let {
                val calendar = Calendar.getInstance().apply {
                    this.set(Calendar.YEAR, year)
                    this.set(Calendar.MONTH, monthOfYear)
                    this.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
                it.findViewById<EditText>(R.id.inputInvoiceDate)
                    .setText(
                        DateTimeUtils.formatWithPattern(
                            calendar.timeInMillis
                        ).toEditable()
                    )
            }
        }

    /**
     * Same as invoiceDateSetListener, but for the due-date field. The time of day from
     * Calendar.getInstance is kept, and only year, month and day are replaced.
     */
    private val invoiceDueDateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            invoiceDateInfoSheet?.dialog?.let {
                val calendar = Calendar.getInstance().apply {
                    this.set(Calendar.YEAR, year)
                    this.set(Calendar.MONTH, monthOfYear)
                    this.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
                it.findViewById<EditText>(R.id.inputDueDate)
                    .setText(
                        DateTimeUtils.formatWithPattern(
                            calendar.timeInMillis
                        ).toEditable()
                    )
            }
        }

    /**
     * Copies an existing invoice or a quotation into the view model and cards. Nothing happens
     * when the expected source object is null. The default branch leaves the blank form from
     * setupUI unchanged.
     */
    private fun displayInvoiceData() {
        when (makeProformaInvoiceViewModel.proformaInvoiceType) {
            // Update and duplicate share this copy. Only update shows the stored number, the
            // update button label, the stored invoice and due dates, and later keeps item ids. A
            // duplicate keeps today's date and no due date.
            ProformaInvoiceType.UPDATE_PROFORMA_INVOICE, ProformaInvoiceType.DUPLICATE_PROFORMA_INVOICE -> {
                if (updateInvoiceInfo != null) {
                    if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE) {
                        //Update Invoice
                        binding.tvInvoiceNo.text = updateInvoiceInfo?.invoiceNumber
                        binding.llInvoiceGenerateInvoice.text = getString(R.string.make_proforma_invoice_update_invoice_button)
                    }

                    //Display the Update Invoice INFO
                    if (AppSettingsUtils.getSupportedLanguagesList() != null || AppSettingsUtils.getSupportedCurrencyList() != null) {
                        //Display the Select Currency and Language LayoutUI
                        binding.llSelectCurrencyAndLanguage.visible()

                        // The settings JSON is parsed into an untyped map. Language and currency
                        // are restored only when both codes are present and non-empty, and each
                        // code must be found in its supported list. If the language matches but
                        // the currency code is missing from the list, only the language changes.
                        if (updateInvoiceInfo?.invoiceSettings?.isNotEmpty() == true) {
                            val invoiceSettings = Gson().fromJson<Map<String, Any?>>(updateInvoiceInfo?.invoiceSettings, HashMap<String, Any?>().javaClass)

                            if (invoiceSettings.containsKey("language_code") && invoiceSettings.containsKey("locale_code")) {
                                if (invoiceSettings["locale_code"] as String? != null && invoiceSettings["locale_code"] ?.let { (it as String).isNotEmpty() } == true) {
                                    if (invoiceSettings["language_code"] as String? != null && invoiceSettings["language_code"] ?.let { (it as String).isNotEmpty() } == true) {
                                        //Set the language Code
                                        AppSettingsUtils.getSupportedLanguagesList()?.let { supportedLanguageList ->
                                            val languageIndex =  supportedLanguageList.indexOfFirst { it ->
                                                it.code == invoiceSettings["language_code"] as String
                                            }

                                            // indexOfFirst returns -1 when no entry has the stored
                                            // code, and the selection then stays as it was. On a
                                            // match, a new field object is built from that entry's
                                            // code and label.
                                            if(languageIndex != -1) {
                                                makeProformaInvoiceViewModel.selectedLanguage = SupportedLanguagesCurrencyFields(supportedLanguageList[languageIndex].code, supportedLanguageList[languageIndex].label)
                                            }
                                        }

                                        //Set the locale Code
                                        AppSettingsUtils.getSupportedCurrencyList()?.let { supportedCurrencyList ->
                                            val currencyIndex =  supportedCurrencyList.indexOfFirst { it ->
                                                it.code == invoiceSettings["locale_code"] as String
                                            }

                                            // Same lookup for the currency list. The currency code
                                            // later becomes a locale tag in
                                            // handleSelectedCurrencyLanguageInfoUI.
                                            if(currencyIndex != -1) {
                                                makeProformaInvoiceViewModel.selectedCurrency = SupportedLanguagesCurrencyFields(supportedCurrencyList[currencyIndex].code, supportedCurrencyList[currencyIndex].label)
                                            }
                                        }

                                        //Set the Settings Language and Currency Information
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                        }
                    }

                    //UI data....
                    val invoiceDate = updateInvoiceInfo?.invoiceDate
                    // The stored date string is parsed by DateTimeUtils.formatDate into a Date.
                    // The header and the view model string get the display format, and the
                    // calendar and timestamp get the same instant, so the picker opens on the
                    // stored date.
                    if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE && invoiceDate != null) {
                        binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(DateTimeUtils.formatDate(invoiceDate))

                        makeProformaInvoiceViewModel.invoiceDate = DateTimeUtils.formatWithPattern(DateTimeUtils.formatDate(invoiceDate))

                        //Set the Invoice Date
                        invoiceDateCalendar.timeInMillis = DateTimeUtils.formatDate(invoiceDate).time
                        setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                    }

                    if(makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE) {
                        val dueDate = updateInvoiceInfo?.dueDate

                        // A missing or empty due date leaves the view model's dueDate and the
                        // due-date calendar untouched, so the sheet later shows no due date.
                        if (dueDate != null && dueDate.isNotEmpty()) {
                            binding.tvInvoiceDueDate.text = DateTimeUtils.formatWithPattern(DateTimeUtils.formatDate(dueDate))

                            makeProformaInvoiceViewModel.dueDate = DateTimeUtils.formatWithPattern(DateTimeUtils.formatDate(dueDate))

                            //Set the Invoice Due Date
                            invoiceDueDateCalendar.timeInMillis = DateTimeUtils.formatDate(dueDate).time
                            setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                        }
                    }


                    //PO Number
                    if (updateInvoiceInfo?.poNumber?.isNotEmpty() == true) {
                        // An empty PO number leaves both the view model value and the header text
                        // as they were.
                        makeProformaInvoiceViewModel.poNumber = updateInvoiceInfo?.poNumber ?: ""

                        binding.tvInvoicePONumber.text = updateInvoiceInfo?.poNumber
                    }

                    //OTHER INFO
                    if (!updateInvoiceInfo?.otherInfo.isNullOrEmpty()) {
                        // otherInfo holds a JSON array of label/value objects that replaces the whole list.
                        makeProformaInvoiceViewModel.setAdditionalOtherInfoList(Gson().fromJson<List<Map<String, String>>>(updateInvoiceInfo?.otherInfo, object : TypeToken<List<Map<String, String>>>() {}.type))
                        // Called without blank values, so stored entries with empty values are
                        // left out of the summary label.
                        handleOtherInfoUI()
                    }

                    //OTHER CHARGES
                    if (updateInvoiceInfo?.otherChargesLabel?.isNotEmpty() == true) {
                        // The stored label replaces the default from setupUI; an empty stored
                        // label keeps the default.
                        makeProformaInvoiceViewModel.otherChargesLabel = updateInvoiceInfo?.otherChargesLabel ?: ""
                    }

                    // Other charges are restored only when non-zero. The taxable flag arrives as
                    // the string "1". When the charge isn't taxable, percentage and amount are
                    // zeroed, so showAmountDue adds no charge tax. A taxable charge of 200 at 18%
                    // restores a tax of 36.
                    if(updateInvoiceInfo?.otherCharges != null && updateInvoiceInfo?.otherCharges != 0.0) {
                        makeProformaInvoiceViewModel.otherChargesAmount = updateInvoiceInfo?.otherCharges ?: 0.0

                        makeProformaInvoiceViewModel.isOtherChargesTaxable = updateInvoiceInfo?.isOtherChargesTaxable == "1"

                        if(makeProformaInvoiceViewModel.isOtherChargesTaxable) {
                            makeProformaInvoiceViewModel.otherChargesTaxInPer = updateInvoiceInfo?.otherChargesTaxPercentage ?: 0.0f
                            makeProformaInvoiceViewModel.otherChargesTaxInAmount = updateInvoiceInfo?.otherChargesTaxAmount ?: 0.0
                        } else {
                            makeProformaInvoiceViewModel.otherChargesTaxInPer = 0.0f
                            makeProformaInvoiceViewModel.otherChargesTaxInAmount = 0.0
                        }
                        // Fills the other-charges card and recomputes the total with the restored
                        // charge and tax.
                        showOtherChargesCard()
                    }


                    
                    //Customer info
                    makeProformaInvoiceViewModel.selectedCustomer = updateInvoiceInfo?.customer?.toCustomerEntity()

                    // The view model customer was just set, possibly to null. Only a non-null
                    // customer draws the card, so an invoice without a customer leaves the card
                    // hidden and validate later asks for one.
                    updateInvoiceInfo?.customer?.let { customer ->
                        handleCustomerInfoUI(customer = customer.toCustomerEntity())
                    }

                    //Paid Information
                    makeProformaInvoiceViewModel.paidInfoList = ProformaInvoiceUtils.getPaidInfoList(updateInvoiceInfo?.paymentHistory)
                    // The paid list comes from the invoice's payment history. handlePaidInfoUI
                    // shows the paid card and recomputes the total, and handleAmountDueUI then
                    // shows a balance when anything was paid.
                    handlePaidInfoUI()

                    //Set the Discount Values
                    if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
                        //Type
                        makeProformaInvoiceViewModel.selectedDiscountType = if (updateInvoiceInfo?.discountType?.isNotEmpty() == true) {
                            // Any non-empty discount type other than the percentage value is
                            // treated as flat, and an empty one defaults to percentage.
                            if (updateInvoiceInfo?.discountType == SelectedDiscountType.PERCENTAGE.type) SelectedDiscountType.PERCENTAGE.type else SelectedDiscountType.FLAT_AMOUNT.type
                        } else {
                            SelectedDiscountType.PERCENTAGE.type
                        }

                        //Value
                        if (makeProformaInvoiceViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                            // Only the value that matches the type is kept, and the other is
                            // zeroed. handleDiscountUI runs here before the products have loaded,
                            // and handleProductList runs it again once they arrive.
                            makeProformaInvoiceViewModel.totalDiscountInPer = updateInvoiceInfo?.discountPercentage ?: 0.0f
                            makeProformaInvoiceViewModel.totalDiscountAmount = 0.0
                            makeProformaInvoiceViewModel.selectedDiscountType = SelectedDiscountType.PERCENTAGE.type
                            handleDiscountUI()
                        } else {
                            makeProformaInvoiceViewModel.totalDiscountAmount = updateInvoiceInfo?.totalDiscountAmount ?: 0.0
                            makeProformaInvoiceViewModel.totalDiscountInPer = 0.0f
                            makeProformaInvoiceViewModel.selectedDiscountType = SelectedDiscountType.FLAT_AMOUNT.type
                            handleDiscountUI()
                        }
                        if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
                            binding.llInvoiceAddDiscount.visible()
                            binding.cardInvoiceDiscount.rootView.visible()
                        } else {
                            val layoutParams = binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.setMargins(0, 0, 0, 0)
                            binding.llInvoiceOtherCharges.layoutParams = layoutParams
                        }
                    }

                    //Round off amount
                    if (updateInvoiceInfo?.roundOffAmount != null && updateInvoiceInfo?.roundOffAmount!! != 0.0) {
                        makeProformaInvoiceViewModel.shouldRoundOffAmount = true
                        makeProformaInvoiceViewModel.roundOffAmount = updateInvoiceInfo?.roundOffAmount!!

                        binding.cbRoundOffAmount.isChecked = true
                    }

                    //Invoice Product List Data
                    updateInvoiceProductList = updateInvoiceInfo?.invoiceItems as MutableList<ProformaInvoiceDetail.ProformaInvoiceItems>? ?: mutableListOf()

                    // Kept for handleTermList, which restores the earlier term selection once the
                    // terms catalogue has loaded.
                    existingTermIdsCsv = updateInvoiceInfo?.termsIds
                    existingTermsJsonString = updateInvoiceInfo?.termsJson
                }
            }

            // Conversion copies currency and language, other charges, customer, discount,
            // round-off and line items from the quotation. Dates, PO number, paid info, other info
            // and term ids are not copied here, so those keep the defaults set in setupUI.
            ProformaInvoiceType.CONVERT_QUOTATION_TO_PROFORMA_INVOICE -> {
                if (quotationInfo != null) {
                    //Display the Language and Currency Information
                    if (AppSettingsUtils.getSupportedLanguagesList() != null || AppSettingsUtils.getSupportedCurrencyList() != null) {
                        //Display the Language and Currency Selection UI
                        binding.llSelectCurrencyAndLanguage.visible()

                        //Display the Language and Currency Information
                        if (quotationInfo?.quotationSettings?.isNotEmpty() == true) {
                            // Same settings restore as the update branch, but read from the
                            // quotation's settings JSON. Both codes must be present, non-empty and
                            // found in the supported lists.
                            val quotationSettings = Gson().fromJson<Map<String, Any?>>(quotationInfo?.quotationSettings, HashMap<String, Any?>().javaClass)

                            if (quotationSettings.containsKey("language_code") && quotationSettings.containsKey("locale_code")) {
                                if (quotationSettings["locale_code"] as String? != null && quotationSettings["locale_code"] ?.let { (it as String).isNotEmpty() } == true) {
                                    if (quotationSettings["language_code"] as String? != null && quotationSettings["language_code"] ?.let { (it as String).isNotEmpty() } == true) {
                                        //Set the language Code
                                        AppSettingsUtils.getSupportedLanguagesList()?.let { supportedLanguageList ->
                                            val languageIndex =  supportedLanguageList.indexOfFirst { it ->
                                                it.code == quotationSettings["language_code"] as String
                                            }

                                            // An unmatched language code leaves selectedLanguage
                                            // unchanged.
                                            if(languageIndex != -1) {
                                                makeProformaInvoiceViewModel.selectedLanguage = SupportedLanguagesCurrencyFields(supportedLanguageList[languageIndex].code, supportedLanguageList[languageIndex].label)
                                            }
                                        }

                                        //Set the locale Code
                                        AppSettingsUtils.getSupportedCurrencyList()?.let { supportedCurrencyList ->
                                            val currencyIndex =  supportedCurrencyList.indexOfFirst { it ->
                                                it.code == quotationSettings["locale_code"] as String
                                            }

                                            // An unmatched currency code leaves selectedCurrency
                                            // unchanged.
                                            if(currencyIndex != -1) {
                                                makeProformaInvoiceViewModel.selectedCurrency = SupportedLanguagesCurrencyFields(supportedCurrencyList[currencyIndex].code, supportedCurrencyList[currencyIndex].label)
                                            }
                                        }

                                        //Set the Settings Language and Currency Information
                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                        }
                    }

                    //UI data....
                    //OTHER CHARGES
                    if (quotationInfo?.otherChargesLabel?.isNotEmpty() == true) {
                        // The quotation's label replaces the default only when it is non-empty.
                        makeProformaInvoiceViewModel.otherChargesLabel = quotationInfo?.otherChargesLabel ?: ""
                    }

                    // As in the update branch, the charge is restored only when non-zero, and its
                    // tax is cleared when the flag is not "1".
                    if(quotationInfo?.otherCharges != null && quotationInfo?.otherCharges != 0.0) {
                        makeProformaInvoiceViewModel.otherChargesAmount = quotationInfo?.otherCharges ?: 0.0

                        makeProformaInvoiceViewModel.isOtherChargesTaxable = quotationInfo?.isOtherChargesTaxable == "1"

                        if(makeProformaInvoiceViewModel.isOtherChargesTaxable) {
                            makeProformaInvoiceViewModel.otherChargesTaxInPer = quotationInfo?.otherChargesTaxPercentage ?: 0.0f
                            makeProformaInvoiceViewModel.otherChargesTaxInAmount = quotationInfo?.otherChargesTaxAmount ?: 0.0
                        } else {
                            makeProformaInvoiceViewModel.otherChargesTaxInPer = 0.0f
                            makeProformaInvoiceViewModel.otherChargesTaxInAmount = 0.0
                        }
                        showOtherChargesCard()
                    }

                    //Customer info
                    makeProformaInvoiceViewModel.selectedCustomer = quotationInfo?.customer?.toCustomerEntity()
                    // Draws the customer card only when the quotation has a customer; otherwise
                    // the view model's customer is left null.
                    quotationInfo?.customer?.let { customer ->
                        handleCustomerInfoUI(customer = customer.toCustomerEntity())
                    }

                    //Set the Discount Values
                    if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
                        //Type
                        makeProformaInvoiceViewModel.selectedDiscountType = if (quotationInfo?.discountType?.isNotEmpty() == true) {
                            // A non-empty type other than percentage becomes flat, and an empty
                            // type becomes percentage.
                            if (quotationInfo?.discountType == SelectedDiscountType.PERCENTAGE.type) SelectedDiscountType.PERCENTAGE.type else SelectedDiscountType.FLAT_AMOUNT.type
                        } else {
                            SelectedDiscountType.PERCENTAGE.type
                        }

                        //Value
                        if (makeProformaInvoiceViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                            // Percentage mode keeps the quotation's percentage and zeroes the flat
                            // amount.
                            makeProformaInvoiceViewModel.totalDiscountInPer = quotationInfo?.discountPercentage ?: 0.0f
                            makeProformaInvoiceViewModel.totalDiscountAmount = 0.0
                            makeProformaInvoiceViewModel.selectedDiscountType = SelectedDiscountType.PERCENTAGE.type
                            handleDiscountUI()
                        } else {
                            // Flat mode keeps the quotation's amount and zeroes the percentage.
                            makeProformaInvoiceViewModel.totalDiscountAmount = quotationInfo?.totalDiscountAmount ?: 0.0
                            makeProformaInvoiceViewModel.totalDiscountInPer = 0.0f
                            makeProformaInvoiceViewModel.selectedDiscountType = SelectedDiscountType.FLAT_AMOUNT.type
                            handleDiscountUI()
                        }
                        if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
                            binding.llInvoiceAddDiscount.visible()
                            binding.cardInvoiceDiscount.rootView.visible()
                        } else {
                            val layoutParams = binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.setMargins(0, 0, 0, 0)
                            binding.llInvoiceOtherCharges.layoutParams = layoutParams
                        }
                    }

                    //Round off amount
                    if (quotationInfo?.roundOffAmount != null && quotationInfo?.roundOffAmount!! > 0.0) {
                        makeProformaInvoiceViewModel.shouldRoundOffAmount = true
                        makeProformaInvoiceViewModel.roundOffAmount = quotationInfo?.roundOffAmount!!

                        binding.cbRoundOffAmount.isChecked = true
                    }

                    // Each quotation item becomes an invoice item, with the quotation item id in
                    // id and the quotation id in invoiceId. handleProductList matches these by
                    // productId later, and it does not set itemId outside update mode, so
                    // converted lines carry no item id.
                    quotationInfo?.quotationItems?.forEach {
                        val proformaInvoiceItems = ProformaInvoiceDetail.ProformaInvoiceItems(id = it.id, // id
                            invoiceId = it.quotationId, // quotationId
                            productId = it.productId, // productId
                            description = it.description, // description
                            quantity = it.quantity, // quantity
                            price = it.price, // price
                            taxAmount = it.taxAmount, // taxAmount
                            discountType = it.discountType, // discountType
                            discountPercentage = it.discountPercentage,  // discountPercentage
                            discountAmount = it.discountAmount, // discountAmount
                            amount = it.amount, // amount
                            totalAmount = it.totalAmount, // totalAmount
                            additionalFields = it.additionalFields, //additionalFields
                            qty2 = it.qty2,
                            createdAt = it.createdAt) // createdAt
                        updateInvoiceProductList?.add(proformaInvoiceItems)
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * The banner is shown only when AdsUtils allows it. The date row then gets 9dp of top padding.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adUnitId = AdsUtils.getBannerAdsUnitId(this, MakeProformaInvoiceActivity::class.java.simpleName)
            AdsUtils.showAdaptiveBannerAd(this, binding.adContainerView, adUnitId, sessionManager)
            binding.llInvoiceDate.setPadding(0, 9f.dp2px, 0, 0)
        }
    }

    /**
     * Gives the data-binding layout the view model and a lifecycle owner, so LiveData expressions
     * in the layout update while the activity is active.
     */
    private fun setupViewModel() {
        binding.viewModel = makeProformaInvoiceViewModel
        binding.lifecycleOwner = this
    }

    /**
     * Drives deferred start-up. SUCCESS builds the whole form through handleOnCreate, ERROR only
     * shows a message, and LOADING, IDLE and null are ignored.
     */
    private fun subscribeAppSettingsObserver() {
        makeProformaInvoiceViewModel.businessSettingsResult.observe(this) { it ->
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    handleOnCreate()
                }

                Status.ERROR -> {
                    showErrorMessage(
                        binding.rootView,
                        it.message,
                        it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                null -> {}
                Status.IDLE -> {}
            }
        }
    }

    private fun subscribeObservers() {
        // LOADING swaps the generate button's text for a spinner. SUCCESS opens the detail screen
        // and closes this one. A 402 (Payment Required) error shows the free-usage sheet instead
        // of a message.
        makeProformaInvoiceViewModel.createUpdateInvoiceResult.observe(this) { response ->
            when (response.status) {
                Status.LOADING -> {
                    showGenerateInvoiceButtonLoader(true)
                }

                Status.SUCCESS -> {
                    showGenerateInvoiceButtonLoader(false)
                    // The screen finishes only when the response carries data. Without data, the
                    // loader is hidden and the form stays open.
                    response.data?.let {
                        val startIntent = it.data?.proformaInvoice?.let { proformaInvoice ->
                            ProformaInvoiceDetailActivity.getStartIntent(
                                this,
                                proformaInvoice.id,
                                proformaInvoice.pdfFileName,
                                proformaInvoice.toInvoiceEntity(),
                                shouldResetList = true
                            )
                        }
                        // The detail screen is opened with shouldResetList set to true. No intent
                        // is built when the response lacks the invoice.
                        if (startIntent != null) {
                            startActivity(startIntent)
                        }
                        // The action string must match the receiver registered by the invoice list
                        // screen, which closes so that the detail screen replaces it.
                        if (from == "proforma_invoice_list") {
                            (LocalBroadcastManager.getInstance(this)).sendBroadcast(Intent("finish_proforma_invoice_list_activity_event"))
                        }
                        finish()
                    }
                }

                Status.ERROR -> {
                    showGenerateInvoiceButtonLoader(false)
                    if (response.error?.statusCode == 402) {
                        showFreeUsageLimitReachedSheet()
                        return@observe
                    }
                    showErrorMessage(
                        binding.rootView,
                        response.message,
                        response.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                null -> {}
                Status.IDLE -> {}
            }
        }

        // On ERROR, any data the resource still carries is used to rebuild the product list before
        // the message is shown.
        makeProformaInvoiceViewModel.productList.observe(this) { it ->
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    it.data?.let {
                        handleProductList(it)
                    }

                }

                Status.ERROR -> {
                    it.data?.let {
                        handleProductList(it)
                    }
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                null -> {}
                Status.IDLE -> {}
            }
        }

        // Same pattern as the product observer, so partial data on ERROR still restores the
        // selected terms.
        makeProformaInvoiceViewModel.termsList.observe(this) { it ->
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    it.data?.let { list -> handleTermList(list) }
                }

                Status.ERROR -> {
                    it.data?.let { list -> handleTermList(list) }
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                null -> {}
                Status.IDLE -> {}
            }
        }

    }

    /**
     * Rebuilds the selected list from the stored line items. Items whose productId is missing from
     * the catalogue are dropped. Name and category come from the catalogue, while price,
     * description, quantity and extra fields come from the stored item. Clearing first means the
     * list is replaced, not merged.
     */
    private fun handleProductList(list: List<ProductWithCategory>) {
        makeProformaInvoiceViewModel.selectedProductList.clear()
        if (updateInvoiceProductList != null) {
            updateInvoiceProductList?.forEach { productData ->
                val product = list.find { productData.productId == it.product?.id }
                product?.let {
                    val productEntity = ProductEntity(
                        id = productData.productId ?: 0L,
                        name = product.product?.name,
                        price = productData.price, // Use the price stored in the invoice item
                        description = productData.description // Use the description from the invoice item
                    ).apply {
                        this.quantity = productData.quantity
                        this.category = it.category
                        this.additionalFields = productData.additionalFields

                        // The second quantity is copied only when the app setting enables it;
                        // otherwise it keeps its default.
                        if (AppSettingsUtils.isQty2Enabled())
                            this.quantity2 = productData.qty2

                        // Only update mode keeps the stored item id. Duplicated and converted
                        // lines get no itemId.
                        if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE)
                            this.itemId = productData.id

                        // Restore per-item discount data
                        if (ProformaInvoiceUtils.isPerItemDiscountApplied()) {
                            discountType = if (productData.discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                                MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            } else {
                                MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                            }

                            // A percentage discount is recomputed against the item's current
                            // subtotal, while a flat discount keeps the stored amount. Any stored
                            // type other than the flat value is read as percentage.
                            if (discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                                discountPercentage = productData.discountPercentage
                                // Calculate discount amount from percentage
                                val subTotal = ProformaInvoiceUtils.calculateSubTotal(this)
                                this.discountAmount = ProformaInvoiceUtils.calculateProductPerItemDiscount(
                                    discountType,
                                    subTotal,
                                    discountPercentage ?: 0f,
                                    discountAmount ?: 0.0
                                )
                            } else if (discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                                discountPercentage = 0f
                                discountAmount = productData.discountAmount
                            }
                        } else {
                            // With per-item discount off, every restored line is reset to a zero
                            // percentage discount, so stored discounts don't affect the total.
                            discountType = MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                            discountPercentage = 0f
                            discountAmount = 0.0
                        }

                        // Restore per-item tax data
                        if (ProformaInvoiceUtils.isPerItemTaxApplied()) {
                            // The tax rate comes from the current catalogue product, not from the
                            // stored line. A changed catalogue rate therefore applies to restored
                            // lines.
                            taxPercentage = it.product?.taxPercentage
                        } else {
                            taxPercentage = 0f
                        }
                    }
                    makeProformaInvoiceViewModel.selectedProductList.add(productEntity)
                }

            }
            // After the rebuild, the adapter, the total and the discount label are refreshed. The
            // flat-discount percentage depends on the new subtotal.
            selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)
            showAmountDue()
            handleDiscountUI()
        }
    }

    private fun handleTermList(list: List<TermsEntity>) {
        // Matching of the catalogue against the stored ids and JSON is left to
        // DocumentGenerationUtil, which fills the view model's list. The callback refreshes the
        // adapter and the reorder button.
        DocumentGenerationUtil.populateSelectedTerms(
            availableTerms = list,
            existingTermsJsonString = existingTermsJsonString,
            existingTermIdsCsv = existingTermIdsCsv,
            selectedTerms = makeProformaInvoiceViewModel.selectedTermList
        ) { updatedTerms ->
            selectedTermAdapter?.updateList(updatedTerms)
            updateReorderTermsButtonVisibility()
        }
    }

    private fun bindViewEvents() {
        binding.llInvoiceDate.setOnClickListener {
            showDateInformationSheet()
        }

        // Runs only after validate passes. From API 30 the invoice is generated without asking for
        // permission. Below that, storage permissions are requested, and a denial simply ends the
        // tap.
        binding.llInvoiceGenerateInvoice.setOnClickListener {
            if (validate()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    handleGenerateInvoice()
                    return@setOnClickListener
                }

                val permissionRequest = permissionsBuilder(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).build()
                permissionRequest.send { result ->
                    if (result.allGranted()) {
                        handleGenerateInvoice()
                    }
                }
            }
        }

        binding.llSelectCurrencyAndLanguage.setOnClickListener {
            // The picker opens on the current selections. The listener object is built around this
            // activity, and its work ends in handleSelectedCurrencyLanguageInfoUI.
            val sheet = CurrencyLanguagePickerBottomSheet.newInstance(
                makeProformaInvoiceViewModel.selectedLanguage,
                makeProformaInvoiceViewModel.selectedCurrency
            )
            sheet.show(supportFragmentManager, "")
            sheet.pickerListener(CurrencyLanguagePickerListener(this))
        }

        binding.cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
            // Tapping the summary card reopens the picker by clicking the row programmatically.
            binding.llSelectCurrencyAndLanguage.performClick()
        }

        /* ----------------------------------------------- Invoice Customer ----------------------------------------------*/

        binding.llInvoiceAddCustomer.setOnClickListener {
            // A customer can be added only when the screen isn't in update mode; otherwise the tap
            // does nothing.
            if (!makeProformaInvoiceViewModel.isForUpdate)
                CustomerListActivity.showScreen(
                    activityResult = resultLauncher,
                    context = this@MakeProformaInvoiceActivity,
                    type = CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_INVOICE,
                    customer = null
                )
        }

        binding.cardInvoiceCustomerDetail.container.setOnClickListener {
            // Editing is blocked only when all three conditions hold: the user is a salesperson,
            // may see other users' customers, and didn't add this customer. The check compares the
            // session userId with addedBy converted to Long.
            val isSalesperson = AppUtils.isSalesperson()
            val canAccessOtherCustomers = AppUtils.isAuthUserCanAccessFeature("shouldDisplayOtherCustomers")
            val isAddedByOtherUser =
                sessionManager.sessionState.value?.data?.userId != makeProformaInvoiceViewModel.selectedCustomer?.addedBy?.toLong()
            if (
                !(
                    isSalesperson &&
                        canAccessOtherCustomers &&
                        isAddedByOtherUser
                    )
            ) {
                CustomerListActivity.showScreen(
                    activityResult = resultLauncher,
                    context = this@MakeProformaInvoiceActivity,
                    type = CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                    customer = makeProformaInvoiceViewModel.selectedCustomer
                )
            }
        }

        binding.cardInvoiceCustomerDetail.imgRemoveCustomer.setOnClickListener {
            // Clearing the customer hides the card, and validate then refuses to generate until a
            // customer is added.
            makeProformaInvoiceViewModel.selectedCustomer = null
            binding.cardInvoiceCustomerDetail.container.gone()
        }

        /* -------------------------------------------------- Invoice Product ----------------------------------------------*/

        binding.llInvoiceAddProduct.setOnClickListener {
            // The add-product screen receives the ids already selected and the last line's
            // category. Because isForUpdate is false, the returned product is appended.
            AddProformaInvoiceProductActivity.showScreen(
                activityResult = resultLauncher,
                context = this@MakeProformaInvoiceActivity,
                isForUpdate = false,
                selectedProductIds = makeProformaInvoiceViewModel.selectedProductList.run {
                    ArrayList(this.map { it.id })
                },
                lastProductCategoryInfo = makeProformaInvoiceViewModel.selectedProductList.lastOrNull()?.category
            )
        }

        binding.includeReorderProductButton.btnReorder.setOnClickListener {
            // The reorder button is shown by showAmountDue only when more than one product is
            // selected.
            showReorderProductSheet()
        }

        /* -------------------------------------------------- Invoice Terms -----------------------------------------------*/

        binding.llInvoiceAddTerms.setOnClickListener {
            // The terms screen receives the current selection, and its result replaces the whole
            // list.
            TermsListActivity.showScreen(
                activityResult = resultLauncher,
                context = this@MakeProformaInvoiceActivity,
                from = TermsListActivity.From.MAKE_INVOICE,
                preSelectedTermList = makeProformaInvoiceViewModel.selectedTermList
            )
        }

        binding.includeReorderTermsButton.btnReorder.setOnClickListener {
            showReorderTermsSheet()
        }

        /* -------------------------------------------------- Invoice Discount ----------------------------------------------*/

        binding.llInvoiceAddDiscount.setOnClickListener {
            showInvoiceDiscountSheet()
        }

        binding.cardInvoiceDiscount.ivRemoveDiscount.setOnClickListener {
            // Removing the discount resets it to a zero percentage before recomputing the total
            // and the per-item discounts.
            makeProformaInvoiceViewModel.totalDiscountInPer = 0f
            makeProformaInvoiceViewModel.totalDiscountAmount = 0.0

            makeProformaInvoiceViewModel.selectedDiscountType =
                MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
            showAmountDue()
            handleDiscountUI()
            binding.cardInvoiceDiscount.rootView.gone()
        }

        binding.cardInvoiceDiscount.rootView.setOnClickListener {
            // Tapping the discount card opens the same sheet as the add row, pre-filled with the
            // current discount.
            binding.llInvoiceAddDiscount.performClick()
        }

        /* ------------------------------------------------------ Other Charges ---------------------------------------------*/

        binding.llInvoiceOtherCharges.setOnClickListener {
            // The add row and the card open the same sheet, which pre-fills whatever charge is
            // already stored.
            showOtherChargeInfoSheet()
        }

        binding.cardInvoiceOtherCharges.container.setOnClickListener {
            showOtherChargeInfoSheet()
        }

        binding.cardInvoiceOtherCharges.imgRemoveOtherCharges.setOnClickListener {
            // Clears every other-charge value and recomputes the total.
            hideOtherChargesCard()
        }

        /* ---------------------------------------------------- Round Off Amount --------------------------------------------*/
        binding.llInvoiceRoundOffAmount.setOnClickListener {
            // The row toggles the checkbox in code, and setChecked does not fire the checkbox's
            // own click listener. The view model flag is therefore set here too.
            if (binding.cbRoundOffAmount.isChecked) {
                makeProformaInvoiceViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
            } else {
                makeProformaInvoiceViewModel.shouldRoundOffAmount = true
                binding.cbRoundOffAmount.isChecked = true
            }
            showAmountDue()
        }

        binding.cbRoundOffAmount.setOnClickListener {
            // A direct tap has already changed the checkbox, so its new state is copied into the
            // view model.
            makeProformaInvoiceViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
            showAmountDue()
        }

        /* --------------------------------------------------- Paid Info -----------------------------------------------------*/
        binding.llAddPaidInfo.setOnClickListener {
            // The paid-info screen gets the current list, and its result replaces the list in the
            // launcher callback.
            ManageProformaInvoicePaidInfoActivity.showScreen(
                activityResult = resultLauncher,
                context = this@MakeProformaInvoiceActivity,
                paidInfoList = makeProformaInvoiceViewModel.paidInfoList
            )
        }

        binding.cardPaidInfo.container.setOnClickListener {
            ManageProformaInvoicePaidInfoActivity.showScreen(
                activityResult = resultLauncher,
                context = this@MakeProformaInvoiceActivity,
                paidInfoList = makeProformaInvoiceViewModel.paidInfoList
            )
        }
    }

    /**
     * The free-usage gate applies when rewarded ads are required and the skip flag is off; it
     * shows the sheet instead of submitting. A flow that earns a reward sets the flag and calls
     * this again, which then submits. A null update id makes createUpdateInvoice receive no id.
     */
    fun handleGenerateInvoice() {
        if (adIsLoading)
            return

        if (
            AdsUtils.shouldDisplayRewardedAds("proforma-invoice") &&
            !makeProformaInvoiceViewModel.isSkipSubscriptionVerification
        ) {
            showFreeUsageLimitReachedSheet()
        } else {
            // With free uses left, the skip flag is set. A retry after a failed request therefore
            // submits without showing the sheet again.
            if (AdsUtils.getTotalFreeUsageCount() > 0L) {
                makeProformaInvoiceViewModel.isSkipSubscriptionVerification = true
            }
            makeProformaInvoiceViewModel.createUpdateInvoice(updateInvoiceInfo?.id)
        }
    }

    /**
     * Keeps adIsLoading and the sheet's wait label and spinner in step. The views change only
     * while the free-usage sheet's dialog exists.
     */
    private fun showAdsLoader(isAdLoading: Boolean) {
        if( isAdLoading) {
            adIsLoading = true
            freeUsageLimitReachedSheet?.dialog?.let { dialog ->
                val labelWaitMoment = dialog.findViewById<TextView>(R.id.labelWaitMoment)
                val pbAdLoading = dialog.findViewById<ProgressBar>(R.id.pbAdLoading)
                labelWaitMoment.visible()
                pbAdLoading.visible()
            }
        }else{
            adIsLoading = false
            freeUsageLimitReachedSheet?.dialog?.let { dialog ->
                val labelWaitMoment = dialog.findViewById<TextView>(R.id.labelWaitMoment)
                val pbAdLoading = dialog.findViewById<ProgressBar>(R.id.pbAdLoading)
                labelWaitMoment.gone()
                pbAdLoading.gone()
            }
        }
    }

    private fun showGenerateInvoiceButtonLoader(isLoading: Boolean) {
        if (isLoading) {
            // The text is cleared so the spinner inside the button isn't drawn over the label.
            binding.llInvoiceGenerateInvoice.text = ""
            binding.pbGenerateInvoiceButton.visible()
        } else {
            // The restored label depends on isForUpdate, not on the proforma type.
            binding.llInvoiceGenerateInvoice.text =
                if (makeProformaInvoiceViewModel.isForUpdate)
                    getString(R.string.make_invoice_update_invoice_button)
                else
                    getString(R.string.make_invoice_generate_invoice_button)

            binding.pbGenerateInvoiceButton.gone()
        }
    }

    /**
     * The checks run in order: customer, customer state for GST, products, header image. A missing
     * customer or an empty product list sets the result to false after showing a snackbar. The
     * state and header-image checks return false at once with their own dialogs.
     */
    private fun validate(): Boolean {
        var isValid = true

        // A customer with id 0 counts as missing, like a null customer.
        if (makeProformaInvoiceViewModel.selectedCustomer == null || makeProformaInvoiceViewModel.selectedCustomer?.id == 0L) {
            isValid = false
            showErrorMessage(binding.rootView, "Please add customer", null, showOnTop = true, topMargin = 75f)
        } else {
            val customer = makeProformaInvoiceViewModel.selectedCustomer

            // Check if customer state code is required (for India, state is required for GST compliance)
            if (customer != null && GSTUtils.isCustomerStateCodeRequired(customer)) {
                // The state alert replaces the product and header checks, so the user fixes the
                // customer before seeing other errors.
                showCustomerStateValidationForIndia(customer)
                return false
            }

            if (makeProformaInvoiceViewModel.selectedProductList.isEmpty()) {
                isValid = false
                showErrorMessage(binding.rootView, "Please add product", null, showOnTop = true, topMargin = 75f)
            } else {
                // When a header image is required, generation is blocked. The dialog, whose button
                // opens header settings, is shown only while the activity is alive. Exceptions
                // from showing it are printed and ignored, and the result is false either way.
                if (HeaderFooterUtils.shouldShowHeaderImageRequiredWarning()) {
                    try {
                        if (!isFinishing && !isDestroyed) {
                            HeaderFooterUtils.showHeaderImageRequiredAlertDialog(
                                this@MakeProformaInvoiceActivity,
                                "proforma invoice"
                            ) { dialog, _ ->
                                val intent = HeaderFooterSettingsActivity.getStartIntent(this@MakeProformaInvoiceActivity)
                                startActivity(intent)
                                dialog.dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return false
                }
            }
        }

        return isValid
    }

    private fun setupRecyclerView() {

        // Products are found by identity, not by equality. Two equal lines are therefore still
        // told apart when one is edited or deleted.
        val productListener = object : SelectedProductListAdapter.SelectedProductListener {
            override fun onItemClick(product: ProductEntity) {
                val i = getProductPosition(makeProformaInvoiceViewModel.selectedProductList, product)
                // The index is passed to the product screen and returned with the edited product,
                // so the launcher callback replaces that position.
                AddProformaInvoiceProductActivity.showScreen(
                    resultLauncher, this@MakeProformaInvoiceActivity,
                    isForUpdate = true, productEntity = product, selectedProductIndex = i,
                    lastProductCategoryInfo = null
                )
            }

            override fun onDeleteItemClick(product: ProductEntity) {
                // Removal uses the identity index. A product no longer in the list gives -1, and
                // nothing is removed.
                if (makeProformaInvoiceViewModel.selectedProductList.isNotEmpty()) {
                    val i = getProductPosition(makeProformaInvoiceViewModel.selectedProductList, product)
                    if (i != -1) {
                        makeProformaInvoiceViewModel.selectedProductList.removeAt(i)
                        selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)
                        showAmountDue()
                        handleDiscountUI()
                    }
                }
            }

            override fun onUpdateClick(product: ProductEntity) {}

        }

        // The adapter starts with the view model's list and is refreshed through updateList from it.
        selectedProductListAdapter =
            SelectedProductListAdapter(
                ArrayList(makeProformaInvoiceViewModel.selectedProductList),
                makeProformaInvoiceViewModel.selectedCurrencyLocale,
                productListener
            )
        binding.rvInvoiceProduct.adapter = selectedProductListAdapter

        selectedTermAdapter = TermsListAdapter(
            this@MakeProformaInvoiceActivity,
            ArrayList(makeProformaInvoiceViewModel.selectedTermList),
            false,
            true,
            object : TermsListAdapter.TermsListener {
                // Terms are removed by equality. The reorder button is updated even when nothing
                // was removed.
                override fun onDeleteClick(term: TermsEntity) {
                    if (makeProformaInvoiceViewModel.selectedTermList.isNotEmpty() && makeProformaInvoiceViewModel.selectedTermList.contains(
                            term
                        )
                    ) {
                        makeProformaInvoiceViewModel.selectedTermList.remove(term)
                        selectedTermAdapter?.updateList(makeProformaInvoiceViewModel.selectedTermList)
                    }
                    updateReorderTermsButtonVisibility()
                }

                override fun onItemClick(term: TermsEntity) {}

                override fun onUpdateClick(term: TermsEntity) {}

            })
        binding.rvInvoiceTerms.adapter = selectedTermAdapter
    }

    private fun showCustomerStateValidationForIndia(customer: CustomerEntity) {
        // For a salesperson viewing another user's customer, the message gains a permission note.
        // The button's handler then returns without opening the customer editor and without
        // calling dismiss.
        var message = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_message))
        val alertMessage =
            LocaleUtil.translate(getString(R.string.tax_number_validation_alert_error_modify_customer_permission_denied))

        val isSalesperson = AppUtils.isSalesperson()
        val canDisplayOtherCustomers = AppUtils.isAuthUserCanAccessFeature("shouldDisplayOtherCustomers")
        val authUserId = sessionManager.sessionState.value?.data?.userId
        val customerUserId = makeProformaInvoiceViewModel.selectedCustomer?.addedBy?.toLong()
        val isOtherUsersCustomer = authUserId != customerUserId

        // A salesperson may not modify a customer added by another user
        if (isSalesperson && canDisplayOtherCustomers && isOtherUsersCustomer) message = "$message\n\n$alertMessage"

        // For every other user, the button opens the customer editor for this customer and
        // dismisses the alert.
        showCustomAlert(
            LocaleUtil.translate(getString(R.string.tax_number_validation_alert_title)),
            message,
            true,
            LocaleUtil.translate(getString(R.string.tax_number_validation_alert_button)),
            { dialog, which ->
                if (isSalesperson && canDisplayOtherCustomers && isOtherUsersCustomer) return@showCustomAlert

                CustomerListActivity.showScreen(
                    resultLauncher, this@MakeProformaInvoiceActivity,
                    CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE, customer
                )
                dialog.dismiss()
            }
        )
    }

    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // get the caller activity's request code from the intent extra
                val requestCode = result.data?.extras?.getInt("REQUEST_CODE")
                if (requestCode == null) {
                    Log.e(
                        "FileResultLauncher",
                        "No REQUEST_CODE was returned in data intent."
                    )
                    return@registerForActivityResult
                }

                // Only RESULT_OK with data is handled, so a cancelled child screen leaves the form
                // unchanged.
                if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                    val newlyAddedCustomer: CustomerEntity?
                    if (requestCode == Constants.CUSTOMER_REQUEST_CODE) {
                        // The returned customer is drawn through handleCustomerInfoUI, which also
                        // stores it in the view model.
                        newlyAddedCustomer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            result.data?.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_CUSTOMER", CustomerEntity::class.java
                            )
                        else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity

                        if (newlyAddedCustomer != null) newlyAddedCustomer.let { customer ->
                            handleCustomerInfoUI(customer)
                        }

                    } else if (requestCode == Constants.PRODUCT_REQUEST_CODE) {
                        // The product and its index come back as Serializable extras, with the
                        // index read as a boxed Integer.
                        val newlyAddedProduct: ProductEntity? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PRODUCT",
                                    ProductEntity::class.java
                                )
                            else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity

                        val i: Int?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            i = result.data?.getSerializableExtra(
                                "com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX",
                                Integer::class.java
                            ) as Int?
                        else i = result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int

                        if (newlyAddedProduct != null) {
                            val isForUpdate = result.data?.getBooleanExtra(
                                "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE",
                                false
                            ) == true
                            if (isForUpdate) {
                                // An edit replaces the line only when the index is within the
                                // list. With three lines, an index of 3 or -1 leaves the list
                                // unchanged.
                                if (i != null && i != -1 && makeProformaInvoiceViewModel.selectedProductList.isNotEmpty() && i >= 0 && i < makeProformaInvoiceViewModel.selectedProductList.size) {
                                    makeProformaInvoiceViewModel.selectedProductList[i] = newlyAddedProduct
                                    selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)
                                }
                            } else {
                                // A product from the add flow is appended at the end.
                                makeProformaInvoiceViewModel.selectedProductList.add(newlyAddedProduct)
                                selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)
                            }
                            showAmountDue()
                            handleDiscountUI()
                        }

                    } else if (requestCode == Constants.TERMS_REQUEST_CODE) {
                        // The selection is cleared before the extra is read. A result without the
                        // terms extra therefore leaves an empty selection.
                        makeProformaInvoiceViewModel.selectedTermList.clear()
                        val selectedTerms: ArrayList<TermsEntity>?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            selectedTerms =
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_TERMS",
                                    ArrayList::class.java
                                ) as ArrayList<TermsEntity>?
                        else selectedTerms =
                            result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>


                        if (selectedTerms != null) {
                            makeProformaInvoiceViewModel.selectedTermList = selectedTerms
                            selectedTermAdapter?.updateList(makeProformaInvoiceViewModel.selectedTermList)
                        }
                        updateReorderTermsButtonVisibility()

                    } else if (requestCode == Constants.PAID_INFO_REQUEST_CODE) {
                        // A missing extra makes the paid list null, and handlePaidInfoUI then
                        // hides the paid card.
                        makeProformaInvoiceViewModel.paidInfoList = (
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", ArrayList::class.java
                                ) as ArrayList<ProformaInvoicePaidInfo>?
                            else result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<ProformaInvoicePaidInfo>
                        )
                        handlePaidInfoUI()
                    }
                } else Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
            }
    }

    /**
     * The currency code is used as a language tag to build the locale that formats every amount.
     * Without a currency, the app locale is used. The summary card shows only when both currency
     * and language are chosen. Afterwards the product list, the total and any other-charges card
     * are redrawn in the new locale.
     */
    fun handleSelectedCurrencyLanguageInfoUI() {
        if (makeProformaInvoiceViewModel.selectedCurrency != null)
            makeProformaInvoiceViewModel.selectedCurrencyLocale =
                Locale.forLanguageTag(makeProformaInvoiceViewModel.selectedCurrency!!.code)
        else makeProformaInvoiceViewModel.selectedCurrencyLocale = CurrencyUtils.getAppLocale()

        if (makeProformaInvoiceViewModel.selectedCurrency != null && makeProformaInvoiceViewModel.selectedLanguage != null) {
            if (makeProformaInvoiceViewModel.selectedCurrency != null) {
                binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.text =
                    makeProformaInvoiceViewModel.selectedCurrency?.label
            } else binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.gone()

            if (makeProformaInvoiceViewModel.selectedLanguage != null) {
                binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.text =
                    makeProformaInvoiceViewModel.selectedLanguage?.label
            } else binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.gone()
            binding.cardSelectedCurrencyLanguageInfo.container.visible()
        } else binding.cardSelectedCurrencyLanguageInfo.container.gone()

        selectedProductListAdapter?.updateLocale(makeProformaInvoiceViewModel.selectedCurrencyLocale)
        showAmountDue()
        if (makeProformaInvoiceViewModel.otherChargesAmount > 0.00) showOtherChargesCard()
    }

    /**
     * Both name and company null or empty leave the name labels unchanged.
     */
    private fun handleCustomerInfoUI(customer: CustomerEntity?) {

        if (customer != null) {
            makeProformaInvoiceViewModel.selectedCustomer = customer
            // With only a name, the name label shows it and the company label is hidden.
            if (!customer.name.isNullOrEmpty() && customer.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.apply {
                    labelCustomerName.visible()
                    labelCompanyName.gone()
                    labelCustomerName.text =
                        customer.name.titlecaseFirstCharIfItIsLowercase()
                }
            } else if (customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty()) {
                // With only a company, the company name goes into the customer-name label.
                binding.cardInvoiceCustomerDetail.apply {
                    labelCustomerName.visible()
                    labelCompanyName.gone()
                    labelCustomerName.text =
                        customer.companyName.titlecaseFirstCharIfItIsLowercase()
                }
            } else if (!customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.apply {
                    labelCustomerName.visible()
                    labelCompanyName.visible()
                    labelCustomerName.text =
                        customer.name.titlecaseFirstCharIfItIsLowercase()
                    labelCompanyName.text =
                        customer.companyName.titlecaseFirstCharIfItIsLowercase()
                }
            }

            // The phone label is hidden when the customer has no phone number.
            if (!customer.phoneNumber.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.apply {
                    labelContactNumber.visible()
                    labelContactNumber.text = customer.phoneNumber
                }
            } else {
                binding.cardInvoiceCustomerDetail.apply {
                    labelContactNumber.gone()
                }
            }

            binding.cardInvoiceCustomerDetail.imgRemoveCustomer.visible()

            // In update mode the customer can't be changed, so the remove and add icons are
            // hidden. With a phone number present, the name gets a 7dp top margin.
            if (makeProformaInvoiceViewModel.isForUpdate) {
                binding.cardInvoiceCustomerDetail.imgRemoveCustomer.gone()
                binding.ivInvoiceAddCustomer.gone()

                if (!customer.phoneNumber.isNullOrEmpty()) {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 7f.dp2px, 0, 0)
                    }
                }
            }

            binding.cardInvoiceCustomerDetail.container.visible()
            binding.cardInvoiceCustomerDetail.imgEditIcon.gone()
        }
    }

    private fun handlePaidInfoUI() {
        // A null or empty paid list hides the card. Otherwise the card shows the paid sum in the
        // current locale. The total is recomputed in both cases, so the balance line follows.
        if (!makeProformaInvoiceViewModel.paidInfoList.isNullOrEmpty()) {
            binding.cardPaidInfo.labelPaidInfoAmountValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    ProformaInvoiceUtils.calculateTotalPaidInfoAmount(
                        makeProformaInvoiceViewModel.paidInfoList
                    ),
                    locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
                )
            binding.cardPaidInfo.container.visible()
        } else {
            binding.cardPaidInfo.container.gone()
        }
        showAmountDue()
    }

    private fun getInvoiceDate() {
        val cal = Calendar.getInstance()
        cal.set(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
        // The header, the view model string and the timestamp all come from the current time.
        // invoiceDateCalendar, also created at the current time, is not changed here.
        binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(Date().time)
        makeProformaInvoiceViewModel.invoiceDate = DateTimeUtils.formatWithPattern(Date().time)
        setInvoiceDateTimeStamp(Date().time)
    }

    private fun setInvoiceDateTimeStamp(timestamp: Long) {
        // The timestamp in the view model travels alongside the formatted string.
        makeProformaInvoiceViewModel.invoiceDateTimeStamp = timestamp
    }

    private fun setInvoiceDueDateTimeStamp(timestamp: Long) {
        makeProformaInvoiceViewModel.invoiceDueDateTimeStamp = timestamp
    }

    /**
     * Recomputes the amount due, the round-off and the tax row after any change, and toggles the
     * product reorder button. Example: subtotal 1000, per-item discount 100, per-item tax 90, a
     * total discount of 45, no tax on total, a charge of 200 with 36 tax. The total is 900 + 90 -
     * 45 + 236 = 1181.
     */
    private fun showAmountDue() {
        if (makeProformaInvoiceViewModel.selectedProductList.size > 1) {
            binding.includeReorderProductButton.btnReorder.visible()
        } else {
            binding.includeReorderProductButton.btnReorder.gone()
        }

        val totalPaidInfoAmount =
            ProformaInvoiceUtils.calculateTotalPaidInfoAmount(makeProformaInvoiceViewModel.paidInfoList)
        // With products present, the round-off row is shown and the paid-info row gets a 12dp top
        // margin.
        if (makeProformaInvoiceViewModel.selectedProductList.isNotEmpty()) {
            binding.llInvoiceRoundOffAmount.visible()
            binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 12f.dp2px, 0, 0)
            }

            val subTotal =
                ProformaInvoiceUtils.selectedProductSubTotal(makeProformaInvoiceViewModel.selectedProductList)
            val productDiscount = ProformaInvoiceUtils.discountPerItem(
                makeProformaInvoiceViewModel.selectedProductList
            )

            // The total discount and the tax on total both work from the subtotal after per-item
            // discounts.
            val subTotalWithProductDiscount = subTotal - productDiscount
            val productTax = ProformaInvoiceUtils.taxPerItem(
                makeProformaInvoiceViewModel.selectedProductList
            )

            val totalDiscount = ProformaInvoiceUtils.discountOnTotal(
                subTotalWithProductDiscount,
                selectedDiscountType = makeProformaInvoiceViewModel.selectedDiscountType,
                totalDiscountInPer = makeProformaInvoiceViewModel.totalDiscountInPer,
                totalDiscountAmount = makeProformaInvoiceViewModel.totalDiscountAmount
            )

            // The tax on total is charged on the amount after both discounts, with per-item tax
            // included.
            val totalTax = ProformaInvoiceUtils.taxOnTotal(
                subTotalWithProductDiscount + productTax - totalDiscount
            )

            val totalAmount = subTotalWithProductDiscount + productTax + totalTax - totalDiscount +
                    (makeProformaInvoiceViewModel.otherChargesAmount + makeProformaInvoiceViewModel.otherChargesTaxInAmount)

            // The stored round-off amount is the difference between the exact and the rounded total
            if (makeProformaInvoiceViewModel.shouldRoundOffAmount) {
                // roundOffAmount is the exact total minus the rounded one. If getRoundOffAmount
                // turns 1181.4 into 1181, 0.4 is stored and 1181 is shown.
                val roundOffTotalAmount = ProformaInvoiceUtils.getRoundOffAmount(totalAmount)
                makeProformaInvoiceViewModel.roundOffAmount = totalAmount - roundOffTotalAmount
                handleAmountDueUI(roundOffTotalAmount, totalPaidInfoAmount)
            } else {
                makeProformaInvoiceViewModel.roundOffAmount = 0.0
                handleAmountDueUI(totalAmount, totalPaidInfoAmount)
            }

            handleTotalTaxUI(productTax, totalTax)
        } else {
            // Without products, only the other charge and its tax make up the total.
            val other = 0 + (makeProformaInvoiceViewModel.otherChargesAmount + makeProformaInvoiceViewModel.otherChargesTaxInAmount)

            if (other > 0.0) {

                binding.llInvoiceRoundOffAmount.visible()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 12f.dp2px, 0, 0)
                }

                if (makeProformaInvoiceViewModel.shouldRoundOffAmount) {
                    val roundOffTotalAmount = ProformaInvoiceUtils.getRoundOffAmount(other)
                    makeProformaInvoiceViewModel.roundOffAmount =
                        other - roundOffTotalAmount
                    handleAmountDueUI(roundOffTotalAmount, totalPaidInfoAmount)
                } else {
                    makeProformaInvoiceViewModel.roundOffAmount = 0.0
                    handleAmountDueUI(other, totalPaidInfoAmount)
                }
            } else {
                // When nothing is due, rounding is forced off and its row hidden, so a stale
                // checkbox can't remain set.
                makeProformaInvoiceViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
                binding.llInvoiceRoundOffAmount.gone()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, 0)
                }
                makeProformaInvoiceViewModel.roundOffAmount = 0.0
                handleAmountDueUI(other, totalPaidInfoAmount)
            }

            // With zeros passed in, handleTotalTaxUI shows only the other-charges tax.
            handleTotalTaxUI(0.0, 0.0)
        }
    }

    /**
     * A positive paid sum switches the title to total amount and shows the balance, the amount due
     * minus the paid sum. For 1181 with 500 paid, the balance is 681. A paid sum above the total
     * gives a negative balance.
     */
    private fun handleAmountDueUI(amountDue: Double, totalPaidInfoAmount: Double) {
        if (totalPaidInfoAmount > 0) {
            binding.llBalanceDue.visible()
            binding.labelAmountDueTitle.text = getString(
                R.string.make_proforma_invoice_total_amount
            )
            binding.labelAmountDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(amountDue, locale = makeProformaInvoiceViewModel.selectedCurrencyLocale)
            binding.labelBalanceDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    amountDue - totalPaidInfoAmount,
                    locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
                )
        } else {
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text = getString(
                R.string.make_proforma_invoice_amount_due
            )
            binding.labelAmountDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(amountDue, locale = makeProformaInvoiceViewModel.selectedCurrencyLocale)

        }
    }

    private fun handleTotalTaxUI(taxPerItem: Double, taxOnTotal: Double) {
        // The other-charges tax is added to whichever tax figure is shown. The on-total label
        // shows the tax rate, while the amount includes the charge's tax.
        val taxPerItemWithFixedTax = taxPerItem + makeProformaInvoiceViewModel.otherChargesTaxInAmount
        val taxOnTotalWithFixedTax = taxOnTotal + makeProformaInvoiceViewModel.otherChargesTaxInAmount

        // The three tax modes are checked in order. If none applies, the tax row keeps its current
        // state.
        if (ProformaInvoiceUtils.isNoTaxApplied()) {
            binding.llTotalTax.gone()
        } else if (ProformaInvoiceUtils.isPerItemTaxApplied()) {
            binding.llTotalTax.visible()
            val taxLabel = ProformaInvoiceUtils.getTaxLabel()
            binding.labelTaxOnTotalHeader.text =
                "Total $taxLabel"
            binding.laneTaxOnTotalValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(taxPerItemWithFixedTax, locale = makeProformaInvoiceViewModel.selectedCurrencyLocale)
        } else if (ProformaInvoiceUtils.isOnTotalTaxApplied()) {
            binding.llTotalTax.visible()
            val taxLabel = ProformaInvoiceUtils.getTaxLabel()
            val taxRateOnTotalTax = ProformaInvoiceUtils.getTaxRateOnTotalTax()
            binding.labelTaxOnTotalHeader.text =
                "Total $taxLabel(${CurrencyUtils.numberToCurrencyStringWithFraction(taxRateOnTotalTax.toDouble(), 
                    false,
                    makeProformaInvoiceViewModel.selectedCurrencyLocale
                )}%)"
            binding.laneTaxOnTotalValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(taxOnTotalWithFixedTax, locale = makeProformaInvoiceViewModel.selectedCurrencyLocale)
        }
    }

    /**
     * Does nothing unless the discount applies to the total. A percentage discount takes its
     * amount from the subtotal after per-item discounts. A flat discount derives a percentage from
     * the amount over the raw subtotal: 50 on 400 gives 12.5, which is stored back into
     * totalDiscountInPer.
     */
    private fun handleDiscountUI() {
        if (ProformaInvoiceUtils.isOnTotalDiscountApplied()) {
            if (makeProformaInvoiceViewModel.selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                val productsSubTotalWithPerItemDiscount =
                    ProformaInvoiceUtils.selectedProductSubTotal(makeProformaInvoiceViewModel.selectedProductList) -
                            ProformaInvoiceUtils.discountPerItem(makeProformaInvoiceViewModel.selectedProductList)

                val discountOnTotal = ProformaInvoiceUtils.discountOnTotal(
                    productsSubTotalWithPerItemDiscount,
                    makeProformaInvoiceViewModel.selectedDiscountType,
                    makeProformaInvoiceViewModel.totalDiscountInPer,
                    makeProformaInvoiceViewModel.totalDiscountAmount
                )

                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    "Total discount (${makeProformaInvoiceViewModel.totalDiscountInPer} %)"
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-" + CurrencyUtils.numberToCurrencyStringWithFraction(discountOnTotal, locale = makeProformaInvoiceViewModel.selectedCurrencyLocale)

                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type,
                    makeProformaInvoiceViewModel.totalDiscountInPer
                )
            } else {
                val selectedProductSubTotal =
                    ProformaInvoiceUtils.selectedProductSubTotal(makeProformaInvoiceViewModel.selectedProductList)
                var discountInPercentage =
                    (makeProformaInvoiceViewModel.totalDiscountAmount * 100) / selectedProductSubTotal
                // Double division by zero yields Infinity or NaN, so an empty subtotal resets the
                // percentage to 0. The label then omits the percentage.
                if (selectedProductSubTotal == 0.0) {
                    discountInPercentage = 0.0
                }
                makeProformaInvoiceViewModel.totalDiscountInPer = discountInPercentage.toFloat()

                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    if (selectedProductSubTotal == 0.0) "Total discount"
                    else "Total discount (${CurrencyUtils.numberToCurrencyStringWithFraction(discountInPercentage, false, makeProformaInvoiceViewModel.selectedCurrencyLocale)} %)"
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        makeProformaInvoiceViewModel.totalDiscountAmount, 
                        locale = makeProformaInvoiceViewModel.selectedCurrencyLocale
                    )

                // The derived percentage, not the flat amount, is spread over the lines in the
                // mixed tax and discount mode.
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    discountInPercentage.toFloat(),
                )

            }
        }
    }

    // Applies the on-total discount percentage to every selected product and refreshes the list.
    private fun handlePerItemTaxAndOnTotalDiscountApplied(
        discountType: String,
        discountPercentage: Float?
    ) {
        // Only in the mixed mode where tax is per item and discount is on the total, each line
        // gets the total's percentage and a recomputed amount. Flat lines pass 0 as their current
        // amount, so their amount comes from the percentage. The list and total are then
        // refreshed.
        if (ProformaInvoiceUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
            for (selectedProduct in makeProformaInvoiceViewModel.selectedProductList) {
                if (selectedProduct.discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    selectedProduct.discountPercentage = discountPercentage
                    val subTotal = ProformaInvoiceUtils.calculateSubTotal(selectedProduct)
                    selectedProduct.discountAmount = ProformaInvoiceUtils.calculateProductPerItemDiscount(
                        selectedProduct.discountType,
                        subTotal,
                        selectedProduct.discountPercentage ?: 0f,
                        selectedProduct.discountAmount ?: 0.0
                    )
                } else if (selectedProduct.discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                    selectedProduct.discountPercentage = discountPercentage
                    val subTotal = ProformaInvoiceUtils.calculateSubTotal(selectedProduct)
                    selectedProduct.discountAmount = ProformaInvoiceUtils.calculateProductPerItemDiscount(
                        selectedProduct.discountType,
                        subTotal,
                        selectedProduct.discountPercentage ?: 0f,
                        0.0
                    )
                }
            }
            selectedProductListAdapter?.updateList(makeProformaInvoiceViewModel.selectedProductList)
            showAmountDue()
        }
    }

    private fun showInvoiceDiscountSheet() {
        // A second tap while the sheet is visible is ignored, so the sheet isn't stacked.
        if (invoiceDiscountSheet?.isVisible == true) return
        invoiceDiscountSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_proforma_invoice_discount,
            isCancelable = true,
            onBind = { _, binding, _, dialog ->
                val bind = binding as DialogSheetProformaInvoiceDiscountBinding

                var discountTypeList = mutableListOf<String>()
                discountTypeList.add(getString(R.string.proforma_invoice_discount_sheet_discount_type_percentage))
                discountTypeList.add(getString(R.string.proforma_invoice_discount_sheet_discount_type_flat_amount))
                discountTypeAdapter = NoPaddingArrayAdapter(
                    this, android.R.layout.simple_list_item_1, discountTypeList
                )
                bind.spinnerDiscountType.adapter = discountTypeAdapter
                bind.spinnerDiscountType.setSelection(0, false)

                handleInvoiceDiscount(bind, dialog)

            },
            styleId = R.style.BottomSheetStyle
        )
        invoiceDiscountSheet?.show(supportFragmentManager, "")
    }

    private fun handleInvoiceDiscount(
        bind: DialogSheetProformaInvoiceDiscountBinding, dialog: Dialog?
    ) {
        // The sheet switches to update mode only when the current type has a non-zero value. A
        // zero discount opens it in add mode with an empty field.
        if ((makeProformaInvoiceViewModel.selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type && makeProformaInvoiceViewModel.totalDiscountInPer != 0.0f) ||
            (makeProformaInvoiceViewModel.selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type && makeProformaInvoiceViewModel.totalDiscountAmount != 0.0)
        ) {

            bind.labelHeader.text = "Update Invoice Discount"
            bind.btnAddDiscount.text = "Update discount"
            if (makeProformaInvoiceViewModel.selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                bind.spinnerDiscountType.setSelection(0, false)
                bind.inputDiscount.text =
                    makeProformaInvoiceViewModel.totalDiscountInPer.toString().toEditable()
            } else {
                bind.spinnerDiscountType.setSelection(1, false)
                bind.inputDiscount.text =
                    makeProformaInvoiceViewModel.totalDiscountAmount.toString().toEditable()
            }
        }

        bind.spinnerDiscountType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Switching type clears any error left on the input.
                    bind.inputDiscount.error = null
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        bind.btnAddDiscount.setOnClickListener {

            // Validation runs first. Text that doesn't parse becomes 0 when stored. Setting one
            // value zeroes the other, so only the chosen type carries a value.
            if (validateDiscountInput(
                    bind.inputDiscount.text.toString().trim(),
                    bind.spinnerDiscountType.selectedItem.toString()
                )
            ) {
                if (bind.spinnerDiscountType.selectedItem == getString(
                        R.string.invoice_discount_sheet_discount_type_percentage
                    )
                ) {
                    makeProformaInvoiceViewModel.totalDiscountInPer =
                        bind.inputDiscount.text.toString().toFloatOrNull() ?: 0.0f
                    makeProformaInvoiceViewModel.totalDiscountAmount = 0.0
                    makeProformaInvoiceViewModel.selectedDiscountType =
                        MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    handleDiscountUI()
                } else {
                    makeProformaInvoiceViewModel.totalDiscountAmount =
                        bind.inputDiscount.text.toString().toDoubleOrNull() ?: 0.0
                    makeProformaInvoiceViewModel.totalDiscountInPer = 0f
                    makeProformaInvoiceViewModel.selectedDiscountType =
                        MakeProformaInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                    handleDiscountUI()
                }
                // After saving, the total is recomputed, the discount card is shown, the keyboard
                // is hidden and the sheet is dismissed.
                showAmountDue()
                binding.cardInvoiceDiscount.rootView.visible()
                bind.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            }
        }
    }

    /**
     * Empty input is rejected. A percentage of 100 or more is also rejected, so 99.99 passes and
     * 100 does not. Unparseable text counts as 0 for that check. Flat amounts are not
     * range-checked.
     */
    private fun validateDiscountInput(discountValueTextInput: String, discountType: String): Boolean {
        val discountValue = discountValueTextInput.toFloatOrNull() ?: 0f
        if (TextUtils.isEmpty(discountValueTextInput.trim())) {
            val snackBar =
                invoiceDiscountSheet?.dialog?.window?.decorView?.let {
                    Snackbar.make(
                        it,
                        getString(R.string.discount_amount_required),
                        Snackbar.LENGTH_LONG
                    )
                }
            snackBar?.show()
            return false
        } else if (discountType == getString(R.string.invoice_discount_sheet_discount_type_percentage) && discountValue >= 100f)   {
            val snackBar =
                invoiceDiscountSheet?.dialog?.window?.decorView?.let {
                    Snackbar.make(
                        it,
                        getString(R.string.discount_percentage_error),
                        Snackbar.LENGTH_LONG
                    )
                }
            // The snackbar is lifted by the navigation bar's height so it isn't hidden behind the
            // bar.
            snackBar?.view?.translationY = -(CommonUtils.getNavigationBarSize(this@MakeProformaInvoiceActivity)).toFloat()
            snackBar?.show()
            return false
        } else {
            return true
        }
    }

    /**
     * Explains the limit and offers a subscription. The watch-video option appears only when
     * subscription-only mode is off and rewarded ads aren't paired with an active base plan.
     * Otherwise only subscribing is offered, with an orange button tint.
     */
    private fun showFreeUsageLimitReachedSheet() {
        if (freeUsageLimitReachedSheet?.isVisible == true) return
        freeUsageLimitReachedSheet = BaseBottomSheet(
            R.layout.dialog_sheet_free_usage_limit_reached,
            R.style.BottomSheetStyle,
            dismissListener = null,
            isCancelable = true,
            onBind = { _, sheetBinding, lifecycleOwner, _ ->
                val bv = sheetBinding as DialogSheetFreeUsageLimitReachedBinding
                bv.lifecycleOwner = lifecycleOwner
                subscriptionViewModel.getPlanListCache()
                subscriptionViewModel.planListCacheResult.observe(lifecycleOwner) {
                    // The plan price label fills in only when the cached plan list loads, and it
                    // uses the cheapest plan for proforma invoices.
                    if (it.status == Status.SUCCESS) {
                        it.data?.let {
                            val minPricePlan = AppUtils.getMinPricePlan(it, "proforma-invoice")
                            bv.labelSubscription.text = AppUtils.getFreeUsageLimitReachedPlanMinPriceString(this, minPricePlan)
                        }
                    }
                }
                val isBaseSubscriptionActive = App.businessSettings.anyBasePlanActivated == true
                val shouldDisplayRewardedAds = isBaseSubscriptionActive && AdsUtils.shouldDisplayRewardedAds("proforma-invoice")
                val adAndSubscriptionCondition = AdsUtils.shouldDisplaySubscriptionOnly() || shouldDisplayRewardedAds
                bv.labelSubscriptionSubtitle.text = getText(R.string.free_usage_limit_reached_subscription_subtitle_proforma_order)
                when {
                    !adAndSubscriptionCondition -> {
                        bv.llWatchVideoAd.visible()
                        bv.labelSubHeader.text = getText(R.string.free_usage_limit_reached_sub_header_proforma_invoice)
                        bv.llSubscription.backgroundTintList = ContextCompat.getColorStateList(this@MakeProformaInvoiceActivity, R.color.free_usage_limit_reached_button_tint_back)
                        bv.labelWatchVideoSubtitle.text = getText(R.string.free_usage_limit_reached_watch_video_subtitle_proforma_invoice)
                        // A sheet reopened while an ad is still loading shows the wait label and
                        // spinner right away.
                        if (adIsLoading) {
                            bv.labelWaitMoment.visible()
                            bv.pbAdLoading.visible()
                        } else {
                            bv.labelWaitMoment.gone()
                            bv.pbAdLoading.gone()
                        }
                    }
                    adAndSubscriptionCondition -> {
                        bv.llWatchVideoAd.gone()
                        bv.labelSubHeader.text = getText(R.string.free_usage_limit_reached_sub_header_subscribe_proforma_invoice)
                        bv.llSubscription.backgroundTintList = ContextCompat.getColorStateList(this@MakeProformaInvoiceActivity, R.color.free_usage_limit_reached_button_tint_orange)
                    }
                }
                bv.llWatchVideoAd.setOnClickListener {
                    // Taps are ignored while an ad is loading, so only one load runs at a time.
                    if (!adIsLoading) {
                        loadRewardedVideoAd()
                    }
                }
                bv.llSubscription.setOnClickListener {
                    // Subscribing dismisses the sheet and opens the subscription screen.
                    // Generation is not retried when the user returns.
                    freeUsageLimitReachedSheet?.dismiss()
                    startActivity(SubscriptionActivity.getStartIntent(this))
                }
            },
            0,
            true
        )
        freeUsageLimitReachedSheet?.show(supportFragmentManager, "")
    }

    /**
     * Edits the invoice date, due date, PO number and four other-info rows. Fields are pre-filled
     * from the calendars and the view model. The date pickers are local to this binding, and a
     * date is applied only when its picker was opened and not cancelled.
     */
    private fun showDateInformationSheet() {
        if (invoiceDateInfoSheet?.isVisible == true) return

        invoiceDateInfoSheet = BaseBottomSheet(
            R.layout.dialog_sheet_proforma_invoice_date_information,
            R.style.BottomSheetStyle,
            dismissListener = null,
            isCancelable = true,
            onBind = { _, sheetBinding, lifecycleOwner, _ ->
                val bv = sheetBinding as DialogSheetProformaInvoiceDateInformationBinding
                bv.lifecycleOwner = lifecycleOwner
                Log.i(TAG, "dueDate : ${makeProformaInvoiceViewModel.dueDate}")
                Log.i(TAG, "inputPONumber dueDate : ${bv.inputDueDate.text}")
                /*Initialize invoiceDate and invoiceDueDate */
                if (makeProformaInvoiceViewModel.invoiceDate.isNotEmpty()) {
                    // The prefill comes from the calendar, so it matches the date the picker will
                    // open on.
                    bv.inputInvoiceDate.text = DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis).toEditable()
                }
                if (makeProformaInvoiceViewModel.dueDate.isNotEmpty()) {
                    bv.inputDueDate.text = DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis).toEditable()
                }
                if (makeProformaInvoiceViewModel.poNumber.isNotEmpty()) {
                    bv.inputPONumber.text = makeProformaInvoiceViewModel.poNumber.toEditable()
                }
                bv.labelOtherInfo.visible()
                bv.llOtherInfo.visible()
                addFourViews(parentLayout = bv.llOtherInfo)
                var invoiceDatePickerDialog: DatePickerDialog? = null
                var invoiceDueDatePickerDialog: DatePickerDialog? = null
                bv.inputInvoiceDate.setOnClickListener {
                    // The picker opens on the calendar's current date. Cancelling it clears the
                    // local reference, so the save button ignores that field.
                    invoiceDatePickerDialog = DatePickerDialog(
                        this@MakeProformaInvoiceActivity,
                        R.style.DatePickerTheme,
                        invoiceDateSetListener,
                        invoiceDateCalendar.get(Calendar.YEAR),
                        invoiceDateCalendar.get(Calendar.MONTH),
                        invoiceDateCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                    invoiceDatePickerDialog?.setOnCancelListener { invoiceDatePickerDialog = null }
                    invoiceDatePickerDialog?.show()
                }
                bv.inputDueDate.setOnClickListener {
                    invoiceDueDatePickerDialog = DatePickerDialog(
                        this@MakeProformaInvoiceActivity,
                        R.style.DatePickerTheme,
                        invoiceDueDateSetListener,
                        invoiceDueDateCalendar.get(Calendar.YEAR),
                        invoiceDueDateCalendar.get(Calendar.MONTH),
                        invoiceDueDateCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                    invoiceDueDatePickerDialog?.setOnCancelListener { invoiceDueDatePickerDialog = null }
                    invoiceDueDatePickerDialog?.show()
                }
                bv.btnUpdateInfo.setOnClickListener {
                    // The saved date is read from the picker's current state, not from the text
                    // field. The field only needs to be non-empty.
                    if (!(bv.inputInvoiceDate.text.isNullOrEmpty()) && invoiceDatePickerDialog != null) {
                        if (invoiceDatePickerDialog?.datePicker != null){
                            // The date is read from the picker's current state, not from the
                            // listener. A cancelled picker was dropped, so its date is not taken.
                            // The header, the view model string and the timestamp are updated
                            // together from one calendar.
                            invoiceDateCalendar = invoiceDatePickerDialog?.datePicker!!.getCalendarObj()
                            this.binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                            makeProformaInvoiceViewModel.invoiceDate = DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                            setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                        }
                    }
                    // The due date is taken the same way, keeping its header text, view model
                    // string, calendar and timestamp in step.
                    if (!(bv.inputDueDate.text.isNullOrEmpty()) && invoiceDueDatePickerDialog != null) {
                        if (invoiceDueDatePickerDialog?.datePicker != null){
                            invoiceDueDateCalendar = invoiceDueDatePickerDialog?.datePicker!!.getCalendarObj()
                            this.binding.tvInvoiceDueDate.text = DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                            makeProformaInvoiceViewModel.dueDate = DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                            setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                        }
                    }
                    // An empty PO field clears the view model value and shows "-" in the header.
                    if (!(bv.inputPONumber.text.isNullOrEmpty())){
                        makeProformaInvoiceViewModel.poNumber = bv.inputPONumber.text.toString()
                        this.binding.tvInvoicePONumber.text = bv.inputPONumber.text.toString()
                    }else{
                        makeProformaInvoiceViewModel.poNumber = ""
                        this.binding.tvInvoicePONumber.text = "-"
                    }
                    // Rows with blank values are dropped, and the collected list replaces the
                    // stored other info before the summary label is rebuilt.
                    val dataList: List<Map<String, String>> = retrieveAdditionalInfo(bv.llOtherInfo)
                    makeProformaInvoiceViewModel.setAdditionalOtherInfoList(dataList)
                    handleOtherInfoUI()
                    invoiceDateInfoSheet?.dismiss()
                }
            },
            0,
            true
        )
        invoiceDateInfoSheet?.show(supportFragmentManager, "")
    }

    /**
     * Relies on the structure built by addFourViews: each child is a horizontal row with the title
     * input at index 0 and the value input at index 1. A row with label "Ref" and value "A1" gives
     * one map. A row with an empty value is skipped, even when it has a label.
     */
    private fun retrieveAdditionalInfo(llOtherInfo: LinearLayout): List<Map<String, String>> {
        val dataList = mutableListOf<Map<String, String>>()

        val itemCount = llOtherInfo.childCount
        for (i in 0 until itemCount) {
            val linearLayout = llOtherInfo.getChildAt(i) as? LinearLayout
            linearLayout?.let {
                val labelEditText = (it.getChildAt(0) as? TextInputLayout)?.editText
                val valueEditText = (it.getChildAt(1) as? TextInputLayout)?.editText
                val label = labelEditText?.text?.toString() ?: ""
                val value = valueEditText?.text?.toString() ?: ""
                Log.i(TAG, "label: $label, value: $value")
                if (value.isNotBlank()) {
                    dataList.add(mutableMapOf("label" to label, "value" to value))
                }
            }
        }
        return dataList
    }

    /**
     * Always builds four rows, pre-filled from the stored list by position. A stored list longer
     * than four leaves the extra entries out of the rows, and saving replaces the list with what
     * the rows hold. Margins are 9 raw pixels, not dp.
     */
    private fun addFourViews(parentLayout: LinearLayout) {
        for (i in 1..4) {
            // Horizontal LinearLayout
            val horizontalLayout = LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }

            // First TextInputLayout with CustomEditText
            val textInputLayout1 = TextInputLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    setMargins(0, 9, 9, 0)
                }
                hint = "Title"
                hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@MakeProformaInvoiceActivity,
                        R.color.input_hint_color
                    )
                )
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                boxStrokeWidthFocused = 0
            }

            val customEditText1 = CustomEditText(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                // Each field gets a fresh id, so the added inputs don't share one.
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end),
                    0
                )
                maxLines = 1
                inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            textInputLayout1.addView(customEditText1)

            // Second TextInputLayout with CustomEditText
            val textInputLayout2 = TextInputLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    setMargins(9, 9, 0, 0)
                }
                hint = "Value"
                hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@MakeProformaInvoiceActivity,
                        R.color.input_hint_color
                    )
                )
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                boxStrokeWidthFocused = 0
            }

            val customEditText2 = CustomEditText(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end),
                    0
                )
                maxLines = 1
                inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            // Row numbers 1 to 4 map to list indexes 0 to 3. getOrNull leaves a row empty when the
            // list is shorter.
            makeProformaInvoiceViewModel.getAdditionalOtherInfoList()?.getOrNull(i - 1)?.let {
                customEditText1.setText(it["label"])
                customEditText2.setText(it["value"])
            }
            textInputLayout2.addView(customEditText2)
            horizontalLayout.addView(textInputLayout1)
            horizontalLayout.addView(textInputLayout2)

            // Add to parent layout
            parentLayout.addView(horizontalLayout)
        }
    }

    /**
     * Builds "Other Info: " followed by "label: value, " per entry and trims the trailing comma
     * and spaces. Entries without a label are skipped. With entries A=1 and B empty, the result is
     * "Other Info: A: 1", or "Other Info: A: 1, B:" when blanks are allowed. An empty list gives
     * "Other Info:".
     */
    private fun handleOtherInfoUI(shouldAllowBlankValue: Boolean = false) {
        val other = StringBuilder().apply {
            append("Other Info: ")
        }
        makeProformaInvoiceViewModel.getAdditionalOtherInfoList()?.forEachIndexed { _, stringStringMap ->
            val label = stringStringMap["label"]
            val value = stringStringMap["value"]
            if (label.isNullOrEmpty()) return@forEachIndexed
            if (shouldAllowBlankValue || !value.isNullOrEmpty()) {
                other.append("$label: $value, ")
            }
        }
        val otherInfo = other.toString().trimEnd(',', ' ')
        binding.labelOtherInfo.text = otherInfo
    }

    private fun showOtherChargeInfoSheet() {
        // The sheet isn't opened a second time while it is visible.
        if (invoiceOtherChargeInfoSheet?.isVisible == true) {
            return
        }

        BaseBottomSheet(
            R.layout.dialog_sheet_proforma_invoice_other_charge_info,
            R.style.BottomSheetStyle,
            null,
            true,
            { view, dialogBinding, _, _ ->
                with(dialogBinding as DialogSheetProformaInvoiceOtherChargeInfoBinding) {
                    textInputOtherChargeTax.hint =
                        ProformaInvoiceUtils.getTaxLabel() + " (IN %)"
                    // An empty stored label is replaced by the default label from
                    // ProformaInvoiceUtils.
                    inputOtherChargeLabel.text = if (makeProformaInvoiceViewModel.otherChargesLabel.isEmpty()) {
                        ProformaInvoiceUtils.getOtherChargesLabel().toEditable()
                    } else {
                        makeProformaInvoiceViewModel.otherChargesLabel.toEditable()
                    }
                    // A new charge under on-total tax starts as taxable at the on-total rate. An
                    // existing charge restores its amount, flag and non-zero percentage.
                    if (makeProformaInvoiceViewModel.otherChargesAmount == 0.00) {
                        if (ProformaInvoiceUtils.isOnTotalTaxApplied()) {
                            cbIsTaxable.isChecked = true
                            inputOtherChargeTax.text =
                                ProformaInvoiceUtils.getTaxRateOnTotalTax().toString().toEditable()
                            textInputOtherChargeTax.visible()
                        }
                    } else {
                        inputOtherChargeAmount.text =
                            makeProformaInvoiceViewModel.otherChargesAmount.toString().toEditable()
                        cbIsTaxable.isChecked = makeProformaInvoiceViewModel.isOtherChargesTaxable
                        if (cbIsTaxable.isChecked) {
                            textInputOtherChargeTax.visible()
                        }
                        if (makeProformaInvoiceViewModel.otherChargesTaxInPer != 0.00f) {
                            inputOtherChargeTax.text =
                                makeProformaInvoiceViewModel.otherChargesTaxInPer.toString().toEditable()
                        }
                    }
                    // The tax percentage field is shown only while the charge is marked taxable.
                    cbIsTaxable.setOnClickListener {
                        if (cbIsTaxable.isChecked) {
                            textInputOtherChargeTax.visible()
                        } else {
                            textInputOtherChargeTax.gone()
                        }
                    }
                    llIsTaxable.setOnClickListener {
                        cbIsTaxable.performClick()
                    }
                    // The label is trimmed for validation, and parse failures become 0. The tax
                    // amount is percent times amount over 100, so 18% of 200 stores 36. A
                    // non-taxable charge stores no tax.
                    btnSave.setOnClickListener {
                        inputOtherChargeAmount.dismissKeyboard()
                        val otherChargesLabel = inputOtherChargeLabel.text.toString().trim()
                        val otherChargesAmount =
                            inputOtherChargeAmount.text.toString()
                                .toDoubleOrNull() ?: 0.00
                        val isOtherChargesTaxable = cbIsTaxable.isChecked
                        val otherChargesTaxInPer =
                            inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0.00f
                        if (isValidateOtherChargeAmount(
                                otherChargesLabel, otherChargesAmount, isOtherChargesTaxable,
                                otherChargesTaxInPer //value in %
                            )
                        ) {
                            makeProformaInvoiceViewModel.otherChargesLabel =
                                inputOtherChargeLabel.text.toString()
                            makeProformaInvoiceViewModel.otherChargesAmount =
                                inputOtherChargeAmount.text.toString()
                                    .toDoubleOrNull() ?: 0.00
                            makeProformaInvoiceViewModel.isOtherChargesTaxable = cbIsTaxable.isChecked
                            if (makeProformaInvoiceViewModel.isOtherChargesTaxable) {
                                makeProformaInvoiceViewModel.otherChargesTaxInPer =
                                    inputOtherChargeTax.text.toString().toFloatOrNull()
                                        ?: 0.00f
                                makeProformaInvoiceViewModel.otherChargesTaxInAmount =
                                    (makeProformaInvoiceViewModel.otherChargesTaxInPer * makeProformaInvoiceViewModel.otherChargesAmount) / 100
                            } else {
                                makeProformaInvoiceViewModel.otherChargesTaxInPer = 0.00f
                                makeProformaInvoiceViewModel.otherChargesTaxInAmount = 0.00
                            }
                            // Saving redraws the card and the total, then closes the sheet.
                            showOtherChargesCard()
                            invoiceOtherChargeInfoSheet?.dismiss()
                        }
                    }
                }
            },
            0,
            true
        ).also { invoiceOtherChargeInfoSheet = it }.show(supportFragmentManager, "")
    }

    /**
     * An empty label or a zero amount is rejected, and when both apply the label message is shown.
     * A taxable percentage above 100 is rejected, so 100 itself passes, unlike the discount check.
     */
    private fun isValidateOtherChargeAmount(
        otherChargesLabel: String,
        otherChargesAmount: Double,
        isOtherChargesTaxable: Boolean,
        otherChargesTaxInPer: Float
    ): Boolean {
        return if (otherChargesLabel.isEmpty() || otherChargesAmount == 0.00) {
            val msg = if (otherChargesLabel.isEmpty()) {
                getString(R.string.proforma_invoice_other_charge_info_sheet_validate_label_message)
            } else {
                getString(R.string.proforma_invoice_other_charge_info_sheet_validate_amount_message)
            }
            val parentView = invoiceOtherChargeInfoSheet?.dialog?.window?.decorView
            val snackbar = parentView?.let {
                Snackbar.make(
                    it,
                    msg,
                    Snackbar.LENGTH_LONG
                )
            }
            // Lifted by the navigation bar's height so the message stays visible.
            snackbar?.view?.translationY =
                -CommonUtils.getNavigationBarSize(this@MakeProformaInvoiceActivity).toFloat()
            snackbar?.show()
            false
        } else {
            if (isOtherChargesTaxable && otherChargesTaxInPer > 100) {
                val parentView = invoiceOtherChargeInfoSheet?.dialog?.window?.decorView
                val snackbar = parentView?.let {
                    Snackbar.make(
                        it,
                        ProformaInvoiceUtils.getTaxLabel() + " (IN %) " + getString(R.string.tax_percentage_validation_message),
                        Snackbar.LENGTH_LONG
                    )
                }
                snackbar?.view?.translationY =
                    -CommonUtils.getNavigationBarSize(this@MakeProformaInvoiceActivity).toFloat()
                snackbar?.show()
                false
            } else
                true
        }
    }

    /**
     * Draws the charge, its tax rate and its tax in the current locale. The tax line is shown only
     * for a taxable charge. The total is then recomputed.
     */
    private fun showOtherChargesCard() {
        binding.cardInvoiceOtherCharges.labelOtherChargesLabel.text =
            makeProformaInvoiceViewModel.otherChargesLabel
        binding.cardInvoiceOtherCharges.labelOtherChargesAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(
                makeProformaInvoiceViewModel.otherChargesAmount,
                locale = makeProformaInvoiceViewModel.selectedCurrencyLocale,
            )
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text =
            ProformaInvoiceUtils.getTaxLabel() +
                    " (${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            makeProformaInvoiceViewModel.otherChargesTaxInPer.toDouble(),
                            false,
                            makeProformaInvoiceViewModel.selectedCurrencyLocale,
                        )
                    }%):"

        binding.cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(
                makeProformaInvoiceViewModel.otherChargesTaxInAmount,
                locale = makeProformaInvoiceViewModel.selectedCurrencyLocale,
            )
        if (makeProformaInvoiceViewModel.isOtherChargesTaxable) {
            binding.cardInvoiceOtherCharges.llOtherCharges.visible()
        } else {
            binding.cardInvoiceOtherCharges.llOtherCharges.gone()
        }
        binding.cardInvoiceOtherCharges.container.visible()
        showAmountDue()
    }

    /**
     * Zeroes every other-charge value in the view model, clears the card labels and recomputes the
     * total without the charge.
     */
    private fun hideOtherChargesCard() {
        binding.cardInvoiceOtherCharges.container.gone()
        makeProformaInvoiceViewModel.otherChargesLabel = ""
        makeProformaInvoiceViewModel.otherChargesAmount = 0.0
        makeProformaInvoiceViewModel.isOtherChargesTaxable = false
        makeProformaInvoiceViewModel.otherChargesTaxInPer = 0.0f
        makeProformaInvoiceViewModel.otherChargesTaxInAmount = 0.0
        binding.cardInvoiceOtherCharges.labelOtherChargesLabel.text =
            ""
        binding.cardInvoiceOtherCharges.labelOtherChargesAmount.text =
            ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text = ""
        showAmountDue()
    }

    /**
     * Called by the base activity to inflate the layout behind binding.
     */
    override fun createBinding(): ActivityMakeProformaInvoiceBinding {
        return ActivityMakeProformaInvoiceBinding.inflate(layoutInflater)
    }

    /**
     * Offers to open the app's system settings page, with storage permission text. The button
     * opens the settings screen and dismisses the sheet.
     */
    fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_open_settings,
            styleId = R.style.BottomSheetStyle,
            onBind = { _, _binding, _, _dialog ->
                val binding = _binding as DialogSheetOpenSettingsBinding
                binding.labelPermissionTitle.text =
                    getString(R.string.invoice_detail_storage_permission_header)
                binding.labelPermissionMessage.text =
                    getString(R.string.invoice_detail_storage_permission_message)

                binding.btnOpenSettings.setOnClickListener {
                    startActivity(createAppSettingsIntent(this@MakeProformaInvoiceActivity))
                    openSettingsSheet?.dismiss()
                }
            },
            isCancelable = true)
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    /**
     * The sheet gets its own adapter, starting empty. On confirm, the view model receives a copy
     * of the new order and the main adapter is refreshed. The total isn't recomputed, because the
     * order doesn't change the sums.
     */
    private fun showReorderProductSheet() {
        val productAdapter = SelectedProductListAdapter(
            productList = emptyList(),
            selectedCurrencyLocale = makeProformaInvoiceViewModel.selectedCurrencyLocale,
            clickListener = ReorderProductListener()
        )
        ReorderDocumentProductBottomSheet(
            source = "proforma-invoice",
            initialList = makeProformaInvoiceViewModel.selectedProductList,
            onConfirm = { updatedList ->
                makeProformaInvoiceViewModel.selectedProductList = ArrayList(updatedList) // Save changes to ViewModel
                selectedProductListAdapter?.updateList(updatedList)
            },
            productAdapter = productAdapter
        ).show(supportFragmentManager, "ReorderDocumentProductBottomSheet")
    }

    /**
     * Uses identity (===), so the exact instance passed by the adapter is found even when equal
     * copies exist. Returns -1 when it isn't in the list.
     */
    private fun getProductPosition(list: List<ProductEntity>, item: ProductEntity): Int {
        list.forEachIndexed { index, product ->
            if (product === item) return index
        }
        return -1
    }

    /**
     * On confirm, the view model's term list is replaced with a copy of the new order and the
     * adapter is refreshed.
     */
    private fun showReorderTermsSheet() {
        ReorderDocumentTermsBottomSheet(
            initialList = makeProformaInvoiceViewModel.selectedTermList,
            onConfirm = { updatedTerms ->
                makeProformaInvoiceViewModel.selectedTermList = ArrayList(updatedTerms)
                selectedTermAdapter?.updateList(updatedTerms)
            }
        ).show(supportFragmentManager, "ReorderDocumentTermsBottomSheet")
    }

    private fun updateReorderTermsButtonVisibility() {
        // Reordering makes sense only with two or more terms.
        if (makeProformaInvoiceViewModel.selectedTermList.size > 1) {
            binding.includeReorderTermsButton.btnReorder.visible()
        } else {
            binding.includeReorderTermsButton.btnReorder.gone()
        }
    }

    /**
     * Without a rewarded ad unit id, the gate is skipped and the invoice submitted directly.
     * Otherwise the loaders are shown and a rewarded ad is loaded. A failure falls back to an
     * interstitial. A successful load closes the sheet and shows the ad.
     */
    private fun loadRewardedVideoAd() {
        if (rewardedAd == null) {
            val adUnitId = AdsUtils.getRewardedAdsUnitId()
            if (adUnitId.isNullOrEmpty()) {
                adIsLoading = false
                rewardedAd = null
                freeUsageLimitReachedSheet?.dismiss()
                makeProformaInvoiceViewModel.isSkipSubscriptionVerification = true
                handleGenerateInvoice()
                return
            }
            showAdsLoader(true)
            showGenerateInvoiceButtonLoader(true)
            val adRequest = AdRequest.Builder().build()

            RewardedAd.load(this, adUnitId, adRequest, object : RewardedAdLoadCallback() {
                // A failed rewarded load hands over to the interstitial path, which sets the
                // loaders again.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, "onAdFailedToLoad: ${adError.message}")
                    Log.d(TAG, "onAdFailedToLoad code: ${adError.code}")
                    rewardedAd = null
                    loadAndShowInterstitialAd()
                }

                // The loaders are cleared before showing, so adIsLoading is false when the
                // dismissal later calls handleGenerateInvoice.
                override fun onAdLoaded(ad: RewardedAd) {
                    Log.i(TAG, "Ad was loaded." + ad.responseInfo.mediationAdapterClassName)
                    rewardedAd = ad
                    showAdsLoader(false)
                    showGenerateInvoiceButtonLoader(false)
                    freeUsageLimitReachedSheet?.dismiss()
                    showRewardedVideo()
                    AnalyticsEvents.trackRewardedAdLoadedEvent(sessionManager, "MakeInvoiceActivity")
                }
            })
        }
    }

    /**
     * Submission happens only when the ad is dismissed after the reward listener has set the skip
     * flag. Closing early without a reward leaves the form as it was.
     */
    private fun showRewardedVideo() {
        if (rewardedAd != null) {

            rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d(TAG, "Ad was dismissed.")
                    // Set the ad reference to null so you don't show the ad a second time.
                    rewardedAd = null
                    if (makeProformaInvoiceViewModel.isSkipSubscriptionVerification) {
                        handleGenerateInvoice()
                    }
                }

                // A failure to show falls back to loading an interstitial.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    Log.d(TAG, "Ad failed to show.")
                    // Set the ad reference to null so you don't show the ad a second time.
                    rewardedAd = null
                    AnalyticsEvents.trackRewardedAdFailedToShowEvent(
                        sessionManager,
                        adError,
                        "MakeInvoiceActivity"
                    )
                    loadAndShowInterstitialAd()

                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "Ad showed fullscreen content.")
                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d(TAG, "Ad recorded an impression.")
                }
            }
        }
        // The reward listener only sets the skip flag; submission waits for the dismissal callback
        // above. With no ad ready, the interstitial fallback runs instead.
        rewardedAd?.let { ad ->
            ad.show(this, OnUserEarnedRewardListener { rewardItem ->
                // Handle the reward.
                val rewardAmount = rewardItem.amount
                val rewardType = rewardItem.type
                makeProformaInvoiceViewModel.isSkipSubscriptionVerification = true
                Log.d(TAG, "User earned the reward.")
            })
        } ?: run {
            Log.d(TAG, "The rewarded ad wasn't ready yet.")
            AnalyticsEvents.trackRewardedAdNotReadyEvent(sessionManager, "MakeInvoiceActivity")
            loadAndShowInterstitialAd()
        }
    }

    /**
     * Without an interstitial unit id, or after a failed load, the gate is skipped and the invoice
     * submitted. The loaders and adIsLoading are cleared first, so handleGenerateInvoice doesn't
     * return early.
     */
    private fun loadAndShowInterstitialAd() {
        if (interstitialAd == null) {
            val adUnitId = AdsUtils.getInterstitialAdsUnitId()
            if (adUnitId.isNullOrEmpty()) {
                showAdsLoader(false)
                showGenerateInvoiceButtonLoader(false)
                adIsLoading = false
                interstitialAd = null
                freeUsageLimitReachedSheet?.dismiss()
                makeProformaInvoiceViewModel.isSkipSubscriptionVerification = true
                handleGenerateInvoice()
                return
            }
            val adRequest: AdRequest = AdRequest.Builder().build()
            showAdsLoader(true)
            showGenerateInvoiceButtonLoader(true)
            InterstitialAd.load(this,
                adUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, adError.toString())
                        interstitialAd = null
                        freeUsageLimitReachedSheet?.dismiss()
                        showAdsLoader(false)
                        showGenerateInvoiceButtonLoader(false)
                        makeProformaInvoiceViewModel.isSkipSubscriptionVerification = true
                        handleGenerateInvoice()
                        AnalyticsEvents.trackInterstitialAdFailedToLoadEvent(
                            sessionManager,
                            adError
                        )
                    }

                    // The loaded ad is shown with an InterstitialAdCallback built from this
                    // activity. Nothing on this path sets the skip flag or submits the invoice.
                    override fun onAdLoaded(mInterstitialAd: InterstitialAd) {
                        Log.d(TAG, "Ad was loaded.")
                        interstitialAd = mInterstitialAd
                        freeUsageLimitReachedSheet?.dismiss()
                        showAdsLoader(false)
                        showGenerateInvoiceButtonLoader(false)
                        AnalyticsEvents.trackInterstitialAdLoaded(sessionManager)
                        interstitialAd?.fullScreenContentCallback =
                            InterstitialAdCallback(this@MakeProformaInvoiceActivity)
                        if (interstitialAd != null) {
                            interstitialAd?.show(this@MakeProformaInvoiceActivity)
                        } else {
                            Log.d(TAG, "The interstitial ad wasn't ready yet.")
                            makeProformaInvoiceViewModel.isSkipSubscriptionVerification = true
                            handleGenerateInvoice()
                        }
                    }
                })
        }
    }

    private fun exitOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                }
            )
        }
    }

    /**
     * Back navigation and the up arrow both just finish the activity, with no prompt about unsaved
     * input.
     */
    private fun handleBackEvent() {
        finish()
    }

    /**
     * Returning true tells the system the up navigation was handled here.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    companion object {
        /**
         * The extra keys must match those read in getIntentData. The type is required. A null
         * invoice or quotation is stored as a null extra and read back as null.
         */
        fun getStartIntent(
            context: Context?,
            isForUpdateInvoice: Boolean = false,
            isForDuplicateInvoice: Boolean = false,
            proformaInvoice: ProformaInvoiceDetail.ProformaInvoice? = null,
            from: String? = null,
            proformaInvoiceType: ProformaInvoiceType,
            quotationDetail: QuotationDetail.Quotation? = null
        ): Intent {
            return Intent(context, MakeProformaInvoiceActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInvoice)
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE", isForDuplicateInvoice)
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL", proformaInvoice)
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", from)
                putExtra(
                    "com.seldavik.quotationpro.EXTRA_TYPE",
                    proformaInvoiceType
                )
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL", quotationDetail)
            }
        }
    }
}
