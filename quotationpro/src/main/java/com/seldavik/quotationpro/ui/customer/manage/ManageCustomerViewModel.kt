/*
 * Backs a screen that adds, edits and removes a customer. Form fields are held as LiveData
 * strings, and each edit is checked to update one shared CustomerFormState. On submit, the fields
 * are validated through CustomerFields and then flattened by buildCustomerOptions into a string
 * map for the repository. Each repository call returns a flow, and its Resource emissions are
 * relayed into a LiveData the screen observes; a loading value there blocks a second submit. For
 * editing, customerEntity must be assigned before setCustomerForEdit, updateCustomer or
 * removeCustomer, since all three read it.
 */
package com.seldavik.quotationpro.ui.customer.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer
import com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.app.AppRepository
import com.seldavik.quotationpro.data.repository.business.BusinessRepository
import com.seldavik.quotationpro.data.repository.customer.CustomerRepository
import com.seldavik.quotationpro.utils.ContactModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ManageCustomerViewModel @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val businessRepository: BusinessRepository,
    private val appRepository: AppRepository
) : ViewModel() {

    /**
     * Backing value for customerEntity. updateCustomer and removeCustomer return without any
     * request while it or its id is null.
     */
    private var _customerEntity: CustomerEntity? = null

    //To setup the mode of this Screen - Add or Edit
    var mode: ManageCustomerMode = ManageCustomerMode.Add

    // Form Fields
    val name = MutableLiveData("")
    val companyName = MutableLiveData("")
    val email = MutableLiveData("")
    val phoneNo = MutableLiveData("")
    val address1 = MutableLiveData("")
    val address2 = MutableLiveData("")
    val address3 = MutableLiveData("")
    val otherInfo = MutableLiveData("")
    val deliveryAddress = MutableLiveData("")
    val taxNumber = MutableLiveData("")
    /**
     * stateCode and stateName are normally set together through setStateCodeAndName, but
     * setCustomerForEdit fills only stateCode.
     */
    val stateCode = MutableLiveData("")
    val stateName = MutableLiveData("")

    //User
    private val authUserRegionCode = MutableLiveData("")

    /**
     * The code is stored as given and a null name becomes an empty string. This is called both by
     * the screen and by the tax-number lookup.
     */
    fun setStateCodeAndName(code: String, name: String?) {
        stateCode.value = code
        stateName.value = name ?: ""
    }

    /**
     * A null region is stored as an empty string. buildCustomerOptions compares the region
     * case-insensitively with "IN", so "in" also matches, to decide whether stateCode is sent.
     */
    fun setAuthUserRegion(code: String?) {
        authUserRegionCode.value = code ?: ""
    }

    /**
     * A plain pass-through to _customerEntity. Setting it does not refill the form fields until
     * setCustomerForEdit runs.
     */
    var customerEntity: CustomerEntity?
        get() = _customerEntity
        set(customer) {
            _customerEntity = customer
        }

    // Form state
    private val _customerForm = MutableLiveData<CustomerFormState>()
    /**
     * The single state object that every field setter and handleFormError read and replace. It
     * stays null until the first change.
     */
    val customerFormState: LiveData<CustomerFormState> = _customerForm


    //Add Customer
    private val _addCustomerResult = MutableLiveData<Resource<BaseResponse<AddUpdateCustomer>>>()
    /**
     * Holds the latest Resource from the add flow; addCustomer reads its loading status to block
     * repeat requests.
     */
    val addCustomerResult: LiveData<Resource<BaseResponse<AddUpdateCustomer>>> =
        _addCustomerResult

    //Update Customer
    private val _updateCustomerResult =
        MutableLiveData<Resource<BaseResponse<AddUpdateCustomer>>>()
    val updateCustomerResult: LiveData<Resource<BaseResponse<AddUpdateCustomer>>> =
        _updateCustomerResult

    //Remove Customer
    private val _removeCustomerResult = MutableLiveData<Resource<BaseResponse<RemoveCustomer>>>()
    val removeCustomerResult: LiveData<Resource<BaseResponse<RemoveCustomer>>> =
        _removeCustomerResult

    //Fetch Business info
    private val _businessCacheResult = MutableLiveData<Resource<BusinessEntity?>>()
    val businessCacheResult: LiveData<Resource<BusinessEntity?>> =
        _businessCacheResult

    //Fetch State list
    private var _stateList: List<StateEntity>? = null
    /**
     * Returns the list stored by updateStateList, which onTaxNumberTextChanged searches. Nothing
     * in this class fills it from stateListCacheResult.
     */
    val stateList_2: List<StateEntity>?
        get() {
            return _stateList
        }
    private val _stateListCacheResult = MutableLiveData<Resource<List<StateEntity>>>()
    val stateListCacheResult: LiveData<Resource<List<StateEntity>>> =
        _stateListCacheResult

    //Set Customer for Editing
    fun setCustomerForEdit() {
        // A null entity or null fields become empty strings, so calling this before customerEntity
        // is set clears the form. stateName and authUserRegionCode are not touched here.
        name.value = customerEntity?.name ?: ""
        companyName.value = customerEntity?.companyName ?: ""
        email.value = customerEntity?.email ?: ""
        phoneNo.value = customerEntity?.phoneNumber ?: ""
        address1.value = customerEntity?.addressLine1 ?: ""
        address2.value = customerEntity?.addressLine2 ?: ""
        address3.value = customerEntity?.addressLine3 ?: ""
        otherInfo.value = customerEntity?.otherInfo ?: ""
        deliveryAddress.value = customerEntity?.deliveryAddress ?: ""
        stateCode.value = customerEntity?.stateCode ?: ""
        taxNumber.value = customerEntity?.taxNumber ?: ""
    }

    fun fetchBusinessInfo(businessId: Long) {
        // Each Resource the repository flow emits replaces the previous value. Collection runs
        // until the flow completes or viewModelScope is cancelled.
        viewModelScope.launch {
            businessRepository.fetchBusinessCache(businessId).collect {
                _businessCacheResult.value = it
            }
        }
    }

    fun getStateList() {
        viewModelScope.launch {
            // Same relay pattern as fetchBusinessInfo. The emitted list must be passed to
            // updateStateList separately before tax-number lookup can use it.
            appRepository.fetchStateListCache().collect {
                _stateListCacheResult.value = it
            }
        }
    }

    //Add Customer
    fun addCustomer() {
        // A loading add result means a request is already in flight, so repeat taps return early.
        // Update and remove results are not checked here.
        if (addCustomerResult.value?.status?.isLoading() == true) {
            return
        }

        // Only these fields are validated; otherInfo and deliveryAddress are sent by
        // buildCustomerOptions without any check.
        val customerFields = CustomerFields(
            name = name.value ?: "",
            companyName = companyName.value ?: "",
            email = email.value ?: "",
            phoneNo = phoneNo.value ?: "",
            address1 = address1.value ?: "",
            address2 = address2.value ?: "",
            mode = mode,
            taxNumber = taxNumber.value ?: "",
            stateCode = stateCode.value ?: ""
        )

        // Any result other than none stops the request, after the matching field error is written
        // to the form state.
        val customerError = customerFields.isValidForUpdate()
        if (customerError != CustomerFields.CustomerError.none()) {
            handleFormError(customerError)
            return
        }

        // No id is passed, so the request map carries no "id" entry.
        viewModelScope.launch {
            val params = buildCustomerOptions()
            customerRepository.addCustomerRemote(params).collect {
                _addCustomerResult.value = it
            }
        }
    }


    //Update Customer
    fun updateCustomer() {
        // Update and remove share one guard, so neither can start while the other is loading.
        if (updateCustomerResult.value?.status?.isLoading() == true || removeCustomerResult.value?.status?.isLoading() == true) {
            return
        }

        // Without a stored customer id, there is nothing to update and no result is emitted.
        val customerId = _customerEntity?.id ?: return

        val customerFields = CustomerFields(
            name = name.value ?: "",
            companyName = companyName.value ?: "",
            email = email.value ?: "",
            phoneNo = phoneNo.value ?: "",
            address1 = address1.value ?: "",
            address2 = address2.value ?: "",
            mode = mode,
            taxNumber = taxNumber.value ?: "",
            stateCode = stateCode.value ?: ""
        )

        val customerError = customerFields.isValidForUpdate()
        if (customerError != CustomerFields.CustomerError.none()) {
            handleFormError(customerError)
            return
        }


        viewModelScope.launch {
            // The stored id is added to the map under the "id" key.
            val params = buildCustomerOptions(customerId)
            customerRepository.updateCustomerRemote(params).collect {
                _updateCustomerResult.value = it
            }
        }
    }

    /**
     * Builds the request body from the current field values, leaving out "id" when customerId is
     * null. For example, taxNumber " ab12 " is sent as "AB12". With region "in" and stateCode "xy"
     * the map gains stateCode "xy", while region "" or an empty stateCode leaves it out.
     */
    private fun buildCustomerOptions(customerId: Long?=null): HashMap<String, String> {
        val optionsMap = hashMapOf<String, String?>()
        customerId?.let {
            optionsMap["id"] = customerId.toString()
        }
        optionsMap["name"] = name.value
        optionsMap["companyName"] = companyName.value
        optionsMap["email"] = email.value
        optionsMap["phoneNumber"] = phoneNo.value
        optionsMap["addressLine1"] = address1.value
        optionsMap["addressLine2"] = address2.value
        optionsMap["otherInfo"] = otherInfo.value
        optionsMap["deliveryAddress"] = deliveryAddress.value
        // State code is only sent for users in the "IN" region
        if(authUserRegionCode.value?.lowercase()== "IN".lowercase() && !stateCode.value.isNullOrEmpty()){
            optionsMap["stateCode"] = stateCode.value
        }
        optionsMap["taxNumber"] = taxNumber.value?.trim()?.uppercase()

        // A form field map takes no null value, so fields never set are left out.
        return HashMap(optionsMap.filterValues { it != null }.mapValues { it.value!! })
    }


    //Remove Customer
    fun removeCustomer() {
        // Same shared guard as updateCustomer, so a delete cannot overlap an update.
        if (updateCustomerResult.value?.status?.isLoading() == true || removeCustomerResult.value?.status?.isLoading() == true) {
            return
        }

        // Without a stored customer id the call returns and removeCustomerResult keeps its old
        // value.
        val customerId = _customerEntity?.id ?: return
        viewModelScope.launch {
            customerRepository.removeCustomerRemote(customerId).collect {
                _removeCustomerResult.value = it
            }
        }
    }

    /**
     * Maps one error string to its field in the form state; any other error leaves the field
     * errors unchanged. A matched branch emits a copy with showError true, and setShowError(false)
     * then flips that same object back and emits it again.
     */
    private fun handleFormError(fieldErrors: String) {
        when (fieldErrors) {
            CustomerFields.CustomerError.emptyName() -> {
                _customerForm.value =
                    getCurrentViewStateOrNew().copy(nameError = fieldErrors, showError = true)
            }

            CustomerFields.CustomerError.invalidGSTNo() -> {
                _customerForm.value =
                    getCurrentViewStateOrNew().copy(taxNumberError = fieldErrors, showError = true)
            }

            CustomerFields.CustomerError.emptyState() -> {
                _customerForm.value =
                    getCurrentViewStateOrNew().copy(stateCodeError = fieldErrors, showError = true)
            }
        }
        setShowError(false)
    }

    /**
     * Fills name, phone, email and the first address line from a picked contact, with nulls as
     * empty strings; all other fields keep their values. The text-changed checks are not run here.
     */
    fun setContact(contactModel: ContactModel) {
        name.value = contactModel.name ?: ""
        phoneNo.value = contactModel.phone ?: ""
        email.value = contactModel.email ?: ""
        address1.value = contactModel.address ?: ""
    }

    /**
     * Clears the field's error and marks whether it has text, then recomputes isDataValid. The
     * passed text is used for this field and the stored values for the others.
     */
    fun onNameTextChanged(text: CharSequence?) {
        setNameFieldError(null)
        setNameField(!text.isNullOrEmpty())
        setDataField(isFormValid(text?.toString(), companyName.value, phoneNo.value))
    }

    fun onCompanyNameTextChanged(text: CharSequence?) {
        setCompanyNameFieldError(null)
        setCompanyNameField(!text.isNullOrEmpty())
        setDataField(isFormValid(name.value, text?.toString(), phoneNo.value))
    }

    fun onPhoneNoTextChanged(text: CharSequence?) {
        setPhoneNoFieldError(null)
        setPhoneNoField(!text.isNullOrEmpty())
        setDataField(isFormValid(name.value, companyName.value, text?.toString()))
    }

    /**
     * The state code does not count toward isDataValid; the recheck only uses name, company name
     * and phone.
     */
    fun onStateCodeTextChanged(text: CharSequence?) {
        setStateCodeError(null)
        setStateCodeField(!text.isNullOrEmpty())
        setDataField(isFormValid(name.value, companyName.value, phoneNo.value))
    }

    /**
     * For example, "ab123" gives the prefix "ab", and a stored state whose code is "ab" fills
     * stateCode and stateName. An entry of two characters or fewer is matched whole. No match, or
     * no stored list, leaves the state fields as they were.
     */
    fun onTaxNumberTextChanged(text: CharSequence?) {
        setTaxNumberError(null)
        val editable = text?.toString().orEmpty()
        setTaxNumberField(editable.isNotEmpty())
        setDataField(isFormValid(name.value, companyName.value, phoneNo.value))

        // The first two characters of the tax number select the state
        if (editable.isNotEmpty() && stateList_2 != null) {
            // slice(0..1) takes the first two characters.
            val gstStateCode = if (editable.length > 2) editable.slice(0..1) else editable
            val stateEnt = stateList_2?.firstOrNull { it.code == gstStateCode }
            stateEnt?.let {
                setStateCodeAndName(it.code, it.name)
            }
        }
    }

    //Field States
    private fun setNameField(value: Boolean) {
        // Each field setter reads the current state or a fresh one and returns when the value is
        // unchanged, so observers get no duplicate emission. Otherwise it changes the object in
        // place and sets it again to notify.
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isNameFieldValid == value) {
            return
        }
        currentState.isNameFieldValid = value
        setViewState(currentState)
    }

    /**
     * Passing null clears the name error; every name edit does this.
     */
    private fun setNameFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.nameError == value) {
            return
        }
        currentState.nameError = value
        setViewState(currentState)
    }

    private fun setCompanyNameField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isCompanyNameFieldValid == value) {
            return
        }
        currentState.isCompanyNameFieldValid = value
        setViewState(currentState)
    }

    /**
     * The company name error is cleared on each company name edit; the add and update paths never
     * set it.
     */
    private fun setCompanyNameFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.companyNameError == value) {
            return
        }
        currentState.companyNameError = value
        setViewState(currentState)
    }

    private fun setPhoneNoField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isPhoneFieldValid == value) {
            return
        }
        currentState.isPhoneFieldValid = value
        setViewState(currentState)
    }

    /**
     * The phone error is cleared on each phone edit; the add and update paths never set it.
     */
    private fun setPhoneNoFieldError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.phoneNoError == value) {
            return
        }
        currentState.phoneNoError = value
        setViewState(currentState)
    }

    private fun setTaxNumberField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isTaxNumberValid == value) {
            return
        }
        currentState.isTaxNumberValid = value
        setViewState(currentState)
    }

    /**
     * Cleared on each tax-number edit; handleFormError sets it for the invalidGSTNo error.
     */
    private fun setTaxNumberError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.taxNumberError == value) {
            return
        }
        currentState.taxNumberError = value
        setViewState(currentState)
    }

    private fun setStateCodeField(value: Boolean) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isStateCodeValid == value) {
            return
        }
        currentState.isStateCodeValid = value
        setViewState(currentState)
    }

    /**
     * Cleared on each state-code edit; handleFormError sets it for the emptyState error.
     */
    private fun setStateCodeError(value: String?) {
        val currentState = getCurrentViewStateOrNew()
        if (currentState.stateCodeError == value) {
            return
        }
        currentState.stateCodeError = value
        setViewState(currentState)
    }

    //Form State
    private fun setDataField(value: Boolean) {
        // Holds the result of isFormValid, with the same early return when nothing changed.
        val currentState = getCurrentViewStateOrNew()
        if (currentState.isDataValid == value) {
            return
        }
        currentState.isDataValid = value
        setViewState(currentState)
    }

    //Form error flag
    private fun setShowError(value: Boolean) {
        // Only handleFormError calls this, to reset the flag after an error emission.
        val currentState = getCurrentViewStateOrNew()
        if (currentState.showError == value) {
            return
        }
        currentState.showError = value
        setViewState(currentState)
    }

    /**
     * Returns the instance the LiveData already holds, not a copy, so setters edit the object
     * observers received. A new default state is used only before the first emission.
     */
    private fun getCurrentViewStateOrNew(): CustomerFormState {
        val currentState = customerFormState.value
        return currentState ?: CustomerFormState()
    }

    /**
     * Every state change goes through here, or through handleFormError's direct assignment.
     */
    private fun setViewState(viewState: CustomerFormState) {
        _customerForm.value = viewState
    }

    /**
     * Requires a name or a company name, plus a phone number. For example, name "", companyName
     * "x" and phone "1" give true, while name "a" with phone "" gives false.
     */
    private fun isFormValid(name: String?, companyName: String?, phone: String?): Boolean {
        if (name.isNullOrEmpty() && companyName.isNullOrEmpty()) {
            return false
        }

        if (phone.isNullOrEmpty()) {
            return false
        }

        return true
    }

    /**
     * Stores the list used by the tax-number lookup, replacing any earlier list instead of merging
     * with it.
     */
    fun updateStateList(list: List<StateEntity>) {
        _stateList = list
    }

}
