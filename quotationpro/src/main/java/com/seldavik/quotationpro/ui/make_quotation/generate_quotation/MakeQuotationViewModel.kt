/*
 * Holds the editable state of one quotation form, loads cached business settings, products and
 * terms into LiveData, and builds the request that creates or updates a quotation. The screen sets
 * the public vars and then calls createUpdateQuotation. That method computes totals through
 * QuotationUtils, flattens everything into a string map with JSON-encoded items, terms, extra info
 * and settings, and publishes each Resource the repository emits. checkOtherInfo returns its Job
 * so callers can wait for the extra-info template before submitting. Each fetch call starts a new
 * collector in viewModelScope that writes every emission to its LiveData.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.quotation.CreateQuotation
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentGenerationUtil
import com.seldavik.quotationpro.utils.QuotationUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt injects all dependencies. cacheManager is used only for the extra-info template, and
 * sessionManager only for the business id read at submit time.
 */
@HiltViewModel
class MakeQuotationViewModel @Inject constructor(
    private val quotationRepository: QuotationRepository,
    private val sessionManager: SessionManager,
    private val productRepository: ProductRepository,
    private val termRepository: TermsRepository,
    private val settingsRepository: SettingsRepository,
    private val cacheManager: CacheManager
) : ViewModel() {

    private val TAG = "MakeQuotationViewModel"

    /**
     * Read directly at submit time for both the quotation totals and the serialized
     * quotationItems. The screen mutates this list in place, and nothing here copies it.
     */
    var selectedProductList: ArrayList<ProductEntity> = arrayListOf()
    var selectedTermList: ArrayList<TermsEntity> = arrayListOf()
    var selectedCustomer: CustomerEntity? = null
    /**
     * This string is sent unchanged as discountType and passed to QuotationUtils.discountOnTotal
     * together with the two fields below.
     */
    var selectedDiscountType: String = SelectedDiscountType.PERCENTAGE.type
    /**
     * The percentage is always sent as discountPercentage. The sent totalDiscountAmount, however,
     * is recomputed and never taken from the field below.
     */
    var totalDiscountInPer: Float = 0f
    var totalDiscountAmount: Double = 0.0
    var quotationDate: String = ""
    /**
     * The submitted quotationDate is derived from this timestamp, not from the quotationDate
     * string above.
     */
    var quotationDateTimeStamp: Long = 0L
    /**
     * An id is added to the request only when this is true and an id is passed in. Otherwise the
     * request has no id.
     */
    var isForUpdate = false
    var isForDuplicateQuotation = false
    var otherChargesLabel: String = ""
    var otherChargesAmount: Double = 0.0
    var otherChargesTaxInPer: Float = 0f
    /**
     * This amount is added to the total as it stands. It is not recomputed here from
     * otherChargesTaxInPer.
     */
    var otherChargesTaxInAmount: Double = 0.0
    var isOtherChargesTaxable = true
    /**
     * Only whether this value is positive matters for the total. The value itself is sent
     * unchanged as roundOffAmount.
     */
    var roundOffAmount: Double = 0.0
    var shouldRoundOffAmount = false
    var quotationSubject: String = ""
    var shouldDisplayPrice = true
    var shouldDisplayGrandTotal = true
    var selectedLanguage: SupportedLanguagesCurrencyFields? = null
    var selectedCurrency: SupportedLanguagesCurrencyFields? = null
    var selectedCurrencyLocale: Locale = CurrencyUtils.getAppLocale()
    var isOnlyPriceDisplay: Boolean = false
    /**
     * Null until checkOtherInfo finds a cached template. Gson writes a null list as the text
     * "null" in otherInfo.
     */
    var additionalOtherInfoList: List<MutableMap<String, String>>? = null
    var isPageBreakBeforeTerms = false
    var isSkipSubscriptionVerification = false

    /**
     * Written only through getBusinessSettingsCache. Observers read the read-only view below.
     */
    private val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>> = _businessSettingsResult


    /**
     * Loads the cached extra-info template once. The returned Job lets a caller join before
     * calling createUpdateQuotation, so the fields are filled in by then.
     */
    fun checkOtherInfo(): Job {
        return viewModelScope.launch {
            // readValue may return null. The elvis operator treats that the same as an empty
            // preference, so the list is left untouched.
            val json = cacheManager.readValue("com.seldavik.quotationpro.PREF_QUOTATION_OTHER_INFO", "") ?: ""
            if (json.isNotEmpty()) {
                val gson = Gson()
                val listType = object : TypeToken<List<Map<String, String>>>() {}.type
                // Gson creates mutable map instances for the entries, which is what allows the
                // assignment on the next line to write into them.
                additionalOtherInfoList = gson.fromJson(json, listType)
                // reset all values to empty
                additionalOtherInfoList?.forEach { it["value"] = "" }
            }
        }
    }

    /**
     * Every emission, including loading states, replaces the LiveData value, so observers see the
     * flow's progress.
     */
    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect {
                _businessSettingsResult.value = it
            }
        }
    }


    private val _productList = MutableLiveData<Resource<List<ProductWithCategory>>>()
    val productList: LiveData<Resource<List<ProductWithCategory>>> = _productList
    /**
     * Each call launches a further collector on the same LiveData, so calling it twice doubles the
     * updates.
     */
    fun fetchProductList() {
        viewModelScope.launch {
            productRepository.getProductListCache().collect {
                _productList.value = it
            }
        }
    }


    private val _termsList = MutableLiveData<Resource<List<TermsEntity>>>()
    val termsList: LiveData<Resource<List<TermsEntity>>> = _termsList

    /**
     * Same pattern as fetchProductList. The latest emission from either collector wins.
     */
    fun fetchTermsList() {
        viewModelScope.launch {
            termRepository.fetchTermsListCache()
                .collect {
                    _termsList.value = it
                }
        }
    }

    // Make a Quotation Bill
    private val _createUpdateQuotationResult = MutableLiveData<Resource<BaseResponse<CreateQuotation>>>()
    val createUpdateQuotationResult: LiveData<Resource<BaseResponse<CreateQuotation>>> = _createUpdateQuotationResult

    // Create and Update Quotation
    fun createUpdateQuotation(quotationId: Long? = null) {
        // Blocks a second submit only after a loading status has already been published. Two calls
        // made before the first emission both proceed.
        if (_createUpdateQuotationResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            // Worked example: subtotal 1000 with per-item discounts of 100 gives 900. Per-item tax
            // of 90 and a whole-quotation discount of 50 leave 940 as the base for taxOnTotal.
            // With taxOnTotal 0 and other charges 20 plus 3.6 tax, the total is 963.6.
            val subTotalAmount = QuotationUtils.selectedProductSubTotal(selectedProductList)
            val totalProductPerItemDiscount = QuotationUtils.discountPerItem(selectedProductList)

            val totalProductPerItemDiscountedAmount = (subTotalAmount - totalProductPerItemDiscount)

            val totalProductPerItemTax = QuotationUtils.taxPerItem(selectedProductList)
            val totalDiscountedAmount =
                QuotationUtils.discountOnTotal(
                    totalProductPerItemDiscountedAmount,
                    selectedDiscountType,
                    totalDiscountInPer,
                    totalDiscountAmount
                )
            // Tax on total is computed after both discount levels and per-item tax, so it applies
            // to the already taxed amount.
            val taxOnTotal = QuotationUtils.taxOnTotal(
                totalProductPerItemDiscountedAmount + totalProductPerItemTax - totalDiscountedAmount
            )
            val totalAmount = (totalProductPerItemDiscountedAmount + totalProductPerItemTax + taxOnTotal - totalDiscountedAmount + (otherChargesAmount + otherChargesTaxInAmount))
            val param = HashMap<String, String>()
            if (quotationId != null && isForUpdate) {
                param["id"] = quotationId.toString()
            }
            // The timestamp is first formatted by DateTimeUtils and then reformatted to the
            // pattern the request uses.
            val quotationFormattedDateTime = DateTimeUtils.formatDate(quotationDateTimeStamp)
            param["quotationDate"] = DateTimeUtils.formatWithPattern(quotationFormattedDateTime, "yyyy-MM-dd HH:mm:ss")
            param["otherInfo"] = Gson().toJson(additionalOtherInfoList)
            // A missing session or customer turns into the text "null", because Kotlin's toString
            // on a null reference returns that string.
            param["businessId"] = sessionManager.sessionState.value?.data?.businessId.toString()
            param["customerId"] = selectedCustomer?.id.toString()
            // Null and blank addresses are both sent as an empty string.
            param["deliveryAddress"] = if (!selectedCustomer?.deliveryAddress.isNullOrBlank()) {
                selectedCustomer?.deliveryAddress!!
            } else {
                ""
            }
            val gson = GsonBuilder().create()
            // This Gson does not exclude fields lacking @Expose, so every SelectedProduct field is
            // written. Null fields such as qty2 are left out, because Gson skips nulls by default.
            param["quotationItems"] = gson.toJson(getSelectedProductList(selectedProductList))
            param["termsIds"] = getTermsIds()
            param["termsJson"] = DocumentGenerationUtil.getSelectedTermsJson(selectedTermList)
            param["discountType"] = selectedDiscountType
            param["discountPercentage"] = totalDiscountInPer.toString()
            // Combines per-item and whole-quotation discounts. In the example above, 100 plus 50
            // gives 150.
            param["totalDiscountAmount"] =
                (totalProductPerItemDiscount + totalDiscountedAmount).toString()
            val taxAmount = (totalProductPerItemTax + taxOnTotal).toString()
            // All three tax modes send the same totalTaxAmount, but only on-total mode adds
            // taxPercentage. If none of the modes applies, no tax field is sent.
            if (QuotationUtils.isNoTaxApplied()) {
                param["totalTaxAmount"] = taxAmount
            } else if (QuotationUtils.isPerItemTaxApplied()) {
                param["totalTaxAmount"] = taxAmount
            } else if (QuotationUtils.isOnTotalTaxApplied()) {
                param["taxPercentage"] = QuotationUtils.getTaxRateOnTotalTax().toString()
                param["totalTaxAmount"] = taxAmount
            }
            param["subTotalAmount"] = subTotalAmount.toString()
            // The helper's rounded result replaces the total only when roundOffAmount is positive.
            // A zero or negative value sends the raw total.
            if (roundOffAmount > 0) {
                val ceilingRoundedInput = QuotationUtils.getRoundOffAmount(totalAmount)
                param["totalAmount"] = ceilingRoundedInput.toString()
            } else {
                param["totalAmount"] = totalAmount.toString()
            }
            param["isSkipSubscriptionVerification"] = isSkipSubscriptionVerification.toString()

            //Other Charges
            param["otherChargesLabel"] = otherChargesLabel
            param["otherCharges"] = otherChargesAmount.toString()
            // This flag is sent as "1" or "0", while isSkipSubscriptionVerification above is sent
            // as "true" or "false".
            param["isOtherChargesTaxable"] = if (isOtherChargesTaxable) "1" else "0"
            param["otherChargesTaxPercentage"] = otherChargesTaxInPer.toString()
            param["otherChargesTaxAmount"] = otherChargesTaxInAmount.toString()

            param["roundOffAmount"] = roundOffAmount.toString()
            param["subject"] = quotationSubject
            // A mixed-type map that Gson writes as one JSON object. Each key appears only when its
            // condition below holds.
            val quotationSettings = hashMapOf<String, Any>()

            // The currency's code is stored under locale_code, and a null or empty code adds
            // nothing.
            selectedCurrency?.let {
                val currencyCode = it.code
                if (!currencyCode.isNullOrEmpty()) {
                    quotationSettings["locale_code"] = currencyCode
                }
            }

            selectedLanguage?.let {
                val languageCode = it.code
                if (!languageCode.isNullOrEmpty()) {
                    quotationSettings["language_code"] = languageCode
                }
            }

            // Each display flag is included only when QuotationUtils reports that the feature
            // applies, so disabled features leave no key in the object.
            if (QuotationUtils.shouldPageBreakBeforeTerms()) {
                quotationSettings["is_page_break_before_terms"] = isPageBreakBeforeTerms
            }

            if (QuotationUtils.shouldDisplayProductPrice()) {
                quotationSettings["shouldDisplayPrice"] = shouldDisplayPrice
            }

            if (QuotationUtils.shouldDisplayOnlyPrice()) {
                quotationSettings["isOnlyPriceDisplay"] = isOnlyPriceDisplay
            }

            if (QuotationUtils.shouldDisplayGrandTotal()) {
                quotationSettings["is_display_total"] = shouldDisplayGrandTotal
            }

            param["quotationSettings"] = Gson().toJson(quotationSettings)

            // Marks the request as a quotation. The same repository call handles both create and
            // update, depending on whether an id is present.
            param["isQuotation"] = "1"
            // Each emitted Resource is published, and the loading state among them is what the
            // guard at the top checks.
            quotationRepository.createUpdateQuotation(param).collect {
                _createUpdateQuotationResult.value = it
            }
        }
    }

    /**
     * Returns a list of selected products, with additional calculated values for display and/or API submission.
     *
     * @param productList The list of products to be processed.
     * @return A list of [SelectedProduct] objects, with additional calculated values.
     */
    private fun getSelectedProductList(productList: List<ProductEntity>): List<SelectedProduct> {
        // Recomputes each line independently of the totals. For example, if the helpers return a
        // discount of 20 on a subtotal of 200 and a tax of 32.4 on the remaining 180, the line
        // gets amount 200 and totalAmount 212.4.
        return productList.map { selectedProduct ->
            val itemSubtotal = QuotationUtils.calculateSubTotal(selectedProduct)
            val itemDiscountAmount = QuotationUtils.calculateProductPerItemDiscount(
                selectedProduct.discountType,
                itemSubtotal,
                selectedProduct.discountPercentage ?: 0f,
                selectedProduct.discountAmount ?: 0.0
            )
            val discountedProductAmount = itemSubtotal - itemDiscountAmount
            val itemTaxAmount = QuotationUtils.calculateProductPerItemTax(
                selectedProduct.taxPercentage ?: 0f,
                discountedProductAmount
            )
            val productPrice = discountedProductAmount + itemTaxAmount
            SelectedProduct(
                id = selectedProduct.itemId,
                productId = selectedProduct.id,
                quantity = selectedProduct.quantity ?: 1.0,
                qty2 = if (AppSettingsUtils.isQty2Enabled()) {
                    // Sent only when the second quantity is enabled. Otherwise it is null and is
                    // omitted from the JSON.
                    selectedProduct.quantity2
                } else null,
                discountType = selectedProduct.discountType,
                discountPercentage = selectedProduct.discountPercentage ?: 0f,
                discountAmount = itemDiscountAmount,
                price = selectedProduct.price ?: 0.0,
                taxPercentage = if (QuotationUtils.isPerItemTaxApplied()) {
                    // Outside per-item tax mode the rate is sent as 0, yet taxAmount still carries
                    // whatever calculateProductPerItemTax returned.
                    selectedProduct.taxPercentage ?: 0f
                } else {
                    0f
                },
                taxAmount = itemTaxAmount,
                description = selectedProduct.description ?: "",
                totalAmount = productPrice,
                amount = itemSubtotal,
                additionalFields = selectedProduct.additionalFields
            )
        }
    }

    /**
     * Returns a comma-separated string of selected Terms IDs.
     * If the `selectedTermList` is not empty, the string of Terms IDs is returned as a comma-separated string.
     * If the `selectedTermList` is empty, an empty string is returned.
     *
     * @return A string of selected Terms IDs, separated by commas, or an empty string if the list is empty.
     */
    private fun getTermsIds(): String {
        // joinToString separates ids with a comma and a space by default, for example "3, 7".
        return if (selectedTermList.isNotEmpty()) {
            selectedTermList.joinToString { it.id.toString() }
        } else {
            ""
        }
    }

    /**
     * The type string is the exact value sent as discountType. The default state uses
     * "percentage".
     */
    enum class SelectedDiscountType(var type: String) {
        PERCENTAGE("percentage"), FLAT_AMOUNT("flat")
    }

    /**
     * A quotation line item as sent to the API.
     */
    data class SelectedProduct(
        val id: Long? = null,
        val productId: Long,
        val quantity: Double,
        @Expose
        @SerializedName("qty2")
        val qty2: Double? = null,
        val discountType: String,
        val discountPercentage: Float,
        val discountAmount: Double,
        val price: Double,
        val taxPercentage: Float,
        val taxAmount: Double,
        val description: String,
        val totalAmount: Double,
        val amount: Double,
        val additionalFields: String?
    )

}
