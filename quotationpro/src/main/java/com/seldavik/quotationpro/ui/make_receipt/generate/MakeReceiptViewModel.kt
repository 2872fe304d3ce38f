/*
 * Holds the state of the receipt-editing screen, loads cached products, terms and business
 * settings for it, and turns the chosen items, discounts, charges and payment details into one
 * flat string map sent to create or update a receipt. The screen writes the public fields
 * directly, then calls createUpdateInvoice, which works out every total through ReceiptUtils and
 * reads the per-item and tax mode from ReceiptUtils as well. Each fetch method and the submit
 * method collect a repository flow into a private MutableLiveData and expose it read-only. The
 * fields therefore have to be filled before submitting, since nothing is copied or checked
 * earlier.
 */
package com.seldavik.quotationpro.ui.make_receipt.generate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.receipt.CreateReceipt
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.receipt.ReceiptRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.ui.make_receipt.payment_info.InvoicePaidInfo
import com.seldavik.quotationpro.ui.make_receipt.payment_info.PaymentInfoData
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.ui.settings.receipt.ReceiptType
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.ReceiptUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class MakeReceiptViewModel @Inject constructor(
    private val receiptRepository: ReceiptRepository,
    private val sessionManager: SessionManager,
    private val productRepository: ProductRepository,
    private val termRepository: TermsRepository,
    private val settingsRepository: SettingsRepository,
    private val cacheManager: CacheManager,
) : ViewModel() {

    private val TAG = "MakeReceiptViewModel"
    /**
     * Starts in the default make-invoice mode until the screen sets another type.
     */
    var receiptType: MakeReceiptActivity.ReceiptType =
        MakeReceiptActivity.ReceiptType.DEFAULT_MAKE_INVOICE

    /**
     * The product and term lists are mutated in place by the screen; the product list feeds both
     * the totals and the serialized receipt items.
     */
    var selectedProductList: ArrayList<ProductEntity> = ArrayList()
    var selectedTermList: ArrayList<TermsEntity> = ArrayList()
    var selectedCustomer: CustomerEntity? = null
    var selectedCurrency: SupportedLanguagesCurrencyFields? = null
    /**
     * Starts from the app locale rather than the chosen currency.
     */
    var selectedCurrencyLocale: Locale = CurrencyUtils.getAppLocale()
    var selectedLanguage: SupportedLanguagesCurrencyFields? = null
    var invoiceDate: String = ""
    var dueDate: String = ""
    var poNumber: String = ""
    /**
     * Holds one of the SelectedDiscountType strings, and it is sent unchanged as discountType.
     */
    var selectedDiscountType: String = SelectedDiscountType.PERCENTAGE.type
    /**
     * Milliseconds passed to DateTimeUtils.formatDate to build receiptDate; the default 0 still
     * gets formatted and sent.
     */
    var invoiceDateTimeStamp: Long = 0
    var invoiceDueDateTimeStamp: Long = 0
    var totalDiscountAmount: Double = 0.0
    var totalDiscountInPer: Float = 0.0f
    var otherChargesTaxInAmount: Double = 0.0
    var otherChargesTaxInPer: Float = 0.0f
    var roundOffAmount: Double = 0.0
    var shouldRoundOffAmount: Boolean = false
    var otherChargesLabel: String = ""

    var isOtherChargesTaxable = true
    var otherChargesAmount: Double = 0.0
    /**
     * Filled by checkOtherInfo with saved field definitions whose values have been blanked; it
     * stays null when nothing is saved.
     */
    var additionalOtherInfoList: List<MutableMap<String, String>>? = null
    /**
     * A receipt id is sent only when this is true and createUpdateInvoice also receives a non-null
     * id.
     */
    var isForUpdate: Boolean = false
    var isForDuplicateInvoice: Boolean = false
    var paymentInfoData: PaymentInfoData? = null
    var paidInfoList: ArrayList<InvoicePaidInfo>? = null
    var isSkipSubscriptionVerification: Boolean = false
    /**
     * Each result below pairs a private mutable holder, written only inside this class, with a
     * read-only view for observers.
     */
    private val _businessSettingsResult: MutableLiveData<Resource<BusinessSettings>> =
        MutableLiveData()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>> = _businessSettingsResult

    private val _createUpdateInvoiceResult: MutableLiveData<Resource<BaseResponse<CreateReceipt>>> =
        MutableLiveData()
    val createUpdateInvoiceResult: LiveData<Resource<BaseResponse<CreateReceipt>>> =
        _createUpdateInvoiceResult

    private val _productList = MutableLiveData<Resource<List<ProductWithCategory>>>()
    val productList: LiveData<Resource<List<ProductWithCategory>>> = _productList

    private val _termsList = MutableLiveData<Resource<List<TermsEntity>>>()
    val termsList: LiveData<Resource<List<TermsEntity>>> = _termsList

    /**
     * An empty or missing saved string leaves additionalOtherInfoList untouched, so values from an
     * earlier load survive.
     */
    fun checkOtherInfo() = viewModelScope.launch {
        val savedValue = cacheManager.readValue<String>("com.seldavik.quotationpro.PREF_INVOICE_OTHER_INFO", "") ?: ""
        if (savedValue.isNotEmpty()) {
            // An anonymous TypeToken subclass keeps the generic list-of-maps type at runtime, so
            // Gson can build maps instead of failing on an erased List.
            val type = object : TypeToken<List<Map<String, String>>>() {}.type
            additionalOtherInfoList = Gson().fromJson(savedValue, type)
            // Clear the stored values, keeping only the field definitions
            additionalOtherInfoList?.forEach {
                // Gson's maps are mutable, so each entry's value is overwritten in place while
                // every other key is kept.
                it["value"] = ""
            }
        }
    }

    // Loads the cached product list
    fun fetchProductList() {
        // Every call starts a new collector; calling twice leaves two collectors writing to the
        // same LiveData. Setting value directly is fine because viewModelScope runs on the main
        // thread.
        viewModelScope.launch {
            productRepository.getProductListCache()
                .collect { result ->
                    _productList.value = result
                }
        }
    }


    fun fetchTermsList() {
        viewModelScope.launch {
            termRepository.fetchTermsListCache()
                .collect { result ->
                    _termsList.value = result
                }
        }
    }

    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache()
                .collect { result ->
                    _businessSettingsResult.value = result
                }
        }
    }


    fun createUpdateInvoice(invoiceId: Long? = null) {
        // Ignores a second submit while the last emitted status is loading; before any result
        // exists the value is null, so the first call always proceeds.
        if (createUpdateInvoiceResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {

            ReceiptUtils.calculateTotalPaidInfoAmount(paidInfoList)
            // The total is built in steps. With a subtotal of 100, per-item discount 10 and
            // per-item tax 9, the base is 99. An on-total discount of 5 is worked out on the
            // pre-tax 90, and the on-total tax on 99 − 5 = 94. The total is then 99 + taxAmount −
            // 5 + other charges + their tax.
            val subTotal = ReceiptUtils.selectedProductSubTotal(selectedProductList)
            val perItemDiscount = ReceiptUtils.discountPerItem(selectedProductList)
            val amountAfterPerItemDiscount = subTotal.minus(perItemDiscount)
            val perItemTax = ReceiptUtils.taxPerItem(selectedProductList)
            val onTotalDiscountAmount =
                ReceiptUtils.discountOnTotal(
                    amountAfterPerItemDiscount,
                    selectedDiscountType,
                    totalDiscountInPer,
                    totalDiscountAmount
                )
            val amountAfterPerItemTax = amountAfterPerItemDiscount.plus(perItemTax)
            val amountAfterOnTotalDiscount =
                amountAfterPerItemTax.minus(onTotalDiscountAmount)
            val taxAmount = ReceiptUtils.taxOnTotal(amountAfterOnTotalDiscount)
            val totalAmountAfterTax = amountAfterPerItemTax.plus(taxAmount)
                .minus(onTotalDiscountAmount)
                .plus(otherChargesAmount + otherChargesTaxInAmount)

            // The values are nullable here so optional payment fields can be added and dropped
            // later in one filtering pass.
            val params = HashMap<String, String?>().apply {

                // Without both conditions the id is left out, so a duplicate or new receipt is
                // sent without one.
                if (invoiceId != null && isForUpdate) {
                    put("id", "$invoiceId")
                }

                val receiptDateTimeStamp: Date = DateTimeUtils.formatDate(invoiceDateTimeStamp)

                // Sent as a date-and-time string in the fixed pattern, whatever the display
                // locale.
                val invoiceDate: String = DateTimeUtils.formatWithPattern(
                    receiptDateTimeStamp,
                    "yyyy-MM-dd HH:mm:ss"
                )

                put("receiptDate", invoiceDate)

                if (invoiceDueDateTimeStamp > 0) {
                    DateTimeUtils.formatDate(invoiceDueDateTimeStamp)
                }

                // A string template turns a missing session or customer id into the text "null",
                // and the final filter does not remove it because it only drops real nulls.
                put(
                    "businessId",
                    "${sessionManager.sessionState.value?.data?.businessId}"
                )
                put("customerId", "${selectedCustomer?.id}")
                put(
                    "receiptItems",
                    GsonBuilder().create().toJson(getSelectedProductList(selectedProductList))
                )

                put("discountType", selectedDiscountType)
                put("discountPercentage", "$totalDiscountInPer")
                // Sums both discount levels; in the example above that is 10 + 5 = 15.
                put(
                    "totalDiscountAmount",
                    "${perItemDiscount.plus(onTotalDiscountAmount)}"
                )

                // Each tax mode sends the same combined tax, and only on-total mode adds the rate.
                // If no mode matches, totalTaxAmount is not sent at all.
                val totalTaxAmount = perItemTax.plus(taxAmount)
                when {
                    ReceiptUtils.isNoTaxApplied() -> {
                        put("totalTaxAmount", "$totalTaxAmount")
                    }

                    ReceiptUtils.isPerItemTaxApplied() -> {
                        put("totalTaxAmount", "$totalTaxAmount")
                    }

                    ReceiptUtils.isOnTotalTaxApplied() -> {
                        put(
                            "taxPercentage", "${
                                ReceiptUtils.getTaxRateOnTotalTax()
                            }"
                        )
                        put("totalTaxAmount", "$totalTaxAmount")

                    }
                }

                put("subTotalAmount", "$subTotal")



                // A nonzero roundOffAmount sends the rounded total. Zero sends the unrounded
                // total. roundOffAmount itself is sent either way.
                if (roundOffAmount != 0.0) {
                    put(
                        "totalAmount",
                        "${ReceiptUtils.getRoundOffAmount(totalAmountAfterTax)}"
                    )
                } else put("totalAmount", "$totalAmountAfterTax")

                put("isSkipSubscriptionVerification", "$isSkipSubscriptionVerification")
                put("roundOffAmount", "$roundOffAmount")

                // Only non-empty codes are added, so with no currency or language chosen the
                // server receives an empty JSON object.
                val receiptSettings = HashMap<String, String>()
                val currencyCode = selectedCurrency?.code
                if (!currencyCode.isNullOrEmpty()) {
                    receiptSettings["locale_code"] = currencyCode
                }
                val languageCode = selectedLanguage?.code
                if (!languageCode.isNullOrEmpty()) {
                    receiptSettings["language_code"] = languageCode
                }

                put("receiptSettings", Gson().toJson(receiptSettings))

                // For a non-itemized receipt the items put earlier are replaced with an empty JSON
                // array, while the totals still come from the selected products.
                if (isItemizedReceipt()) {
                    put("isItemizedReceipt", "1")
                } else {
                    put("isItemizedReceipt", "0")
                    put("receiptItems", Gson().toJson(emptyList<Any>()))
                }

                // Missing payment details are sent as empty strings, apart from paidAmount, which
                // stays null and is removed below.
                put(
                    "paymentMethod",
                    paymentInfoData?.paymentMode ?: ""
                )
                put(
                    "paymentReferenceNumber",
                    paymentInfoData?.paymentReferenceNumber ?: ""
                )
                put(
                    "paidAmount",
                    paymentInfoData?.totalPaidAmount?.toString()
                )
                put(
                    "paymentNote",
                    paymentInfoData?.paymentFor ?: ""
                )
            }

            // The null entries are dropped and the remaining values copied into a new non-null
            // map, which is passed to the repository, whose emissions then go to the result
            // LiveData.
            receiptRepository.createUpdateInvoice(HashMap(params.filterValues { it != null }.mapValues { it.value!! }))
                .collect { result ->
                    _createUpdateInvoiceResult.value = result
                }

        }
    }

    /**
     * Compares the receipt type held by ReceiptUtils with the itemized parameter value, so the
     * answer follows that setting and not this view model's receiptType.
     */
    fun isItemizedReceipt(): Boolean {
        return ReceiptUtils.getReceiptType() == ReceiptType.ITEMIZED.paramValue
    }

    private fun buildReceiptItemsJson(selectedProductList: List<SelectedProduct>): String {
        val jsonArray = JSONArray()

        for (product in selectedProductList) {
            val productJson = JSONObject()
            // Conditionally include the 'id' field
            product.id?.let { productJson.put("id", it) }
            productJson.put("productId", product.productId)
            productJson.put("quantity", product.quantity)
            productJson.put("discountType", product.discountType)
            productJson.put("discountPercentage", product.discountPercentage)
            productJson.put("discountAmount", product.discountAmount)
            productJson.put("price", product.price)
            productJson.put("taxPercentage", product.taxPercentage)
            productJson.put("taxAmount", product.taxAmount)
            productJson.put("description", product.description)
            productJson.put("totalAmount", product.totalAmount)
            productJson.put("amount", product.amount)
            productJson.put("additionalFields", product.additionalFields)
            jsonArray.put(productJson)
        }

        return jsonArray.toString()
    }

    /**
     * Turns each selected entity into the item shape that is sent. With an amount of 200 and a
     * discount of 20, tax is computed on 180; if that tax is 18, the item total is 198. A missing
     * quantity becomes 1.0, and a missing price or discount becomes 0.
     */
    private fun getSelectedProductList(productList: List<ProductEntity>): List<SelectedProduct> {

        val selectedProductList = mutableListOf<SelectedProduct>()
        for (product in productList) {

            // AMOUNT PER PRODUCT
            val amount = ReceiptUtils.calculateSubTotal(
                product.price,
                product.quantity
            )

            // CALCULATE PER ITEM DISCOUNT TOTAL
            val totalDiscount = ReceiptUtils.calculateProductPerItemDiscount(
                product.discountType,
                amount,
                product.discountPercentage ?: 0.0f,
                product.discountAmount ?: 0.0
            )

            // CALCULATE PER ITEM TAX TOTAL
            val amountAfterDiscount = amount.minus(totalDiscount)
            // Tax is computed and added to the item total whatever the tax mode. Only the reported
            // percentage below is zeroed outside per-item mode.
            val totalTax = ReceiptUtils.calculateProductPerItemTax(
                product.taxPercentage ?: 0.0f,
                amountAfterDiscount
            )

            val totalAmount = amountAfterDiscount.plus(totalTax)
            // The entity's itemId becomes the line id and its id becomes productId, so an existing
            // receipt line can be told apart from the product it refers to.
            selectedProductList.add(
                SelectedProduct(
                    id = product.itemId,
                    productId = product.id,
                    quantity = product.quantity ?: 1.0,
                    discountType = product.discountType,
                    discountPercentage = product.discountPercentage ?: 0f,
                    discountAmount = totalDiscount,
                    taxAmount = totalTax,
                    price = product.price ?: 0.0,
                    taxPercentage = if (ReceiptUtils.isPerItemTaxApplied()) product.taxPercentage
                        ?: 0f else 0f,
                    description = product.description ?: "",
                    amount = amount,
                    additionalFields = product.additionalFields,
                    totalAmount = totalAmount
                )
            )
        }
        return selectedProductList
    }

    /**
     * Gson writes these property names as the JSON keys of receiptItems, so renaming a property
     * changes what is sent.
     */
    data class SelectedProduct(
        val id: Long? = null,
        val productId: Long,
        val quantity: Double,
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


    private fun getTermsIds(): String {

        return if (selectedTermList.isNotEmpty()) {
            selectedTermList.joinToString { terms ->
                "${terms.id}"
            }
        } else ""
    }

    /**
     * The type strings are sent as discountType, both for the whole receipt and for each item.
     */
    enum class SelectedDiscountType(var type: String) {
        PERCENTAGE("percentage"),
        FLAT_AMOUNT("flat")
    }
}
