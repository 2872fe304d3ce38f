/*
 * Works out quotation amounts (line subtotals, per-item and on-total discount and tax, rounding
 * down) and answers which quotation options are switched on. It reads everything from the app-wide
 * business settings held by App. The discount mode and the tax mode are each a single string
 * setting, and every calculation checks it on each call, so a per-item method returns 0.0 while
 * the on-total mode is active, and the reverse. Per-item tax is charged on each line's subtotal
 * after its discount. The usage counters live in a shared stats object, and writes to it do
 * nothing while that object is null.
 */
package com.seldavik.quotationpro.utils

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessStatsEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel
import com.seldavik.quotationpro.ui.settings.DiscountTypeUtils
import com.seldavik.quotationpro.ui.settings.TaxTypeUtils
import com.seldavik.quotationpro.utils.extension.toBigDecimal
import java.math.RoundingMode

object QuotationUtils : DocumentUtils() {

    private val general = Constants.BusinessSettingsGroupKeys.Quotation.General
    private val custom = Constants.BusinessSettingsGroupKeys.Custom
    private val discount = Constants.BusinessSettingsGroupKeys.Quotation.Discount
    private val tax = Constants.BusinessSettingsGroupKeys.Quotation.Tax

    /**
     * Read from App on every access and never cached, so changes to the business settings show at
     * once; a null group becomes an empty map, so lookups fall back to their defaults.
     */
    override val settings: Map<String, BusinessSettingEntity>
        get() = App.businessSettings.quotationSettings ?: emptyMap()

    override val customSettings: Map<String, BusinessSettingEntity>
        get() = App.businessSettings.customSettings ?: emptyMap()

    private fun getStats(): BusinessStatsEntity? {
        return App.businessSettings.businessStats
    }

    /**
     * Gives 0 while the stats have not been loaded.
     */
    fun freeUsageLimit(): Int {
        return getStats()?.quotationFreeUsageLimit ?: 0
    }

    fun totalGeneratedPdfCount(): Long {
        return getStats()?.quotationCount ?: 0L
    }

    /**
     * Changes the shared stats object in place; when the stats are null the new value is silently
     * dropped.
     */
    fun setFreeUsageLimit(count: Int) {
        getStats()?.quotationFreeUsageLimit = count
    }

    fun setTotalGeneratedPdfCount(count: Long) {
        getStats()?.quotationCount = count
    }

    /**
     * Falls back to "{number}.pdf" when the template key is absent.
     */
    fun getPdfTemplateName(): String = getValue("pdf_name_template", "{number}.pdf")
    fun isFeatureEnabled(): Boolean = true

    @JvmStatic
    fun calculateSubTotal(
        price: Double? = 0.0,
        quantity: Double? = 1.0
    ): Double {
        // A null price gives 0.0 whatever the quantity, and a null quantity counts as 1, so price
        // 250 with quantity null gives 250.0.
        return if (price != null) {
            price * (quantity ?: 1.0)
        } else 0.0
    }

    @JvmStatic
    fun calculateSubTotal(product: ProductEntity): Double {
        val price = product.price
        return if (price != null) {
            val quantity = product.quantity ?: 1.0
            var quantity2 = 1.0
            // The second quantity is multiplied in only when the app-level qty2 option is on, so
            // price 100, quantity 3 and quantity2 2 gives 600.0 with it on and 300.0 with it off.
            if (AppSettingsUtils.isQty2Enabled()) {
                quantity2 = product.quantity2 ?: 1.0
            }
            price * quantity * quantity2
        } else 0.0
    }

    @JvmStatic
    fun calculateProductPerItemDiscount(
        discountType: String,
        subTotal: Double,
        discountInPer: Float,
        discountAmount: Double
    ): Double {
        // Branch order matters: per-item mode is checked first and uses either a percentage of the
        // line or the product's flat amount, which is not multiplied by quantity.
        return when {
            isPerItemDiscountApplied() -> {
                if (discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) subTotal * discountInPer / 100 else discountAmount
            }
            // In on-total discount with per-item tax mode, the product's percentage is taken off
            // its line whatever its discount type, so the tax is worked out on a reduced base; for
            // example, 10% of 1000 gives 100.0.
            isOnTotalDiscountApplied() && isPerItemTaxAndOnTotalDiscountApplied() -> {
                subTotal * discountInPer / 100
            }
            else -> {
                0.0
            }
        }
    }

    @JvmStatic
    fun calculateProductPerItemTax(
        taxInPer: Float = 0.0F,
        subTotalAmount: Double = 0.0
    ): Double {
        var tax = 0.0
        // Tax is charged only in per-item tax mode; for example, 18% of 900 gives 162.0.
        if (isPerItemTaxApplied()) {
            tax = (taxInPer * subTotalAmount) / 100
        }
        return tax
    }

