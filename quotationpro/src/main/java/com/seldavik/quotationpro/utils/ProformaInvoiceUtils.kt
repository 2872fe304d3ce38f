/*
 * Computes proforma invoice amounts (line subtotals, discounts, taxes, round-off, paid totals) and
 * reads the proforma invoice display settings, all from the shared, mutable App.businessSettings.
 * Discount and tax modes are single strings in proformaInvoiceSettings, so at most one of the
 * no_*, per_item and on_total checks is true at a time, and each calculation is gated on them. Per
 * line, amounts flow from calculateSubTotal into calculateProductPerItemDiscount, then into
 * calculateProductPerItemTax on the discounted amount. Invoice totals are assembled from
 * selectedProductSubTotal, discountPerItem or discountOnTotal, and taxPerItem or taxOnTotal.
 * Settings are read on every call, so results follow any replacement of businessSettings.
 */
package com.seldavik.quotationpro.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel
import com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info.ProformaInvoicePaidInfo
import com.seldavik.quotationpro.ui.settings.proforma_invoice.DiscountType
import com.seldavik.quotationpro.ui.settings.proforma_invoice.TaxType
import com.seldavik.quotationpro.utils.extension.toBigDecimal
import java.math.RoundingMode

object ProformaInvoiceUtils {

    /**
     * Falls back to 0 when businessStats is null, as does totalGeneratedPdfCount.
     */
    fun freeUsageLimit(): Int = App.businessSettings.businessStats?.piFreeUsageLimit ?: 0

    fun totalGeneratedPdfCount(): Long = App.businessSettings.businessStats?.piCount ?: 0

    /**
     * The safe call means the value is dropped, not stored, while businessStats is null; the same
     * holds for setTotalGeneratedPdfCount.
     */
    fun setFreeUsageLimit(count: Int) {
        App.businessSettings.businessStats?.piFreeUsageLimit = count
    }

    fun setTotalGeneratedPdfCount(count: Long) {
        App.businessSettings.businessStats?.piCount = count
    }

    fun shouldShowInvoiceStatus(invoice: InvoiceEntity?): Boolean {
        // A null invoice leaves both values null, so the result is false. Status is compared in
        // lowercase, so "PAID" counts. Status "draft" with a future due date gives false, and any
        // status with a due date before now gives true.
        val status = invoice?.status
        val dueDate = invoice?.dueDate
        // Shown for paid or unpaid invoices, or for any invoice past its due date
        return (!status.isNullOrEmpty() || (dueDate != null && dueDate < System.currentTimeMillis()))
                && (status?.lowercase() == "paid" || status?.lowercase() == "unpaid" || (dueDate != null && dueDate < System.currentTimeMillis()))
    }

    /**
     * A null price gives 0, and a null quantity counts as 1; for example, price 250 with quantity
     * null gives 250.
     */
    @JvmStatic
    fun calculateSubTotal1(price: Double? = 0.0, quantity: Double? = 1.0): Double {
        return if (price != null) {
            (price) * (quantity ?: 1.0)
        } else {
            0.0
        }
    }

    /**
     * Missing quantities count as 1. Price 100, quantity 2 and quantity2 3 give 600 when the
     * second quantity is enabled, and 200 otherwise.
     */
    @JvmStatic
    fun calculateSubTotal(product: ProductEntity): Double {
        val price = product.price
        return if (price != null) {
            (price) * (product.quantity ?: 1.0) * (if (AppSettingsUtils.isQty2Enabled()) (product.quantity2
                ?: 1.0) else 1.0)
        } else {
            0.0
        }
    }

    /**
     * In per_item mode, subtotal 600 at 10% gives 60, while a flat type returns discountAmount
     * unchanged. In the on_total discount plus per_item tax case, the percentage is used whatever
     * the item's discountType is. Every other mode combination returns 0.
     */
    @JvmStatic
    fun calculateProductPerItemDiscount(
        discountType: String,
        subTotal: Double,
        discountInPer: Float,
        discountAmount: Double
    ): Double {
        var amount = 0.0
        // Per item discount follows the item's own discount type; with on total discount and per item tax
        // settings selected, the item's discount percentage is applied here.
        if (isPerItemDiscountApplied()) {
            amount = if (discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                (subTotal * discountInPer) / 100
            } else {
                discountAmount
            }
        } else if (isOnTotalDiscountApplied() && isPerItemTaxAndOnTotalDiscountApplied()) {
            amount = (subTotal * discountInPer) / 100
        }
        return amount
    }

