/*
 * Backs a form that edits one product line on a receipt, keeping all field errors and validity
 * flags in a single AddInvoiceProductFormState LiveData. Text-change listeners clear a field's
 * error, mark whether that field is filled and recompute overall validity. addInvoiceProduct
 * validates through AddInvoiceProductFields and, on success, writes the form values straight into
 * selectedProduct, so callers must set selectedProduct, selectedCategory and additionFieldsList
 * first. shouldUpdateProductInfo compares the edited tax with the master product's tax, and
 * updateProductInfoRemote pushes that tax to the server. Business settings are streamed separately
 * from the settings cache.
 */
package com.seldavik.quotationpro.ui.make_receipt.manage_product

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
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptViewModel
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.ReceiptUtils

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Receives the product and settings repositories through injection and keeps the form state for as
 * long as the ViewModel lives.
 */
class AddIReceiptProductModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {

    private val TAG = "AddIReceiptProductModel"

    /**
     * When non-null, addInvoiceProduct turns these key/value pairs into one JSON object string; a
     * repeated key keeps only its last value, because JSONObject.put replaces.
     */
    var additionFieldsList: List<AdditionalFormFields>? = null
    var selectedCategory: CategoryEntity? = null
    /**
     * Edited in place by addInvoiceProduct and onDiscountTextChanged, so anything else holding
     * this same reference sees the changes.
     */
    var selectedProduct: ProductEntity? = null
    var selectedProductIndex: Int? = null
    private val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>> = _businessSettingsResult