    @JvmStatic
    fun selectedProductSubTotal(productList: List<ProductEntity>): Double {
        // Sums the quantity-based line subtotals; an empty list gives 0.0.
        var total = 0.0
        productList.forEach {
            val subTotal = calculateSubTotal(it)
            total += subTotal
        }
        return total
    }

    @JvmStatic
    fun discountPerItem(productList: List<ProductEntity>): Double {
        var discount = 0.0
        // Runs only in per-item mode, so the on-total branch of calculateProductPerItemDiscount is
        // never reached from here.
        if (isPerItemDiscountApplied()) {
            productList.forEach { product ->

                val subTotal = calculateSubTotal(product)
                discount += calculateProductPerItemDiscount(
                    discountType = product.discountType,
                    subTotal = subTotal,
                    discountInPer = product.discountPercentage ?: 0.0F,
                    discountAmount = product.discountAmount ?: 0.0
                )
            }
        }
        return discount
    }

    @JvmStatic
    fun discountOnTotal(totalAmount: Double = 0.0,
                        selectedDiscountType: String,
                        totalDiscountInPer: Float,
                        totalDiscountAmount: Double): Double {
        return when {
            // Gives a percentage of totalAmount or the flat amount, for example 5% of 5000 gives
            // 250.0, and 0.0 unless the discount mode is on_total.
            isOnTotalDiscountApplied() -> if (selectedDiscountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type){
                totalAmount * totalDiscountInPer / 100} else {totalDiscountAmount }
            else -> {0.0}
        }
    }

    fun taxPerItem(selectedProductList: ArrayList<ProductEntity>): Double {
        var totalTax = 0.0
        // Each line's discount is taken off before its tax: a subtotal of 1000 with a 10% per-item
        // discount leaves 900, and 18% tax on that adds 162.
        if (isPerItemTaxApplied()) {
            selectedProductList.forEach { product ->
                val subTotal = calculateSubTotal(product)
                val discount = calculateProductPerItemDiscount(
                    discountType = product.discountType,
                    subTotal = subTotal,
                    discountInPer = product.discountPercentage ?: 0.0F,
                    discountAmount = product.discountAmount ?: 0.0
                )
                val subTotalAfterDiscount = subTotal - discount
                val tax = calculateProductPerItemTax(
                    taxInPer = product.taxPercentage ?: 0.0F,
                    subTotalAmount = subTotalAfterDiscount
                )
                totalTax += tax
            }
        }

        return totalTax
    }

    fun taxOnTotal(totalAmount: Double = 0.0): Double {
        return if (isOnTotalTaxApplied()) {
            // The rate comes from tax_rate_on_total, so 2000 at the default 18 gives 360.0.
            totalAmount * getTaxRateOnTotalTax() / 100
        } else 0.0
    }

    fun getRoundOffAmount(amount: Double): Double {
        // FLOOR always rounds towards negative infinity: 1234.99 becomes 1234.0 and -2.5 becomes
        // -3.0.
        return amount.toBigDecimal().setScale(0, RoundingMode.FLOOR).toDouble()
    }

    fun isPerItemTaxAndOnTotalDiscountApplied(): Boolean {
        return isPerItemTaxApplied() && isOnTotalDiscountApplied()
    }

    // Settings must be fetched when any part is missing or no subscription plans are loaded yet
    fun shouldFetchBusinessSettingsFirst(): Boolean {
        if (App.businessSettings.quotationSettings != null && App.businessSettings.appSettings != null
            && App.businessSettings.subscriptionPlans != null) {
            val subscriptionPlans: Map<Int, SubscriptionPlanEntity>? = App.businessSettings.subscriptionPlans
            return subscriptionPlans?.isEmpty() == true
        }
        return true
    }

    fun getDiscountSettingsValue(): String {
        // The default comes from DiscountTypeUtils and is used when the quotation settings have no
        // discount_settings key.
        return getValue("discount_settings", DiscountTypeUtils.getDefaultParamValue("no_discount"))
    }

    /**
     * isDiscountSettingsAvailable is always true, so these three checks are plain exact string
     * matches; any other stored value makes all three false.
     */
    fun isNoDiscountApplied(): Boolean {
        if (isDiscountSettingsAvailable()) {
            if (getDiscountSettingsValue() == "no_discount") {
                return true
            }
        }
        return false
    }

    fun isPerItemDiscountApplied(): Boolean {
        if (isDiscountSettingsAvailable()) {
            if (getDiscountSettingsValue() == "per_item") {
                return true
            }
        }
        return false
    }