    /**
     * Returns 0 unless tax mode is per_item; an amount of 540 at 18% gives 97.2.
     */
    @JvmStatic
    fun calculateProductPerItemTax(taxInPer: Float = 0f, subTotalAmount: Double = 0.0): Double {
        var amount = 0.0
        if (isPerItemTaxApplied()) {
            amount = (subTotalAmount * taxInPer) / 100
        }
        return amount
    }

    /**
     * Sums calculateSubTotal over the list, before any discount or tax; an empty list gives 0.
     */
    @JvmStatic
    fun selectedProductSubTotal(productList: List<ProductEntity>): Double {
        var subTotalAmount = 0.0
        productList.forEach {
            subTotalAmount += calculateSubTotal(it)
        }
        return subTotalAmount
    }

    /**
     * Only per_item discount mode contributes here, so in on_total mode this returns 0, even
     * though calculateProductPerItemDiscount can return a nonzero line discount there.
     */
    @JvmStatic
    fun discountPerItem(productList: List<ProductEntity>): Double {
        var perItemDiscount = 0.0
        if (isPerItemDiscountApplied()) {
            // If discount is applied for each one line item
            productList.forEach() {
                perItemDiscount += calculateProductPerItemDiscount(
                    it.discountType,
                    calculateSubTotal(it),
                    it.discountPercentage ?: 0f,
                    it.discountAmount ?: 0.0
                )
            }
        }
        return perItemDiscount
    }

    /**
     * A percentage applies to totalAmount, so 1000 at 5% gives 50. A flat discount is returned as
     * given, even when it exceeds totalAmount.
     */
    @JvmStatic
    fun discountOnTotal(
        totalAmount: Double = 0.0,
        selectedDiscountType: String,
        totalDiscountInPer: Float,
        totalDiscountAmount: Double
    ): Double {
        return if (isOnTotalDiscountApplied()) {
            if (selectedDiscountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                (totalAmount * totalDiscountInPer) / 100
            } else {
                // If discount is flat then use this amount in all places like in edit item bottom sheet
                totalDiscountAmount
            }
        } else {
            0.0
        }
    }

    /**
     * Each line is taxed on its subtotal minus its own discount: subtotal 600, discount 60 and 18%
     * give 97.2. In on_total discount mode, that line discount comes from the item's
     * discountPercentage.
     */
    fun taxPerItem(selectedProductList: ArrayList<ProductEntity>): Double {
        // If tax is applied for each one line item
        var tax = 0.0
        if (isPerItemTaxApplied()) {
            selectedProductList.forEach {
                val productSubTotal = calculateSubTotal(it)
                val discount = calculateProductPerItemDiscount(
                    it.discountType,
                    productSubTotal,
                    it.discountPercentage ?: 0f,
                    it.discountAmount ?: 0.0
                )
                tax += calculateProductPerItemTax(
                    it.taxPercentage ?: 0f,
                    productSubTotal - discount
                )
            }
        }
        return tax
    }

    /**
     * Uses the rate from getTaxRateOnTotalTax; a total of 1000 at rate 18 gives 180, and any mode
     * other than on_total gives 0.
     */
    fun taxOnTotal(totalAmount: Double = 0.0): Double {
        return if (isOnTotalTaxApplied()) {
            (totalAmount * getTaxRateOnTotalTax()) / 100
        } else {
            0.0
        }
    }

    fun isPerItemTaxAndOnTotalDiscountApplied() = isPerItemTaxApplied() && isOnTotalDiscountApplied()

    /**
     * FLOOR rounds toward negative infinity, so 1234.99 becomes 1234 and -1.2 becomes -2.
     */
    fun getRoundOffAmount(amount: Double): Double {
        return amount.toBigDecimal().setScale(0, RoundingMode.FLOOR).toDouble()
    }

    /**
     * True while appSettings is null or there are no subscription plans, meaning the business
     * settings are not yet usable.
     */
    fun shouldFetchBusinessSettingsFirst(): Boolean {
        return App.businessSettings.appSettings == null
                || App.businessSettings.subscriptionPlans.isNullOrEmpty()
    }

