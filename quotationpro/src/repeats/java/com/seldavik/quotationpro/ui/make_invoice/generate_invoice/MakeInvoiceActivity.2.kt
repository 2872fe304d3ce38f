/*
 * Fills the invoice-editing screen from a record that already exists. displayInvoiceData checks
 * makeInvoiceViewModel.invoiceType. For updating, duplicating or converting a proforma invoice it
 * reads updateInvoiceInfo, and for a quotation conversion it reads quotationInfo. It copies each
 * field into the view model and then calls a matching handle…UI or show… method so the views
 * follow the new state. The source field for the current type must be assigned before the call; if
 * it is null, no when branch matches and nothing changes. Line items and terms are stored in this
 * activity's fields rather than shown here.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.invoice.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.HashMap

@AndroidEntryPoint
class MakeInvoiceActivity : BaseViewBindingActivity<ActivityMakeInvoiceBinding>() {

    /**
     * Modes the screen can run in. displayInvoiceData acts only on UPDATE_INVOICE,
     * DUPLICATE_INVOICE, CONVERT_PROFORMA_INVOICE_TO_INVOICE and CONVERT_QUOTATION_TO_INVOICE;
     * every other value leaves the screen as it was.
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

    /* ===== UPDATE INVOICE VARIABLES ===== */

    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null
    /**
     * Line items of the loaded record. It is null until displayInvoiceData assigns it from the
     * invoice, or fills it from quotation items during a quotation conversion.
     */
    private var updateInvoiceProductList: MutableList<InvoiceDetail.InvoiceItems>? = null
    /**
     * Raw termsIds value copied from the invoice. Only the update, duplicate and proforma branch
     * sets it, and the value is not parsed here.
     */
    private var existingTermIdsCsv: String? = null
    /**
     * Raw termsJson value copied from the invoice alongside existingTermIdsCsv. It is kept as an
     * unparsed string.
     */
    private var existingTermsJsonString: String? = null

    /* ===== CONVERT QUOTATION TO INVOICE VARIABLES ===== */

    private var quotationInfo: QuotationDetail.Quotation? = null

    /* ===== REST OTHER VARIABLES ===== */

    private lateinit var invoiceDateCalendar: Calendar

    /**
     * Created when the activity is built, unlike invoiceDateCalendar. The due-date step can
     * therefore set its time directly, without an isInitialized check.
     */
    private var invoiceDueDateCalendar = Calendar.getInstance()

    /**
     * Extracts values from the existing invoice or quotation and populates the UI controls
     * Updates the viewModel state and UI elements based on the invoice type
     */
    private fun displayInvoiceData() {
        // The first matching condition wins. Each condition also requires its source object to be
        // non-null, so a missing record means neither branch runs.
        when {
            (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE || makeInvoiceViewModel.invoiceType == InvoiceType.DUPLICATE_INVOICE || makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_PROFORMA_INVOICE_TO_INVOICE) && updateInvoiceInfo != null
            -> {
                // Only an update keeps the original invoice number and relabels the generate
                // button. A duplicate or a proforma conversion leaves both as they are.
                if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {
                    binding.tvInvoiceNo.text = updateInvoiceInfo!!.invoiceNumber
                    binding.llInvoiceGenerateInvoice.text =
                        getString(R.string.make_invoice_update_invoice_button)
                }


                // Either supported list may be null. The language and currency row is shown when
                // at least one of them exists, and each list is searched only if it is non-null.
                val supportedLanguagesList: List<SupportedLanguagesCurrencyFields>? =
                    AppSettingsUtils.supportedLanguagesList
                val supportedCurrencyList: List<SupportedLanguagesCurrencyFields>? =
                    AppSettingsUtils.supportedCurrencyList

                if (supportedLanguagesList != null || supportedCurrencyList != null) {

                    binding.llSelectCurrencyAndLanguage.visible()

                    // The settings are stored as a JSON object string, for example
                    // {"language_code":"x","locale_code":"y"}. Passing map.javaClass makes Gson
                    // build a plain HashMap from it. If the JSON is malformed, fromJson throws,
                    // and nothing here catches it.
                    if (!updateInvoiceInfo!!.invoiceSettings.isNullOrEmpty()) {
                        val map = HashMap<String, String>()
                        val languageAndCurrencyMap = Gson().fromJson(
                            updateInvoiceInfo!!.invoiceSettings, map.javaClass
                        )
                        // Both keys must be present and non-empty. If they are not, the view model
                        // keeps its current language and currency, and
                        // handleSelectedCurrencyLanguageInfoUI is not called.
                        if (languageAndCurrencyMap.containsKey("language_code")
                            && languageAndCurrencyMap.containsKey("locale_code")
                            && !languageAndCurrencyMap["locale_code"].isNullOrEmpty()
                            && !languageAndCurrencyMap["language_code"].isNullOrEmpty()
                        ) {
                            if (supportedLanguagesList != null) {
                                // indexOfFirst returns -1 when no supported entry has the stored
                                // code. In that case selectedLanguage stays unchanged. On a match,
                                // a new object is built from only the code and label of the
                                // matched entry.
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
                                // The stored locale_code is compared with the codes in the
                                // currency list, not the language list. A code that is not in the
                                // list leaves selectedCurrency as it was.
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
                            // Runs once both lookups are done, even if neither code matched. The
                            // UI may then show whatever selection the view model already held.
                            handleSelectedCurrencyLanguageInfoUI()
                        }
                    }
                }
                // Dates are restored only when updating. A duplicate or a proforma conversion does
                // not copy the invoice date or the due date.
                if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {
                    if (updateInvoiceInfo!!.invoiceDate != null) {
                        binding.tvInvoiceDate.text =
                            DateTimeUtils.formatWithPattern(updateInvoiceInfo!!.invoiceDate)
                        // The view model receives the same display-formatted string that is shown
                        // in the text view, not the raw stored value.
                        makeInvoiceViewModel.invoiceDate =
                            (DateTimeUtils.formatWithPattern(updateInvoiceInfo!!.invoiceDate))
                        // invoiceDateCalendar is created here if it has not been initialised yet.
                        if (!::invoiceDateCalendar.isInitialized) invoiceDateCalendar = Calendar.getInstance()
                        // formatDate parses the stored string into a Date. Its epoch milliseconds
                        // set the calendar and are then passed to setInvoiceDateTimeStamp, so
                        // these two values stay equal.
                        invoiceDateCalendar.timeInMillis =
                            DateTimeUtils.formatDate(updateInvoiceInfo!!.invoiceDate!!).time
                        setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                    }
                }

                if (makeInvoiceViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {
                    // An empty due date is skipped as well as a null one, while the invoice date
                    // above is checked only for null. The calendar and the timestamp are updated
                    // the same way as for the invoice date.
                    if (!updateInvoiceInfo!!.dueDate.isNullOrEmpty()) {
                        binding.tvInvoiceDueDate.text =
                            DateTimeUtils.formatWithPattern(updateInvoiceInfo!!.dueDate)
                        makeInvoiceViewModel.dueDate =
                            (DateTimeUtils.formatWithPattern(updateInvoiceInfo!!.dueDate))
                        invoiceDueDateCalendar.timeInMillis =
                            DateTimeUtils.formatDate(updateInvoiceInfo!!.dueDate!!).time
                        setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)

                    }
                }

                // The PO number is restored in all three modes of this branch, including duplicate
                // and proforma conversion. A null or empty value leaves the view model and the
                // text view unchanged.
                if (!updateInvoiceInfo!!.poNumber.isNullOrEmpty()) {
                    makeInvoiceViewModel.poNumber = (updateInvoiceInfo!!.poNumber)
                    binding.tvInvoicePONumber.text =
                        updateInvoiceInfo!!.poNumber
                }

                // otherInfo holds a JSON array. The TypeToken passes the full generic type to
                // Gson, so the result is a MutableList<AdditionalOtherInfo> and not a list of raw
                // maps.
                if (!updateInvoiceInfo!!.otherInfo.isNullOrEmpty()) {
                    makeInvoiceViewModel.additionalOtherInfoList =
                        Gson().fromJson(
                            updateInvoiceInfo!!.otherInfo,
                            object : TypeToken<MutableList<AdditionalOtherInfo>>() {}.type
                        )
                    handleOtherInfoUI()
                }

                // The label is copied whether or not an amount exists, so a label with a zero
                // charge is still kept in the view model.
                if (!updateInvoiceInfo!!.otherChargesLabel.isNullOrEmpty()) {
                    makeInvoiceViewModel.otherChargesLabel =
                        updateInvoiceInfo!!.otherChargesLabel!!
                }
                // A null or exactly 0.0 charge counts as no charge. The card is not shown, and the
                // view model's taxable flag and tax fields keep their previous values.
                if (updateInvoiceInfo!!.otherCharges != null && updateInvoiceInfo!!.otherCharges != 0.0) {
                    makeInvoiceViewModel.otherChargesAmount =
                        updateInvoiceInfo!!.otherCharges!!
                    // The taxable flag is stored as a string, and only the exact value "1" counts
                    // as taxable. For example, "true" or "0" both give false.
                    makeInvoiceViewModel.isOtherChargesTaxable =
                        updateInvoiceInfo!!.isOtherChargesTaxable == "1"
                    // When the charge is taxable, the stored percentage and amount are used, and a
                    // null value becomes 0.
                    if (makeInvoiceViewModel.isOtherChargesTaxable) {
                        makeInvoiceViewModel.otherChargesTaxInPer =
                            updateInvoiceInfo!!.otherChargesTaxPercentage?.toFloat() ?: 0.0F
                        makeInvoiceViewModel.otherChargesTaxInAmount =
                            updateInvoiceInfo!!.otherChargesTaxAmount ?: 0.0
                    } else {

                        // When the charge is not taxable, both tax fields are set to zero. Without
                        // this, tax values left in the view model from earlier could carry over.
                        makeInvoiceViewModel.otherChargesTaxInPer = 0.0F
                        makeInvoiceViewModel.otherChargesTaxInAmount = 0.0
                    }
                    // Called only after every other-charges field in the view model is set, so the
                    // card reads a complete state.
                    showOtherChargesCard()
                }

                // The customer is set to null when the source has none, which clears any earlier
                // selection. The customer UI is refreshed only when a customer exists.
                makeInvoiceViewModel.selectedCustomer = updateInvoiceInfo!!.customer?.toCustomerEntity()

                if (updateInvoiceInfo!!.customer != null) {
                    handleCustomerInfoUI(updateInvoiceInfo!!.customer!!.toCustomerEntity())
                }

                // Payment history is converted through InvoiceUtils.getPaidInfoList in all three
                // invoice modes, including duplicate, and then handlePaidInfoUI is called. The
                // quotation branch has no such step.
                makeInvoiceViewModel.paidInfoList =
                    InvoiceUtils.getPaidInfoList(updateInvoiceInfo!!.paymentHistory)
                handlePaidInfoUI()

                // The discount is restored only while InvoiceUtils.isOnTotalDiscountApplied is
                // true. Otherwise the view model's discount fields are left as they are.
                if (InvoiceUtils.isOnTotalDiscountApplied) {

                    // The stored discount type is mapped as follows. The percentage type gives
                    // percentage, and the flat type gives flat. A null or empty value also gives
                    // percentage, and any other unknown string gives flat. For example, "" maps to
                    // percentage and "abc" maps to flat.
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
                    // Only one form of discount is kept, and the other is set to zero. For
                    // example, a percentage type with discountPercentage 10 gives
                    // totalDiscountInPer 10.0F and totalDiscountAmount 0.0. A null percentage or
                    // amount becomes zero.
                    if (makeInvoiceViewModel.selectedDiscountType ==
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    ) {
                        makeInvoiceViewModel.totalDiscountInPer =
                            updateInvoiceInfo!!.discountPercentage?.toFloat() ?: 0.0F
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
                    if (InvoiceUtils.isOnTotalDiscountApplied) {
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

                // Round-off is restored only when the amount is strictly positive. A null, zero or
                // negative value leaves shouldRoundOffAmount and the checkbox unchanged.
                if (updateInvoiceInfo!!.roundOffAmount != null && updateInvoiceInfo!!.roundOffAmount!! > 0.0) {
                    makeInvoiceViewModel.shouldRoundOffAmount = true
                    makeInvoiceViewModel.roundOffAmount = updateInvoiceInfo!!.roundOffAmount!!
                    binding.cbRoundOffAmount.isChecked = true
                }

                // The items are stored here and not rendered. This assignment replaces any list
                // that was held before.
                updateInvoiceProductList =
                    updateInvoiceInfo!!.invoiceItems as MutableList<InvoiceDetail.InvoiceItems>?

                existingTermIdsCsv = updateInvoiceInfo!!.termsIds
                existingTermsJsonString = updateInvoiceInfo!!.termsJson
            }

            (makeInvoiceViewModel.invoiceType == InvoiceType.CONVERT_QUOTATION_TO_INVOICE) && quotationInfo != null
            -> {
                // The quotation branch reads quotationSettings instead of invoiceSettings. It
                // restores no invoice number, dates, PO number, other info or payment history,
                // because none of them are read from the quotation.
                val supportedLanguagesList: List<SupportedLanguagesCurrencyFields>? =
                    AppSettingsUtils.supportedLanguagesList
                val supportedCurrencyList: List<SupportedLanguagesCurrencyFields>? =
                    AppSettingsUtils.supportedCurrencyList

                if (supportedLanguagesList != null || supportedCurrencyList != null) {
                    binding.llSelectCurrencyAndLanguage.visible()

                    // The settings JSON is handled the same way as in the invoice branch. Both
                    // codes must be present and non-empty before either list is searched.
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


                // Other charges follow the same rules as in the invoice branch. A null or 0.0
                // charge is ignored, and only "1" marks the charge as taxable.
                if (!quotationInfo!!.otherChargesLabel.isNullOrEmpty()) {
                    makeInvoiceViewModel.otherChargesLabel =
                        quotationInfo!!.otherChargesLabel!!
                }
                if (quotationInfo!!.otherCharges != null && quotationInfo!!.otherCharges != 0.0) {
                    makeInvoiceViewModel.otherChargesAmount =
                        quotationInfo!!.otherCharges!!
                    makeInvoiceViewModel.isOtherChargesTaxable =
                        quotationInfo!!.isOtherChargesTaxable == "1"
                    if (makeInvoiceViewModel.isOtherChargesTaxable) {
                        makeInvoiceViewModel.otherChargesTaxInPer =
                            quotationInfo!!.otherChargesTaxPercentage?.toFloat() ?: 0.0F
                        makeInvoiceViewModel.otherChargesTaxInAmount =
                            quotationInfo!!.otherChargesTaxAmount ?: 0.0
                    } else {

                        makeInvoiceViewModel.otherChargesTaxInPer = 0.0F
                        makeInvoiceViewModel.otherChargesTaxInAmount = 0.0
                    }
                    showOtherChargesCard()
                }

                // The customer is cleared when the quotation has none, and the customer UI is
                // refreshed only when one exists.
                makeInvoiceViewModel.selectedCustomer = quotationInfo!!.customer?.toCustomerEntity()

                if (quotationInfo!!.customer != null) {
                    handleCustomerInfoUI(quotationInfo!!.customer!!.toCustomerEntity())
                }

                // The discount type is mapped as in the invoice branch: null or empty gives
                // percentage, and unknown values give flat. Only the chosen form of the discount
                // keeps a non-zero value.
                if (InvoiceUtils.isOnTotalDiscountApplied) {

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
                            quotationInfo!!.discountPercentage?.toFloat() ?: 0.0F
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
                    if (InvoiceUtils.isOnTotalDiscountApplied) {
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

                // Round-off is applied only when the quotation's amount is greater than zero.
                if (quotationInfo!!.roundOffAmount != null && quotationInfo!!.roundOffAmount!! > 0.0) {
                    makeInvoiceViewModel.shouldRoundOffAmount = true
                    makeInvoiceViewModel.roundOffAmount = quotationInfo!!.roundOffAmount!!
                    binding.cbRoundOffAmount.isChecked = true
                }

                // Each quotation item is copied field by field into a new InvoiceItems, keeping
                // its id and quotationId. Any constructor parameter not named here takes its
                // default value. If quotationItems is null, the product list is left untouched.
                if (quotationInfo!!.quotationItems != null) {
                    // The list is created only if it is missing. A list that already exists is
                    // appended to rather than replaced, so its earlier entries stay ahead of the
                    // quotation items.
                    if (updateInvoiceProductList == null) updateInvoiceProductList = mutableListOf()
                    for (item in quotationInfo!!.quotationItems!!) {
                        updateInvoiceProductList?.add(
                            InvoiceDetail.InvoiceItems(
                                id = item.id,
                                quotationId = item.quotationId,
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
    


}