    fun isOnTotalDiscountApplied(): Boolean {
        if (isDiscountSettingsAvailable()) {
            if (getDiscountSettingsValue() == "on_total") {
                return true
            }
        }
        return false
    }

    fun getTaxSettingsValue(): String {
        // When tax_settings is absent, the default comes from TaxTypeUtils for the per_item
        // option.
        return getValue("tax_settings", TaxTypeUtils.getDefaultParamValue("per_item"))
    }

    /**
     * As with discount, each of these three is true only on an exact match with its string.
     */
    fun isNoTaxApplied(): Boolean {
        if (isTaxSettingsAvailable()) {
            if (getTaxSettingsValue() == "no_tax") {
                return true
            }
        }
        return false
    }

    fun isPerItemTaxApplied(): Boolean {
        if (isTaxSettingsAvailable()) {
            if (getTaxSettingsValue() == "per_item") {
                return true
            }
        }
        return false
    }

    fun isOnTotalTaxApplied(): Boolean {
        if (isTaxSettingsAvailable()) {
            if (getTaxSettingsValue() == "on_total") {
                return true
            }
        }
        return false
    }

    fun isTaxRateOnTotalTaxSettingAvailable(): Boolean {
        return hasKey("tax_rate_on_total")
    }

    fun getTaxRateOnTotalTax(): Float {
        // Falls back to 18.0 when the key is absent.
        return getFloat("tax_rate_on_total", 18.0F)
    }

    /**
     * These labels come from the app-level settings, not from the quotation group.
     */
    fun getTaxLabel(): String {
        return AppSettingsUtils.getTaxLabel()
    }

    fun getOtherChargesLabel(): String {
        return AppSettingsUtils.getOtherChargesLabel()
    }

    fun getHSNCodeLabel(): String {
        return AppSettingsUtils.getHSNCodeLabel()
    }

    fun isDisplayHSNCodeKeyAvailable(): Boolean = hasKey("is_display_hsn_code")

    fun getDisplayHSNCodeValue(): String = getValue("is_display_hsn_code")

    fun isTopMessageKeyAvailable(): Boolean = hasKey("top_message")

    fun getTopMessageValue(): String = getValue("top_message")

    fun isBottomMessageKeyAvailable(): Boolean = hasKey("bottom_message")

    fun getBottomMessageValue(): String = getValue("bottom_message")

    fun isDisplayBankDetailsKeyAvailable(): Boolean = hasKey("is_display_bank_details")

    fun getDisplayBankDetailsValue(): String = getValue("is_display_bank_details")

    /**
     * Reads the same key as getDisplayBankDetailsValue and returns the raw string, not a boolean.
     */
    fun isDisplayBankDetail(): String = getValue("is_display_bank_details")

    /**
     * These flags are read from the custom settings group through isCustomEnabled, not from the
     * quotation group.
     */
    fun shouldPageBreakBeforeTerms(): Boolean = isCustomEnabled("is_page_break_before_terms_enabled")

    fun shouldDisplayProductPrice(): Boolean = isCustomEnabled("should_display_product_price_enabled")

    fun shouldDisplayOnlyPrice(): Boolean = isCustomEnabled("should_only_price_display_enabled")

    fun shouldDisplayGrandTotal(): Boolean = isCustomEnabled("is_display_total_enabled")

    fun hasSignatureBlockDisplaySetting(): Boolean = hasKey("isDisplaySignatureBlock")

    fun getSignatureBlockDisplayValue(): String = getValue("isDisplaySignatureBlock")

    fun hasDisplayUpiDetailsSetting(): Boolean = hasKey("isDisplayUpiDetails")

    fun getDisplayUpiDetailsValue(): String = getValue("isDisplayUpiDetails")

    /**
     * Hard-coded to true, so the discount mode checks never fail on availability.
     */
    fun isDiscountSettingsAvailable(): Boolean = true

    fun isQuotationSubjectEnabled(): Boolean = isEnabled("is_subject_enabled", false)

    /**
     * Hard-coded to false, so the template section is always off.
     */
    fun isQuotationTemplateSectionEnabled(): Boolean = false

    fun isTaxSettingsAvailable(): Boolean = true

    fun isFollowupSectionEnabled(): Boolean {
        // Reads the shared quotation map directly; the section is on only when the value parses to
        // the integer 1, so "true", "0", a non-number or a missing key all give false.
        return if (App.businessSettings.quotationSettings?.containsKey("is_follow_up_enabled") == true) {
            (App.businessSettings.quotationSettings?.get("is_follow_up_enabled")?.value?.toIntOrNull() == 1)
        } else {
            false
        }
    }
}
