/*
 * ViewModel for the screen that edits one product line of a proforma invoice. Form inputs are
 * string MutableLiveData that the text-change handlers watch: each handler clears that field's
 * error, marks the field filled, and recomputes whether the form can be saved. On save,
 * addInvoiceProduct validates through AddProformaInvoiceProductFields.isValidForUpdate. If valid,
 * it parses the strings into selectedProduct, changing that object in place; if not, it publishes
 * the one matching field error. All form flags live in a single AddProformaInvoiceProductFormState
 * held in LiveData, while business settings and the remote tax update come from repository flows
 * collected into their own LiveData.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product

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
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductFields.AddProformaInvoiceProductError.Companion.emptyCategoryName
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductFields.AddProformaInvoiceProductError.Companion.emptyName
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductFields.AddProformaInvoiceProductError.Companion.emptyQuantity
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductFields.AddProformaInvoiceProductError.Companion.emptyUnitCost
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductFields.AddProformaInvoiceProductError.Companion.invalidDiscount
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductFields.AddProformaInvoiceProductError.Companion.none
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * The two repositories are supplied through constructor injection, and every flow collected from
 * them runs in viewModelScope, so the collection stops when the ViewModel is cleared.
 */
class AddProformaInvoiceProductModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val settingsRepository: SettingsRepository
) :
    ViewModel() {
    private final val TAG = "AddProformaInvoiceProductModel"

    /**
     * Receives every Resource the business-settings flow emits; getBusinessSettingsCache is the
     * only writer.
     */
    private val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult : LiveData<Resource<BusinessSettings>>
        get() =  _businessSettingsResult

    /**
     * Holds a single form-state object; the private setters below mutate it and post it again,
     * while handleFormError and isCategorySelected replace it with a copy.
     */
    private val _addProformaInvoiceProductForm = MutableLiveData<AddProformaInvoiceProductFormState>()
    val addProformaInvoiceProductFormState: LiveData<AddProformaInvoiceProductFormState> =
        _addProformaInvoiceProductForm

    /**
     * Besides reporting the remote update, its loading status is read by updateProductInfoRemote
     * to refuse a second call while one is in progress.
     */
    private val _updateProductResult = MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val updateProductResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> =
        _updateProductResult

    /**
     * Raw text for each input, starting empty; nothing here is parsed until addInvoiceProduct
     * runs.
     */
    val categoryName = MutableLiveData("")
    val name = MutableLiveData("")
    val unitCost = MutableLiveData("")
    val quantity = MutableLiveData("")
    /**
     * Written into the product only when AppSettingsUtils.isQty2Enabled() returns true at save
     * time.
     */
    val quantity2 = MutableLiveData("")
    /**
     * Compared as text against taxPercentage in shouldUpdateProductInfo, so "5" and "5.0" count as
     * different.
     */
    val masterProductTaxPercentage = MutableLiveData("")
    val taxPercentage = MutableLiveData("")
    val discountPercentage = MutableLiveData("")
    val discountAmount = MutableLiveData("")

    val description = MutableLiveData("")

    var selectedProductIndex : Int? = null
    /**
     * The product being edited; addInvoiceProduct and onDiscountTextChanged write into it
     * directly, and every write is skipped when it is null.
     */
    var selectedProduct : ProductEntity? = null
    /**
     * When non-null, it is serialized into the product's additionalFields JSON on a successful
     * save.
     */
    var additionFieldsList: List<AdditionalFormFields>? = null
    var selectedCategory: CategoryEntity? = null

    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect { responseResource ->
                _businessSettingsResult.value = responseResource
            }
        }
    }

    fun updateProductInfoRemote() {
        if (updateProductResult.value?.status?.isLoading() == true) {
            return
        }

        viewModelScope.launch {
            val params: HashMap<String, RequestBody?> = HashMap()
            // Each value is sent as a text/plain part; if selectedProduct is null, the id part
            // carries the text "null".
            params["id"] = selectedProduct?.id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            // A null tax value leaves this entry null; the filter on the next statement drops it
            // before sending.
            params["taxPercentage"] = taxPercentage.value?.toRequestBody("text/plain".toMediaTypeOrNull())

            // Removes null parts and unwraps the rest so the repository receives a map of non-null
            // RequestBody values.
            productRepository.updateProductRemote(HashMap(params.filterValues { it != null }.mapValues { it.value!! })).collect { responseResource ->
                _updateProductResult.value = responseResource
            }
        }
    }

    /**
     * Returns true when any category text is present; otherwise it shows the empty-category error
     * with showError set to true and returns false.
     */
    fun isCategorySelected(): Boolean {
        if (!categoryName.value.isNullOrEmpty()) {
            return true
        }

        _addProformaInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
            categoryNameError = emptyCategoryName(), showError = true
        )

        return false
    }

    fun addInvoiceProduct(): Boolean {
        // Null inputs become empty strings for validation, and both discount values come from
        // selectedProduct rather than from a text field.
        val formData = AddProformaInvoiceProductFields(
            categoryName = categoryName.value ?: "",
            name = name.value ?: "",
            quantity = quantity.value ?: "",
            unitCost = unitCost.value ?: "",
            description = description.value ?: "",
            taxPercentage = taxPercentage.value ?: "",
            discountType = selectedProduct?.discountType,
            discountPercentage = selectedProduct?.discountPercentage,
        )

        val isFormValid = formData.isValidForUpdate()
        // A result equal to none() means valid; any other string is an error key passed to
        // handleFormError.
        if (isFormValid == none()) {
            selectedProduct?.name = name.value
            // A blank or unparseable cost becomes 0.0, so "12.5" is stored as 12.5 and "12a" is
            // stored as 0.0.
            selectedProduct?.price = if (!unitCost.value?.trim().isNullOrEmpty()) {
                unitCost.value?.toDoubleOrNull() ?: 0.0
            } else {
                0.0
            }

            // A blank or unparseable quantity defaults to 1.0 rather than 0.
            selectedProduct?.quantity = if (!quantity.value?.trim().isNullOrEmpty()) {
                quantity.value?.toDoubleOrNull() ?: 1.0
            } else {
                1.0
                // fallback quantity
            }

            // With the setting off, quantity2 on the product keeps whatever value it already had.
            if (AppSettingsUtils.isQty2Enabled()) {
                selectedProduct?.quantity2 = if (!quantity2.value?.trim().isNullOrEmpty()) {
                    quantity2.value?.toDoubleOrNull() ?: 1.0
                } else {
                    1.0
                    // fallback quantity
                }
            }
            // Tax is stored as a Float, and a blank or unparseable value becomes 0f.
            selectedProduct?.taxPercentage = if (!taxPercentage.value?.trim().isNullOrEmpty()) {
                taxPercentage.value?.toFloatOrNull() ?: 0f
            } else {
                0f
            }
            selectedProduct?.description = description.value
            // The category comes from the selected entity, not from the categoryName text that was
            // validated.
            selectedProduct?.category = selectedCategory

            // When the list is null, the product's existing additionalFields stay untouched;
            // otherwise they are rebuilt entirely from the list, and a repeated key keeps its last
            // value.
            additionFieldsList?.let { fieldsList ->
                // add additional fields
                val additionalFields = JSONObject()
                for (field in fieldsList) {
                    try {
                        // A field that JSONObject rejects is logged and skipped while the
                        // remaining fields are still written.
                        additionalFields.put(field.key, field.value)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                selectedProduct?.additionalFields=  additionalFields.toString()
            }
            return true
        }
        handleFormError(isFormValid)
        return false
    }

    /**
     * Sets the error on the field that matches the key; a key that matches no branch sets no field
     * error.
     */
    private fun handleFormError(fieldErrors: String) {
        if (fieldErrors == emptyCategoryName()) {
            _addProformaInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                categoryNameError = fieldErrors, showError = true
            )
        } else if (fieldErrors == emptyName()) {
            _addProformaInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                nameError = fieldErrors, showError = true
            )
        } else if (fieldErrors == emptyQuantity()) {
            _addProformaInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                quantityError = fieldErrors, showError = true
            )
        } else if (fieldErrors == emptyUnitCost()) {
            _addProformaInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                unitCostError = fieldErrors, showError = true
            )
        } else if (fieldErrors == invalidDiscount()) {
            _addProformaInvoiceProductForm.value = getCurrentViewStateOrNew().copy(
                discountError = fieldErrors, showError = true
            )
        }

        // Runs after the copy posted with showError true, so observers receive showError true and
        // then false, which makes it a one-shot signal.
        setShowError(false)
    }

    /**
     * True only when per-item tax is in effect and the edited tax text differs from the product's
     * master tax text.
     */
    fun shouldUpdateProductInfo(): Boolean {
        if (ProformaInvoiceUtils.isPerItemTaxApplied()
            && taxPercentage.value != masterProductTaxPercentage.value
        ) {
            return true
        }
        return false
    }
    // user input values validations

    fun onCategoryNameTextChanged(text: CharSequence?) {
        // The error is cleared first so that typing removes a shown error right away.
        setCategoryNameFieldError(null)
        setCategoryNameField(!text.isNullOrEmpty())

        // Category is not part of the save-button check; each handler passes its own fresh text
        // for its field and reads the other two from LiveData.
        val isFieldsValid = isFormValid(name.value, quantity.value, unitCost.value)
        if (isFieldsValid) {
            setDataField(true) //enable save button
        } else {
            setDataField(false) //disable save button
        }
    }

    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        setNameField(!text.isNullOrEmpty())

        val isFieldsValid = isFormValid(text?.toString(), quantity.value, unitCost.value)
        if (isFieldsValid) {
            setDataField(true) //enable save button
        } else {
            setDataField(false) //disable save button
        }
    }

    fun onQuantityTextChanged(text: CharSequence?) {
        setQuantityFieldError(null)
        setQuantityField(!text.isNullOrEmpty())

        val isFieldsValid = isFormValid(name.value, text?.toString(), unitCost.value)
        if (isFieldsValid) {
            setDataField(true) //enable save button
        } else {
            setDataField(false) //disable save button
        }
    }

    fun onUnitCostTextChanged(text: CharSequence?) {
        setUnitCostFieldError(null)
        setUnitCostField(!text.isNullOrEmpty())

        val isFieldsValid = isFormValid(name.value, quantity.value, text?.toString())
        if (isFieldsValid) {
            setDataField(true) //enable save button
        } else {
            setDataField(false) //disable save button
        }
    }

    /**
     * Discount does not affect the save button; its value goes straight into selectedProduct
     * rather than waiting for addInvoiceProduct.
     */
    fun onDiscountTextChanged(text: CharSequence?) {
        setDiscountFieldError(null)
        setDiscountField(!text.isNullOrEmpty())
        val discount = text?.toString()?.trim()
        // A PERCENTAGE discount type writes discountPercentage as a Float, and any other type,
        // including null, writes discountAmount as a Double.
        if (selectedProduct?.discountType ==
            MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
            selectedProduct?.discountPercentage = if (!discount.isNullOrEmpty()) {
                // Blank or unparseable text such as "10%" is stored as 0.
                discount.toFloatOrNull() ?: 0f
            } else {
                0f
            }
        } else {
            selectedProduct?.discountAmount = if (!discount.isNullOrEmpty()) {
                discount.toDoubleOrNull() ?: 0.0
            } else {
                0.0
            }
        }
    }

    /**
     * Each setter returns early when the value is unchanged to avoid a redundant emission;
     * otherwise it mutates the current state object in place and posts that same instance again.
     */
    private fun setCategoryNameField(isValid: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isCategoryNameFieldValid == isValid) return

        currentState.isCategoryNameFieldValid = isValid
        setViewState(currentState)
    }

    private fun setCategoryNameFieldError(error: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.categoryNameError == error) return

        currentState.categoryNameError = error
        setViewState(currentState)
    }

    // invoice product name

    private fun setNameField(isValid: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isNameFieldValid == isValid) return

        currentState.isNameFieldValid = isValid
        setViewState(currentState)
    }

    private fun setNameFieldError(error: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.nameError == error) return

        currentState.nameError = error
        setViewState(currentState)
    }

    // invoice product quantity

    private fun setQuantityField(isValid: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isQuantityFieldValid == isValid) return

        currentState.isQuantityFieldValid = isValid
        setViewState(currentState)
    }

    private fun setQuantityFieldError(error: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.quantityError == error) return

        currentState.quantityError = error
        setViewState(currentState)
    }

    // invoice product unit cost

    private fun setUnitCostField(isValid: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isUnitCostFieldValid == isValid) return

        currentState.isUnitCostFieldValid = isValid
        setViewState(currentState)
    }

    private fun setUnitCostFieldError(error: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.unitCostError == error) return

        currentState.unitCostError = error
        setViewState(currentState)
    }

    private fun setDiscountField(isValid: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isDiscountFieldValid == isValid) return

        currentState.isDiscountFieldValid = isValid
        setViewState(currentState)
    }

    private fun setDiscountFieldError(error: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.discountError == error) return

        currentState.discountError = error
        setViewState(currentState)
    }

    /**
     * Set only from the text-change handlers, using isFormValid.
     */
    private fun setDataField(isValid: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isDataValid == isValid) return

        currentState.isDataValid = isValid
        setViewState(currentState)
    }

    /**
     * Called only by handleFormError, to reset the flag after an error has been shown.
     */
    private fun setShowError(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.showError == value) return

        currentState.showError = value
        setViewState(currentState)
    }

    /**
     * The fresh default is not stored until a setter posts it, so repeated reads before any post
     * each build a new instance.
     */
    private fun getCurrentViewStateOrNew(): AddProformaInvoiceProductFormState {
        val currentState = addProformaInvoiceProductFormState.value
        return currentState ?: AddProformaInvoiceProductFormState()
    }

    private fun setViewState(viewState: AddProformaInvoiceProductFormState) {
        _addProformaInvoiceProductForm.value = viewState
    }

    /**
     * Checks only that the text is present: "abc" and " " both pass, and numeric parsing happens
     * later in addInvoiceProduct.
     */
    private fun isFormValid(name: String?, quantity: String?, unitCost: String?): Boolean {
        return !name.isNullOrEmpty() && !quantity.isNullOrEmpty() && !unitCost.isNullOrEmpty()
    }

}
