/*
 * Works out purchase-order money figures and reads purchase-order display options from the shared
 * App.businessSettings object. Line amounts run from calculateSubTotal through the per-item
 * discount and tax helpers, and totals run through discountOnTotal, taxOnTotal and
 * calculateAdditionFieldsValues. Every money method first checks the discount_settings or
 * tax_settings mode through the is…Applied predicates, so changing those settings values changes
 * what each calculation returns. The rest are getters, with defaults, over purchaseOrderSettings
 * and customSettings keys, plus two setters that write usage counters back into businessStats.
 */
package com.seldavik.quotationpro.utils

import android.content.Context

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel
import com.seldavik.quotationpro.ui.settings.purchase_order.DiscountType
import com.seldavik.quotationpro.ui.settings.purchase_order.TaxType
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toBigDecimal

import java.math.RoundingMode
import java.util.Locale

object PurchaseOrderUtils {
    /**
     * Returns 0 when businessStats is null, so callers cannot tell a missing stats object from a
     * real limit of zero.
     */
    fun freeUsageLimit(): Int {
        return App.businessSettings.businessStats?.poFreeUsageLimit ?: 0
    }

    fun totalGeneratedPdfCount(): Long {
        return App.businessSettings.businessStats?.poCount ?: 0L
    }

    /**
     * Lowercases the input before matching, so "APPROVED" and "approved" both hit the same branch;
     * the returned text is built from the lowercase literal, not from the caller's casing. Null or
     * any other status gives null.
     */
    fun getPurchaseOrderStatus(status: String?): String? {
        return when (status?.lowercase()) {
            "new" -> "new".titlecaseFirstCharIfItIsLowercase()

            "revised" -> "revised".titlecaseFirstCharIfItIsLowercase()

            "in-progress" -> "in-progress".titlecaseFirstCharIfItIsLowercase()

            "approved" -> "approved".titlecaseFirstCharIfItIsLowercase()

            "rejected" -> "rejected".titlecaseFirstCharIfItIsLowercase()

            else -> null
        }
    }

    /**
     * Accepts the same five statuses as getPurchaseOrderStatus and uses the quotation_status color
     * resources for them; anything else, including null, returns null, so the caller picks its own
     * fallback color.
     */
    fun getPurchaseOrderStatusColor(context: Context, status: String?): Int? {
        return when (status?.lowercase()) {
            "new" -> ContextCompat.getColor(
                context,
                R.color.quotation_status_new
            )

            "revised" -> ContextCompat.getColor(
                context,
                R.color.quotation_status_revised
            )

            "in-progress" -> ContextCompat.getColor(
                context,
                R.color.quotation_status_in_progress
            )

            "approved" -> ContextCompat.getColor(
                context,
                R.color.quotation_status_approved
            )

            "rejected" -> ContextCompat.getColor(
                context,
                R.color.quotation_status_rejected
            )

            else -> null
        }
    }

    @JvmStatic
    fun calculateSubTotal(price: Double? = 0.00, quantity: Double? = 1.00): Double {
        // A null price gives 0 and a null quantity counts as 1, so price 250 with quantity null
        // gives 250.0 and price null gives 0.0 whatever the quantity.
        return if (price != null) price * (quantity ?: 1.00) else 0.00
    }

    @JvmStatic
    fun calculateProductPerItemDiscount(
        discountType: String,
        subTotal: Double,
        discountInPer: Float,
        discountAmount: Double
    ): Double {
        // In per_item discount mode a percentage type takes a share of the line subtotal, e.g. 200
        // at 10% gives 20, and any other type returns discountAmount unchanged, not multiplied by
        // quantity. The second branch reduces to on_total discount with per_item tax, and there
        // the percentage is used whatever discountType says. Any other combination gives no line
        // discount.
        return if (isPerItemDiscountApplied()) {
            if (discountType == MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type) {
                subTotal * discountInPer / 100
            } else {
                discountAmount
            }
        } else if (isOnTotalDiscountApplied() && isPerItemTaxAndOnTotalDiscountApplied()) {
            subTotal * discountInPer / 100
        } else {
            0.00
        }
    }

    /**
     * Percent of the amount passed in, e.g. 18% of 180 gives 32.4; returns 0 unless tax mode is
     * per_item.
     */
    @JvmStatic
    fun calculateProductPerItemTax(taxInPer: Float = 0f, subTotalAmount: Double = 0.00) =
        if (isPerItemTaxApplied()) taxInPer * subTotalAmount / 100 else 0.00

    /**
     * Plain sum of price times quantity per product, before any discount or tax; an empty list
     * gives 0.0.
     */
    @JvmStatic
    fun selectedProductSubTotal(productList: List<ProductEntity>): Double {
        var totalAmount = 0.0
        productList.forEach { product ->
            totalAmount += calculateSubTotal(product.price, product.quantity)
        }
        return totalAmount
    }