    /**
     * When the key is absent, DiscountType.getDefaultParamValue() decides which discount mode applies.
     */
    fun getDiscountSettingsValue() = App.businessSettings.proformaInvoiceSettings?.get("discount_settings")?.value
        ?: DiscountType.getDefaultParamValue()

    /**
     * Because isDiscountSettingsAvailable returns true, these three checks are plain
     * case-sensitive comparisons. A stored value outside the three known strings makes all of them
     * false, so no discount is calculated.
     */
    fun isNoDiscountApplied(): Boolean {
        if (isDiscountSettingsAvailable()) {
            return getDiscountSettingsValue() == "no_discount"
        }
        return false
    }

    fun isPerItemDiscountApplied(): Boolean {
        if (isDiscountSettingsAvailable()) {
            return getDiscountSettingsValue() == "per_item"
        }
        return false
    }

    fun isOnTotalDiscountApplied(): Boolean {
        if (isDiscountSettingsAvailable()) {
            return getDiscountSettingsValue() == "on_total"
        }
        return false
    }

    /**
     * When the key is absent, TaxType.getDefaultParamValue() decides which tax mode applies.
     */
    fun getTaxSettingsValue() = App.businessSettings.proformaInvoiceSettings?.get("tax_settings")?.value
        ?: TaxType.getDefaultParamValue()

    /**
     * As with discounts, isTaxSettingsAvailable returns true, and an unknown stored value makes
     * all three tax checks false.
     */
    fun isNoTaxApplied(): Boolean {
        if (isTaxSettingsAvailable()) {
            return getTaxSettingsValue() == "no_tax"
        }
        return false
    }

    fun isPerItemTaxApplied(): Boolean {
        if (isTaxSettingsAvailable()) {
            return getTaxSettingsValue() == "per_item"
        }
        return false
    }

    fun isOnTotalTaxApplied(): Boolean {
        if (isTaxSettingsAvailable()) {
            return getTaxSettingsValue() == "on_total"
        }
        return false
    }

    fun isTaxRateOnTotalTaxSettingAvailable(): Boolean {
        return App.businessSettings.proformaInvoiceSettings?.containsKey("tax_rate_on_total") == true
    }

    /**
     * When the key is absent the rate is 18. When the value is null, blank, or not a number, the
     * rate is 0; "12.5" gives 12.5. The trimmed text is used only to test for emptiness, and the
     * untrimmed stored value is what gets parsed.
     */
    fun getTaxRateOnTotalTax(): Float =
        if (isTaxRateOnTotalTaxSettingAvailable()) {
            App.businessSettings.proformaInvoiceSettings?.get("tax_rate_on_total")?.value?.trim()?.let { if (it.isEmpty()) 0f else App.businessSettings.proformaInvoiceSettings?.get("tax_rate_on_total")?.value?.toFloatOrNull() } ?: 0f
        } else {
            18f
        }

    fun getTaxLabel(): String = AppSettingsUtils.getTaxLabel()

    fun getOtherChargesLabel(): String = AppSettingsUtils.getOtherChargesLabel()

    fun getHSNCodeLabel(): String = AppSettingsUtils.getHSNCodeLabel()

    // HSN Code display status
    fun isHSNCodeSettingAvailable(): Boolean {
        return App.businessSettings.proformaInvoiceSettings?.containsKey("is_display_hsn_code") ?: false
    }

    fun isDisplayHSNCodeKeyAvailable() = App.businessSettings.proformaInvoiceSettings?.containsKey("is_display_hsn_code") ?: false

    fun getDisplayHSNCodeValue() = App.businessSettings.proformaInvoiceSettings?.get("is_display_hsn_code")?.value
        ?: ""

    /**
     * Returns the raw stored string, not a Boolean, and gives "" when the key or its value is
     * missing.
     */
    fun isDisplayHSNCode() = if (isHSNCodeSettingAvailable()) (App.businessSettings.proformaInvoiceSettings?.get(
        "is_display_hsn_code")?.value ?: "") else ""

    // Top message
    fun isTopMessageKeyAvailable() = App.businessSettings.proformaInvoiceSettings?.containsKey("top_message") ?: false

    fun getTopMessageValue() = App.businessSettings.proformaInvoiceSettings?.get("top_message")?.value
        ?: ""

