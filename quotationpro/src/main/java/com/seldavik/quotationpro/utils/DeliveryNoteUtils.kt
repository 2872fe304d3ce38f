/*
 * Reads delivery-note settings from the shared App.businessSettings and computes per-line and
 * whole-document amounts from them. The discount_settings and tax_settings values are each checked
 * for no, per-item or on-total mode, and every calculation function reads them again on each call,
 * so results follow whatever settings are current. A line total flows from calculateSubTotal into
 * calculateProductPerItemDiscount and then into per-item tax on the discounted amount, while
 * discountOnTotal and taxOnTotal work on document totals. The other functions return raw setting
 * strings with defaults, keep usage counters in businessStats and parse payment history JSON with
 * Gson.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel
import com.seldavik.quotationpro.ui.make_invoice.paid_info.InvoicePaidInfo
import com.seldavik.quotationpro.ui.settings.delivery_note.DiscountType
import com.seldavik.quotationpro.ui.settings.delivery_note.TaxType
import com.seldavik.quotationpro.utils.extension.toBigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Holds no state of its own; every value is read from or written to App.businessSettings at call
 * time.
 */
object DeliveryNoteUtils {

    fun isFeatureEnabled() = true

    /**
     * A null businessStats gives a limit of 0.
     */
    fun freeUsageLimit(): Int = App.businessSettings.businessStats?.dnFreeUsageLimit
        ?: 0

    fun totalGeneratedPdfCount(): Long = App.businessSettings.businessStats?.dnCount
        ?: 0L

    /**
     * When businessStats is null the write is dropped, so freeUsageLimit still returns 0
     * afterwards.
     */
    fun setFreeUsageLimit(count: Int) {
        App.businessSettings.businessStats?.let {
            it.dnFreeUsageLimit = count
        }
    }

    /**
     * Like setFreeUsageLimit, this does nothing while businessStats is null.
     */
    fun setTotalGeneratedPdfCount(count: Long) {
        App.businessSettings.businessStats?.let {
            it.dnCount = count
        }
    }

    /**
     * Invoice Status Utility Functions
     */

    fun getInvoiceStatus(invoice: InvoiceEntity?, startOfTodayMillis: Long): String? {
        // The status is matched without regard to case, so "PAID" yields "Paid". Any other status,
        // including null, yields null whatever the due date is.
        val status: String? = invoice?.status
        val paidStatusName: String = "Paid".lowercase()
        val unPaidStatusName: String = "Unpaid".lowercase()

        return if (status?.lowercase() == paidStatusName) {
            "Paid"
        } else if (status?.lowercase() == unPaidStatusName) {
            "Unpaid"
        } else if (invoice?.dueDate != null && invoice.dueDate != 0L && invoice.dueDate!! < startOfTodayMillis) {
            null
        } else {
            null
        }
    }

    /**
     * Uses the same matching as getInvoiceStatus and resolves the paid or unpaid colour resource
     * to an int, with null for every other case.
     */
    fun getInvoiceStatusColor(
        context: Context,
        invoice: InvoiceEntity?,
        startOfTodayMillis: Long
    ): Int? {
        val status: String? = invoice?.status
        val paidStatusName: String = "Paid".lowercase()
        val unPaidStatusName: String = "Unpaid".lowercase()

        return if (status?.lowercase() == paidStatusName) {
            ContextCompat.getColor(context, R.color.invoice_status_paid)
        } else if (status?.lowercase() == unPaidStatusName) {
            ContextCompat.getColor(context, R.color.invoice_status_unpaid)
        } else if (invoice?.dueDate != null && invoice.dueDate != 0L && invoice.dueDate!! < startOfTodayMillis) {
            null
        } else {
            null
        }
    }

