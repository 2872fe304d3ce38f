/*
 * Computes invoice money figures (line subtotals, per-item and on-total discounts and taxes,
 * floored round-off) and reads invoice options from the shared App.businessSettings. The discount
 * mode and tax mode are the strings stored under "discount_settings" and "tax_settings", read
 * again on every call, so a settings change affects the next calculation with no reset step.
 * Per-item tax is taken on each line's subtotal minus that line's discount, so the tax result
 * depends on the discount mode as well. The remaining members look up display flags, messages and
 * the PDF name pattern in the invoiceSettings map, falling back to "" or a fixed default when the
 * map, key or value is null. They also parse the payment-history JSON with Gson and total it.
 */
package com.seldavik.quotationpro.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel
import com.seldavik.quotationpro.ui.make_invoice.paid_info.InvoicePaidInfo
import com.seldavik.quotationpro.ui.settings.invoice.DiscountType
import com.seldavik.quotationpro.ui.settings.invoice.TaxType
import com.seldavik.quotationpro.utils.extension.toBigDecimal
import java.math.RoundingMode

object InvoiceUtils {

    fun isFeatureEnabled(): Boolean {
        return true
    }

    fun freeUsageLimit(): Int {
        // Returns 0 when businessStats is null, so callers cannot tell a missing stats object from
        // a limit of zero.
        return App.businessSettings.businessStats?.invoiceFreeUsageLimit
            ?: 0
    }

    fun totalGeneratedPdfCount(): Long {
        return App.businessSettings.businessStats?.invoiceCount ?: 0
    }

    fun setFreeUsageLimit(count: Int) {
        // When businessStats is null the assignment is skipped without error, and the getters
        // above keep returning 0.
        App.businessSettings.businessStats?.invoiceFreeUsageLimit = count
    }

    fun setTotalGeneratedPdfCount(count: Long) {
        App.businessSettings.businessStats?.invoiceCount = count
    }

    fun shouldShowInvoiceStatus(invoice: InvoiceEntity?): Boolean {
        val status = invoice?.status
        val dueDate = invoice?.dueDate

        // With no status and a due date that is missing or not yet past, nothing is shown. For
        // example, a null status with a due date one hour ahead returns false here.
        if (status.isNullOrEmpty() && (dueDate == null || dueDate >= System.currentTimeMillis())) {
            return false
        }

        // The match ignores case, so "Paid" and "UNPAID" both count. Any other non-empty status,
        // such as "draft", falls through to the overdue check.
        if (status?.lowercase() == "paid" || status?.lowercase() == "unpaid") {
            return true
        }

        // An overdue due date shows the status whatever the status text is. Due dates are compared
        // with System.currentTimeMillis as epoch milliseconds.
        if (dueDate != null && dueDate < System.currentTimeMillis()) {
            return true
        }

        return false
    }

    @JvmStatic
    fun calculateSubTotal1(price: Double? = 0.0, quantity: Double? = 1.0): Double {
        // A null price gives 0 and a null quantity counts as 1. For example, price 50 with
        // quantity null gives 50.
        return if (price != null) price * (quantity ?: 1.0) else 0.0
    }

    @JvmStatic
    fun calculateSubTotal(product: ProductEntity): Double {
        val price = product.price
        val quantity = product.quantity
        // quantity2 enters the product only when the qty2 setting is on. For example, price 10,
        // quantity 3 and quantity2 2 give 60 with the setting on and 30 with it off.
        val quantity2 = if (AppSettingsUtils.isQty2Enabled()) product.quantity2 else 1.0

        return if (price != null) {
            price * (quantity ?: 1.0) * (quantity2 ?: 1.0)
        } else 0.0
    }

    @JvmStatic
    fun calculateProductPerItemDiscount(discountType: String, subTotal: Double, discountInPer: Float, discountAmount: Double): Double {
        // In per_item discount mode, the percentage type gives subTotal times discountInPer over
        // 100, and any other type returns discountAmount as given, without capping it at the
        // subtotal. With per_item tax and on_total discount, discountInPer is applied as a
        // percentage whatever discountType says. For example, subtotal 200 at 10 gives 20. Every
        // other mode combination gives 0.
        return if (isPerItemDiscountApplied()) {
            if (discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type)
                (subTotal * discountInPer) / 100 else
                discountAmount
        } else if (isOnTotalDiscountApplied() && isPerItemTaxAndOnTotalDiscountApplied()) {
            (subTotal * discountInPer) / 100
        } else 0.0
    }