    /**
     * Gives "" both when the key is absent and when its value is null, matching
     * getTopMessageValue.
     */
    fun getHeaderMessage(): String {
        return if (App.businessSettings.proformaInvoiceSettings?.containsKey("top_message") == true) {
            App.businessSettings.proformaInvoiceSettings?.get("top_message")?.value ?: ""
        } else {
            ""
        }
    }

    // Bottom message
    fun isBottomMessageKeyAvailable() = App.businessSettings.proformaInvoiceSettings?.containsKey("bottom_message") ?: false

    fun getBottomMessageValue() = App.businessSettings.proformaInvoiceSettings?.get("bottom_message")?.value
        ?: ""

    /**
     * Gives "" when the key or its value is missing, matching getBottomMessageValue.
     */
    fun getFooterMessage(): String {
        return if (App.businessSettings.proformaInvoiceSettings?.containsKey("bottom_message") == true) {
            App.businessSettings.proformaInvoiceSettings?.get("bottom_message")?.value ?: ""
        } else {
            ""
        }
    }

    // Bank Details display status
    fun isDisplayBankDetailSettingAvailable(): Boolean {
        return App.businessSettings.proformaInvoiceSettings?.containsKey("is_display_bank_details") ?: false
    }

    fun isDisplayBankDetailsKeyAvailable() = App.businessSettings.proformaInvoiceSettings?.containsKey("is_display_bank_details") ?: false

    fun getDisplayBankDetailsValue() = App.businessSettings.proformaInvoiceSettings?.get("is_display_bank_details")?.value
        ?: ""

    /**
     * Like isDisplayHSNCode, this yields the raw string value, or "" when the setting is missing.
     */
    fun isDisplayBankDetail() = if (isDisplayBankDetailSettingAvailable()) (App.businessSettings.proformaInvoiceSettings?.get(
        "is_display_bank_details")?.value ?: "") else ""

    /**
     * Returns null for null or empty input and for JSON that Gson cannot parse into the list, so
     * callers must handle null. Gson also returns null for the JSON literal null.
     */
    fun getPaidInfoList(paymentHistory: String?): ArrayList<ProformaInvoicePaidInfo>? {
        if (!paymentHistory.isNullOrEmpty()) {
            try {
                val listType = object : TypeToken<ArrayList<ProformaInvoicePaidInfo>>() {}.type
                return Gson().fromJson(paymentHistory, listType)
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    /**
     * A null list gives 0, and entries with a null amount add nothing; for example, 500, null and
     * 250 total 750.
     */
    fun calculateTotalPaidInfoAmount(paidInfoList: ArrayList<ProformaInvoicePaidInfo>?): Double {
        var total = 0.0
        paidInfoList?.forEach() {
            total += it.amount ?: 0.0
        }
        return total
    }

    /**
     * The template comes back with its {number} placeholder unreplaced, and defaults to
     * "{number}.pdf" when the key or its value is missing.
     */
    fun getPdfTemplateName(): String =
        if (App.businessSettings.proformaInvoiceSettings?.containsKey("pdf_name_template") == true) {
            App.businessSettings.proformaInvoiceSettings?.get("pdf_name_template")?.value ?: "{number}.pdf"
        } else {
            "{number}.pdf"
        }

    // region Signature Block Display
    fun hasSignatureBlockDisplaySetting(): Boolean {
        // This key and the UPI key are camelCase, unlike the snake_case keys above, so lookups
        // must use these exact spellings.
        return App.businessSettings.proformaInvoiceSettings?.containsKey("isDisplaySignatureBlock") == true
    }

    fun getSignatureBlockDisplayValue(): String {
        return App.businessSettings.proformaInvoiceSettings?.get("isDisplaySignatureBlock")?.value ?: ""
    }

    // endregion

    // region Display UPI Details
    fun hasDisplayUpiDetailsSetting(): Boolean {
        return App.businessSettings.proformaInvoiceSettings?.containsKey("isDisplayUpiDetails") == true
    }

    fun getDisplayUpiDetailsValue(): String {
        return App.businessSettings.proformaInvoiceSettings?.get("isDisplayUpiDetails")?.value ?: ""
    }
    // endregion

    fun isDiscountSettingsAvailable(): Boolean {
        return true
    }

    fun isTaxSettingsAvailable(): Boolean {
        return true
    }

    /**
     * Returns true unconditionally.
     */
    fun isFeatureEnabled(): Boolean {
        return true
    }

}