    fun shouldShowInvoiceStatus(invoice: InvoiceEntity?): Boolean {
        val status: String? = invoice?.status
        val paidStatusName: String = "Paid".lowercase()
        val unPaidStatusName: String = "Unpaid".lowercase()

        // Visible when the status is paid or unpaid in any case, or when dueDate lies before the
        // current instant, not before the start of today. Example: status "draft" with a past due
        // date gives true, and a null status with a null due date gives false. Here a dueDate of 0
        // is not excluded, so it counts as past.
        val shouldBeVisible: Boolean =
            (!status.isNullOrEmpty() || (invoice?.dueDate != null && invoice.dueDate!! < System.currentTimeMillis()))
                    && (status?.lowercase() == paidStatusName || status?.lowercase() == unPaidStatusName || (invoice?.dueDate != null && invoice.dueDate!! < System.currentTimeMillis()))
        return shouldBeVisible
    }

    /**
     * Main Calculation Functions
     */

    @JvmStatic
    fun calculateSubTotal(price: Double? = 0.0, quantity: Double? = 1.0): Double {
        // A null price gives 0.0 and a null quantity counts as 1. Example: price 12.5 with
        // quantity 4 gives 50.0, and with quantity null gives 12.5.
        return (price?.times(quantity ?: 1.0) ?: 0.0)
    }

    @JvmStatic
    fun calculateProductPerItemDiscount(
        discountType: String,
        subTotal: Double,
        discountInPer: Float,
        discountAmount: Double
    ): Double {
        // In per-item discount mode, a percentage type is recomputed from subTotal and any other
        // type keeps discountAmount as a flat value. With per-item tax and on-total discount, the
        // percentage is always applied whatever the type. In every other mode the result is 0.
        // Example: per-item mode, percentage, subtotal 200 at 10 gives 20.0, and a flat type with
        // amount 15 gives 15.0.
        var tempDiscountAmount = discountAmount
        if (isPerItemDiscountApplied()) {
            if (discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                tempDiscountAmount =
                    subTotal.times(discountInPer).div(100)
            }
        } else if (isOnTotalDiscountApplied() && isPerItemTaxAndOnTotalDiscountApplied()) {
            tempDiscountAmount = subTotal.times(discountInPer).div(100)
        } else {
            tempDiscountAmount = 0.0
        }
        return tempDiscountAmount
    }

    @JvmStatic
    fun calculateProductPerItemTax(
        taxInPer: Float = 0.0F,
        subTotalAmount: Double = 0.0
    ): Double {
        // The result is 0.0 unless per-item tax mode is set. Example: 18 percent of 180.0 gives
        // 32.4.
        return if (isPerItemTaxApplied()) {
            taxInPer.times(subTotalAmount).div(100)
        } else {
            0.0
        }
    }

    @JvmStatic
    fun selectedProductSubTotal(productList: List<ProductEntity>): Double {
        // Adds plain line subtotals with no discount or tax, and an empty list gives 0.0.
        var subTotal: Double = 0.0
        productList.forEach {
            subTotal += calculateSubTotal(price = it.price, quantity = it.quantity)
        }
        return subTotal
    }

    @JvmStatic
    fun discountPerItem(productList: List<ProductEntity>): Double {
        // Discounts are summed only in per-item discount mode, and a null percentage or amount
        // counts as 0. In all other modes the result is 0.0, even where
        // calculateProductPerItemDiscount alone would return a value.
        var discount: Double = 0.0
        if (isPerItemDiscountApplied()) {
            productList.forEach {
                discount += calculateProductPerItemDiscount(
                    subTotal = calculateSubTotal(price = it.price, quantity = it.quantity),
                    discountType = it.discountType,
                    discountInPer = it.discountPercentage ?: 0.0F,
                    discountAmount = it.discountAmount
                        ?: 0.0
                )
            }
        }

        return discount
    }

