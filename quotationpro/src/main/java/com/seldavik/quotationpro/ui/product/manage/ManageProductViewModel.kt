/*
 * Holds the state of a product create or edit form, checks it, and sends create, update, image and
 * delete requests through ProductRepository. Text-change handlers clear the field's error, set
 * per-field and whole-form validity flags on one ProductFormState, and publish it through
 * productFormState. On submit the same inputs are checked again, packed as text/plain request
 * bodies, and passed to the repository. Every emission of the repository flow is copied into a
 * result LiveData. isLoading reads those result streams, so while any request is loading, all new
 * requests are ignored.
 */
package com.seldavik.quotationpro.ui.product.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.model.remote.product.RemoveProduct
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.utils.AppUtils

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Form inputs sit in public MutableLiveData fields that the screen can write directly; the request
 * methods read them only when called.
 */
class ManageProductViewModel @Inject constructor(
    private val productRepository: ProductRepository
) : ViewModel() {

    //form state
    private val _productForm = MutableLiveData<ProductFormState>()
    /**
     * Carries per-field error texts, validity flags and the showError toggle that handleFormError
     * sets and then clears.
     */
    val productFormState: LiveData<ProductFormState> = _productForm

    //product
    val name = MutableLiveData("")
    /**
     * Inputs start as empty strings, so a value is null only if something sets it to null; null
     * values are dropped from the request maps.
     */
    val unitCost = MutableLiveData("")
    val unitOfMeasure = MutableLiveData("")
    val taxPercentage = MutableLiveData("")
    val description = MutableLiveData("")
    val hsnCode = MutableLiveData("")
    /**
     * Key/value pairs sent as one JSON object in the "additionalFields" part; when null, that part
     * is left out entirely.
     */
    var additionFieldsList: List<AdditionalFormFields>? = null

    /**
     * Its name is checked during validation, and its id becomes the "categoryId" part.
     */
    var category: CategoryEntity? = null

    /**
     * Sent only by createProduct; updateProduct does not send an image, and updateProductImage
     * takes the image as an argument.
     */
    var productImage: MiMedia? = null

    var userEarnedReward = false

    /**
     * Shared by updateProductImage and removeProductImage, so an observer cannot tell from this
     * stream which of the two produced a result.
     */
    private val _updateProductImageResult =
        MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val updateProductImageResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> =
        _updateProductImageResult
    private val _productList = MutableLiveData<Resource<List<ProductEntity>>>()
    val productList: LiveData<Resource<List<ProductEntity>>> = _productList

    private val _createProductResult = MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val createProductResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> =
        _createProductResult

    private val _updateProductResult = MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
    val updateProductResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> =
        _updateProductResult

    private val _removeProductResult = MutableLiveData<Resource<BaseResponse<RemoveProduct>>>()
    val removeProductResult: LiveData<Resource<BaseResponse<RemoveProduct>>> = _removeProductResult

    /**
     * Runs the same check as createProduct but publishes nothing, so the screen can test the form
     * without error messages appearing; returns true only when the check yields
     * ProductError.none().
     */
    fun createProductValidate(): Boolean {
        val productFields = ProductFields(
            categoryName = category?.name ?: "",
            name = name.value ?: "",
            unitCost = unitCost.value ?: "",
            unitOfMeasure = unitOfMeasure.value ?: "",
            taxPercentage = taxPercentage.value ?: "",
            description = description.value ?: "",
            hsnCode = hsnCode.value?: ""
        ).isValidForUpdate()
        return productFields == ProductFields.ProductError.none()
    }

    /**
     * Does nothing while any request is loading. Builds the request on the main thread inside
     * viewModelScope and writes each emitted Resource into createProductResult.
     */
    fun createProduct() {

        if (isLoading()) return

        // Tax percentage, description and HSN code are passed to the check as well, but
        // isFormValid looks only at category, name, unit cost and unit of measure.
        val productFields = ProductFields(
            categoryName = category?.name ?: "",
            name = name.value ?: "",
            unitCost = unitCost.value ?: "",
            unitOfMeasure = unitOfMeasure.value ?: "",
            taxPercentage = taxPercentage.value ?: "",
            description = description.value ?: "",
            hsnCode = hsnCode.value?: ""
        ).isValidForUpdate()

        if (productFields == ProductFields.ProductError.none()) {

            viewModelScope.launch {

                // Values may be null here; the map is filtered before it is sent, so a null input
                // means its part is omitted rather than sent empty.
                val map = HashMap<String, RequestBody?>()
                val name = name.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                val price = unitCost.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                val unit = unitOfMeasure.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                val description = description.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                val categoryId =
                    category?.id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val hsnCode = hsnCode.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                val taxPercentage =
                    taxPercentage.value?.toRequestBody("text/plain".toMediaTypeOrNull())

                map["name"] = name
                map["price"] = price
                map["unit"] = unit
                map["taxPercentage"] = taxPercentage
                map["description"] = description

                map["HSNCode"] = hsnCode
                var hasProductCategory = false
                categoryId?.let {
                    hasProductCategory = AppUtils.shouldShowProductCategory()
                    // The category id is sent only when AppUtils.shouldShowProductCategory()
                    // returns true; otherwise the product is created without a category part.
                    if (hasProductCategory) map["categoryId"] = it
                }
                additionFieldsList?.let {
                    val jsonObject = JSONObject()
                    // A JSONException on one entry is logged and skipped, so the other entries are
                    // still sent. JSONObject.put overwrites, so with a duplicate key the later
                    // entry wins. An empty list still sends "{}".
                    for (i in it.indices) {
                        try {
                            jsonObject.put(it[i].key, it[i].value)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    val additionalFields =
                        jsonObject.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                    map["additionalFields"] = additionalFields
                }

                // Strips null values so the remaining ones can be unwrapped with !!. For example,
                // with description.value set to null, only the other parts and the image go out.
                productRepository.addProductRemote(HashMap(map.filterValues { it != null }.mapValues { it.value!! }), productImage).collect {
                    _createProductResult.value = it
                }
            }
        } else {
            handleFormError(productFields)
        }
    }

    /**
     * Same flow as createProduct, but it adds an "id" part and sends no image. Results go to
     * updateProductResult.
     */
    fun updateProduct(productId: Long) {
        if (isLoading()) return

        val productFields = ProductFields(
            categoryName = category?.name ?: "",
            name = name.value ?: "",
            unitCost = unitCost.value ?: "",
            unitOfMeasure = unitOfMeasure.value ?: "",
            taxPercentage = taxPercentage.value ?: "",
            description = description.value ?: "",
            hsnCode = hsnCode.value?: ""
        ).isValidForUpdate()

        if (productFields == ProductFields.ProductError.none()) {

            viewModelScope.launch {

                val map = HashMap<String, RequestBody?>()
                val id = productId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val name = name.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                val price = unitCost.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                val unit = unitOfMeasure.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                val description = description.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                val categoryId =
                    category?.id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val hsnCode = hsnCode.value?.toRequestBody("text/plain".toMediaTypeOrNull())
                val taxPercentage =
                    taxPercentage.value?.toRequestBody("text/plain".toMediaTypeOrNull())

                map["id"] = id

                map["name"] = name
                map["price"] = price
                map["unit"] = unit
                map["taxPercentage"] = taxPercentage

                map["description"] = description
                map["HSNCode"] = hsnCode
                var hasProductCategory = false
                categoryId?.let {
                    hasProductCategory = AppUtils.shouldShowProductCategory()
                    if (hasProductCategory) map["categoryId"] = it
                }

                additionFieldsList?.let {
                    val jsonObject = JSONObject()
                    for (i in it.indices) {
                        try {
                            jsonObject.put(it[i].key, it[i].value)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    val additionalFields =
                        jsonObject.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                    map["additionalFields"] = additionalFields
                }

                // Uses the same null filtering as createProduct; the id part is never null because
                // it comes from a Long.
                productRepository.updateProductRemote(HashMap(map.filterValues { it != null }.mapValues { it.value!! })).collect {
                    _updateProductResult.value = it
                }
            }
        } else {
            handleFormError(productFields)
        }

    }

    /**
     * Sends only the product id and the new image; the other product fields are not part of this
     * request.
     */
    fun updateProductImage(productId: Long, image: MiMedia) {
        if (isLoading()) return
        viewModelScope.launch {
            productRepository.updateProductImageRemote(hashMapOf("id" to productId.toString().toRequestBody("text/plain".toMediaTypeOrNull())), image).collect {
                _updateProductImageResult.value = it
            }
        }
    }

    /**
     * Sends the id together with an "image" part whose text body is empty. The result goes to the
     * same LiveData as updateProductImage.
     */
    fun removeProductImage(productId: Long) {
        if (isLoading()) return
        viewModelScope.launch {
            productRepository.removeProductImageRemote(
                hashMapOf(
                    "id" to productId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                    "image" to "".toRequestBody("text/plain".toMediaTypeOrNull())
                )
            ).collect {
                _updateProductImageResult.value = it
            }
        }
    }

    /**
     * Passes the raw Long id rather than a request body map and publishes each emission to
     * removeProductResult.
     */
    fun removeProduct(productId: Long) {
        if (isLoading()) return
        viewModelScope.launch {
            productRepository.removeProductRemote(productId).collect {
                _removeProductResult.value = it
            }
        }
    }

    /**
     * Maps the error string from the check to one field, publishing a copy with that error and
     * showError set to true. setShowError(false) then publishes again with the flag cleared, so
     * observers see the true state once. An error that matches no branch changes nothing here.
     */
    private fun handleFormError(fieldErrors: String?) {
        when (fieldErrors) {
            ProductFields.ProductError.emptyCategoryName() -> {
                _productForm.value =
                    getCurrentViewStateOrNew().copy(categoryNameError = fieldErrors, showError = true)
            }
            ProductFields.ProductError.emptyName() -> {
                _productForm.value = getCurrentViewStateOrNew().copy(nameError = fieldErrors, showError = true)
            }
            ProductFields.ProductError.emptyUnitCost() -> {
                _productForm.value =
                    getCurrentViewStateOrNew().copy(unitCostError = fieldErrors, showError = true)
            }
            // The unit-of-measure error is stored in the form state's unitOfMeasure property, the
            // same one setUnitOfMeasureFieldError writes.
            ProductFields.ProductError.numericUnitOfMeasure() -> {
                _productForm.value =
                    getCurrentViewStateOrNew().copy(unitOfMeasure = fieldErrors, showError = true)
            }
        }
        setShowError(false)

    }
    /**
     * Every text handler follows the same order: clear this field's error, set its non-empty flag,
     * then recompute isDataValid. The new text is used for this field and the stored values for
     * the others; here category text stands in for category?.name.
     */
    fun onCategoryNameTextChanged(text: CharSequence?) {

        setCategoryNameFieldError(null)
        if (text?.toString()?.isNotEmpty() == true)
            setCategoryNameField(true)
        else
            setCategoryNameField(false)


        if (
            isFormValid(
                text?.toString(),
                name.value,
                unitCost.value,
                unitOfMeasure.value
            )
        ) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Checks against category?.name and the stored unit cost and unit, plus the incoming name
     * text.
     */
    fun onNameTextChanged(text: CharSequence?) {

        setNameFieldError(null)
        if (text?.toString()?.isNotEmpty() == true)
            setNameField(true)
        else
            setNameField(false)


        if (
            isFormValid(
                category?.name,
                text?.toString(),
                unitCost.value,
                unitOfMeasure.value
            )
        ) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Non-empty is the only rule applied while typing; numeric checks, if any, happen only in the
     * submit-time check.
     */
    fun onUnitCostTextChanged(text: CharSequence?) {

        setUnitCostFieldError(null)
        if (text?.toString()?.isNotEmpty() == true)
            setUnitCostField(true)
        else
            setUnitCostField(false)


        if (
            isFormValid(
                category?.name,
                name.value,
                text?.toString(),
                unitOfMeasure.value
            )
        ) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Clearing the error here resets the form state's unitOfMeasure property, which holds this
     * field's error text.
     */
    fun onUnitOfMeasureTextChanged(text: CharSequence?) {


        setUnitOfMeasureFieldError(null)
        if (text?.toString()?.isNotEmpty() == true)
            setUnitOfMeasureField(true)
        else
            setUnitOfMeasureField(false)


        if (
            isFormValid(
                category?.name,
                name.value,
                unitCost.value,
                text?.toString()
            )
        ) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Each setter below changes the current state object in place and republishes it only when the
     * value actually differs, so repeated keystrokes with no change in validity cause no extra
     * emissions.
     */
    private fun setCategoryNameField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()

        if (viewState.isCategoryNameFieldValid == value) {
            return
        }

        viewState.isCategoryNameFieldValid = value
        setViewState(viewState)
    }

    /**
     * A null value clears the error; typing in the field calls this with null before anything
     * else.
     */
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
    private fun setUnitOfMeasureField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()

        if (viewState.isUnitOfMeasureFieldValid == value) {
            return
        }

        viewState.isUnitOfMeasureFieldValid = value
        setViewState(viewState)
    }

    private fun setUnitOfMeasureFieldError(value: String?) {
        val viewState = getCurrentViewStateOrNew()

        if (viewState.unitOfMeasure == value) {
            return
        }

        viewState.unitOfMeasure = value
        setViewState(viewState)
    }

    /**
     * isDataValid is true only when all four required inputs are non-empty, as computed by
     * isFormValid.
     */
    private fun setDataField(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()

        if (viewState.isDataValid == value) {
            return
        }

        viewState.isDataValid = value
        setViewState(viewState)
    }

    /**
     * Called by handleFormError after an error is shown, so the flag acts as a one-time signal
     * rather than a lasting state.
     */
    private fun setShowError(value: Boolean) {
        val viewState = getCurrentViewStateOrNew()

        if (viewState.showError == value) {
            return
        }

        viewState.showError = value
        setViewState(viewState)
    }


    /**
     * Before anything has been published, it returns a fresh default ProductFormState; the setters
     * then publish that object.
     */
    private fun getCurrentViewStateOrNew(): ProductFormState {
        return productFormState.value ?: ProductFormState()
    }
    /**
     * Uses setValue, so callers must be on the main thread; every caller here runs either from UI
     * callbacks or inside viewModelScope.
     */
    private fun setViewState(viewState: ProductFormState) {
        _productForm.value = viewState
    }

    /**
     * Returns true only when all four are non-null and non-empty, e.g. ("Tools", "Hammer", "",
     * "pcs") gives false because unit cost is empty.
     */
    private fun isFormValid(categoryName:String?,name: String?, unitCost: String?, unitOfMeasure: String?): Boolean {
        return !categoryName.isNullOrEmpty() && !name.isNullOrEmpty() && !unitCost.isNullOrEmpty() && !unitOfMeasure.isNullOrEmpty()
    }

    /**
     * Checks the last published status of each of the four result streams. Any one of them in the
     * loading state blocks every request method, e.g. a pending image upload makes createProduct
     * return silently.
     */
    private fun isLoading(): Boolean {
        if (createProductResult.value?.status?.isLoading() == true) return true
        if (updateProductResult.value?.status?.isLoading() == true) return true
        if (removeProductResult.value?.status?.isLoading() == true) return true
        return updateProductImageResult.value?.status?.isLoading() == true
    }
}
