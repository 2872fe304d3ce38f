/*
 * Runs the screen that composes a delivery note from a customer, products, terms, dates, a
 * reference number and other info, then has the view model create or update it and opens the
 * detail screen. onCreate copies intent extras into the view model and registers one result
 * launcher, then runs handleOnCreate at once or after cached business settings load; that step
 * builds the UI, prefills from a source invoice or quotation and, for those, fetches products and
 * terms to rebuild saved lines. Child screens answer through the shared launcher, amount edits end
 * in showAmountDue, and a free-usage sheet with ad fallbacks can gate saving.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.Manifest
import android.annotation.SuppressLint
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
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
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
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDateInformationBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDiscountBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceOtherChargeInfoBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.ReorderDocumentProductBottomSheet
import com.seldavik.quotationpro.ui.ReorderDocumentTermsBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.delivery_note_list.detail.DeliveryNoteDetailActivity
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel.SelectedDiscountType
import com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductActivity
import com.seldavik.quotationpro.ui.make_invoice.paid_info.InvoicePaidInfo
import com.seldavik.quotationpro.ui.make_invoice.paid_info.ManageInvoicePaidInfoActivity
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
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.DocumentGenerationUtil
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.getCalendarObj
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Draft values that the save request draws on are written into makeDeliveryNoteViewModel, which
 * viewModels() keeps across configuration changes. This class holds the UI-side pieces: bottom
 * sheets, list adapters, the source invoice or quotation from the intent, the two date calendars
 * and any loaded ad.
 */
@AndroidEntryPoint
class MakeDeliveryNoteActivity : Hilt_MakeDeliveryNoteActivity<ActivityMakeDeliveryNoteBinding>(){

    /**
     * Holds a loaded interstitial from onAdLoaded until it is dismissed or fails to show, when it
     * is set back to null. loadAndShowInterstitialAd starts a new load only while this is null,
     * and the nested full-screen callback clears it through its activity reference.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Set when a rewarded ad loads and cleared after it is dismissed or fails to show.
     * loadRewardedVideoAd does nothing while it is non-null, so a held ad is not loaded twice.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * True between showAdsLoader(true) and showAdsLoader(false), and set false directly when no
     * rewarded unit id exists. While it is true, handleGenerateInvoice returns at once and the
     * sheet's watch-video button ignores taps, so one ad flow runs at a time.
     */
    private var adIsLoading: Boolean = false

    /**
     * Log tag, also read by LoadAndShowInterstitialAdFullScreenCallback through its activity
     * reference.
     */
    val TAG: String = MakeDeliveryNoteActivity::class.java.simpleName
    /**
     * Single home of the draft: invoice type and flags from the intent, customer, product and term
     * lists, dates, reference number, other info, discount, other charges, round-off and paid info
     * all live here and are read again whenever the totals are recomputed.
     */
    internal val makeDeliveryNoteViewModel: MakeDeliveryNoteViewModel by viewModels()
    /**
     * Used in showFreeUsageLimitReachedSheet to load the cached plan list for the minimum-price
     * line.
     */
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    /**
     * Each sheet reference lets its show method return early while that sheet is already visible,
     * and lets callbacks such as the ad loaders reach or dismiss the open sheet.
     */
    private var freeUsageLimitReachedSheet : BaseBottomSheet? = null
    private var invoiceDiscountSheet: BaseBottomSheet? = null
    private var invoiceOtherChargeInfoSheet : BaseBottomSheet? = null
    private var upgradePlanSheet: BaseBottomSheet? = null
    private var openSettingsSheet: BaseBottomSheet? = null
    /**
     * Assigned in registerLauncher during onCreate, because registerForActivityResult must be
     * called before the activity starts. The customer, product, terms and paid-info screens all
     * launch through it and answer through its one callback.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Recreated each time the discount sheet binds, holding the two discount-type labels in the
     * order the spinner indexes rely on: percentage at 0, flat amount at 1.
     */
    private var discountTypeAdapter: ArrayAdapter<String>? = null
    /**
     * Shows the view model's selected terms with delete enabled; after each change to that list,
     * the list is pushed here through updateList.
     */
    private var selectedTermAdapter: TermsListAdapter? = null
    /**
     * Caller tag from EXTRA_FROM, empty when absent; only the value delivery_note_list changes
     * behaviour, by sending the finish broadcast after a successful save.
     */
    private var from: String = ""
    /**
     * Source document for CONVERT_QUOTATION_TO_INVOICE, read by displayInvoiceData; null when the
     * extra is missing.
     */
    private var quotationInfo: QuotationDetail.Quotation? = null
    /**
     * Source document for UPDATE_INVOICE, DUPLICATE_INVOICE and CONVERT_INVOCIE_TO_DEVELIRY_NOTE;
     * its id is also what handleGenerateInvoice passes to createUpdateInvoice.
     */
    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null
    /**
     * Besides the visibility guard, the two date-set listeners look up the sheet's date inputs
     * through this sheet's dialog.
     */
    private var invoiceDateInfoSheet: BaseBottomSheet? = null
    /**
     * Starts at the current time and holds the last confirmed delivery date. It seeds the picker
     * and the sheet's date text, and is replaced only when the sheet's Update button reads a
     * picker or an updated invoice supplies its saved date.
     */
    private var invoiceDateCalendar = Calendar.getInstance()
    /**
     * Same role for the due date, whose input is hidden in the date sheet; it changes only in the
     * due-date branch of that sheet's Update button.
     */
    private var invoiceDueDateCalendar = Calendar.getInstance()

    /**
     * Saved terms of the source invoice as JSON, copied in displayInvoiceData and handed to
     * populateSelectedTerms once the terms list arrives; stays null for new notes and quotation
     * conversions.
     */
    private var existingTermsJsonString: String? = null
    /**
     * Saved term ids of the source invoice as a comma-separated string, used together with
     * existingTermsJsonString when restoring the term selection.
     */
    private var existingTermIdsCsv: String? = null