    @JvmStatic
    fun discountPerItem(productList: List<ProductEntity>): Double {
        var totalDiscount = 0.0
        // Only per_item mode adds anything here, so the on_total branch of
        // calculateProductPerItemDiscount is never reached from this method and other modes return
        // 0.0.
        if (isPerItemDiscountApplied()) {
            productList.forEach { selectedProductEntity ->
                totalDiscount += calculateProductPerItemDiscount(
                    discountType = selectedProductEntity.discountType,
                    subTotal = calculateSubTotal(
                        selectedProductEntity.price,
                        selectedProductEntity.quantity
                    ),
                    discountInPer = selectedProductEntity.discountPercentage ?: 0f,
                    discountAmount = selectedProductEntity.discountAmount ?: 0.0
                )
            }
            return totalDiscount
        }
        return totalDiscount
    }

    @JvmStatic
    fun discountOnTotal(
        totalAmount: Double = 0.00,
        selectedDiscountType: String,
        totalDiscountInPer: Float,
        totalDiscountAmount: Double
    ): Double {
        // totalAmount is whatever the caller treats as the base; in percentage mode 1000 at 5%
        // gives 50, otherwise the flat totalDiscountAmount is returned as is.
        return if (isOnTotalDiscountApplied()) {
            if (selectedDiscountType == MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type) {
                totalAmount * totalDiscountInPer / 100
            } else {
                totalDiscountAmount
            }
        } else {
            0.00
        }
    }

    /**
     * Tax is charged on each line after its own discount: price 100, quantity 2 and 10% discount
     * leave 180, and 18% tax on that adds 32.4. With on_total discount this still subtracts each
     * product's discount percentage before taxing.
     */
    fun taxPerItem(selectedProductList: ArrayList<ProductEntity>): Double {
        var totalTax = 0.0
        if (isPerItemTaxApplied()) {
            selectedProductList.forEach { selectedProductEntity ->
                val subTotal =
                    calculateSubTotal(selectedProductEntity.price, selectedProductEntity.quantity)
                totalTax += calculateProductPerItemTax(
                    selectedProductEntity.taxPercentage ?: 0.0f,
                    (subTotal - calculateProductPerItemDiscount(
                        discountType = selectedProductEntity.discountType,
                        subTotal = subTotal,
                        discountInPer = selectedProductEntity.discountPercentage ?: 0f,
                        discountAmount = selectedProductEntity.discountAmount ?: 0.00
                    ))
                )
            }
        }
        return totalTax
    }

    /**
     * Uses the rate from getTaxRateOnTotalTax, so 1000 with the rate setting absent gives 180.0.
     */
    fun taxOnTotal(totalAmount: Double = 0.00): Double {
        return if (isOnTotalTaxApplied()) {
            totalAmount * getTaxRateOnTotalTax().toDouble() / 100.0
        } else {
            0.00
        }
    }

    /**
     * Names the one mode pair where calculateProductPerItemDiscount pulls a product's percentage
     * into the line even though discounting is set to on_total.
     */
    fun isPerItemTaxAndOnTotalDiscountApplied(): Boolean {
        return isPerItemTaxApplied() && isOnTotalDiscountApplied()
    }

    fun getRoundOffAmount(amount: Double): Double {
        // RoundingMode.FLOOR with scale 0 always rounds toward negative infinity: 123.78 becomes
        // 123.0 and -2.5 becomes -3.0.
        return amount.toBigDecimal().setScale(0, RoundingMode.FLOOR).toDouble()
    }

    /**
     * True when either appSettings is missing or the subscription plan list is null or empty.
     */
    fun shouldFetchBusinessSettingsFirst(): Boolean {
        return App.businessSettings.appSettings == null
                || App.businessSettings.subscriptionPlans.isNullOrEmpty()
    }

    fun getAdditionsPurchaseOrderFieldList(): List<AdditionalFormFields>? {
        // The field definitions are a JSON array stored as one string under the
        // additional_quotation_fields custom setting and parsed with Gson on every call.
        if (App.businessSettings.customSettings?.containsKey("additional_quotation_fields") == true) {
            val additionFieldListString =
                App.businessSettings.customSettings?.get("additional_quotation_fields")?.value
            if (additionFieldListString.isNullOrEmpty().not()) {
                val type = object : TypeToken<List<AdditionalFormFields>>() {}.type
                val additionFieldList =
                    Gson().fromJson<List<AdditionalFormFields>>(additionFieldListString, type)
                // Ids are given from list position starting at 1, so the third field gets id 3,
                // and each call hands back new objects with ids set again the same way.
                additionFieldList?.forEachIndexed { index, additionalFormFields ->
                    additionalFormFields.id = (index + 1).toLong()
                    if (additionalFormFields.type?.lowercase(Locale.ROOT) == Constants.AdditionFieldForm.ViewType.SPINNER.value) {
                        // Spinner options are stored as a single "||"-separated string
                        val formattedOptions =
                            additionalFormFields.options?.split("||")
                                ?.map {
                                    it.trim()
                                }
                        additionalFormFields.spinnerOptions = formattedOptions
                    }
                }
                return additionFieldList
            }
        }
        return null
    }

