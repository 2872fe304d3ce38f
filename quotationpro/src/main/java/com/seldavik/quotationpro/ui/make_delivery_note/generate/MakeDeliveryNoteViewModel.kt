/*
 * Holds the state of a delivery-note form being filled in and turns it into a create or update
 * request. The screen writes the public fields (customer, products, terms, discounts, other
 * charges, payments, currency and language). It can also load cached products, terms, business
 * settings and other-info field definitions; each of these arrives through a repository flow and
 * is republished as LiveData. createUpdateInvoice reads those fields, works out the subtotal,
 * discounts, taxes, total and due amount, and flattens everything into a map of strings. It sends
 * that map to DeliveryNoteRepository and exposes each emitted result through
 * createUpdateInvoiceResult.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.delivery_note.CreateInvoice
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.delivery_note.DeliveryNoteRepository
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.ui.make_invoice.paid_info.InvoicePaidInfo
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.DocumentGenerationUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel and injects all six collaborators. All form state lives in mutable
 * fields, so it lasts as long as the ViewModel does.
 */
@HiltViewModel
class MakeDeliveryNoteViewModel @Inject constructor(
    private val repository: DeliveryNoteRepository,
    private val sessionManager: SessionManager,
    private val productRepository: ProductRepository,
    private val termRepository: TermsRepository,
    private val settingsRepository: SettingsRepository,
    private val cacheManager: CacheManager
) : ViewModel() {

    /**
     * Log tag used by the fetch methods when they log each status they receive.
     */
    private val TAG = "MakeDeliveryNoteViewModel"

    var isForDuplicateInvoice = false
    var invoiceType = MakeDeliveryNoteActivity.InvoiceType.DEFAULT_MAKE_INVOICE
    /**
     * Products picked for the note. createUpdateInvoice computes the subtotal, discounts, taxes
     * and invoiceItems JSON from this list.
     */
    var selectedProductList = ArrayList<ProductEntity>()
    var selectedTermList = ArrayList<TermsEntity>()
    /**
     * Payments already recorded. A null list is serialized by Gson as the text "null" in
     * paymentHistory.
     */
    var paidInfoList: ArrayList<InvoicePaidInfo>? = null

    /**
     * An id is added to the payload only when this is true and createUpdateInvoice also receives a
     * non-null invoiceId.
     */
    var isForUpdate = false
    var isSkipSubscriptionVerification = false
    var selectedCustomer: CustomerEntity? = null
    var invoiceDate = ""
    /**
     * Epoch value that is formatted into invoiceDate. It is sent even when left at 0.
     */
    var invoiceDateTimeStamp = 0L
    var dueDate = ""
    /**
     * Stays at 0 until a due date is picked. Only a positive value adds the dueDate key.
     */
    var invoiceDueDateTimeStamp = 0L
    var poNumber = ""
    /**
     * Holds the type string of a SelectedDiscountType. It is passed to
     * DeliveryNoteUtils.discountOnTotal and sent as discountType.
     */
    var selectedDiscountType = SelectedDiscountType.PERCENTAGE.type
    var otherChargesLabel = ""
    var otherChargesAmount = 0.00
    var isOtherChargesTaxable = true
    var otherChargesTaxInPer = 0.0f
    var otherChargesTaxInAmount = 0.00
    /**
     * Only a positive value makes createUpdateInvoice round totalAmount and dueAmount. Zero or a
     * negative value leaves both unrounded.
     */
    var roundOffAmount = 0.0
    var shouldRoundOffAmount = false
    /**
     * The overall discount is taken from this percentage or from totalDiscountAmount, depending on
     * selectedDiscountType.
     */
    var totalDiscountInPer = 0f
    var totalDiscountAmount = 0.0
    /**
     * The code of this selection, and of selectedCurrency, goes into invoiceSettings only when it
     * is non-empty.
     */
    var selectedLanguage: SupportedLanguagesCurrencyFields? = null
    var selectedCurrency: SupportedLanguagesCurrencyFields? = null
    var selectedCurrencyLocale: Locale = CurrencyUtils.getAppLocale()
    /**
     * Each map is one extra info field. It is filled by checkOtherInfo and serialized whole into
     * otherInfo.
     */
    var additionalOtherInfoList: List<MutableMap<String, String>>? = null


    fun checkOtherInfo() = viewModelScope.launch {
        // A missing cached value and a null read both become an empty string, and an empty string
        // leaves the list untouched. This runs in a coroutine, so the list may not be set yet if
        // createUpdateInvoice runs first.
        val otherInfoJson: String =
            cacheManager.readValue("com.seldavik.quotationpro.PREF_DELIVERY_NOTE_OTHER_INFO", "") ?: ""
        if (otherInfoJson.isNotEmpty()) {
            additionalOtherInfoList =
                Gson().fromJson(otherInfoJson, object : TypeToken<List<MutableMap<String, String>>>() {}.type)
            // Cached entries only describe the fields; their values start empty
            additionalOtherInfoList?.forEach {
                it["value"] = ""
            }
        }
    }

    /**
     * Business settings from the settings repository's cache flow. Each emission replaces the
     * previous value.
     */
    private val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>> = _businessSettingsResult

    /**
     * Each call starts a new collector, which keeps running until viewModelScope is cancelled.
     */
    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect {
                _businessSettingsResult.value = it
            }
        }
    }

    /**
     * Each status emitted by the repository for the save request is posted here.
     * createUpdateInvoice also reads it to detect a request still loading.
     */
    private val _createUpdateInvoiceResult =
        MutableLiveData<Resource<BaseResponse<CreateInvoice>>>()
    val createUpdateInvoiceResult: LiveData<Resource<BaseResponse<CreateInvoice>>> =
        _createUpdateInvoiceResult

    private val _productList = MutableLiveData<Resource<List<ProductWithCategory>>>()
    val productList: LiveData<Resource<List<ProductWithCategory>>> = _productList

    private val _termsList = MutableLiveData<Resource<List<TermsEntity>>>()
    val termsList: LiveData<Resource<List<TermsEntity>>> = _termsList

    /**
     * Every Resource emitted by the product cache flow is posted as is, loading and error states
     * included.
     */
    fun fetchProductList() {
        viewModelScope.launch {
            productRepository.getProductListCache().collect {
                _productList.value = it
                Log.i(TAG, "fetchProductList: ${it.status}")
            }
        }
    }

    /**
     * Works the same way as fetchProductList, but for the terms cache.
     */
    fun fetchTermsList() {
        viewModelScope.launch {
            termRepository.fetchTermsListCache().collect {
                _termsList.value = it
                Log.i(TAG, "fetchTermsList: ${it.status}")
            }
        }
    }

    /**
     * invoiceId matters only when isForUpdate is true.
     */
    fun createUpdateInvoice(invoiceId: Long? = null) {
        // Skip while a previous request is still in progress
        if (createUpdateInvoiceResult.value?.status?.isLoading() == true) return

        viewModelScope.launch {
            val paidAmount = DeliveryNoteUtils.calculateTotalPaidInfoAmount(paidInfoList)
            val subTotalAmount =
                DeliveryNoteUtils.selectedProductSubTotal(selectedProductList)
            val productPerItemDiscount =
                DeliveryNoteUtils.discountPerItem(selectedProductList)
            // Net amount after line discounts. The overall discount is calculated on this figure.
            val afterPerItemDiscount = subTotalAmount - productPerItemDiscount
            val productPerItemTax =
                DeliveryNoteUtils.taxPerItem(selectedProductList)
            val overallDiscount = DeliveryNoteUtils.discountOnTotal(
                afterPerItemDiscount,
                selectedDiscountType,
                totalDiscountInPer,
                totalDiscountAmount
            )
            // Example: subtotal 1000, line discounts 100, line taxes 90 and an overall discount of
            // 50 give afterPerItemTax 990. The overall tax is then calculated on 940.
            val afterPerItemTax = afterPerItemDiscount + productPerItemTax
            val overallTax = DeliveryNoteUtils.taxOnTotal(
                afterPerItemTax - overallDiscount
            )
            // Continuing the example: if overallTax is 0 and other charges are 20 plus 2 tax, the
            // total is 990 + 0 - 50 + 22 = 962. A payment of 500 would leave a dueAmount of 462.
            val totalAmount =
                (afterPerItemTax + overallTax) - overallDiscount + (otherChargesAmount + otherChargesTaxInAmount)
            val deliveryNotePayload = HashMap<String, String>()
            if (invoiceId != null && isForUpdate) {
                deliveryNotePayload["id"] = invoiceId.toString()
            }
            // The timestamp is formatted first, and that result is reformatted into the pattern
            // the payload uses.
            DateTimeUtils.formatDate(invoiceDateTimeStamp).also {
                deliveryNotePayload["invoiceDate"] =
                    DateTimeUtils.formatWithPattern(it, "yyyy-MM-dd HH:mm:ss")
            }
            if (invoiceDueDateTimeStamp > 0) {
                deliveryNotePayload["dueDate"] =
                    DateTimeUtils.formatWithPattern(
                        DateTimeUtils.formatDate(invoiceDueDateTimeStamp), "yyyy-MM-dd HH:mm:ss"
                    )
            }
            // A list never loaded by checkOtherInfo is serialized as "null".
            deliveryNotePayload["otherInfo"] = Gson().toJson(additionalOtherInfoList)
            // Calling toString on a nullable value yields the text "null" when there is no session
            // or no business id. customerId below behaves the same way.
            deliveryNotePayload["businessId"] = sessionManager.sessionState.value?.data?.businessId.toString()
            deliveryNotePayload["poNumber"] = poNumber
            deliveryNotePayload["customerId"] = selectedCustomer?.id.toString()
            // let is called without a safe call, so it runs even for a null customer, and null or
            // blank addresses become an empty string.
            deliveryNotePayload["deliveryAddress"] = selectedCustomer?.deliveryAddress.let {
                if (it.isNullOrBlank()) {
                    ""
                } else {
                    it
                }
            }
            deliveryNotePayload["invoiceItems"] =
                Gson().toJson(getSelectedProductList(selectedProductList))
            // Term ids are joined with joinToString's default separator, so ids 3 and 7 become "3,
            // 7".
            deliveryNotePayload["termsIds"] =
                getTermsIds()
            deliveryNotePayload["termsJson"] =
                DocumentGenerationUtil.getSelectedTermsJson(selectedTermList)
            deliveryNotePayload["discountType"] = selectedDiscountType
            deliveryNotePayload["discountPercentage"] = totalDiscountInPer.toString()
            deliveryNotePayload["totalDiscountAmount"] =
                (productPerItemDiscount + overallDiscount).toString()
            val totalTaxAmount = productPerItemTax + overallTax
            // The first mode that matches decides the entry. Only on-total mode adds
            // taxPercentage, and if no mode matches, totalTaxAmount is left out.
            when {
                DeliveryNoteUtils.isNoTaxApplied() -> {
                    deliveryNotePayload["totalTaxAmount"] = totalTaxAmount.toString()
                }

                DeliveryNoteUtils.isPerItemTaxApplied() -> {
                    deliveryNotePayload["totalTaxAmount"] = totalTaxAmount.toString()
                }

                DeliveryNoteUtils.isOnTotalTaxApplied() -> {
                    deliveryNotePayload["taxPercentage"] = DeliveryNoteUtils.getTaxRateOnTotalTax().toString()
                    deliveryNotePayload["totalTaxAmount"] = totalTaxAmount.toString()
                }
            }
            deliveryNotePayload["subTotalAmount"] = subTotalAmount.toString()
            // The rounding helper receives the full total, including other charges.
            deliveryNotePayload["totalAmount"] =
                if (roundOffAmount > 0) DeliveryNoteUtils.getRoundOffAmount(totalAmount)
                    .toString()
                else totalAmount.toString()
            deliveryNotePayload["isSkipSubscriptionVerification"] =
                isSkipSubscriptionVerification.toString()
            deliveryNotePayload["otherChargesLabel"] = otherChargesLabel
            deliveryNotePayload["otherCharges"] = otherChargesAmount.toString()
            deliveryNotePayload["isOtherChargesTaxable"] = if (isOtherChargesTaxable) "1" else "0"
            deliveryNotePayload["otherChargesTaxPercentage"] = otherChargesTaxInPer.toString()
            deliveryNotePayload["otherChargesTaxAmount"] = otherChargesTaxInAmount.toString()
            deliveryNotePayload["roundOffAmount"] = roundOffAmount.toString()
            // The paid amount is subtracted before rounding, so the due amount is rounded on its
            // own rather than derived from the rounded total.
            deliveryNotePayload["dueAmount"] =
                if (roundOffAmount > 0)
                    DeliveryNoteUtils.getRoundOffAmount(
                        totalAmount - paidAmount
                    ).toString()
                else (totalAmount - paidAmount).toString()
            deliveryNotePayload["paidAmount"] =
                DeliveryNoteUtils.calculateTotalPaidInfoAmount(paidInfoList).toString()
            deliveryNotePayload["paymentHistory"] = Gson().toJson(paidInfoList)
            // Only the non-empty codes are added, so a form with neither code selected sends "{}".
            val invoiceSettings = HashMap<String, String>()
            if (selectedCurrency?.code.isNullOrEmpty().not()) {
                invoiceSettings["locale_code"] = selectedCurrency?.code ?: ""
            }
            if (selectedLanguage?.code.isNullOrEmpty().not()) {
                invoiceSettings["language_code"] = selectedLanguage?.code ?: ""
            }
            deliveryNotePayload["invoiceSettings"] = Gson().toJson(invoiceSettings)
            deliveryNotePayload["isDeliveryNote"] = "1"
            // Every result from the repository, loading included, goes to
            // createUpdateInvoiceResult. The loading status is what blocks the duplicate calls
            // checked above.
            repository.createUpdateInvoice(deliveryNotePayload).collect {
                _createUpdateInvoiceResult.value = it
            }
        }
    }

    /**
     * Builds one SelectedProduct per entity, in list order. Missing quantity defaults to 1, and
     * missing price, discounts and tax default to 0.
     */
    private fun getSelectedProductList(selectedProduct: List<ProductEntity>) =
        ArrayList<SelectedProduct>().apply {
            selectedProduct.forEach {
                // The line discount is taken from this subtotal. The line tax is then calculated
                // on the subtotal minus that discount.
                val productSubTotal = DeliveryNoteUtils.calculateSubTotal(it.price, it.quantity)
                val perItemDiscount = DeliveryNoteUtils.calculateProductPerItemDiscount(
                    it.discountType,
                    productSubTotal,
                    it.discountPercentage ?: 0.0f,
                    it.discountAmount ?: 0.0
                )
                val perItemTaxAmount = DeliveryNoteUtils.calculateProductPerItemTax(
                    it.taxPercentage ?: 0.0f,
                    productSubTotal - perItemDiscount
                )
                // Example: with a subtotal of 200 and a discount of 20, a tax result of 18 gives a
                // final amount of 198.
                val finalAmount = (productSubTotal - perItemDiscount) + perItemTaxAmount
                add(
                    SelectedProduct(
                        it.itemId,
                        it.id,
                        it.quantity ?: 1.0,
                        it.discountType,
                        it.discountPercentage ?: 0.0f,
                        perItemDiscount,
                        it.price ?: 0.0,
                        if (DeliveryNoteUtils.isPerItemTaxApplied()) it.taxPercentage
                            ?: 0.0f else 0.0f,
                        perItemTaxAmount,
                        it.description ?: "",
                        finalAmount,
                        productSubTotal,
                        it.additionalFields
                    )
                )
            }
        }

    /**
     * An empty selection yields an empty string rather than a list.
     */
    private fun getTermsIds() =
        if (selectedTermList.isNotEmpty()) selectedTermList.joinToString(transform = { term -> term.id.toString() })
        else ""

    /**
     * type is the string stored in selectedDiscountType and sent in the payload.
     */
    enum class SelectedDiscountType(var type: String) {
        PERCENTAGE("percentage"),
        FLAT_AMOUNT("flat")
    }

    /**
     * One invoice line, serialized by Gson into invoiceItems. amount carries the line subtotal
     * before discount, and totalAmount carries the amount after discount and tax.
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
        val additionalFields: String?,
    )

}
