/*
 * Drives a form for editing one product line of a purchase order. Its text fields live in two-way
 * `MutableLiveData` properties, and per-keystroke handlers turn them into an
 * `AddPurchaseOrderProductFormState` with per-field flags and error messages.
 * `addPurchaseOrderProduct` validates the fields and, on success, writes the parsed values into
 * `selectedProduct` in place. `updateProductInfoRemote` separately sends the chosen tax rate to
 * the server and streams the result into `updateProductResult`. Callers must set `selectedProduct`
 * before saving or discount edits, because every write to it is a no-op while it is null.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.manage_product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.product.AddUpdateProduct
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductFields.AddPurchaseOrderProductError.Companion.emptyCategoryName
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductFields.AddPurchaseOrderProductError.Companion.emptyProductName
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductFields.AddPurchaseOrderProductError.Companion.emptyQuantity
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductFields.AddPurchaseOrderProductError.Companion.emptyUnitCost
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductFields.AddPurchaseOrderProductError.Companion.invalidDiscount
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductFields.AddPurchaseOrderProductError.Companion.none
import com.seldavik.quotationpro.utils.PurchaseOrderUtils

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

class AddPurchaseOrderProductModel @Inject constructor(
	private val productRepository: ProductRepository, private val settingsRepository: SettingsRepository
) : ViewModel() {
	private val TAG = "AddPurchaseOrderProductModel"

	/**
	 * Attached to `selectedProduct.category` only when `addPurchaseOrderProduct` passes
	 * validation.
	 */
	var selectedCategory: CategoryEntity? = null
	var selectedProduct: ProductEntity? = null
	/**
	 * Key/value pairs serialized into one JSON object string on a successful save; when null,
	 * `additionalFields` is left untouched.
	 */
	var additionFieldsList: List<AdditionalFormFields>? = null
	var selectedProductIndex: Int? = null

	/**
	 * Holds a single state object; most setters below mutate it in place and re-emit it rather
	 * than copying it.
	 */
	private val _addPurchaseOrderProductForm = MutableLiveData<AddPurchaseOrderProductFormState>()
	val addPurchaseOrderProductFormState: LiveData<AddPurchaseOrderProductFormState> =
		_addPurchaseOrderProductForm

	private val _updateProductResult = MutableLiveData<Resource<BaseResponse<AddUpdateProduct>>>()
	val updateProductResult: LiveData<Resource<BaseResponse<AddUpdateProduct>>> = _updateProductResult

	val categoryName = MutableLiveData("")
	val productName = MutableLiveData("")
	val unitCost = MutableLiveData("")
	val quantity = MutableLiveData("")
	/**
	 * Baseline tax rate; `shouldUpdateProductInfo` compares it against `taxPercentage` as text.
	 */
	val masterProductTaxPercentage = MutableLiveData("")
	val taxPercentage = MutableLiveData("")
	val discountPercentage = MutableLiveData("")
	val discountAmount = MutableLiveData("")
	val description = MutableLiveData("")

	fun updateProductInfoRemote() {
		// DO NOT PROCESS IF ALREADY PROCESSING
		if (_updateProductResult.value?.status?.isLoading() == true) return

		viewModelScope.launch {
			// Each value is sent as a `text/plain` part; the nullable map lets an unset tax value
			// be filtered out below instead of being sent.
			val requestMap = hashMapOf<String, RequestBody?>()
			requestMap["id"] =
				selectedProduct?.id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
			requestMap["taxPercentage"] =
				taxPercentage.value?.toRequestBody("text/plain".toMediaTypeOrNull())

			// Only non-null entries are kept, so the request carries "id" plus "taxPercentage"
			// only when that field has a value; every emission of the repository flow replaces the
			// observed result.
			productRepository.updateProductRemote(HashMap(requestMap.filterValues { it != null }.mapValues { it.value!! }))
				.collect { _updateProductResult.value = it }
		}
	}

	fun isCategorySelected(): Boolean {
		if (!categoryName.value.isNullOrEmpty()) {
			return true
		}

		// Sets the error and `showError` on a copy, leaving all other field flags as they were.
		_addPurchaseOrderProductForm.value = getCurrentViewStateOrNew().copy(
			categoryNameError = emptyCategoryName(),
			showError = true
		)
		return false
	}

	fun addPurchaseOrderProduct(): Boolean {
		// Discount values come from `selectedProduct`, not from the discount text fields, because
		// `onDiscountTextChanged` already wrote them there.
		val formState = AddPurchaseOrderProductFields(
			categoryName = categoryName.value ?: "",
			productName = productName.value ?: "",
			quantity = quantity.value ?: "",
			unitCost = unitCost.value ?: "",
			taxPercentage = taxPercentage.value ?: "",
			description = description.value ?: "",
			discountType = selectedProduct?.discountType,
			discountPercentage = selectedProduct?.discountPercentage
		)

		val fieldError = formState.isValidForUpdate()
		if (fieldError == none()) {
			// Each assignment below is skipped when `selectedProduct` is null, yet the method
			// still returns true.
			selectedProduct?.name = productName.value

			// Blank or unparseable cost falls back to zero: "" gives 0.00, "12.5" gives 12.5 and
			// "abc" gives 0.00.
			selectedProduct?.price =
				when {
					unitCost.value?.trim().isNullOrEmpty() -> 0.00

					else -> unitCost.value?.toDoubleOrNull() ?: 0.00
				}

			// Quantity defaults to 1 rather than 0, so "" or "x" gives 1.00, while "3" gives 3.0.
			selectedProduct?.quantity =
				when {
					quantity.value?.trim().isNullOrEmpty() -> 1.00

					else -> quantity.value?.toDoubleOrNull() ?: 1.00
				}

			selectedProduct?.taxPercentage =
				when {
					taxPercentage.value?.trim().isNullOrEmpty() -> 0.00f

					else -> taxPercentage.value?.toFloatOrNull() ?: 0.00f
				}

			selectedProduct?.description = description.value
			selectedProduct?.category = selectedCategory

			// Later entries with a repeated key overwrite earlier ones, and an entry whose `put`
			// throws is logged and left out, not fatal.
			additionFieldsList?.let { list ->
				val jsonObject = JSONObject()
				list.forEach {
					try {
						jsonObject.put(it.key, it.value)
					} catch (e: JSONException) {
						e.printStackTrace()
					}
				}

				selectedProduct?.additionalFields = jsonObject.toString()
			}

			return true
		}

		// Handle failed validation
		handleFormError(fieldError)
		return false
	}

	/**
	 * Sets the error on the single matching field and raises `showError`; an unrecognised message
	 * changes no field and only clears `showError`.
	 */
	private fun handleFormError(fieldErrors: String) {
		when {
			fieldErrors == emptyCategoryName() -> {
				_addPurchaseOrderProductForm.value = getCurrentViewStateOrNew().copy(
					categoryNameError = fieldErrors, showError = true
				)
			}

			fieldErrors == emptyProductName() -> {
				_addPurchaseOrderProductForm.value =
					getCurrentViewStateOrNew().copy(productNameError = fieldErrors, showError = true)
			}

			fieldErrors == emptyQuantity() -> {
				_addPurchaseOrderProductForm.value =
					getCurrentViewStateOrNew().copy(quantityError = fieldErrors, showError = true)
			}

			fieldErrors == emptyUnitCost() -> {
				_addPurchaseOrderProductForm.value =
					getCurrentViewStateOrNew().copy(unitCostError = fieldErrors, showError = true)
			}

			fieldErrors == invalidDiscount() -> {
				_addPurchaseOrderProductForm.value =
					getCurrentViewStateOrNew().copy(discountError = fieldErrors, showError = true)
			}
		}

		// Clears the flag right after raising it, so observers receive one state with `showError`
		// true and the lasting state has it false. A later unrelated emission therefore does not
		// show the error again, although an observer that was inactive only sees the cleared
		// state.
		setShowError(false)
	}

	/**
	 * This method is used to validate if database product info should be updated with
	 * recently selected info. For example, we do this when Product have their own tax rates.
	 */
	fun shouldUpdateProductInfo(): Boolean {
		// Comparison is on raw text, so "5" against "5.0" counts as a change even though the rates
		// are equal.
		return PurchaseOrderUtils.isPerItemTaxApplied() && taxPercentage.value != masterProductTaxPercentage.value
	}


	fun onCategoryNameTextChanged(text: CharSequence?) {
		// Typing clears any earlier validation message for this field before its validity is
		// recomputed.
		setCategoryNameFieldError(null)

		when (text?.toString().isNullOrEmpty()) {
			true ->
				setCategoryNameField(false)

			else ->
				setCategoryNameField(true)
		}

		when {
			// Category is not part of overall data validity; only name, quantity and cost are
			// checked.
			isFormValid(productName.value, quantity.value, unitCost.value) -> {
				setDataField(true)
			}

			else -> {
				setDataField(false)
			}
		}
	}

	fun onNameTextChanged(text: CharSequence?) {
		setNameFieldError(null)

		when (text?.toString().isNullOrEmpty()) {
			true ->
				setNameField(false)

			else ->
				setNameField(true)
		}

		when {
			// Uses the incoming text for this field and the stored LiveData values for the others.
			isFormValid(text?.toString(), quantity.value, unitCost.value) -> {
				setDataField(true)
			}

			else -> {
				setDataField(false)
			}
		}
	}

	fun onQuantityTextChanged(text: CharSequence?) {
		setQuantityFieldError(null)

		when (text?.toString().isNullOrEmpty()) {
			true ->
				setQuantityField(false)

			else ->
				setQuantityField(true)
		}

		when {
			isFormValid(productName.value, text?.toString(), unitCost.value) -> {
				setDataField(true)
			}

			else -> {
				setDataField(false)
			}
		}
	}

	fun onUnitCostTextChanged(text: CharSequence?) {
		setUnitCostFieldError(null)

		when (text?.toString().isNullOrEmpty()) {
			true ->
				setUnitCostField(false)

			else ->
				setUnitCostField(true)
		}

		when {
			isFormValid(productName.value, quantity.value, text?.toString()) -> {
				setDataField(true)
			}

			else -> {
				setDataField(false)
			}
		}
	}

	fun onDiscountTextChanged(text: CharSequence?) {
		// Unlike the other handlers, this one does not recompute `isDataValid`.
		setDiscountFieldError(null)

		when (text?.toString().isNullOrEmpty()) {
			true ->
				setDiscountField(false)

			else ->
				setDiscountField(true)
		}

		val transformedText = text?.toString()?.trim()
		// Nothing is stored when no product is selected.
		selectedProduct?.apply {
			// The type match is case-sensitive. A product whose type is not the percentage type,
			// including a null type, stores the text as a fixed amount.
			when (
				selectedProduct?.discountType?.equals(
					MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type,
					ignoreCase = false
				) == true
			) {
				true -> {
					// For example, "10" gives 10.0f and "ten" gives 0.00f.
					selectedProduct?.discountPercentage =
						when {
							transformedText.isNullOrEmpty() -> 0.00f

							else -> transformedText.toFloatOrNull() ?: 0.00f
						}
				}

				else -> {
					selectedProduct?.discountAmount =
						when {
							transformedText.isNullOrEmpty() -> 0.00

							else -> transformedText.toDoubleOrNull() ?: 0.00
						}
				}
			}
		}
	}

	/**
	 * Like every setter below, this one emits only when the value changes, so repeated keystrokes
	 * that don't flip validity cause no redundant observer updates.
	 */
	private fun setCategoryNameField(value: Boolean) {
		val currentState = getCurrentViewStateOrNew()
		if (currentState.isCategoryNameFieldValid != value) {
			currentState.isCategoryNameFieldValid = value
			setViewState(currentState)
		}
	}

	private fun setCategoryNameFieldError(value: String?) {
		val currentState = getCurrentViewStateOrNew()
		if (currentState.categoryNameError != value) {
			currentState.categoryNameError = value
			setViewState(currentState)
		}
	}

	private fun setNameField(value: Boolean) {
		val currentState = getCurrentViewStateOrNew()
		if (currentState.isProductNameFieldValid != value) {
			currentState.isProductNameFieldValid = value
			setViewState(currentState)
		}
	}

	private fun setNameFieldError(value: String?) {
		val currentState = getCurrentViewStateOrNew()
		if (currentState.productNameError != value) {
			currentState.productNameError = value
			setViewState(currentState)
		}
	}

	private fun setQuantityField(value: Boolean) {
		val currentState = getCurrentViewStateOrNew()
		if (currentState.isQuantityFieldValid != value) {
			currentState.isQuantityFieldValid = value
			setViewState(currentState)
		}
	}

	private fun setQuantityFieldError(value: String?) {
		val currentState = getCurrentViewStateOrNew()
		if (currentState.quantityError != value) {
			currentState.quantityError = value
			setViewState(currentState)
		}
	}

	private fun setUnitCostField(value: Boolean) {
		val currentState = getCurrentViewStateOrNew()
		if (currentState.isUnitCostFieldValid != value) {
			currentState.isUnitCostFieldValid = value
			setViewState(currentState)
		}
	}

	private fun setUnitCostFieldError(value: String?) {
		val currentState = getCurrentViewStateOrNew()
		if (currentState.unitCostError != value) {
			currentState.unitCostError = value
			setViewState(currentState)
		}
	}

	private fun setDiscountField(value: Boolean) {
		val currentState = getCurrentViewStateOrNew()
		if (currentState.isDiscountFieldValid != value) {
			currentState.isDiscountFieldValid = value
			setViewState(currentState)
		}
	}

	private fun setDiscountFieldError(value: String?) {
		val currentState = getCurrentViewStateOrNew()
		if (currentState.discountError != value) {
			currentState.discountError = value
			setViewState(currentState)
		}
	}

	private fun setDataField(value: Boolean) {
		val currentState = getCurrentViewStateOrNew()
		if (currentState.isDataValid != value) {
			currentState.isDataValid = value
			setViewState(currentState)
		}
	}

	private fun setShowError(value: Boolean) {
		val currentState = getCurrentViewStateOrNew()
		if (currentState.showError != value) {
			currentState.showError = value
			setViewState(currentState)
		}
	}

	private fun getCurrentViewStateOrNew(): AddPurchaseOrderProductFormState {
		// Before the first emission, a fresh default state is returned, and the caller's
		// `setViewState` publishes it.
		return addPurchaseOrderProductFormState.value ?: AddPurchaseOrderProductFormState()
	}

	private fun setViewState(viewState: AddPurchaseOrderProductFormState) {
		_addPurchaseOrderProductForm.value = viewState
	}

	private fun isFormValid(name: String?, quantity: String?, unitCost: String?): Boolean {
		// Checks emptiness only, so "0" or "abc" counts as valid; numeric parsing happens later in
		// `addPurchaseOrderProduct`.
		return !name.isNullOrEmpty() && !quantity.isNullOrEmpty() && !unitCost.isNullOrEmpty()
	}
}
