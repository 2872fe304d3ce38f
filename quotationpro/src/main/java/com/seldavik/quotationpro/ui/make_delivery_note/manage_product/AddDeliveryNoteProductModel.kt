/*
 * Backs a form that edits one product line on a delivery note. The public MutableLiveData fields
 * hold the raw text of each input. The text-change handlers clear a field's error, update that
 * field's valid flag and recompute an overall isDataValid flag inside one
 * AddInvoiceProductFormState. addInvoiceProduct validates through AddInvoiceProductFields, then
 * either writes the parsed values into selectedProduct in place or turns the error into form
 * state. Repository flows for business settings and the remote tax update are collected in
 * viewModelScope and pushed into their own LiveData, so callers observe those results rather than
 * receiving return values.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.manage_product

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
import com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddInvoiceProductFields.AddInvoiceProductError
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

class AddDeliveryNoteProductModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val TAG = "AddDeliveryNoteProductModel"

    private val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>?>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>?> = _businessSettingsResult

    /**
     * The setters below change this state object's var fields in place and then post the same
     * instance again, while the error paths post a fresh copy.
     */
    private val _addInvoiceProductForm = MutableLiveData<AddInvoiceProductFormState>()
    val addInvoiceProductFormState: LiveData<AddInvoiceProductFormState>
        get() = _addInvoiceProductForm

    private val _updateProductResult = MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val updateProductResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> = _updateProductResult

    /**
     * Each input starts as an empty string, so isFormValid reports false until name, quantity and
     * unit cost all hold some text.
     */
    val categoryName = MutableLiveData<String?>("")
    val name = MutableLiveData<String?>("")
    val unitCost = MutableLiveData<String?>("")
    val quantity = MutableLiveData<String?>("")
    /**
     * shouldUpdateProductInfo compares this to taxPercentage as plain strings, so "5" and "5.0"
     * count as different.
     */
    val masterProductTaxPercentage = MutableLiveData<String?>("")
    val taxPercentage = MutableLiveData<String?>("")
    val discountPercentage = MutableLiveData("")
    val discountAmount = MutableLiveData("")
    val description = MutableLiveData("")

    /**
     * When non-null, addInvoiceProduct serialises these entries into one JSON object keyed by
     * field key, and a later duplicate key replaces an earlier one. When null, the product's
     * additionalFields is left as it was.
     */
    var additionFieldsList: MutableList<AdditionalFormFields>? = null

    /**
     * addInvoiceProduct and onDiscountTextChanged change this entity directly. When it is null,
     * their writes are skipped through the safe calls.
     */
    var selectedProduct: ProductEntity? = null
    var selectedProductIndex: Int? = null
    var selectedCategory: CategoryEntity? = null

    /**
     * Each call launches a new collector, and every emission from the settings cache flow replaces
     * the LiveData value.
     */
    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect {
                _businessSettingsResult.value = it
            }
        }
    }

    /**
     * The guard reads the last value the flow posted, so it only blocks a new request once a
     * loading Resource has been emitted.
     */
    fun updateProductInfoRemote() {
        // Skip while an update request is still running
        if (updateProductResult.value?.status?.isLoading() == true) return

        viewModelScope.launch {
            // Builds multipart text parts. Only the product id and the edited tax percentage are
            // sent.
            val partMap = HashMap<String, RequestBody?>()
            partMap["id"] = selectedProduct?.id.toString()
                .toRequestBody("text/plain".toMediaTypeOrNull())
            partMap["taxPercentage"] = taxPercentage.value?.toRequestBody("text/plain".toMediaTypeOrNull())

            // A null tax value leaves a null entry in partMap. It is dropped here so the
            // repository receives only non-null bodies.
            productRepository.updateProductRemote(HashMap(partMap.filterValues { it != null }.mapValues { it.value!! })).collect {
                _updateProductResult.value = it
            }
        }
    }

    /**
     * The category is required only when AppUtils.shouldShowProductCategory() is true. Otherwise
     * any category text, including none, passes.
     */
    fun isCategorySelected(): Boolean {
        if (categoryName.value.isNullOrEmpty() && AppUtils.shouldShowProductCategory()) {
            val currentState = getCurrentViewStateOrNew()
            val formState = currentState.copy(categoryNameError = AddInvoiceProductError.emptyCategoryName(),
                showError = true)
            _addInvoiceProductForm.value = formState
            return false
        }
        return true
    }

    fun addInvoiceProduct(): Boolean {
        // Null inputs become empty strings, so the validator sees "" rather than null for any
        // field the user never touched.
        val productFields = AddInvoiceProductFields(name = name.value ?: "",
            unitCost = unitCost.value ?: "",
            quantity = quantity.value ?: "",
            taxPercentage = taxPercentage.value ?: "",
            categoryName = categoryName.value ?: "",
            description = description.value ?: ""
        )

        // The validator returns an error string, and AddInvoiceProductError.none() marks success.
        val error = productFields.isValidForUpdate()
        return if (error == AddInvoiceProductError.none()) {
            selectedProduct?.name = name.value
            // A value that does not parse falls back to a default, so price "abc" becomes 0.0, an
            // empty quantity becomes 1.0 and an empty tax becomes 0f.
            selectedProduct?.price = unitCost.value?.toDoubleOrNull() ?: 0.0
            selectedProduct?.quantity = quantity.value?.toDoubleOrNull() ?: 1.0
            selectedProduct?.taxPercentage = taxPercentage.value?.toFloatOrNull() ?: 0f
            selectedProduct?.description = description.value
            // The category comes from selectedCategory, not from the categoryName text.
            selectedProduct?.category = selectedCategory

            additionFieldsList?.let {
                val additionFieldsJSONObject = JSONObject()
                for (field: AdditionalFormFields in it) {
                    try {
                        // JSONObject.put throws JSONException for a null key. That entry is
                        // printed and skipped, and the remaining fields are still added.
                        additionFieldsJSONObject.put(field.key, field.value)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                selectedProduct?.additionalFields = additionFieldsJSONObject.toString()
            }

            true
        } else {
            handleFormError(error)
            false
        }
    }

    /**
     * Only these four error strings set a field error. Any other string changes no field and only
     * goes through the showError reset.
     */
    private fun handleFormError(fieldErrors: String?) {
        when (fieldErrors) {
            AddInvoiceProductError.emptyCategoryName() -> {
                _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(categoryNameError = fieldErrors, showError = true)
            }
            AddInvoiceProductError.emptyName() -> {
                _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(nameError = fieldErrors, showError = true)
            }
            AddInvoiceProductError.emptyQuantity() -> {
                _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(quantityError = fieldErrors, showError = true)
            }
            AddInvoiceProductError.emptyUnitCost() -> {
                _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(unitCostError = fieldErrors, showError = true)
            }
        }
        // After the error state is posted with showError true, the flag is set back to false on
        // the same object and posted again. Observers that are active see true, and a later
        // observer sees false.
        setShowError(false)
    }

    fun shouldUpdateProductInfo() : Boolean {
        // The tax is pushed remotely only when per-item tax is on and the edited value differs
        // from the product's stored one.
        return DeliveryNoteUtils.isPerItemTaxApplied() && taxPercentage.value != masterProductTaxPercentage.value
    }

    fun onCategoryNameTextChanged(text: CharSequence?) {
        setCategoryNameFieldError(null)
        if (!text?.toString().isNullOrEmpty()) {
            setCategoryNameField(true)
        } else {
            setCategoryNameField(false)
        }

        // The overall flag depends only on name, quantity and unit cost. The category text does
        // not affect it.
        if(isFormValid(name.value, quantity.value, unitCost.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        if (!text?.toString().isNullOrEmpty()) {
            setNameField(true)
        } else {
            setNameField(false)
        }

        // Uses the new text for this field and the stored LiveData values for the other two. The
        // other three handlers follow the same pattern.
        if(isFormValid(text?.toString(), quantity.value, unitCost.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onQuantityTextChanged(text: CharSequence?) {
        setQuantityFieldError(null)
        if (!text?.toString().isNullOrEmpty()) {
            setQuantityField(true)
        } else {
            setQuantityField(false)
        }

        if(isFormValid(name.value, text?.toString(), unitCost.value)) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onUnitCostTextChanged(text: CharSequence?) {
        setUnitCostFieldError(null)
        if (!text?.toString().isNullOrEmpty()) {
            setUnitCostField(true)
        } else {
            setUnitCostField(false)
        }

        if(isFormValid(name.value, quantity.value, text?.toString())) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    fun onDiscountTextChanged(text: CharSequence?) {
        val value = text?.toString()?.trim()
        // The equals call on a nullable discountType is false for null, so a product with no
        // discount type takes the amount branch. With PERCENTAGE, "12.5" gives 12.5f, and blank or
        // unparseable text gives zero. Only selectedProduct is updated, not the discount LiveData
        // fields.
        if (selectedProduct?.discountType.equals(MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type)) {
            selectedProduct?.discountPercentage = value?.toFloatOrNull() ?: 0f
        } else {
            selectedProduct?.discountAmount = value?.toDoubleOrNull() ?: 0.0
        }
    }

    /**
     * Every setter below follows one pattern. It returns early when the value is unchanged, so
     * observers get no repeat emission, and otherwise it mutates the current or new state and
     * posts it.
     */
    private fun setCategoryNameField(value: Boolean) {
        with(getCurrentViewStateOrNew()) {
            if (this.isCategoryNameFieldValid == value) {
                return
            }
            isCategoryNameFieldValid = value
            setViewState(this)
        }
    }

    private fun setCategoryNameFieldError(value: String?) {
        with(getCurrentViewStateOrNew()) {
            if (this.categoryNameError == value) {
                return
            }
            categoryNameError = value
            setViewState(this)
        }
    }

    private fun setNameField(value: Boolean) {
        with(getCurrentViewStateOrNew()) {
            if (this.isNameFieldValid == value) {
                return
            }
            isNameFieldValid = value
            setViewState(this)
        }
    }

    private fun setNameFieldError(value: String?) {
        with(getCurrentViewStateOrNew()) {
            if (this.nameError == value) {
                return
            }
            nameError = value
            setViewState(this)
        }
    }

    private fun setQuantityField(value: Boolean) {
        with(getCurrentViewStateOrNew()) {
            if (this.isQuantityFieldValid == value) {
                return
            }
            isQuantityFieldValid = value
            setViewState(this)
        }
    }

    private fun setQuantityFieldError(value: String?) {
        with(getCurrentViewStateOrNew()) {
            if (this.quantityError == value) {
                return
            }
            quantityError = value
            setViewState(this)
        }
    }

    private fun setUnitCostField(value: Boolean) {
        with(getCurrentViewStateOrNew()) {
            if (this.isUnitCostFieldValid == value) {
                return
            }
            isUnitCostFieldValid = value
            setViewState(this)
        }
    }

    private fun setUnitCostFieldError(value: String?) {
        with(getCurrentViewStateOrNew()) {
            if (this.unitCostError == value) {
                return
            }
            unitCostError = value
            setViewState(this)
        }
    }

    private fun setDataField(value: Boolean) {
        with(getCurrentViewStateOrNew()) {
            if (this.isDataValid == value) {
                return
            }
            isDataValid = value
            setViewState(this)
        }
    }

    private fun setShowError(value: Boolean) {
        with(getCurrentViewStateOrNew()) {
            if (this.showError == value) {
                return
            }
            showError = value
            setViewState(this)
        }
    }

    /**
     * A fresh default state is not stored here. It becomes the LiveData value only when a caller
     * posts it.
     */
    private fun getCurrentViewStateOrNew(): AddInvoiceProductFormState {
        val viewState = addInvoiceProductFormState.value
            ?: AddInvoiceProductFormState()
        return viewState
    }

    private fun setViewState(viewState: AddInvoiceProductFormState) {
        _addInvoiceProductForm.value = viewState
    }

    /**
     * Only checks that the text is non-empty, not that it is numeric, so quantity "abc" passes
     * here and falls back to 1.0 in addInvoiceProduct.
     */
    private fun isFormValid(name: String?, quantity: String?, unitCost: String?): Boolean {
        return !name.isNullOrEmpty() && !quantity.isNullOrEmpty() && !unitCost.isNullOrEmpty()
    }
}