    @JvmStatic
    fun discountOnTotal(
        totalAmount: Double = 0.0,
        selectedDiscountType: String,
        totalDiscountInPer: Float,
        totalDiscountAmount: Double
    ): Double {
        // In on-total mode a percentage type gives totalAmount times the rate over 100, and any
        // other type keeps the flat totalDiscountAmount. Outside that mode the result is 0.0.
        // Example: total 1000 at 5 percent gives 50.0.
        var tempTotalDiscountAmount = totalDiscountAmount
        if (isOnTotalDiscountApplied()) {
            if (selectedDiscountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                tempTotalDiscountAmount = totalAmount.times(totalDiscountInPer).div(100)
            }
        } else {
            tempTotalDiscountAmount = 0.0
        }

        return tempTotalDiscountAmount
    }

    fun taxPerItem(selectedProductList: ArrayList<ProductEntity>): Double {
        // Each line is taxed on its subtotal minus its own discount. Example: price 100, quantity
        // 2, 10 percent discount and 18 percent tax give 200 - 20 = 180, so the tax is 32.4. With
        // on-total discount mode that discount comes from the percentage branch of
        // calculateProductPerItemDiscount.
        var tax: Double = 0.0
        if (isPerItemTaxApplied()) {
            selectedProductList.forEach {
                val subTotal =
                    calculateSubTotal(price = it.price, quantity = it.quantity)
                val discount = calculateProductPerItemDiscount(
                    subTotal = subTotal,
                    discountType = it.discountType,
                    discountInPer = it.discountPercentage ?: 0.0F,
                    discountAmount = it.discountAmount
                        ?: 0.0
                )
                tax += calculateProductPerItemTax(
                    taxInPer = it.taxPercentage ?: 0.0F,
                    subTotalAmount = subTotal.minus(discount)
                )
            }
        }
        return tax
    }

    fun taxOnTotal(totalAmount: Double = 0.0): Double {
        var tax: Double = 0.0
        if (isOnTotalTaxApplied()) {
            // No discount is subtracted here, so the amount passed in is exactly what gets taxed.
            // Example: 1000 at the default rate of 18 gives 180.0.
            val subTotal = totalAmount

            val subTotalAfterDiscount: Double =
                subTotal

            tax = subTotalAfterDiscount.times(getTaxRateOnTotalTax()).div(100)
        }

        return tax
    }

    /**
     * True only when per-item tax and on-total discount are both selected.
     */
    fun isPerItemTaxAndOnTotalDiscountApplied(): Boolean {
        if (isPerItemTaxApplied() && isOnTotalDiscountApplied()) {
            return true
        }
        return false
    }

    fun getRoundOffAmount(amount: Double): Double {
        // Rounds toward negative infinity after the toBigDecimal extension conversion. Example:
        // 99.99 gives 99.0 and -5.5 gives -6.0.
        return amount.toBigDecimal().setScale(0, RoundingMode.FLOOR).toDouble()
    }

    fun shouldFetchBusinessSettingsFirst(): Boolean {
        // True while appSettings is null.
        return App.businessSettings.appSettings == null
    }

    /**
     * Because this is always true, the false branches of the three discount-mode checks never run.
     */
    fun isDiscountSettingsAvailable(): Boolean = true

    fun getDiscountSettingsValue(): String {
        // A missing settings map, a missing key or a null value all fall back to
        // DiscountType.getDefaultParamValue().
        return App.businessSettings.deliveryNoteSettings?.get("discount_settings")?.value
            ?: DiscountType.getDefaultParamValue()
    }

    /**
     * The comparison is exact and case-sensitive. A value matching none of the three modes makes
     * every discount check false, so every discount calculation returns 0.
     */
    fun isNoDiscountApplied(): Boolean {
        return if (isDiscountSettingsAvailable()) {
            getDiscountSettingsValue() == "no_discount"
        } else {
            false
        }
    }

    fun isPerItemDiscountApplied(): Boolean {
        return if (isDiscountSettingsAvailable()) {
            getDiscountSettingsValue() == "per_item"
        } else {
            false
        }
    }

    fun isOnTotalDiscountApplied(): Boolean {
        return if (isDiscountSettingsAvailable()) {
            getDiscountSettingsValue() == "on_total"
        } else {
            false
        }
    }