    /**
     * Only fields with subType currency count, and each field's tax is its percentage of its own
     * value. Example: a plus field of 100 at 5% adds 105 and a minus field of 50 at 0% subtracts
     * 50, giving (55.0, 5.0, 5.0). A null list gives (0.0, 0.0, 0.0).
     */
    fun calculateAdditionFieldsValues(additionFieldsList: ArrayList<AdditionalFormFields>?): Triple<Double?, Float, Double?> {
        var additionalValuesTotal = 0.00
        var additionFieldsTaxRateTotal = 0f
        var additionFieldsTaxTotal = 0.00
        additionFieldsList?.forEach { additionFieldsForm ->
            when (additionFieldsForm.subType?.lowercase(Locale.ROOT)) {
                "currency" -> {
                    val taxPer = additionFieldsForm.taxPercentage?.toFloatOrNull() ?: 0f
                    val additionalFieldValue = additionFieldsForm.value?.toDoubleOrNull() ?: 0.00
                    val additionalFieldTax = taxPer * additionalFieldValue / 100

                    // An operation other than plus or minus leaves the running total unchanged,
                    // yet its tax rate and tax are still added to the other two sums below.
                    when (additionFieldsForm.operation?.lowercase()) {
                        "plus" -> additionalValuesTotal += additionalFieldValue + additionalFieldTax
                        "minus" -> additionalValuesTotal -= additionalFieldValue + additionalFieldTax
                    }
                    // The rate total is a plain sum of percentages, not a weighted rate, so two
                    // fields at 5% report 10.
                    additionFieldsTaxRateTotal += taxPer
                    additionFieldsTaxTotal += additionalFieldTax
                }
            }
        }
        return Triple(additionalValuesTotal, additionFieldsTaxRateTotal, additionFieldsTaxTotal)
    }

    fun getDiscountSettingsValue(): String {
        // A missing discount setting falls back to DiscountType.getDefaultParamValue().
        return App.businessSettings.purchaseOrderSettings?.get("discount_settings")?.value
            ?: DiscountType.getDefaultParamValue()
    }

    /**
     * isDiscountSettingsAvailable returns true, so the three discount predicates only compare the
     * one settings string; at most one of them is true, and a value outside the three gives false
     * for all.
     */
    fun isNoDiscountApplied(): Boolean {
        return isDiscountSettingsAvailable() && getDiscountSettingsValue() == "no_discount"
    }

    fun isPerItemDiscountApplied(): Boolean {
        return isDiscountSettingsAvailable() && getDiscountSettingsValue() == "per_item"
    }

    fun isOnTotalDiscountApplied(): Boolean {
        return isDiscountSettingsAvailable() && getDiscountSettingsValue() == "on_total"
    }

    fun getTaxSettingsValue(): String {
        // A missing tax setting falls back to TaxType.getDefaultParamValue().
        return App.businessSettings.purchaseOrderSettings?.get("tax_settings")?.value
            ?: TaxType.getDefaultParamValue()
    }

    /**
     * The tax predicates work like the discount ones: one string, three exact lowercase matches,
     * and no match for any other value.
     */
    fun isNoTaxApplied(): Boolean {
        return isTaxSettingsAvailable() && getTaxSettingsValue() == "no_tax"
    }

    fun isPerItemTaxApplied(): Boolean {
        return isTaxSettingsAvailable() && getTaxSettingsValue() == "per_item"
    }

    fun isOnTotalTaxApplied(): Boolean {
        return isTaxSettingsAvailable() && getTaxSettingsValue() == "on_total"
    }

    fun isTaxRateOnTotalTaxSettingAvailable(): Boolean {
        return App.businessSettings.purchaseOrderSettings?.containsKey("tax_rate_on_total") == true
    }

    // Falls back to an 18% rate when the setting is missing entirely
    fun getTaxRateOnTotalTax(): Float {
        // A key that is present but blank or not a number gives 0, unlike an absent key.
        return if (isTaxRateOnTotalTaxSettingAvailable()) {
            val taxRateOnTotalTaxValue =
                App.businessSettings.purchaseOrderSettings?.get("tax_rate_on_total")?.value
            if (taxRateOnTotalTaxValue?.trim().isNullOrEmpty()) {
                0f
            } else {
                taxRateOnTotalTaxValue?.toFloatOrNull() ?: 0f
            }
        } else {
            18f
        }
    }

