/*
 * Holds the state for a category screen: a name form and the results of category list, create,
 * update, image and delete requests, each exposed as LiveData. Each request collects a flow from
 * CategoryRepository inside viewModelScope and writes every emitted Resource into its own
 * LiveData. The create, update, image and remove calls first check isLoading, which reads all four
 * write-result LiveData, so only one of these write requests runs at a time. Form edits pass
 * through onNameTextChanged and a set of small setters that change a single CategoryFormState and
 * publish it again.
 */
package com.seldavik.quotationpro.ui.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory
import com.seldavik.quotationpro.data.model.remote.category.RemoveCategory
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.category.CategoryRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CategoryViewModel @Inject constructor(private val productRepository: CategoryRepository) :
    ViewModel() {

    /**
     * Image attached by createCategory; it may still be null when the request is sent, and is
     * passed to the repository as it stands.
     */
    var categoryImage : MiMedia? = null

    private val _categoryForm = MutableLiveData<CategoryFormState>()
    val categoryFormState: LiveData<CategoryFormState> get() = _categoryForm

    /**
     * Two-way form input; starts as "" so validation never sees null unless a caller sets it.
     */
    val categoryName = MutableLiveData<String>("")

    private val _categoryList = MutableLiveData<Resource<List<CategoryEntity>>>()
    val categoryList: LiveData<Resource<List<CategoryEntity>>> = _categoryList

    private val _createCategoryResult = MutableLiveData<Resource<BaseResponse<AddUpdateCategory>>>()
    val createCategoryResult: LiveData<Resource<BaseResponse<AddUpdateCategory>>> = _createCategoryResult

    private val _updateCategoryImageResult = MutableLiveData<Resource<BaseResponse<AddUpdateCategory>>>()
    val updateCategoryImageResult: LiveData<Resource<BaseResponse<AddUpdateCategory>>> = _updateCategoryImageResult

    private val _updateCategoryResult = MutableLiveData<Resource<BaseResponse<AddUpdateCategory>>>()
    val updateCategoryResult: LiveData<Resource<BaseResponse<AddUpdateCategory>>> = _updateCategoryResult

    private val _removeCategoryResult = MutableLiveData<Resource<BaseResponse<RemoveCategory>>>()
    val removeCategoryResult: LiveData<Resource<BaseResponse<RemoveCategory>>> = _removeCategoryResult

    fun fetchCategoryList() {
        viewModelScope.launch {
            // Every emission replaces the list value, and collection runs until the flow ends or
            // the ViewModel is cleared; this call has no isLoading guard, so calling it again
            // starts a second collector.
            productRepository.getCategoryListRemote().collect { _categoryList.value = it }
        }
    }

    fun createCategory() {
        // Ignore while another request is still loading
        if (isLoading()) {
            return
        }

        // Get the client fields at the moment
        val fields = CategoryFields(categoryName.value ?: "")
        // Validation uses the same check as updateCategory, and only its emptyName result changes
        // the form state.
        val fieldErrors = fields.isValidForUpdate()
        // Check if field errors is none
        if (fieldErrors == CategoryFields.CategoryError.none()) {
            // no errors, you can now submit to the server
            viewModelScope.launch {
                val partMap = HashMap<String, RequestBody>()
                // Sent as a text/plain multipart field, so a name of "Tea" becomes a "name" part
                // with body "Tea".
                partMap["name"] = categoryName.value.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull())
                productRepository.addCategoryRemote(partMap, categoryImage)
                    .collect { _createCategoryResult.value = it }
            }
        } else {
            // The field errors are invalid, set the field errors for the data fields
            handleFormError(fieldErrors)
        }
    }

    fun updateCategory(categoryId: Long) {
        // Ignore while another request is still loading
        if (isLoading()) {
            return
        }

        // Get the client fields at the moment
        val fields = CategoryFields(categoryName.value ?: "")
        val fieldErrors = fields.isValidForUpdate()

        // Check if field errors is none
        if (fieldErrors == CategoryFields.CategoryError.none()) {
            // no errors, you can now submit to the server
            viewModelScope.launch {
                val partMap = HashMap<String, RequestBody>()
                partMap["name"] = categoryName.value.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull())
                // The id is sent as its decimal text, so 42 becomes the part "42".
                partMap["id"] = categoryId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                productRepository.updateCategoryRemote(partMap)
                    .collect { _updateCategoryResult.value = it }
            }
        } else {
            // The field errors are invalid, set the field errors for the data fields
            handleFormError(fieldErrors)
        }
    }

    fun updateCategoryImage(categoryId: Long, image: MiMedia) {
        // Ignore while another request is still loading
        if (isLoading()) {
            return
        }

        viewModelScope.launch {
            // The result goes to updateCategoryImageResult, the same LiveData that
            // removeCategoryImage uses, so observers of it cannot tell the two calls apart.
            productRepository.updateCategoryImageRemote(hashMapOf("id" to categoryId.toString().toRequestBody("text/plain".toMediaTypeOrNull())), image)
                .collect { _updateCategoryImageResult.value = it }
        }
    }

    fun removeCategoryImage(categoryId: Long) {
        // Ignore while another request is still loading
        if (isLoading()) {
            return
        }

        viewModelScope.launch {
            // Sends the id together with an "image" part whose body is empty.
            productRepository.removeCategoryImageRemote(
                hashMapOf(
                    "id" to categoryId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                    "image" to "".toRequestBody("text/plain".toMediaTypeOrNull())
                )
            )
                .collect { _updateCategoryImageResult.value = it }
        }
    }

    fun removeCategory(categoryId: Long) {
        // Ignore while another request is still loading
        if (isLoading()) {
            return
        }

        viewModelScope.launch {
            productRepository.removeCategoryRemote(categoryId)
                .collect { _removeCategoryResult.value = it }
        }
    }

    /**
     * When the error is emptyName, observers first get a copied state with nameError set and
     * showError true. setShowError then sets showError to false on that same object and publishes
     * it a second time. Any other error string only passes through setShowError(false).
     */
    private fun handleFormError(fieldErrors: String) {
        // The field errors are invalid, set the field errors for the data fields
        if (fieldErrors == CategoryFields.CategoryError.emptyName()) {
            // Name is empty
            _categoryForm.value = getCurrentViewStateOrNew().copy(
                nameError = fieldErrors,
                showError = true
            )
        }
        setShowError(false)
    }

    /**
     * Clears any earlier name error and then works out both flags from the text. For example, ""
     * or null sets both to false, and "a" sets both to true.
     */
    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        if (text?.toString()?.isNotEmpty() == true) {
            setNameField(true)
        } else {
            setNameField(false)
        }
        if (isFormValid(text?.toString())) {
            setDataField(true)
        } else {
            setDataField(false)
        }
    }

    /**
     * Each setter below changes the current state object in place and publishes it only if the
     * field's value actually changes, so repeating the same input sends observers nothing new.
     */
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
     * Until the first publish, this returns a fresh default state, which the setters then change
     * and publish.
     */
    private fun getCurrentViewStateOrNew(): CategoryFormState {
        return categoryFormState.value ?: CategoryFormState()
    }

    /**
     * Sets the current view state
     */
    private fun setViewState(viewState: CategoryFormState) {
        _categoryForm.value = viewState
    }

    /**
     * A name is valid once it has at least one character; text made only of whitespace still
     * counts as valid.
     */
    private fun isFormValid(name: String?): Boolean {
        return name?.isNotEmpty() == true
    }

    /**
     * Checks to see if the server requests are loading
     */
    private fun isLoading(): Boolean {
        // Any one of the four write results in a loading status blocks every write call; a null
        // value, before any request has been made, counts as not loading.
        return (createCategoryResult.value?.status?.isLoading() == true
                || updateCategoryResult.value?.status?.isLoading() == true
                || removeCategoryResult.value?.status?.isLoading() == true
                || updateCategoryImageResult.value?.status?.isLoading() == true)
    }
}
