/*
 * Prefills the proforma-invoice editor from an existing proforma invoice or from a quotation,
 * writing each value into the screen's view model and, where it is shown, into a bound view.
 * displayInvoiceData branches on the view model's proformaInvoiceType: update and duplicate read
 * updateInvoiceInfo, the quotation conversion reads quotationInfo, and every other type leaves the
 * screen unchanged. Both branches parse a settings JSON for language and currency codes, then copy
 * other charges, customer, discount and round-off, and leave the line items in
 * updateInvoiceProductList. The update/duplicate branch also copies paid history and terms, and
 * only an update copies the invoice number and dates. The source object must be assigned before
 * the call, or its branch does nothing.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel.SelectedDiscountType
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Screen state is split between these private fields and the view model; displayInvoiceData reads
 * the two source objects and fills both, so later reads of the view model see the prefilled
 * values.
 */
@AndroidEntryPoint
class MakeProformaInvoiceActivity : BaseBindingActivity<ActivityMakeProformaInvoiceBinding>() {
    /**
     * Set only by the update/duplicate branch, straight from the invoice's termsIds string, so it
     * stays null after a quotation conversion.
     */
    private var existingTermIdsCsv: String? = null
    /**
     * Same as existingTermIdsCsv but for the stored terms JSON text; the text is kept as-is and
     * not parsed here.
     */
    private var existingTermsJsonString: String? = null
    /**
     * Source record for CONVERT_QUOTATION_TO_PROFORMA_INVOICE; while it is null that branch skips
     * all of its work.
     */
    private var quotationInfo: QuotationDetail.Quotation? = null
    /**
     * Source record for UPDATE_PROFORMA_INVOICE and DUPLICATE_PROFORMA_INVOICE; while it is null
     * those branches skip all of their work.
     */
    private var updateInvoiceInfo: ProformaInvoiceDetail.ProformaInvoice? = null
    /**
     * Starts at the current time and is moved to the stored invoice date only in update mode, so a
     * duplicate keeps today's date.
     */
    private var invoiceDateCalendar: Calendar = Calendar.getInstance()
    /**
     * Moved to the stored due date only in update mode and only when that date is a non-empty
     * string.
     */
    private var invoiceDueDateCalendar: Calendar = Calendar.getInstance()
    /**
     * The update/duplicate branch replaces this list with the invoice's own items, while the
     * quotation branch creates it on first use and appends to it.
     */
    private var updateInvoiceProductList: MutableList<ProformaInvoiceDetail.ProformaInvoiceItems>? = null
    /**
     * Mode the view model holds to choose how displayInvoiceData prefills the form; only the
     * update, duplicate and quotation-conversion values have a branch there, and the rest fall
     * into the else branch, which does nothing.
     */
    enum class ProformaInvoiceType {
        DEFAULT_MAKE_PROFORMA_INVOICE,
        UPDATE_PROFORMA_INVOICE,
        DUPLICATE_PROFORMA_INVOICE,
        CONVERT_QUOTATION_TO_PROFORMA_INVOICE,
        CONVERT_INVOICE_TO_DELIVERY_NOTE,
        CONVERT_INVOICE_TO_RECEIPT
    }