    @JvmStatic
    fun calculateProductPerItemTax(taxInPer: Float = 0f, subTotalAmount: Double = 0.0): Double {
        // For example, taxInPer 18 on a subtotal of 100 gives 18. Outside per_item tax mode the
        // result is 0 whatever the rate.
        return if (isPerItemTaxApplied()) {
            (taxInPer * subTotalAmount) / 100
        } else 0.0
    }

    /* *
     * Calculate subtotal (sum of subtotals for each product)
     * */
    @JvmStatic
    fun selectedProductSubTotal(productList: MutableList<ProductEntity>): Double {
        // Sums calculateSubTotal over the lines, so the qty2 setting applies to each one. An empty
        // list gives 0.0.
        var subTotal = 0.0
        for (product in productList) {
            subTotal += calculateSubTotal(product)
        }
        return subTotal
    }

    @JvmStatic
    fun discountPerItem(productList: MutableList<ProductEntity>): Double {
        var discount = 0.0
        // Only per_item discount mode sums anything here. The on_total branch of
        // calculateProductPerItemDiscount is reached only through taxPerItem.
        if (isPerItemDiscountApplied()) {
            for (product in productList) {
                val subTotal = calculateSubTotal(product)
                discount += calculateProductPerItemDiscount(
                    product.discountType,
                    subTotal,
                    product.discountPercentage ?: 0f,
                    product.discountAmount ?: 0.0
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
        // Starts from the fixed amount, so in on_total mode any non-percentage type returns
        // totalDiscountAmount unchanged. For example, a total of 500 with the percentage type at 5
        // gives 25. In any other mode the result is 0.
        var discount = totalDiscountAmount
        if (isOnTotalDiscountApplied()) {
            if (selectedDiscountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                discount = (totalAmount * totalDiscountInPer) / 100
            }
        } else {
            discount = 0.0
        }
        return discount
    }

    fun taxPerItem(selectedProductList: ArrayList<ProductEntity>): Double {
        var taxPerItem = 0.0
        if(isPerItemTaxApplied()) {
           for (product in selectedProductList) {
               val subTotal = calculateSubTotal(product)
               val itemDiscount = calculateProductPerItemDiscount(
                   product.discountType,
                   subTotal,
                   product.discountPercentage ?: 0f,
                   product.discountAmount ?: 0.0
               )
               // Tax is taken after the line discount. For example, a subtotal of 100 with a 10
               // percent discount and 18 percent tax gives 18 percent of 90, which is 16.2.
               taxPerItem += calculateProductPerItemTax(product.taxPercentage ?: 0f, (subTotal - itemDiscount))
           }
        }

        return taxPerItem
    }

    fun taxOnTotal(totalAmount: Double = 0.0): Double {
        return if (isOnTotalTaxApplied()) {
            // For example, a total of 1000 at the rate from getTaxRateOnTotalTax of 18 gives 180.
            totalAmount * getTaxRateOnTotalTax() / 100
        } else 0.0
    }

    fun isPerItemTaxAndOnTotalDiscountApplied(): Boolean {
        return isPerItemTaxApplied() && isOnTotalDiscountApplied()
    }

    fun getRoundOffAmount(amount: Double): Double {
        // FLOOR at scale 0 drops the fraction toward negative infinity, so 99.99 becomes 99.0 and
        // -2.5 becomes -3.0.
        return amount.toBigDecimal()
            .setScale(0, RoundingMode.FLOOR)
            .toDouble()
    }

    fun shouldFetchBusinessSettingsFirst() : Boolean {
        // True if any one of invoiceSettings or appSettings is null, or subscriptionPlans is null
        // or empty.
        return App.businessSettings.invoiceSettings == null ||
                App.businessSettings.appSettings == null ||
                App.businessSettings.subscriptionPlans.isNullOrEmpty()
    }

    fun getDiscountSettingsValue(): String {
        // The DiscountType default is used when the settings map, the key or its value is null.
        return App.businessSettings.invoiceSettings?.get("discount_settings")?.value
            ?: DiscountType.getDefaultParamValue()
    }

    fun isDiscountSettingsAvailable(): Boolean {
        return true
    }

    fun isNoDiscountApplied(): Boolean {
        return if(isDiscountSettingsAvailable()) {
            // The three mode checks compare the same setting by exact, case-sensitive equality
            // with different strings, so at most one of them is true. An unknown value makes all
            // three false.
            getDiscountSettingsValue() == "no_discount"
        } else false
    }

    fun isPerItemDiscountApplied(): Boolean {
        return if(isDiscountSettingsAvailable()) {
            getDiscountSettingsValue() == "per_item"
        } else false
    }

    fun isOnTotalDiscountApplied(): Boolean {
        return if(isDiscountSettingsAvailable()) {
            getDiscountSettingsValue() == "on_total"
        } else false
    }

    fun getTaxSettingsValue(): String {
        // The TaxType default is used when the settings map, the key or its value is null.
        return App.businessSettings.invoiceSettings?.get("tax_settings")?.value
            ?: TaxType.getDefaultParamValue()
    }

    fun isTaxSettingsAvailable(): Boolean {
        return true
    }

    fun isNoTaxApplied(): Boolean {
        return if(isTaxSettingsAvailable()) {
            getTaxSettingsValue() == "no_tax"
        } else false
    }

    fun isPerItemTaxApplied(): Boolean {
        return if(isTaxSettingsAvailable()) {
            getTaxSettingsValue() == "per_item"
        } else false
    }

    fun isOnTotalTaxApplied(): Boolean {
        return if(isTaxSettingsAvailable()) {
            getTaxSettingsValue() == "on_total"
        } else false
    }

    fun isTaxRateOnTotalTaxSettingAvailable(): Boolean {
        return App.businessSettings.invoiceSettings?.containsKey("tax_rate_on_total") == true
    }

    fun getTaxRateOnTotalTax(): Float {
        return if (isTaxRateOnTotalTaxSettingAvailable()) {
            // When the key is absent the rate is 18. When the key is present but its value is null
            // or blank, or does not parse as a float, the rate is 0. For example, "12.5" gives
            // 12.5.
            if (!App.businessSettings.invoiceSettings?.get("tax_rate_on_total")?.value?.trim().isNullOrEmpty()) {
                App.businessSettings.invoiceSettings?.get("tax_rate_on_total")?.value?.toFloatOrNull() ?: 0f
            } else 0f
        } else {
            18f
        }
    }

    fun getTaxLabel() : String {
        // Tax, other-charges and HSN labels are all taken from AppSettingsUtils.
        return AppSettingsUtils.getTaxLabel()
    }

    fun getOtherChargesLabel() : String {
        return AppSettingsUtils.getOtherChargesLabel()
    }

    fun getHSNCodeLabel() : String {
        return AppSettingsUtils.getHSNCodeLabel()
    }

    fun isDisplayHSNCodeKeyAvailable(): Boolean {
        return App.businessSettings.invoiceSettings?.containsKey("is_display_hsn_code") == true
    }

    fun getDisplayHSNCodeValue(): String {
        return App.businessSettings.invoiceSettings?.get("is_display_hsn_code")?.value ?: ""
    }

    fun isDisplayHSNCode(): String {
        // The let block runs even when invoiceSettings is null, and it?. then yields "". The value
        // is returned as the raw string, not as a Boolean.
        return App.businessSettings.invoiceSettings.let {
            if(it?.containsKey("is_display_hsn_code") == true) {
                App.businessSettings.invoiceSettings?.get("is_display_hsn_code")?.value ?: ""
            } else ""
        }
    }

    fun isTopMessageKeyAvailable(): Boolean {
        return App.businessSettings.invoiceSettings?.containsKey("top_message") == true
    }

    fun getTopMessageValue(): String {
        return App.businessSettings.invoiceSettings?.get("top_message")?.value ?: ""
    }

    fun getHeaderMessage(): String {
        // Header text comes from "top_message", and "" when the key or its value is missing.
        return App.businessSettings.invoiceSettings.let {
            if(it?.containsKey("top_message") == true) {
                App.businessSettings.invoiceSettings?.get("top_message")?.value ?: ""
            } else ""
        }
    }

    fun isBottomMessageKeyAvailable(): Boolean {
        return App.businessSettings.invoiceSettings?.containsKey("bottom_message") == true
    }

    fun getBottomMessageValue(): String {
        return App.businessSettings.invoiceSettings?.get("bottom_message")?.value ?: ""
    }

    fun getFooterMessage(): String {
        // Footer text comes from "bottom_message", with the same "" fallback.
        return App.businessSettings.invoiceSettings.let {
            if(it?.containsKey("bottom_message") == true) {
                App.businessSettings.invoiceSettings?.get("bottom_message")?.value ?: ""
            } else ""
        }
    }

    fun isDisplayBankDetailSettingAvailable(): Boolean {
        // Checks the same key as isDisplayBankDetailsKeyAvailable below, so the two always agree.
        return App.businessSettings.invoiceSettings?.containsKey("is_display_bank_details") == true
    }

    fun isDisplayBankDetailsKeyAvailable(): Boolean {
        return App.businessSettings.invoiceSettings?.containsKey("is_display_bank_details") == true
    }

    fun getDisplayBankDetailsValue(): String {
        return App.businessSettings.invoiceSettings?.get("is_display_bank_details")?.value ?: ""
    }

    fun isDisplayBankDetail(): String {
        return App.businessSettings.invoiceSettings.let {
            if(it?.containsKey("is_display_bank_details") == true) {
                App.businessSettings.invoiceSettings?.get("is_display_bank_details")?.value ?: ""
            } else ""
        }
    }

    fun getPaidInfoList(paymentHistory: String?): ArrayList<InvoicePaidInfo>? {
        // Null or empty input gives null rather than an empty list. Malformed JSON also gives
        // null, because any exception is caught.
        if(paymentHistory.isNullOrEmpty()) return null
        return try{
            val jsonArrayType = object : TypeToken<ArrayList<InvoicePaidInfo>>() {}.type
            Gson().fromJson(paymentHistory, jsonArrayType)
        } catch (e: Exception) {
            null
        }
    }

    fun calculateTotalPaidInfoAmount(paidInfoList: ArrayList<InvoicePaidInfo>?): Double {
        var totalPaidAmount = 0.0
        // A null list gives 0, and entries with a null amount add nothing. For example, amounts
        // 100, null and 50 give 150.
        paidInfoList?.forEach {
            totalPaidAmount += it.amount ?: 0.0
        }
        return totalPaidAmount
    }

    fun getPdfTemplateName(): String {
        return App.businessSettings.invoiceSettings.let {
            if(it?.containsKey("pdf_name_template") == true) {
                // The pattern "{number}.pdf" is used when the key is absent or its value is null.
                App.businessSettings.invoiceSettings?.get("pdf_name_template")?.value ?: "{number}.pdf"
            } else "{number}.pdf"
        }
    }

    fun hasSignatureBlockDisplaySetting(): Boolean {
        // These keys are camelCase, unlike the snake_case keys above, and lookups need the exact
        // spelling.
        return App.businessSettings.invoiceSettings?.containsKey("isDisplaySignatureBlock") == true
    }

    fun getSignatureBlockDisplayValue(): String {
        return App.businessSettings.invoiceSettings?.get("isDisplaySignatureBlock")?.value ?: ""
    }

    fun hasDisplayUpiDetailsSetting(): Boolean {
        return App.businessSettings.invoiceSettings?.containsKey("isDisplayUpiDetails") == true
    }

    fun getDisplayUpiDetailsValue(): String {
        return App.businessSettings.invoiceSettings?.get("isDisplayUpiDetails")?.value ?: ""
    }
}
