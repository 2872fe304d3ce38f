/*
 * Fills the make-delivery-note screen from an existing record before the user edits it.
 * displayInvoiceData picks its source by the view model's invoiceType: update, duplicate and
 * invoice-to-delivery-note conversion read updateInvoiceInfo, quotation conversion reads
 * quotationInfo, and the default type loads nothing. From that source it copies whatever fields
 * the record carries (language and currency, date, PO number, other info, other charges, customer,
 * payments, total discount, round-off and items) into makeDeliveryNoteViewModel. After each group
 * it calls the matching handle or show method, so the views are rebuilt from view-model state. The
 * source record must be assigned before the call, because a null record turns its branch into a
 * no-op.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel.SelectedDiscountType
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Keeps the records loaded for editing plus the term strings taken from them; displayInvoiceData
 * is the step that moves that data into the view model and the views.
 */
@AndroidEntryPoint
class MakeDeliveryNoteActivity :
    BaseActivity<ActivityMakeDeliveryNoteBinding>() {

    /**
     * Holds the chosen invoice date.
     */
    private var invoiceDateCalendar: Calendar = Calendar.getInstance()
    /**
     * The invoice read by the update, duplicate and delivery-note-conversion paths; while it is
     * null, displayInvoiceData changes nothing for those types.
     */
    private var updateInvoiceInfo: InvoiceDetail.Invoice? = null

    /**
     * Receives the items of the loaded invoice, or collects items converted from a quotation; in
     * the quotation path items are appended only if this already holds a list.
     */
    private var updateInvoiceProductList: MutableList<InvoiceDetail.InvoiceItems>? = null
    /**
     * Source record for CONVERT_QUOTATION_TO_INVOICE; a null value makes that branch do nothing.
     */
    private var quotationInfo: QuotationDetail.Quotation? = null

    /**
     * Comma-separated term ids copied unparsed from the loaded invoice.
     */
    private var existingTermIdsCsv: String? = null
    /**
     * Terms JSON copied unparsed from the loaded invoice, next to the id list above.
     */
    private var existingTermsJsonString: String? = null

    /**
     * Chooses which record displayInvoiceData reads: three values read updateInvoiceInfo,
     * CONVERT_QUOTATION_TO_INVOICE reads quotationInfo, and DEFAULT_MAKE_INVOICE matches neither
     * branch, so nothing is loaded.
     */
    enum class InvoiceType {
        DEFAULT_MAKE_INVOICE,
        UPDATE_INVOICE,
        DUPLICATE_INVOICE,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_INVOCIE_TO_DEVELIRY_NOTE
    }
    /**
     * Copies the chosen source record into makeDeliveryNoteViewModel and refreshes the views.
     * Several settings apply only to some types: the invoice number and button label only on
     * update, the saved date only on update, and the PO number handled differently when converting
     * to a delivery note.
     */
    private fun displayInvoiceData() {
        if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.UPDATE_INVOICE || makeDeliveryNoteViewModel.invoiceType == InvoiceType.DUPLICATE_INVOICE || makeDeliveryNoteViewModel.invoiceType == InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE) {
            updateInvoiceInfo?.let { updateInvoice ->

                if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {

                    // Only an update shows the stored number; duplicates and conversions leave the
                    // number field as it was.
                    binding.tvInvoiceNo.setText(updateInvoice.invoiceNumber)

                    binding.llInvoiceGenerateInvoice.setText(getString(R.string.delivery_note_update_invoice_button))
                }
                val supportedLanguagesList: List<SupportedLanguagesCurrencyFields>? = AppSettingsUtils.getSupportedLanguagesList()
                val supportedCurrencyList: List<SupportedLanguagesCurrencyFields>? = AppSettingsUtils.getSupportedCurrencyList()

                // The selector row is shown when either list exists, yet the saved choice is
                // applied only when both keys in the settings are filled.
                if (supportedLanguagesList != null || supportedCurrencyList != null) {
                    visible(binding.llSelectCurrencyAndLanguage)

                    if (!updateInvoice.invoiceSettings.isNullOrEmpty()) {
                        // invoiceSettings is a JSON object decoded into an untyped map; the
                        // lookups below compare its values against the supported-list codes.
                        val invoiceSettingsMap = Gson().fromJson(updateInvoice.invoiceSettings, HashMap::class.java) as Map<String?, String?>
                        // Both keys must exist and hold non-empty values before anything is
                        // applied, so a settings object that has only one of them changes neither
                        // language nor currency.
                        if (invoiceSettingsMap.containsKey("language_code") && invoiceSettingsMap.containsKey("locale_code")) {
                            if (!invoiceSettingsMap["locale_code"].isNullOrEmpty()) {
                                if (!invoiceSettingsMap["language_code"].isNullOrEmpty()) {

                                    AppSettingsUtils.getSupportedLanguagesList()?.let { languagesList ->
                                        val position =
                                            languagesList.indexOfFirst { it.code == invoiceSettingsMap["language_code"] }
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

                                    // Called once, after both selections are set, so the UI shows
                                    // language and currency together.
                                    handleSelectedCurrencyLanguageInfoUI()
                                }
                            }
                        }
                    }
                }

                val invoiceTimeStamp = updateInvoice.invoiceDate
                // Only an update reloads the saved date; a duplicate or a conversion keeps
                // whatever date invoiceDateCalendar already holds.
                if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.UPDATE_INVOICE && invoiceTimeStamp != null) {
                    binding.tvInvoiceDate.setText(
                        DateTimeUtils.formatWithPattern(invoiceTimeStamp)
                    )
                    // The text field and the view model get the same formatted string, and the
                    // calendar is moved to the parsed instant, so all three agree on the date.
                    makeDeliveryNoteViewModel.invoiceDate =
                        DateTimeUtils.formatWithPattern(invoiceTimeStamp)
                    invoiceDateCalendar.timeInMillis =
                        DateTimeUtils.formatDate(invoiceTimeStamp).time
                    // Passes the millis of the calendar just updated, so it must run after the
                    // line above.
                    setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                }

                if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.UPDATE_INVOICE) {
                    if (!updateInvoice.dueDate.isNullOrEmpty()) {
                    }
                }

                if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE) {
                    // On conversion, the source invoice's number becomes the delivery note's PO
                    // number; a null number stores an empty string.
                    makeDeliveryNoteViewModel.poNumber = updateInvoice.invoiceNumber ?: ""
                    binding.tvInvoicePONumber.setText(updateInvoice.invoiceNumber)
                }

                // Excluding the conversion keeps the invoice's own PO number from overwriting the
                // number set just above.
                if (!updateInvoice.poNumber.isNullOrEmpty() && makeDeliveryNoteViewModel.invoiceType != InvoiceType.CONVERT_INVOCIE_TO_DEVELIRY_NOTE) {
                    makeDeliveryNoteViewModel.poNumber = updateInvoice.poNumber!!
                    binding.tvInvoicePONumber.setText(updateInvoice.poNumber)
                }

                if (!updateInvoice.otherInfo.isNullOrEmpty()) {
                    // The TypeToken keeps the generic element type, so Gson builds
                    // AddOtherInfoData objects rather than generic maps.
                    val itemType = object : TypeToken<MutableList<AddOtherInfoData>>() {}.type
                    makeDeliveryNoteViewModel.additionalOtherInfoList =
                        Gson().fromJson(updateInvoice.otherInfo, itemType)
                    handleOtherInfoUI()
                }

                if (!updateInvoice.otherChargesLabel.isNullOrEmpty()) {
                    makeDeliveryNoteViewModel.otherChargesLabel =
                        updateInvoice.otherChargesLabel!!
                }

                // Only a non-null, non-zero amount is loaded and the card shown; a zero amount
                // leaves the view-model charge fields and the card as they were.
                if (updateInvoice.otherCharges != null) {
                    if (updateInvoice.otherCharges != 0.0) {
                        makeDeliveryNoteViewModel.otherChargesAmount =
                            updateInvoice.otherCharges ?: 0.0
                        makeDeliveryNoteViewModel.otherChargesTaxable =
                            updateInvoice.isOtherChargesTaxable == "1"

                        if (makeDeliveryNoteViewModel.otherChargesTaxable) {
                            makeDeliveryNoteViewModel.otherChargesTaxInPer =
                                updateInvoice.otherChargesTaxPercentage?.toFloat() ?: 0.0f

                            makeDeliveryNoteViewModel.otherChargesTaxInAmount =
                                updateInvoice.otherChargesTaxAmount?.toDouble() ?: 0.0
                        } else {
                            // A non-taxable charge has both tax fields reset to zero, so no tax
                            // from an earlier load survives.
                            makeDeliveryNoteViewModel.otherChargesTaxInPer = 0.0f
                            makeDeliveryNoteViewModel.otherChargesTaxInAmount = 0.0
                        }

                        showOtherChargesCard()
                    }
                }

                // Assigned even when the customer is null, which clears any earlier selection; the
                // customer card below is filled only when a customer exists.
                makeDeliveryNoteViewModel.selectedCustomer = updateInvoice.customer?.toCustomerEntity()

                updateInvoice.customer?.let {
                    handleCustomerInfoUI(
                        it.toCustomerEntity()
                    )
                }

                // Payment history is turned into the paid-info list here; duplicates and
                // conversions inherit the payments as well.
                makeDeliveryNoteViewModel.paidInfoList =
                    DeliveryNoteUtils.getPaidInfoList(updateInvoice.paymentHistory)

                // Handle Discount - on load
                if (DeliveryNoteUtils.isOnTotalDiscountApplied) {
                    // A null or empty type defaults to percentage, the exact PERCENTAGE.type
                    // string selects percentage, and any other non-empty value selects flat
                    // amount.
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


                    // Exactly one discount value is kept: the percentage branch zeroes the amount
                    // and the flat branch zeroes the percentage, before handleDiscountUI redraws
                    // from them.
                    if (makeDeliveryNoteViewModel.selectedDiscountType == SelectedDiscountType.PERCENTAGE.type) {
                        makeDeliveryNoteViewModel.totalDiscountInPer =
                            updateInvoice.discountPercentage?.toFloat() ?: 0.0f
                        makeDeliveryNoteViewModel.totalDiscountAmount = 0.0
                        makeDeliveryNoteViewModel.selectedDiscountType =
                            SelectedDiscountType.PERCENTAGE.type
                        handleDiscountUI()
                    } else {
                        makeDeliveryNoteViewModel.totalDiscountAmount =
                            updateInvoice.totalDiscountAmount?.toDouble() ?: 0.0
                        makeDeliveryNoteViewModel.totalDiscountInPer = 0.0f
                        makeDeliveryNoteViewModel.selectedDiscountType =
                            SelectedDiscountType.FLAT_AMOUNT.type
                        handleDiscountUI()
                    }

                    if (DeliveryNoteUtils.isOnTotalDiscountApplied) {
                        visible(binding.llInvoiceAddDiscount)
                        visible(binding.cardInvoiceDiscount.rootView)
                    } else {
                        (binding.llInvoiceOtherCharges.apply {
                            val params = layoutParams as ViewGroup.MarginLayoutParams
                            params.setMargins(0, 0, 0, 0)
                            layoutParams = params
                        })
                    }
                }

                if (updateInvoice.roundOffAmount != null) {
                    // Only a positive amount is loaded, so the flag set here is always true; zero
                    // or negative leaves the flag, amount and checkbox untouched.
                    if (updateInvoice.roundOffAmount!! > 0) {
                        makeDeliveryNoteViewModel.shouldRoundOffAmount = updateInvoice.roundOffAmount!! > 0
                        makeDeliveryNoteViewModel.roundOffAmount = updateInvoice.roundOffAmount!!
                        binding.cbRoundOffAmount.isChecked = true
                    }
                }

                // A cast, not a copy: this field then refers to the invoice's own item list, so
                // changes made through it affect that list.
                updateInvoiceProductList = updateInvoice.invoiceItems as MutableList<InvoiceDetail.InvoiceItems>?

                existingTermIdsCsv = updateInvoice.termsIds
                existingTermsJsonString = updateInvoice.termsJson
            }
        } else {
            // Quotation path: copies settings, other charges, customer, discount and round-off the
            // same way as the invoice path, then converts the quotation's items.
            if (makeDeliveryNoteViewModel.invoiceType == InvoiceType.CONVERT_QUOTATION_TO_INVOICE) {
                quotationInfo?.let { quotation ->

                    val supportedLanguagesList: List<SupportedLanguagesCurrencyFields>? = AppSettingsUtils.getSupportedLanguagesList()
                    val supportedCurrencyList: List<SupportedLanguagesCurrencyFields>? = AppSettingsUtils.getSupportedCurrencyList()

                    if (supportedLanguagesList != null || supportedCurrencyList != null) {
                        visible(binding.llSelectCurrencyAndLanguage)

                        if (!quotation.quotationSettings.isNullOrEmpty()) {
                            // quotationSettings uses the same language_code and locale_code keys
                            // and the same both-must-be-filled rule as invoiceSettings above.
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

                                        // Runs only after both lookups, matching the invoice path.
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
                        // As in the invoice path, a zero charge is skipped entirely and the card
                        // stays hidden.
                        if (quotation.otherCharges != 0.0) {
                            makeDeliveryNoteViewModel.otherChargesAmount =
                                quotation.otherCharges ?: 0.0
                            makeDeliveryNoteViewModel.otherChargesTaxable =
                                quotation.isOtherChargesTaxable == "1"

                            if (makeDeliveryNoteViewModel.otherChargesTaxable) {
                                makeDeliveryNoteViewModel.otherChargesTaxInPer =
                                    quotation.otherChargesTaxPercentage?.toFloat() ?: 0.0f

                                makeDeliveryNoteViewModel.otherChargesTaxInAmount =
                                    quotation.otherChargesTaxAmount?.toDouble() ?: 0.0
                            } else {
                                makeDeliveryNoteViewModel.otherChargesTaxInPer = 0.0f
                                makeDeliveryNoteViewModel.otherChargesTaxInAmount = 0.0
                            }

                            showOtherChargesCard()
                        }
                    }

                    // As above, set even when null; the UI call below is guarded by the null
                    // check.
                    makeDeliveryNoteViewModel.selectedCustomer =
                        quotation.customer?.toCustomerEntity()
                    if (quotation.customer != null) {
                        handleCustomerInfoUI(
                            quotation.customer?.toCustomerEntity()
                        )
                    }

                    // Handle Discount
                    if (DeliveryNoteUtils.isOnTotalDiscountApplied) {

                        // Same defaulting as for invoices: empty means percentage, an exact match
                        // means percentage, anything else means flat amount.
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
                                quotation.discountPercentage?.toFloat() ?: 0.0f
                            makeDeliveryNoteViewModel.totalDiscountAmount = 0.0
                            makeDeliveryNoteViewModel.selectedDiscountType =
                                SelectedDiscountType.PERCENTAGE.type
                            handleDiscountUI()
                        } else {
                            makeDeliveryNoteViewModel.totalDiscountAmount =
                                quotation.totalDiscountAmount?.toDouble() ?: 0.0
                            makeDeliveryNoteViewModel.totalDiscountInPer = 0.0f
                            makeDeliveryNoteViewModel.selectedDiscountType =
                                SelectedDiscountType.FLAT_AMOUNT.type
                            handleDiscountUI()
                        }

                        if (DeliveryNoteUtils.isOnTotalDiscountApplied) {
                            visible(binding.llInvoiceAddDiscount)
                            visible(binding.cardInvoiceDiscount.rootView)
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
                    // Loaded only when positive, which makes shouldRoundOffAmount true whenever it
                    // is assigned here.
                    if (quotation.roundOffAmount != null) {
                        if (quotation.roundOffAmount!! > 0) {
                            makeDeliveryNoteViewModel.shouldRoundOffAmount =
                                quotation.roundOffAmount!! > 0
                            makeDeliveryNoteViewModel.roundOffAmount = quotation.roundOffAmount!!
                            binding.cbRoundOffAmount.isChecked = true
                        }
                    }



                    // Each quotation item becomes an invoice item that keeps its id and uses the
                    // quotation id as invoiceId; a null item list adds nothing.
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

                        // Safe call: if updateInvoiceProductList is still null at this point, the
                        // converted item is not stored.
                        updateInvoiceProductList?.add(invoiceItem)
                    }
                }
            }
        }
    }

}