    /**
     * Copies one source record into the form; the branch is picked from the view model's
     * proformaInvoiceType, so that type must be set before this runs.
     */
    private fun displayInvoiceData() {
        when (getMakeProformaInvoiceViewModel().proformaInvoiceType) {
            ProformaInvoiceType.UPDATE_PROFORMA_INVOICE, ProformaInvoiceType.DUPLICATE_PROFORMA_INVOICE -> {
                // Every step below depends on the loaded invoice, so a null record leaves the form
                // at its defaults.
                if (updateInvoiceInfo != null) {
                    // Only a true update shows the stored invoice number and relabels the button;
                    // a duplicate keeps whatever number and label the layout already shows.
                    if (getMakeProformaInvoiceViewModel().proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE) {
                        //Update Invoice
                        binding.tvInvoiceNo.text = updateInvoiceInfo?.invoiceNumber
                        // The button text changes here, but the button's action is not set in this
                        // method.
                        binding.llInvoiceGenerateInvoice.text = getString(R.string.make_proforma_invoice_update_invoice_button)
                    }

                    //Display the Update Invoice INFO
                    if (AppSettingsUtils.supportedLanguagesList != null || AppSettingsUtils.supportedCurrencyList != null) {
                        //Display the Select Currency and Language LayoutUI
                        binding.llSelectCurrencyAndLanguage.visible()

                        // invoiceSettings is a JSON object string; Gson reads it into an untyped
                        // map, so each value is fetched as Any? and cast to String below.
                        if (updateInvoiceInfo?.invoiceSettings?.isNotEmpty() == true) {
                            val invoiceSettings = Gson().fromJson<Map<String, Any?>>(updateInvoiceInfo?.invoiceSettings, HashMap<String, Any?>().javaClass)

                            // Both keys must exist and both values must be non-empty; for example
                            // {"language_code":"en","locale_code":""} stops here, so neither
                            // selection changes and the language/currency UI is not refreshed.
                            if (invoiceSettings.containsKey("language_code") && invoiceSettings.containsKey("locale_code")) {
                                // The locale code is checked first, then the language code, and
                                // both must pass before either selection is touched.
                                if (invoiceSettings["locale_code"] as String? != null && invoiceSettings["locale_code"] ?.let { (it as String).isNotEmpty() } == true) {
                                    if (invoiceSettings["language_code"] as String? != null && invoiceSettings["language_code"] ?.let { (it as String).isNotEmpty() } == true) {
                                        //Set the language Code
                                        AppSettingsUtils.supportedLanguagesList?.let { supportedLanguageList ->
                                            val languageIndex =  supportedLanguageList.indexOfFirst { it ->
                                                it.code == invoiceSettings["language_code"] as String
                                            }

                                            // indexOfFirst returns -1 when no supported language
                                            // has this code, and then the view model keeps its
                                            // previous selectedLanguage; on a match a new field
                                            // object is built from that entry's code and label.
                                            if(languageIndex != -1) {
                                                getMakeProformaInvoiceViewModel().selectedLanguage = SupportedLanguagesCurrencyFields(supportedLanguageList[languageIndex].code, supportedLanguageList[languageIndex].label)
                                            }
                                        }

                                        //Set the locale Code
                                        AppSettingsUtils.supportedCurrencyList?.let { supportedCurrencyList ->
                                            val currencyIndex =  supportedCurrencyList.indexOfFirst { it ->
                                                it.code == invoiceSettings["locale_code"] as String
                                            }

                                            // Same lookup for currency: the stored locale_code is
                                            // matched against each currency entry's code, and an
                                            // unknown code leaves selectedCurrency as it was.
                                            if(currencyIndex != -1) {
                                                getMakeProformaInvoiceViewModel().selectedCurrency = SupportedLanguagesCurrencyFields(supportedCurrencyList[currencyIndex].code, supportedCurrencyList[currencyIndex].label)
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
                    // The stored invoice date is applied only in update mode, so a duplicated
                    // invoice keeps the calendar's current date.
                    if (getMakeProformaInvoiceViewModel().proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE && invoiceDate != null) {
                        binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(invoiceDate)

                        // The view model keeps the formatted text, while the calendar below keeps
                        // the parsed instant in milliseconds.
                        getMakeProformaInvoiceViewModel().invoiceDate = DateTimeUtils.formatWithPattern(invoiceDate)

                        //Set the Invoice Date
                        invoiceDateCalendar.timeInMillis = DateTimeUtils.formatDate(invoiceDate).time
                        // The calendar is moved before its millisecond value is passed on, so
                        // setInvoiceDateTimeStamp receives the stored date, not the time the
                        // screen opened.
                        setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                    }

                    // Due date follows the same rule as the invoice date: it is copied only for an
                    // update and never for a duplicate.
                    if(getMakeProformaInvoiceViewModel().proformaInvoiceType == ProformaInvoiceType.UPDATE_PROFORMA_INVOICE) {
                        val dueDate = updateInvoiceInfo?.dueDate

                        // A null or empty due-date string leaves the due-date text, the view model
                        // value and the calendar untouched.
                        if (dueDate != null && dueDate.isNotEmpty()) {
                            binding.tvInvoiceDueDate.text = DateTimeUtils.formatWithPattern(dueDate)

                            getMakeProformaInvoiceViewModel().dueDate = DateTimeUtils.formatWithPattern(dueDate)

                            //Set the Invoice Due Date
                            invoiceDueDateCalendar.timeInMillis = DateTimeUtils.formatDate(dueDate).time
                            // Passes the stored due date's milliseconds on, as
                            // setInvoiceDateTimeStamp does for the invoice date.
                            setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                        }
                    }


                    //PO Number
                    if (updateInvoiceInfo?.poNumber?.isNotEmpty() == true) {
                        // An empty or null PO number is skipped, so the view model and the text
                        // view keep their earlier values.
                        getMakeProformaInvoiceViewModel().poNumber = updateInvoiceInfo?.poNumber

                        binding.tvInvoicePONumber.text = updateInvoiceInfo?.poNumber
                    }

                    //OTHER INFO
                    if (!updateInvoiceInfo?.otherInfo.isNullOrEmpty()) {
                        // otherInfo holds a JSON array of strings; for example ["Ref A","Ref B"]
                        // becomes a two-item mutable list, which handleOtherInfoUI then renders.
                        getMakeProformaInvoiceViewModel().additionalOtherInfoList = Gson().fromJson<MutableList<String>>(updateInvoiceInfo?.otherInfo, object : TypeToken<MutableList<String>>() {}.type)
                        handleOtherInfoUI()
                    }

                    //OTHER CHARGES
                    if (updateInvoiceInfo?.otherChargesLabel?.isNotEmpty() == true) {
                        // The label is copied even when the amount below is zero, but the charges
                        // card is shown only by the amount check.
                        getMakeProformaInvoiceViewModel().otherChargesLabel = updateInvoiceInfo?.otherChargesLabel
                    }

                    // A null or 0.0 charge skips the whole block, so the amount, the taxable flag,
                    // the tax values and the charges card all keep their defaults.
                    if(updateInvoiceInfo?.otherCharges != null && updateInvoiceInfo?.otherCharges != 0.0) {
                        getMakeProformaInvoiceViewModel().otherChargesAmount = updateInvoiceInfo?.otherCharges

                        // The taxable flag arrives as a string; only "1" counts as taxable, and
                        // "0", any other text or null all give false.
                        getMakeProformaInvoiceViewModel().isOtherChargesTaxable = updateInvoiceInfo?.isOtherChargesTaxable == "1"

                        if(getMakeProformaInvoiceViewModel().isOtherChargesTaxable) {
                            // Missing tax values fall back to zero, so a taxable charge with no
                            // stored percentage reads as 0 percent.
                            getMakeProformaInvoiceViewModel().otherChargesTaxInPer = updateInvoiceInfo?.otherChargesTaxPercentage ?: 0.0f
                            getMakeProformaInvoiceViewModel().otherChargesTaxInAmount = updateInvoiceInfo?.otherChargesTaxAmount ?: 0.0
                        } else {
                            // When the charge is not taxable, both tax fields are zeroed so no
                            // earlier tax value carries over.
                            getMakeProformaInvoiceViewModel().otherChargesTaxInPer = 0.0f
                            getMakeProformaInvoiceViewModel().otherChargesTaxInAmount = 0.0
                        }
                        // Called after every charge field is set, so the card reads complete
                        // values.
                        showOtherChargesCard()
                    }


                    
                    //Customer info
                    getMakeProformaInvoiceViewModel().selectedCustomer = updateInvoiceInfo?.customer?.toCustomerEntity()

                    // selectedCustomer was assigned just above even when the customer is null,
                    // clearing any earlier choice, but the customer view is refreshed only when a
                    // customer exists.
                    updateInvoiceInfo?.customer?.let { customer ->
                        handleCustomerInfoUI(customer = customer.toCustomerEntity())
                    }

                    //Paid Information
                    getMakeProformaInvoiceViewModel().paidInfoList = ProformaInvoiceUtils.getPaidInfoList(updateInvoiceInfo?.paymentHistory)
                    // paidInfoList is rebuilt from the invoice's payment history before the paid
                    // section is redrawn; the quotation branch has no counterpart.
                    handlePaidInfoUI()

                    //Set the Discount Values
                    if (ProformaInvoiceUtils.isOnTotalDiscountApplied) {
                        //Type
                        getMakeProformaInvoiceViewModel().selectedDiscountType = if (updateInvoiceInfo?.discountType?.isNotEmpty() == true) {
                            // Any non-empty stored type other than the percentage code maps to
                            // flat amount, and an empty or null type defaults to percentage; for
                            // example "abc" gives FLAT_AMOUNT.
                            if (updateInvoiceInfo?.discountType == SelectedDiscountType.PERCENTAGE.type) SelectedDiscountType.PERCENTAGE.type else SelectedDiscountType.FLAT_AMOUNT.type
                        } else {
                            SelectedDiscountType.PERCENTAGE.type
                        }

                        //Value
                        if (getMakeProformaInvoiceViewModel().selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                            // Percentage mode keeps the stored percent and zeroes the flat amount,
                            // so only one discount form holds a value.
                            getMakeProformaInvoiceViewModel().totalDiscountInPer = updateInvoiceInfo?.discountPercentage ?: 0.0f
                            getMakeProformaInvoiceViewModel().totalDiscountAmount = 0.0
                            getMakeProformaInvoiceViewModel().selectedDiscountType = SelectedDiscountType.PERCENTAGE.type
                            handleDiscountUI()
                        } else {
                            // Flat mode keeps the stored amount and zeroes the percent, the mirror
                            // of the branch above.
                            getMakeProformaInvoiceViewModel().totalDiscountAmount = updateInvoiceInfo?.totalDiscountAmount ?: 0.0
                            getMakeProformaInvoiceViewModel().totalDiscountInPer = 0.0f
                            getMakeProformaInvoiceViewModel().selectedDiscountType = SelectedDiscountType.FLAT_AMOUNT.type
                            handleDiscountUI()
                        }
                        // Shows the discount row and card when a total discount applies, otherwise
                        // clears the other-charges row's margins.
                        if (ProformaInvoiceUtils.isOnTotalDiscountApplied) {
                            binding.llInvoiceAddDiscount.visible()
                            binding.cardInvoiceDiscount.rootView.visible()
                        } else {
                            val layoutParams = binding.llInvoiceOtherCharges.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.setMargins(0, 0, 0, 0)
                            binding.llInvoiceOtherCharges.layoutParams = layoutParams
                        }
                    }

                    //Round off amount
                    if (updateInvoiceInfo?.roundOffAmount != null && updateInvoiceInfo?.roundOffAmount!! > 0.0) {
                        // Only a positive round-off turns rounding on; zero, a negative value or
                        // null leave the round-off flag and amount as they were.
                        getMakeProformaInvoiceViewModel().shouldRoundOffAmount = true
                        getMakeProformaInvoiceViewModel().roundOffAmount = updateInvoiceInfo?.roundOffAmount!!

                        // The checkbox is ticked after the view model values are set, so both
                        // agree on the rounding state.
                        binding.cbRoundOffAmount.isChecked = true
                    }

                    //Invoice Product List Data
                    updateInvoiceProductList = updateInvoiceInfo?.invoiceItems as MutableList<ProformaInvoiceDetail.ProformaInvoiceItems>?

                    existingTermIdsCsv = updateInvoiceInfo?.termsIds
                    // The terms are copied as stored strings for both update and duplicate; they
                    // are not drawn in this method.
                    existingTermsJsonString = updateInvoiceInfo?.termsJson
                }
            }

            // Converts a quotation, sharing the invoice branch's steps but with no number, dates,
            // PO, other info or paid history.
            ProformaInvoiceType.CONVERT_QUOTATION_TO_PROFORMA_INVOICE -> {
                // Nothing is prefilled while quotationInfo is null.
                if (quotationInfo != null) {
                    //Display the Language and Currency Information
                    if (AppSettingsUtils.supportedLanguagesList != null || AppSettingsUtils.supportedCurrencyList != null) {
                        //Display the Language and Currency Selection UI
                        binding.llSelectCurrencyAndLanguage.visible()

                        //Display the Language and Currency Information
                        if (quotationInfo?.quotationSettings?.isNotEmpty() == true) {
                            // quotationSettings has the same JSON shape as an invoice's settings
                            // and passes through the same key and non-empty checks.
                            val quotationSettings = Gson().fromJson<Map<String, Any?>>(quotationInfo?.quotationSettings, HashMap<String, Any?>().javaClass)

                            if (quotationSettings.containsKey("language_code") && quotationSettings.containsKey("locale_code")) {
                                if (quotationSettings["locale_code"] as String? != null && quotationSettings["locale_code"] ?.let { (it as String).isNotEmpty() } == true) {
                                    if (quotationSettings["language_code"] as String? != null && quotationSettings["language_code"] ?.let { (it as String).isNotEmpty() } == true) {
                                        //Set the language Code
                                        AppSettingsUtils.supportedLanguagesList?.let { supportedLanguageList ->
                                            val languageIndex =  supportedLanguageList.indexOfFirst { it ->
                                                it.code == quotationSettings["language_code"] as String
                                            }

                                            // An unknown language code leaves selectedLanguage as
                                            // it was, just as in the invoice branch.
                                            if(languageIndex != -1) {
                                                getMakeProformaInvoiceViewModel().selectedLanguage = SupportedLanguagesCurrencyFields(supportedLanguageList[languageIndex].code, supportedLanguageList[languageIndex].label)
                                            }
                                        }

                                        //Set the locale Code
                                        AppSettingsUtils.supportedCurrencyList?.let { supportedCurrencyList ->
                                            val currencyIndex =  supportedCurrencyList.indexOfFirst { it ->
                                                it.code == quotationSettings["locale_code"] as String
                                            }

                                            // An unknown locale code leaves selectedCurrency as it
                                            // was.
                                            if(currencyIndex != -1) {
                                                getMakeProformaInvoiceViewModel().selectedCurrency = SupportedLanguagesCurrencyFields(supportedCurrencyList[currencyIndex].code, supportedCurrencyList[currencyIndex].label)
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
                        // The label is taken from the quotation whenever it is non-empty.
                        getMakeProformaInvoiceViewModel().otherChargesLabel = quotationInfo?.otherChargesLabel
                    }

                    // A zero or null quotation charge skips the amount, tax and card steps.
                    if(quotationInfo?.otherCharges != null && quotationInfo?.otherCharges != 0.0) {
                        getMakeProformaInvoiceViewModel().otherChargesAmount = quotationInfo?.otherCharges

                        // Only the string "1" marks the quotation's charge as taxable.
                        getMakeProformaInvoiceViewModel().isOtherChargesTaxable = quotationInfo?.isOtherChargesTaxable == "1"

                        if(getMakeProformaInvoiceViewModel().isOtherChargesTaxable) {
                            getMakeProformaInvoiceViewModel().otherChargesTaxInPer = quotationInfo?.otherChargesTaxPercentage ?: 0.0f
                            getMakeProformaInvoiceViewModel().otherChargesTaxInAmount = quotationInfo?.otherChargesTaxAmount ?: 0.0
                        } else {
                            getMakeProformaInvoiceViewModel().otherChargesTaxInPer = 0.0f
                            getMakeProformaInvoiceViewModel().otherChargesTaxInAmount = 0.0
                        }
                        showOtherChargesCard()
                    }

                    //Customer info
                    getMakeProformaInvoiceViewModel().selectedCustomer = quotationInfo?.customer?.toCustomerEntity()
                    quotationInfo?.customer?.let { customer ->
                        handleCustomerInfoUI(customer = customer.toCustomerEntity())
                    }

                    //Set the Discount Values
                    if (ProformaInvoiceUtils.isOnTotalDiscountApplied) {
                        //Type
                        getMakeProformaInvoiceViewModel().selectedDiscountType = if (quotationInfo?.discountType?.isNotEmpty() == true) {
                            // As in the invoice branch, an empty type gives percentage and any
                            // other non-percentage value gives flat amount.
                            if (quotationInfo?.discountType == SelectedDiscountType.PERCENTAGE.type) SelectedDiscountType.PERCENTAGE.type else SelectedDiscountType.FLAT_AMOUNT.type
                        } else {
                            SelectedDiscountType.PERCENTAGE.type
                        }

                        //Value
                        if (getMakeProformaInvoiceViewModel().selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                            // Percentage mode keeps the quotation's percent and zeroes the amount.
                            getMakeProformaInvoiceViewModel().totalDiscountInPer = quotationInfo?.discountPercentage ?: 0.0f
                            getMakeProformaInvoiceViewModel().totalDiscountAmount = 0.0
                            getMakeProformaInvoiceViewModel().selectedDiscountType = SelectedDiscountType.PERCENTAGE.type
                            handleDiscountUI()
                        } else {
                            // Flat mode keeps the quotation's amount and zeroes the percent.
                            getMakeProformaInvoiceViewModel().totalDiscountAmount = quotationInfo?.totalDiscountAmount ?: 0.0
                            getMakeProformaInvoiceViewModel().totalDiscountInPer = 0.0f
                            getMakeProformaInvoiceViewModel().selectedDiscountType = SelectedDiscountType.FLAT_AMOUNT.type
                            handleDiscountUI()
                        }
                        if (ProformaInvoiceUtils.isOnTotalDiscountApplied) {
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
                        // Rounding is turned on only for a positive quotation round-off.
                        getMakeProformaInvoiceViewModel().shouldRoundOffAmount = true
                        getMakeProformaInvoiceViewModel().roundOffAmount = quotationInfo?.roundOffAmount!!

                        binding.cbRoundOffAmount.isChecked = true
                    }

                    // Each quotation item becomes a ProformaInvoiceItems: its id carries over and
                    // its quotationId goes into invoiceId, for example an item of quotation 12
                    // yields invoiceId 12. This branch never clears the list, so new items are
                    // added after whatever it already holds.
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
                        // A new list is created when updateInvoiceProductList is still null.
                        if (updateInvoiceProductList == null) updateInvoiceProductList = mutableListOf()
                        // Items are appended in the quotation's order, so the invoice lists them
                        // in the same sequence.
                        updateInvoiceProductList?.add(proformaInvoiceItems)
                    }
                }
            }

            else -> Unit
        }
    }

}
