/*
 * A Hilt ViewModel behind a form that edits a product already on an invoice. The text fields are
 * two-way LiveData strings. Each change handler clears its field's error, marks the field filled
 * or empty, and recomputes an overall isDataValid flag; all of these edit one shared
 * AddInvoiceProductFormState and publish it again. addInvoiceProduct validates through
 * AddInvoiceProductFields and then writes the parsed values back into selectedProduct in place, or
 * sends the message to the matching error field. Separately, shouldUpdateProductInfo compares tax
 * against the master value, and updateProductInfoRemote sends the id and tax as multipart parts,
 * publishing each repository result through LiveData.
 */
package com.seldavik.quotationpro.ui.make_invoice.manage_product

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductFields.AddInvoiceProductError.Companion.emptyCategoryName
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductFields.AddInvoiceProductError.Companion.emptyName
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductFields.AddInvoiceProductError.Companion.emptyQuantity
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductFields.AddInvoiceProductError.Companion.emptyUnitCost
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductFields.AddInvoiceProductError.Companion.invalidDiscount
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductFields.AddInvoiceProductError.Companion.none
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class AddInvoiceProductModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val TAG = "AddInvoiceProductModel"

    val productName = MutableLiveData("")
    val description = MutableLiveData("")
    val quantity = MutableLiveData("")
    /**
     * Written back to the product only while AppSettingsUtils.isQty2Enabled() returns true;
     * otherwise the product keeps its previous quantity2.
     */
    val quantity2 = MutableLiveData("")
    val unitCost = MutableLiveData("")
    val taxPercentage = MutableLiveData("")

    /**
     * Compared to taxPercentage as raw strings, not as numbers, so "5" and "5.0" count as
     * different values.
     */
    val masterProductTaxPercentage = MutableLiveData("")

    val categoryName = MutableLiveData("")
    val discountPercentage = MutableLiveData("")
    val discountAmount = MutableLiveData("")

    /**
     * Copied onto the product as it stands, null included, whenever addInvoiceProduct succeeds.
     */
    var selectedCategory: CategoryEntity? = null
    var selectedProductIndex: Int? = null
    var selectedProduct: ProductEntity? = null
    /**
     * When non-null, replaces the product's additionalFields with a JSON object of these keys. An
     * empty list gives "{}", and a repeated key keeps its last value because JSONObject.put
     * replaces the mapping.
     */
    var additionFieldsList: List<AdditionalFormFields>? = null

    /**
     * Left internal and mutable so code elsewhere in the module can publish results straight into
     * it.
     */
    internal val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>> = _businessSettingsResult

    private val _addInvoiceProductForm = MutableLiveData<AddInvoiceProductFormState>()
    val addInvoiceProductFormState: LiveData<AddInvoiceProductFormState> = _addInvoiceProductForm

    internal val _updateProductResult = MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val updateProductResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> = _updateProductResult

    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            // Every emission of the flow replaces the value, so observers see the repository's
            // results one after another in the order they arrive.
            settingsRepository.fetchBusinessSettingsCache().collect { result ->
                _businessSettingsResult.value = result
            }
        }
    }

    fun updateProductInfoRemote(){
        // Ignores the call while the last published result still reports loading, so repeated taps
        // don't start parallel updates.
        if (updateProductResult.value?.status?.isLoading() == true) return

        viewModelScope.launch {
            val map = HashMap<String, RequestBody?>()
            // A null selectedProduct turns into the text "null" here, because Kotlin's toString on
            // a null receiver returns that string.
            map["id"] = selectedProduct?.id.toString()
                .toRequestBody("text/plain".toMediaTypeOrNull())
            // A null tax value leaves a null entry in the map, which the filter below drops.
            map["taxPercentage"] = taxPercentage.value?.toRequestBody("text/plain".toMediaTypeOrNull())

            // Null parts are filtered out, which makes the !! assertion hold, and the rest are
            // copied into a new HashMap for the repository.
            productRepository.updateProductRemote(HashMap(map.filterValues { it != null }.mapValues { it.value!! })).collect { result ->
                _updateProductResult.value = result
            }
        }
    }

    /**
     * Fails only when the category text is empty and AppUtils.shouldShowProductCategory() is true.
     * Unlike handleFormError, it leaves showError set to true.
     */
    fun isCategorySelected(): Boolean {
        if(categoryName.value.isNullOrEmpty() && AppUtils.shouldShowProductCategory()){
            _addInvoiceProductForm.value =
                getCurrentViewStateOrNew().copy(categoryNameError = emptyCategoryName(), showError = true)
            return false
        }
        return true
    }

    /**
     * Discount type and percentage come from selectedProduct, which onDiscountTextChanged has
     * already updated, not from the discount LiveData. isValidForUpdate returns a message string,
     * and none() means the form passed.
     */
    fun addInvoiceProduct(): Boolean {
        val validationMessage = AddInvoiceProductFields(categoryName = categoryName.value ?: "", name = productName.value ?: "", quantity = quantity.value
            ?: "", unitCost = unitCost.value ?: "", taxPercentage = taxPercentage.value ?: "",
            description = description.value ?: "", discountType = selectedProduct?.discountType,
            discountPercentage = selectedProduct?.discountPercentage).isValidForUpdate()

        return if(validationMessage == none()){
            selectedProduct?.name = productName.value
            // Empty or blank text gives 0.0, and unparsable text such as "abc" also falls back to
            // 0.0; "12.5" gives 12.5. All of these writes are skipped when selectedProduct is
            // null, yet the method still returns true.
            selectedProduct?.price = if(unitCost.value?.trim().isNullOrEmpty()) 0.0 else unitCost.value?.toDoubleOrNull() ?: 0.0
            // Quantity falls back to 1.0 rather than 0, so an empty field still counts the item
            // once.
            selectedProduct?.quantity = if(quantity.value?.trim().isNullOrEmpty()) 1.0 else quantity.value?.toDoubleOrNull() ?: 1.0
            if(AppSettingsUtils.isQty2Enabled()){
                selectedProduct?.quantity2 = if(quantity2.value?.trim().isNullOrEmpty()) 1.0 else quantity2.value?.toDoubleOrNull() ?: 1.0
            }
            selectedProduct?.taxPercentage = if(taxPercentage.value?.trim().isNullOrEmpty()) 0F else taxPercentage.value?.toFloatOrNull() ?: 0F
            selectedProduct?.description = description.value
            selectedProduct?.category = selectedCategory

            additionFieldsList?.let {
                val additionalFieldsJson = JSONObject()
                for (item in it){
                    try {
                        // A key that JSONObject rejects is skipped, and the remaining fields are
                        // still added.
                        additionalFieldsJson.put(item.key, item.value)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                selectedProduct?.additionalFields = additionalFieldsJson.toString()
            }

            true
        } else {
            handleFormError(validationMessage)

            false
        }
    }

    /**
     * Maps a validation message to its error field. A message that matches none of these cases
     * changes only showError.
     */
    private fun handleFormError(fieldErrors: String) {
        if (fieldErrors == emptyCategoryName()){
            _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(categoryNameError = fieldErrors, showError = true)
        } else if (fieldErrors == emptyName()){
            _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(nameError = fieldErrors, showError = true)
        } else if (fieldErrors == emptyQuantity()){
            _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(quantityError = fieldErrors, showError = true)
        } else if (fieldErrors == emptyUnitCost()){
            _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(unitCostError = fieldErrors, showError = true)
        } else if (fieldErrors == invalidDiscount()){
            _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(discountError = fieldErrors, showError = true)
        }

        // The copy above is published with showError true, and LiveData hands it to active
        // observers at once. This line then sets the same object back to false and publishes it
        // again, so a later state update does not show the error a second time.
        setShowError(false)
    }

    /**
     * Returns true only when per-item tax is applied and the two tax strings differ. A null and an
     * empty string also count as different.
     */
    fun shouldUpdateProductInfo(): Boolean {
        if(InvoiceUtils.isPerItemTaxApplied()) {
            Log.i(TAG, "taxPercentage: ${taxPercentage.value}")
            Log.i(TAG, "masterProductTaxPercentage: ${masterProductTaxPercentage.value}")

            if (taxPercentage.value != masterProductTaxPercentage.value) {
                Log.i(TAG, "true")
                return true
            }
        }
        return false
    }

    fun onCategoryNameTextChanged(text: CharSequence?) {
        // Clears any stale error before the filled and valid flags are recomputed for the new
        // text.
        setCategoryNameFieldError(null)
        setCategoryNameField(!text?.toString().isNullOrEmpty())
        // The category isn't part of this check, so every field uses its current
        // LiveData value.
        if(isFormValid(name = productName.value, quantity = quantity.value, unitCost = unitCost.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        setNameField(!text?.toString().isNullOrEmpty())
        // Uses the incoming text for the field being edited rather than productName.value, and the
        // stored values for the other two fields.
        if(isFormValid(name = text?.toString(), quantity = quantity.value, unitCost = unitCost.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onQuantityTextChanged(text: CharSequence?) {
        setQuantityFieldError(null)
        setQuantityField(!text?.toString().isNullOrEmpty())
        if(isFormValid(name = productName.value, quantity = text?.toString(), unitCost = unitCost.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onUnitCostTextChanged(text: CharSequence?) {
        setUnitCostFieldError(null)
        setUnitCostField(!text?.toString().isNullOrEmpty())
        if(isFormValid(name = productName.value, quantity = quantity.value, unitCost = text?.toString())) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Writes the parsed discount straight into selectedProduct. Empty or unparsable text gives 0,
     * and any type other than PERCENTAGE, null included, goes to discountAmount. isDataValid is
     * not recomputed here.
     */
    fun onDiscountTextChanged(text: CharSequence?) {
        setDiscountFieldError(null)
        setDiscountField(!text?.toString().isNullOrEmpty())
        val discount = text?.toString()?.trim()
        // The PERCENTAGE branch stores a Float, while every other type stores a Double amount.
        if(selectedProduct?.discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
            selectedProduct?.discountPercentage = if(discount.isNullOrEmpty()) 0F else discount.toFloatOrNull() ?: 0F
        } else {
            selectedProduct?.discountAmount = if(discount.isNullOrEmpty()) 0.0 else discount.toDoubleOrNull() ?: 0.0
        }
    }

    /**
     * Every setter below follows the same pattern: it returns early when the value is unchanged,
     * otherwise it changes the current state object in place and publishes it again. The early
     * return avoids a redundant dispatch of an object that has not changed.
     */
    private fun setCategoryNameField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isCategoryNameFieldValid == value) {
            return
        }
        currentState.isCategoryNameFieldValid = value
        setViewState(currentState)
    }

    private fun setCategoryNameFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.categoryNameError == value) {
            return
        }
        currentState.categoryNameError = value
        setViewState(currentState)
    }

    private fun setNameField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isNameFieldValid == value) {
            return
        }
        currentState.isNameFieldValid = value
        setViewState(currentState)
    }

    private fun setNameFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.nameError == value) {
            return
        }
        currentState.nameError = value
        setViewState(currentState)
    }

    private fun setQuantityField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isQuantityFieldValid == value) {
            return
        }
        currentState.isQuantityFieldValid = value
        setViewState(currentState)
    }

    private fun setQuantityFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.quantityError == value) {
            return
        }
        currentState.quantityError = value
        setViewState(currentState)
    }

    private fun setUnitCostField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isUnitCostFieldValid == value) {
            return
        }
        currentState.isUnitCostFieldValid = value
        setViewState(currentState)
    }

    private fun setUnitCostFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.unitCostError == value) {
            return
        }
        currentState.unitCostError = value
        setViewState(currentState)
    }

    private fun setDiscountField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isDiscountFieldValid == value) {
            return
        }
        currentState.isDiscountFieldValid = value
        setViewState(currentState)
    }

    private fun setDiscountFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.discountError == value) {
            return
        }
        currentState.discountError = value
        setViewState(currentState)
    }

    /**
     * isDataValid drives the overall form flag and depends only on name, quantity and unit cost
     * being non-empty.
     */
    private fun setDataField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isDataValid == value) {
            return
        }
        currentState.isDataValid = value
        setViewState(currentState)
    }

    private fun setShowError(value: Boolean){
        val currentState = getCurrentViewStateOrNew()
        if (currentState.showError == value) {
            return
        }
        currentState.showError = value
        setViewState(currentState)
    }

    /**
     * A freshly created state is not stored until a caller passes it to setViewState or assigns a
     * copy of it.
     */
    private fun getCurrentViewStateOrNew(): AddInvoiceProductFormState {
        val value = addInvoiceProductFormState.value
        return value ?: AddInvoiceProductFormState()
    }

    private fun setViewState(viewState: AddInvoiceProductFormState) {
        _addInvoiceProductForm.value = viewState
    }

    /**
     * Only emptiness is checked, so " " or "abc" count as filled; the numeric parsing and
     * fallbacks happen later in addInvoiceProduct.
     */
    private fun isFormValid(
        name: String?,
        quantity: String?,
        unitCost: String?
    ): Boolean {
        // Only check for emptiness
        return !name.isNullOrEmpty() &&
                !quantity.isNullOrEmpty() &&
                !unitCost.isNullOrEmpty()
    }
}
