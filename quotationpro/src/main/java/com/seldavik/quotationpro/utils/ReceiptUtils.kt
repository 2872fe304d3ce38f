/*
 * Computes receipt amounts (line subtotals, per-item or on-total discount and tax, floor
 * round-off, total paid) and reads receipt display options from the shared App.businessSettings
 * maps. The "discount_settings" and "tax_settings" string values choose which calculation applies.
 * Each calculator returns 0.0 when its mode is not selected, so callers can add all results
 * together. Per-item tax is charged on the line subtotal after that line's discount. Missing
 * settings fall back to the DiscountType/TaxType defaults, empty strings or fixed literals.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.receipt.ReceiptEntity
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptViewModel
import com.seldavik.quotationpro.ui.make_receipt.payment_info.InvoicePaidInfo
import com.seldavik.quotationpro.ui.settings.receipt.DiscountType
import com.seldavik.quotationpro.ui.settings.receipt.TaxType
import com.seldavik.quotationpro.utils.extension.toBigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.jvm.JvmStatic

object ReceiptUtils {

    fun isFeatureEnabled(): Boolean = true

    /**
     * Returns 0 when businessStats is null; the count getter below returns 0L in the same case.
     */
    fun freeUsageLimit() = App.businessSettings.businessStats?.receiptFreeUsageLimit ?: 0

    fun totalGeneratedPdfCount() = App.businessSettings.businessStats?.receiptCount ?: 0L

    /**
     * Does nothing when businessStats is null, so the write is silently lost.
     */
    fun setFreeUsageLimit(count: Int) {
        App.businessSettings.businessStats?.run { this.receiptFreeUsageLimit = count }
    }

    fun setTotalGeneratedPdfCount(count: Long) {
        App.businessSettings.businessStats?.run { this.receiptCount = count }
    }

    /**
     * Matches "paid" or "unpaid" in any letter case and returns a fixed spelling, so "PAID" gives
     * "Paid". A null invoice, a null status or any other text gives null.
     */
    fun getInvoiceStatus(invoice: ReceiptEntity?): String? {
        return when {
            invoice?.status?.lowercase(Locale.ROOT) == "paid".lowercase(Locale.ROOT) -> "Paid"
            invoice?.status?.lowercase(Locale.ROOT) == "unpaid".lowercase(Locale.ROOT) -> "Unpaid"
            else -> null
        }
    }

    /**
     * Uses the same case-insensitive matching as getInvoiceStatus but returns a resolved colour
     * int. Unknown statuses give null, so the caller keeps its default colour.
     */
    fun getInvoiceStatusColor(context: Context, invoice: ReceiptEntity?): Int? {
        return when {
            invoice?.status?.lowercase(Locale.ROOT) == "paid".lowercase(Locale.ROOT) -> ContextCompat.getColor(
                context,
                R.color.invoice_status_paid
            )
            invoice?.status?.lowercase(Locale.ROOT) == "unpaid".lowercase(Locale.ROOT) -> ContextCompat.getColor(
                context,
                R.color.invoice_status_unpaid
            )
            else -> null
        }
    }

    @JvmStatic
    fun calculateSubTotal(price: Double? = 0.0, quantity: Double? = 1.0): Double {
        // A null price gives 0.0 and a null quantity counts as 1. For example, price 50 with a
        // null quantity gives 50.0.
        return if (price != null) price * (quantity ?: 1.0) else 0.0
    }

    @JvmStatic
    fun calculateProductPerItemDiscount(
        discountType: String,
        subTotal: Double,
        discountInPer: Float,
        discountAmount: Double
    ): Double {
        // In per_item discount mode, a percentage type gives subTotal × percent / 100; any other
        // type returns discountAmount unchanged, not multiplied by quantity. When the discount is
        // on_total and tax is per_item, the percentage is applied whatever discountType says. For
        // example, a subtotal of 200 at 10 gives 20. In every other mode the result is 0.0.
        return if (isPerItemDiscountApplied()) {
            if (discountType == MakeReceiptViewModel.SelectedDiscountType.PERCENTAGE.type) subTotal * discountInPer / 100 else discountAmount
        } else if (isOnTotalDiscountApplied() && isPerItemTaxAndOnTotalDiscountApplied()) {
            subTotal * discountInPer / 100
        } else 0.0
    }

    @JvmStatic
    fun calculateProductPerItemTax(
        taxInPer: Float = 0f,
        subTotalAmount: Double = 0.0
    ): Double {
        // For example, 180 at 18 percent gives 32.4. The result is 0.0 unless tax mode is
        // per_item.
        return if (isPerItemTaxApplied()) subTotalAmount * taxInPer / 100 else 0.0

    }

    @JvmStatic
    fun selectedProductSubTotal(productList: List<ProductEntity>): Double {
        var sum = 0.0
        productList.forEach {
            sum += calculateSubTotal(it.price, it.quantity)
        }
        return sum
    }

    @JvmStatic
    fun discountPerItem(productList: List<ProductEntity>): Double {
        var sum = 0.0
        // Without braces, the forEach is the whole if body, so any other discount mode returns
        // 0.0. Inside the loop only the per_item branch of the calculator can be reached.
        if (isPerItemDiscountApplied())
            productList.forEach {
                sum += calculateProductPerItemDiscount(
                    it.discountType,
                    calculateSubTotal(it.price, it.quantity),
                    it.discountPercentage ?: 0f,
                    it.discountAmount ?: 0.0
                )
            }
        return sum
    }

    @JvmStatic
    fun discountOnTotal(
        totalAmount: Double = 0.0,
        selectedDiscountType: String,
        totalDiscountInPer: Float,
        totalDiscountAmount: Double
    ): Double {
        // A percentage type scales the total, so 1000 at 5 gives 50. Any other type returns the
        // fixed amount as given.
        return if (isOnTotalDiscountApplied()) {
            if (selectedDiscountType == MakeReceiptViewModel.SelectedDiscountType.PERCENTAGE.type) totalAmount * totalDiscountInPer / 100 else totalDiscountAmount
        } else 0.0
    }

    fun taxPerItem(selectedProductList: ArrayList<ProductEntity>): Double {
        var sum = 0.0
        if (isPerItemTaxApplied())
            selectedProductList.forEach {
                val productSubTotal = calculateSubTotal(it.price, it.quantity)
                // When the discount is on_total and tax is per_item, this subtracts the line's own
                // percentage share of the discount before taxing it. For example, price 100,
                // quantity 2, discount 10% and tax 18% give 200 − 20 = 180, so the tax is 32.4.
                val perItemDiscount = calculateProductPerItemDiscount(
                    it.discountType,
                    productSubTotal,
                    it.discountPercentage ?: 0f,
                    it.discountAmount ?: 0.0
                )
                sum += calculateProductPerItemTax(
                    it.taxPercentage ?: 0f,
                    productSubTotal - perItemDiscount
                )
            }
        return sum
    }

    fun taxOnTotal(totalAmount: Double = 0.0): Double {
        // The rate comes from getTaxRateOnTotalTax, so 1000 with the default 18 gives 180.
        return if (isOnTotalTaxApplied()) totalAmount * getTaxRateOnTotalTax() / 100 else 0.0
    }

    fun isPerItemTaxAndOnTotalDiscountApplied(): Boolean {
        return ReceiptUtils.isPerItemTaxApplied() && ReceiptUtils.isOnTotalDiscountApplied()
    }

    fun getRoundOffAmount(amount: Double): Double {
        // FLOOR rounds toward negative infinity, so 99.99 becomes 99.0 and −2.5 becomes −3.0.
        return amount.toBigDecimal().setScale(0, RoundingMode.FLOOR).toDouble()
    }

    /**
     * Returns true if any of the three settings groups is null or the plan list is empty.
     */
    fun shouldFetchBusinessSettingsFirst() = (App.businessSettings.receiptSettings == null ||
            App.businessSettings.appSettings == null ||
            App.businessSettings.subscriptionPlans == null ||
            App.businessSettings.subscriptionPlans?.isEmpty() == true)

    /**
     * Falls back to the DiscountType default when the map or the key is missing.
     */
    fun getDiscountSettingsValue() =
        App.businessSettings.receiptSettings?.get("discount_settings")?.value
            ?: DiscountType.getDefaultParamValue()

    fun isDiscountSettingsAvailable() = true

    /**
     * isDiscountSettingsAvailable always returns true, so these three checks are plain string
     * comparisons. At most one can be true, and an unrecognised value makes all three false.
     */
    fun isNoDiscountApplied() =
        if (isDiscountSettingsAvailable()) (getDiscountSettingsValue() == "no_discount") else false

    fun isPerItemDiscountApplied() =
        if (isDiscountSettingsAvailable()) (getDiscountSettingsValue() == "per_item") else false

    fun isOnTotalDiscountApplied() =
        if (isDiscountSettingsAvailable()) (getDiscountSettingsValue() == "on_total") else false

    /**
     * Falls back to the TaxType default when the map or the key is missing; the three checks below
     * follow the same pattern as the discount ones.
     */
    fun getTaxSettingsValue() =
        App.businessSettings.receiptSettings?.get("tax_settings")?.value
            ?: TaxType.getDefaultParamValue()

    fun isTaxSettingsAvailable() = true

    fun isNoTaxApplied() =
        if (isTaxSettingsAvailable()) (getTaxSettingsValue() == "no_tax") else false

    fun isPerItemTaxApplied() =
        if (isTaxSettingsAvailable()) (getTaxSettingsValue() == "per_item") else false

    fun isOnTotalTaxApplied() =
        if (isTaxSettingsAvailable()) (getTaxSettingsValue() == "on_total") else false

    fun isTaxRateOnTotalTaxSettingAvailable() =
        App.businessSettings.receiptSettings?.containsKey("tax_rate_on_total") == true

    /**
     * If the key is absent the rate is 18. If the value is blank after trimming or does not parse
     * as a number, the rate is 0. For example, "12.5" gives 12.5. Parsing reads the untrimmed
     * value a second time.
     */
    fun getTaxRateOnTotalTax(): Float {
        return if (ReceiptUtils.isTaxRateOnTotalTaxSettingAvailable())
            App.businessSettings.receiptSettings?.get("tax_rate_on_total")?.value?.trim()
                .let { taxRate ->
                    if (!taxRate.isNullOrEmpty())
                        taxRate.let { App.businessSettings.receiptSettings?.get("tax_rate_on_total")?.value?.toFloatOrNull() }
                            ?: 0f
                    else 0f
                }
        else 18f
    }


    fun getTaxLabel(): String = AppSettingsUtils.getTaxLabel()

    fun getOtherChargesLabel(): String = AppSettingsUtils.getOtherChargesLabel()

    fun getHSNCodeLabel(): String = AppSettingsUtils.getHSNCodeLabel()

    fun isDisplayHSNCodeKeyAvailable() =
        App.businessSettings.receiptSettings?.containsKey("is_display_hsn_code") == true

    fun getDisplayHSNCodeValue() =
        App.businessSettings.receiptSettings?.get("is_display_hsn_code")?.value ?: ""

    /**
     * Returns the stored string rather than a Boolean, or "" when the key is absent. The header,
     * footer and bank-detail getters below follow the same pattern.
     */
    fun isDisplayHSNCode() =
        if (ReceiptUtils.isDisplayHSNCodeKeyAvailable())
            getDisplayHSNCodeValue()
        else ""

    fun isTopMessageKeyAvailable() =
        App.businessSettings.receiptSettings?.containsKey("top_message") == true

    fun getTopMessageValue() =
        App.businessSettings.receiptSettings?.get("top_message")?.value ?: ""

    fun getHeaderMessage() =
        if (isTopMessageKeyAvailable())
            getTopMessageValue()
        else ""


    fun isBottomMessageKeyAvailable() =
        App.businessSettings.receiptSettings?.containsKey("bottom_message") == true

    fun getBottomMessageValue() =
        App.businessSettings.receiptSettings?.get("bottom_message")?.value ?: ""

    fun getFooterMessage() =
        if (isBottomMessageKeyAvailable())
            getBottomMessageValue()
        else ""

    /**
     * Checks the same key as isDisplayBankDetailsKeyAvailable, so the two always agree.
     */
    fun isDisplayBankDetailSettingAvailable() =
        App.businessSettings.receiptSettings?.containsKey("is_display_bank_details") == true

    fun isDisplayBankDetailsKeyAvailable() =
        App.businessSettings.receiptSettings?.containsKey("is_display_bank_details") == true

    fun getDisplayBankDetailsValue() =
        App.businessSettings.receiptSettings?.get("is_display_bank_details")?.value ?: ""

    fun isDisplayBankDetail() =
        if (isDisplayBankDetailsKeyAvailable())
            getDisplayBankDetailsValue()
        else ""

    fun getPaidInfoList(paymentHistory: String?): ArrayList<InvoicePaidInfo>? {
        // Null or empty history returns null without calling Gson.
        if (paymentHistory.isNullOrEmpty()) return null
        return try {
            // The anonymous TypeToken keeps the element type, so Gson builds InvoicePaidInfo
            // objects instead of generic maps.
            Gson().fromJson<ArrayList<InvoicePaidInfo>>(
                paymentHistory,
                object : TypeToken<ArrayList<InvoicePaidInfo>>() {}.type
            )
        } catch (e: Exception) {
            // Malformed JSON gives null instead of throwing, so callers treat it like having no
            // history.
            null
        }
    }

    fun calculateTotalPaidInfoAmount(paidInfoList: ArrayList<InvoicePaidInfo>?): Double {
        // Entries with a null amount count as 0, and a null list gives 0.0.
        return paidInfoList?.sumOf {
            it.amount ?: 0.0
        } ?: 0.0
    }

    fun getPdfTemplateName() =
        App.businessSettings.receiptSettings?.containsKey("pdf_name_template").let {
            // Returns the template text unchanged. It uses "{number}.pdf" when the map is null,
            // the key is absent or the value is null.
            if (it == true) App.businessSettings.receiptSettings?.get("pdf_name_template")?.value
                ?: "{number}.pdf" else "{number}.pdf"
        }

    /**
     * Has no fallback, so a missing map or key gives null.
     */
    fun getReceiptType() = App.businessSettings.receiptSettings?.get("receiptType")?.value

    // Signature Block Functions
    fun hasSignatureBlockDisplaySetting(): Boolean {
        // The signature-block and UPI getters below return the raw stored string, or "" when the
        // key is missing.
        return App.businessSettings.receiptSettings?.containsKey("isDisplaySignatureBlock") == true
    }

    fun getSignatureBlockDisplayValue(): String {
        return App.businessSettings.receiptSettings?.get("isDisplaySignatureBlock")?.value ?: ""
    }

    // UPI Details Functions
    fun hasDisplayUpiDetailsSetting(): Boolean {
        return App.businessSettings.receiptSettings?.containsKey("isDisplayUpiDetails") == true
    }

    fun getDisplayUpiDetailsValue(): String {
        return App.businessSettings.receiptSettings?.get("isDisplayUpiDetails")?.value ?: ""
    }
}