    /**
     * Does nothing when businessStats is null, so the value is not kept until stats exist.
     */
    fun setFreeUsageLimit(count: Int) {
        App.businessSettings.businessStats?.poFreeUsageLimit = count
    }

    fun setTotalGeneratedPdfCount(count: Long) {
        App.businessSettings.businessStats?.poCount = count
    }

    fun isFeatureEnabled(): Boolean {
        return true
    }

    fun isDiscountSettingsAvailable(): Boolean {
        return true
    }

    fun isTaxSettingsAvailable(): Boolean {
        return true
    }

    fun getTaxLabel(): String {
        return AppSettingsUtils.getTaxLabel()
    }

    fun getOtherChargesLabel(): String? {
        return AppSettingsUtils.getOtherChargesLabel()
    }

    fun getHSNCodeLabel(): String? {
        return AppSettingsUtils.getHSNCodeLabel()
    }

    fun isHSNCodeSettingAvailable(): Boolean {
        return App.businessSettings.purchaseOrderSettings?.containsKey("is_display_hsn_code") == true
    }

    fun isDisplayHSNCodeKeyAvailable(): Boolean {
        return App.businessSettings.purchaseOrderSettings?.containsKey("is_display_hsn_code") == true
    }

    fun getDisplayHSNCodeValue(): String {
        return App.businessSettings.purchaseOrderSettings?.get("is_display_hsn_code")?.value
            ?: ""
    }

    /**
     * Returns the raw setting text, or the same empty fallback when the key or its value is
     * missing.
     */
    fun isDisplayHSNCode(): String {
        return if (isHSNCodeSettingAvailable()) getDisplayHSNCodeValue() else ""
    }

    fun isTopMessageKeyAvailable(): Boolean {
        return App.businessSettings.purchaseOrderSettings?.containsKey("top_message") == true
    }

    fun getTopMessageValue(): String {
        return App.businessSettings.purchaseOrderSettings?.get("top_message")?.value
            ?: ""
    }

    fun getHeaderMessage(): String {
        return if (isTopMessageKeyAvailable()) getTopMessageValue() else ""
    }

    fun isBottomMessageKeyAvailable(): Boolean {
        return App.businessSettings.purchaseOrderSettings?.containsKey("bottom_message") == true
    }

    fun getBottomMessageValue(): String {
        return App.businessSettings.purchaseOrderSettings?.get("bottom_message")?.value
            ?: ""
    }

    fun getFooterMessage(): String {
        return if (isBottomMessageKeyAvailable()) getBottomMessageValue() else ""
    }

    fun isDisplayBankDetailSettingAvailable(): Boolean {
        return App.businessSettings.purchaseOrderSettings?.containsKey(
            "is_display_bank_details"
        ) == true
    }

    fun isDisplayBankDetailsKeyAvailable(): Boolean {
        return App.businessSettings.purchaseOrderSettings?.containsKey("is_display_bank_details") == true
    }

    fun getDisplayBankDetailsValue(): String {
        return App.businessSettings.purchaseOrderSettings?.get("is_display_bank_details")?.value
            ?: ""
    }

    fun isDisplayBankDetail(): String {
        return if (isDisplayBankDetailSettingAvailable()) getDisplayBankDetailsValue() else ""
    }

    /**
     * Only a value that parses as the integer 1 turns the subject on; a missing key, "true" or any
     * other number gives false.
     */
    fun isPurchaseOrderSubjectEnabled(): Boolean {
        val flag =
            App.businessSettings.purchaseOrderSettings?.get("is_subject_enabled")?.value?.toIntOrNull()
        return flag == 1
    }


    /**
     * When the setting is missing the name falls back to the {number}.pdf template.
     */
    fun getPdfTemplateName(): String {
        return App.businessSettings.purchaseOrderSettings?.get("pdf_name_template")?.value
            ?: "{number}.pdf"
    }

    /**
     * These signature and UPI keys are camelCase, unlike the snake_case keys above, so lookups
     * must match that spelling exactly.
     */
    fun hasSignatureBlockDisplaySetting(): Boolean {
        return App.businessSettings.purchaseOrderSettings?.containsKey("isDisplaySignatureBlock") == true
    }

    fun getSignatureBlockDisplayValue(): String {
        return App.businessSettings.purchaseOrderSettings?.get("isDisplaySignatureBlock")?.value
            ?: ""
    }

    fun hasDisplayUpiDetailsSetting(): Boolean {
        return App.businessSettings.purchaseOrderSettings?.containsKey("isDisplayUpiDetails") == true
    }

    fun getDisplayUpiDetailsValue(): String {
        return App.businessSettings.purchaseOrderSettings?.get("isDisplayUpiDetails")?.value
            ?: ""
    }

}