    fun isTaxSettingsAvailable(): Boolean = true

    fun getTaxSettingsValue(): String {
        // A missing settings map, a missing key or a null value all fall back to
        // TaxType.getDefaultParamValue().
        return App.businessSettings.deliveryNoteSettings?.get("tax_settings")?.value
            ?: TaxType.getDefaultParamValue()
    }

    /**
     * As with discounts, an unrecognised tax value makes all three checks false, and both
     * taxPerItem and taxOnTotal then return 0.0.
     */
    fun isNoTaxApplied(): Boolean {
        return if (isTaxSettingsAvailable()) {
            getTaxSettingsValue() == "no_tax"
        } else {
            false
        }
    }

    fun isPerItemTaxApplied(): Boolean {
        return if (isTaxSettingsAvailable()) {
            getTaxSettingsValue() == "per_item"
        } else {
            false
        }
    }

    fun isOnTotalTaxApplied(): Boolean {
        return if (isTaxSettingsAvailable()) {
            getTaxSettingsValue() == "on_total"
        } else {
            false
        }
    }

    /**
     * Check for tax_rate_on_total available or not from the business settings
     */
    fun isTaxRateOnTotalTaxSettingAvailable(): Boolean {
        return App.businessSettings.deliveryNoteSettings?.containsKey("tax_rate_on_total")
            ?: false
    }

    /**
     * Returns tax_rate_on_total as a Float.
     * If the key is not set then the default value 18.0F is returned,
     * if its value is blank or not a valid number then 0.0F.
     */
    fun getTaxRateOnTotalTax(): Float {
        // A missing settings map also gives 18.0f, but a key that is present with a null value
        // gives 0.0f.
        return if (isTaxRateOnTotalTaxSettingAvailable()) {
            if (!App.businessSettings.deliveryNoteSettings?.get("tax_rate_on_total")?.value?.trim()
                    .isNullOrEmpty()
            ) {
                App.businessSettings.deliveryNoteSettings?.get(
                    "tax_rate_on_total"
                )?.value?.toFloatOrNull() ?: 0.0f
            } else {
                0.0f
            }
        } else {
            18.0f
        }
    }

    fun getTaxLabel(): String = AppSettingsUtils.getTaxLabel()

    fun getOtherChargesLabel(): String = AppSettingsUtils.getOtherChargesLabel()

    fun getHSNCodeLabel(): String = AppSettingsUtils.getHSNCodeLabel()

    /**
     * HSN Code
     */
    fun isHSNCodeSettingAvailable(): Boolean {
        return App.businessSettings.deliveryNoteSettings?.containsKey(
            "is_display_hsn_code"
        ) ?: false
    }

    fun isDisplayHSNCodeKeyAvailable(): Boolean =
        App.businessSettings.deliveryNoteSettings?.containsKey("is_display_hsn_code")
            ?: false

    fun getDisplayHSNCodeValue(): String =
        App.businessSettings.deliveryNoteSettings?.get("is_display_hsn_code")?.value
            ?: ""

    /**
     * Returns the raw setting string rather than a boolean, with "" when the key is absent or its
     * value is null, so callers must interpret the text themselves.
     */
    fun isDisplayHSNCode(): String {
        return if (!isHSNCodeSettingAvailable()) {
            ""
        } else {
            App.businessSettings.deliveryNoteSettings?.get("is_display_hsn_code")?.value
                ?: ""
        }
    }

    /**
     * Header Message
     */
    fun isTopMessageKeyAvailable(): Boolean =
        App.businessSettings.deliveryNoteSettings?.containsKey("top_message")
            ?: false

    fun getTopMessageValue(): String =
        App.businessSettings.deliveryNoteSettings?.get("top_message")?.value
            ?: ""

    /**
     * Returns "" when top_message is absent or null, and otherwise returns the stored text
     * unchanged.
     */
    fun getHeaderMessage(): String {
        return if (!isTopMessageKeyAvailable()) {
            ""
        } else {
            App.businessSettings.deliveryNoteSettings?.get("top_message")?.value
                ?: ""
        }
    }

