/*
 * Collects the user's proforma invoice choices (customer, products, terms, discounts, other
 * charges, payments, currency and language) in mutable fields, derives the totals, and submits one
 * flat string map through the repository. The screen first calls the cache loaders, which stream
 * business settings, products and terms into LiveData, and checkOtherInfo, which seeds the blank
 * other-info rows. It then fills the public fields and calls createUpdateInvoice. That method
 * reads every field at launch time, builds the request, and republishes each repository emission
 * on createUpdateInvoiceResult.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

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
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.CreateProformaInvoice
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.proforma_invoice.ProformaInvoiceRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info.ProformaInvoicePaidInfo
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentGenerationUtil
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Its state lives only in this instance, and every launched coroutine runs in viewModelScope, so
 * collectors stop when the ViewModel is cleared.
 */
class MakeProformaInvoiceViewModel @Inject constructor(
    private val proformaInvoiceRepository: ProformaInvoiceRepository,
    private val sessionManager: SessionManager,
    private val productRepository: ProductRepository,
    private val termRepository: TermsRepository,
    private val settingsRepository: SettingsRepository,
    private val cacheManager: CacheManager
) : ViewModel() {
    private val TAG = MakeProformaInvoiceViewModel::class.java.simpleName

    /**
     * Together with a non-null invoiceId, this decides whether the request carries an "id" key;
     * without that key the server receives a fresh create request.
     */
    var isForUpdate: Boolean = false
    var isForDuplicateInvoice: Boolean = false
    var isSkipSubscriptionVerification: Boolean = false
    var proformaInvoiceType: MakeProformaInvoiceActivity.ProformaInvoiceType =
        MakeProformaInvoiceActivity.ProformaInvoiceType.DEFAULT_MAKE_PROFORMA_INVOICE
    var shouldRoundOffAmount: Boolean = false

    var selectedCustomer: CustomerEntity? = null
    var selectedProductList: ArrayList<ProductEntity> = arrayListOf()
    var selectedTermList: ArrayList<TermsEntity> = arrayListOf()

    // Proforma invoice data
    var selectedDiscountType: String = SelectedDiscountType.PERCENTAGE.type
    /**
     * Used only when selectedDiscountType is the percentage type; totalDiscountAmount is the flat
     * counterpart, and both are passed to discountOnTotal, which picks between them.
     */
    var totalDiscountInPer: Float = 0f
    var totalDiscountAmount: Double = 0.0
    var invoiceDate: String = ""
    /**
     * Epoch timestamps are the source for the dates sent to the server, and a due timestamp of 0
     * or less leaves "dueDate" out of the request.
     */
    var invoiceDateTimeStamp: Long = 0
    var invoiceDueDateTimeStamp: Long = 0
    var dueDate: String = ""
    var poNumber: String = ""
    var paidInfoList: ArrayList<ProformaInvoicePaidInfo>? = null
    /**
     * Each map is one other-info row, and checkOtherInfo blanks its "value" entry; it stays null
     * until that method finds cached JSON or the setter runs.
     */
    private var additionalOtherInfoList: List<Map<String, String>>? = null
    var otherChargesLabel: String = ""
    var otherChargesAmount: Double = 0.0
    var isOtherChargesTaxable: Boolean = true
    var otherChargesTaxInPer: Float = 0f
    var otherChargesTaxInAmount: Double = 0.0
    /**
     * Only its sign matters for rounding: when it is above 0, totalAmount and dueAmount go through
     * getRoundOffAmount, and 0 or a negative value sends them unrounded.
     */
    var roundOffAmount: Double = 0.0
    var selectedCurrency: SupportedLanguagesCurrencyFields? = null
    var selectedCurrencyLocale: Locale = CurrencyUtils.getAppLocale()
    var selectedLanguage: SupportedLanguagesCurrencyFields? = null

    /**
     * The cast to MutableMap relies on Gson building mutable map instances when it parses into a
     * Map type; an empty cached string leaves additionalOtherInfoList unchanged.
     */
    fun checkOtherInfo() = viewModelScope.launch {
        val otherInfoJson = cacheManager.readValue(
            "com.seldavik.quotationpro.PREF_PROFORMA_INVOICE_OTHER_INFO", ""
        ) as String? ?: ""
        if (otherInfoJson.isNotEmpty()) {
            val type = object : TypeToken<List<Map<String, String>>>() {}.type
            additionalOtherInfoList = Gson().fromJson<List<Map<String, String>>>(
                otherInfoJson, type
            )
            // clear the stored values, keeping only the labels
            additionalOtherInfoList?.forEach { item ->
                (item as MutableMap<String, String>)["value"] = ""
            }
        }
    }

    // --------------------- get business settings cache --------------------
    private val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>> get() = _businessSettingsResult

    /**
     * Each call starts another collector on the same LiveData, so calling it twice gives two
     * streams that both write to it.
     */
    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect {
                // Assigning value is allowed here because viewModelScope dispatches on the main
                // thread.
                _businessSettingsResult.value = it
            }
        }
    }

    // --------------------- get products cache --------------------
    private val _productList = MutableLiveData<Resource<List<ProductWithCategory>>>()
    val productList: LiveData<Resource<List<ProductWithCategory>>> get() = _productList

    fun fetchProductList() {
        viewModelScope.launch {
            productRepository.getProductListCache().collect {
                _productList.value = it
            }
        }
    }

    // --------------------- get terms list cache --------------------
    private val _termsList = MutableLiveData<Resource<List<TermsEntity>>>()
    val termsList: LiveData<Resource<List<TermsEntity>>> get() = _termsList

    fun fetchTermsList() {
        viewModelScope.launch {
            termRepository.fetchTermsListCache().collect {
                _termsList.value = it
            }
        }
    }

    // ---------------------------------------------------------------------------

    // Create / update proforma invoice
    private val _createUpdateInvoiceResult =
        MutableLiveData<Resource<BaseResponse<CreateProformaInvoice>>>()
    val createUpdateInvoiceResult: LiveData<Resource<BaseResponse<CreateProformaInvoice>>> get() = _createUpdateInvoiceResult

    fun createUpdateInvoice(invoiceId: Long? = null) {
        // Ignores repeat taps while the last emitted result is still loading, so a second create
        // or update is not sent alongside the first.
        if (createUpdateInvoiceResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            val totalPaidAmount =
                ProformaInvoiceUtils.calculateTotalPaidInfoAmount(paidInfoList)

            val selectedProductSubTotal =
                ProformaInvoiceUtils.selectedProductSubTotal(selectedProductList)

            // calculating discount
            val perItemDiscountTotalAmount =
                ProformaInvoiceUtils.discountPerItem(selectedProductList)
            // Per-item discounts are removed before anything else, and the discount on the total
            // is computed from this figure, so it never sees per-item tax.
            val selectedProductSubTotalAfterDiscount =
                selectedProductSubTotal.minus(perItemDiscountTotalAmount)
            // calculating tax
            val perItemTaxAmount = ProformaInvoiceUtils.taxPerItem(selectedProductList)

            val totalDiscountOnSelectedProduct =
                ProformaInvoiceUtils.discountOnTotal(
                    selectedProductSubTotalAfterDiscount,
                    selectedDiscountType,
                    totalDiscountInPer,
                    totalDiscountAmount
                )

            // Example, if the helpers return these values: subtotal 100 minus per-item discount 10
            // gives 90, and per-item tax 9 makes this 99; an on-total discount of 5 was taken from
            // 90, and on-total tax is then computed on 94.
            val selectedProductSubTotalAfterTax =
                selectedProductSubTotalAfterDiscount.plus(perItemTaxAmount)

            val totalTaxOnSelectedProduct = ProformaInvoiceUtils.taxOnTotal(
                selectedProductSubTotalAfterTax - totalDiscountOnSelectedProduct
            )

            // Continuing the example with on-total tax 0 and other charges 10 carrying 1.8 tax: 99
            // + 0 - 5 + 11.8 = 105.8.
            val total = selectedProductSubTotalAfterTax
                .plus(totalTaxOnSelectedProduct)
                .minus(totalDiscountOnSelectedProduct)
                .plus(otherChargesAmount + otherChargesTaxInAmount)

            val requestParam = hashMapOf<String, String>()

            // required fields:
            requestParam["isProformaInvoice"] = "1"
            if (invoiceId != null) {
                // A duplicate or new invoice passes no id, or passes one with isForUpdate false,
                // and is sent without "id", so the server creates a new record.
                if (isForUpdate) requestParam["id"] = invoiceId.toString()
            }

            val formattedInvoiceDate =
                DateTimeUtils.formatDate(invoiceDateTimeStamp)

            // The timestamp is formatted first and the result is then reformatted to the fixed
            // server pattern; invoiceDate is always sent, even when the timestamp is still 0.
            requestParam["invoiceDate"] = DateTimeUtils.formatWithPattern(
                formattedInvoiceDate, "yyyy-MM-dd HH:mm:ss"
            )

            if (invoiceDueDateTimeStamp > 0) {
                val formattedInvoiceDueDate =
                    DateTimeUtils.formatDate(invoiceDueDateTimeStamp)

                requestParam["dueDate"] = DateTimeUtils.formatWithPattern(
                    formattedInvoiceDueDate, "yyyy-MM-dd HH:mm:ss"
                )
            }
            // Gson writes a null list as the text "null", so the key is present even when no other
            // info was loaded.
            requestParam["otherInfo"] = Gson().toJson(additionalOtherInfoList)

            // A missing session or business id becomes the literal string "null", because Kotlin's
            // toString on a null receiver returns it; the same holds for customerId through string
            // interpolation.
            requestParam["businessId"] =
                sessionManager.sessionState.value?.data?.businessId.toString()
            requestParam["poNumber"] = poNumber

            // from selected customer
            requestParam["customerId"] = "${selectedCustomer?.id}"
            // Blank or whitespace-only addresses are sent as an empty string rather than as the
            // blanks.
            val deliveryAddress = selectedCustomer?.deliveryAddress.takeIf { !it.isNullOrBlank() }
                ?: ""
            requestParam["deliveryAddress"] = deliveryAddress

            // from selected products
            val gson = GsonBuilder().create()
            // The builder uses Gson defaults, so the @Expose marks on SelectedProduct are not
            // enforced here, and null fields such as qty2 are omitted from each item's JSON.
            requestParam["invoiceItems"] = gson.toJson(getSelectedProductList(selectedProductList))

            // from selected terms & conditions
            requestParam["termsIds"] = getTermsIds()

            // computed data
            requestParam["termsJson"] = DocumentGenerationUtil.getSelectedTermsJson(selectedTermList)
            requestParam["discountType"] = selectedDiscountType
            requestParam["discountPercentage"] =
                totalDiscountInPer.toString()

            // The server gets one combined discount, per-item plus on-total; the example above
            // would send 15.
            val totalDiscount = perItemDiscountTotalAmount + totalDiscountOnSelectedProduct
            requestParam["totalDiscountAmount"] = totalDiscount.toString()

            val taxAmount = perItemTaxAmount + totalTaxOnSelectedProduct
            // Only the on-total mode adds "taxPercentage"; if none of the three modes matches,
            // "totalTaxAmount" is left out of the request.
            when {
                ProformaInvoiceUtils.isNoTaxApplied() -> requestParam["totalTaxAmount"] =
                    taxAmount.toString()

                ProformaInvoiceUtils.isPerItemTaxApplied() -> requestParam["totalTaxAmount"] =
                    taxAmount.toString()

                ProformaInvoiceUtils.isOnTotalTaxApplied() -> {
                    requestParam["taxPercentage"] =
                        ProformaInvoiceUtils.getTaxRateOnTotalTax().toString()
                    requestParam["totalTaxAmount"] = taxAmount.toString()
                }
            }

            // The subtotal is sent before any discount or tax, which is 100 in the example.
            requestParam["subTotalAmount"] = selectedProductSubTotal.toString()

            requestParam["totalAmount"] =
                if (roundOffAmount > 0) ProformaInvoiceUtils.getRoundOffAmount(
                    total
                ).toString() else total.toString()
            requestParam["isSkipSubscriptionVerification"] = isSkipSubscriptionVerification.toString()
            requestParam["otherChargesLabel"] = otherChargesLabel
            requestParam["otherCharges"] = otherChargesAmount.toString()
            requestParam["isOtherChargesTaxable"] = if (isOtherChargesTaxable) "1" else "0"
            requestParam["otherChargesTaxPercentage"] = otherChargesTaxInPer.toString()
            requestParam["otherChargesTaxAmount"] = otherChargesTaxInAmount.toString()
            requestParam["roundOffAmount"] = roundOffAmount.toString()
            // The amount still owed is the total minus all recorded payments, rounded under the
            // same roundOffAmount > 0 rule; with 105.8 due and 50 paid, 55.8 is sent unrounded.
            requestParam["dueAmount"] =
                if (roundOffAmount > 0) ProformaInvoiceUtils.getRoundOffAmount(
                    total - totalPaidAmount
                ).toString() else (total - totalPaidAmount).toString()
            requestParam["paidAmount"] =
                ProformaInvoiceUtils.calculateTotalPaidInfoAmount(paidInfoList).toString()

            // payment history
            requestParam["paymentHistory"] = Gson().toJson(paidInfoList)
            // invoice settings
            val invoiceSettingsMap: HashMap<String, String> = hashMapOf()

            // Codes are added only when present, so with neither currency nor language chosen the
            // request carries "{}".
            if (!selectedCurrency?.code.isNullOrEmpty())
                invoiceSettingsMap["locale_code"] = selectedCurrency?.code ?: ""
            if (!selectedLanguage?.code.isNullOrEmpty())
                invoiceSettingsMap["language_code"] = selectedLanguage?.code ?: ""

            requestParam["invoiceSettings"] = Gson().toJson(invoiceSettingsMap)
            requestParam["isProformaInvoice"] = "1"

            // Each emission from the repository flow replaces the LiveData value, so observers see
            // the loading state before the final result.
            proformaInvoiceRepository.createUpdateProformaInvoice(
                requestParam
            ).collect {
                _createUpdateInvoiceResult.value = it
            }
        }
    }

    /**
     * Builds one SelectedProduct per entity, in list order, and repeats the per-item math of the
     * totals so each line item carries its own discount, tax and total.
     */
    private fun getSelectedProductList(productList: List<ProductEntity>): List<SelectedProduct> {
        val selectedProductList: MutableList<SelectedProduct> = mutableListOf()
        productList.forEach { product ->
            val subTotal = ProformaInvoiceUtils.calculateSubTotal(product)

            val discountType = product.discountType

            val discountPercentage = product.discountPercentage ?: 0f
            val discountAmount = product.discountAmount ?: 0.0

            // calculating discount
            val productPerItemDiscountAmount =
                ProformaInvoiceUtils.calculateProductPerItemDiscount(
                    discountType,
                    subTotal,
                    discountPercentage,
                    discountAmount
                )

            // Tax is computed on the amount after discount: a subtotal of 200 with a 10% discount
            // gives 180, and 18% tax on that adds 32.4, so totalAmount is 212.4.
            val subTotalAfterDiscount = subTotal.minus(productPerItemDiscountAmount)

            val taxPercentage = product.taxPercentage ?: 0f
            // calculating tax
            val productPerItemTaxAmount = ProformaInvoiceUtils.calculateProductPerItemTax(
                taxPercentage,
                subTotalAfterDiscount
            )

            val totalAmount = subTotalAfterDiscount + productPerItemTaxAmount

            val id = product.id
            val productId = product.itemId
            // Missing quantities count as 1 and missing prices as 0, so a partly filled product
            // still serializes.
            val quantity = product.quantity ?: 1.0
            // The second quantity is sent only when the app setting enables it; otherwise it is
            // null and Gson drops it from the item JSON.
            val quantity2 = if (AppSettingsUtils.isQty2Enabled()) product.quantity2 else null
            val price = product.price ?: 0.0
            // The value sent as taxPercentage is the product's rate only in per-item tax mode and
            // 0 otherwise, even though productPerItemTaxAmount above was computed from the
            // product's rate in every mode.
            val paidPerItem =
                if (ProformaInvoiceUtils.isPerItemTaxApplied()) product.taxPercentage ?: 0f
                else 0f
            val description = product.description.orEmpty()
            val additionalFields = product.additionalFields

            // The arguments are positional, so this order must match the SelectedProduct
            // constructor: itemId fills the first parameter and the entity id fills the second.
            selectedProductList.add(
                SelectedProduct(
                    productId,
                    id,
                    quantity,
                    quantity2,
                    discountType,
                    discountPercentage,
                    productPerItemDiscountAmount,
                    price,
                    paidPerItem,
                    productPerItemTaxAmount,
                    description,
                    totalAmount,
                    subTotal,
                    additionalFields
                )
            )
        }
        return selectedProductList
    }

    /**
     * Gson turns the property names into the JSON keys of each invoice item, and "amount" carries
     * the pre-discount subtotal while "totalAmount" carries the after-tax figure.
     */
    data class SelectedProduct(
        val id: Long? = null,
        val productId: Long,
        val quantity: Double,
        @Expose @SerializedName("qty2") val qty2: Double? = null,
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

    /**
     * joinToString uses its default ", " separator, so term ids 3 and 7 are sent as "3, 7".
     */
    private fun getTermsIds(): String {
        return if (selectedTermList.isNotEmpty()) selectedTermList.joinToString { it.id.toString() } else ""
    }

    /**
     * The type string is sent unchanged as "discountType" and is also what selectedDiscountType
     * holds.
     */
    enum class SelectedDiscountType(var type: String) {
        PERCENTAGE("percentage"),
        FLAT_AMOUNT("flat")
    }

    fun getAdditionalOtherInfoList(): List<Map<String, String>>? = additionalOtherInfoList

    /**
     * Lets the screen replace the edited other-info rows; whatever is set here is what
     * createUpdateInvoice serializes.
     */
    fun setAdditionalOtherInfoList(additionalOtherInfoList: List<Map<String, String>>?) {
        this.additionalOtherInfoList = additionalOtherInfoList
    }
}
