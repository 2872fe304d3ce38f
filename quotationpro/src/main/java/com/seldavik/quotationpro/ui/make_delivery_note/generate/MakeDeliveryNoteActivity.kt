package com.seldavik.quotationpro.ui.make_delivery_note.generate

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
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar

@AndroidEntryPoint
class MakeDeliveryNoteActivity : Hilt_MakeDeliveryNoteActivity<ActivityMakeDeliveryNoteBinding>(){

    var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null
    private var adIsLoading: Boolean = false

    val TAG: String = MakeDeliveryNoteActivity::class.java.simpleName
    internal val makeDeliveryNoteViewModel: MakeDeliveryNoteViewModel by viewModels()
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    private var freeUsageLimitReachedSheet : BaseBottomSheet? = null
    private var invoiceDiscountSheet: BaseBottomSheet? = null
    private var invoiceOtherChargeInfoSheet : BaseBottomSheet? = null
    private var upgradePlanSheet: BaseBottomSheet? = null
    private var openSettingsSheet: BaseBottomSheet? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var discountTypeAdapter: ArrayAdapter<String>? = null
    private var selectedTermAdapter: TermsListAdapter? = null
    private var from: String = ""
    private var quotationInfo: QuotationDetail.Quotation? = null
    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null
    private var invoiceDateInfoSheet: BaseBottomSheet? = null
    private var invoiceDateCalendar = Calendar.getInstance()
    private var invoiceDueDateCalendar = Calendar.getInstance()

    private var existingTermsJsonString: String? = null
    private var existingTermIdsCsv: String? = null

    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_INVOCIE_TO_DEVELIRY_NOTE
    }

    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var updateInvoiceProductList: List<InvoiceDetail.InvoiceItems> = ArrayList()

    /**
     * If the date sheet's dialog is gone, the pick is dropped. A fresh Calendar is used, so
     * invoiceDateCalendar is left unchanged and the current time of day is kept.
     */
    private val invoiceDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        invoiceDateInfoSheet?.dialog?.let { dialog ->
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, year)
            // DatePicker months are zero-based, like Calendar.MONTH, so no offset is needed. For
            // example, 0 means January.
            cal.set(Calendar.MONTH, month)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val inputInvoiceDate = dialog.findViewById<EditText>(R.id.inputInvoiceDate)
            inputInvoiceDate.setText(DateTimeUtils.formatWithPattern(cal.timeInMillis).toEditable())
        }
    }

    /**
     * Same as the invoice date listener, but it writes into the due-date field of the same sheet.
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
     * When business settings must be fetched first, handleOnCreate is not called here, so the
     * screen setup waits on the settings observer instead of running now.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setupActionBar, because the title is chosen from the invoiceType
        // read here.
        getIntentData()
        setupActionBar()
        registerLauncher()
        DeliveryNoteUtils.apply {
            if(shouldFetchBusinessSettingsFirst()){
                // The observer is registered before the cache request so it is in place when the
                // settings come back.
                subscribeAppSettingsObserver()
                makeDeliveryNoteViewModel.getBusinessSettingsCache()
            }else{
                handleOnCreate()
            }
        }
    }

    private fun getIntentData(){
        // API 33 and above use the typed overload. Older versions use the deprecated call with a
        // safe cast. A missing or mistyped extra falls back to DEFAULT_MAKE_INVOICE.
        makeDeliveryNoteViewModel.invoiceType = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_TYPE, InvoiceType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_TYPE) as? InvoiceType
        } ?: InvoiceType.DEFAULT_MAKE_INVOICE

        makeDeliveryNoteViewModel.isForUpdate = intent.extras?.getBoolean(EXTRA_IS_FOR_UPDATE) ?: false
        makeDeliveryNoteViewModel.isForDuplicateInvoice = intent.extras?.getBoolean(EXTRA_IS_FOR_DUPLICATE_INVOICE) ?: false

        // This stays null when the extra is absent or of another type. The quotation below is
        // handled the same way.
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

    private fun handleOnCreate(){
        setupUI()
        setupAds()
        setupViewModel()
        bindViewEvents()
        setupRecyclerView()
        subscribeObservers()
        // This is reset on every full setup, so an earlier skip does not carry over.
        makeDeliveryNoteViewModel.isSkipSubscriptionVerification = false
        // Only the flows that start from an existing document load products and terms.
        // DEFAULT_MAKE_INVOICE starts empty.
        if(makeDeliveryNoteViewModel.invoiceType == InvoiceType.UPDATE_INVOICE
            || makeDeliveryNoteViewModel.invoiceType == InvoiceType.DUPLICATE_INVOICE
            || makeDeliveryNoteViewModel.invoiceType == InvoiceType.CONVERT_QUOTATION_TO_INVOICE
            || makeDeliveryNoteViewModel.invoiceType == InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE
        ){
            makeDeliveryNoteViewModel.fetchProductList()
            makeDeliveryNoteViewModel.fetchTermsList()
        }
    }

    private fun setupUI(){
        DeliveryNoteUtils.apply {
            if(isOnTotalDiscountApplied){
                binding.llInvoiceAddDiscount.visible()
            }else{
                // Without the discount row, the other-charges row loses its margins so no gap is
                // left above it.
                val layoutParams = (binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams)
                layoutParams.setMargins(0, 0, 0, 0)
                binding.llInvoiceOtherCharges.layoutParams = layoutParams
            }
            // Update and duplicate flows skip this step, so the other-info state they already
            // carry is not recomputed.
            if(makeDeliveryNoteViewModel.invoiceType != InvoiceType.UPDATE_INVOICE && makeDeliveryNoteViewModel.invoiceType != InvoiceType.DUPLICATE_INVOICE){
                makeDeliveryNoteViewModel.checkOtherInfo()
                handleOtherInfoUI(true)
            }
        }
        makeDeliveryNoteViewModel.otherChargesLabel = DeliveryNoteUtils.otherChargesLabel
        val supportedLanguagesList = AppSettingsUtils.getSupportedLanguagesList()
        val supportedCurrencyList = AppSettingsUtils.getSupportedCurrencyList()
        if(supportedLanguagesList  == null && supportedCurrencyList == null){
            binding.llSelectCurrencyAndLanguage.gone()
        }else{
            binding.llSelectCurrencyAndLanguage.visible()
        }
        manageAccessFeatures()
        getInvoiceDate()
        showAmountDue()
        displayInvoiceData()

        // Hide the language, currency and amount sections on this screen
        binding.llSelectCurrencyAndLanguage.gone()
        // The selections are cleared so no language or currency chosen earlier is carried into
        // this screen.
        makeDeliveryNoteViewModel.selectedLanguage = null
        makeDeliveryNoteViewModel.selectedCurrency = null
        binding.llInvoiceAddDiscount.gone()
        binding.llInvoiceOtherCharges.gone()
        binding.llInvoiceRoundOffAmount.gone()
        binding.llAddPaidInfo.gone()
        binding.llTotalTax.gone()
        binding.llAmountDue.invisible()
        binding.llBalanceDue.invisible()
    }

    companion object {
        /**
         * Keys carry the package prefix so they cannot clash with extras from other apps.
         */
        const val EXTRA_TYPE = "com.seldavik.quotationpro.EXTRA_TYPE"
        const val EXTRA_IS_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        const val EXTRA_IS_FOR_DUPLICATE_INVOICE = "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE"
        const val EXTRA_INVOICE_DETAIL = "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL"
        const val EXTRA_FROM = "com.seldavik.quotationpro.EXTRA_FROM"
        const val EXTRA_QUOTATION_DETAIL = "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"
    }
}
