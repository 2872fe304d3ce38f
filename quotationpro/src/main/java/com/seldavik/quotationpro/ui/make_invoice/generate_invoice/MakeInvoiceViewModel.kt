/*
 * Holds the state of an invoice being composed, such as products, terms, customer, discounts,
 * other charges, payments, language and currency, as public vars that the screen sets directly.
 * Cached business settings, products and terms are loaded through repositories, and each flow is
 * collected by a collector object that receives this view model. Each result is kept in an
 * internal MutableLiveData and exposed read-only. createUpdateInvoice reads the current state at
 * send time, derives the totals through InvoiceUtils, flattens everything into a string map for
 * the invoice repository, and collects the response the same way. All state must therefore be set,
 * and checkOtherInfo finished, before sending.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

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
import com.seldavik.quotationpro.data.model.remote.invoice.CreateInvoice
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.ui.make_invoice.paid_info.InvoicePaidInfo
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentGenerationUtil
import com.seldavik.quotationpro.utils.InvoiceUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Hilt supplies the repositories and managers. All loading and sending runs in viewModelScope, so
 * it is cancelled when the view model is cleared.
 */
@HiltViewModel
class MakeInvoiceViewModel @Inject constructor(
    private val invoiceRepository: InvoiceRepository,
    private val sessionManager: SessionManager,
    private val productRepository: ProductRepository,
    private val termRepository: TermsRepository,
    private val settingsRepository: SettingsRepository,
    private val cacheManager: CacheManager,
) :
    ViewModel() {
    private val TAG = this::class.java.simpleName
    /**
     * Each map holds at least a "value" key. checkOtherInfo fills the list, and
     * createUpdateInvoice serializes it as "otherInfo".
     */
    var additionalOtherInfoList: List<MutableMap<String, String>>? = null
    var invoiceType: MakeInvoiceActivity.InvoiceType =
        MakeInvoiceActivity.InvoiceType.DEFAULT_MAKE_INVOICE
    /**
     * Feeds the subtotal, discount and tax totals and the per-line "invoiceItems". Each entity's
     * quantity, price, discount and tax fields are read.
     */
    var selectedProductList: ArrayList<ProductEntity> = arrayListOf()
    /**
     * Sent twice, as joined ids in "termsIds" and as JSON built by DocumentGenerationUtil in
     * "termsJson".
     */
    var selectedTermList: ArrayList<TermsEntity> = arrayListOf()
    /**
     * When null, "customerId" becomes the text "null" and "deliveryAddress" is empty.
     */
    var selectedCustomer: CustomerEntity? = null
    /**
     * Holds one of the SelectedDiscountType strings. It is passed to InvoiceUtils.discountOnTotal
     * together with both the percentage and the flat amount, and is sent as "discountType".
     */
    var selectedDiscountType: String = SelectedDiscountType.PERCENTAGE.type
    /**
     * Epoch timestamps that createUpdateInvoice formats into the dates it sends. The invoiceDate
     * and dueDate strings below are not read there.
     */
    var invoiceDateTimeStamp: Long = 0
    var invoiceDueDateTimeStamp: Long = 0
    var invoiceDate: String = ""
    var dueDate: String = ""
    var poNumber: String = ""
    /**
     * Passed to discountOnTotal and also sent unchanged as "discountPercentage".
     */
    var totalDiscountInPer: Float = 0f
    var totalDiscountAmount: Double = 0.0
    var shouldRoundOffAmount: Boolean = false
    /**
     * The other-charge amount and its tax amount are added to the total as stored, and are not
     * recomputed here. The tax percentage is only sent.
     */
    var otherChargesLabel: String = ""
    var otherChargesAmount: Double = 0.0
    var isOtherChargesTaxable: Boolean = true
    var otherChargesTaxInPer: Float = 0f
    var otherChargesTaxInAmount: Double = 0.0
    /**
     * A positive value makes both "totalAmount" and "dueAmount" go through
     * InvoiceUtils.getRoundOffAmount. Zero or a negative value sends them unrounded. The value
     * itself is also sent as "roundOffAmount".
     */
    var roundOffAmount: Double = 0.0
    var isForDuplicateInvoice = false
    /**
     * Only when this is true does createUpdateInvoice put the passed id into the request.
     */
    var isForUpdate = false
    /**
     * The code of this language and of selectedCurrency end up in the "invoiceSettings" JSON.
     */
    var selectedLanguage: SupportedLanguagesCurrencyFields? = null
    /**
     * Sent as the text "true" or "false".
     */
    var isSkipSubscriptionVerification = false
    var selectedCurrencyLocale: Locale = CurrencyUtils.getAppLocale()
    var selectedCurrency: SupportedLanguagesCurrencyFields? = null


    /**
     * Summed for "paidAmount" and the due amount, and serialized as "paymentHistory". When null,
     * Gson writes the literal "null".
     */
    var paidInfoList: ArrayList<InvoicePaidInfo>? = null

    /**
     * Returns the launched Job. createUpdateInvoice reads the list when it runs, so this must
     * complete first for the labels to be included.
     */
    fun checkOtherInfo() = viewModelScope.launch {
        // The empty default and the null check both leave additionalOtherInfoList unchanged.
        cacheManager.readValue("com.seldavik.quotationpro.PREF_INVOICE_OTHER_INFO", "")
            ?.let { otherInfoStr ->
                if (otherInfoStr.isNotEmpty()) {
                    // The cached other-info entries are reused as a template for this invoice. An
                    // empty string leaves the list null, so "otherInfo" is sent as the JSON
                    // literal "null".
                    additionalOtherInfoList = Gson().fromJson(
                        otherInfoStr,
                        object : TypeToken<List<MutableMap<String, String>>>() {}.type
                    )
                    // map is used only for its side effect. It blanks each entry's "value" so that
                    // only the labels carry over from the cache.
                    additionalOtherInfoList?.map { it["value"] = "" }
                }
            }
    }

    /**
     * Kept internal so other code in the module can set it. Observers use businessSettingsResult.
     */
    internal val _businessSettingsResult =
        MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>>
        get() = _businessSettingsResult

    /**
     * Each call launches a new collection, so repeated calls run collectors side by side.
     */
    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache()
                .collect(BusinessSettingsCacheCollector(this@MakeInvoiceViewModel))
        }
    }

    //Product result list
    internal val _productList =
        MutableLiveData<Resource<List<ProductWithCategory>>>()
    val productList: LiveData<Resource<List<ProductWithCategory>>>
        get() = _productList

    /**
     * Same pattern as getBusinessSettingsCache, feeding _productList from the product cache.
     */
    fun fetchProductList() {
        viewModelScope.launch {
            productRepository.getProductListCache()
                .collect(ProductListCollector(this@MakeInvoiceViewModel))
        }
    }


    //Terms list
    internal val _termsList =
        MutableLiveData<Resource<List<TermsEntity>>>()
    val termsList: LiveData<Resource<List<TermsEntity>>>
        get() = _termsList

    //Fetch terms list
    fun fetchTermsList() {
        viewModelScope.launch {
            termRepository.fetchTermsListCache()
                .collect(TermsListCollector(this@MakeInvoiceViewModel))
        }
    }

    /**
     * Besides carrying the response, its loading status is the re-entry check at the top of
     * createUpdateInvoice.
     */
    internal val _createUpdateInvoiceResult =
        MutableLiveData<Resource<BaseResponse<CreateInvoice>?>>()
    val createUpdateInvoiceResult: LiveData<Resource<BaseResponse<CreateInvoice>?>>
        get() = _createUpdateInvoiceResult

    /**
     * Builds the whole request as flat strings. Nested data (items, payments, settings) is sent as
     * JSON text.
     */
    fun createUpdateInvoice(invoiceId: Long? = null) {

        // This guard only works if the status is already loading; two calls made before the first
        // emission both get through.
        if (createUpdateInvoiceResult.value?.status?.isLoading() == true)
            return

        viewModelScope.launch {
            // Sum of the payment entries, used below for the due amount.
            val paidAmount = InvoiceUtils.calculateTotalPaidInfoAmount(paidInfoList)
            val productSubTotal = InvoiceUtils.selectedProductSubTotal(selectedProductList)
            val productDiscountTotal = InvoiceUtils.discountPerItem(selectedProductList)
            // Worked example: 1000 subtotal minus 100 of item discounts gives 900. With 90 item
            // tax, 50 discount on total, 0 tax on total and 20 other charges plus 2 of their tax,
            // the total is 900 + 90 + 0 - 50 + 22 = 962.
            val afterProductLevelDiscount = productSubTotal - productDiscountTotal
            // Sum of per-item tax over the selected lines.
            val productTaxTotal =
                InvoiceUtils.taxPerItem(selectedProductList)
            val discountOnTotalAmount =
                InvoiceUtils.discountOnTotal(
                    afterProductLevelDiscount,
                    selectedDiscountType,
                    totalDiscountInPer,
                    totalDiscountAmount
                )
            // The base for tax on total already includes per-item tax and the total-level
            // discount.
            val totalTaxAmount =
                InvoiceUtils.taxOnTotal(
                    afterProductLevelDiscount + productTaxTotal - discountOnTotalAmount
                )
            // This local shadows the property. The request carries item discounts plus the
            // total-level discount, not the entered flat amount.
            val totalDiscountAmount =
                productDiscountTotal + discountOnTotalAmount
            // Other charges and their tax are added after every discount and tax step, so the
            // total-level discount never reduces them.
            val totalAmount =
                afterProductLevelDiscount + productTaxTotal +
                        totalTaxAmount - discountOnTotalAmount +
                        (otherChargesAmount + otherChargesTaxInAmount)
            // Every value is a String. Numbers use Kotlin's toString, and nested data is JSON
            // text.
            val createUpdateMap = HashMap<String, String>().apply {
                // The id is sent only for an update. An id passed while isForUpdate is false is
                // dropped.
                if (invoiceId != null && isForUpdate) {
                    put("id", invoiceId.toString())
                }
                // This local shadows the invoiceDate property. The timestamp is formatted first
                // and then re-formatted to "yyyy-MM-dd HH:mm:ss".
                val invoiceDate = DateTimeUtils.formatDate(invoiceDateTimeStamp)
                put(
                    "invoiceDate",
                    DateTimeUtils.formatWithPattern(invoiceDate, "yyyy-MM-dd HH:mm:ss")
                )
                // Zero means no due date was picked, so the key is left out.
                if (invoiceDueDateTimeStamp > 0)
                    put(
                        "dueDate",
                        DateTimeUtils.formatWithPattern(
                            DateTimeUtils.formatDate(invoiceDueDateTimeStamp),
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    )
                put("otherInfo", Gson().toJson(additionalOtherInfoList))
                // Read from the current session state. If no session data is present, the sent
                // value is the text "null".
                val businessId =
                    sessionManager.sessionState.value?.data?.businessId
                put("businessId", businessId.toString())
                put("poNumber", poNumber)
                put("customerId", selectedCustomer?.id.toString())
                // A blank or whitespace-only address is sent as empty. Otherwise the address is
                // sent untrimmed.
                put(
                    "deliveryAddress",
                    if (selectedCustomer?.deliveryAddress == null
                        || selectedCustomer?.deliveryAddress!!.trim().isEmpty()
                    ) ""
                    else selectedCustomer?.deliveryAddress ?: ""
                )
                // Built with defaults, so excludeFieldsWithoutExpose is off and every
                // SelectedProduct field is written. Gson also skips null fields by default, so a
                // null qty2 is omitted.
                val gson = GsonBuilder().create()
                put("invoiceItems", gson.toJson(getSelectedProductList(selectedProductList)))
                // Ids joined by getTermsIds, or empty when no terms are selected.
                put("termsIds", getTermsIds())
                put(
                    "termsJson",
                    DocumentGenerationUtil.getSelectedTermsJson(selectedTermList)
                )
                put("discountType", selectedDiscountType)
                put("discountPercentage", totalDiscountInPer.toString())
                put("totalDiscountAmount", totalDiscountAmount.toString())
                // This shadows the outer value. The sent tax is per-item tax plus tax on total.
                val totalTaxAmount =
                    productTaxTotal + totalTaxAmount
                // Every branch sends the same combined tax. Only on-total mode adds the rate. If
                // no mode flag is set, the key is absent.
                when {
                    InvoiceUtils.isNoTaxApplied() -> {
                        put("totalTaxAmount", totalTaxAmount.toString())
                    }
                    InvoiceUtils.isPerItemTaxApplied() -> {
                        put("totalTaxAmount", totalTaxAmount.toString())
                    }
                    InvoiceUtils.isOnTotalTaxApplied() -> {
                        put(
                            "taxPercentage",
                            InvoiceUtils.getTaxRateOnTotalTax().toString()
                        )
                        put("totalTaxAmount", totalTaxAmount.toString())
                    }
                }
                // The raw subtotal before any discount or tax.
                put("subTotalAmount", productSubTotal.toString())
                put(
                    "totalAmount",
                    if (roundOffAmount > 0)
                        InvoiceUtils.getRoundOffAmount(totalAmount).toString()
                    else totalAmount.toString()
                )
                put("isSkipSubscriptionVerification", isSkipSubscriptionVerification.toString())
                put("otherChargesLabel", otherChargesLabel)
                put("otherCharges", otherChargesAmount.toString())
                put("isOtherChargesTaxable", if (isOtherChargesTaxable) "1" else "0")
                put("otherChargesTaxPercentage", otherChargesTaxInPer.toString())
                put("otherChargesTaxAmount", otherChargesTaxInAmount.toString())
                put("roundOffAmount", roundOffAmount.toString())
                // Due is total minus paid, e.g. 962 - 500 = 462, rounded under the same rule as
                // the total.
                put(
                    "dueAmount",
                    if (roundOffAmount > 0)
                        InvoiceUtils.getRoundOffAmount(
                            (totalAmount - paidAmount)
                        ).toString()
                    else (totalAmount - paidAmount).toString()
                )
                // Computed by the same call as paidAmount, so it matches the value subtracted for
                // "dueAmount".
                put(
                    "paidAmount",
                    InvoiceUtils.calculateTotalPaidInfoAmount(paidInfoList).toString()
                )
                put("paymentHistory", Gson().toJson(paidInfoList))
                val invoiceSettings = HashMap<String, String>()
                // Empty or missing codes are omitted; with neither set, the field is "{}".
                if (!selectedCurrency?.code.isNullOrEmpty())
                    invoiceSettings["locale_code"] = selectedCurrency?.code ?: ""
                if (!selectedLanguage?.code.isNullOrEmpty())
                    invoiceSettings["language_code"] = selectedLanguage?.code ?: ""
                put(
                    "invoiceSettings",
                    Gson().toJson(invoiceSettings)
                )
                // Constant flag sent with every request from this screen.
                put("isInvoice", "1")
            }
            // The response flow is collected by a collector given this view model, which keeps
            // _createUpdateInvoiceResult as the place the outcome is reported.
            invoiceRepository.createUpdateInvoice(
                options = createUpdateMap
            ).collect(CreateUpdateInvoiceCollector(this@MakeInvoiceViewModel))
        }
    }

    /**
     * Recomputes each line's amounts the same way as the totals, so line values match what the
     * summary used. Quantity defaults to 1.0. qty2 is sent only when that setting is on.
     */
    private fun getSelectedProductList(productList: List<ProductEntity>): List<SelectedProduct> {
        // The output is built in the same order as productList, one entry per entity.
        val selectedProductList = arrayListOf<SelectedProduct>()
        productList.forEach {
            // The line amount before discount, taken from the entity by
            // InvoiceUtils.calculateSubTotal.
            val productSubTotal = InvoiceUtils.calculateSubTotal(
                it
            )
            // Missing percentage or amount counts as zero, and the entity's own discountType picks
            // how they apply.
            val productDiscountTotal =
                InvoiceUtils.calculateProductPerItemDiscount(
                    discountType = it.discountType,
                    subTotal = productSubTotal,
                    discountInPer = it.discountPercentage ?: 0f,
                    discountAmount = it.discountAmount ?: 0.0
                )
            val afterProductLevelDiscount =
                productSubTotal - productDiscountTotal
            // Tax is charged on the discounted line amount. For example, a subtotal of 200 with a
            // discount of 20 leaves 180, and with a tax of 18 the line total is 198.
            val productTaxTotal =
                InvoiceUtils.calculateProductPerItemTax(
                    taxInPer = it.taxPercentage ?: 0f,
                    subTotalAmount = afterProductLevelDiscount
                )
            val totalAmount = afterProductLevelDiscount + productTaxTotal
            // taxPercentage is zeroed unless per-item tax mode is on, but taxAmount still carries
            // the computed productTaxTotal. discountAmount is the computed discount, not the
            // entered one.
            selectedProductList.add(
                SelectedProduct(
                    id = it.itemId,
                    productId = it.id,
                    quantity = it.quantity ?: 1.0,
                    qty2 = if (AppSettingsUtils.isQty2Enabled()) it.quantity2 else null,
                    discountType = it.discountType,
                    discountPercentage = it.discountPercentage ?: 0f,
                    discountAmount = productDiscountTotal,
                    price = it.price ?: 0.0,
                    taxPercentage = if (InvoiceUtils.isPerItemTaxApplied())
                        it.taxPercentage
                            ?: 0f
                    else 0f,
                    taxAmount = productTaxTotal,
                    description = it.description ?: "",
                    totalAmount = totalAmount,
                    amount = productSubTotal,
                    additionalFields = it.additionalFields,
                )
            )
        }
        // This local list shadows the selectedProductList property of the same name.
        return selectedProductList
    }

    /**
     * joinToString's default separator gives, for example, "3, 7".
     */
    private fun getTermsIds(): String {
        // With no terms selected, an empty string is sent rather than the text "null".
        return if (selectedTermList.isNotEmpty())
            selectedTermList.joinToString(transform = {
                it.id.toString()
            })
        else ""
    }

    /**
     * One JSON object per line in "invoiceItems". id is the stored line id (itemId) and productId
     * is the entity's id. amount is the pre-discount subtotal, and totalAmount is the amount after
     * discount with tax added.
     */
    data class SelectedProduct(
        val id: Long? = null,
        val productId: Long,
        val quantity: Double,
        @Expose
        @SerializedName(value = "qty2")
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
        val additionalFields: String?,
    )

    /**
     * The type string is what is sent as "discountType".
     */
    enum class SelectedDiscountType(var type: String) {
        /**
         * The entry's type string is the value stored in selectedDiscountType and compared against
         * by InvoiceUtils.
         */
        PERCENTAGE("percentage"),
        FLAT_AMOUNT("flat")
    }


}