    /**
     * Footer Message
     */
    fun isBottomMessageKeyAvailable(): Boolean =
        App.businessSettings.deliveryNoteSettings?.containsKey("bottom_message")
            ?: false

    fun getBottomMessageValue(): String =
        App.businessSettings.deliveryNoteSettings?.get("bottom_message")?.value
            ?: ""

    /**
     * Returns "" when bottom_message is absent or null, and otherwise returns the stored text
     * unchanged.
     */
    fun getFooterMessage(): String {
        return if (!isBottomMessageKeyAvailable()) {
            ""
        } else {
            App.businessSettings.deliveryNoteSettings?.get("bottom_message")?.value
                ?: ""
        }
    }

    /**
     * Bank Detail
     */
    fun isDisplayBankDetailSettingAvailable(): Boolean {
        return App.businessSettings.deliveryNoteSettings?.containsKey("is_display_bank_details")
            ?: false
    }

    fun isDisplayBankDetailsKeyAvailable(): Boolean =
        App.businessSettings.deliveryNoteSettings?.containsKey("is_display_bank_details")
            ?: false

    fun getDisplayBankDetailsValue(): String =
        App.businessSettings.deliveryNoteSettings?.get("is_display_bank_details")?.value
            ?: ""

    /**
     * Returns the raw is_display_bank_details string, or "" when it is absent or null.
     */
    fun isDisplayBankDetail(): String {
        return if (!isDisplayBankDetailSettingAvailable()) {
            ""
        } else {
            App.businessSettings.deliveryNoteSettings?.get("is_display_bank_details")?.value
                ?: ""
        }
    }


    /**
     * Null or empty input gives null. Malformed JSON makes Gson throw, and the exception is caught
     * so null is returned. A JSON literal null also yields null.
     */
    fun getPaidInfoList(paymentHistory: String?): ArrayList<InvoicePaidInfo>? {
        if (!paymentHistory.isNullOrEmpty()) {
            try {
                val typeOfSizesList = object : TypeToken<ArrayList<InvoicePaidInfo>?>() {}.type
                return Gson().fromJson(paymentHistory, typeOfSizesList)
            } catch (ex: Exception) {
                return null
            }
        } else {
            return null
        }
    }

    /**
     * A null list gives 0.0, and entries with a null amount add nothing. Example: amounts 100.0,
     * null and 50.5 give 150.5.
     */
    fun calculateTotalPaidInfoAmount(paidInfoList: ArrayList<InvoicePaidInfo>?): Double {
        paidInfoList?.let {
            var totalAmount: Double = 0.0
            paidInfoList.forEach {
                totalAmount += it.amount ?: 0.0
            }
            return totalAmount
        } ?: kotlin.run {
            return 0.0
        }
    }

    /**
     * Falls back to "{number}.pdf" when the map, the key or the value is missing.
     */
    fun getPdfTemplateName(): String =
        App.businessSettings.deliveryNoteSettings?.get("pdf_name_template")?.value
            ?: "{number}.pdf"

    /**
     * These keys are camel-case, unlike the snake-case keys above, so they must be spelt exactly
     * as written to be found.
     */
    fun hasSignatureBlockDisplaySetting(): Boolean =
        App.businessSettings.deliveryNoteSettings?.containsKey(
            "isDisplaySignatureBlock"
        ) ?: false

    fun getSignatureBlockDisplayValue(): String =
        App.businessSettings.deliveryNoteSettings?.get(
            "isDisplaySignatureBlock"
        )?.value ?: ""

    fun hasDisplayUpiDetailsSetting(): Boolean =
        App.businessSettings.deliveryNoteSettings?.containsKey(
            "isDisplayUpiDetails"
        ) ?: false

    fun getDisplayUpiDetailsValue(): String =
        App.businessSettings.deliveryNoteSettings?.get(
            "isDisplayUpiDetails"
        )?.value ?: ""


}