    /**
     * Each emitted Resource from the cache flow is pushed into businessSettingsResult in order;
     * every call launches one more collector in viewModelScope.
     */
    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect {
                _businessSettingsResult.value = it
            }
        }
    }


    //  NEW ADD INVOICE PRODUCT VIEW
    val categoryName = MutableLiveData("")
    /**
     * Form text starts as empty strings rather than null, so isNullOrEmpty treats an untouched
     * field the same as a cleared one.
     */
    val productName = MutableLiveData("")
    val unitCost = MutableLiveData("")
    val quantity = MutableLiveData("")
    /**
     * Tax of the stored master product; shouldUpdateProductInfo compares it as text with
     * taxPercentage.
     */
    val masterProductTaxPercentage = MutableLiveData("")
    val taxPercentage = MutableLiveData("")
    val discountPercentage = MutableLiveData("")
    val discountAmount = MutableLiveData("")
    val description = MutableLiveData("")
    /**
     * Shared by every listener and setter below; most of them mutate the current instance and then
     * re-emit it.
     */
    private val _addInvoiceProductForm = MutableLiveData<AddInvoiceProductFormState>()
    val addInvoiceProductFormState: LiveData<AddInvoiceProductFormState> =
        _addInvoiceProductForm

    //  UPDATE MASTER PRODUCT'S TAX
    private val _updateProductResult = MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val updateProductResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> =
        _updateProductResult

    fun updateProductInfoRemote() {
        // Only a request still in the loading state blocks a new one; a finished or failed result
        // lets the call run again.
        if (updateProductResult.value?.status?.isLoading() == true) {
            return
        }

        viewModelScope.launch {
            val fields: MutableMap<String, RequestBody?> = HashMap()
            // With no selected product, Kotlin's toString on null yields the text "null", and that
            // text becomes the id part.
            val productId = selectedProduct?.id.toString()
            fields["id"] = productId.toRequestBody("text/plain".toMediaTypeOrNull())
            // A null tax value leaves this entry null; the filter below then removes it.
            fields["taxPercentage"] =
                taxPercentage.value?.let {
                    it.toRequestBody(
                        "text/plain".toMediaTypeOrNull()
                    )
                }

            // Only non-null parts reach the repository; for example, with taxPercentage null the
            // map holds just "id".
            productRepository.updateProductRemote(HashMap(fields.filterValues { it != null }.mapValues { it.value!! })).collect {
                _updateProductResult.value = it
            }
        }
    }

    fun isCategorySelected(): Boolean {
        // Blocks only when the category is empty and AppUtils says categories are shown; otherwise
        // any category text passes.
        if (categoryName.value.isNullOrEmpty() && AppUtils.shouldShowProductCategory()) {
            _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                categoryNameError = AddInvoiceProductFields.AddInvoiceProductError.emptyCategoryName(),
                showError = true
            )
            return false
        }
        return true
    }

    /**
     * Returns whether the form is valid and changes will be saved
     */
    fun addInvoiceProduct(): Boolean {
        // Null LiveData values become empty strings for validation, while the discount inputs come
        // from selectedProduct and not from the discount LiveData fields.
        val fields = AddInvoiceProductFields(
            categoryName = categoryName.value ?: "",
            name = productName.value ?: "",
            quantity = quantity.value ?: "",
            unitCost = unitCost.value ?: "",
            taxPercentage = taxPercentage.value ?: "",
            description = description.value ?: "",
            discountType = selectedProduct?.discountType,
            discountPercentage = selectedProduct?.discountPercentage
        )
        // isValidForUpdate returns one error string, and the none() value means every check
        // passed.
        val fieldErrors = fields.isValidForUpdate()
        if (fieldErrors == AddInvoiceProductFields.AddInvoiceProductError.none()) {
            selectedProduct?.name = productName.value
            // Unparseable text falls back to defaults: price 0.0, quantity 1.0, tax 0.0f; for
            // example, quantity "abc" is stored as 1.0.
            selectedProduct?.price = unitCost.value?.toDoubleOrNull() ?: 0.0
            selectedProduct?.quantity = quantity.value?.toDoubleOrNull() ?: 1.0
            selectedProduct?.taxPercentage = taxPercentage.value?.toFloatOrNull() ?: 0.0f
            selectedProduct?.description = description.value
            selectedProduct?.category = selectedCategory

            //  ADDITIONS FORM DATA
            additionFieldsList?.let { fieldsList ->
                val addFieldsJSONObject = JSONObject()
                for (addField in fieldsList) {
                    // Each put has its own try, so a field that JSONObject rejects is skipped and
                    // the remaining fields are still written.
                    try {
                        addFieldsJSONObject.put(addField.key, addField.value)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                selectedProduct?.additionalFields = addFieldsJSONObject.toString()
            }
            // Returns true even if selectedProduct is null, because every write above is a safe
            // call that then does nothing.
            return true
        }
        handleFormError(fieldErrors)
        return false
    }

    /**
     * Matches the error string against each known error and copies it into the matching field of
     * the state; a string that matches none changes only showError.
     */
    private fun handleFormError(fieldErrors: String) {
        if (fieldErrors == AddInvoiceProductFields.AddInvoiceProductError.emptyCategoryName()) {
            _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                categoryNameError = fieldErrors,
                showError = true
            )
        } else if (fieldErrors == AddInvoiceProductFields.AddInvoiceProductError.emptyName()) {
            _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                nameError = fieldErrors,
                showError = true
            )
        } else if (fieldErrors == AddInvoiceProductFields.AddInvoiceProductError.emptyQuantity()) {
            _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                quantityError = fieldErrors,
                showError = true
            )
        } else if (fieldErrors == AddInvoiceProductFields.AddInvoiceProductError.emptyUnitCost()) {
            _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                unitCostError = fieldErrors,
                showError = true
            )
        } else if (fieldErrors == AddInvoiceProductFields.AddInvoiceProductError.invalidDiscount()) {
            _addInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                discountError = fieldErrors,
                showError = true
            )
        }
        // The copy above is emitted with showError true, then this call flips the same object to
        // false and emits it again, so observers see one true dispatch that acts as a one-shot
        // signal.
        setShowError(false)
    }

    fun shouldUpdateProductInfo(): Boolean {
        // Only matters when tax is applied per item; otherwise the master product is never
        // updated.
        if (ReceiptUtils.isPerItemTaxApplied()) {
            Log.i(TAG, "taxPercentage: ${taxPercentage.value}")
            Log.i(TAG, "masterProductTaxPercentage: ${masterProductTaxPercentage.value}")
            // The values are compared as strings, so "5" and "5.0" count as different and trigger
            // an update.
            if (taxPercentage.value != masterProductTaxPercentage.value) {
                Log.i(TAG, "true")
                return true
            }
        }
        return false
    }

    //  NEW ADD INVOICE PRODUCT VIEW LISTENERS
    fun onCategoryNameTextChanged(text: CharSequence?) {
        // Each listener first clears its field's error, records whether that field has text, then
        // recomputes isDataValid from name, quantity and unit cost; the category itself is not
        // part of that check.
        setCategoryNameFieldError(null)
        setCategoryNameField(!text.isNullOrEmpty())

        setDataField(
            isFormValid(
                name = productName.value, quantity = quantity.value, unitCost =
                unitCost.value
            )
        )
    }

    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        setNameField(!text.isNullOrEmpty())

        // The incoming text stands in for this field's value, while the other two fields come from
        // their LiveData.
        setDataField(
            isFormValid(
                name = text?.toString(), quantity = quantity.value, unitCost =
                unitCost.value
            )
        )
    }

    fun onQuantityTextChanged(text: CharSequence?) {
        setQuantityFieldError(null)
        setQuantityField(!text.isNullOrEmpty())

        setDataField(
            isFormValid(
                name = productName.value, quantity = text?.toString(), unitCost =
                unitCost.value
            )
        )
    }

    fun onUnitCostTextChanged(text: CharSequence?) {
        setUnitCostFieldError(null)
        setUnitCostField(!text.isNullOrEmpty())
        setDataField(
            isFormValid(
                name = productName.value, quantity = quantity.value, unitCost =
                text?.toString()
            )
        )
    }

    /**
     * Unlike the other listeners, this one does not touch isDataValid; it only stores the parsed
     * discount on selectedProduct.
     */
    fun onDiscountTextChanged(text: CharSequence?) {
        setDiscountFieldError(null)
        setDiscountField(!text.isNullOrEmpty())

        val discount = text?.toString()?.trim()
        // Case-sensitive match on the percentage type; a null or any other discountType falls
        // through to the amount branch.
        if (selectedProduct?.discountType.equals(MakeReceiptViewModel.SelectedDiscountType.PERCENTAGE
                .type, false))
            // Empty or unparseable text is stored as zero; for example, "12%" gives 0f, because
            // toFloatOrNull rejects it.
            selectedProduct?.discountPercentage = discount?.toFloatOrNull() ?: 0f
        else selectedProduct?.discountAmount = discount?.toDoubleOrNull() ?: 0.0
    }

    /**
     * Every setter below returns early when the value is unchanged, so observers get no repeated
     * emissions; otherwise it mutates the state and emits it again.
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

    private fun setDataField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isDataValid == value) {
            return
        }
        currentState.isDataValid = value
        setViewState(currentState)
    }

    private fun setShowError(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.showError == value) {
            return
        }
        currentState.showError = value
        setViewState(currentState)
    }

    private fun getCurrentViewStateOrNew(): AddInvoiceProductFormState {
        // Returns the instance already held by the LiveData when there is one, so the setters
        // change the object that observers already received.
        return addInvoiceProductFormState.value ?: AddInvoiceProductFormState()
    }

    private fun setViewState(viewState: AddInvoiceProductFormState) {
        // The same object is set again after mutation; this still dispatches to observers, and
        // that dispatch is what makes them see the in-place change.
        _addInvoiceProductForm.value = viewState
    }

    private fun isFormValid(
        name: String?,
        quantity: String?,
        unitCost: String?
    ): Boolean {
        // True only when all three fields hold text; whitespace such as " " counts as filled,
        // because no trimming is done.
        return (!name.isNullOrEmpty() && !quantity.isNullOrEmpty() &&
                !unitCost.isNullOrEmpty())
    }

}
