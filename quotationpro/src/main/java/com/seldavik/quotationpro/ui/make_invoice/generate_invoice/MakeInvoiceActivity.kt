/*
 * Runs the invoice editor screen, which creates, updates, duplicates or converts an invoice. It
 * reads the launch extras into the view model and fills the form from a passed invoice or
 * quotation. It lets the user set the customer, products, terms, payments, discount, other charges
 * and dates, and recomputes the amount due after each change before asking the view model to save.
 * Child screens reply through one shared result launcher, routed by a REQUEST_CODE extra, while
 * bottom sheets write straight into view-model fields and then call showAmountDue. Saving passes
 * validation, a storage-permission request below Android R, and an ad or free-usage gate that sets
 * isSkipSubscriptionVerification before retrying.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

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
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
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
import com.seldavik.quotationpro.R.id as Id
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDateInformationBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDiscountBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceOtherChargeInfoBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetUpgradePlanBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.ReorderDocumentProductBottomSheet
import com.seldavik.quotationpro.ui.ReorderDocumentTermsBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.invoice_list.detail.InvoiceDetailActivity
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductActivity
import com.seldavik.quotationpro.ui.make_invoice.paid_info.InvoicePaidInfo
import com.seldavik.quotationpro.ui.make_invoice.paid_info.ManageInvoicePaidInfoActivity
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
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.getCalendarObj
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale


/**
 * Hilt injects this activity through the generated base class, and createBinding supplies the view
 * binding. Nearly all form state lives in makeInvoiceViewModel, and this class keeps only UI
 * helpers, sheet references, ad objects and the data read from the launch intent.
 */
