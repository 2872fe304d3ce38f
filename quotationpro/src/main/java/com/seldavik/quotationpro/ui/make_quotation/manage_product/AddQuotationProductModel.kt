/*
 * Backs the screen that edits one product line of a quotation: form text lives in string LiveData
 * fields, per-field validity and errors live in one AddQuotationProductFormState, and accepted
 * values are written straight into selectedProduct. Text-change handlers clear a field's error and
 * recompute validity as the user types; addQuotationProduct then runs full validation and copies
 * parsed values, selectedCategory and additionFieldsList into the product. shouldUpdateProductInfo
 * decides whether a per-item tax edit differs from the master value, and updateProductInfoRemote
 * sends the product id and tax to the repository, publishing each emitted status. selectedProduct,
 * selectedCategory and additionFieldsList must be assigned before addQuotationProduct, which
 * otherwise returns true without changing anything.
 */
package com.seldavik.quotationpro.ui.make_quotation.manage_product

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils

import javax.inject.Inject

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

class AddQuotationProductModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val TAG = "AddQuotationProductModel"
    /**
     * Marked internal rather than private, so code elsewhere in the module can post to it; screens
     * observe the read-only businessSettingsResult.
     */
    internal val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>> =
        _businessSettingsResult

    /**
     * Holds per-field validity flags, error strings, isDataValid and showError; most setters below
     * mutate the current instance in place and republish it.
     */
    private val _addQuotationProductForm = MutableLiveData<AddQuotationProductFormState>()
    val addQuotationProductFormState: LiveData<AddQuotationProductFormState> =
        _addQuotationProductForm

    internal val _updateProductResult = MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val updateProductResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> =
        _updateProductResult

    /**
     * Raw text of the form, starting as empty strings; nothing is parsed until
     * addQuotationProduct.
     */
    val categoryName = MutableLiveData("")
    val productName = MutableLiveData("")
    val unitCost = MutableLiveData("")
    val quantity = MutableLiveData("")
    val quantity2 = MutableLiveData("")
    /**
     * Compared as text with taxPercentage in shouldUpdateProductInfo, so "18" and "18.0" count as
     * different values.
     */
    val masterProductTaxPercentage = MutableLiveData("")
    val taxPercentage = MutableLiveData("")
    val discountPercentage = MutableLiveData("")
    val discountAmount = MutableLiveData("")
    val description = MutableLiveData("")

    /**
     * Key/value pairs that addQuotationProduct serialises to a JSON string on the product; when
     * null, the product's existing additionalFields are left as they were.
     */
    var additionFieldsList: List<AdditionalFormFields>? = null

    var selectedCategory: CategoryEntity? = null

    /**
     * Every value the repository flow emits replaces the previous one; collection runs until the
     * flow completes or viewModelScope is cancelled.
     */
    fun getBusinessSettingsCache() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsCache().collect {
                _businessSettingsResult.value = it
            }
        }
    }

    /**
     * Edited in place by addQuotationProduct and onDiscountTextChanged; selectedProductIndex is
     * not read anywhere in this class.
     */
    var selectedProduct: ProductEntity? = null
    var selectedProductIndex: Int? = null
    /**
     * The guard works because every emitted status, including LOADING, is stored in
     * _updateProductResult, so a call made while a LOADING value is stored returns without
     * sending.
     */
    fun updateProductInfoRemote() {
        // Check if a previous request attempt has not finished.
        if (updateProductResult.value?.status?.isLoading() == true) {
            return
        }

        viewModelScope.launch {
            // Both values go as text/plain bodies; a null taxPercentage yields a null entry, while
            // an empty string still yields an empty body.
            val fields = HashMap<String, RequestBody?>().apply {
                put(
                    "id",
                    selectedProduct?.id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                )
                put(
                    "taxPercentage",
                    taxPercentage.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                )
            }
            // Null entries are dropped and the rest are copied into a new HashMap of non-null
            // bodies; with taxPercentage null, only "id" is sent.
            productRepository.updateProductRemote(HashMap(fields.filterValues { it != null }.mapValues { it.value!! })).collect(
                object : FlowCollector<Resource<BaseResponse<AddUpdateProduct>>> {
                    override suspend fun emit(value: Resource<BaseResponse<AddUpdateProduct>>) {
                        // Each branch publishes the emitted value unchanged, so observers see the
                        // whole LOADING, then SUCCESS or ERROR sequence.
                        when (value.status) {
                            Status.SUCCESS -> {
                                _updateProductResult.value = value
                            }
                            Status.ERROR -> {
                                _updateProductResult.value = value
                            }
                            Status.LOADING, Status.IDLE -> {
                                _updateProductResult.value = value
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Fails only when the category text is empty and AppUtils.shouldShowProductCategory() is true;
     * a passing check does not clear an earlier category error.
     */
    fun isCategorySelected(): Boolean {
        if ((categoryName.value.isNullOrEmpty()) && AppUtils.shouldShowProductCategory()) {
            _addQuotationProductForm.value = getCurrentViewStateOrNew().copy(
                categoryNameError = AddQuotationProductFields.AddQuotationProductError.emptyCategoryName(),
                showError = true
            )
            return false
        }
        return true
    }

    /**
     * Null texts become "" before validation; discount type and percentage come from
     * selectedProduct, because onDiscountTextChanged writes discount edits there rather than into
     * the LiveData fields. isValidForUpdate returns a single error string, compared below with
     * none().
     */
    fun addQuotationProduct(): Boolean {
        val fieldErrors = AddQuotationProductFields(
            categoryName = categoryName.value ?: "",
            name =productName.value ?: "",
            quantity =quantity.value ?: "",
            unitCost =unitCost.value ?: "",
            taxPercentage = taxPercentage.value ?: "",
            description =description.value ?: "",
            discountType = selectedProduct?.discountType,
            discountPercentage = selectedProduct?.discountPercentage,
        ).isValidForUpdate()

        return if(fieldErrors == AddQuotationProductFields.AddQuotationProductError.none()) {
            selectedProduct?.let {
                it.name = productName.value
                // Unparsable or empty text falls back: "abc" for unit cost becomes 0.0, and an
                // empty quantity becomes 1.0.
                it.price = unitCost.value?.toDoubleOrNull() ?: 0.0
                it.quantity = quantity.value?.toDoubleOrNull() ?: 1.0
                // When qty2 is disabled, the product keeps whatever quantity2 it already had.
                if(AppSettingsUtils.isQty2Enabled()) {
                    it.quantity2 = quantity2.value?.toDoubleOrNull() ?: 1.0
                }
                // "7.5" becomes 7.5f; anything that does not parse becomes 0f.
                it.taxPercentage = taxPercentage.value?.toFloatOrNull() ?: 0f
                it.description = description.value
                // Overwrites the product's category even when selectedCategory is null.
                it.category = selectedCategory
                // Inside this block "it" is the field list, so the product is reached through
                // selectedProduct again; a repeated key keeps the later value, because put
                // replaces it.
                additionFieldsList?.let {
                    val jsonObject = JSONObject()
                    for (i in it) {
                        // A pair that put rejects is only logged, and the remaining pairs are
                        // still written.
                        try {
                            jsonObject.put(i.key, i.value)
                        } catch (e2: JSONException) {
                            e2.printStackTrace()
                        }
                    }
                    selectedProduct?.additionalFields = jsonObject.toString()
                }
            }
            true
        } else {
            handleFormError(fieldErrors)
            false
        }
    }


    /**
     * Routes the single error string to its matching field; an unrecognised string changes no
     * field but still reaches setShowError(false).
     */
    private fun handleFormError(
        fieldErrors: String
    ) {
        when {
            fieldErrors == AddQuotationProductFields.AddQuotationProductError.emptyCategoryName() ->
                _addQuotationProductForm.value = getCurrentViewStateOrNew().copy(
                    categoryNameError = fieldErrors,
                    showError = true
                )
            fieldErrors == AddQuotationProductFields.AddQuotationProductError.emptyName() ->
                _addQuotationProductForm.value = getCurrentViewStateOrNew().copy(
                    nameError = fieldErrors,
                    showError = true
                )
            fieldErrors == AddQuotationProductFields.AddQuotationProductError.emptyQuantity() ->
                _addQuotationProductForm.value = getCurrentViewStateOrNew().copy(
                    quantityError = fieldErrors,
                    showError = true
                )
            fieldErrors == AddQuotationProductFields.AddQuotationProductError.emptyUnitCost() ->
                _addQuotationProductForm.value = getCurrentViewStateOrNew().copy(
                    unitCostError = fieldErrors,
                    showError = true
                )
            fieldErrors == AddQuotationProductFields.AddQuotationProductError.invalidDiscount() ->
                _addQuotationProductForm.value = getCurrentViewStateOrNew().copy(
                    discountError = fieldErrors,
                    showError = true
                )
        }
        // Clears showError right after it was published as true, so observers get one true
        // notification and the flag does not remain set for later state updates.
        setShowError(false)
    }

    /**
     * Returns true only when the business quotation settings hold "tax_settings" set to "per_item"
     * and the tax text differs from the master text, e.g. master "18" and edited "12" gives true,
     * while both "18" gives false.
     */
    fun shouldUpdateProductInfo(): Boolean {
        if(App.businessSettings.quotationSettings?.containsKey("tax_settings") == true) {
            val taxSettings = App.businessSettings.quotationSettings?.get("tax_settings")?.value
            if(taxSettings == "per_item") {
                Log.i(TAG, "taxPercentage: ${taxPercentage.value}")
                Log.i(TAG, "masterProductTaxPercentage: ${masterProductTaxPercentage.value}")

                if(taxPercentage.value != masterProductTaxPercentage.value) {
                    Log.i(TAG, "true")
                    return true
                }
            }
        }
        return false
    }

//region Input Events
    fun onCategoryNameTextChanged(text: CharSequence?) {
        setCategoryNameFieldError(null)
        setCategoryNameField(!text.isNullOrEmpty())
        setDataField(
            isFormValid(
                productName.value,
                quantity.value,
                unitCost.value
            )
        )
    }
    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        setNameField(!text.isNullOrEmpty())
        setDataField(
            isFormValid(
                text?.toString(),
                quantity.value,
                unitCost.value
            )
        )
    }
    fun onQuantityTextChanged(text: CharSequence?) {
        setQuantityFieldError(null)
        setQuantityField(!text.isNullOrEmpty())
        setDataField(
            isFormValid(
                productName.value,
                text?.toString(),
                unitCost.value
            )
        )
    }

    fun onUnitCostTextChanged(text: CharSequence?) {
        setUnitCostFieldError(null)
        setUnitCostField(!text.isNullOrEmpty())
        setDataField(
            isFormValid(
                productName.value,
                quantity.value,
                text?.toString(),
            )
        )
    }

    /**
     * Trimmed text goes straight to the product: with PERCENTAGE type "10 " sets
     * discountPercentage to 10f, and any other type sets discountAmount; empty or unparsable text
     * gives zero. isDataValid is not recomputed here.
     */
    fun onDiscountTextChanged(text: CharSequence?) {
        setDiscountFieldError(null)
        setDiscountField(!text.isNullOrEmpty())

        val data = text?.toString()?.trim()
        if(selectedProduct?.discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
            selectedProduct?.discountPercentage = data?.toFloatOrNull() ?: 0f
        } else {
            selectedProduct?.discountAmount = data?.toDoubleOrNull() ?: 0.0
        }
    }

//endregion

//region Form States
    private fun setCategoryNameField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isCategoryNameFieldValid == value) {
            return
        }
        viewState.isCategoryNameFieldValid = value
        setViewState(viewState)
    }
    private fun setCategoryNameFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.categoryNameError == value) {
            return
        }
        viewState.categoryNameError = value
        setViewState(viewState)
    }

    private fun setNameField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isNameFieldValid == value) {
            return
        }
        viewState.isNameFieldValid = value
        setViewState(viewState)
    }
    private fun setNameFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.nameError == value) {
            return
        }
        viewState.nameError = value
        setViewState(viewState)
    }

    private fun setQuantityField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isQuantityFieldValid == value) {
            return
        }
        viewState.isQuantityFieldValid = value
        setViewState(viewState)
    }
    private fun setQuantityFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.quantityError == value) {
            return
        }
        viewState.quantityError = value
        setViewState(viewState)
    }

    private fun setUnitCostField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isUnitCostFieldValid == value) {
            return
        }
        viewState.isUnitCostFieldValid = value
        setViewState(viewState)
    }
    private fun setUnitCostFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.unitCostError == value) {
            return
        }
        viewState.unitCostError = value
        setViewState(viewState)
    }

    private fun setDiscountField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isDiscountFieldValid == value) {
            return
        }
        viewState.isDiscountFieldValid = value
        setViewState(viewState)
    }
    private fun setDiscountFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.discountError == value) {
            return
        }
        viewState.discountError = value
        setViewState(viewState)
    }

    private fun setDataField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.isDataValid == value) {
            return
        }
        viewState.isDataValid = value
        setViewState(viewState)
    }
    private fun setShowError(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()
        if (viewState.showError == value) {
            return
        }
        viewState.showError = value
        setViewState(viewState)
    }
    /**
     * A fresh default state is only stored once a setter passes it to setViewState.
     */
    private fun getCurrentViewStateOrNew(): AddQuotationProductFormState {
        return addQuotationProductFormState.value
            ?: AddQuotationProductFormState()
    }
    private fun setViewState(viewState: AddQuotationProductFormState) {
        _addQuotationProductForm.value = viewState
    }

    /**
     * Checks emptiness only; whether the quantity or unit cost is numeric is not checked here.
     */
    private fun isFormValid(name: String?, qty: String?, unitCost: String?) =
        !name.isNullOrEmpty() && !qty.isNullOrEmpty() && !unitCost.isNullOrEmpty()
//endregion

}
