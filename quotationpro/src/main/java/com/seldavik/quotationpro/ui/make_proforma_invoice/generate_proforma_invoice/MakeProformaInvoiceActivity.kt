package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class MakeProformaInvoiceActivity :
    Hilt_MakeProformaInvoiceActivity<ActivityMakeProformaInvoiceBinding>() {
    override val TAG = "MakeProformaInvoiceActivity"
    internal val makeProformaInvoiceViewModel: MakeProformaInvoiceViewModel by viewModels()
    private val subscriptionViewModel by viewModels<SubscriptionViewModel>()
    private lateinit var selectedProductListAdapter: SelectedProductListAdapter
    private lateinit var selectedTermAdapter: TermsListAdapter
    private var discountTypeAdapter: ArrayAdapter<String>? = null
    private var invoiceDateCalendar: Calendar = Calendar.getInstance()
    private var invoiceDueDateCalendar: Calendar = Calendar.getInstance()
    private var existingTermIdsCsv: String? = null
    private var existingTermsJsonString: String? = null
    private var adIsLoading: Boolean = false
    internal var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null
    private var invoiceDateInfoSheet: BaseBottomSheet? = null
    private var invoiceDiscountSheet: BaseBottomSheet? = null
    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null
    private var upgradePlanSheet: BaseBottomSheet? = null
    private var openSettingsSheet: BaseBottomSheet? = null
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    private var updateInvoiceInfo: ProformaInvoiceDetail.ProformaInvoice? = null
    private var updateInvoiceProductList: MutableList<ProformaInvoiceDetail.ProformaInvoiceItems> =
        ArrayList()
    private var from: String? = null
    private var quotationInfo: QuotationDetail.Quotation? = null

    enum class ProformaInvoiceType {
        DEFAULT_MAKE_PROFORMA_INVOICE,
        UPDATE_PROFORMA_INVOICE,
        DUPLICATE_PROFORMA_INVOICE,
        CONVERT_QUOTATION_TO_PROFORMA_INVOICE,
        CONVERT_INVOICE_TO_DELIVERY_NOTE,
        CONVERT_INVOICE_TO_RECEIPT,
    }

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Intent data is read before the action bar is set up, because the title depends on
     * proformaInvoiceType. The result launcher is registered here because AndroidX requires
     * registration before the activity reaches STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        registerLauncher()
        // On this path handleOnCreate is not called from onCreate, so the rest of the UI setup
        // waits on the business-settings observer path.
        if (ProformaInvoiceUtils.shouldFetchBusinessSettingsFirst()) {
            subscribeAppSettingsObserver()
            makeProformaInvoiceViewModel.getBusinessSettingsCache()
        } else {
            handleOnCreate()
        }

    }

    private fun getIntentData() {
        makeProformaInvoiceViewModel.apply {
            // A missing or null EXTRA_TYPE falls back to DEFAULT_MAKE_PROFORMA_INVOICE.
            proformaInvoiceType =
                intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as ProformaInvoiceType?
                    ?: ProformaInvoiceType.DEFAULT_MAKE_PROFORMA_INVOICE
            // Absent extras or keys read as false.
            forUpdate = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
            forDuplicateInvoice =
                intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE")
                    ?: false
        }

        // API 33+ uses the typed overload. Older versions use the deprecated call with a safe
        // cast, so an extra of another type yields null instead of throwing.
        updateInvoiceInfo = if (Build.VERSION.SDK_INT >= 33) {
            (intent.getSerializableExtra(
                "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL",
                ProformaInvoiceDetail.ProformaInvoice::class.java
            ))
        } else {
            @Suppress("DEPRECATION")
            (intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL") as? ProformaInvoiceDetail.ProformaInvoice)
        }
        // Never null after this point; a missing value becomes "".
        from = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM") ?: ""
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
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun handleOnCreate() {
        setupUI()
        setupAds()
        setupViewModel()
        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()
        // Reset on every full setup, so subscription checks apply again.
        makeProformaInvoiceViewModel.skipSubscriptionVerification = false
        // Only these types start from existing data and load its items and terms. The other types
        // begin with empty lists. Observers are already subscribed before these fetches start.
        if (makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE ||
            makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.DUPLICATE_PROFORMA_INVOICE ||
            makeProformaInvoiceViewModel.proformaInvoiceType == ProformaInvoiceType.CONVERT_QUOTATION_TO_PROFORMA_INVOICE
        ) {
            makeProformaInvoiceViewModel.fetchProductList()
            makeProformaInvoiceViewModel.fetchTermsList()
        }
    }

    private fun setupUI() {
        // The other-charges margins are zeroed only when total discount is off. When it is on, the
        // layout's own margins are kept.
        if (ProformaInvoiceUtils.isOnTotalDiscountApplied) {
            binding.llInvoiceAddDiscount.visible()
        } else {
            binding.llInvoiceOtherCharges.layoutParams =
                (binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                }
        }
        // Update and duplicate skip this other-info check.
        if (makeProformaInvoiceViewModel.proformaInvoiceType != ProformaInvoiceType.UPDATE_PROFORMA_INVOICE
            && makeProformaInvoiceViewModel.proformaInvoiceType != ProformaInvoiceType.DUPLICATE_PROFORMA_INVOICE
        ) {
            makeProformaInvoiceViewModel.checkOtherInfo()
            handleOtherInfoUI(true)
        }
        makeProformaInvoiceViewModel.otherChargesLabel =
            ProformaInvoiceUtils.getOtherChargesLabel()
        val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
        val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()
        // The row is hidden only when both lists are null; either list alone keeps it visible.
        if (supportedLanguagesList == null && supportedCurrencyList == null) binding.llSelectCurrencyAndLanguage.gone()
        else binding.llSelectCurrencyAndLanguage.visible()
        getInvoiceDate()
        showAmountDue()
        displayInvoiceData()
    }

    /**
     * DatePicker months are 0-based, like Calendar.MONTH, so no adjustment is needed. The time of
     * day stays at the current time. If the sheet or its dialog is gone, the pick is dropped. Only
     * the field text changes here; invoiceDateCalendar is not touched.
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
     * Writes into the same invoice-date sheet as the invoice date, with the same month and time
     * handling. Nothing happens when that sheet's dialog is null.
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


}