@AndroidEntryPoint
class MakeInvoiceActivity :
    Hilt_MakeInvoiceActivity<ActivityMakeInvoiceBinding>() {
    /**
     * Log tag shared by the ad callbacks, the date sheet and retrieveAdditionalInfo.
     */
    internal val TAG: String = "MakeInvoiceActivity"

    /**
     * Holds every form value: customer, product and term lists, discount, other charges, dates,
     * paid info and the skip flag. It is also bound into the activity layout and the date sheet
     * layout. Because it comes from viewModels(), it outlives a configuration change while the
     * activity itself is rebuilt.
     */
    internal val makeInvoiceViewModel: MakeInvoiceViewModel by viewModels()

    /**
     * Only used inside the free-usage sheet to load the cached plan list for the minimum-price
     * label.
     */
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    /**
     * Seeds the invoice date picker. It is replaced with the picker's calendar when the date
     * sheet's Update button is pressed, and for UPDATE_INVOICE it is set from the saved date so
     * the picker opens there.
     */
    private var invoiceDateCalendar = Calendar.getInstance()

    /**
     * Due-date counterpart of invoiceDateCalendar. It is filled from the saved due date only for
     * UPDATE_INVOICE and otherwise starts at the moment the activity was created.
     */
    private var invoiceDueDateCalendar = Calendar.getInstance()

    /**
     * Quotation passed through the intent. displayInvoiceData reads it only in the
     * CONVERT_QUOTATION_TO_INVOICE branch.
     */
    private var quotationInfo: QuotationDetail.Quotation? = null

    /**
     * Each sheet reference below lets its show method return early while that sheet is visible,
     * and lets callbacks reach the sheet's dialog views and dismiss it.
     */
    private var invoiceDiscountSheet: BaseBottomSheet? = null

    /**
     * Also read by both date-set listeners, which write into this sheet's input fields. When it is
     * null or has no dialog, a picked date is dropped.
     */
    private var invoiceDateInfoSheet: BaseBottomSheet? = null

    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null

    private var reorderProductListSheet: BaseBottomSheet? = null

    private var upgradePlanSheet: BaseBottomSheet? = null

    /**
     * Read by showAdsLoader and the ad callbacks so they can toggle the wait indicator inside this
     * sheet and dismiss it once an ad resolves.
     */
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null

    private var openSettingsSheet: BaseBottomSheet? = null

    /**
     * Created in setupRecyclerView, which runs after displayInvoiceData. Calls made on it through
     * ?. before then do nothing.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null

    private var selectedTermAdapter: TermsListAdapter? = null

    /**
     * Term ids copied from the saved invoice and handed to populateSelectedTerms. Together with
     * the JSON form below, it stays null for new invoices and quotation conversions.
     */
    private var existingTermIdsCsv: String? = null

    private var existingTermsJsonString: String? = null

    /**
     * Invoice passed through the intent. It is the data source for update, duplicate and proforma
     * conversion. Its id, or null, is what handleGenerateInvoice passes to createUpdateInvoice, so
     * the duplicate and proforma flows also pass the source invoice's id.
     */
    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null

    /**
     * Saved lines to restore: the invoice's own items or items built from quotation lines.
     * handleProductList matches them against the fetched product catalogue, and the list stays
     * empty for a plain new invoice.
     */
    private var updateInvoiceProductList = mutableListOf<InvoiceDetail.InvoiceItems>()

    /**
     * Rebuilt each time the discount sheet binds. Its item order (percentage first, flat amount
     * second) is what the setSelection(0) and setSelection(1) calls rely on.
     */
    private var discountTypeAdapter: ArrayAdapter<String>? = null

    /**
     * Must be registered in onCreate before the activity starts, which registerForActivityResult
     * requires. Every child screen here is launched with it, and the single callback in
     * registerLauncher dispatches the replies.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Non-null only between a successful interstitial load and its dismissal or show failure.
     * loadAndShowInterstitialAd loads a new ad only while this is null.
     */
    internal var interstitialAd: InterstitialAd? = null

    /**
     * Non-null only between a successful rewarded load and its dismissal or show failure.
     * loadRewardedVideoAd does nothing while an ad is held.
     */
    private var rewardedAd: RewardedAd? = null

    /**
     * Screen that opened this one. Only the value "invoice_list" has an effect: after a successful
     * save it triggers the broadcast to that screen.
     */
    private var from: String = ""

    /**
     * Set by showAdsLoader and cleared on the no-unit-id paths. While it is true,
     * handleGenerateInvoice ignores taps and the watch-video row ignores clicks, so a second ad
     * request cannot start mid-load.
     */
    private var adIsLoading: Boolean = false

    // Writes the picked date into the invoice date field of the date info sheet
    private val invoiceDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val dialog: Dialog? = invoiceDateInfoSheet?.dialog
        // The picked date goes only into the sheet's text field. invoiceDateCalendar and the view
        // model change later, when Update reads the picker.
        if (dialog != null) {
            // A fresh calendar keeps the current time of day, and only year, zero-based month and
            // day are overwritten, matching the values the DatePicker hands back.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val editText = dialog.findViewById<View>(Id.inputInvoiceDate) as EditText
            editText.setText(DateTimeUtils.formatWithPattern(calendar.timeInMillis).toEditable())
        }
    }

    // Writes the picked date into the due date field of the date info sheet
    private val invoiceDueDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val dialog: Dialog? = invoiceDateInfoSheet?.dialog
        // Same flow as the invoice-date listener, but it targets the due-date field. If the sheet
        // was dismissed before the pick lands, nothing is written.
        if (dialog != null) {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val editText = dialog.findViewById<View>(Id.inputDueDate) as EditText
            editText.setText(DateTimeUtils.formatWithPattern(calendar.timeInMillis).toEditable())
        }
    }

    /**
     * Chosen at launch through the EXTRA_TYPE serializable extra; when the extra is missing,
     * DEFAULT_MAKE_INVOICE is used. The value picks the action bar title, which saved data
     * displayInvoiceData copies, whether products and terms are fetched, and whether saved line
     * ids are kept.
     */
    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_PROFORMA_INVOICE_TO_INVOICE,
        CONVERT_INVOICE_TO_DELIVERY_NOTE,
        CONVERT_INVOICE_TO_RECEIPT
    }

    /**
     * The order matters here. Intent data must be read before the title is chosen, the launcher
     * must be registered during onCreate, and building the form can be postponed until business
     * settings arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        registerLauncher()
        // When settings must be fetched first, the observer calls handleOnCreate on SUCCESS. On
        // ERROR only a message is shown, and the form is never built.
        if (InvoiceUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            makeInvoiceViewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }
    }

    private fun getIntentData() {
        // A missing type extra falls back to a plain new invoice. Both boolean flags below default
        // to false when the intent carries no extras.
        makeInvoiceViewModel.invoiceType =
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as InvoiceType? ?: InvoiceType.DEFAULT_MAKE_INVOICE
        makeInvoiceViewModel.isForUpdate =
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        makeInvoiceViewModel.isForDuplicateInvoice =
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE") ?: false

        // From API 33 the typed getSerializableExtra is used. Older versions use the deprecated
        // call with a safe cast, so an extra of the wrong type becomes null instead of throwing.
        updateInvoiceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL", InvoiceDetail.Invoice::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL") as? InvoiceDetail.Invoice
        }

        // A missing source becomes an empty string, which never matches "invoice_list".
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM") ?: ""
        quotationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL", QuotationDetail.Quotation::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL") as? QuotationDetail.Quotation
        }
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            // Update and the two conversion types get their own titles. Duplicate and default both
            // fall through to the generic make-invoice title, and every title passes through
            // LocaleUtil.translate.
            title = if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {
                LocaleUtil.translate(getString(com.seldavik.quotationpro.R.string.make_invoice_actionbar_title_update))
            } else if (makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_QUOTATION_TO_INVOICE) {
                LocaleUtil.translate(getString(com.seldavik.quotationpro.R.string.make_invoice_actionbar_title_convert_quotation_to_invoice))
            } else if (makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_PROFORMA_INVOICE_TO_INVOICE) {
                LocaleUtil.translate(getString(com.seldavik.quotationpro.R.string.make_invoice_actionbar_title_convert_proforma_to_invoice))
            } else {
                LocaleUtil.translate(getString(com.seldavik.quotationpro.R.string.make_invoice_actionbar_title))
            }
        }
        // The up arrow is handled by onSupportNavigateUp, which finishes without returning a
        // result.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Runs once the screen may be built, directly from onCreate or later from the settings
     * observer. setupUI (through displayInvoiceData) fills the view model before setupRecyclerView
     * creates the adapters, so the adapters start with the restored customer, currency locale and
     * lists.
     */
    private fun handleOnCreate() {
        setupUI()
        setupAds()
        setupViewModel()
        bindViewEvents()
        setupRecyclerView()
        // The customer may already be set by displayInvoiceData or kept in a retained view model,
        // so the card is rendered again from it.
        makeInvoiceViewModel.selectedCustomer?.let { handleCustomerInfoUI(it) }
        subscribeObservers()
        // Reset on every build of the screen, so a reward or free-usage pass earned earlier does
        // not carry over into this session, even when the view model survives a recreation.
        makeInvoiceViewModel.isSkipSubscriptionVerification = false
        // Only flows with saved lines fetch the catalogue and terms. Their observers then rebuild
        // selectedProductList from updateInvoiceProductList and selectedTermList from the saved
        // term data.
        if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE ||
            makeInvoiceViewModel.invoiceType == InvoiceType.DUPLICATE_INVOICE ||
            makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_QUOTATION_TO_INVOICE ||
            makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_PROFORMA_INVOICE_TO_INVOICE
        ) {
            makeInvoiceViewModel.fetchProductList()
            makeInvoiceViewModel.fetchTermsList()
        }
    }

    private fun setupUI() {
        // The add-discount row appears only in on-total discount mode. Otherwise it stays hidden,
        // and the other-charges row has its margins zeroed instead.
        if (InvoiceUtils.isOnTotalDiscountApplied()) {
            binding.llInvoiceAddDiscount.visible()
        } else {
            binding.llInvoiceOtherCharges.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 0, 0, 0)
            }
        }

        // New and converted documents load the default other-info entries and show them with blank
        // values allowed. Update and duplicate get theirs from the saved invoice in
        // displayInvoiceData.
        if (makeInvoiceViewModel.invoiceType != InvoiceType.UPDATE_INVOICE &&
            makeInvoiceViewModel.invoiceType != InvoiceType.DUPLICATE_INVOICE
        ) {
            makeInvoiceViewModel.checkOtherInfo()
            handleOtherInfoUI(shouldAllowBlankValue = true)
        }
        // This default label may be overwritten by displayInvoiceData when the saved document
        // carries its own label.
        makeInvoiceViewModel.otherChargesLabel = InvoiceUtils.getOtherChargesLabel()

        val supportedLanguages = AppSettingsUtils.getSupportedLanguagesList()
        val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()

        // The currency and language row is hidden only when both lists are null. An empty list
        // still counts as available.
        if (supportedLanguages == null && supportedCurrencyList == null) {
            binding.llSelectCurrencyAndLanguage.gone()
        } else {
            binding.llSelectCurrencyAndLanguage.visible()
        }

        // Today's date is set for every flow. For UPDATE_INVOICE, displayInvoiceData runs next and
        // overwrites it with the saved date.
        getInvoiceDate()
        // The first total is computed before any saved data is copied. Later calls from
        // displayInvoiceData and the observers replace it.
        showAmountDue()

        displayInvoiceData()

    }

    /**
     * Extracts values from the existing invoice or quotation and populates the UI controls
     * Updates the viewModel state and UI elements based on the invoice type
     */
    private fun displayInvoiceData() {
        // Proforma conversion reads from the invoice extra, not from the quotation one. When the
        // matching extra is null, no branch runs and the form keeps its defaults.
        when {
            (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE || makeInvoiceViewModel.invoiceType == InvoiceType.DUPLICATE_INVOICE || makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_PROFORMA_INVOICE_TO_INVOICE) && updateInvoiceInfo != null
            -> {
                // Only an update shows the saved invoice number and relabels the button.
                // Duplicates and conversions leave both as the layout set them.
                if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {
                    binding.tvInvoiceNo.text = updateInvoiceInfo!!.invoiceNumber
                    binding.llInvoiceGenerateInvoice.text =
                        getString(R.string.make_invoice_update_invoice_button)
                }


                val supportedLanguagesList: List<SupportedLanguagesCurrencyFields>? =
                    AppSettingsUtils.getSupportedLanguagesList()
                val supportedCurrencyList: List<SupportedLanguagesCurrencyFields>? =
                    AppSettingsUtils.getSupportedCurrencyList()

                // Saved language and currency are applied only when at least one picker list
                // exists. Otherwise the stored settings are ignored.
                if (supportedLanguagesList != null || supportedCurrencyList != null) {

                    binding.llSelectCurrencyAndLanguage.visible()

                    // The settings string is parsed as a flat JSON object of strings into a raw
                    // HashMap. Both language_code and locale_code must be present and non-empty;
                    // for example {"language_code":"fr","locale_code":"fr-FR"} qualifies, and if
                    // either key fails the test, neither value is applied and the card is not
                    // refreshed.
                    if (!updateInvoiceInfo!!.invoiceSettings.isNullOrEmpty()) {
                        val map = HashMap<String, String>()
                        val languageAndCurrencyMap = Gson().fromJson(
                            updateInvoiceInfo!!.invoiceSettings, map.javaClass
                        )
                        if (languageAndCurrencyMap.containsKey("language_code")
                            && languageAndCurrencyMap.containsKey("locale_code")
                            && !languageAndCurrencyMap["locale_code"].isNullOrEmpty()
                            && !languageAndCurrencyMap["language_code"].isNullOrEmpty()
                        ) {
                            if (supportedLanguagesList != null) {
                                // The saved language code is matched by equality against the
                                // supported list. An unknown code leaves selectedLanguage as it
                                // was, and a match copies only code and label.
                                val selectedLanguageIndex =
                                    supportedLanguagesList.indexOfFirst { it.code == languageAndCurrencyMap["language_code"] }
                                if (selectedLanguageIndex != -1) {
                                    makeInvoiceViewModel.selectedLanguage =
                                        SupportedLanguagesCurrencyFields(
                                            code = supportedLanguagesList[selectedLanguageIndex].code,
                                            label = supportedLanguagesList[selectedLanguageIndex].label
                                        )
                                }
                            }

                            if (supportedCurrencyList != null) {
                                // locale_code is matched against currency codes. Those codes are
                                // later passed to Locale.forLanguageTag, so they are language tags
                                // such as "fr-FR".
                                val selectedCurrencyIndex =
                                    supportedCurrencyList.indexOfFirst { it.code == languageAndCurrencyMap["locale_code"] }
                                if (selectedCurrencyIndex != -1) {
                                    makeInvoiceViewModel.selectedCurrency =
                                        SupportedLanguagesCurrencyFields(
                                            code = supportedCurrencyList[selectedCurrencyIndex].code,
                                            label = supportedCurrencyList[selectedCurrencyIndex].label
                                        )

                                }
                            }
                            // Recomputes selectedCurrencyLocale and the info card, and redraws
                            // totals and the other-charges card in the restored locale.
                            handleSelectedCurrencyLanguageInfoUI()
                        }
                    }
                }
                // Dates are copied only when updating. Duplicates and proforma conversions keep
                // today's invoice date from getInvoiceDate and whatever due date the view model
                // already holds.
                if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {
                    if (updateInvoiceInfo!!.invoiceDate != null) {
                        // formatDate turns the stored string into a Date, and formatWithPattern
                        // renders it. The label, view-model string, calendar and timestamp all
                        // receive the same instant, so the picker later opens on the saved day.
                        binding.tvInvoiceDate.text =
                            DateTimeUtils.formatWithPattern(DateTimeUtils.formatDate(updateInvoiceInfo!!.invoiceDate!!))
                        makeInvoiceViewModel.invoiceDate =
                            (DateTimeUtils.formatWithPattern(DateTimeUtils.formatDate(updateInvoiceInfo!!.invoiceDate!!)))
                        invoiceDateCalendar.timeInMillis =
                            DateTimeUtils.formatDate(updateInvoiceInfo!!.invoiceDate!!).time
                        setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                    }
                }

                if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {
                    // An empty or missing saved due date is skipped, which leaves the due-date
                    // fields at their defaults.
                    if (!updateInvoiceInfo!!.dueDate.isNullOrEmpty()) {
                        binding.tvInvoiceDueDate.text =
                            DateTimeUtils.formatWithPattern(DateTimeUtils.formatDate(updateInvoiceInfo!!.dueDate!!))
                        makeInvoiceViewModel.dueDate =
                            (DateTimeUtils.formatWithPattern(DateTimeUtils.formatDate(updateInvoiceInfo!!.dueDate!!)))
                        invoiceDueDateCalendar.timeInMillis =
                            DateTimeUtils.formatDate(updateInvoiceInfo!!.dueDate!!).time
                        setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)

                    }
                }

                // The PO number is copied for update, duplicate and proforma conversion alike, but
                // only when non-empty.
                if (!updateInvoiceInfo!!.poNumber.isNullOrEmpty()) {
                    makeInvoiceViewModel.poNumber = (updateInvoiceInfo!!.poNumber)!!
                    binding.tvInvoicePONumber.text =
                        updateInvoiceInfo!!.poNumber
                }

                // otherInfo holds a JSON array that Gson reads with a TypeToken. It then drives
                // both the summary label and the four editable rows built by addFourViews.
                if (!updateInvoiceInfo!!.otherInfo.isNullOrEmpty()) {
                    makeInvoiceViewModel.additionalOtherInfoList =
                        Gson().fromJson(
                            updateInvoiceInfo!!.otherInfo,
                            object : TypeToken<MutableList<AdditionalOtherInfo>>() {}.type
                        )
                    // Called without shouldAllowBlankValue, so saved entries with an empty value
                    // are left out of the summary.
                    handleOtherInfoUI()
                }

                // An empty saved label keeps the default label from setupUI.
                if (!updateInvoiceInfo!!.otherChargesLabel.isNullOrEmpty()) {
                    makeInvoiceViewModel.otherChargesLabel =
                        updateInvoiceInfo!!.otherChargesLabel!!
                }
                // A null or zero saved charge leaves the card hidden. The taxable flag is the
                // string "1", and for non-taxable charges both tax fields are zeroed, because
                // showAmountDue adds otherChargesTaxInAmount into the total.
                if (updateInvoiceInfo!!.otherCharges != null && updateInvoiceInfo!!.otherCharges != 0.0) {
                    makeInvoiceViewModel.otherChargesAmount =
                        updateInvoiceInfo!!.otherCharges!!
                    makeInvoiceViewModel.isOtherChargesTaxable =
                        updateInvoiceInfo!!.isOtherChargesTaxable == "1"
                    if (makeInvoiceViewModel.isOtherChargesTaxable) {
                        makeInvoiceViewModel.otherChargesTaxInPer =
                            updateInvoiceInfo!!.otherChargesTaxPercentage ?: 0.0F
                        makeInvoiceViewModel.otherChargesTaxInAmount =
                            updateInvoiceInfo!!.otherChargesTaxAmount ?: 0.0
                    } else {

                        makeInvoiceViewModel.otherChargesTaxInPer = 0.0F
                        makeInvoiceViewModel.otherChargesTaxInAmount = 0.0
                    }
                    // Renders the card and also recalculates the amount due.
                    showOtherChargesCard()
                }

                // A missing customer clears any earlier selection, so validate will later ask for
                // one.
                makeInvoiceViewModel.selectedCustomer = updateInvoiceInfo!!.customer?.toCustomerEntity()

                if (updateInvoiceInfo!!.customer != null) {
                    handleCustomerInfoUI(updateInvoiceInfo!!.customer!!.toCustomerEntity())
                }

                // Payment history becomes the paid-info list. handlePaidInfoUI shows its total and
                // recalculates the balance due.
                makeInvoiceViewModel.paidInfoList =
                    InvoiceUtils.getPaidInfoList(updateInvoiceInfo!!.paymentHistory)
                handlePaidInfoUI()

                // The saved discount is restored only in on-total discount mode. In other modes
                // the view-model discount fields keep their defaults.
                if (InvoiceUtils.isOnTotalDiscountApplied()) {

                    // Exact matches keep their type, a null or empty type counts as percentage,
                    // and any other unknown value counts as flat amount.
                    makeInvoiceViewModel.selectedDiscountType = if (MakeInvoiceViewModel
                            .SelectedDiscountType.PERCENTAGE.type == updateInvoiceInfo!!.discountType
                    ) {
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    } else if (MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type == updateInvoiceInfo!!.discountType) {
                        MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                    } else if (updateInvoiceInfo!!.discountType.isNullOrEmpty()) {
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    } else {
                        MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                    }
                    // Percentage keeps the saved percent and zeroes the amount, and flat keeps the
                    // amount and zeroes the percent. handleDiscountUI then derives a percent for
                    // flat discounts against the subtotal.
                    if (makeInvoiceViewModel.selectedDiscountType ==
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    ) {
                        makeInvoiceViewModel.totalDiscountInPer =
                            updateInvoiceInfo!!.discountPercentage ?: 0.0F
                        makeInvoiceViewModel.totalDiscountAmount = 0.0
                        makeInvoiceViewModel.selectedDiscountType =
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    } else {
                        makeInvoiceViewModel.totalDiscountAmount =
                            updateInvoiceInfo!!.totalDiscountAmount ?: 0.0
                        makeInvoiceViewModel.totalDiscountInPer = 0.0F
                        makeInvoiceViewModel.selectedDiscountType =
                            MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }
                    if (InvoiceUtils.isOnTotalDiscountApplied()) {
                        binding.llInvoiceAddDiscount.visible()
                        // The discount card is shown whenever on-total discount mode is on, even
                        // when the saved discount is zero.
                        binding.cardInvoiceDiscount.rootView.visible()
                    } else {
                        binding.llInvoiceOtherCharges.layoutParams = (binding
                            .llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams)
                            .apply {
                                setMargins(0, 0, 0, 0)
                            }
                    }
                }

                // Round-off is restored only when the saved adjustment is positive. showAmountDue
                // recomputes the adjustment anyway, so only the checked state carries over.
                if (updateInvoiceInfo!!.roundOffAmount != null && updateInvoiceInfo!!.roundOffAmount!! > 0.0) {
                    makeInvoiceViewModel.shouldRoundOffAmount = true
                    makeInvoiceViewModel.roundOffAmount = updateInvoiceInfo!!.roundOffAmount!!
                    binding.cbRoundOffAmount.isChecked = true
                }

                // A null item list becomes empty. The lines are turned into products only after
                // fetchProductList returns the catalogue.
                updateInvoiceProductList =
                    updateInvoiceInfo!!.invoiceItems as MutableList<InvoiceDetail.InvoiceItems>? ?: mutableListOf()

                // Both term fields are left for handleTermList, which combines them with the
                // fetched terms list.
                existingTermIdsCsv = updateInvoiceInfo!!.termsIds
                existingTermsJsonString = updateInvoiceInfo!!.termsJson
            }

            (makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_QUOTATION_TO_INVOICE) && quotationInfo != null
            -> {
                // Mirrors the invoice branch using the quotation's fields. Dates, PO number, other
                // info and payment history are not copied, so a converted quotation starts with
                // today's date and no payments.
                val supportedLanguagesList: List<SupportedLanguagesCurrencyFields>? =
                    AppSettingsUtils.getSupportedLanguagesList()
                val supportedCurrencyList: List<SupportedLanguagesCurrencyFields>? =
                    AppSettingsUtils.getSupportedCurrencyList()

                if (supportedLanguagesList != null || supportedCurrencyList != null) {
                    binding.llSelectCurrencyAndLanguage.visible()

                    // Same parse as the invoice branch, but it reads quotationSettings: both codes
                    // must be non-empty, and unmatched codes keep the previous selection.
                    if (!quotationInfo!!.quotationSettings.isNullOrEmpty()) {
                        val map = HashMap<String, String>()
                        val languageAndCurrencyMap = Gson().fromJson(
                            quotationInfo!!.quotationSettings, map.javaClass
                        )
                        if (languageAndCurrencyMap.containsKey("language_code")
                            && languageAndCurrencyMap.containsKey("locale_code")
                            && !languageAndCurrencyMap["locale_code"].isNullOrEmpty()
                            && !languageAndCurrencyMap["language_code"].isNullOrEmpty()
                        ) {
                            if (supportedLanguagesList != null) {
                                val selectedLanguageIndex =
                                    supportedLanguagesList.indexOfFirst { it.code == languageAndCurrencyMap["language_code"] }
                                if (selectedLanguageIndex != -1) {
                                    makeInvoiceViewModel.selectedLanguage =
                                        SupportedLanguagesCurrencyFields(
                                            code = supportedLanguagesList[selectedLanguageIndex].code,
                                            label = supportedLanguagesList[selectedLanguageIndex].label
                                        )
                                }
                            }

                            if (supportedCurrencyList != null) {
                                val selectedCurrencyIndex =
                                    supportedCurrencyList.indexOfFirst { it.code == languageAndCurrencyMap["locale_code"] }
                                if (selectedCurrencyIndex != -1) {
                                    makeInvoiceViewModel.selectedCurrency =
                                        SupportedLanguagesCurrencyFields(
                                            code = supportedCurrencyList[selectedCurrencyIndex].code,
                                            label = supportedCurrencyList[selectedCurrencyIndex].label
                                        )

                                }
                            }
                            handleSelectedCurrencyLanguageInfoUI()
                        }
                    }
                }


                if (!quotationInfo!!.otherChargesLabel.isNullOrEmpty()) {
                    makeInvoiceViewModel.otherChargesLabel =
                        quotationInfo!!.otherChargesLabel!!
                }
                // Same rule as the invoice branch. A zero or null charge adds no card, and the tax
                // fields are zeroed unless the charge is taxable.
                if (quotationInfo!!.otherCharges != null && quotationInfo!!.otherCharges != 0.0) {
                    makeInvoiceViewModel.otherChargesAmount =
                        quotationInfo!!.otherCharges!!
                    makeInvoiceViewModel.isOtherChargesTaxable =
                        quotationInfo!!.isOtherChargesTaxable == "1"
                    if (makeInvoiceViewModel.isOtherChargesTaxable) {
                        makeInvoiceViewModel.otherChargesTaxInPer =
                            quotationInfo!!.otherChargesTaxPercentage ?: 0.0F
                        makeInvoiceViewModel.otherChargesTaxInAmount =
                            quotationInfo!!.otherChargesTaxAmount ?: 0.0
                    } else {

                        makeInvoiceViewModel.otherChargesTaxInPer = 0.0F
                        makeInvoiceViewModel.otherChargesTaxInAmount = 0.0
                    }
                    showOtherChargesCard()
                }

                // The quotation's customer replaces any current one, and null clears it.
                makeInvoiceViewModel.selectedCustomer = quotationInfo!!.customer?.toCustomerEntity()

                if (quotationInfo!!.customer != null) {
                    handleCustomerInfoUI(quotationInfo!!.customer!!.toCustomerEntity())
                }

                // Same discount mapping as the invoice branch. Unknown non-empty types become flat
                // amount, and empty types become percentage.
                if (InvoiceUtils.isOnTotalDiscountApplied()) {

                    makeInvoiceViewModel.selectedDiscountType = if (MakeInvoiceViewModel
                            .SelectedDiscountType.PERCENTAGE.type == quotationInfo!!.discountType
                    ) {
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    } else if (MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type == quotationInfo!!.discountType) {
                        MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                    } else if (quotationInfo!!.discountType.isNullOrEmpty()) {
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    } else {
                        MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                    }
                    if (makeInvoiceViewModel.selectedDiscountType ==
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    ) {
                        makeInvoiceViewModel.totalDiscountInPer =
                            quotationInfo!!.discountPercentage ?: 0.0F
                        makeInvoiceViewModel.totalDiscountAmount = 0.0
                        makeInvoiceViewModel.selectedDiscountType =
                            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    } else {
                        makeInvoiceViewModel.totalDiscountAmount =
                            quotationInfo!!.totalDiscountAmount ?: 0.0
                        makeInvoiceViewModel.totalDiscountInPer = 0.0F
                        makeInvoiceViewModel.selectedDiscountType =
                            MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }
                    if (InvoiceUtils.isOnTotalDiscountApplied()) {
                        binding.llInvoiceAddDiscount.visible()
                        binding.cardInvoiceDiscount.rootView.visible()
                    } else {
                        binding.llInvoiceOtherCharges.layoutParams = (binding
                            .llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams)
                            .apply {
                                setMargins(0, 0, 0, 0)
                            }
                    }
                }

                // Only a positive saved adjustment pre-checks round-off.
                if (quotationInfo!!.roundOffAmount != null && quotationInfo!!.roundOffAmount!! > 0.0) {
                    makeInvoiceViewModel.shouldRoundOffAmount = true
                    makeInvoiceViewModel.roundOffAmount = quotationInfo!!.roundOffAmount!!
                    binding.cbRoundOffAmount.isChecked = true
                }

                // Quotation lines are recast as invoice lines so handleProductList can treat them
                // like saved invoice items. The quotation id goes into invoiceId, and the line ids
                // are not used as itemId, because that field is only filled for UPDATE_INVOICE.
                if (quotationInfo!!.quotationItems != null) {
                    for (item in quotationInfo!!.quotationItems!!) {
                        updateInvoiceProductList?.add(
                            InvoiceDetail.InvoiceItems(
                                id = item.id,
                                invoiceId = item.quotationId,
                                productId = item.productId,
                                description = item.description,
                                quantity = item.quantity,
                                price = item.price,
                                taxAmount = item.taxAmount,
                                discountType = item.discountType,
                                discountPercentage = item.discountPercentage,
                                discountAmount = item.discountAmount,
                                amount = item.amount,
                                totalAmount = item.totalAmount,
                                additionalFields = item.additionalFields,
                                qty2 = item.qty2,
                                createdAt = item.createdAt,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The banner is added only when AdsUtils allows it, and the unit id is looked up by this
     * screen's class name.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adUnitId = AdsUtils.getBannerAdsUnitId(this, javaClass.simpleName)
            AdsUtils.showAdaptiveBannerAd(
                this,
                binding.adContainerView,
                adUnitId,
                sessionManager
            )
            // Adds 9dp of top padding to the date row only when a banner is shown.
            binding.llInvoiceDate.setPadding(0, 9f.getDp2px(), 0, 0)
        }
    }

    private fun setupViewModel() {
        // The layout reads the view model directly. The lifecycle owner lets its LiveData bindings
        // update while the activity is active.
        binding.viewModel = makeInvoiceViewModel
        binding.lifecycleOwner = this
    }

    /**
     * This function will handle BusinessSettings Result.
     * if it is success call the handleOnCreate(). Otherwise, show the error message.
     */
    private fun subscribeAppSettingsObserver() {
        makeInvoiceViewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The deferred startup begins here. Nothing on the form is built until
                    // settings arrive successfully.
                    handleOnCreate()
                }

                Status.ERROR -> {
                    showErrorMessage(binding.rootView, it.message, it.error, shouldAddBottomMargin = true, bottomMargin = 66f)
                }

                else -> {}
            }
        }
    }

    /**
     * This function is used to subscribe to the observer of the function and manage data accordingly.
     */
    private fun subscribeObservers() {
        // The save result drives the button spinner. LOADING replaces the label with a progress
        // bar until SUCCESS or ERROR restores it.
        makeInvoiceViewModel.createUpdateInvoiceResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showGenerateInvoiceButtonLoader(true)
                }

                Status.SUCCESS -> {
                    showGenerateInvoiceButtonLoader(false)
                    // The detail screen opens only when the response carries an invoice. The
                    // activity finishes on every successful response, including when no detail
                    // screen starts.
                    it.data?.let { response ->
                        val intent = response.data?.invoice?.let { invoice ->
                            InvoiceDetailActivity.getStartIntent(
                                this,
                                invoice.id,
                                invoice.pdfFileName,
                                invoice.toInvoiceEntity(), // Pass the converted entity object here.
                                shouldResetList = true
                            )
                        }
                        intent?.let { startIntent -> startActivity(startIntent) }
                        // Only when opened from the invoice list, a local broadcast with this
                        // action is sent so a receiver on that screen can close it. The detail
                        // screen was started with shouldResetList.
                        if (from == "invoice_list") {
                            LocalBroadcastManager.getInstance(this)
                                .sendBroadcast(Intent("finish_invoice_list_activity_event"))
                        }
                        finish()
                    }
                }

                Status.ERROR -> {
                    showGenerateInvoiceButtonLoader(false)
                    // A 402 status opens the free-usage limit sheet instead of an error snackbar,
                    // which leads into the ad or subscription flow.
                    if (it.error?.statusCode == 402) {
                        showFreeUsageLimitReachedSheet()
                    } else {
                        showErrorMessage(
                            binding.rootView,
                            it.message,
                            it.error,
                            shouldAddBottomMargin = true,
                            bottomMargin = 66f
                        )
                    }
                }

                else -> {}
            }
        }

        // In this essentially we can get the product list in products table.
        makeInvoiceViewModel.productList.observe(this) {
            // SUCCESS and ERROR both rebuild the product rows when data is present, so cached data
            // still fills the form when the fetch fails, while ERROR also shows the message.
            when(it.status) {
                Status.SUCCESS -> {
                    it.data?.let { data ->
                        handleProductList(data)
                    }
                }
                Status.ERROR -> {
                    it.data?.let { data ->
                        handleProductList(data)
                    }
                    showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 66f)
                }
                else -> {}
            }
        }

        // Same handling as products: cached terms are applied even on ERROR, followed by the error
        // message.
        makeInvoiceViewModel.termsList.observe(this) {
            when(it.status) {
                Status.SUCCESS -> {
                    it.data?.let { data ->
                        handleTermList(data)
                    }
                }
                Status.ERROR -> {
                    it.data?.let { data ->
                        handleTermList(data)
                    }
                    showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 66f)
                }
                else -> {}
            }
        }
    }

    /**
     * Handles the provided list of products, matches it against the update invoice product list
     * if available, processes the data, updates the view model, and applies additional logic to
     * calculate discounts and taxes for per-item scenarios.
     *
     * @param list The list of [ProductWithCategory] objects to process and handle.
     */
    private fun handleProductList(list: List<ProductWithCategory>) {
        // The view-model list is cleared first, so each emission rebuilds it from the saved lines.
        // Products added by hand before an emission arrives are discarded.
        makeInvoiceViewModel.selectedProductList.clear()

        // Walks the saved lines in their saved order. A line whose productId has no match in the
        // catalogue is skipped without notice, so deleted products drop off the form.
        updateInvoiceProductList?.let { products ->
            products.forEach { invoiceItem ->
                list.find { productWithCategory ->
                    productWithCategory.product?.id == invoiceItem.productId
                }?.let { productWithCategory ->
                    makeInvoiceViewModel.selectedProductList.add(
                        ProductEntity(
                            id = invoiceItem.productId ?: 0L,
                            name = productWithCategory.product?.name,
                            price = invoiceItem.price,
                            description = invoiceItem.description,
                        ).apply {
                            // Name and category come from the current catalogue row. Price,
                            // description, quantity and extra fields come from the saved line, so
                            // a saved price survives later catalogue price changes.
                            quantity = invoiceItem.quantity
                            category = productWithCategory.category
                            additionalFields = invoiceItem.additionalFields
                            // The second quantity is restored only when the setting is on, and
                            // otherwise stays at the entity default.
                            if (AppSettingsUtils.isQty2Enabled()) {
                                quantity2 = invoiceItem.qty2
                            }
                            // Keeping the saved line id only for updates makes duplicates and
                            // conversions save their lines as new ones.
                            if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {
                                itemId = invoiceItem.id
                            }
                            // In per-item discount mode, only an exact FLAT_AMOUNT type stays
                            // flat. Null or any other value becomes percentage.
                            if (InvoiceUtils.isPerItemDiscountApplied()) {
                                discountType =
                                    if (invoiceItem.discountType == MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                                        MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                                    } else {
                                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                                    }
                                if (discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                                    discountPercentage = invoiceItem.discountPercentage
                                    // A percentage discount recomputes the amount from this line's
                                    // own subtotal. The discountAmount argument is the entity's
                                    // value before this assignment, not the saved line's amount.
                                    discountAmount = InvoiceUtils.calculateProductPerItemDiscount(
                                        discountType,
                                        subTotal = InvoiceUtils.calculateSubTotal(this),
                                        discountInPer = discountPercentage ?: 0f,
                                        discountAmount = discountAmount ?: 0.0
                                    )
                                } else if (discountType == MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type) {
                                    // A flat discount keeps the saved amount and zeroes the
                                    // percent.
                                    discountPercentage = 0f
                                    discountAmount = invoiceItem.discountAmount
                                }
                            } else {
                                // Without per-item discount mode, every restored line gets a zero
                                // percentage discount, whatever was saved.
                                discountType =
                                    MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                                discountPercentage = 0f
                                discountAmount = 0.0
                            }
                            // The tax rate is taken from the current catalogue product, not the
                            // saved line, and it is zero unless per-item tax mode is on.
                            if (InvoiceUtils.isPerItemTaxApplied()) {
                                taxPercentage = productWithCategory.product?.taxPercentage
                            } else {
                                taxPercentage = 0f
                            }
                        })
                }
            }
            // The adapter is refreshed once after the loop. handleDiscountUI may then rewrite
            // per-item discounts and call showAmountDue again.
            selectedProductListAdapter?.updateList(makeInvoiceViewModel.selectedProductList)
            showAmountDue()
            handleDiscountUI() // Check if discount needs to be displayed or not according to the result.
        }
    }

    /**
     * Handles the population of selected terms based on the provided list of terms, existing JSON, and CSV strings.
     *
     * @param list The list of all available TermsEntity objects.
     */
    private fun handleTermList(list: List<TermsEntity>) {
        // Both values are null unless displayInvoiceData copied them from a saved invoice. In that
        // case populateSelectedTerms receives only the available terms and the current selection.
        val inputJson = existingTermsJsonString
        val inputCsv = existingTermIdsCsv

        // Use the utility function to populate the list, passing the adapter update as the callback
        DocumentGenerationUtil.populateSelectedTerms(
            availableTerms = list,
            existingTermsJsonString = inputJson,
            existingTermIdsCsv = inputCsv,
            selectedTerms = makeInvoiceViewModel.selectedTermList
        ) { finalSelectedTerms ->
            // This block is the callback executed after the list is populated.
            selectedTermAdapter?.updateList(finalSelectedTerms)
            // Shows the reorder button only once at least two terms are selected.
            updateReorderTermsButtonVisibility()
        }
    }

    private fun bindViewEvents() {
        binding.run {
            // During an update the add-customer row ignores taps, so the customer cannot be
            // replaced from here.
            llInvoiceAddCustomer.setOnClickListener {
                if (!makeInvoiceViewModel.isForUpdate) {
                    CustomerListActivity.showScreen(
                        resultLauncher,
                        this@MakeInvoiceActivity,
                        CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_INVOICE,
                        null
                    )
                }
            }
            // Editing is blocked only when the user is a salesperson, the feature flag is on, and
            // the customer was added by someone else. For example, session user 7 editing a
            // customer added by user 9 gets no response from the tap.
            cardInvoiceCustomerDetail.container.setOnClickListener {
                val salesperson = AppUtils.isSalesperson()
                val authUserCanAccessFeature = AppUtils.isAuthUserCanAccessFeature(
                    "shouldDisplayOtherCustomers"
                )
                val addedByOtherUser =
                    sessionManager.sessionState.value?.data?.userId != makeInvoiceViewModel.selectedCustomer?.addedBy?.toLong()
                if (!(salesperson && authUserCanAccessFeature && addedByOtherUser)) {
                    CustomerListActivity.showScreen(
                        resultLauncher,
                        this@MakeInvoiceActivity,
                        CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                        makeInvoiceViewModel.selectedCustomer
                    )
                }
            }
            // Only the selection and the card change. Totals do not depend on the customer, so no
            // recalculation follows.
            cardInvoiceCustomerDetail.imgRemoveCustomer.setOnClickListener {
                makeInvoiceViewModel.selectedCustomer = null
                cardInvoiceCustomerDetail.container.gone()
            }

            llInvoiceDate.setOnClickListener {
                showDateInformationSheet()
            }

            // Passes the last row's category and the ids already chosen. The reply arrives under
            // PRODUCT_REQUEST_CODE and is appended.
            llInvoiceAddProduct.setOnClickListener {
                AddInvoiceProductActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    false,
                    lastProductCategoryInfo = makeInvoiceViewModel.selectedProductList.lastOrNull()?.category,
                    selectedProductIds = ArrayList<Long?>(makeInvoiceViewModel.selectedProductList.map { it.id })
                )
            }

            // The terms screen receives the current selection, and its reply replaces the whole
            // list.
            llInvoiceAddTerms.setOnClickListener {
                TermsListActivity.showScreen(
                    resultLauncher,
                    this@MakeInvoiceActivity,
                    TermsListActivity.From.MAKE_INVOICE,
                    makeInvoiceViewModel.selectedTermList
                )
            }

            llInvoiceAddDiscount.setOnClickListener {
                showInvoiceDiscountSheet()
            }

            // Removing the discount resets it to 0 percent. handleDiscountUI then pushes 0 percent
            // onto every line when per-item tax and on-total discount are combined.
            cardInvoiceDiscount.ivRemoveDiscount.setOnClickListener {
                makeInvoiceViewModel.totalDiscountInPer = 0f
                makeInvoiceViewModel.totalDiscountAmount = 0.0
                makeInvoiceViewModel.selectedDiscountType =
                    MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                showAmountDue()
                handleDiscountUI()
                cardInvoiceDiscount.rootView.gone()
            }

            // A tap on the discount card reopens the sheet through the add row's click handler.
            cardInvoiceDiscount.rootView.setOnClickListener {
                llInvoiceAddDiscount.performClick()
            }

            llInvoiceOtherCharges.setOnClickListener {
                showOtherChargeInfoSheet()
            }

            cardInvoiceOtherCharges.container.setOnClickListener {
                showOtherChargeInfoSheet()
            }

            cardInvoiceOtherCharges.imgRemoveOtherCharges.setOnClickListener {
                hideOtherChargesCard()
            }

            // The row flips the checkbox by hand and mirrors the new state into the view model.
            // The checkbox's own listener below covers taps on the box itself.
            llInvoiceRoundOffAmount.setOnClickListener {
                if (binding.cbRoundOffAmount.isChecked) {
                    makeInvoiceViewModel.shouldRoundOffAmount = false
                    binding.cbRoundOffAmount.isChecked = false
                } else {
                    makeInvoiceViewModel.shouldRoundOffAmount = true
                    binding.cbRoundOffAmount.isChecked = true
                }
                showAmountDue()
            }

            cbRoundOffAmount.setOnClickListener {
                makeInvoiceViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
                showAmountDue()
            }

            // Both paid-info entry points send the current list. The reply under
            // PAID_INFO_REQUEST_CODE replaces it.
            llAddPaidInfo.setOnClickListener {
                ManageInvoicePaidInfoActivity.showScreen(
                    resultLauncher, this@MakeInvoiceActivity, makeInvoiceViewModel.paidInfoList
                )
            }

            cardPaidInfo.container.setOnClickListener {
                ManageInvoicePaidInfoActivity.showScreen(
                    resultLauncher, this@MakeInvoiceActivity, makeInvoiceViewModel.paidInfoList
                )
            }

            // Validation runs before anything else. From Android R no storage permission is
            // requested, and below it both read and write permissions must be granted, otherwise
            // the tap does nothing.
            llInvoiceGenerateInvoice.setOnClickListener {
                if (validate()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        handleGenerateInvoice()
                    } else {
                        permissionsBuilder(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).build().send { result ->
                            if (result.allGranted()) {
                                handleGenerateInvoice()
                            }
                        }
                    }
                }
            }

            llSelectCurrencyAndLanguage.setOnClickListener {
                // The picker sheet opens with the current language and currency. Its listener
                // reports the choice back to this activity.
                CurrencyLanguagePickerBottomSheet.newInstance(
                    makeInvoiceViewModel.selectedLanguage, makeInvoiceViewModel.selectedCurrency
                ).apply {
                    show(this@MakeInvoiceActivity.supportFragmentManager, "")
                    pickerListener(CurrencyPickerListener(this@MakeInvoiceActivity))
                }
            }

            cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
                llSelectCurrencyAndLanguage.performClick()
            }

            // Opens a sheet to reorder product rows. The button is shown only when there are two
            // or more products.
            includeReorderProductButton.btnReorder.setOnClickListener {
                showReorderProductSheet()
            }
            includeReorderTermsButton.btnReorder.setOnClickListener {
                showReorderTermsSheet()
            }
        }
    }

    /**
     * Also re-entered from every ad callback. Taps are ignored while an ad loads, so a second save
     * cannot start mid-load.
     */
    internal fun handleGenerateInvoice() {
        if (adIsLoading.not()) {
            // When rewarded ads apply to invoices and no pass has been earned, the limit sheet
            // opens instead of saving. The ad callbacks set the flag and call back here.
            if (AdsUtils.shouldDisplayRewardedAds("invoice") && makeInvoiceViewModel.isSkipSubscriptionVerification.not()) {
                showFreeUsageLimitReachedSheet()
            } else {
                // Any remaining free usage counts as a pass, and the flag stays set in the view
                // model for later save attempts in this session.
                if (AdsUtils.getTotalFreeUsageCount() > 0) {
                    makeInvoiceViewModel.isSkipSubscriptionVerification = true
                }
                // What happens with the id, or with null for a new invoice, is decided by
                // createUpdateInvoice. Its result reaches the createUpdateInvoiceResult observer.
                makeInvoiceViewModel.createUpdateInvoice(updateInvoiceInfo?.id)
            }
        }
    }

    /**
     * The flag changes even when the limit sheet is not showing. The sheet's indicator views are
     * toggled only while its dialog exists.
     */
    private fun showAdsLoader(loading: Boolean) {
        if (loading) {
            adIsLoading = true
            freeUsageLimitReachedSheet?.dialog?.run {
                val labelWaitMoment = findViewById<View>(R.id.labelWaitMoment) as TextView
                val pbAdLoading = findViewById<View>(R.id.pbAdLoading) as ProgressBar
                labelWaitMoment.visible()
                pbAdLoading.visible()
            }
        } else {
            adIsLoading = false
            freeUsageLimitReachedSheet?.dialog?.run {
                val labelWaitMoment = findViewById<View>(R.id.labelWaitMoment) as TextView
                val pbAdLoading = findViewById<View>(R.id.pbAdLoading) as ProgressBar
                labelWaitMoment.gone()
                pbAdLoading.gone()
            }
        }
    }

    /**
     * The label is cleared so the spinner sits alone. The restored label follows isForUpdate, not
     * invoiceType.
     */
    private fun showGenerateInvoiceButtonLoader(loading: Boolean) {
        if (loading) {
            binding.llInvoiceGenerateInvoice.text = ""
            binding.pbGenerateInvoiceButton.visible()
        } else {
            binding.llInvoiceGenerateInvoice.text =
                if (makeInvoiceViewModel.isForUpdate) getString(R.string.make_invoice_update_invoice_button) else getString(
                    R.string.make_invoice_generate_invoice_button
                )
            binding.pbGenerateInvoiceButton.gone()
        }
    }

    /**
     * The checks run in order and the first failure wins. A customer with id 0 counts as missing,
     * as does a null one.
     */
    private fun validate(): Boolean {
        if (makeInvoiceViewModel.selectedCustomer == null || makeInvoiceViewModel.selectedCustomer?.id == 0L) {
            showErrorMessage(
                binding.rootView, "Please add customer", null, showOnTop = true, topMargin = 75f
            )
            return false
        } else {
            when {
                // The customer's state code is checked before the product list, so a customer
                // missing it blocks saving even when products exist.
                GSTUtils.isCustomerStateCodeRequired(makeInvoiceViewModel.selectedCustomer) -> {
                    showCustomerStateValidationForIndia(customer = makeInvoiceViewModel.selectedCustomer!!)
                    return false
                }

                makeInvoiceViewModel.selectedProductList.isEmpty() -> {
                    showErrorMessage(
                        binding.rootView,
                        "Please add product",
                        null,
                        showOnTop = true,
                        topMargin = 75f
                    )
                    return false
                }

                // The header-image warning opens only while the activity is alive. Its positive
                // action opens header settings, and saving still stops.
                HeaderFooterUtils.shouldShowHeaderImageRequiredWarning() -> {
                    try {
                        if (!isFinishing && !isDestroyed) {
                            HeaderFooterUtils.showHeaderImageRequiredAlertDialog(this, "invoice") { dialog, _ ->
                                startActivity(HeaderFooterSettingsActivity.getStartIntent(this))
                                dialog.dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from showing the dialog is printed, and validation still
                        // returns false.
                        e.printStackTrace()
                    }
                    return false
                }

                else -> return true
            }
        }
    }

    /**
     * Explains the missing tax or state information and offers to edit the customer unless the
     * user may not modify them.
     */
    private fun showCustomerStateValidationForIndia(customer: CustomerEntity) {
        val alertMessage =
            LocaleUtil.translate(getString(R.string.tax_number_validation_alert_message))
        val errorMessage =
            LocaleUtil.translate(getString(R.string.tax_number_validation_alert_error_modify_customer_permission_denied))
        // The value named shouldDisplayOtherCustomers is the salesperson check. Permission counts
        // as denied only when that check, the feature flag and the owner mismatch are all true.
        val shouldDisplayOtherCustomers = AppUtils.isSalesperson()
        val canModify = AppUtils.isAuthUserCanAccessFeature("shouldDisplayOtherCustomers")
        val currentUserId = sessionManager.sessionState.value?.data?.userId
        val customerOwner = makeInvoiceViewModel.selectedCustomer?.addedBy?.toLong()
        val isUserPermissionDenied = currentUserId != customerOwner
        // When denied, the permission error is appended below the main text after a blank line.
        val message =
            if (shouldDisplayOtherCustomers && canModify && isUserPermissionDenied) {
                "$alertMessage\n\n$errorMessage"
            } else {
                alertMessage
            }

        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_title)),
            message = message, isCancelable = true,
            positiveButtonText = LocaleUtil.translate(getString(R.string.tax_number_validation_alert_button)),
            positiveButtonClickListener = { dialog, _ ->
                if (shouldDisplayOtherCustomers && canModify && isUserPermissionDenied) {
                    // The user may not modify this customer, so the alert only informs
                } else {
                    // Opens the customer list in update mode for this customer. The reply under
                    // CUSTOMER_REQUEST_CODE refreshes the card and the view model.
                    CustomerListActivity.showScreen(
                        resultLauncher,
                        this,
                        CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_INVOICE,
                        customer = customer,
                    )
                    dialog.dismiss()
                }
            },
        )
    }

    private fun setupRecyclerView() {
        // The adapter starts with the view model's rows and receives later ones through updateList.
        // Its locale is fixed here, and later changes reach it through updateLocale.
        selectedProductListAdapter = SelectedProductListAdapter(
            productList = ArrayList(makeInvoiceViewModel.selectedProductList),
            selectedCurrencyLocale = makeInvoiceViewModel.selectedCurrencyLocale,
            clickListener = object : SelectedProductListAdapter.SelectedProductListener {
                // The index comes from identity matching. The editor returns it with the edited
                // product, and the launcher callback replaces that row.
                override fun onItemClick(product: ProductEntity) {
                    AddInvoiceProductActivity.showScreen(
                        activityResult = resultLauncher,
                        context = this@MakeInvoiceActivity,
                        isForUpdate = true,
                        productEntity = product,
                        selectedProductIndex = getProductPosition(
                            makeInvoiceViewModel.selectedProductList,
                            product,
                        ),
                        lastProductCategoryInfo = null,
                    )
                }

                override fun onUpdateClick(product: ProductEntity) {
                }

                // Removal is by identity, so only the exact row tapped goes, even when another row
                // has identical fields. Totals and the flat-discount percent are then recomputed
                // against the smaller subtotal.
                override fun onDeleteItemClick(product: ProductEntity) {
                    if (makeInvoiceViewModel.selectedProductList.isNotEmpty()) {
                        val position =
                            getProductPosition(makeInvoiceViewModel.selectedProductList, product)
                        if (position != -1) {
                            makeInvoiceViewModel.selectedProductList.removeAt(position)
                            selectedProductListAdapter?.updateList(makeInvoiceViewModel.selectedProductList)
                            showAmountDue()
                            handleDiscountUI()
                        }
                    }
                }
            })
        binding.rvInvoiceProduct.adapter = selectedProductListAdapter

        selectedTermAdapter =
            TermsListAdapter(
                this, ArrayList(makeInvoiceViewModel.selectedTermList), false, true,
                object : TermsListAdapter.TermsListener {
                    override fun onItemClick(term: TermsEntity) {
                    }

                    override fun onUpdateClick(term: TermsEntity) {
                    }

                    // Removal uses equality on the term entity. The reorder button is refreshed
                    // even when nothing was removed.
                    override fun onDeleteClick(term: TermsEntity) {
                        if (makeInvoiceViewModel.selectedTermList.isNotEmpty() &&
                            makeInvoiceViewModel.selectedTermList.contains(term)
                        ) {
                            makeInvoiceViewModel.selectedTermList.remove(term)
                            selectedTermAdapter?.updateList(makeInvoiceViewModel.selectedTermList)
                        }
                        updateReorderTermsButtonVisibility()
                    }
                })
        binding.rvInvoiceTerms.adapter = selectedTermAdapter
    }

    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val requestType = result?.data?.extras?.getInt(
                    "REQUEST_CODE"
                )
                if (requestType == null) {
                    Log.e("FileResultLauncher", "No REQUEST_CODE was returned in data intent.")
                    return@registerForActivityResult
                }
                // Only RESULT_OK replies with data are applied. Anything else is logged and the
                // form stays unchanged.
                if (result?.data != null && result.resultCode == Activity.RESULT_OK) {
                    when (requestType) {
                        Constants.CUSTOMER_REQUEST_CODE -> {
                            val customer: CustomerEntity? = result.data?.let {
                                if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_CUSTOMER",
                                    CustomerEntity::class.java
                                ) else it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity
                            }
                            if (customer != null) {
                                handleCustomerInfoUI(customer)
                            }
                        }

                        Constants.PRODUCT_REQUEST_CODE -> {
                            val selectedProduct = result.data?.let {
                                if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PRODUCT",
                                    ProductEntity::class.java
                                ) else it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT") as? ProductEntity
                            }
                            // The index is read as a serializable Integer. Any missing or
                            // mismatched value ends as null, which skips the update.
                            val index = result.data?.let {
                                if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX",
                                    Int::class.javaObjectType
                                ) else it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX") as? Int
                            }
                            if (selectedProduct != null) {
                                val isForUpdate =
                                    result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false)
                                // In update mode the row is replaced only for an index within 0
                                // until size. For example, index 3 in a list of 3 is ignored, but
                                // totals are still recalculated below.
                                if (isForUpdate == true) {
                                    if (index != null) {
                                        if (index != -1 && makeInvoiceViewModel.selectedProductList.isNotEmpty()) {
                                            if (index >= 0 && index < makeInvoiceViewModel.selectedProductList.size) {
                                                makeInvoiceViewModel.selectedProductList[index] =
                                                    selectedProduct
                                                selectedProductListAdapter?.updateList(
                                                    makeInvoiceViewModel.selectedProductList
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // A new product is appended at the end, so the last row's
                                    // category becomes the hint for the next add.
                                    makeInvoiceViewModel.selectedProductList.add(
                                        selectedProduct
                                    )
                                    selectedProductListAdapter?.updateList(
                                        makeInvoiceViewModel.selectedProductList
                                    )
                                }
                                showAmountDue()
                                handleDiscountUI()
                            }
                        }

                        Constants.TERMS_REQUEST_CODE -> {
                            // Cleared before reading, so the reply replaces the whole selection
                            // instead of merging with it.
                            makeInvoiceViewModel.selectedTermList.clear()
                            result.data?.let {
                                val selectedTermList = if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_TERMS",
                                    ArrayList::class.java
                                ) else it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>
                                if (selectedTermList != null) {
                                    // The extra comes back as a raw ArrayList and is cast to
                                    // terms. A failed cast yields an empty list.
                                    makeInvoiceViewModel.selectedTermList = (selectedTermList as? ArrayList<TermsEntity>)
                                        ?: arrayListOf()
                                    selectedTermAdapter?.updateList(makeInvoiceViewModel.selectedTermList)
                                }
                            }
                            updateReorderTermsButtonVisibility()
                        }

                        Constants.PAID_INFO_REQUEST_CODE -> {
                            val paidInfoList: ArrayList<InvoicePaidInfo>? = result.data?.let {
                                if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra(
                                    "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST",
                                    ArrayList::class.java
                                ) as ArrayList<InvoicePaidInfo>? else it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<InvoicePaidInfo>
                            }
                            // A null list is stored as is, and handlePaidInfoUI then hides the
                            // paid card.
                            makeInvoiceViewModel.paidInfoList = paidInfoList
                            handlePaidInfoUI()
                        }
                    }
                } else {
                    Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
                }
            }
    }

    /**
     * Called after restoring saved settings and, through the picker listener, after a new choice.
     */
    internal fun handleSelectedCurrencyLanguageInfoUI() {
        // The currency code doubles as a BCP 47 language tag for formatting. Without a currency,
        // the app locale is used.
        makeInvoiceViewModel.selectedCurrencyLocale =
            if (makeInvoiceViewModel.selectedCurrency != null) {
                Locale.forLanguageTag(makeInvoiceViewModel.selectedCurrency!!.code)
            } else {
                CurrencyUtils.getAppLocale()
            }
        // The info card appears only when both currency and language are chosen, and it stays
        // hidden when just one is set.
        if (makeInvoiceViewModel.selectedCurrency != null && makeInvoiceViewModel.selectedLanguage != null) {
            if (makeInvoiceViewModel.selectedCurrency != null) {
                binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.text =
                    makeInvoiceViewModel.selectedCurrency?.label
            } else {
                binding.cardSelectedCurrencyLanguageInfo.labelSelectedCurrency.gone()
            }
            if (makeInvoiceViewModel.selectedLanguage != null) {
                binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.text =
                    makeInvoiceViewModel.selectedLanguage?.label
            } else {
                binding.cardSelectedCurrencyLanguageInfo.labelSelectedLanguage.gone()
            }
            binding.cardSelectedCurrencyLanguageInfo.container.visible()
        } else {
            binding.cardSelectedCurrencyLanguageInfo.container.gone()
        }
        // Every amount is redrawn in the new locale. The other-charges card is refreshed only when
        // a positive charge exists.
        selectedProductListAdapter?.updateLocale(makeInvoiceViewModel.selectedCurrencyLocale)
        showAmountDue()
        if (makeInvoiceViewModel.otherChargesAmount > 0) {
            showOtherChargesCard()
        }
    }

    /**
     * Null is ignored. A non-null customer becomes the selection before the card is rendered.
     */
    private fun handleCustomerInfoUI(customer: CustomerEntity?) {
        if (customer != null) {
            makeInvoiceViewModel.selectedCustomer = customer
            // With only a name or only a company, that value goes in the name label and the
            // company label hides. With both, both show. With neither, the labels keep their
            // previous text.
            if (!customer.name.isNullOrEmpty() && customer.companyName.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.gone()

                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    customer.name.titlecaseFirstCharIfItIsLowercase()
            } else if (customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty()) {
                //If only company name is available means It is Company Customer.
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.gone()

                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    customer.companyName.titlecaseFirstCharIfItIsLowercase()
            } else if (!customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty()) {
                //If both name and company name is available.
                binding.cardInvoiceCustomerDetail.labelCustomerName.visible()
                binding.cardInvoiceCustomerDetail.labelCompanyName.visible()

                binding.cardInvoiceCustomerDetail.labelCustomerName.text =
                    customer.name.titlecaseFirstCharIfItIsLowercase()
                binding.cardInvoiceCustomerDetail.labelCompanyName.text =
                    customer.companyName.titlecaseFirstCharIfItIsLowercase()
            }

            if (!customer.phoneNumber.isNullOrEmpty()) {
                binding.cardInvoiceCustomerDetail.labelContactNumber.visible()
                binding.cardInvoiceCustomerDetail.labelContactNumber.text =
                    customer.phoneNumber
            } else {
                binding.cardInvoiceCustomerDetail.labelContactNumber.gone()
            }

            binding.cardInvoiceCustomerDetail.imgRemoveCustomer.visible()

            // In update mode the remove and add icons are hidden, since the customer cannot
            // change. A 7dp top margin is applied to the name when a phone number is shown.
            if (makeInvoiceViewModel.isForUpdate) {
                binding.cardInvoiceCustomerDetail.imgRemoveCustomer.gone()
                binding.ivInvoiceAddCustomer.gone()
                if (!customer.phoneNumber.isNullOrEmpty()) {
                    binding.cardInvoiceCustomerDetail.labelCustomerName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(
                            0,
                            7F.getDp2px(),
                            0,
                            0
                        )
                    }
                }
            }

            binding.cardInvoiceCustomerDetail.container.visible()
            // The edit icon is hidden in every case, and tapping the card is what opens editing.
            binding.cardInvoiceCustomerDetail.imgEditIcon.gone()
        }
    }

    private fun handlePaidInfoUI() {
        // A null or empty list hides the card. The amount due is recalculated either way, because
        // the balance depends on the paid total.
        if (makeInvoiceViewModel.paidInfoList?.isNotEmpty() == true) {
            val totalPaidAmount =
                InvoiceUtils.calculateTotalPaidInfoAmount(makeInvoiceViewModel.paidInfoList)
            binding.cardPaidInfo.labelPaidInfoAmountValue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    number = totalPaidAmount,
                    locale = makeInvoiceViewModel.selectedCurrencyLocale
                )
            binding.cardPaidInfo.container.visible()
        } else {
            binding.cardPaidInfo.container.gone()
        }

        showAmountDue()
    }

    private fun getInvoiceDate() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        calendar.set(year, month, day)
        // The label, the view-model string and the timestamp all take the current moment.
        // invoiceDateCalendar was set to now when the activity was created.
        binding.tvInvoiceDate.text =
            DateTimeUtils.formatWithPattern(millis = Date().time)

        makeInvoiceViewModel.invoiceDate =
            DateTimeUtils.formatWithPattern(millis = Date().time)
        setInvoiceDateTimeStamp(
            Date().time
        )
    }

    private fun setInvoiceDateTimeStamp(timestamp: Long) {
        // The timestamp is kept next to the formatted string. Every caller writes both together so
        // they stay in step.
        makeInvoiceViewModel.invoiceDateTimeStamp = timestamp
    }

    private fun setInvoiceDueDateTimeStamp(timestamp: Long) {
        makeInvoiceViewModel.invoiceDueDateTimeStamp = timestamp
    }

    /**
     * Central recalculation, called after each change to products, discount, charges, payments,
     * round-off or locale. It also writes the round-off adjustment into the view model.
     */
    private fun showAmountDue() {

        // Reordering makes sense only with at least two products, so the button shows from two
        // rows up.
        if (makeInvoiceViewModel.selectedProductList.size > 1) {
            binding.includeReorderProductButton.btnReorder.visible()
        } else {
            binding.includeReorderProductButton.btnReorder.gone()
        }

        var amountDueDouble = 0.0
        var roundOffAmount = 0.0
        // Other charges include their tax. A 200 charge taxed at 18 percent adds 236 here.
        val totalChargesAmount =
            makeInvoiceViewModel.otherChargesAmount + makeInvoiceViewModel.otherChargesTaxInAmount
        val totalPaidInfoAmount =
            InvoiceUtils.calculateTotalPaidInfoAmount(makeInvoiceViewModel.paidInfoList)
        if (makeInvoiceViewModel.selectedProductList.isNotEmpty()) {
            binding.llInvoiceRoundOffAmount.visible()
            binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 12F.getDp2px(), 0, 0)
            }
            val selectedProductTotalAmount =
                InvoiceUtils.selectedProductSubTotal(makeInvoiceViewModel.selectedProductList)
            val selectedProductDiscountedAmount =
                InvoiceUtils.discountPerItem(makeInvoiceViewModel.selectedProductList)
            val selectedProductTaxedTotalAmount =
                InvoiceUtils.taxPerItem(makeInvoiceViewModel.selectedProductList)

            // Per-item discounts come off the raw subtotal first, and the on-total discount is
            // computed on what remains.
            val priceAfterDeductedAllDiscounts =
                selectedProductTotalAmount - selectedProductDiscountedAmount

            val discountOnTotal = InvoiceUtils.discountOnTotal(
                totalAmount = priceAfterDeductedAllDiscounts,
                selectedDiscountType = makeInvoiceViewModel.selectedDiscountType,
                totalDiscountInPer = makeInvoiceViewModel.totalDiscountInPer,
                totalDiscountAmount = makeInvoiceViewModel.totalDiscountAmount
            )

            // On-total tax is applied to the discounted total including per-item tax. With 900
            // after per-item discounts, 45 per-item tax and 90 on-total discount, its base is 855.
            val selectedProductTaxedTotalAmountOnTotal =
                InvoiceUtils.taxOnTotal(priceAfterDeductedAllDiscounts + selectedProductTaxedTotalAmount - discountOnTotal)

            // Continuing that example with charges 236 and on-total tax T, amount due = 900 + 45 +
            // T − 90 + 236 = 1091 + T.
            amountDueDouble =
                priceAfterDeductedAllDiscounts + selectedProductTaxedTotalAmount + selectedProductTaxedTotalAmountOnTotal - discountOnTotal + totalChargesAmount

            // roundOffAmount holds the rounded total, not the adjustment. The view model stores
            // the unrounded total minus the rounded one. If 99.6 rounds down to 99.0, it stores 0.6.
            if (makeInvoiceViewModel.shouldRoundOffAmount) {
                roundOffAmount = InvoiceUtils.getRoundOffAmount(amountDueDouble)

                makeInvoiceViewModel.roundOffAmount = amountDueDouble - roundOffAmount
                handleAmountDueUI(
                    amountDueDouble = roundOffAmount,
                    totalPaidInfoAmount = totalPaidInfoAmount
                )
            } else {
                makeInvoiceViewModel.roundOffAmount = 0.0
                handleAmountDueUI(
                    amountDueDouble = amountDueDouble,
                    totalPaidInfoAmount = totalPaidInfoAmount
                )
            }

            // Both tax figures go to the total-tax row, and handleTotalTaxUI picks the one that
            // matches the tax mode.
            handleTotalTaxUI(
                selectedProductTaxedTotalAmount,
                selectedProductTaxedTotalAmountOnTotal
            )
        } else {

            // With no products the amount due is just the other charges and their tax.
            amountDueDouble = totalChargesAmount

            // Case: If no product added but other charges are added.

            if (amountDueDouble > 0.0) {
                binding.llInvoiceRoundOffAmount.visible()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 12F.getDp2px(), 0, 0)
                }

                if (makeInvoiceViewModel.shouldRoundOffAmount) {
                    roundOffAmount = InvoiceUtils.getRoundOffAmount(amountDueDouble)

                    makeInvoiceViewModel.roundOffAmount = amountDueDouble - roundOffAmount
                    handleAmountDueUI(
                        amountDueDouble = roundOffAmount,
                        totalPaidInfoAmount = totalPaidInfoAmount
                    )
                } else {
                    makeInvoiceViewModel.roundOffAmount = 0.0
                    handleAmountDueUI(
                        amountDueDouble = amountDueDouble,
                        totalPaidInfoAmount = totalPaidInfoAmount
                    )
                }
            } else {
                // With no products and no charges, round-off is forced off and its row hidden, so
                // the checkbox state does not survive an emptied form.
                makeInvoiceViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false

                binding.llInvoiceRoundOffAmount.gone()
                binding.llAddPaidInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, 0)
                }

                makeInvoiceViewModel.roundOffAmount = 0.0
                handleAmountDueUI(
                    amountDueDouble = amountDueDouble,
                    totalPaidInfoAmount = totalPaidInfoAmount
                )
            }

            // No product taxes exist in this path. Only other-charge tax can reach the total-tax
            // row.
            handleTotalTaxUI(
                taxPerItemTax = 0.0,
                taxOnTotalTax = 0.0
            )
        }
    }

    private fun handleAmountDueUI(amountDueDouble: Double, totalPaidInfoAmount: Double) {
        // Once anything is paid, the title switches to total and a balance row shows amount minus
        // paid. Nothing clamps it, so 1000 due with 1200 paid shows −200.
        if (totalPaidInfoAmount > 0.0) {
            binding.llBalanceDue.visible()
            binding.labelAmountDueTitle.text = getString(R.string.make_invoice_total_amount)
            binding.labelAmountDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    number = amountDueDouble,
                    locale = makeInvoiceViewModel.selectedCurrencyLocale
                )
            binding.labelBalanceDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    number = amountDueDouble - totalPaidInfoAmount,
                    locale = makeInvoiceViewModel.selectedCurrencyLocale
                )
        } else {
            binding.llBalanceDue.gone()
            binding.labelAmountDueTitle.text = getString(R.string.make_invoice_amount_due)
            binding.labelAmountDue.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    number = amountDueDouble,
                    locale = makeInvoiceViewModel.selectedCurrencyLocale
                )
        }
    }

    private fun handleTotalTaxUI(taxPerItemTax: Double, taxOnTotalTax: Double) {
        // Other-charge tax is added to both candidate figures, and the shown value depends on the
        // tax mode.
        val taxPerItem = taxPerItemTax + makeInvoiceViewModel.otherChargesTaxInAmount
        val taxOnTotal = taxOnTotalTax + makeInvoiceViewModel.otherChargesTaxInAmount
        when {
            // The three modes are tried in order. If none applies, the tax row keeps its previous
            // visibility and text.
            InvoiceUtils.isNoTaxApplied() -> {
                binding.llTotalTax.gone()
            }

            InvoiceUtils.isPerItemTaxApplied() -> {
                binding.llTotalTax.visible()
                val taxLabel = InvoiceUtils.getTaxLabel()
                binding.labelTaxOnTotalHeader.text = "Total $taxLabel"
                binding.laneTaxOnTotalValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                    taxPerItem, locale = makeInvoiceViewModel.selectedCurrencyLocale
                )
            }

            InvoiceUtils.isOnTotalTaxApplied() -> {
                binding.llTotalTax.visible()
                val taxLabel = InvoiceUtils.getTaxLabel()
                val taxRateOnTotalTax = InvoiceUtils.getTaxRateOnTotalTax()
                // The header carries the on-total rate, formatted through the same currency helper
                // in the document's locale and followed by a percent sign.
                binding.labelTaxOnTotalHeader.text = "Total $taxLabel(${
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        taxRateOnTotalTax.toDouble(), false, makeInvoiceViewModel.selectedCurrencyLocale
                    )
                }%)"
                binding.laneTaxOnTotalValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                    taxOnTotal, locale = makeInvoiceViewModel.selectedCurrencyLocale
                )
            }
        }
    }

    /**
     * Only on-total discount mode updates the discount card. Other modes leave it and the per-item
     * lines untouched.
     */
    private fun handleDiscountUI() {
        if (InvoiceUtils.isOnTotalDiscountApplied()) {
            if (makeInvoiceViewModel.selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                val selectedProductsSubTotal =
                    InvoiceUtils.selectedProductSubTotal(makeInvoiceViewModel.selectedProductList)
                val selectedProductsPerItemDiscount =
                    InvoiceUtils.discountPerItem(makeInvoiceViewModel.selectedProductList)
                val subTotalAfterPerItemDiscount =
                    selectedProductsSubTotal - selectedProductsPerItemDiscount

                // The percentage discount is taken from the subtotal after per-item discounts, so
                // 10 percent of 1000 minus 100 gives 90.
                val discountAmount = InvoiceUtils.discountOnTotal(
                    subTotalAfterPerItemDiscount,
                    makeInvoiceViewModel.selectedDiscountType,
                    makeInvoiceViewModel.totalDiscountInPer,
                    makeInvoiceViewModel.totalDiscountAmount
                )
                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    "Total discount (${makeInvoiceViewModel.totalDiscountInPer} %)"
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-${CurrencyUtils.numberToCurrencyStringWithFraction(discountAmount, locale = makeInvoiceViewModel.selectedCurrencyLocale)}"

                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type,
                    makeInvoiceViewModel.totalDiscountInPer
                )
            } else {
                val selectedProductsSubTotal =
                    InvoiceUtils.selectedProductSubTotal(makeInvoiceViewModel.selectedProductList)

                // A flat discount's percent is measured against the raw subtotal, not the
                // per-item-discounted one. For example, 50 off 400 gives 12.5. A zero subtotal
                // would divide by zero, so the percent is forced to 0 and the label drops it.
                var discountPer =
                    (makeInvoiceViewModel.totalDiscountAmount * 100) / selectedProductsSubTotal
                if (selectedProductsSubTotal == 0.0) {
                    discountPer = 0.0
                }
                // Flat mode also stores a derived percent in the view model. The discount sheet
                // picks which field to prefill by the discount type, not by this value.
                makeInvoiceViewModel.totalDiscountInPer = discountPer.toFloat()
                binding.cardInvoiceDiscount.labelDiscountLabel.text =
                    if (selectedProductsSubTotal == 0.0) "Total discount"
                    else "Total discount (${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            discountPer,
                            false,
                            makeInvoiceViewModel.selectedCurrencyLocale
                        )
                    } %)"
                binding.cardInvoiceDiscount.labelDiscountAmountValue.text =
                    "-${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            makeInvoiceViewModel.totalDiscountAmount,
                            locale = makeInvoiceViewModel.selectedCurrencyLocale
                        )
                    }"

                // The derived percent, not the flat amount, is spread over the lines when per-item
                // tax and on-total discount are combined.
                handlePerItemTaxAndOnTotalDiscountApplied(
                    MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type,
                    discountPer.toFloat()
                )
            }

        }
    }

    private fun handlePerItemTaxAndOnTotalDiscountApplied(
        discountType: String,
        discountPercentage: Float?
    ) {
        // Only the combined per-item-tax and on-total-discount mode copies the total discount onto
        // each line.
        if (InvoiceUtils.isPerItemTaxAndOnTotalDiscountApplied().not()) {
            return
        }

        // The map is used only for its side effects. Every percentage or flat line gets the
        // total's percent. Flat lines have their amount recomputed with a zero starting amount,
        // and lines of any other type are left alone.
        makeInvoiceViewModel.selectedProductList.map {
            when (it.discountType) {
                MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type -> {
                    it.discountPercentage = discountPercentage
                    it.discountAmount = InvoiceUtils.calculateProductPerItemDiscount(
                        discountType = it.discountType,
                        subTotal = InvoiceUtils.calculateSubTotal(it),
                        discountInPer = it.discountPercentage ?: 0.0f,
                        discountAmount = it.discountAmount ?: 0.0
                    )
                }

                MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type -> {
                    it.discountPercentage = discountPercentage
                    it.discountAmount = InvoiceUtils.calculateProductPerItemDiscount(
                        discountType = it.discountType,
                        subTotal = InvoiceUtils.calculateSubTotal(it),
                        discountInPer = it.discountPercentage ?: 0.0f,
                        discountAmount = 0.0
                    )
                }

                else -> Unit
            }
        }


        // Rows and totals are redrawn. Because this runs from handleDiscountUI, some paths compute
        // the amount due twice.
        selectedProductListAdapter?.updateList(makeInvoiceViewModel.selectedProductList)
        showAmountDue()
    }

    private fun showInvoiceDiscountSheet() {
        // A second tap while the sheet is visible is ignored, so only one discount sheet exists at
        // a time.
        if (invoiceDiscountSheet?.isVisible == true) {
            return
        }
        invoiceDiscountSheet = BaseBottomSheet(
            R.layout.dialog_sheet_invoice_discount,
            R.style.BottomSheetStyle,
            null,
            true,
            { _, bind, _, dialog ->
                bind as DialogSheetInvoiceDiscountBinding
                // Percentage sits at index 0 and flat amount at index 1. The prefill and the save
                // handler both depend on this order.
                val list = ArrayList<String>()
                list.add(getString(R.string.invoice_discount_sheet_discount_type_percentage))
                list.add(getString(R.string.invoice_discount_sheet_discount_type_flat_amount))
                discountTypeAdapter = NoPaddingArrayAdapter(
                    this, android.R.layout.simple_list_item_1, list
                )

                bind.spinnerDiscountType.adapter = discountTypeAdapter
                // Percentage is the initial choice. handleInvoiceDiscount may switch it to flat
                // for an existing flat discount.
                bind.spinnerDiscountType.setSelection(0, false)

                handleInvoiceDiscount(bind, dialog)
            },
            0,
            true
        )
        invoiceDiscountSheet?.show(this.supportFragmentManager, "")
    }

    private fun handleInvoiceDiscount(bind: DialogSheetInvoiceDiscountBinding, dialog: Dialog?) {
        // The sheet is prefilled and relabelled for updating only when the current type holds a
        // non-zero value. Otherwise it opens empty on percentage.
        if ((makeInvoiceViewModel.selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type && makeInvoiceViewModel.totalDiscountInPer != 0.0f)
            || (makeInvoiceViewModel.selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type && makeInvoiceViewModel.totalDiscountAmount != 0.0)
        ) {
            bind.labelHeader.text = "Update Invoice Discount"
            bind.btnAddDiscount.text = "Update discount"
            if (makeInvoiceViewModel.selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                bind.spinnerDiscountType.setSelection(0, false)
                bind.inputDiscount.text = makeInvoiceViewModel.totalDiscountInPer.toString().toEditable()
            } else {
                bind.spinnerDiscountType.setSelection(1, false)
                bind.inputDiscount.text = makeInvoiceViewModel.totalDiscountAmount.toString().toEditable()
            }
        }

        bind.spinnerDiscountType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The chosen type is told apart by comparing the spinner text with the percentage string,
        // so both must come from the same resource.
        bind.btnAddDiscount.setOnClickListener {
            if (validateDiscountInput(bind.inputDiscount.text.toString()
                    .trim(), bind.spinnerDiscountType.selectedItem.toString()
                )
            ) {
                if (bind.spinnerDiscountType.selectedItem == getString(R.string.invoice_discount_sheet_discount_type_percentage)) {
                    makeInvoiceViewModel.totalDiscountInPer =
                        bind.inputDiscount.text.toString().toFloatOrNull() ?: 0.0f
                    makeInvoiceViewModel.totalDiscountAmount = 0.0
                    makeInvoiceViewModel.selectedDiscountType =
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    handleDiscountUI()
                } else {
                    makeInvoiceViewModel.totalDiscountAmount =
                        bind.inputDiscount.text.toString().toDoubleOrNull() ?: 0.0
                    makeInvoiceViewModel.totalDiscountInPer = 0.0f
                    makeInvoiceViewModel.selectedDiscountType =
                        MakeInvoiceViewModel.SelectedDiscountType.FLAT_AMOUNT.type
                    handleDiscountUI()
                }
                // Totals are recomputed, the card is made visible, the keyboard is hidden and the
                // sheet closes, but only after valid input.
                showAmountDue()
                binding.cardInvoiceDiscount.rootView.visible()
                bind.inputDiscount.hideKeyboard()
                dialog?.dismiss()
            }
        }
    }

    /**
     * Non-numeric text counts as 0 here. When the sheet's dialog is gone the check fails without a
     * message.
     */
    private fun validateDiscountInput(discount: String, discountTypeSelectedItem: String): Boolean {
        var itemRate = discount.toFloatOrNull() ?: 0.0f
        if (TextUtils.isEmpty(discount.trim())) {
            Snackbar.make(
                invoiceDiscountSheet?.dialog?.window?.decorView ?: return false,
                getString(R.string.discount_amount_required),
                Snackbar.LENGTH_LONG
            ).show()
            return false
        } else if (discountTypeSelectedItem == getString(R.string.invoice_discount_sheet_discount_type_percentage) && itemRate >= 100) {
            Snackbar.make(
                invoiceDiscountSheet?.dialog?.window?.decorView ?: return false,
                getString(R.string.discount_percentage_error),
                Snackbar.LENGTH_LONG
            ).apply {
                // The snackbar is lifted by the navigation bar height so it is not covered.
                view.translationY = -CommonUtils.getNavigationBarSize(this@MakeInvoiceActivity)
                    .toFloat()
            }.show()
            return false
        }
        return true
    }

    private fun showFreeUsageLimitReachedSheet() {
        // A sheet already visible is not shown twice.
        freeUsageLimitReachedSheet?.let {
            if (it.isVisible) return
        }

        freeUsageLimitReachedSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_free_usage_limit_reached,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, view, viewLifecycleOwner, _ ->
                (view as DialogSheetFreeUsageLimitReachedBinding).apply {
                    lifecycleOwner = viewLifecycleOwner

                    // The plan list is loaded and observed with the sheet's own lifecycle, so the
                    // observer ends when the sheet closes. It fills in the cheapest plan for
                    // invoices.
                    subscriptionViewModel.getPlanListCache()
                    subscriptionViewModel.planListCacheResult.observe(viewLifecycleOwner) { planList ->
                        if (planList.status == Status.SUCCESS) {
                            planList.data?.let {
                                val minPricePlan = AppUtils.getMinPricePlan(it, "invoice")
                                labelSubscription.text =
                                    AppUtils.getFreeUsageLimitReachedPlanMinPriceString(
                                        this@MakeInvoiceActivity,
                                        minPricePlan
                                    )
                            }
                        }
                    }

                    // The watch-video option is hidden when a base plan is active and rewarded ads apply
                    val hideWatchVideoAd =
                        (App.businessSettings.anyBasePlanActivated && AdsUtils.shouldDisplayRewardedAds(
                            "invoice"
                        ))
                    // When only subscription is offered, or a base plan is active while rewarded
                    // ads apply, the watch-video choice is hidden and the subscribe button gets
                    // the orange tint.
                    val isSubscriptionVisible =
                        AdsUtils.shouldDisplaySubscriptionOnly() || hideWatchVideoAd

                    labelSubscriptionSubtitle.text =
                        getText(R.string.free_usage_limit_reached_subscription_subtitle_invoice)

                    if (!isSubscriptionVisible) {
                        llWatchVideoAd.visible()
                        labelSubHeader.text =
                            getText(R.string.free_usage_limit_reached_sub_header_invoice)

                        llSubscription.backgroundTintList = ContextCompat.getColorStateList(
                            this@MakeInvoiceActivity,
                            R.color.free_usage_limit_reached_button_tint_back
                        )

                        labelWatchVideoSubtitle.text =
                            getText(R.string.free_usage_limit_reached_watch_video_subtitle_invoice)

                        // Reopening the sheet mid-load shows the wait indicator again, because it
                        // follows adIsLoading.
                        if (adIsLoading) {
                            labelWaitMoment.visible()
                            pbAdLoading.visible()
                        } else {
                            labelWaitMoment.gone()
                            pbAdLoading.gone()
                        }
                    } else {
                        llWatchVideoAd.gone()
                        labelSubHeader.text =
                            getText(R.string.free_usage_limit_reached_sub_header_subscribe_invoice)

                        llSubscription.backgroundTintList = ContextCompat.getColorStateList(
                            this@MakeInvoiceActivity,
                            R.color.free_usage_limit_reached_button_tint_orange
                        )
                    }

                    llWatchVideoAd.setOnClickListener {
                        // Clicks are ignored while an ad is loading, and loadRewardedVideoAd
                        // itself does nothing while an ad is held.
                        if (!adIsLoading) loadRewardedVideoAd()
                    }

                    // The sheet closes first, then the subscription screen opens on top of this
                    // one.
                    llSubscription.setOnClickListener {
                        freeUsageLimitReachedSheet?.dismiss()
                        startActivity(SubscriptionActivity.getStartIntent(this@MakeInvoiceActivity))
                    }
                }
            },
            isFullHeight = true
        )

        freeUsageLimitReachedSheet?.show(supportFragmentManager, "")
    }

    private fun showUpgradePlanSheet(message: String?) {
        // A visible sheet is not shown twice. When given, the message replaces the sheet's default
        // text, and the button leads to the subscription screen.
        upgradePlanSheet?.let {
            if (it.isVisible) return
        }

        upgradePlanSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_upgrade_plan,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, view, _, _ ->
                (view as DialogSheetUpgradePlanBinding).apply {
                    message?.let { labelMessage.text = it }
                    btnUpgrade.setOnClickListener {
                        upgradePlanSheet?.dismiss()
                        startActivity(SubscriptionActivity.getStartIntent(this@MakeInvoiceActivity))
                    }
                }
            },
            isFullHeight = true
        )

        upgradePlanSheet?.show(supportFragmentManager, "")
    }

    private fun showDateInformationSheet() {
        invoiceDateInfoSheet?.let {
            if (it.isVisible) return
        }

        invoiceDateInfoSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_invoice_date_information,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, view, viewLifecycleOwner, _ ->
                (view as DialogSheetInvoiceDateInformationBinding).apply {
                    // The sheet layout binds to the same view model as the screen.
                    viewModel = makeInvoiceViewModel
                    lifecycleOwner = viewLifecycleOwner

                    Log.i(TAG, "dueDate : ${makeInvoiceViewModel.dueDate}")
                    Log.i(TAG, "inputPONumber dueDate : ${inputDueDate.text}")

                    // Fields are prefilled from the calendars only when a date string exists. An
                    // empty due date leaves its field blank.
                    if (makeInvoiceViewModel.invoiceDate.isNotEmpty()) {
                        inputInvoiceDate.text = DateTimeUtils.formatWithPattern(
                            invoiceDateCalendar.timeInMillis
                        ).toEditable()
                    }

                    if (makeInvoiceViewModel.dueDate.isNotEmpty()) {
                        inputDueDate.text = DateTimeUtils.formatWithPattern(
                            invoiceDueDateCalendar.timeInMillis
                        ).toEditable()
                    }

                    if (makeInvoiceViewModel.poNumber.isNotEmpty()) {
                        inputPONumber.text = makeInvoiceViewModel.poNumber.toEditable()
                    }

                    // Builds four label and value row pairs inside this sheet's container,
                    // prefilled from additionalOtherInfoList.
                    labelOtherInfo.visible()
                    llOtherInfo.visible()
                    addFourViews(llOtherInfo)

                    // A fresh picker reference is held per sheet view. Until the user opens the
                    // invoice-date field in this sheet, it stays null, and Update leaves the
                    // invoice date unchanged. A cancelled picker sets it back to null.
                    var invoiceDateDatePicker: DatePickerDialog? = null
                    // Each tap creates a new picker seeded from the current calendar. The set
                    // listener writes the pick into the field.
                    inputInvoiceDate.setOnClickListener {
                        invoiceDateDatePicker = DatePickerDialog(
                            this@MakeInvoiceActivity, R.style.DatePickerTheme,
                            invoiceDateSetListener,
                            invoiceDateCalendar.get(Calendar.YEAR),
                            invoiceDateCalendar.get(Calendar.MONTH),
                            invoiceDateCalendar.get(Calendar.DAY_OF_MONTH),
                        )
                        // A cancelled picker clears the reference, so Update keeps the earlier
                        // date even if the field shows another one.
                        invoiceDateDatePicker?.setOnCancelListener { invoiceDateDatePicker = null }
                        invoiceDateDatePicker?.show()
                    }

                    var invoiceDueDateDatePicker: DatePickerDialog? = null
                    inputDueDate.setOnClickListener {
                        invoiceDueDateDatePicker = DatePickerDialog(
                            this@MakeInvoiceActivity, R.style.DatePickerTheme,
                            invoiceDueDateSetListener,
                            invoiceDueDateCalendar.get(Calendar.YEAR),
                            invoiceDueDateCalendar.get(Calendar.MONTH),
                            invoiceDueDateCalendar.get(Calendar.DAY_OF_MONTH),
                        )
                        // Same as the invoice date: cancelling drops the picker, so Update will
                        // not touch the due date.
                        invoiceDueDateDatePicker?.setOnCancelListener { invoiceDueDateDatePicker = null }
                        invoiceDueDateDatePicker?.show()
                    }

                    btnUpdateInfo.setOnClickListener {
                        if (!inputInvoiceDate.text.isNullOrEmpty()) {
                            // The date is read from the dialog's DatePicker when Update is
                            // pressed, not from the set listener. So whatever a picker that was
                            // not cancelled shows at that moment becomes the invoice date.
                            invoiceDateDatePicker?.let {
                                if (it.datePicker != null) {
                                    // The calendar is rebuilt from the picker's current values,
                                    // and the label, view-model string and timestamp follow it.
                                    invoiceDateCalendar = it.datePicker.getCalendarObj()
                                    binding.tvInvoiceDate.text =
                                        DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                                    makeInvoiceViewModel.invoiceDate =
                                        DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)

                                    setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                                }
                            }

                        }
                        // Only a non-empty due-date field with a live picker changes the due date.
                        // Clearing the field does not remove an existing one.
                        if (!inputDueDate.text.isNullOrEmpty()) {
                            invoiceDueDateDatePicker?.let {
                                if (it.datePicker != null) {
                                    invoiceDueDateCalendar = it.datePicker.getCalendarObj()
                                    binding.tvInvoiceDueDate.text =
                                        DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                                    makeInvoiceViewModel.dueDate =
                                        DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)

                                    setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                                }
                            }

                        }

                        // An empty PO number clears the view model and shows "-" in its place.
                        if (!inputPONumber.text.isNullOrEmpty()) {
                            makeInvoiceViewModel.poNumber = inputPONumber.text.toString()
                            binding.tvInvoicePONumber.text = inputPONumber.text.toString()
                        } else {
                            makeInvoiceViewModel.poNumber = ""
                            binding.tvInvoicePONumber.text = "-"
                        }

                        // The saved list becomes whatever the four rows hold now, keeping only
                        // rows with a non-blank value.
                        makeInvoiceViewModel.additionalOtherInfoList = retrieveAdditionalInfo(llOtherInfo)
                        handleOtherInfoUI()
                        // The sheet closes after all values are applied, and the next open builds
                        // it again from the view model.
                        invoiceDateInfoSheet?.dismiss()
                    }
                }
            },
            isFullHeight = true
        )

        invoiceDateInfoSheet?.show(supportFragmentManager, "")
    }

    /**
     * Rows are read in display order. Each must hold two TextInputLayouts, the label first and the
     * value second.
     */
    private fun retrieveAdditionalInfo(
        llOtherInfo: LinearLayout
    ): List<MutableMap<String, String>> {
        val data = mutableListOf<MutableMap<String, String>>()

        for (index in 0 until llOtherInfo.childCount) {
            val child = llOtherInfo.getChildAt(index)
            if (child is LinearLayout) {
                val labelLayout = child.getChildAt(0) as? TextInputLayout
                val valueLayout = child.getChildAt(1) as? TextInputLayout

                val label =
                    labelLayout?.editText?.text?.toString().orEmpty()
                val value =
                    valueLayout?.editText?.text?.toString().orEmpty()

                Log.i(TAG, "label: $label, value: $value")

                // A row is kept only when its value is not blank, even with an empty label. Label
                // "Ref" with value "  " is dropped, while an empty label with value "12" is kept.
                if (value.isNotBlank()) {
                    data.add(
                        mutableMapOf(
                            "label" to label,
                            "value" to value,
                        )
                    )
                }
            }
        }

        return data
    }

    private fun addFourViews(parentLayout: LinearLayout) {
        // Exactly four rows are built. Entries beyond the fourth are not shown, so Update drops
        // them when it rebuilds the list from these views.
        for (i in 1..4) {
            val linearLayout = LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }

            val labelInputLayout = TextInputLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                    // Margins are raw pixels, not dp. The label box keeps 9px on its right and the
                    // value box 9px on its left.
                    setMargins(0, 9, 9, 0)
                }
                hint = "Title"
                setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this@MakeInvoiceActivity, R.color.input_hint_color)))
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                boxStrokeWidthFocused = 0
            }

            val labelEditText = CustomEditText(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                // Each field gets a unique id so the two fields in a row, and rows across the
                // sheet, do not share saved view state.
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end),
                    0
                )

                maxLines = 1
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }

            labelInputLayout.addView(labelEditText)

            val valueInputLayout = TextInputLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                    setMargins(9, 9, 0, 0)
                }
                hint = "Value"
                setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this@MakeInvoiceActivity, R.color.input_hint_color)))
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                boxStrokeWidthFocused = 0
            }

            val valueEditText = CustomEditText(this).apply {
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
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }

            val mainList = makeInvoiceViewModel.additionalOtherInfoList
            // getOrNull leaves later rows blank when fewer than four entries exist.
            mainList?.getOrNull(i - 1)?.let { item ->
                // Safe access to map values with null checks
                labelEditText.setText(item["label"])
                valueEditText.setText(item["value"])
            }

            valueInputLayout.addView(valueEditText)

            linearLayout.addView(labelInputLayout)
            linearLayout.addView(valueInputLayout)

            parentLayout.addView(linearLayout)
        }
    }

    /**
     * Builds a one-line summary. Entries with no label are skipped, and empty values are skipped
     * unless shouldAllowBlankValue is true.
     */
    private fun handleOtherInfoUI(shouldAllowBlankValue: Boolean = false) {
        // StringBuilder to store the result
        val stringBuilder = StringBuilder()
        stringBuilder.append("Other Info: ")

        // Check if makeInvoiceViewModel.additionalOtherInfoList is not null
        makeInvoiceViewModel.additionalOtherInfoList?.forEach { item ->
            // Fetch the 'label' and 'value' keys from each map
            val title = item["label"]
            val value = item["value"]

            // Skip entries without a label, and entries without a value unless blank values are allowed
            if (!title.isNullOrEmpty() && (shouldAllowBlankValue || !value.isNullOrEmpty())) {
                // For entries Ref: 12 and Site: A the text becomes "Other Info: Ref: 12, Site: A"
                // after trimming. With no entries it ends as "Other Info:".
                stringBuilder.append("$title: $value, ")
            }
        }

        // Remove the trailing comma and space, if any
        val result = stringBuilder.toString().trimEnd(',', ' ')

        binding.labelOtherInfo.setText(result)
    }

    private fun showOtherChargeInfoSheet() {
        // A second open while the sheet is visible is ignored.
        if (invoiceOtherChargeInfoSheet?.isVisible == true) return
        invoiceOtherChargeInfoSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_invoice_other_charge_info,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { view: View, binding1: ViewDataBinding, _: LifecycleOwner, _: Dialog? ->
                val binding = binding1 as DialogSheetInvoiceOtherChargeInfoBinding

                binding.textInputOtherChargeTax.hint = "${InvoiceUtils.getTaxLabel()} (IN %)"
                binding.inputOtherChargeLabel.text = if (makeInvoiceViewModel.otherChargesLabel.isEmpty()){
                    // An empty view-model label falls back to the configured default, for instance
                    // after hideOtherChargesCard cleared it.
                    InvoiceUtils.getOtherChargesLabel()
                        .toEditable()
                }else{
                    makeInvoiceViewModel.otherChargesLabel
                            .toEditable()
                }
                if (makeInvoiceViewModel.otherChargesAmount == 0.0) {
                    if (InvoiceUtils.isOnTotalTaxApplied()) {
                        binding.cbIsTaxable.isChecked = true
                        binding.inputOtherChargeTax.text =
                            InvoiceUtils.getTaxRateOnTotalTax().toString().toEditable()
                        binding.textInputOtherChargeTax.visible()
                    }
                } else {
                    binding.inputOtherChargeAmount.text =
                        makeInvoiceViewModel.otherChargesAmount.toString().toEditable()
                    binding.cbIsTaxable.isChecked = makeInvoiceViewModel.isOtherChargesTaxable
                    if (binding.cbIsTaxable.isChecked) {
                        binding.textInputOtherChargeTax.visible()
                    }
                    if (makeInvoiceViewModel.otherChargesTaxInPer != 0.0f) {
                        binding.inputOtherChargeTax.text =
                            makeInvoiceViewModel.otherChargesTaxInPer.toString().toEditable()
                    }
                }
                binding.cbIsTaxable.setOnClickListener {
                    if (binding.cbIsTaxable.isChecked) {
                        binding.textInputOtherChargeTax.visible()
                    } else {
                        binding.textInputOtherChargeTax.gone()
                    }
                }
                binding.llIsTaxable.setOnClickListener { binding.cbIsTaxable.performClick() }
                binding.btnSave.setOnClickListener {
                    binding.inputOtherChargeAmount.dismissKeyboard()
                    // Unparsable amount or rate become 0, so a blank amount fails validation.
                    if (isValidateOtherChargeAmount(
                            binding.inputOtherChargeLabel.text.toString().trim(),
                            binding.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.00,
                            binding.cbIsTaxable.isChecked,
                            binding.inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0f
                        )
                    ) {
                        makeInvoiceViewModel.otherChargesLabel =
                            binding.inputOtherChargeLabel.text.toString()
                        makeInvoiceViewModel.otherChargesAmount =
                            binding.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.00
                        makeInvoiceViewModel.isOtherChargesTaxable = binding.cbIsTaxable.isChecked
                        if (makeInvoiceViewModel.isOtherChargesTaxable) {
                            makeInvoiceViewModel.otherChargesTaxInPer =
                                binding.inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0f
                            // The tax amount is percent times amount over 100, so 18 percent on
                            // 200 gives 36. A non-taxable charge zeroes both tax fields.
                            makeInvoiceViewModel.otherChargesTaxInAmount =
                                makeInvoiceViewModel.otherChargesTaxInPer *
                                        makeInvoiceViewModel.otherChargesAmount / 100
                        } else {
                            makeInvoiceViewModel.otherChargesTaxInPer = 0f
                            makeInvoiceViewModel.otherChargesTaxInAmount = 0.00
                        }
                        // The card and the totals are refreshed before the sheet closes.
                        showOtherChargesCard()
                        invoiceOtherChargeInfoSheet?.dismiss()
                    }
                }
            },
            isExpanded = true
        )
        invoiceOtherChargeInfoSheet?.show(supportFragmentManager, "")
    }

    private fun isValidateOtherChargeAmount(
        inputOtherChargeLabel: String,
        inputOtherChargeAmount: Double,
        isOtherChargesTaxable: Boolean,
        otherChargesTaxInPer: Float
    ): Boolean {
        // An empty label is reported before a zero amount. Only an amount of exactly 0 is
        // rejected, and negative amounts pass.
        if (inputOtherChargeLabel.isEmpty() || inputOtherChargeAmount == 0.00) {
            val message = if (inputOtherChargeLabel.isEmpty()) {
                getString(R.string.invoice_other_charge_info_sheet_validate_label_message)
            } else {
                getString(R.string.invoice_other_charge_info_sheet_validate_amount_message)
            }
            val snackbar = invoiceOtherChargeInfoSheet?.dialog?.window?.decorView?.let {
                Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            }
            // Each snackbar is shifted up by the navigation bar height. When the sheet's dialog is
            // gone, no message is shown but the check still fails.
            snackbar?.view?.translationY = -CommonUtils.getNavigationBarSize(this).toFloat()
            snackbar?.show()
            return false
        }
        if (isOtherChargesTaxable) {
            // The rate is checked only for taxable charges. Exactly 100 is allowed and anything
            // above is rejected.
            if (otherChargesTaxInPer > 100f) {
                val snackbar =
                    invoiceOtherChargeInfoSheet?.dialog?.window?.decorView?.let {
                        Snackbar.make(
                            it,
                            "${InvoiceUtils.getTaxLabel()} (IN %) ${getString(R.string.tax_percentage_validation_message)}",
                            Snackbar.LENGTH_LONG
                        )
                    }
                snackbar?.view?.translationY = -CommonUtils.getNavigationBarSize(this).toFloat()
                snackbar?.show()
                return false
            }
        }
        return true
    }

    private fun showOtherChargesCard() {
        binding.cardInvoiceOtherCharges.labelOtherChargesLabel.text = makeInvoiceViewModel.otherChargesLabel
        binding.cardInvoiceOtherCharges.labelOtherChargesAmount.text = CurrencyUtils.numberToCurrencyStringWithFraction(makeInvoiceViewModel.otherChargesAmount, locale = makeInvoiceViewModel.selectedCurrencyLocale)
        // The tax label shows the rate, formatted through the currency helper in the chosen
        // locale.
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text =
            "${InvoiceUtils.getTaxLabel()} (${CurrencyUtils.numberToCurrencyStringWithFraction(makeInvoiceViewModel.otherChargesTaxInPer.toDouble(), false, makeInvoiceViewModel.selectedCurrencyLocale)}%):"
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(makeInvoiceViewModel.otherChargesTaxInAmount, locale = makeInvoiceViewModel.selectedCurrencyLocale)
        // The tax line appears only for taxable charges, while the card itself is always shown.
        if (makeInvoiceViewModel.isOtherChargesTaxable) {
            binding.cardInvoiceOtherCharges.llOtherCharges.visible()
        } else {
            binding.cardInvoiceOtherCharges.llOtherCharges.gone()
        }
        binding.cardInvoiceOtherCharges.container.visible()
        showAmountDue()
    }

    /**
     * Clears all five charge fields in the view model so showAmountDue no longer adds them. The
     * empty label makes the sheet fall back to the default next time.
     */
    private fun hideOtherChargesCard() {
        binding.cardInvoiceOtherCharges.container.gone()
        makeInvoiceViewModel.otherChargesLabel = ""
        makeInvoiceViewModel.otherChargesAmount = 0.00
        makeInvoiceViewModel.isOtherChargesTaxable = false
        makeInvoiceViewModel.otherChargesTaxInPer = 0f
        makeInvoiceViewModel.otherChargesTaxInAmount = 0.00
        binding.cardInvoiceOtherCharges.labelOtherChargesLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesAmount.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text = ""
        showAmountDue()
    }

    fun showOpenSettingsSheet() {

        // Sets the storage-permission title and message. Its button opens this app's system
        // settings and closes the sheet.
        this.openSettingsSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_open_settings,
            styleId = R.style.BottomSheetStyle,
            onBind = { view, b, lifecycleOwner, bottomSheetDialog ->
                val binding: DialogSheetOpenSettingsBinding =
                    b as DialogSheetOpenSettingsBinding
                binding.labelPermissionTitle.text =
                    getString(R.string.invoice_detail_storage_permission_header)
                binding.labelPermissionMessage.text =
                    getString(R.string.invoice_detail_storage_permission_message)

                binding.btnOpenSettings.setOnClickListener {
                    startActivity(createAppSettingsIntent())
                    openSettingsSheet?.dismiss()
                }
            },
            isCancelable = true
        )

        openSettingsSheet?.show(supportFragmentManager, "")
    }

    private fun showReorderProductSheet() {
        // The sheet gets its own adapter, created empty, separate from the screen's adapter.
        val productListAdapter = SelectedProductListAdapter(
            emptyList(),
            makeInvoiceViewModel.selectedCurrencyLocale,
            ReorderProductListener()
        )
        ReorderDocumentProductBottomSheet(
            "invoice",
            makeInvoiceViewModel.selectedProductList,
            onConfirm = { updatedList ->
                makeInvoiceViewModel.selectedProductList = ArrayList(updatedList)
                selectedProductListAdapter?.updateList(updatedList)
            },
            productListAdapter
        ).show(supportFragmentManager, "ReorderDocumentProductBottomSheet")
    }

    private fun showReorderTermsSheet() {
        // Same flow as products, for terms: the confirmed order replaces the view-model list and
        // refreshes the screen's adapter.
        ReorderDocumentTermsBottomSheet(
            makeInvoiceViewModel.selectedTermList,
            onConfirm = { updatedList ->
                makeInvoiceViewModel.selectedTermList = ArrayList(updatedList)
                selectedTermAdapter?.updateList(updatedList)
            }
        ).show(supportFragmentManager, "ReorderDocumentTermsBottomSheet")
    }

    private fun updateReorderTermsButtonVisibility() {
        // The reorder button is shown only with two or more selected terms.
        if (makeInvoiceViewModel.selectedTermList.size > 1)
            binding.includeReorderTermsButton.btnReorder.visible()
        else
            binding.includeReorderTermsButton.btnReorder.gone()
    }

    /**
     * Runs only when no rewarded ad is held. A failed load falls through to the interstitial path,
     * which is where the loaders are cleared.
     */
    private fun loadRewardedVideoAd() {
        if (rewardedAd == null) {

            val rewardedAdsUnitId = AdsUtils.getRewardedAdsUnitId()
            if (!rewardedAdsUnitId.isNullOrEmpty()) {

                showAdsLoader(loading = true)
                showGenerateInvoiceButtonLoader(loading = true)
                // Both the sheet's wait indicator and the save button's spinner were switched on
                // just before this request.
                var adRequest = AdRequest.Builder().build()

                RewardedAd.load(
                    this,
                    rewardedAdsUnitId,
                    adRequest,
                    object : RewardedAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d(TAG, "onAdFailedToLoad: ${adError.message}")
                            Log.d(TAG, "onAdFailedToLoad code: ${adError.code}")
                            rewardedAd = null
                            // The rewarded failure hands over to the interstitial flow, which ends
                            // in a save whatever its outcome.
                            loadAndShowInterstitialAd()
                        }

                        override fun onAdLoaded(ad: RewardedAd) {
                            Log.i(TAG, "Ad was loaded." + ad.responseInfo.mediationAdapterClassName)
                            rewardedAd = ad
                            showAdsLoader(loading = false)
                            showGenerateInvoiceButtonLoader(loading = false)
                            // The limit sheet closes and the ad is shown at once. The load event
                            // is then logged for analytics.
                            freeUsageLimitReachedSheet?.dismiss()
                            showRewardedVideo()
                            AnalyticsEvents.trackRewardedAdLoadedEvent(
                                sessionManager,
                                MakeInvoiceActivity::class.java.simpleName
                            )
                        }
                    })
            } else {
                // With no rewarded unit id, ads are skipped and a pass is granted, so the save
                // goes ahead straight away.
                adIsLoading = false
                rewardedAd = null
                freeUsageLimitReachedSheet?.dismiss()
                makeInvoiceViewModel.isSkipSubscriptionVerification = true
                handleGenerateInvoice()
            }
        }
    }

    private fun showRewardedVideo() {

        rewardedAd?.let { ad ->
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                // Saving resumes after dismissal only when the reward callback set the pass.
                // Closing early leaves the flag unset, and nothing is saved.
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad was dismissed.")
                    rewardedAd = null
                    if (makeInvoiceViewModel.isSkipSubscriptionVerification) {
                        handleGenerateInvoice()
                    }
                }

                // A show failure drops the ad, logs the error and falls back to the interstitial
                // flow.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    rewardedAd = null
                    AnalyticsEvents.trackRewardedAdFailedToShowEvent(
                        sessionManager,
                        adError,
                        MakeInvoiceActivity::class.java.simpleName
                    )
                    loadAndShowInterstitialAd()
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.")

                }

                override fun onAdImpression() {
                    Log.d(TAG, "Ad recorded an impression.")
                }
            }

            // The reward callback is the only place where the rewarded path grants the pass.
            rewardedAd?.show(this@MakeInvoiceActivity) { rewardItem ->
                makeInvoiceViewModel.isSkipSubscriptionVerification = true
                Log.d(TAG, "User earned the reward.")
            }
        } ?: run {
            // With no ad held, the interstitial flow takes over.
            Log.d(TAG, "The rewarded ad wasn't ready yet.")
            AnalyticsEvents.trackRewardedAdNotReadyEvent(
                sessionManager,
                MakeInvoiceActivity::class.java.simpleName
            )
            loadAndShowInterstitialAd()
        }
    }

    private fun loadAndShowInterstitialAd() {
        // Runs only when no interstitial is held. Every outcome sets the pass and calls
        // handleGenerateInvoice: load failure, dismissal, show failure or a missing unit id.
        if (interstitialAd == null) {

            val interstitialAdsUnitId = AdsUtils.getInterstitialAdsUnitId()
            if (!interstitialAdsUnitId.isNullOrEmpty()) {
                val adRequest = AdRequest.Builder().build()
                showAdsLoader(loading = true)
                showGenerateInvoiceButtonLoader(loading = true)

                InterstitialAd.load(this,
                    interstitialAdsUnitId,
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        // A failed interstitial load clears the loaders and saves straight away,
                        // so the user is not blocked.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d(TAG, adError.toString())
                            interstitialAd = null
                            freeUsageLimitReachedSheet?.dismiss()
                            showAdsLoader(loading = false)
                            showGenerateInvoiceButtonLoader(loading = false)
                            makeInvoiceViewModel.isSkipSubscriptionVerification = true
                            handleGenerateInvoice()
                            AnalyticsEvents.trackInterstitialAdFailedToLoadEvent(
                                sessionManager,
                                adError
                            )
                        }

                        override fun onAdLoaded(mInterstitialAd: InterstitialAd) {
                            Log.d(TAG, "Ad was loaded.")
                            interstitialAd = mInterstitialAd
                            freeUsageLimitReachedSheet?.dismiss()
                            showAdsLoader(loading = false)
                            showGenerateInvoiceButtonLoader(loading = false)
                            AnalyticsEvents.trackInterstitialAdLoaded(sessionManager)
                            // The callbacks are attached before show, so dismissal or a show
                            // failure both resume the save.
                            interstitialAd?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        interstitialAd = null
                                        makeInvoiceViewModel.isSkipSubscriptionVerification = true
                                        handleGenerateInvoice()
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        interstitialAd = null
                                        makeInvoiceViewModel.isSkipSubscriptionVerification = true
                                        handleGenerateInvoice()
                                    }
                                }

                            if (interstitialAd != null) {
                                interstitialAd?.show(this@MakeInvoiceActivity)
                            } else {
                                Log.d(TAG, "The interstitial ad wasn't ready yet.")
                                makeInvoiceViewModel.isSkipSubscriptionVerification = true
                                handleGenerateInvoice()
                            }
                        }
                    })
            } else {
                // With no interstitial unit id, every loader is cleared and the save proceeds with
                // a pass.
                showAdsLoader(loading = false)
                showGenerateInvoiceButtonLoader(loading = false)
                adIsLoading = false
                interstitialAd = null
                freeUsageLimitReachedSheet?.dismiss()
                makeInvoiceViewModel.isSkipSubscriptionVerification = true
                handleGenerateInvoice()
            }
        }
    }

    private fun exitOnBackPressed() {
        // From API 33 the platform back dispatcher is used, and below it an enabled
        // OnBackPressedCallback. Both just finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this@MakeInvoiceActivity,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                })
        }
    }

    private fun handleBackEvent() {
        // Leaving discards the form without a result, and nothing in the view model is saved.
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    override fun createBinding(): ActivityMakeInvoiceBinding {
        return ActivityMakeInvoiceBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The extra keys must match the ones getIntentData reads. invoiceType is required, and
         * null invoice or quotation extras arrive as null.
         */
        fun getStartIntent(
            context: Context?,
            isForUpdateInvoice: Boolean = false,
            isForDuplicateInvoice: Boolean = false,
            invoice: InvoiceDetail.Invoice? = null,
            source: String? = null,
            invoiceType: InvoiceType,
            quotationData: QuotationDetail.Quotation? = null
        ): Intent {
            return Intent(context, MakeInvoiceActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInvoice)
                putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE", isForDuplicateInvoice)
                putExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL", invoice)
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", source)
                putExtra("com.seldavik.quotationpro.EXTRA_TYPE", invoiceType)
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL", quotationData)
            }
        }
    }

    // Index of the same instance in the list, or -1 when absent.
    private fun getProductPosition(
        productList: List<ProductEntity>,
        product: ProductEntity
    ): Int {
        // Rows replaced through the editor reply are new instances, so an older reference to the
        // replaced row no longer matches.
        return productList.indexOfFirst { it === product }
    }
}
