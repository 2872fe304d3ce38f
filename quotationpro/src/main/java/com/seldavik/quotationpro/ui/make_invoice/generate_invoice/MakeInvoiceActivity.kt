package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.seldavik.quotationpro.R.id as Id
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Single screen for making, updating, duplicating and converting invoices; the mode comes from the
 * EXTRA_TYPE intent extra.
 */
@AndroidEntryPoint
class MakeInvoiceActivity :
    Hilt_MakeInvoiceActivity<ActivityMakeInvoiceBinding>() {

    internal val TAG: String = "MakeInvoiceActivity"

    internal val makeInvoiceViewModel: MakeInvoiceViewModel by viewModels()
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    private var invoiceDateCalendar = Calendar.getInstance()
    private var invoiceDueDateCalendar = Calendar.getInstance()
    private var quotationInfo: QuotationDetail.Quotation? = null

    private var invoiceDiscountSheet: BaseBottomSheet? = null
    private var invoiceDateInfoSheet: BaseBottomSheet? = null
    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null
    private var reorderProductListSheet: BaseBottomSheet? = null
    private var upgradePlanSheet: BaseBottomSheet? = null
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    private var openSettingsSheet: BaseBottomSheet? = null
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null

    private var existingTermIdsCsv: String? = null
    private var existingTermsJsonString: String? = null
    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null
    private var updateInvoiceProductList = mutableListOf<InvoiceDetail.InvoiceItems>()
    private var discountTypeAdapter: ArrayAdapter<String>? = null

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    internal var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null

    private var from: String = ""
    private var adIsLoading: Boolean = false

    // Writes the picked date into the invoice date field of the date info sheet
    private val invoiceDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val dialog: Dialog? = invoiceDateInfoSheet?.dialog
        // The dialog is null when the date info sheet is not shown, so a late pick is dropped.
        if (dialog != null) {
            // Only the date fields are replaced, so the time of day stays as it was when picked.
            // The month is zero-based, as DatePickerDialog and Calendar both use (January is 0).
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // The cast throws if the sheet layout has no inputInvoiceDate view.
            val editText = dialog.findViewById<View>(Id.inputInvoiceDate) as EditText
            editText.setText(DateTimeUtils.formatWithPattern(calendar.timeInMillis).toEditable())
        }
    }

    // Writes the picked date into the due date field of the date info sheet
    private val invoiceDueDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val dialog: Dialog? = invoiceDateInfoSheet?.dialog
        if (dialog != null) {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // The cast throws if the sheet layout has no inputDueDate view.
            val editText = dialog.findViewById<View>(Id.inputDueDate) as EditText
            editText.setText(DateTimeUtils.formatWithPattern(calendar.timeInMillis).toEditable())
        }
    }

    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_PROFORMA_INVOICE_TO_INVOICE,
        CONVERT_INVOICE_TO_DELIVERY_NOTE,
        CONVERT_INVOICE_TO_RECEIPT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupActionBar, because the title depends on invoiceType.
        getIntentData()
        setupActionBar()
        registerLauncher()
        // On this branch handleOnCreate is not called from onCreate.
        if (InvoiceUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            makeInvoiceViewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }
    }

    private fun getIntentData() {
        makeInvoiceViewModel.invoiceType =
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as InvoiceType? ?: InvoiceType.DEFAULT_MAKE_INVOICE
        makeInvoiceViewModel.forUpdate =
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        makeInvoiceViewModel.forDuplicateInvoice =
            intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE") ?: false

        // On API 33+ the typed overload is used. Below that, the safe cast yields null for a wrong
        // type instead of throwing.
        updateInvoiceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL", InvoiceDetail.Invoice::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL") as? InvoiceDetail.Invoice
        }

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
            // Only update and the two conversions to invoice get their own titles; duplicate and
            // the other types use the default title.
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
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun handleOnCreate() {
        setupUI()
        setupAds()
        setupViewModel()
        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()
        // Reset on every setup, before the lists are fetched.
        makeInvoiceViewModel.skipSubscriptionVerification = false
        // Only modes that start from an existing document load its products and terms. New
        // invoices and the delivery note and receipt conversions skip this.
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
        if (InvoiceUtils.isOnTotalDiscountApplied()) {
            binding.llInvoiceAddDiscount.visible()
        } else {
            // Without total discount, all margins of the other-charges row are zeroed.
            binding.llInvoiceOtherCharges.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 0, 0, 0)
            }
        }

        // Update and duplicate keep the other info they already have, so defaults and blank values
        // apply only to the remaining modes.
        if (makeInvoiceViewModel.invoiceType != InvoiceType.UPDATE_INVOICE &&
            makeInvoiceViewModel.invoiceType != InvoiceType.DUPLICATE_INVOICE
        ) {
            makeInvoiceViewModel.checkOtherInfo()
            handleOtherInfoUI(shouldAllowBlankValue = true)
        }
        makeInvoiceViewModel.otherChargesLabel = InvoiceUtils.getOtherChargesLabel()

        val supportedLanguages = AppSettingsUtils.getSupportedLanguagesList()
        val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()

        // The selector is hidden only when both lists are null. One present list, even an empty
        // one, keeps it visible.
        if (supportedLanguages == null && supportedCurrencyList == null) {
            binding.llSelectCurrencyAndLanguage.gone()
        } else {
            binding.llSelectCurrencyAndLanguage.visible()
        }

        getInvoiceDate()
        showAmountDue()

        displayInvoiceData()

    }

}
