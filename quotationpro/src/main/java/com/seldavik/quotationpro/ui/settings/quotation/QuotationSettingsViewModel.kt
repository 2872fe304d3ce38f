/*
 * Backs a quotation settings screen by fetching business settings from the repository, turning
 * them and the values read through QuotationUtils into one editable QuotationSettingsUIState, and
 * sending the edited state back as form parameters. The screen is expected to feed the fetched
 * BusinessSettings into loadSettings, which replaces the whole state. The field updaters then swap
 * in copies of that state one field at a time. updateSettings flattens the current state into a
 * map of bracketed keys and publishes each emission of the repository's flow, ignoring new calls
 * while the last emission reports loading.
 */
package com.seldavik.quotationpro.ui.settings.quotation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.ui.settings.BinarySettingUtils
import com.seldavik.quotationpro.ui.settings.DiscountTypeUtils
import com.seldavik.quotationpro.ui.settings.TaxTypeUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.StringProvider

import javax.inject.Inject

import kotlinx.coroutines.launch

class QuotationSettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val stringProvider: StringProvider,
) : ViewModel() {

    /**
     * Single state object for the screen. Every change replaces the whole value with a copy, so
     * observers always receive a complete state.
     */
    private val _uiState = MutableLiveData<QuotationSettingsUIState>()
    val uiState: LiveData<QuotationSettingsUIState> get() = _uiState

    /**
     * Holds the latest emission of the update flow. updateSettings also reads it to block a second
     * submission while one is loading.
     */
    private val _updateSettingsResult =
        MutableLiveData<Resource<BaseResponse<BusinessSettingsResponse>>>()
    val updateSettingsResult: LiveData<Resource<BaseResponse<BusinessSettingsResponse>>> get() = _updateSettingsResult

    /**
     * loadSettings takes its BusinessSettings as a parameter rather than reading this LiveData, so
     * the caller must pass the fetched data on itself.
     */
    private val _businessSettingsResult = MutableLiveData<Resource<BusinessSettings>>()
    val businessSettingsResult: LiveData<Resource<BusinessSettings>> get() = _businessSettingsResult

    /**
     * A default state is set here so the updaters, isTaxPercentageValid and prepareApiOptions work
     * on a non-null state even before loadSettings runs.
     */
    init {
        _uiState.value = QuotationSettingsUIState()
    }

    /**
     * Each call launches a separate collection. Repeated calls can run at the same time and all
     * write to the same LiveData until viewModelScope is cancelled.
     */
    fun fetchBusinessSettings() {
        viewModelScope.launch {
            settingsRepository.fetchBusinessSettingsRemote().collect {
                _businessSettingsResult.value = it
            }
        }
    }

    /**
     * Rebuilds the state from scratch, so any unsaved edits made through the update methods are
     * discarded when this runs again.
     */
    fun loadSettings(businessSettings: BusinessSettings) {
        val business = businessSettings.business

        // A null business falls back to prefix "Quote-" and number "1". A stored number of 42
        // becomes the text "42" so it can be edited as a string.
        val prefix = business?.quotationPrefix ?: "Quote-"
        val number = business?.quotationNumber?.toString() ?: "1"

        // The setting blocks below share one pattern. When the key is available, the stored param
        // is kept and converted to its display text. Otherwise both param and display come from
        // the defaults for the same key, so the pair always stays consistent.
        val discountType = if (QuotationUtils.isDiscountSettingsAvailable()) {
            val param = QuotationUtils.getDiscountSettingsValue()
            val displayName =
                DiscountTypeUtils.convertParamToDisplay(param, "no_discount")
            ParamDisplay(param, displayName)
        } else {
            ParamDisplay(
                DiscountTypeUtils.getDefaultParamValue("no_discount"),
                DiscountTypeUtils.getDefaultDisplayValue("no_discount")
            )
        }

        val taxType = if (QuotationUtils.isTaxSettingsAvailable()) {
            val param = QuotationUtils.getTaxSettingsValue()
            val displayName =
                TaxTypeUtils.convertParamToDisplay(param, "per_item")
            ParamDisplay(param, displayName)
        } else {
            ParamDisplay(
                TaxTypeUtils.getDefaultParamValue("per_item"),
                TaxTypeUtils.getDefaultDisplayValue("per_item")
            )
        }

        // The tax rate is read with no availability check. It is kept as text so the field can
        // hold partial input until isTaxPercentageValid checks it.
        val taxRate = QuotationUtils.getTaxRateOnTotalTax().toString()

        val displayHSN = if (QuotationUtils.isDisplayHSNCodeKeyAvailable()) {
            val param = QuotationUtils.getDisplayHSNCodeValue()
            // The HSN code display defaults to false, while bank details, signature block and UPI
            // details default to true.
            val displayName = BinarySettingUtils.convertParamToDisplay(param, false)
            ParamDisplay(param, displayName)
        } else {
            ParamDisplay(BinarySettingUtils.getDefaultParamValue(false), BinarySettingUtils.getDefaultDisplayValue(false))
        }

        val displayBankDetails = if (QuotationUtils.isDisplayBankDetailsKeyAvailable()) {
            val param = QuotationUtils.getDisplayBankDetailsValue()
            val displayName = BinarySettingUtils.convertParamToDisplay(param, true)
            ParamDisplay(param, displayName)
        } else {
            ParamDisplay(BinarySettingUtils.getDefaultParamValue(true), BinarySettingUtils.getDefaultDisplayValue(true))
        }

        val topMessage = if (QuotationUtils.isTopMessageKeyAvailable()) {
            QuotationUtils.getTopMessageValue()
        } else {
            "Dear Sir/Mam,\nThank you for your valuable inquiry. We are pleased to quote as below:"
        }

        val bottomMessage = if (QuotationUtils.isBottomMessageKeyAvailable()) {
            QuotationUtils.getBottomMessageValue()
        } else {
            "We hope you find our offer to be in line with your requirement."
        }

        // Labels join the tax label with a suffix resource. With a tax label of VAT, the first
        // becomes "VAT " followed by the display suffix string.
        val taxInPercentageLabel = "${QuotationUtils.getTaxLabel()} ${stringProvider.getString(R.string.quotation_settings_tax_display_suffix)}"
        val percentageOnLabel = "${QuotationUtils.getTaxLabel()} ${stringProvider.getString(R.string.quotation_settings_tax_percentage_suffix)}"
        val displayHSNOnLabel = stringProvider.getString(R.string.quotation_settings_hsn_display_label) + " " + QuotationUtils.getHSNCodeLabel() + " " + stringProvider.getString(R.string.quotation_settings_product_hsn_display_suffix)

        val signatureBlockDisplay = if (QuotationUtils.hasSignatureBlockDisplaySetting()) {
            val param = QuotationUtils.getSignatureBlockDisplayValue()
            val displayName = BinarySettingUtils.convertParamToDisplay(param, true)
            ParamDisplay(param, displayName)
        } else {
            ParamDisplay(BinarySettingUtils.getDefaultParamValue(true), BinarySettingUtils.getDefaultDisplayValue(true))
        }

        // UPI details exist only for users from India and are null otherwise. isUpiVisible repeats
        // the same check, and prepareApiOptions relies on it to decide whether to send the UPI
        // key.
        val displayUpiDetails = if (AppUtils.isAuthUserFromIndia()) {
            if (QuotationUtils.hasDisplayUpiDetailsSetting()) {
                val param = QuotationUtils.getDisplayUpiDetailsValue()
                val displayName = BinarySettingUtils.convertParamToDisplay(param, true)
                ParamDisplay(param, displayName)
            } else {
                ParamDisplay(BinarySettingUtils.getDefaultParamValue(true), BinarySettingUtils.getDefaultDisplayValue(true))
            }
        } else null

        val displayUpiDetailsVisibility = AppUtils.isAuthUserFromIndia()

        _uiState.value = QuotationSettingsUIState(
            quotationPrefix = prefix,
            quotationNumber = number,
            discountType = discountType,
            taxType = taxType,
            taxInPercentage = taxRate,
            displayHSNCode = displayHSN,
            displayBankInfo = displayBankDetails,
            topMessage = topMessage,
            bottomMessage = bottomMessage,
            taxLabel = taxInPercentageLabel,
            taxLabelInPer = percentageOnLabel,
            hsnDisplayLabel = displayHSNOnLabel,
            signatureBlock = signatureBlockDisplay,
            displayUpiDetails = displayUpiDetails,
            isUpiVisible = displayUpiDetailsVisibility,
        )
    }

    /**
     * Parses the text as a Float. Empty text or "abc" gives null and returns false. "0" and "100"
     * return true, while "100.5" and "-1" return false.
     */
    fun isTaxPercentageValid(): Boolean {
        val taxPercentage = _uiState.value?.taxInPercentage?.toFloatOrNull()
        return taxPercentage != null && taxPercentage in 0.0..100.0
    }

    /**
     * This helper and updateSimpleField behave the same way: the updater runs on the current
     * state, and a null state stays null instead of becoming a fresh default.
     */
    private fun updateParamDisplayField(updater: (QuotationSettingsUIState) -> QuotationSettingsUIState) {
        val currentState = _uiState.value
        val updatedState = currentState?.let { updater(it) }
        _uiState.value = updatedState ?: currentState
    }

    private fun updateSimpleField(updater: (QuotationSettingsUIState) -> QuotationSettingsUIState) {
        val currentState = _uiState.value
        val updatedState = currentState?.let { updater(it) }
        _uiState.value = updatedState ?: currentState
    }

    /**
     * The caller supplies both param and display. Nothing checks that they match, so a mismatched
     * pair would show one value and send the other.
     */
    fun updateDiscountType(param: String?, display: String?) {
        updateParamDisplayField {
            it.copy(discountType = ParamDisplay(param = param, display = display))
        }
    }

    fun updateTaxType(param: String?, display: String?) {
        updateParamDisplayField {
            it.copy(taxType = ParamDisplay(param = param, display = display))
        }
    }

    fun updatePrefix(value: String) {
        updateSimpleField {
            it.copy(quotationPrefix = value)
        }
    }

    fun updateSerialNumber(value: String) {
        updateSimpleField {
            it.copy(quotationNumber = value)
        }
    }

    fun updateTaxRate(value: String) {
        updateSimpleField {
            it.copy(taxInPercentage = value)
        }
    }

    fun updateTopMessage(value: String) {
        updateSimpleField {
            it.copy(topMessage = value)
        }
    }

    fun updateBottomMessage(value: String) {
        updateSimpleField {
            it.copy(bottomMessage = value)
        }
    }

    fun updateDisplayHSNCode(param: String?, display: String?) {
        updateParamDisplayField {
            it.copy(displayHSNCode = ParamDisplay(param = param, display = display))
        }
    }

    fun updateBankDetailsDisplay(param: String?, display: String?) {
        updateParamDisplayField {
            it.copy(displayBankInfo = ParamDisplay(param = param, display = display))
        }
    }

    fun updateSignatureBlock(param: String?, display: String?) {
        updateParamDisplayField {
            it.copy(signatureBlock = ParamDisplay(param = param, display = display))
        }
    }

    fun updateDisplayUpiDetails(param: String?, display: String?) {
        updateParamDisplayField {
            it.copy(displayUpiDetails = ParamDisplay(param = param, display = display))
        }
    }

    /**
     * Checks if the "Per Item" tax + "On Total" discount warning should be shown.
     * @param selectedTaxType The currently selected tax type param for the *new* preference.
     * @param selectedDiscountType The currently selected discount type param for the *new* preference.
     */
    fun shouldShowPerItemTaxWithOnTotalDiscountWarning(
        selectedTaxType: String? = null,
        selectedDiscountType: String? = null
    ): Boolean {
        // 1. Determine the effective Tax Type param to use
        val effectiveTaxTypeParam = selectedTaxType
            ?: uiState.value?.taxType?.param

        // 2. Check if the resolved Tax Type is "Per Item"
        val isPerItemSelected = TaxTypeUtils.isPerItem(effectiveTaxTypeParam)
        // Explicit arguments override the state. Passing only a new tax type checks it against the
        // saved discount type, and passing only a new discount type checks it against the saved
        // tax type. The discount is never resolved unless the tax type is per item.
        if (!isPerItemSelected) {
            return false // If it's not Per Item tax, no warning needed
        }

        // 3. Determine the effective Discount Type param to use
        // If we reached here, isPerItemSelected is TRUE.
        val effectiveDiscountTypeParam = selectedDiscountType
            ?: uiState.value?.discountType?.param

        // 4. Check if the resolved Discount Type is "On Total"
        val isOnTotalSelected = DiscountTypeUtils.isOnTotal(effectiveDiscountTypeParam)
        // The warning is needed only when per item tax meets an on total discount. Any other
        // discount type, or a null one, returns false.
        return isOnTotalSelected
    }

    /**
     * Unlike the warning check, this reads only the given param and never consults the state.
     */
    fun isOnTotalItemTaxTypeSelected(param: String) = TaxTypeUtils.onTotal(param)

    /**
     * Keys use bracketed form-field names. Values may be null here and are removed later in
     * updateSettings. A null state yields an empty map.
     */
    private fun prepareApiOptions(): HashMap<String, String?> {
        val params = HashMap<String, String?>()
        val state = _uiState.value ?: return params

        params["settings[business][quotationPrefix]"] = state.quotationPrefix
        params["settings[business][quotationNumber]"] = state.quotationNumber
        params["settings[quotation][discount_settings]"] = state.discountType.param
        params["settings[quotation][tax_settings]"] = state.taxType.param
        params["settings[quotation][tax_rate_on_total]"] = state.taxInPercentage
        params["settings[quotation][is_display_hsn_code]"] = state.displayHSNCode.param
        params["settings[quotation][is_display_bank_details]"] = state.displayBankInfo.param
        params["settings[quotation][top_message]"] = state.topMessage
        params["settings[quotation][bottom_message]"] = state.bottomMessage
        params["settings[quotation][isDisplaySignatureBlock]"] = state.signatureBlock.param
        // When UPI is hidden, the key is left out entirely rather than sent as null.
        if (state.isUpiVisible) {
            params["settings[quotation][isDisplayUpiDetails]"] = state.displayUpiDetails?.param
        }

        return params
    }

    fun updateSettings() {
        // A loading emission blocks new calls. Once a success or error result is emitted, the next
        // call goes through.
        if (_updateSettingsResult.value?.status?.isLoading() == true) return
        val params = prepareApiOptions()
        viewModelScope.launch {
            // Null values are dropped before sending. If UPI is visible but displayUpiDetails is
            // null, its key is added by prepareApiOptions and removed here, so the server never
            // receives it.
            settingsRepository.updateSettings(HashMap(params.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())).collect {
                _updateSettingsResult.value = it
            }
        }
    }
}