    /**
     * Picks the action bar title, which source document displayInvoiceData reads, whether products
     * and terms are fetched on start, and whether saved line ids are kept; getIntentData falls
     * back to DEFAULT_MAKE_INVOICE when the extra is absent.
     */
    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_INVOCIE_TO_DEVELIRY_NOTE
    }

    /**
     * Created in setupRecyclerView; until then, the updateList calls reached from setupUI through
     * handleDiscountUI are skipped by the safe call.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    /**
     * Saved lines of the source invoice, or quotation lines mapped to invoice items.
     * handleProductList matches them against the fetched product catalogue to rebuild
     * selectedProductList.
     */
    private var updateInvoiceProductList: MutableList<InvoiceDetail.InvoiceItems> = ArrayList()

    /**
     * Only writes the chosen date into the open sheet's invoice-date input; invoiceDateCalendar is
     * untouched until Update reads the picker. The month arrives zero-based, as Calendar.MONTH
     * expects, so it is set without adjustment. Nothing happens if the sheet has no dialog.
     */
    private val invoiceDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        invoiceDateInfoSheet?.dialog?.let { dialog ->
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, month)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val inputInvoiceDate = dialog.findViewById<EditText>(R.id.inputInvoiceDate)
            inputInvoiceDate.setText(DateTimeUtils.formatWithPattern(cal.timeInMillis).toEditable())
        }
    }

    /**
     * Twin of invoiceDateSetListener for the due-date input; invoiceDueDateCalendar changes only
     * when the sheet's Update button runs.
     */
    private val invoiceDueDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        invoiceDateInfoSheet?.dialog?.let { dialog ->
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, month)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val inputDueDate = dialog.findViewById<EditText>(R.id.inputDueDate)
            inputDueDate.setText(DateTimeUtils.formatWithPattern(cal.timeInMillis).toEditable())
        }
    }

    /**
     * Order matters: getIntentData must fill invoiceType before setupActionBar picks the title,
     * and registerLauncher must run here, before the activity starts. When business settings must
     * be fetched first, handleOnCreate runs later from the settings observer on SUCCESS; on ERROR
     * only a message is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        registerLauncher()
        DeliveryNoteUtils.apply {
            if(shouldFetchBusinessSettingsFirst()){
                subscribeAppSettingsObserver()
                makeDeliveryNoteViewModel.getBusinessSettingsCache()
            }else{
                handleOnCreate()
            }
        }
    }

    /**
     * On API 33 and up the typed getSerializableExtra overload is used, below it the deprecated
     * one with a safe cast, so a missing or mistyped extra yields null. invoiceType then defaults
     * to DEFAULT_MAKE_INVOICE, and the two booleans default to false when there are no extras.
     */
    private fun getIntentData(){
        makeDeliveryNoteViewModel.invoiceType = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_TYPE, InvoiceType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_TYPE) as? InvoiceType
        } ?: InvoiceType.DEFAULT_MAKE_INVOICE

        makeDeliveryNoteViewModel.isForUpdate = intent.extras?.getBoolean(EXTRA_IS_FOR_UPDATE) ?: false
        makeDeliveryNoteViewModel.isForDuplicateInvoice = intent.extras?.getBoolean(EXTRA_IS_FOR_DUPLICATE_INVOICE) ?: false

        updateInvoiceInfo = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_INVOICE_DETAIL, InvoiceDetail.Invoice::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_INVOICE_DETAIL) as? InvoiceDetail.Invoice
        }

        from = intent.extras?.getString(EXTRA_FROM) ?: ""

        quotationInfo = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_QUOTATION_DETAIL, QuotationDetail.Quotation::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_QUOTATION_DETAIL) as? QuotationDetail.Quotation
        }
    }

    /**
     * UPDATE_INVOICE and CONVERT_QUOTATION_TO_INVOICE have their own titles; every other type,
     * duplicates and invoice conversions included, shows the default title. Each title is passed
     * through LocaleUtil.translate.
     */
    private fun setupActionBar(){
        supportActionBar?.let { actionBar ->
            actionBar.title = when (makeDeliveryNoteViewModel.invoiceType) {
                InvoiceType.UPDATE_INVOICE -> LocaleUtil.translate(getString(R.string.delivery_note_actionbar_title_update))
                InvoiceType.CONVERT_QUOTATION_TO_INVOICE -> LocaleUtil.translate(getString(R.string.delivery_note_actionbar_title_convert_quotation_to_invoice))
                else -> LocaleUtil.translate(getString(R.string.delivery_note_actionbar_title))
            }
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Steps run in this order: setupUI lays out and prefills, ads and data binding follow, then
     * click handlers, then the adapters, which are seeded from the lists the prefill has already
     * filled.
     */
    private fun handleOnCreate(){
        setupUI()
        setupAds()
        setupViewModel()
        bindViewEvents()
        setupRecyclerView()
        // Covers a customer already held by the view model, for example one kept across a
        // configuration change; for prefilled documents this draws the same customer a second
        // time.
        makeDeliveryNoteViewModel.selectedCustomer?.let { handleCustomerInfoUI(it) }
        subscribeObservers()
        // Reset on every start so that the first generate tap goes through the free-usage check in
        // handleGenerateInvoice.
        makeDeliveryNoteViewModel.isSkipSubscriptionVerification = false
        // Only the four document-based types fetch products and terms; their observers feed
        // handleProductList and handleTermList, which turn the saved lines and term references
        // into selections. A new note starts empty and fetches nothing here.
        if(makeDeliveryNoteViewModel.invoiceType == InvoiceType.UPDATE_INVOICE
            || makeDeliveryNoteViewModel.invoiceType == InvoiceType.DUPLICATE_INVOICE
            || makeDeliveryNoteViewModel.invoiceType == InvoiceType.CONVERT_QUOTATION_TO_INVOICE
            || makeDeliveryNoteViewModel.invoiceType == InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE
        ){
            makeDeliveryNoteViewModel.fetchProductList()
            makeDeliveryNoteViewModel.fetchTermsList()
        }
    }

    /**
     * The last block of this method runs after displayInvoiceData and overrides it: language and
     * currency are cleared, and the discount, other charges, round-off, paid-info and total-tax
     * rows are hidden, while the amount and balance rows become invisible.
     */
    private fun setupUI(){
        DeliveryNoteUtils.apply {
            if(isOnTotalDiscountApplied()){
                binding.llInvoiceAddDiscount.visible()
            }else{
                val layoutParams = (binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams)
                layoutParams.setMargins(0, 0, 0, 0)
                binding.llInvoiceOtherCharges.layoutParams = layoutParams
            }
            // For new notes and conversions, checkOtherInfo runs and the other-info line is drawn
            // with isForSave true, so labels with empty values are listed; updates and duplicates
            // draw it from their saved JSON when present.
            if(makeDeliveryNoteViewModel.invoiceType != InvoiceType.UPDATE_INVOICE && makeDeliveryNoteViewModel.invoiceType != InvoiceType.DUPLICATE_INVOICE){
                makeDeliveryNoteViewModel.checkOtherInfo()
                handleOtherInfoUI(true)
            }
        }
        // Default label set before displayInvoiceData, which replaces it when the source document
        // carries a non-empty label of its own.
        makeDeliveryNoteViewModel.otherChargesLabel = DeliveryNoteUtils.getOtherChargesLabel()
        val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
        val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()
        if(supportedLanguagesList  == null && supportedCurrencyList == null){
            binding.llSelectCurrencyAndLanguage.gone()
        }else{
            binding.llSelectCurrencyAndLanguage.visible()
        }
        // getInvoiceDate must run before displayInvoiceData, which overwrites today's date with
        // the saved one for updates.
        manageAccessFeatures()
        getInvoiceDate()
        showAmountDue()
        displayInvoiceData()

        // Hide the language, currency and amount sections on this screen
        binding.llSelectCurrencyAndLanguage.gone()
        // Clearing here, after displayInvoiceData, drops any language and currency that it
        // restored from the document's settings.
        makeDeliveryNoteViewModel.selectedLanguage = null
        makeDeliveryNoteViewModel.selectedCurrency = null
        binding.llInvoiceAddDiscount.gone()
        binding.llInvoiceOtherCharges.gone()
        binding.llInvoiceRoundOffAmount.gone()
        binding.llAddPaidInfo.gone()
        binding.llTotalTax.gone()
        // invisible rather than gone, so these rows keep their space in the layout.
        binding.llAmountDue.invisible()
        binding.llBalanceDue.invisible()
    }
    /**
     * Prefills the draft from the document in the intent. UPDATE, DUPLICATE and
     * CONVERT_INVOCIE_TO_DEVELIRY_NOTE read updateInvoiceInfo; CONVERT_QUOTATION_TO_INVOICE reads
     * quotationInfo; the default type or a missing document leaves the draft empty. Product lines
     * are not rebuilt here but collected into updateInvoiceProductList for handleProductList.
     */
    private fun displayInvoiceData() {
        if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.UPDATE_INVOICE || makeDeliveryNoteViewModel.invoiceType == InvoiceType.DUPLICATE_INVOICE || makeDeliveryNoteViewModel.invoiceType == InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE) {
            updateInvoiceInfo?.let { updateInvoice ->

                if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {

                    // Only an update shows the saved number and relabels the button; duplicates
                    // and conversions leave the number field as it was.
                    binding.tvInvoiceNo.setText(updateInvoice.invoiceNumber)

                    binding.llInvoiceGenerateInvoice.setText(getString(R.string.delivery_note_update_invoice_button))
                }
                val supportedLanguagesList: List<SupportedLanguagesCurrencyFields>? = AppSettingsUtils.getSupportedLanguagesList()
                val supportedCurrencyList: List<SupportedLanguagesCurrencyFields>? = AppSettingsUtils.getSupportedCurrencyList()

                // Restoring language and currency needs at least one supported list configured.
                if (supportedLanguagesList != null || supportedCurrencyList != null) {
                    binding.llSelectCurrencyAndLanguage.visible()

                    if (!updateInvoice.invoiceSettings.isNullOrEmpty()) {
                        // The settings string is parsed as a JSON object into a map. Language and
                        // currency are restored only when both keys exist with non-empty values;
                        // each code is then looked up in its supported list and left unchanged if
                        // not found there.
                        val invoiceSettingsMap = Gson().fromJson(updateInvoice.invoiceSettings, HashMap::class.java) as Map<String?, String?>
                        if (invoiceSettingsMap.containsKey("language_code") && invoiceSettingsMap.containsKey("locale_code")) {
                            if (!invoiceSettingsMap["locale_code"].isNullOrEmpty()) {
                                if (!invoiceSettingsMap["language_code"].isNullOrEmpty()) {

                                    AppSettingsUtils.getSupportedLanguagesList()?.let { languagesList ->
                                        val position =
                                            languagesList.indexOfFirst { it.code == invoiceSettingsMap["language_code"] }
                                        // indexOfFirst returns -1 when no supported entry has the
                                        // saved code, so the current selection is kept.
                                        if (position != -1) {
                                            makeDeliveryNoteViewModel.selectedLanguage =
                                                SupportedLanguagesCurrencyFields(
                                                    languagesList[position].code,
                                                    languagesList[position].label
                                                )
                                        }
                                    }

                                    AppSettingsUtils.getSupportedCurrencyList()?.let { currencyList ->
                                        val position2 =
                                            currencyList.indexOfFirst { it.code == invoiceSettingsMap["locale_code"] }
                                        if (position2 != -1) {
                                            makeDeliveryNoteViewModel.selectedCurrency =
                                                SupportedLanguagesCurrencyFields(
                                                    currencyList[position2].code,
                                                    currencyList[position2].label
                                                )
                                        }
                                    }

                                    handleSelectedCurrencyLanguageInfoUI()
                                }
                            }
                        }
                    }
                }

                // Only an update keeps the saved date. formatDate turns the stored value into a
                // Date whose time fills the display text, the view model string,
                // invoiceDateCalendar and the timestamp, so the date sheet and picker open on it.
                // Duplicates and conversions keep today.
                val invoiceTimeStamp = updateInvoice.invoiceDate
                if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.UPDATE_INVOICE && invoiceTimeStamp != null) {
                    binding.tvInvoiceDate.setText(
                        DateTimeUtils.formatWithPattern(DateTimeUtils.formatDate(invoiceTimeStamp))
                    )
                    makeDeliveryNoteViewModel.invoiceDate =
                        DateTimeUtils.formatWithPattern(DateTimeUtils.formatDate(invoiceTimeStamp))
                    invoiceDateCalendar.timeInMillis =
                        DateTimeUtils.formatDate(invoiceTimeStamp).time
                    setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                }

                if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {
                    if (!updateInvoice.dueDate.isNullOrEmpty()) {
                    }
                }

                // Converting an invoice uses its number as the delivery note's reference number;
                // the next check skips the invoice's own reference in that case so the number is
                // not overwritten.
                if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE) {
                    makeDeliveryNoteViewModel.poNumber = updateInvoice.invoiceNumber ?: ""
                    binding.tvInvoicePONumber.setText(updateInvoice.invoiceNumber)
                }

                if (!updateInvoice.poNumber.isNullOrEmpty() && makeDeliveryNoteViewModel.invoiceType != InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE) {
                    makeDeliveryNoteViewModel.poNumber = updateInvoice.poNumber!!
                    binding.tvInvoicePONumber.setText(updateInvoice.poNumber)
                }

                // Other info is stored as a JSON list of label/value maps and read with a
                // TypeToken so Gson builds that generic type; handleOtherInfoUI then lists only
                // pairs with non-empty values.
                if (!updateInvoice.otherInfo.isNullOrEmpty()) {
                    val itemType = object : TypeToken<MutableList<AddOtherInfoData>>() {}.type
                    makeDeliveryNoteViewModel.additionalOtherInfoList =
                        Gson().fromJson(updateInvoice.otherInfo, itemType)
                    handleOtherInfoUI()
                }

                // Keeps the default label set in setupUI unless the document has its own.
                if (!updateInvoice.otherChargesLabel.isNullOrEmpty()) {
                    makeDeliveryNoteViewModel.otherChargesLabel =
                        updateInvoice.otherChargesLabel!!
                }

                // Other charges are restored only when present and non-zero. The taxable flag is
                // the string "1"; when not taxable both tax fields are reset to zero so a stale
                // rate cannot reach the totals.
                if (updateInvoice.otherCharges != null) {
                    if (updateInvoice.otherCharges != 0.0) {
                        makeDeliveryNoteViewModel.otherChargesAmount =
                            updateInvoice.otherCharges ?: 0.0
                        makeDeliveryNoteViewModel.isOtherChargesTaxable =
                            updateInvoice.isOtherChargesTaxable == "1"

                        if (makeDeliveryNoteViewModel.isOtherChargesTaxable) {
                            makeDeliveryNoteViewModel.otherChargesTaxInPer =
                                updateInvoice.otherChargesTaxPercentage ?: 0.0f

                            makeDeliveryNoteViewModel.otherChargesTaxInAmount =
                                updateInvoice.otherChargesTaxAmount ?: 0.0
                        } else {
                            makeDeliveryNoteViewModel.otherChargesTaxInPer = 0.0f
                            makeDeliveryNoteViewModel.otherChargesTaxInAmount = 0.0
                        }

                        showOtherChargesCard()
                    }
                }

                // Assigned even when the document has no customer, which clears any earlier
                // selection; handleCustomerInfoUI sets it again for a non-null one.
                makeDeliveryNoteViewModel.selectedCustomer = updateInvoice.customer?.toCustomerEntity()

                updateInvoice.customer?.let {
                    handleCustomerInfoUI(
                        it.toCustomerEntity()
                    )
                }

                // The payment history becomes the paid-info list that the totals and the paid-info
                // screen use.
                makeDeliveryNoteViewModel.paidInfoList =
                    DeliveryNoteUtils.getPaidInfoList(updateInvoice.paymentHistory)

                // Handle Discount - on load
                if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
                    // Normalises the stored type: empty or missing becomes PERCENTAGE, and any
                    // other value that is not PERCENTAGE's type string becomes FLAT_AMOUNT.
                    makeDeliveryNoteViewModel.selectedDiscountType =
                        if (!updateInvoice.discountType.isNullOrEmpty()) {
                            if (updateInvoice.discountType == SelectedDiscountType.PERCENTAGE.type) {
                                SelectedDiscountType.PERCENTAGE.type
                            } else {
                                SelectedDiscountType.FLAT_AMOUNT.type
                            }
                        } else {
                            SelectedDiscountType.PERCENTAGE.type
                        }


                    // Whichever mode is chosen, the other field is zeroed so only one discount
                    // form feeds discountOnTotal; handleDiscountUI then draws the card and, in
                    // flat mode, derives the matching percentage.
                    if (makeDeliveryNoteViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                        makeDeliveryNoteViewModel.totalDiscountInPer =
                            updateInvoice.discountPercentage ?: 0.0f
                        makeDeliveryNoteViewModel.totalDiscountAmount = 0.0
                        makeDeliveryNoteViewModel.selectedDiscountType =
                            SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    } else {
                        makeDeliveryNoteViewModel.totalDiscountAmount =
                            updateInvoice.totalDiscountAmount ?: 0.0
                        makeDeliveryNoteViewModel.totalDiscountInPer = 0.0f
                        makeDeliveryNoteViewModel.selectedDiscountType =
                            SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }

                    if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
                        binding.llInvoiceAddDiscount.visible()
                        binding.cardInvoiceDiscount.rootView.visible()
                    } else {
                        (binding.llInvoiceOtherCharges.apply {
                            val params = layoutParams as ViewGroup.MarginLayoutParams
                            params.setMargins(0, 0, 0, 0)
                            layoutParams = params
                        })
                    }
                }

                // Round-off is switched on only for a positive stored amount; zero, negative or
                // missing leaves the checkbox as it was. Example: 0.4 turns it on and stores 0.4
                // until showAmountDue recomputes it.
                if (updateInvoice.roundOffAmount != null) {
                    if (updateInvoice.roundOffAmount!! > 0) {
                        makeDeliveryNoteViewModel.shouldRoundOffAmount = updateInvoice.roundOffAmount!! > 0
                        makeDeliveryNoteViewModel.roundOffAmount = updateInvoice.roundOffAmount!!
                        binding.cbRoundOffAmount.isChecked = true
                    }
                }

                // A new list is made, so later edits to it do not touch the invoice object; a
                // missing item list gives an empty one, from which handleProductList builds no
                // lines.
                updateInvoiceProductList = updateInvoice.invoiceItems?.toMutableList() ?: ArrayList()

                // Kept until the terms observer fires, when handleTermList passes both strings to
                // populateSelectedTerms.
                existingTermIdsCsv = updateInvoice.termsIds
                existingTermsJsonString = updateInvoice.termsJson
            }
        } else {
            // The quotation path mirrors the invoice path for language and currency, other
            // charges, customer, discount and round-off, but has no number, date, reference
            // number, other info or paid info to restore.
            if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.CONVERT_QUOTATION_TO_INVOICE) {
                quotationInfo?.let { quotation ->

                    val supportedLanguagesList: List<SupportedLanguagesCurrencyFields>? = AppSettingsUtils.getSupportedLanguagesList()
                    val supportedCurrencyList: List<SupportedLanguagesCurrencyFields>? = AppSettingsUtils.getSupportedCurrencyList()

                    if (supportedLanguagesList != null || supportedCurrencyList != null) {
                        binding.llSelectCurrencyAndLanguage.visible()

                        if (!quotation.quotationSettings.isNullOrEmpty()) {
                            // Same rules as for invoice settings: both keys must be present and
                            // non-empty before either code is matched.
                            val quotationSettingsMap = Gson().fromJson(quotation.quotationSettings, HashMap::class.java) as Map<String?, String?>
                            if (quotationSettingsMap.containsKey("language_code") && quotationSettingsMap.containsKey("locale_code")) {
                                if (!quotationSettingsMap["locale_code"].isNullOrEmpty()) {
                                    if (!quotationSettingsMap["language_code"].isNullOrEmpty()) {

                                        AppSettingsUtils.getSupportedLanguagesList()?.let { languagesList ->
                                            val position =
                                                languagesList.indexOfFirst { it.code == quotationSettingsMap["language_code"] }
                                            if (position != -1) {
                                                makeDeliveryNoteViewModel.selectedLanguage = SupportedLanguagesCurrencyFields(
                                                        languagesList[position].code,
                                                        languagesList[position].label
                                                    )
                                            }
                                        }

                                        AppSettingsUtils.getSupportedCurrencyList()?.let { currencyList ->
                                            val position2 = currencyList.indexOfFirst { it.code == quotationSettingsMap["locale_code"] }
                                            if (position2 != -1) {
                                                makeDeliveryNoteViewModel.selectedCurrency = SupportedLanguagesCurrencyFields(
                                                        currencyList[position2].code,
                                                        currencyList[position2].label
                                                    )
                                            }
                                        }

                                        handleSelectedCurrencyLanguageInfoUI()
                                    }
                                }
                            }
                        }
                    }

                    if (!quotation.otherChargesLabel.isNullOrEmpty()) {
                        makeDeliveryNoteViewModel.otherChargesLabel =
                            quotation.otherChargesLabel!!
                    }

                    if (quotation.otherCharges != null) {
                        if (quotation.otherCharges != 0.0) {
                            makeDeliveryNoteViewModel.otherChargesAmount =
                                quotation.otherCharges ?: 0.0
                            makeDeliveryNoteViewModel.isOtherChargesTaxable =
                                quotation.isOtherChargesTaxable == "1"

                            if (makeDeliveryNoteViewModel.isOtherChargesTaxable) {
                                makeDeliveryNoteViewModel.otherChargesTaxInPer =
                                    quotation.otherChargesTaxPercentage ?: 0.0f

                                makeDeliveryNoteViewModel.otherChargesTaxInAmount =
                                    quotation.otherChargesTaxAmount ?: 0.0
                            } else {
                                makeDeliveryNoteViewModel.otherChargesTaxInPer = 0.0f
                                makeDeliveryNoteViewModel.otherChargesTaxInAmount = 0.0
                            }

                            showOtherChargesCard()
                        }
                    }

                    // As with invoices, a quotation without a customer clears any current
                    // selection.
                    makeDeliveryNoteViewModel.selectedCustomer =
                        quotation.customer?.toCustomerEntity()
                    if (quotation.customer != null) {
                        handleCustomerInfoUI(
                            quotation.customer?.toCustomerEntity()
                        )
                    }

                    // Handle Discount
                    if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {

                        // Same normalisation as for invoices: empty gives PERCENTAGE, any other
                        // non-percentage value gives FLAT_AMOUNT.
                        makeDeliveryNoteViewModel.selectedDiscountType =
                            if (!quotation.discountType.isNullOrEmpty()) {
                                if (quotation.discountType == SelectedDiscountType.PERCENTAGE.type) {
                                    SelectedDiscountType.PERCENTAGE.type
                                } else {
                                    SelectedDiscountType.FLAT_AMOUNT.type
                                }
                            } else {
                                SelectedDiscountType.PERCENTAGE.type
                            }


                        if (makeDeliveryNoteViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                            makeDeliveryNoteViewModel.totalDiscountInPer =
                                quotation.discountPercentage ?: 0.0f
                            makeDeliveryNoteViewModel.totalDiscountAmount = 0.0
                            makeDeliveryNoteViewModel.selectedDiscountType =
                                SelectedDiscountType.PERCENTAGE.type
                            handleDiscountUI()
                        } else {
                            makeDeliveryNoteViewModel.totalDiscountAmount =
                                quotation.totalDiscountAmount ?: 0.0
                            makeDeliveryNoteViewModel.totalDiscountInPer = 0.0f
                            makeDeliveryNoteViewModel.selectedDiscountType =
                                SelectedDiscountType.FLAT_AMOUNT.type
                            handleDiscountUI()
                        }

                        if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
                            binding.llInvoiceAddDiscount.visible()
                            binding.cardInvoiceDiscount.rootView.visible()
                        } else {
                            (binding.llInvoiceOtherCharges.apply {
                                val params = layoutParams as ViewGroup.MarginLayoutParams
                                params.setMargins(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                                layoutParams = params
                            })
                        }
                    }
                    // A positive stored round-off turns the checkbox on; showAmountDue later
                    // recomputes the amount from the rebuilt totals.
                    if (quotation.roundOffAmount != null) {
                        if (quotation.roundOffAmount!! > 0) {
                            makeDeliveryNoteViewModel.shouldRoundOffAmount =
                                quotation.roundOffAmount!! > 0
                            makeDeliveryNoteViewModel.roundOffAmount = quotation.roundOffAmount!!
                            binding.cbRoundOffAmount.isChecked = true
                        }
                    }



                    // Each quotation line becomes an InvoiceItems with the quotation id placed in
                    // invoiceId, field by field, so handleProductList can treat both sources
                    // alike; quantity, price, discounts and additional fields carry over.
                    quotation.quotationItems?.forEach {
                        val invoiceItem = InvoiceDetail.InvoiceItems(
                            id = it.id,
                            invoiceId = it.quotationId,
                            taxAmount = it.taxAmount,
                            productId = it.productId,
                            description = it.description,
                            quantity = it.quantity,
                            price = it.price,
                            discountType = it.discountType,
                            discountPercentage = it.discountPercentage,
                            discountAmount = it.discountAmount,
                            amount = it.amount,
                            totalAmount = it.totalAmount,
                            additionalFields = it.additionalFields,
                            createdAt = it.createdAt
                        )

                        // Appended, so the list keeps the quotation's line order.
                        updateInvoiceProductList?.add(invoiceItem)
                    }
                }
            }
        }
    }

    /**
     * When banner ads are shown, the banner goes into adContainerView and the date row gains
     * 9f.dp2px of top padding.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            AdsUtils.showAdaptiveBannerAd(
                this,
                binding.adContainerView,
                AdsUtils.getBannerAdsUnitId(this, this::class.java.simpleName),
                sessionManager
            )
            binding.llInvoiceDate.setPadding(0, 9f.dp2px, 0, 0)
        }
    }

    /**
     * Setup [ViewModel] stuff
     */
    private fun setupViewModel() {
        // Gives the layout's data-binding expressions the view model, and the lifecycle owner lets
        // LiveData bound in the layout update it.
        binding.viewModel = makeDeliveryNoteViewModel
        binding.lifecycleOwner = this
    }

    private fun subscribeAppSettingsObserver() {
        // Runs handleOnCreate once settings are in, which is why onCreate does not call it in this
        // case; loading and other statuses are ignored.
        makeDeliveryNoteViewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> handleOnCreate()

                Status.ERROR -> {
                    showErrorMessage(binding.rootView, it.message, it.error, shouldAddBottomMargin = true, bottomMargin = 66f)
                }

                else -> {}
            }
        }
    }

    /**
     * Three observers: the save result drives the button spinner, navigation and errors, while the
     * product and terms results rebuild selections. On ERROR the product and terms observers still
     * use any data the resource carries before showing the message.
     */
    private fun subscribeObservers() {
        makeDeliveryNoteViewModel.createUpdateInvoiceResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    showGenerateInvoiceButtonLoader(false)
                    // The detail screen opens only when the response holds an invoice, but
                    // finishing happens whenever data is present, so a response without an invoice
                    // still closes this screen.
                    it.data?.let { response ->
                        val invoice = response.data?.invoice
                        if (invoice != null) {
                            startActivity(
                                DeliveryNoteDetailActivity.getStartIntent(
                                    this,
                                    invoice.id,
                                    invoice.pdfFileName,
                                    invoice.toInvoiceEntity(),
                                    true
                                )
                            )
                        }

                        // A local broadcast with action finish_invoice_list_activity_event is sent
                        // only when the caller passed delivery_note_list as from.
                        if (from == "delivery_note_list") {
                            LocalBroadcastManager.getInstance(this)
                                .sendBroadcast(
                                    Intent("finish_invoice_list_activity_event")
                                )
                        }

                        finish()
                    }
                }

                Status.ERROR -> {
                    showGenerateInvoiceButtonLoader(false)

                    when (it.error?.statusCode) {
                        // 402 is the HTTP Payment Required status; here it opens the free-usage
                        // sheet instead of showing the error.
                        402 -> {
                            showFreeUsageLimitReachedSheet()
                        }

                        else -> {
                            showErrorMessage(
                                binding.rootView,
                                it.message,
                                it.error,
                                shouldAddBottomMargin = true,
                                bottomMargin = 66f
                            )
                        }
                    }
                }

                Status.LOADING -> {
                    showGenerateInvoiceButtonLoader(true)
                }
                else -> {}
            }
        }

        // Success and error both rebuild lines from whatever catalogue data is present; loading is
        // ignored.
        makeDeliveryNoteViewModel.productList.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { response ->
                        handleProductList(response)
                    }
                }

                Status.ERROR -> {
                    resource.data?.let { response ->
                        handleProductList(response)
                    }

                    showErrorMessage(
                        message = resource.message,
                        error = resource.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                Status.LOADING -> {
                }
                else -> {}
            }
        }

        // Same pattern for terms: any data in an error resource is still used before the message
        // is shown.
        makeDeliveryNoteViewModel.termsList.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { data ->
                        handleTermList(data)
                    }
                }

                Status.ERROR -> {
                    it.data?.let { data ->
                        handleTermList(data)
                    }
                    showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 66f
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Rebuilds [MakeDeliveryNoteViewModel.selectedProductList] from the invoice items matched against [data]
     *
     * and refreshes the selected product list and amounts when there are invoice items to restore
     */
    private fun handleProductList(
        data: List<ProductWithCategory>
    ) {
        // Cleared first so each emission, for example cached data followed by fresh data, rebuilds
        // the list instead of appending duplicates.
        makeDeliveryNoteViewModel.selectedProductList.clear()
        updateInvoiceProductList?.let { invoiceItems ->
            invoiceItems.forEach { invoiceItem ->
                val newProductWithCategory =
                    data.find { it.product?.id == invoiceItem.productId }

                // Saved lines whose product id is not in the catalogue are skipped, so they drop
                // out of the note.
                newProductWithCategory?.let {

                    // Name, category and, under per-item tax, the tax rate come from the catalogue
                    // product, while price, description, quantity and additional fields come from
                    // the saved line, keeping the document's values; a null product id becomes 0.
                    val des = ProductEntity(
                        id = invoiceItem.productId ?: 0,
                        name = it.product?.name,
                        price = invoiceItem.price,
                        description = invoiceItem.description
                    )
                    des.quantity = invoiceItem.quantity
                    des.category = newProductWithCategory.category
                    des.additionalFields = invoiceItem.additionalFields
                    // Only updates carry the saved line id into itemId; duplicates and conversions
                    // leave it unset.
                    if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {
                        des.itemId = invoiceItem.id
                    }

                    // With per-item discounts, a percentage line recomputes its amount from price
                    // and quantity through calculateSubTotal and calculateProductPerItemDiscount,
                    // while a flat line keeps its saved amount with the percentage set to zero;
                    // any type other than FLAT_AMOUNT is treated as percentage.
                    if (DeliveryNoteUtils.isPerItemDiscountApplied()) {
                        des.discountType =
                            if (invoiceItem.discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type)
                                MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                            else MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type

                        // If discount type is PERCENTAGE, calculate the discount amount
                        if (des.discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                            des.discountPercentage = invoiceItem.discountPercentage
                            des.discountAmount = DeliveryNoteUtils.calculateProductPerItemDiscount(
                                des.discountType,
                                DeliveryNoteUtils.calculateSubTotal(
                                    des.price,
                                    des.quantity
                                ),
                                des.discountPercentage ?: 0f,
                                des.discountAmount ?: 0.0
                            )
                        } else if (des.discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                            des.discountPercentage = 0f
                            des.discountAmount = invoiceItem.discountAmount
                        }
                    } else {
                        // Without per-item discounts, every line is reset to a zero percentage
                        // discount so no saved discount enters the totals.
                        des.discountType =
                            MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
                        des.discountPercentage = 0f
                        des.discountAmount = 0.0
                    }
                    //  Initialize tax percentage to 0 if tax is not applied
                    des.taxPercentage = if (DeliveryNoteUtils.isPerItemTaxApplied()) {
                        newProductWithCategory.product?.taxPercentage
                    } else {
                        0f
                    }
                    makeDeliveryNoteViewModel.selectedProductList.add(des)
                }
            }
            // Refreshed once after all lines are rebuilt; handleDiscountUI can then spread an
            // on-total discount percentage onto the lines when per-item tax is on.
            selectedProductListAdapter?.updateList(makeDeliveryNoteViewModel.selectedProductList)
            showAmountDue()
            handleDiscountUI()
        }
    }

    /**
     * Fills [MakeDeliveryNoteViewModel.selectedTermList] from [data] and the existing terms,
     *
     * then refreshes the selected terms list
     */
    private fun handleTermList(data: List<TermsEntity>) {
        // The JSON and CSV are null unless displayInvoiceData copied them from a source invoice;
        // the callback receives the filled selection and refreshes the adapter and the reorder
        // button.
        DocumentGenerationUtil.populateSelectedTerms(
            availableTerms = data,
            existingTermsJsonString = existingTermsJsonString,
            existingTermIdsCsv = existingTermIdsCsv,
            selectedTerms = makeDeliveryNoteViewModel.selectedTermList,
            onSelectionComplete = { updatedSelectedTerms ->
                selectedTermAdapter?.updateList(updatedSelectedTerms)
                updateReorderTermsButtonVisibility()
            }
        )
    }

    /**
     * Registers the tap handlers; edits write into the view model and then redraw the affected
     * card and, where amounts change, the totals.
     */
    private fun bindViewEvents() {
        binding.llInvoiceDate.setOnClickListener {
            showDateInformationSheet()
        }
        // validate shows its own message and stops the tap when the customer or products are
        // missing.
        binding.llInvoiceGenerateInvoice.setOnClickListener {
            if (validate()) {
                // From API 30 (R) generation starts directly; older versions must first be granted
                // read and write external storage, and PermissionResultListener continues once the
                // request answers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    handleGenerateInvoice()
                } else {
                    val req = permissionsBuilder(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).build()
                    req.addListener(PermissionResultListener(req, this))
                    req.send()
                }
            }
        }

        // The picker starts from the current language and currency; its result is handled by
        // CurrencyLanguagePickerListener, attached after show.
        binding.llSelectCurrencyAndLanguage.setOnClickListener {
            val getCurrencyLanguageBottomSheet = CurrencyLanguagePickerBottomSheet
                .newInstance(makeDeliveryNoteViewModel.selectedLanguage, makeDeliveryNoteViewModel.selectedCurrency)
            getCurrencyLanguageBottomSheet.show(supportFragmentManager, "")
            getCurrencyLanguageBottomSheet.pickerListener(CurrencyLanguagePickerListener(this))
        }
        // Tapping the summary card reopens the picker through the row's own click.
        binding.cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
            binding.llSelectCurrencyAndLanguage.performClick()
        }

        // On updates the customer cannot be swapped from here; handleCustomerInfoUI also hides the
        // add icon for updates.
        binding.llInvoiceAddCustomer.setOnClickListener {
            if (!makeDeliveryNoteViewModel.isForUpdate) {
                CustomerListActivity.showScreen(
                    resultLauncher,
                    this,
                    CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_DELIVERY_NOTE,
                    null
                )

            }
        }
        // A salesperson who may see other users' customers still cannot open the editor for a
        // customer added by someone else. The check compares the session user id with the
        // customer's addedBy as Long, so a missing addedBy counts as another user's whenever the
        // session has a user id.
        binding.cardInvoiceCustomerDetail.container.setOnClickListener {
            val isSalesperson = AppUtils.isSalesperson()
            val canAccessOtherCustomers = AppUtils.isAuthUserCanAccessFeature("shouldDisplayOtherCustomers")
            val isAddedByOtherUser =
                sessionManager.sessionState.value?.data?.userId != makeDeliveryNoteViewModel.selectedCustomer?.addedBy?.toLong()
            if (
                isSalesperson
                &&
                canAccessOtherCustomers
                && isAddedByOtherUser
            ) {
                return@setOnClickListener
            }
            CustomerListActivity.showScreen(
                resultLauncher,
                this,
                CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                makeDeliveryNoteViewModel.selectedCustomer
            )
        }
        // Clearing the customer makes validate reject the next generate tap until one is chosen
        // again.
        binding.cardInvoiceCustomerDetail.imgRemoveCustomer.setOnClickListener {
            makeDeliveryNoteViewModel.selectedCustomer = null
            binding.cardInvoiceCustomerDetail.container.gone()
        }

        // The picker gets the category of the last chosen product and the ids already on the note;
        // the chosen product returns through PRODUCT_REQUEST_CODE and is appended.
        binding.llInvoiceAddProduct.setOnClickListener {
            val selectedProductList = makeDeliveryNoteViewModel.selectedProductList
            AddDeliveryNoteProductActivity.showScreen(
                resultLauncher,
                this,
                false,
                lastProductCategoryInfo = selectedProductList.lastOrNull()?.category,
                selectedProductIds = selectedProductList.map { it.id } as ArrayList<Long>
            )
        }

        binding.includeReorderProductButton.btnReorder.setOnClickListener {
            showReorderProductSheet()
        }

        // The terms screen receives the current selection and returns the full new list, which
        // replaces it.
        binding.llInvoiceAddTerms.setOnClickListener {
            TermsListActivity.showScreen(
                resultLauncher,
                this,
                TermsListActivity.From.MAKE_INVOICE,
                makeDeliveryNoteViewModel.selectedTermList
            )
        }

        binding.includeReorderTermsButton.btnReorder.setOnClickListener {
            showReorderTermsSheet()
        }

        binding.llInvoiceAddDiscount.setOnClickListener {
            showInvoiceDiscountSheet()
        }
        // Removing the discount resets it to zero percent, recomputes the totals and card text,
        // then hides the card.
        binding.cardInvoiceDiscount.ivRemoveDiscount.setOnClickListener {
            makeDeliveryNoteViewModel.totalDiscountInPer = 0f
            makeDeliveryNoteViewModel.totalDiscountAmount = 0.0
            makeDeliveryNoteViewModel.selectedDiscountType = MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type
            showAmountDue()
            handleDiscountUI()
            binding.cardInvoiceDiscount.rootView.gone()
        }
        // Tapping the card opens the same sheet as the add row.
        binding.cardInvoiceDiscount.rootView.setOnClickListener {
            binding.llInvoiceAddDiscount.performClick()
        }

        binding.llInvoiceOtherCharges.setOnClickListener {
            showOtherChargeInfoSheet()
        }
        // The card and the row both open the editor, which prefills from the current charge.
        binding.cardInvoiceOtherCharges.container.setOnClickListener {
            showOtherChargeInfoSheet()
        }
        binding.cardInvoiceOtherCharges.imgRemoveOtherCharges.setOnClickListener {
            hideOtherChargesCard()
        }
        // The row toggles the checkbox and the flag together, while a tap on the checkbox itself
        // has already flipped it, so that handler copies its new state. Either way showAmountDue
        // stores the new round-off amount.
        binding.llInvoiceRoundOffAmount.setOnClickListener {
            if (binding.cbRoundOffAmount.isChecked) {
                makeDeliveryNoteViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
            } else {
                makeDeliveryNoteViewModel.shouldRoundOffAmount = true
                binding.cbRoundOffAmount.isChecked = true
            }
            showAmountDue()
        }
        binding.cbRoundOffAmount.setOnClickListener {
            makeDeliveryNoteViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
            showAmountDue()
        }

        // Paid-info edits return through PAID_INFO_REQUEST_CODE and replace paidInfoList.
        binding.llAddPaidInfo.setOnClickListener {
            ManageInvoicePaidInfoActivity.showScreen(
                resultLauncher,
                this,
                makeDeliveryNoteViewModel.paidInfoList
            )
        }

        binding.cardPaidInfo.container.setOnClickListener {
            ManageInvoicePaidInfoActivity.showScreen(
                resultLauncher,
                this,
                makeDeliveryNoteViewModel.paidInfoList
            )
        }
    }

    /**
     * Gate before saving: while an ad is loading the tap is dropped. If rewarded ads apply to
     * delivery notes and the skip flag is off, the free-usage sheet opens instead; its ad
     * callbacks set the flag and call back here. A positive free-usage count sets the flag, so
     * later calls skip the check. createUpdateInvoice gets the source invoice id, null when none
     * came in.
     */
    internal fun handleGenerateInvoice() {
        if (adIsLoading) {
            return
        }

        if (
            AdsUtils.shouldDisplayRewardedAds("delivery-note")
            &&
            !makeDeliveryNoteViewModel.isSkipSubscriptionVerification
        ) {
            showFreeUsageLimitReachedSheet()
            return
        }

        if (AdsUtils.getTotalFreeUsageCount() > 0L) {
            makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true
        }
        makeDeliveryNoteViewModel.createUpdateInvoice(updateInvoiceInfo?.id)
    }

    /**
     * Marks the ad flow as running or done and, when the free-usage sheet is open, toggles its
     * wait label and progress bar; the flag changes even when no sheet is open.
     */
    private fun showAdsLoader(show: Boolean) {
        if (show) {
            adIsLoading = true
            freeUsageLimitReachedSheet?.dialog?.apply {
                val labelWaitMoment = findViewById<View>(R.id.labelWaitMoment) as TextView
                val pbAdLoading = findViewById<View>(R.id.pbAdLoading) as ProgressBar
                labelWaitMoment.visible()
                pbAdLoading.visible()
            }
        } else {
            adIsLoading = false
            freeUsageLimitReachedSheet?.dialog?.apply {
                val labelWaitMoment = findViewById<View>(R.id.labelWaitMoment) as TextView
                val pbAdLoading = findViewById<View>(R.id.pbAdLoading) as ProgressBar
                labelWaitMoment.gone()
                pbAdLoading.gone()
            }
        }
    }

    /**
     * While loading, the button text is cleared so only the spinner shows; afterwards the label
     * depends on isForUpdate.
     */
    @SuppressLint("SetTextI18n")
    private fun showGenerateInvoiceButtonLoader(show: Boolean) {
        if (show) {
            binding.llInvoiceGenerateInvoice.setText("")
            binding.pbGenerateInvoiceButton.visible()
        } else {
            binding.llInvoiceGenerateInvoice.setText(
                if (makeDeliveryNoteViewModel.isForUpdate)
                    getString(R.string.delivery_note_update_invoice_button)
                else
                    getString(R.string.delivery_note_generate_invoice_button)
            )
            binding.pbGenerateInvoiceButton.gone()
        }
    }

    /**
     * Rules: a customer with a non-zero id and at least one product; the first failing rule shows
     * its message and returns false.
     */
    private fun validate(): Boolean {
        if (makeDeliveryNoteViewModel.selectedCustomer == null || makeDeliveryNoteViewModel.selectedCustomer!!.id == 0L) {
            showErrorMessage(binding.rootView, "Please add customer", null, shouldAddBottomMargin = true, bottomMargin = 75F)
            return false
        }
        if (makeDeliveryNoteViewModel.selectedProductList.isEmpty()) {
            showErrorMessage(binding.rootView, "Please add product", null, shouldAddBottomMargin = true, bottomMargin = 75F)
            return false
        }
        return true
    }

    /**
     * Shows a cancelable alert whose button opens the customer screen in update mode for the given
     * customer and then closes the alert; the edited customer returns through
     * CUSTOMER_REQUEST_CODE.
     */
    private fun showCustomerStateValidationForIndia(customer: CustomerEntity) {
        this@MakeDeliveryNoteActivity.showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_title)),
            message = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_message)),
            isCancelable = true,
            positiveButtonText = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_button)),
            positiveButtonClickListener = { dialogInterface, _ ->
                CustomerListActivity.showScreen(
                    this@MakeDeliveryNoteActivity.resultLauncher,
                    this@MakeDeliveryNoteActivity,
                    CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                    customer
                )
                dialogInterface.dismiss()
            }
        )
    }

    /**
     * Both adapters start from copies of the view model lists; later changes edit the view model
     * list and push it with updateList.
     */
    private fun setupRecyclerView() {
        selectedProductListAdapter = SelectedProductListAdapter(
            ArrayList(makeDeliveryNoteViewModel.selectedProductList),
            makeDeliveryNoteViewModel.selectedCurrencyLocale,
            object : SelectedProductListAdapter.SelectedProductListener {
                // Opens the product editor for this line together with its index, found by
                // identity; the edited product comes back with EXTRA_IS_FOR_UPDATE and the index,
                // and replaces the line at that index.
                override fun onItemClick(product: ProductEntity) {
                    AddDeliveryNoteProductActivity.showScreen(
                        resultLauncher,
                        this@MakeDeliveryNoteActivity,
                        true,
                        product,
                        selectedProductIndex = getProductPosition(
                            makeDeliveryNoteViewModel.selectedProductList,
                            product
                        ),
                        lastProductCategoryInfo = null
                    )
                }

                override fun onUpdateClick(product: ProductEntity) {

                }

                // Removes the exact tapped instance, so lines with equal data are not confused; an
                // instance not found leaves the list alone. Totals and discount text are redrawn
                // after a removal.
                override fun onDeleteItemClick(product: ProductEntity) {
                    if (makeDeliveryNoteViewModel.selectedProductList.isNotEmpty()) {
                        //check if position is found
                        val pos = getProductPosition(
                            makeDeliveryNoteViewModel.selectedProductList,
                            product
                        )
                        if (pos != -1) {
                            makeDeliveryNoteViewModel.selectedProductList.removeAt(pos)
                            selectedProductListAdapter?.updateList(
                                makeDeliveryNoteViewModel.selectedProductList
                            )
                            showAmountDue()
                            handleDiscountUI()
                        }
                    }
                }

            }
        )
        binding.rvInvoiceProduct.adapter = selectedProductListAdapter

        selectedTermAdapter = TermsListAdapter(
            context = this,
            list = ArrayList(makeDeliveryNoteViewModel.selectedTermList),
            shouldShowSelection = false,
            shouldShowDeleteOption = true,
            clickListener = object : TermsListAdapter.TermsListener {
                override fun onUpdateClick(term: TermsEntity) {

                }

                override fun onItemClick(term: TermsEntity) {

                }

                // Lookup and removal use equality, so the first term equal to the tapped one is
                // removed; the reorder button is updated either way.
                override fun onDeleteClick(term: TermsEntity) {
                    if (makeDeliveryNoteViewModel.selectedTermList.isNotEmpty()
                        && makeDeliveryNoteViewModel.selectedTermList.contains(term)
                    ) {
                        makeDeliveryNoteViewModel.selectedTermList.remove(term)
                        selectedTermAdapter?.updateList(makeDeliveryNoteViewModel.selectedTermList)
                    }
                    updateReorderTermsButtonVisibility()
                }
            }
        )
        binding.rvInvoiceTerms.adapter = selectedTermAdapter
    }

    /**
     * Every child screen must return a REQUEST_CODE int in its result extras. getInt reads a
     * missing key as 0 when extras exist, so requestCode is null only when there is no data intent
     * or it carries no extras. Results other than RESULT_OK are only logged.
     */
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                // The launched screen reports which request it answers in its result extras
                val requestCode = result.data?.extras?.getInt("REQUEST_CODE")

                if (requestCode == null) {
                    Log.e(
                        "FileResultLauncher",
                        "No REQUEST_CODE was returned in data intent."
                    )
                } else if (result.data != null && result.resultCode == Activity.RESULT_OK) {

                    // A returned customer replaces the current one and redraws the card; a missing
                    // extra changes nothing.
                    if (requestCode == Constants.CUSTOMER_REQUEST_CODE) {
                        val customer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER", CustomerEntity::class.java)
                        } else {
                            result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity
                        }
                        customer?.let {
                            handleCustomerInfoUI(customer)
                        }
                    } else if (requestCode == Constants.PRODUCT_REQUEST_CODE) {

                        // EXTRA_IS_FOR_UPDATE selects replace or append: a replacement needs an
                        // index inside the list, otherwise nothing changes, and a new product is
                        // appended. Totals and discount text are redrawn in both cases.
                        val selectedProduct =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PRODUCT",
                                    ProductEntity::class.java
                                )
                            } else {
                                result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity
                            }
                        val productIndex =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX", Int::class.javaObjectType)
                            } else {
                                result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int
                            }

                        selectedProduct?.let {
                            if (result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false) == true) {
                                if (productIndex != null && productIndex != -1 && makeDeliveryNoteViewModel.selectedProductList.isNotEmpty()
                                    && productIndex in 0 until makeDeliveryNoteViewModel.selectedProductList.size
                                ) {
                                    makeDeliveryNoteViewModel.selectedProductList[productIndex] =
                                        it
                                    selectedProductListAdapter?.updateList(
                                        makeDeliveryNoteViewModel.selectedProductList
                                    )
                                }
                            } else {
                                makeDeliveryNoteViewModel.selectedProductList.add(it)
                                selectedProductListAdapter?.updateList(
                                    makeDeliveryNoteViewModel.selectedProductList
                                )
                            }
                            showAmountDue()
                            handleDiscountUI()
                        }
                    } else if (requestCode == Constants.TERMS_REQUEST_CODE) {

                        // The selection is cleared before reading, so if the extra is missing the
                        // note ends with no terms; otherwise the returned list object becomes the
                        // selection.
                        makeDeliveryNoteViewModel.selectedTermList.clear()

                        val termsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS", ArrayList::class.java)
                        } else {
                            result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>
                        }
                        termsList?.let {
                            makeDeliveryNoteViewModel.selectedTermList =
                                termsList as ArrayList<TermsEntity>

                            selectedTermAdapter?.updateList(makeDeliveryNoteViewModel.selectedTermList)
                        }
                        updateReorderTermsButtonVisibility()

                    } else if (requestCode == Constants.PAID_INFO_REQUEST_CODE) {
                        // The returned list replaces paidInfoList outright and may be null;
                        // handlePaidInfoUI then hides or fills the card and recomputes the totals.
                        makeDeliveryNoteViewModel.paidInfoList =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST",
                                    ArrayList::class.java
                                ) as ArrayList<InvoicePaidInfo>?
                            } else {
                                result.data?.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<InvoicePaidInfo>
                            }
                        handlePaidInfoUI()
                    }

                } else {
                    Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
                }
            }
    }
    /**
     * Stores the customer and fills the card: name alone or company alone goes in the name label,
     * both fill both labels, and with neither the labels keep earlier text. The phone shows only
     * when present. For updates the remove and add icons are hidden and, with a phone shown, the
     * name gets a 7F.getDp2px() top margin. A null customer does nothing.
     */
    private fun handleCustomerInfoUI(customer: CustomerEntity?) {
        customer?.let {
            makeDeliveryNoteViewModel.selectedCustomer = customer
            if (!customer.name.isNullOrEmpty() && customer.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.gone()
                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    customer.name.titlecaseFirstCharIfItIsLowercase()
            } else if (customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.gone()
                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    customer.companyName.titlecaseFirstCharIfItIsLowercase()
            } else if (!customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.visible()
                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    customer.name.titlecaseFirstCharIfItIsLowercase()
                binding.cardInvoiceCustomerDetail.labelCompanyName.text =
                    customer.companyName.titlecaseFirstCharIfItIsLowercase()
            }

            if (!customer.phoneNumber.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelContactNumber.visible()
                binding.cardInvoiceCustomerDetail.labelContactNumber.text = customer.phoneNumber
            } else {
                binding.cardInvoiceCustomerDetail.labelContactNumber.gone()
            }

            binding.cardInvoiceCustomerDetail.imgRemoveCustomer.visible()

            if (makeDeliveryNoteViewModel.isForUpdate) {
                binding.cardInvoiceCustomerDetail.imgRemoveCustomer.gone()
                binding.ivInvoiceAddCustomer.gone()
                if (!customer.phoneNumber.isNullOrEmpty()) {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.apply {
                        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(
                            0,
                            7F.getDp2px(),
                            0,
                            0
                        ) // Set left, top, right, bottom margin
                        this.layoutParams = layoutParams
                    }
                }
            }
            binding.cardInvoiceCustomerDetail.container.visible()
            binding.cardInvoiceCustomerDetail.imgEditIcon.gone()
        }
    }

    /**
     * Shows the summed paid amount in the selected currency locale when the list is non-empty,
     * hides the card otherwise, and recomputes the totals in both cases.
     */
    private fun handlePaidInfoUI() {
        if (makeDeliveryNoteViewModel.paidInfoList.isNullOrEmpty().not()) {
            binding.cardPaidInfo.labelPaidInfoAmountValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                DeliveryNoteUtils.calculateTotalPaidInfoAmount(makeDeliveryNoteViewModel.paidInfoList),
                locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
            )
            binding.cardPaidInfo.container.visible()
        } else {
            binding.cardPaidInfo.container.gone()
        }
        showAmountDue()
    }

    /**
     * Sets today's date as the displayed text, the view model's date string and the timestamp,
     * each taken from its own Date() call; invoiceDateCalendar is not touched here.
     */
    private fun getInvoiceDate() {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = cal.get(Calendar.YEAR)
        cal[Calendar.MONTH] = cal.get(Calendar.MONTH)
        cal[Calendar.DAY_OF_MONTH] = cal.get(Calendar.DAY_OF_MONTH)
        binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(Date().time)
        makeDeliveryNoteViewModel.invoiceDate = DateTimeUtils.formatWithPattern(Date().time)
        setInvoiceDateTimeStamp(Date().time)
    }

    private fun setInvoiceDateTimeStamp(timestamp: Long) {
        makeDeliveryNoteViewModel.invoiceDateTimeStamp = timestamp
    }

    /**
     * Recomputes the total and writes the round-off amount into the view model. With products:
     * subtotal minus per-item discounts, plus per-item tax, minus the on-total discount, plus
     * on-total tax, plus other charges and their tax. With no products only other charges count.
     * The last statement runs after either branch and leaves the round-off row hidden.
     */
    private fun showAmountDue() {
        if (makeDeliveryNoteViewModel.selectedProductList.size > 1){
            binding.includeReorderProductButton.btnReorder.visible()
        }else{
            binding.includeReorderProductButton.btnReorder.gone()
        }
        val totalPaidInfoAmount = DeliveryNoteUtils.calculateTotalPaidInfoAmount(
            makeDeliveryNoteViewModel.paidInfoList
        )
        if (makeDeliveryNoteViewModel.selectedProductList.isNotEmpty()) {
            binding.llInvoiceRoundOffAmount.visible()
            binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 12f.getDp2px(), 0, 0)
            }
            val totalPriceOfAllItems = DeliveryNoteUtils.selectedProductSubTotal(
                makeDeliveryNoteViewModel.selectedProductList
            )
            val totalDiscountPerItem =
                DeliveryNoteUtils.discountPerItem(makeDeliveryNoteViewModel.selectedProductList)
            val totalTaxPerItem =
                DeliveryNoteUtils.taxPerItem(makeDeliveryNoteViewModel.selectedProductList)

            // Example: a subtotal of 1000 with 100 per-item discount gives 900; adding 90 per-item
            // tax gives 990; an on-total discount of 45, no on-total tax and other charges of 50
            // with 9 tax give 990 + 0 - 45 + 59 = 1004.
            val priceAfterDiscountPerItem = totalPriceOfAllItems - totalDiscountPerItem
            val discountOnTotal = DeliveryNoteUtils.discountOnTotal(
                priceAfterDiscountPerItem,
                makeDeliveryNoteViewModel.selectedDiscountType,
                makeDeliveryNoteViewModel.totalDiscountInPer,
                makeDeliveryNoteViewModel.totalDiscountAmount
            )
            val totalPriceWithTax = priceAfterDiscountPerItem + totalTaxPerItem
            // On-total tax is computed on the taxed price less the on-total discount, 990 - 45 =
            // 945 in the example above.
            val totalTaxOnTotal = DeliveryNoteUtils.taxOnTotal(totalPriceWithTax - discountOnTotal)
            val invoiceAmount = (totalPriceWithTax +
                    totalTaxOnTotal -
                    discountOnTotal +
                    (makeDeliveryNoteViewModel.otherChargesAmount + makeDeliveryNoteViewModel.otherChargesTaxInAmount))

            if (makeDeliveryNoteViewModel.shouldRoundOffAmount) {
                val roundAmount = DeliveryNoteUtils.getRoundOffAmount(invoiceAmount)
                // The stored amount is the unrounded total minus the rounded one: if
                // getRoundOffAmount turns 1004.6 into 1005, -0.4 is kept and 1005 is shown.
                makeDeliveryNoteViewModel.roundOffAmount = invoiceAmount - roundAmount
                handleAmountDueUI(roundAmount, totalPaidInfoAmount)
            } else {
                makeDeliveryNoteViewModel.roundOffAmount = 0.0
                handleAmountDueUI(invoiceAmount, totalPaidInfoAmount)
            }
            handleTotalTaxUI(totalTaxPerItem, totalTaxOnTotal)
        } else {
            // With no products only other charges and their tax are due; a total that is not
            // positive also unchecks round-off and zeroes its stored amount.
            val total =
                0 + (makeDeliveryNoteViewModel.otherChargesAmount + makeDeliveryNoteViewModel.otherChargesTaxInAmount)
            if (total > 0) {
                binding.llInvoiceRoundOffAmount.visible()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 12f.getDp2px(), 0, 0)
                }
                if (makeDeliveryNoteViewModel.shouldRoundOffAmount) {
                    val roundAmount = DeliveryNoteUtils.getRoundOffAmount(total)
                    makeDeliveryNoteViewModel.roundOffAmount = total - roundAmount
                    handleAmountDueUI(roundAmount, totalPaidInfoAmount)
                } else {
                    makeDeliveryNoteViewModel.roundOffAmount = 0.0
                    handleAmountDueUI(total,totalPaidInfoAmount)
                }
            } else {
                makeDeliveryNoteViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked=false
                binding.llInvoiceRoundOffAmount.gone()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, 0)
                }
                makeDeliveryNoteViewModel.roundOffAmount = 0.0
                handleAmountDueUI(total, totalPaidInfoAmount)
            }
            handleTotalTaxUI(0.0, 0.0)
        }
        binding.llInvoiceRoundOffAmount.gone()
    }

    /**
     * Paid amounts switch the title to the total-amount wording and write the balance, amount due
     * minus paid, into labelBalanceDue; the balance row is hidden in both branches. Example: 1004
     * due with 400 paid gives 604.
     */
    private fun handleAmountDueUI(
        amountDue: Double,
        totalPaidInfoAmount: Double
    ) {
        if (totalPaidInfoAmount > 0.0) {
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text = getString(R.string.delivery_note_total_amount)
            binding.labelAmountDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                amountDue,
                locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
            )
            binding.labelBalanceDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                (amountDue - totalPaidInfoAmount),
                locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
            )
        } else {
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text = getString(R.string.delivery_note_amount_due)
            binding.labelAmountDue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                amountDue,
                locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
            )
        }
    }

    /**
     * Adds the other charges' tax to either figure, then fills the header and value for the active
     * tax mode; each matched branch hides the total-tax row, and no-tax mode leaves the texts as
     * they were.
     */
    private fun handleTotalTaxUI(
        totalTaxPerItem: Double,
        totalTaxOnTotalPrice: Double
    ) {
        val totalTaxPerItemInclToTaxOnOtherCharges =
            totalTaxPerItem + makeDeliveryNoteViewModel.otherChargesTaxInAmount
        val totalTaxOnTotalInclToTaxOnOtherCharges =
            totalTaxOnTotalPrice + makeDeliveryNoteViewModel.otherChargesTaxInAmount
        when {
            DeliveryNoteUtils.isNoTaxApplied() -> {
                binding.llTotalTax.gone()
            }
            DeliveryNoteUtils.isPerItemTaxApplied() -> {
                binding.llTotalTax.gone()
                binding.labelTaxOnTotalHeader.text =
                    "Total ${DeliveryNoteUtils.getTaxLabel()}"
                binding.laneTaxOnTotalValue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        totalTaxPerItemInclToTaxOnOtherCharges,
                        locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
                    )

            }
            DeliveryNoteUtils.isOnTotalTaxApplied() -> {
                binding.llTotalTax.gone()
                // The header embeds the on-total rate formatted by
                // numberToCurrencyStringWithFraction with its second argument false, followed by a
                // percent sign.
                binding.labelTaxOnTotalHeader.text =
                    "Total ${DeliveryNoteUtils.getTaxLabel()}(${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            DeliveryNoteUtils.getTaxRateOnTotalTax().toDouble(),
                            false,
                            makeDeliveryNoteViewModel.selectedCurrencyLocale,
                        )
                    }%)"
                binding.laneTaxOnTotalValue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        totalTaxOnTotalInclToTaxOnOtherCharges,
                        locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
                    )

            }
        }
    }

    /**
     * Draws the discount card only in on-total discount mode. Percentage mode applies the rate to
     * the subtotal after per-item discounts and shows the raw rate. Flat mode derives a rate from
     * the plain subtotal and stores it: 50 off 400 gives 50 * 100 / 400 = 12.5, and a zero
     * subtotal gives 0 with no rate in the label. Both pass the rate to
     * handlePerItemTaxAndOnTotalDiscountApplied.
     */
    private fun handleDiscountUI() {
        if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
            if (makeDeliveryNoteViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                val subTotal =
                    DeliveryNoteUtils.selectedProductSubTotal(makeDeliveryNoteViewModel.selectedProductList) - DeliveryNoteUtils.discountPerItem(
                        makeDeliveryNoteViewModel.selectedProductList
                    )
                val discountAmount = DeliveryNoteUtils.discountOnTotal(
                    subTotal,
                    makeDeliveryNoteViewModel.selectedDiscountType,
                    makeDeliveryNoteViewModel.totalDiscountInPer,
                    makeDeliveryNoteViewModel.totalDiscountAmount
                )

                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    "Total discount (${makeDeliveryNoteViewModel.totalDiscountInPer} %)"

                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        number = discountAmount,
                        locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
                    )

                handlePerItemTaxAndOnTotalDiscountApplied(
                    SelectedDiscountType.PERCENTAGE.type,
                    makeDeliveryNoteViewModel.totalDiscountInPer
                )
            } else {
                val subTotal =
                    DeliveryNoteUtils.selectedProductSubTotal(makeDeliveryNoteViewModel.selectedProductList)
                var discount =
                    makeDeliveryNoteViewModel.totalDiscountAmount.times(100)?.div(subTotal)
                if (subTotal == 0.0) {
                    discount = 0.0
                }

                makeDeliveryNoteViewModel.totalDiscountInPer = discount?.toFloat() ?: 0f

                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    if (subTotal == 0.0) "Total discount" else "Total discount (" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        number = discount ?: 0.0,
                        locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
                    ) + " %)"

                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        number = makeDeliveryNoteViewModel.totalDiscountAmount,
                        locale = makeDeliveryNoteViewModel.selectedCurrencyLocale
                    )

                handlePerItemTaxAndOnTotalDiscountApplied(
                    SelectedDiscountType.FLAT_AMOUNT.type,
                    makeDeliveryNoteViewModel.totalDiscountInPer
                )
            }
        }
    }

    /**
     * Acts only when per-item tax and on-total discount are both on: the on-total rate is copied
     * to each percentage or flat line and each line's discount amount is recomputed from price and
     * quantity, flat lines with zero passed as the amount, then the list and totals are redrawn.
     * showAmountDue does not call back into discount code, so this does not loop.
     */
    private fun handlePerItemTaxAndOnTotalDiscountApplied(
        discountType: String,
        discountPercentage: Float?
    ) {
        if (DeliveryNoteUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
            makeDeliveryNoteViewModel.selectedProductList.forEach { selectedProductList ->
                if (selectedProductList.discountType == SelectedDiscountType.PERCENTAGE.type) {
                    selectedProductList.discountPercentage = discountPercentage
                    val subTotal = DeliveryNoteUtils.calculateSubTotal(
                        price = selectedProductList.price,
                        quantity = selectedProductList.quantity
                    )

                    selectedProductList.discountAmount =
                        DeliveryNoteUtils.calculateProductPerItemDiscount(
                            discountType = selectedProductList.discountType,
                            subTotal = subTotal,
                            discountInPer = selectedProductList.discountPercentage ?: 0f,
                            discountAmount = selectedProductList.discountAmount ?: 0.0
                        )
                } else if (selectedProductList.discountType == SelectedDiscountType.FLAT_AMOUNT.type) {
                    selectedProductList.discountPercentage = discountPercentage
                    val subTotal = DeliveryNoteUtils.calculateSubTotal(
                        price = selectedProductList.price,
                        quantity = selectedProductList.quantity
                    )

                    selectedProductList.discountAmount =
                        DeliveryNoteUtils.calculateProductPerItemDiscount(
                            discountType = selectedProductList.discountType,
                            subTotal = subTotal,
                            discountInPer = selectedProductList.discountPercentage ?: 0f,
                            discountAmount = 0.0
                        )
                }
            }
            selectedProductListAdapter?.updateList(makeDeliveryNoteViewModel.selectedProductList)
            showAmountDue()
        }
    }

    /**
     * Returns if the sheet is already visible; the spinner is filled with percentage then flat
     * amount and starts on percentage before handleInvoiceDiscount restores a saved choice.
     */
    private fun showInvoiceDiscountSheet() {
        if (invoiceDiscountSheet?.isVisible == true) {
            return
        }

        invoiceDiscountSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_invoice_discount,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { view, viewBinding, _, dialog ->
                val bind = viewBinding as DialogSheetInvoiceDiscountBinding

                val currencyArray = ArrayList<String>()
                currencyArray.add(getString(R.string.invoice_discount_sheet_discount_type_percentage))
                currencyArray.add(getString(R.string.invoice_discount_sheet_discount_type_flat_amount))
                discountTypeAdapter = NoPaddingArrayAdapter(
                    this,
                    android.R.layout.simple_list_item_1,
                    currencyArray
                )

                bind.spinnerDiscountType.adapter = discountTypeAdapter
                bind.spinnerDiscountType.setSelection(0, false)

                handleInvoiceDiscount(bind, dialog)
            },
            isExpanded = true
        )

        invoiceDiscountSheet?.show(supportFragmentManager, "")
    }

    /**
     * A non-zero saved discount switches the sheet to update wording and preselects its type and
     * value. Saving compares the spinner's label to choose the mode, parses the input with
     * unparsable text counting as 0, zeroes the other field, redraws and dismisses; empty input
     * only shows a snackbar on the sheet.
     */
    private fun handleInvoiceDiscount(
        bind: DialogSheetInvoiceDiscountBinding,
        dialog: Dialog?
    ) {
        if ((makeDeliveryNoteViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type && makeDeliveryNoteViewModel.totalDiscountInPer != 0f) ||
            (makeDeliveryNoteViewModel.selectedDiscountType == SelectedDiscountType.FLAT_AMOUNT.type && makeDeliveryNoteViewModel.totalDiscountAmount != 0.0)
        ) {
            bind.labelHeader.text = "Update Invoice Discount"
            bind.btnAddDiscount.text = "Update discount"

            if (makeDeliveryNoteViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                bind.spinnerDiscountType.setSelection(0, false)
                bind.inputDiscount.text =
                    makeDeliveryNoteViewModel.totalDiscountInPer.toString().toEditable()
            } else {
                bind.spinnerDiscountType.setSelection(1, false)
                bind.inputDiscount.text =
                    makeDeliveryNoteViewModel.totalDiscountAmount.toString().toEditable()
            }
        }

        // DiscountTypeSelectedListener receives the sheet binding and this activity.
        bind.spinnerDiscountType.onItemSelectedListener =
            DiscountTypeSelectedListener(bind, this)

        bind.btnAddDiscount.setOnClickListener {
            if (!TextUtils.isEmpty(bind.inputDiscount.text.toString().trim())) {

                if (bind.spinnerDiscountType.selectedItem == getString(R.string.invoice_discount_sheet_discount_type_percentage)) {
                    makeDeliveryNoteViewModel.totalDiscountInPer =
                        bind.inputDiscount.text.toString().toFloatOrNull() ?: 0.0f
                    makeDeliveryNoteViewModel.totalDiscountAmount = 0.0
                    makeDeliveryNoteViewModel.selectedDiscountType =
                        SelectedDiscountType.PERCENTAGE.type

                    handleDiscountUI()
                } else {
                    makeDeliveryNoteViewModel.totalDiscountAmount =
                        bind.inputDiscount.text.toString().toDoubleOrNull() ?: 0.0
                    makeDeliveryNoteViewModel.totalDiscountInPer = 0.0f
                    makeDeliveryNoteViewModel.selectedDiscountType =
                        SelectedDiscountType.FLAT_AMOUNT.type

                    handleDiscountUI()
                }
                showAmountDue()
                binding.cardInvoiceDiscount.rootView.visible()
                bind.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            } else {
                // If the sheet has no window, the click returns without a message.
                Snackbar.make(
                    invoiceDiscountSheet?.dialog?.window?.decorView ?: return@setOnClickListener,
                    "Discount amount required",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }



    /**
     * Returns if the sheet is already visible. The sheet observes the cached plan list with its
     * own lifecycle owner, offers either watch-video plus subscribe or subscribe only, and the
     * subscribe button dismisses the sheet and opens the subscription screen.
     */
    @SuppressLint("SetTextI18n")
    private fun showFreeUsageLimitReachedSheet() {
        if (freeUsageLimitReachedSheet?.isVisible == true)
            return

        val activity = this@MakeDeliveryNoteActivity

        freeUsageLimitReachedSheet=BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_free_usage_limit_reached,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            isFullHeight = true,
            onBind = {
                    view,
                    binding,
                    lifecycleOwner,
                    dialog,
                ->
                val binding = binding as DialogSheetFreeUsageLimitReachedBinding
                binding.lifecycleOwner = lifecycleOwner

                subscriptionViewModel.getPlanListCache()
                subscriptionViewModel.planListCacheResult.observe(lifecycleOwner) { results ->
                    if (results.status == Status.SUCCESS) {
                        // Only a successful result with data rewrites the subscription line, from
                        // the cheapest plan that getMinPricePlan picks for delivery notes; other
                        // statuses leave it as laid out.
                        val planList = results.data
                        if (planList != null) {
                            val minPricePlan = AppUtils
                                .getMinPricePlan(planList, "delivery-note")

                            binding.labelSubscription.text = AppUtils
                                .getFreeUsageLimitReachedPlanMinPriceString(activity,minPricePlan)
                        }
                    }
                }

                val isSubscriptionActivated = App.businessSettings.anyBasePlanActivated
                val shouldDisplayRewardedAds =
                    isSubscriptionActivated &&
                            AdsUtils.shouldDisplayRewardedAds("delivery-note")

                val shouldDisplaySubscriptionOnly = AdsUtils.shouldDisplaySubscriptionOnly() || shouldDisplayRewardedAds

                binding.labelSubscriptionSubtitle.text =
                    getText(R.string.free_usage_limit_reached_subscription_subtitle_delivery_note)

                if (!shouldDisplaySubscriptionOnly) {
                    val llWatchVideoAd = binding.llWatchVideoAd
                    llWatchVideoAd.visible()

                    binding.labelSubHeader.text =
                        getText(R.string.free_usage_limit_reached_sub_header_delivery_note)
                    binding.llSubscription.backgroundTintList =
                        ContextCompat.getColorStateList(activity, R.color.free_usage_limit_reached_button_tint_back)

                    binding.labelWatchVideoSubtitle.text =
                        getText(R.string.free_usage_limit_reached_watch_video_subtitle_delivery_note)

                    // Reflects an ad load already running when the sheet is built, so reopening it
                    // mid-load shows the spinner.
                    if (adIsLoading) {
                        val labelWaitMoment = binding.labelWaitMoment
                        labelWaitMoment.visible()
                        val pbAdLoading = binding.pbAdLoading
                        pbAdLoading.visible()
                    }else{
                        val labelWaitMoment = binding.labelWaitMoment
                        labelWaitMoment.gone()
                        val pbAdLoading = binding.pbAdLoading
                        pbAdLoading.gone()
                    }
                }
                else {
                    val llWatchVideoAd = binding.llWatchVideoAd
                    llWatchVideoAd.gone()

                    binding.labelSubHeader.text =
                        getText(R.string.free_usage_limit_reached_sub_header_subscribe_delivery_note)
                    binding.llSubscription.backgroundTintList =
                        ContextCompat.getColorStateList(activity, R.color.free_usage_limit_reached_button_tint_orange)

                }

                binding.llWatchVideoAd.setOnClickListener {
                    // Taps during a load are ignored, which keeps one rewarded request at a time.
                    if(!adIsLoading)
                        loadRewardedVideoAd()
                }
                binding.llSubscription.setOnClickListener {
                    freeUsageLimitReachedSheet?.dismiss()
                    startActivity(
                        SubscriptionActivity.getStartIntent(
                            context = activity,
                        )
                    )
                }
            }
        )
            .apply {
                show(supportFragmentManager, "")
            }
    }
    
    /**
     * Relabels the shared invoice-date layout for delivery notes, prefills from the view model and
     * calendars, hides the due-date field and builds the four other-info rows. Pickers are created
     * on each tap and held in locals of this bind, so a reopened sheet starts with none; Update
     * copies picker dates, the reference number and the other info back.
     */
    private fun showDateInformationSheet() {
        if (invoiceDateInfoSheet?.isVisible == true)
            return

        val activity = this@MakeDeliveryNoteActivity

        invoiceDateInfoSheet=BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_invoice_date_information,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            isFullHeight = true,
            onBind = {
                    view,
                    binding,
                    lifecycleOwner,
                    dialog,
                ->
                val binding = binding as DialogSheetInvoiceDateInformationBinding
                binding.lifecycleOwner = lifecycleOwner

                Log.i(TAG, "dueDate : ${makeDeliveryNoteViewModel.dueDate}")
                Log.i(TAG, "inputPONumber dueDate : ${binding.inputDueDate.text}")


                binding.labelHeader.text = "Update Delivery Note Info"
                binding.textInputInvoiceDate.hint = "Delivery Date"
                binding.textInputPONumber.hint = "Reference Number"

                if (makeDeliveryNoteViewModel.invoiceDate.isNotEmpty()) {
                    binding.inputInvoiceDate.text =  DateTimeUtils.formatWithPattern(
                        invoiceDateCalendar.timeInMillis).toEditable()
                }

                if (makeDeliveryNoteViewModel.dueDate.isNotEmpty()) {
                    binding.inputDueDate.text =  DateTimeUtils.formatWithPattern(
                        invoiceDueDateCalendar.timeInMillis).toEditable()
                }

                if (makeDeliveryNoteViewModel.poNumber.isNotEmpty()) {
                    binding.inputPONumber.text = makeDeliveryNoteViewModel.poNumber.toEditable()
                }

                binding.textInputDueDate.gone()
                binding.labelOtherInfo.visible()
                binding.llOtherInfo.visible()

                addFourViews(binding.llOtherInfo)

                var invoiceDatePickerDialog: DatePickerDialog? = null
                var invoiceDueDatePickerDialog: DatePickerDialog? = null

                binding.inputInvoiceDate.setOnClickListener {
                    invoiceDatePickerDialog =
                        DatePickerDialog(
                            activity,
                            R.style.DatePickerTheme,
                            invoiceDateSetListener,
                            invoiceDateCalendar.get(Calendar.YEAR), invoiceDateCalendar.get(Calendar.MONTH),
                            invoiceDateCalendar.get(Calendar.DAY_OF_MONTH)
                        )
                    // Cancelling drops the picker reference, so Update below keeps the earlier
                    // date.
                    invoiceDatePickerDialog?.setOnCancelListener { invoiceDatePickerDialog = null }
                    invoiceDatePickerDialog?.show()
                }

                binding.inputDueDate.setOnClickListener {
                    invoiceDueDatePickerDialog =
                        DatePickerDialog(
                            activity,
                            R.style.DatePickerTheme,
                            invoiceDueDateSetListener,
                            invoiceDueDateCalendar.get(Calendar.YEAR), invoiceDueDateCalendar.get(Calendar.MONTH),
                            invoiceDueDateCalendar.get(Calendar.DAY_OF_MONTH)
                        )
                    invoiceDueDatePickerDialog?.show()
                }

                binding.btnUpdateInfo.setOnClickListener {

                    // The date is read from the picker widget rather than from the listener, and
                    // only if the picker was opened in this sheet and not cancelled; otherwise the
                    // earlier date is kept.
                    if (binding.inputInvoiceDate.text.isNullOrEmpty().not() && invoiceDatePickerDialog!=null
                        && invoiceDatePickerDialog?.datePicker!=null) {
                        val datePicker =  invoiceDatePickerDialog?.datePicker!!
                        invoiceDateCalendar = getCalendarObj(datePicker)

                        activity.binding.tvInvoiceDate.text =
                            DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                        makeDeliveryNoteViewModel.invoiceDate =
                            DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                        setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                    }
                    // Same rule for the due date; with its input hidden here, this branch runs
                    // only when that input has text and its picker was opened in this sheet.
                    if (binding.inputDueDate.text.isNullOrEmpty().not() && invoiceDueDatePickerDialog!=null
                        && invoiceDueDatePickerDialog?.datePicker!=null){
                            val datePicker = invoiceDueDatePickerDialog?.datePicker!!
                        invoiceDueDateCalendar = getCalendarObj(datePicker)

                        activity.binding.tvInvoiceDueDate.text =
                            DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                        makeDeliveryNoteViewModel.dueDate =
                            DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                        setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                    }

                    // An empty reference clears the view model value and shows a dash on the
                    // screen.
                    if (binding.inputPONumber.text.isNullOrEmpty().not()){
                        makeDeliveryNoteViewModel.poNumber = binding.inputPONumber.text.toString()
                        activity.binding.tvInvoicePONumber.text = binding.inputPONumber.text.toString()
                    }else{
                        makeDeliveryNoteViewModel.poNumber = ""
                        activity.binding.tvInvoicePONumber.text = "-"
                    }

                    // Rows with blank values are dropped, and the result replaces the whole list,
                    // converted to mutable maps for the view model.
                    val additionalOtherInfoList= retrieveAdditionalInfo(binding.llOtherInfo)

                    makeDeliveryNoteViewModel.additionalOtherInfoList = additionalOtherInfoList.map { it.toMutableMap() }

                    handleOtherInfoUI()
                    invoiceDateInfoSheet?.dismiss()
                }
            }
        )
            .apply {
                show(supportFragmentManager, "")
            }

    }




    /**
     * Expects each child to be a LinearLayout holding label then value TextInputLayouts, as
     * addFourViews builds them; other children are skipped. A row with a blank value is dropped
     * even if its label is set, while an empty label with a value is kept. Example: rows (Vehicle,
     * AB12) and (Driver, blank) give one map {label=Vehicle, value=AB12}.
     */
    private fun retrieveAdditionalInfo(llOtherInfo: LinearLayout): List<Map<String, String>> {
        val additionalInfoList = mutableListOf<Map<String, String>>()

        for (i in 0 until llOtherInfo.childCount) {
            val container = llOtherInfo.getChildAt(i) as? LinearLayout ?: continue

            val labelLayout = container.getChildAt(0) as? TextInputLayout
            val valueLayout = container.getChildAt(1) as? TextInputLayout

            val label = labelLayout?.editText?.text?.toString().orEmpty()
            val value = valueLayout?.editText?.text?.toString().orEmpty()

            Log.i(TAG, "label: $label, value: $value")

            if (value.isBlank()) continue // Skip blank values

            val map = mutableMapOf<String, String>()
            map["label"] = label
            map["value"] = value

            additionalInfoList.add(map)
        }

        return additionalInfoList
    }

    /**
     * Adds four label/value rows to the container, prefilled from additionalOtherInfoList by
     * position; entries past the fourth get no row, and saving the sheet replaces the list with
     * what the rows hold.
     */
    private fun addFourViews(parentLayout: LinearLayout) {
        for (i in 1..4) {
            val innerLayout = LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }

            val textInputLayout1 =
                TextInputLayout(this).apply {
                    val params = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    // These margins are raw pixels, since setMargins takes pixels.
                    params.setMargins(0, 9, 9, 0)
                    layoutParams = params
                    hint = "Title"
                    setHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.input_hint_color
                            )
                        )
                    )
                    boxStrokeWidth = 0
                    boxStrokeWidthFocused = 0
                    boxStrokeWidthFocused = 0
                }
            val editText1 = CustomEditText(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                // A generated id keeps each of the eight inputs distinct, since Android saves view
                // state by id.
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end), 0
                )
                maxLines = 1
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            textInputLayout1.addView(editText1)



            val textInputLayout2 =
                TextInputLayout(this).apply {
                    val params = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    params.setMargins(9, 9, 0, 0)
                    layoutParams = params
                    hint = "Value"
                    setHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.input_hint_color
                            )
                        )
                    )
                    boxStrokeWidth = 0
                    boxStrokeWidthFocused = 0
                    boxStrokeWidthFocused = 0
                }
            val editText2 = CustomEditText(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end), 0
                )
                maxLines = 1

                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            // getOrNull avoids reading past the end when fewer than four entries exist; a missing
            // key leaves the input empty.
            if (makeDeliveryNoteViewModel.additionalOtherInfoList?.getOrNull(i - 1) != null) {
                editText1.setText(makeDeliveryNoteViewModel.additionalOtherInfoList!![i - 1]["label"])
                editText2.setText(makeDeliveryNoteViewModel.additionalOtherInfoList!![i - 1]["value"])
            }
            textInputLayout2.addView(editText2)


            innerLayout.addView(textInputLayout1)
            innerLayout.addView(textInputLayout2)
            parentLayout.addView(innerLayout)
        }
    }

    /**
     * Builds the summary line from additionalOtherInfoList. A pair needs a label, and also a value
     * unless isForSave is true. Trailing commas and spaces are trimmed: [{Vehicle, AB12}, {Driver,
     * empty}] gives "Other Info: Vehicle: AB12", or "Other Info: Vehicle: AB12, Driver:" with
     * isForSave; an empty or null list gives "Other Info:".
     */
    private fun handleOtherInfoUI(isForSave: Boolean = false) {
        val otherInfoStringBuilder = StringBuilder().apply {
            append("Other Info: ")
            makeDeliveryNoteViewModel.additionalOtherInfoList?.forEach { map ->
                val key = map["label"]
                val value = map["value"]
                if (!key.isNullOrEmpty() && (isForSave || !value.isNullOrEmpty())) {
                    append("$key: $value, ")
                }
            }
        }
        binding.labelOtherInfo.text = otherInfoStringBuilder.trimEnd(',', ' ').toString()
    }

    /**
     * Returns if the sheet is already visible. Save validates label and amount, stores the values,
     * computes the tax amount as rate times amount over 100, for example 18 on 500 giving 90, and
     * dismisses; unchecking taxable zeroes both tax fields.
     */
    private fun showOtherChargeInfoSheet() {
        if (invoiceOtherChargeInfoSheet != null && invoiceOtherChargeInfoSheet!!.isVisible) return
        invoiceOtherChargeInfoSheet = BaseBottomSheet(
            R.layout.dialog_sheet_invoice_other_charge_info,
            R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, inflateView, _, _ ->
                val binding = inflateView as DialogSheetInvoiceOtherChargeInfoBinding
                binding.textInputOtherChargeTax.hint =
                    "${DeliveryNoteUtils.getTaxLabel()} (IN %)"
                binding.inputOtherChargeLabel.text =
                    makeDeliveryNoteViewModel.otherChargesLabel.ifEmpty {
                        DeliveryNoteUtils.getOtherChargesLabel()
                    }.toEditable()
                if (makeDeliveryNoteViewModel.otherChargesAmount == 0.0) {
                    if (DeliveryNoteUtils.isOnTotalTaxApplied()) {
                        binding.cbIsTaxable.isChecked = true
                        binding.inputOtherChargeTax.text =
                            "${DeliveryNoteUtils.getTaxRateOnTotalTax()}".toEditable()
                        binding.textInputOtherChargeTax.visible()
                    }
                } else {
                    binding.inputOtherChargeAmount.text =
                        makeDeliveryNoteViewModel.otherChargesAmount.toString().toEditable()
                    binding.cbIsTaxable.isChecked = makeDeliveryNoteViewModel.isOtherChargesTaxable
                    if (binding.cbIsTaxable.isChecked) binding.textInputOtherChargeTax.visible()
                    if (makeDeliveryNoteViewModel.otherChargesTaxInPer != 0f)
                        binding.inputOtherChargeTax.text =
                            makeDeliveryNoteViewModel.otherChargesTaxInPer.toString().toEditable()
                }
                binding.cbIsTaxable.setOnClickListener {
                    if (binding.cbIsTaxable.isChecked) binding.textInputOtherChargeTax.visible()
                    else binding.textInputOtherChargeTax.gone()
                }

                binding.llIsTaxable.setOnClickListener { binding.cbIsTaxable.performClick() }

                binding.btnSave.setOnClickListener {
                    binding.inputOtherChargeAmount.dismissKeyboard()

                    val isValidate = isValidateOtherChargeAmount(
                        inputOtherChargeLabel = binding.inputOtherChargeLabel.text.toString()
                            .trim(),
                        inputOtherChargeAmount = binding.inputOtherChargeAmount.text.toString()
                            .toDoubleOrNull() ?: 0.0
                    )
                    if (isValidate) {
                        makeDeliveryNoteViewModel.otherChargesLabel =
                            binding.inputOtherChargeLabel.text.toString()
                        makeDeliveryNoteViewModel.otherChargesAmount =
                            binding.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                        makeDeliveryNoteViewModel.isOtherChargesTaxable =
                            binding.cbIsTaxable.isChecked
                        if (makeDeliveryNoteViewModel.isOtherChargesTaxable) {
                            makeDeliveryNoteViewModel.otherChargesTaxInPer =
                                binding.inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0f
                            makeDeliveryNoteViewModel.otherChargesTaxInAmount =
                                makeDeliveryNoteViewModel.otherChargesTaxInPer * makeDeliveryNoteViewModel.otherChargesAmount / 100
                        } else {
                            makeDeliveryNoteViewModel.otherChargesTaxInPer = 0f
                            makeDeliveryNoteViewModel.otherChargesTaxInAmount = 0.0
                        }
                        showOtherChargesCard()
                        invoiceOtherChargeInfoSheet?.dismiss()
                    }
                }
            },
            isExpanded = true
        )
        invoiceOtherChargeInfoSheet!!.show(supportFragmentManager, "")
    }

    /**
     * Rejects an empty label first, then a zero amount, which also covers unparsable input since
     * the caller maps it to 0; negative amounts pass. The snackbar is raised by the navigation bar
     * height on the sheet's window, and none shows when the sheet has no window.
     */
    private fun isValidateOtherChargeAmount(
        inputOtherChargeLabel: String,
        inputOtherChargeAmount: Double
    ): Boolean {
        if (inputOtherChargeLabel.isEmpty() || inputOtherChargeAmount == 0.0) {
            val message =
                if (inputOtherChargeLabel.isEmpty()) getString(R.string.invoice_other_charge_info_sheet_validate_label_message)
                else getString(R.string.invoice_other_charge_info_sheet_validate_amount_message)
            val view = invoiceOtherChargeInfoSheet?.dialog?.window?.decorView
            val snackbar = view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG) }
            snackbar?.view?.translationY =
                -CommonUtils.getNavigationBarSize(this@MakeDeliveryNoteActivity).toFloat()
            snackbar?.show()
            return false
        }
        return true
    }

    /**
     * Resets every other-charge field to its empty value and clears the card texts, then
     * recomputes the totals without the charge.
     */
    private fun hideOtherChargesCard() {
        binding.cardInvoiceOtherCharges.container.gone()
        makeDeliveryNoteViewModel.otherChargesLabel = ""
        makeDeliveryNoteViewModel.otherChargesAmount = 0.0
        makeDeliveryNoteViewModel.isOtherChargesTaxable = false
        makeDeliveryNoteViewModel.otherChargesTaxInPer = 0f
        makeDeliveryNoteViewModel.otherChargesTaxInAmount = 0.0

        binding.cardInvoiceOtherCharges.labelOtherChargesLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesAmount.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text = ""

        showAmountDue()
    }

    /**
     * Explains the storage permission and offers a button that opens this app's system settings,
     * then dismisses itself.
     */
    fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            R.layout.dialog_sheet_open_settings,
            R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, inflateView, _, _ ->
                val binding = inflateView as DialogSheetOpenSettingsBinding
                binding.labelPermissionTitle.text =
                    getString(R.string.invoice_detail_storage_permission_header)
                binding.labelPermissionMessage.text =
                    getString(R.string.invoice_detail_storage_permission_message)
                binding.btnOpenSettings.setOnClickListener {
                    startActivity(createAppSettingsIntent())
                    openSettingsSheet?.dismiss()
                }
            },
            isExpanded = true
        )
        openSettingsSheet!!.show(supportFragmentManager, "")
    }

    private fun showReorderProductSheet() {
        // Used only as the sheet's reorder handler, so the listener does nothing
        val placeholderAdapter = SelectedProductListAdapter(
            emptyList(), makeDeliveryNoteViewModel.selectedCurrencyLocale,
            object : SelectedProductListAdapter.SelectedProductListener {
                override fun onItemClick(product: ProductEntity) {}
                override fun onUpdateClick(product: ProductEntity) {}
                override fun onDeleteItemClick(product: ProductEntity) {}
            }
        )

        // The sheet reorders the current list; on confirm, a copy of the new order replaces the
        // view model list and the new order is pushed to the adapter.
        ReorderDocumentProductBottomSheet(
            source = "delivery-note",
            initialList = makeDeliveryNoteViewModel.selectedProductList,
            onConfirm = { updatedList ->
                makeDeliveryNoteViewModel.selectedProductList = ArrayList(updatedList)
                selectedProductListAdapter?.updateList(updatedList)
            },
            productAdapter = placeholderAdapter
        ).show(supportFragmentManager, "ReorderDocumentProductBottomSheet")
    }

    /**
     * Same pattern for terms: the confirmed order is copied into selectedTermList and shown.
     */
    private fun showReorderTermsSheet() {
        val sheet = ReorderDocumentTermsBottomSheet(
            initialList = makeDeliveryNoteViewModel.selectedTermList,
            onConfirm = { updatedList ->
                makeDeliveryNoteViewModel.selectedTermList = ArrayList(updatedList)
                selectedTermAdapter?.updateList(updatedList)
            }
        )
        sheet.show(supportFragmentManager, "ReorderDocumentTermsBottomSheet")
    }


    /**
     * The button shows only for two or more terms, matching the product rule in showAmountDue.
     */
    private fun updateReorderTermsButtonVisibility() {
        if (makeDeliveryNoteViewModel.selectedTermList.size > 1) {
            binding.includeReorderTermsButton.btnReorder.visible()
        } else {
            binding.includeReorderTermsButton.btnReorder.gone()
        }
    }





    /**
     * Starts the rewarded path only when no rewarded ad is held. Without a unit id the ad step is
     * skipped: the sheet closes, the skip flag is set and generation is retried. Otherwise both
     * loaders show and the ad loads; a load failure falls back to an interstitial, and a success
     * hides the loaders, closes the sheet and shows the ad.
     */
    private fun loadRewardedVideoAd() {
        if (rewardedAd == null) {
            val rewardedVideoUnitId = AdsUtils.getRewardedAdsUnitId()
            if (rewardedVideoUnitId.isNullOrEmpty()) {
                adIsLoading = false
                rewardedAd = null
                freeUsageLimitReachedSheet?.dismiss()
                makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true
                handleGenerateInvoice()
                return
            }
            showAdsLoader(true)
            showGenerateInvoiceButtonLoader(true)
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                this,
                rewardedVideoUnitId,
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Handle the error.
                        Log.d(TAG, "onAdFailedToLoad: ${adError.message}")
                        Log.d(TAG, "onAdFailedToLoad code: ${adError.code}")
                        this@MakeDeliveryNoteActivity.rewardedAd = null
                        loadAndShowInterstitialAd()
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        Log.i(TAG, "Ad was loaded." + ad.responseInfo.mediationAdapterClassName)
                        rewardedAd = ad
                        showAdsLoader(false)
                        showGenerateInvoiceButtonLoader(false)
                        freeUsageLimitReachedSheet?.dismiss()
                        showRewardedVideo()
                        AnalyticsEvents.trackRewardedAdLoadedEvent(sessionManager, "MakeInvoiceActivity")
                    }
                },
            )
        }
    }

    /**
     * Earning the reward sets the skip flag, so dismissal retries generation only after the reward
     * was granted; a failure to show, or no ad held, falls back to an interstitial.
     */
    private fun showRewardedVideo() {
        rewardedAd?.let { ad ->
            ad.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        Log.d(TAG, "Ad was dismissed.")
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        rewardedAd = null
                        if (makeDeliveryNoteViewModel.isSkipSubscriptionVerification) handleGenerateInvoice()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when ad fails to show.
                        Log.d(TAG, "Ad failed to show.")
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        rewardedAd = null
                        AnalyticsEvents.trackRewardedAdFailedToShowEvent(sessionManager, adError, "MakeInvoiceActivity")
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
            rewardedAd?.show(this) { rewardItem ->
                val rewardAmount = rewardItem.amount
                val rewardType = rewardItem.type
                makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true
                Log.d(TAG, "User earned the reward.")
            }
        } ?: run {
            Log.d(TAG, "The rewarded ad wasn't ready yet.")
            AnalyticsEvents.trackRewardedAdNotReadyEvent(sessionManager, "MakeInvoiceActivity")
            loadAndShowInterstitialAd()
        }
    }

    /**
     * Works only when no interstitial is held. A missing unit id or a load failure sets the skip
     * flag and retries generation directly. A loaded ad closes the sheet, hides the loaders and is
     * shown with LoadAndShowInterstitialAdFullScreenCallback, whose dismissal retries generation
     * only if the flag is already set.
     */
    private fun loadAndShowInterstitialAd() {
        if (interstitialAd == null) {
            val interstitialAdsUnitId = AdsUtils.getInterstitialAdsUnitId()
            if (interstitialAdsUnitId.isNullOrEmpty()) {
                showAdsLoader(false)
                showGenerateInvoiceButtonLoader(false)
                adIsLoading = false
                interstitialAd = null
                freeUsageLimitReachedSheet?.dismiss()
                makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true
                handleGenerateInvoice()
                return
            }
            val adRequest = AdRequest.Builder().build()
            showAdsLoader(true)
            showGenerateInvoiceButtonLoader(true)
            InterstitialAd.load(
                this,
                interstitialAdsUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, adError.toString())
                        interstitialAd = null
                        freeUsageLimitReachedSheet?.dismiss()
                        showAdsLoader(false)
                        showGenerateInvoiceButtonLoader(false)
                        makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true
                        handleGenerateInvoice()
                        AnalyticsEvents.trackInterstitialAdFailedToLoadEvent(sessionManager, adError)
                    }

                    override fun onAdLoaded(mInterstitialAd: InterstitialAd) {
                        Log.d(TAG, "Ad was loaded.")
                        interstitialAd = mInterstitialAd
                        freeUsageLimitReachedSheet?.dismiss()
                        showAdsLoader(false)
                        showGenerateInvoiceButtonLoader(false)
                        AnalyticsEvents.trackInterstitialAdLoaded(sessionManager)
                        interstitialAd?.fullScreenContentCallback =
                            LoadAndShowInterstitialAdFullScreenCallback(this@MakeDeliveryNoteActivity)
                        if (interstitialAd != null) {
                            interstitialAd?.show(this@MakeDeliveryNoteActivity)
                        } else {
                            Log.d(TAG, "The interstitial ad wasn't ready yet.")
                            makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true
                            handleGenerateInvoice()
                        }
                    }
                },
            )
        }
    }

    /**
     * Nested rather than inner, so it reaches the activity only through the reference passed in. A
     * failed show grants the skip and retries generation; a dismissal retries only when the skip
     * flag was already set.
     */
    private class LoadAndShowInterstitialAdFullScreenCallback(
        private val activity: MakeDeliveryNoteActivity,
    ) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Log.d(activity.TAG, "Ad was dismissed.")
            // Don't forget to set the ad reference to null so you
            // don't show the ad a second time.
            activity.interstitialAd = null
            if (activity.makeDeliveryNoteViewModel.isSkipSubscriptionVerification) activity.handleGenerateInvoice()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Log.d(activity.TAG, "Ad failed to show.")
            // Don't forget to set the ad reference to null so you
            // don't show the ad a second time.
            activity.interstitialAd = null
            activity.makeDeliveryNoteViewModel.isSkipSubscriptionVerification = true
            if (activity.makeDeliveryNoteViewModel.isSkipSubscriptionVerification) activity.handleGenerateInvoice()

            AnalyticsEvents.trackInterstitialAdFailedToShowEvent(activity.sessionManager, adError)
        }

        override fun onAdShowedFullScreenContent() {
            Log.d(activity.TAG, "Ad showed fullscreen content.")
        }

        override fun onAdImpression() {
            // Called when an impression is recorded for an ad.
            Log.d(activity.TAG, "Ad recorded an impression.")
        }
    }

    /**
     * Both back paths end in handleBackEvent: API 33 and up uses the platform back dispatcher,
     * older versions an enabled AndroidX callback tied to this activity's lifecycle.
     */
    private fun exitOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            ) { handleBackEvent() }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                },
            )
        }
    }

    private fun handleBackEvent() {
        finish()
    }

    /**
     * The action bar's up arrow closes the screen the same way as back.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    /**
     * Inflates the layout binding that this screen reads as binding.
     */
    override fun createBinding(): ActivityMakeDeliveryNoteBinding = ActivityMakeDeliveryNoteBinding.inflate(layoutInflater)

    /**
     * Compares by identity, not equals, so two lines with equal data but different instances get
     * their own positions; returns -1 when the instance is absent.
     */
    private fun getProductPosition(
        list: MutableList<ProductEntity>,
        item: ProductEntity,
    ): Int {
        list.forEachIndexed { i, product ->
            if (product === item) {
                return i
            }
        }
        return -1
    }

    fun handleSelectedCurrencyLanguageInfoUI() {
    }

    private fun manageAccessFeatures() {
    }

    private fun setInvoiceDueDateTimeStamp(time: Long) {
    }

    private fun showOtherChargesCard() {
    }

    /**
     * Intent extra keys shared by getStartIntent and getIntentData.
     */
    companion object {
        const val EXTRA_TYPE = "com.seldavik.quotationpro.EXTRA_TYPE"
        const val EXTRA_IS_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        const val EXTRA_IS_FOR_DUPLICATE_INVOICE = "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE"
        const val EXTRA_INVOICE_DETAIL = "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL"
        const val EXTRA_FROM = "com.seldavik.quotationpro.EXTRA_FROM"
        const val EXTRA_QUOTATION_DETAIL = "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"
        /**
         * Writes every extra, nulls included; the type is required, while the other parameters
         * default to false or null.
         */
        fun getStartIntent(
            context: Context?,
            isForUpdateInvoice: Boolean = false,
            isForDuplicateInvoice: Boolean = false,
            invoice: InvoiceDetail.Invoice? = null,
            from: String? = null,
            invoiceType: InvoiceType,
            quotationDetail: QuotationDetail.Quotation? = null,
        ): Intent {
            val intent = Intent(context, MakeDeliveryNoteActivity::class.java)
            intent.putExtra(EXTRA_IS_FOR_UPDATE, isForUpdateInvoice)
            intent.putExtra(EXTRA_IS_FOR_DUPLICATE_INVOICE, isForDuplicateInvoice)
            intent.putExtra(EXTRA_INVOICE_DETAIL, invoice)
            intent.putExtra(EXTRA_FROM, from)
            intent.putExtra(EXTRA_TYPE, invoiceType)
            intent.putExtra(EXTRA_QUOTATION_DETAIL, quotationDetail)
            return intent
        }
    }
}
