/*
 * Holds the state of a purchase-order form and turns it into the string map that the repository
 * sends to create or update the order. Public fields are filled in by the screen (products, terms,
 * discounts, charges, customer, date, currency and language), while the fetch methods stream
 * cached settings, products and terms into LiveData for it to observe. createUpdatePurchaseOrder
 * reads those fields once, works out subtotal, discount, tax and total through PurchaseOrderUtils,
 * and publishes each status the repository emits. Collection runs in viewModelScope, so it stops
 * when the ViewModel is cleared.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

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
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.data.model.remote.purchase_order.CreatePurchaseOrder
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.purchase_order.PurchaseOrderRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentGenerationUtil
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class MakePurchaseOrderViewModel @Inject constructor(
    private val purchaseOrderRepository: PurchaseOrderRepository,
    private val sessionManager: SessionManager,
    private val productRepository: ProductRepository,
    private val termRepository: TermsRepository,
    private val settingsRepository: SettingsRepository,
    private val cacheManager: CacheManager
) : ViewModel() {
    /**
     * Each constant carries the string that is stored in selectedDiscountType and sent as
     * "discountType", not the enum name itself.
     */
    enum class SelectedDiscountType(var type: String) {
        PERCENTAGE("percentage"),
        FLAT_AMOUNT("flat")
    }

    private val TAG = MakePurchaseOrderViewModel::class.java.simpleName

    /**
     * The products on the order; both the totals and the "quotationItems" JSON are built from this
     * list at submit time.
     */
    var selectedProductList: ArrayList<ProductEntity> = arrayListOf()
    private val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>> get() = _businessSettingsResult

    private val _createUpdatePurchaseOrderResult = MutableLiveData<Resource<BaseResponse<CreatePurchaseOrder>>>()
    val createUpdatePurchaseOrderResult: LiveData<Resource<BaseResponse<CreatePurchaseOrder>>> get() = _createUpdatePurchaseOrderResult

    private val _productList = MutableLiveData<Resource<List<ProductWithCategory>>>()
    val productList: LiveData<Resource<List<ProductWithCategory>>> get() = _productList

    private val _termsList = MutableLiveData<Resource<List<TermsEntity>>>()
    val termsList: LiveData<Resource<List<TermsEntity>>> get() = _termsList

    var selectedTermList = arrayListOf<TermsEntity>()
    /**
     * Holds one of the SelectedDiscountType strings; PurchaseOrderUtils.discountOnTotal uses it to
     * pick between totalDiscountInPer and totalDiscountAmount.
     */
    var selectedDiscountType = SelectedDiscountType.PERCENTAGE.type
    var totalDiscountInPer = 0f
    var totalDiscountAmount = 0.0
    var selectedCustomer: CustomerEntity? = null
    var purchaseOrderDate = ""
    var purchaseOrderDateTimeStamp = 0L
    /**
     * Only when this is true and an id is passed does the request carry "id"; otherwise it is sent
     * without one.
     */
    var isForUpdate = false
    var isForDuplicatePurchaseOrder = false
    /**
     * Extra priced form fields; their total from PurchaseOrderUtils.calculateAdditionFieldsValues
     * is added to the order total.
     */
    var additionFieldsList: ArrayList<AdditionalFormFields>? = null
    var additionalOtherInfoList: List<Map<String, String>>? = null
    var otherChargesLabel: String = ""
    var otherChargesAmount: Double = 0.0
    var isOtherChargesTaxable: Boolean = true
    var otherChargesTaxInPer: Float = 0.0f
    var otherChargesTaxInAmount: Double = 0.0
    var purchaseOrderSubject: String = ""

    /**
     * Any value above zero makes the sent "totalAmount" the rounded figure from
     * PurchaseOrderUtils.getRoundOffAmount instead of the raw total.
     */
    var roundOffAmount: Double = 0.0
    var selectedCurrency: SupportedLanguagesCurrencyFields? = null
    var selectedLanguage: SupportedLanguagesCurrencyFields? = null
    var shouldRoundOffAmount: Boolean = false
    var selectedCurrencyLocale: Locale = CurrencyUtils.getAppLocale()
    var isSkipSubscriptionVerification: Boolean = false

    /**
     * Reloads the cached other-info entries as a list of string maps, keeping their keys but
     * blanking each "value". An empty or null cached string leaves additionalOtherInfoList as it
     * was.
     */
    fun checkOtherInfo() = viewModelScope.launch {
        var otherInfo =
            cacheManager.readValue(
                "com.seldavik.quotationpro.PREF_PURCHASE_ORDER_OTHER_INFO",
                ""
            ) as String?
        otherInfo = otherInfo ?: ""
        if (otherInfo.isNotEmpty()) {
            val gson: Gson = Gson()
            val jsonType2 = object : TypeToken<List<Map<String, String>>>() {}.type
            additionalOtherInfoList = gson.fromJson(otherInfo, jsonType2)
            // Clear any previously stored values so only the labels are reused
            additionalOtherInfoList?.forEach {
                (it as MutableMap<String, String>)["value"] = ""
            }
        }
    }

    /**
     * Forwards every emission, loading and error included, so observers see each state of the
     * cached settings.
     */
    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect {
                _businessSettingsResult.value = it
            }
        }
    }

    /**
     * Only SUCCESS emissions reach productList; error, loading and idle states are dropped, so
     * observers keep the last good list.
     */
    fun fetchProductList() {
        viewModelScope.launch {
            productRepository.getProductListCache().collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        _productList.value = it
                    }

                    Status.ERROR -> {
                    }

                    Status.LOADING, Status.IDLE -> {
                    }
                }
            }
        }
    }

    fun fetchTermsList() {
        viewModelScope.launch {
            termRepository.fetchTermsListCache().collect {
                _termsList.value = it
            }
        }
    }

    /**
     * Builds the full request from the current field values and submits it; purchaseOrderId is
     * used only when isForUpdate is true.
     */
    fun createUpdatePurchaseOrder(purchaseOrderId: Long? = null) {
        // Returns early while the last published result reports loading, so a second tap cannot
        // send a duplicate request while one is still running.
        if (createUpdatePurchaseOrderResult.value?.status?.isLoading() == true) {
            return
        }
        viewModelScope.launch {
            val (additionalFieldsTotalAmount, _, _) = PurchaseOrderUtils.calculateAdditionFieldsValues(
                additionFieldsList
            )
            val subtotalAmount = PurchaseOrderUtils.selectedProductSubTotal(selectedProductList)
            val discountPerItem = PurchaseOrderUtils.discountPerItem(selectedProductList)

            // Per-item discounts come off the subtotal before any tax, so item tax and the
            // discount on total are both based on the discounted amount.
            val totalAmountAfterCalculatingDiscount = subtotalAmount - discountPerItem
            val taxPerItem = PurchaseOrderUtils.taxPerItem(selectedProductList)
            val totalDiscountOnTotal = PurchaseOrderUtils.discountOnTotal(
                totalAmountAfterCalculatingDiscount,
                selectedDiscountType,
                totalDiscountInPer,
                totalDiscountAmount
            )

            // Despite its name, this value is the discounted subtotal plus item tax; the discount
            // on total is subtracted later, in totalAmount.
            val totalAmountAfterCalculatingDiscountOnTotal =
                totalAmountAfterCalculatingDiscount + taxPerItem

            // The flow is as below
            // 1. First discount will be applied on subtotal from there total amount will be calculated, if tax applying on item level
            // 2. And after calculation total amount tax will be applied if tax applying on total level
            // 3. Calculated on total level discount will be subtracted if discount applying on total level has something

            val totalTaxOnTotal =
                PurchaseOrderUtils.taxOnTotal(totalAmountAfterCalculatingDiscountOnTotal - totalDiscountOnTotal)

            // For example, with 90 after item discounts, 9 item tax, 0 tax on total, a discount on
            // total of 5, other charges of 3 with 0.54 tax, and 2 from additional fields, the
            // total is 99 + 0 − 5 + 3.54 + 2 = 99.54. A null additional total counts as 0.
            var totalAmount = totalAmountAfterCalculatingDiscountOnTotal + totalTaxOnTotal -
                    totalDiscountOnTotal + (otherChargesAmount + otherChargesTaxInAmount) + (additionalFieldsTotalAmount ?: 0.0)

            val params = HashMap<String, String>()
            params["isPurchaseOrder"] = "1"
            if (purchaseOrderId != null && isForUpdate) params["id"] = "${purchaseOrderId}"
            // The timestamp field is read here, so the caller has to set
            // purchaseOrderDateTimeStamp before submitting; it is sent in "yyyy-MM-dd HH:mm:ss"
            // form.
            params.put(
                "quotationDate", DateTimeUtils.formatWithPattern(
                    DateTimeUtils.formatDate(purchaseOrderDateTimeStamp), "yyyy-MM-dd HH:mm:ss"
                )
            )

            // Gson serialises a null list as the text "null", so the key is always present in the
            // map.
            params["otherInfo"] = Gson().toJson(additionalOtherInfoList)
            // If there is no session state or it has no data, the string template sends the
            // literal "null".
            params["businessId"] = "${sessionManager.sessionState.value?.data?.businessId}"
            // With no customer selected, the string template sends the literal "null".
            params["customerId"] = "${selectedCustomer?.id}"
            val deliveryAddress = selectedCustomer?.deliveryAddress
            // A null or whitespace-only address is sent as ""; otherwise the untrimmed original is
            // sent.
            params["deliveryAddress"] = if (!deliveryAddress?.trim().isNullOrEmpty()) {
                deliveryAddress!!
            } else ""
            params["quotationItems"] = Gson().toJson(getSelectedProductList(selectedProductList))
            params["termsIds"] = getTermsIds()
            params["termsJson"] =
                DocumentGenerationUtil.getSelectedTermsJson(selectedTermList)
            params["discountType"] = selectedDiscountType
            params["discountPercentage"] = "$totalDiscountInPer"

            // The reported discount combines the discount on total with the sum of per-item
            // discounts, e.g. 5 + 10 = "15.0".
            params["totalDiscountAmount"] =
                "${totalDiscountOnTotal + discountPerItem}"
            val totalTaxAmount = totalTaxOnTotal + taxPerItem
            // Every tax mode sends the combined item and total tax; only the on-total mode also
            // sends "taxPercentage". If none of the three checks matches, no tax key is added.
            when {
                PurchaseOrderUtils.isNoTaxApplied() -> {
                    params["totalTaxAmount"] = "$totalTaxAmount"
                }

                PurchaseOrderUtils.isPerItemTaxApplied() -> {
                    params["totalTaxAmount"] = "$totalTaxAmount"
                }

                PurchaseOrderUtils.isOnTotalTaxApplied() -> {
                    params["taxPercentage"] =
                        "${PurchaseOrderUtils.getTaxRateOnTotalTax()}"
                    params["totalTaxAmount"] = "$totalTaxAmount"
                }
            }
            // The subtotal goes out before any discount or tax, as computed from
            // selectedProductList.
            params["subTotalAmount"] = "$subtotalAmount"
            params["totalAmount"] =
                if (roundOffAmount > 0.0) "${PurchaseOrderUtils.getRoundOffAmount(totalAmount)}" else "$totalAmount"
            params["isSkipSubscriptionVerification"] =
                "$isSkipSubscriptionVerification"
            params["otherChargesLabel"] = otherChargesLabel
            params["otherCharges"] = "$otherChargesAmount"
            params["isOtherChargesTaxable"] = if (isOtherChargesTaxable) "1" else "0"
            params["otherChargesTaxPercentage"] =
                "$otherChargesTaxInPer"
            params["otherChargesTaxAmount"] =
                "$otherChargesTaxInAmount"
            params["roundOffAmount"] = "$roundOffAmount"
            params["subject"] = purchaseOrderSubject

            // Only non-empty currency and language codes are added, so with neither set the value
            // sent is "{}".
            val quotationSettingsHashMap = HashMap<String, String>()
            if (!selectedCurrency?.code.isNullOrEmpty()) {
                quotationSettingsHashMap["locale_code"] = selectedCurrency?.code ?: ""
            }
            if (!selectedLanguage?.code.isNullOrEmpty()) {
                quotationSettingsHashMap["language_code"] = selectedLanguage?.code ?: ""
            }
            params["quotationSettings"] =
                Gson().toJson(quotationSettingsHashMap)
            params["isPurchaseOrder"] = "1"
            purchaseOrderRepository.createUpdatePurchaseOrder(
                params
            ).collect {
                _createUpdatePurchaseOrderResult.value = it
            }
        }
    }

    /**
     * Turns each product into a SelectedProduct with its own line totals. For example, if an
     * item's subtotal is 100, its discount is 10 and its tax is 9, then totalAmount is 99 while
     * amount stays 100. Null quantity, price, discount fields and description fall back to 1.0,
     * 0.0, 0 and "".
     */
    private fun getSelectedProductList(productList: List<ProductEntity>): List<SelectedProduct?> {
        val selectedProductList: ArrayList<SelectedProduct?> = arrayListOf()
        productList.forEach {
            val itemSubTotalAmount =
                PurchaseOrderUtils.calculateSubTotal(it.price, it.quantity)
            val itemDiscountAmount = PurchaseOrderUtils.calculateProductPerItemDiscount(
                it.discountType, itemSubTotalAmount, it.discountPercentage ?: 0f,
                it.discountAmount ?: 0.0
            )
            var itemAmount = itemSubTotalAmount - itemDiscountAmount
            val perItemTaxPercentage = it.taxPercentage
            val itemTax =
                PurchaseOrderUtils.calculateProductPerItemTax(perItemTaxPercentage ?: 0f, itemAmount)
            itemAmount += itemTax

            selectedProductList.add(
                SelectedProduct(
                    id = it.itemId,
                    productId = it.id,
                    quantity = it.quantity ?: 1.0,
                    discountType = it.discountType,
                    discountPercentage = it.discountPercentage ?: 0f,
                    discountAmount = itemDiscountAmount,
                    price = it.price ?: 0.0,
                    taxPercentage = if (PurchaseOrderUtils.isPerItemTaxApplied()) it.taxPercentage
                        ?: 0f else 0f,
                    taxAmount = itemTax,
                    description = it.description ?: "",
                    totalAmount = itemAmount,
                    amount = itemSubTotalAmount,
                    additionalFields = it.additionalFields
                )
            )
        }
        return selectedProductList
    }

    /**
     * Joins term ids with the default ", " separator, e.g. ids 3 and 7 become "3, 7"; no selected
     * terms give "".
     */
    private fun getTermsIds(): String {
        var termsIds = ""
        if (selectedTermList.isNotEmpty()) {
            termsIds = selectedTermList.joinToString { it.id.toString() }
        }
        return termsIds
    }

    /**
     * One line of the "quotationItems" JSON. Gson takes the key names from these properties, so
     * renaming a property changes the payload.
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
