/*
 * Screen for viewing and editing quotation settings, backed by QuotationSettingsViewModel.
 * onCreate links the layout to the view model, sets up listeners and observers, then calls
 * fetchBusinessSettings. Fetched data goes to viewModel.loadSettings, which fills uiState, and
 * updateUI draws uiState on the screen. Text edits go back through setTextSafely callbacks, while
 * the choice rows open one bottom sheet at a time and pass the picked value to a view model update
 * method. Save checks the tax percentage before updateSettings; after the success snackbar times
 * out, the screen closes.
 */
package com.seldavik.quotationpro.ui.settings.quotation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityQuotationSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.settings.DiscountTypeBottomSheet
import com.seldavik.quotationpro.ui.settings.DiscountTypeUtils
import com.seldavik.quotationpro.ui.settings.TaxTypeBottomSheet
import com.seldavik.quotationpro.ui.settings.YesNoSelectionSheet
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.setTextSafely
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.showKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuotationSettingsActivity : Hilt_QuotationSettingsActivity<ActivityQuotationSettingsBinding>() {

    companion object {

        /**
         * Adds no extras, so the screen starts empty and loads all of its values through
         * fetchBusinessSettings.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, QuotationSettingsActivity::class.java)
        }
    }

    /**
     * Scoped to this activity, so edits made so far outlive configuration changes such as
     * rotation.
     */
    private val viewModel: QuotationSettingsViewModel by viewModels()
    /**
     * Holds the most recent sheet. Each show method returns early while it is visible, so quick
     * repeated taps open at most one sheet at a time.
     */
    private var activeBottomSheet: BottomSheetDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every later step uses binding with !!, so each must run after super.onCreate and would
        // throw if binding were still null.
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupViewModel()
        setupClickListeners()
        subscribeObserver()
        viewModel.fetchBusinessSettings()
    }

    private fun setupActionBar() {
        // The title goes through LocaleUtil.translate, like the alert texts below.
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.quotation_settings_actionbar_title))
        // The up arrow is handled by onSupportNavigateUp, which closes the screen.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun createBinding(): ActivityQuotationSettingsBinding {
        return ActivityQuotationSettingsBinding.inflate(layoutInflater)
    }

    private fun setupViewModel() {
        // Setting lifecycleOwner lets LiveData used in the layout's binding expressions refresh
        // the views as it changes.
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = this
    }

    private fun setupClickListeners() {
        // Each text row sends a tap to its field: focus, cursor at the end of the text, and
        // keyboard shown. A tap anywhere on the row then continues the existing text.
        binding!!.llDocumentPrefix.setOnClickListener {
            binding!!.inputDocumentPrefix.requestFocus()
            binding!!.inputDocumentPrefix.setSelection(binding!!.inputDocumentPrefix.length())
            binding!!.inputDocumentPrefix.showKeyboard()
        }
        binding!!.llDocumentNumber.setOnClickListener {
            binding!!.inputDocumentNumber.requestFocus()
            binding!!.inputDocumentNumber.setSelection(binding!!.inputDocumentNumber.length())
            binding!!.inputDocumentNumber.showKeyboard()
        }
        binding!!.llDiscountType.setOnClickListener {
            showDiscountTypeSheet()
        }
        binding!!.llTaxType.setOnClickListener {
            showTaxTypeSheet()
        }
        binding!!.llProductHsnType.setOnClickListener {
            showProductHsnDisplaySheet()
        }
        binding!!.llDocumentTopMessage.setOnClickListener {
            binding!!.inputDocumentTopMessage.requestFocus()
            binding!!.inputDocumentTopMessage.setSelection(binding!!.inputDocumentTopMessage.length())
            binding!!.inputDocumentTopMessage.showKeyboard()
        }
        binding!!.llDocumentBottomMessage.setOnClickListener {
            binding!!.inputDocumentBottomMessage.requestFocus()
            binding!!.inputDocumentBottomMessage.setSelection(binding!!.inputDocumentBottomMessage.length())
            binding!!.inputDocumentBottomMessage.showKeyboard()
        }
        binding!!.llBankInfoDisplayType.setOnClickListener {
            showBankInfoDisplaySheet()
        }
        binding!!.llSignatureBlockDisplay.setOnClickListener {
            showSignatureBlockDisplaySheet()
        }
        binding!!.llDisplayUpiDetails.setOnClickListener {
            showDisplayUpiDetailsSheet()
        }
        // An invalid tax percentage only shows the alert, and nothing is sent. updateSettings runs
        // only after isTaxPercentageValid returns true.
        binding!!.btnSave.setOnClickListener {
            if (!viewModel.isTaxPercentageValid()) {
                showTaxPercentageValidationAlertDialog()
            } else {
                viewModel.updateSettings()
            }
        }
    }

    private fun subscribeObserver() {
        viewModel.uiState.observe(this) { uiState ->
            uiState?.let { updateUI(it) }
        }
        // LOADING, SUCCESS and ERROR all pass any data they carry to loadSettings. The form
        // therefore fills while the fetch is still running and even when it fails. ERROR also
        // shows the error message, and any other status is ignored.
        viewModel.businessSettingsResult.observe(this) { resource ->
            when (resource.status) {
                Status.ERROR -> {
                    resource.data?.let { viewModel.loadSettings(it) }
                    showErrorMessage(message = resource.message, error = resource.error)
                }
                Status.LOADING -> {
                    resource.data?.let { viewModel.loadSettings(it) }
                }
                Status.SUCCESS -> {
                    resource.data?.let { viewModel.loadSettings(it) }
                }

                else -> {}
            }
        }
        // Only SUCCESS with non-null data shows the success message, and it passes callback so
        // that the screen closes when the message times out. LOADING does nothing, so the form
        // stays as it was during the save.
        viewModel.updateSettingsResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { showSuccessMessage(it.message, callback = callback) }
                }

                Status.ERROR -> {
                    showErrorMessage(message = resource.message, error = resource.error)
                }

                else -> {}
            }
        }
    }

    /**
     * Runs on each non-null uiState emission. Each text field gets its state value plus a callback
     * that sends user edits to the matching view model update method, so the form and the view
     * model stay in step.
     */
    private fun updateUI(state: QuotationSettingsUIState) {
        binding!!.inputDocumentPrefix.setTextSafely(state.quotationPrefix) { viewModel.updatePrefix(it) }
        binding!!.inputDocumentNumber.setTextSafely(state.quotationNumber) { viewModel.updateSerialNumber(it) }
        binding!!.inputTaxPercentage.setTextSafely(state.taxInPercentage) { viewModel.updateTaxRate(it) }
        binding!!.inputDocumentTopMessage.setTextSafely(state.topMessage) { viewModel.updateTopMessage(it) }
        binding!!.inputDocumentBottomMessage.setTextSafely(state.bottomMessage) { viewModel.updateBottomMessage(it) }
        binding!!.labelSelectedDiscountType.text = state.discountType.display?.toEditable()
        binding!!.labelSelectedTaxType.text = state.taxType.display?.toEditable()
        // The tax percentage row is shown only when the tax type's param equals
        // DiscountTypeUtils.PARAM_ON_TOTAL. With any other tax type the row is gone and its input
        // is not visible.
        if (state.taxType.param == DiscountTypeUtils.PARAM_ON_TOTAL) {
            binding!!.llTaxInPer.visible()
        } else {
            binding!!.llTaxInPer.gone()
        }
        binding!!.labelSelectedProductHsnType.text = state.displayHSNCode.display?.toEditable()
        binding!!.labelSelectedBankInfoDisplayType.text = state.displayBankInfo.display?.toEditable()
        binding!!.labelTax.text = state.taxLabel.toEditable()
        binding!!.labelTaxInPer.text = state.taxLabelInPer.toEditable()
        binding!!.labelProductHsn.text = state.hsnDisplayLabel.toEditable()
        binding!!.labelSelectedSignatureBlock.text = state.signatureBlock.display?.toEditable()
        // When isUpiVisible is false the row is hidden and its label is left as it was. The label
        // is refreshed only while the row is shown.
        if (state.isUpiVisible) {
            binding!!.labelSelectedDisplayUpiDetails.text = state.displayUpiDetails?.display?.toEditable()
            binding!!.llDisplayUpiDetails.visible()
        } else {
            binding!!.llDisplayUpiDetails.gone()
        }
    }

    private fun showDiscountTypeSheet() {
        if (activeBottomSheet?.isVisible == true) return
        // The current param lets the sheet preselect the active choice. It is null when uiState
        // has no value yet.
        val currentParam = viewModel.uiState.value?.discountType?.param
        // The sheet calls back with (display, param), and the view model takes them in the reverse
        // order. The warning check then gets the newly chosen discount type, so it tests the
        // updated choice.
        activeBottomSheet = DiscountTypeBottomSheet.newInstance(currentParam) { display, param ->
            viewModel.updateDiscountType(param, display)
            if (viewModel.shouldShowPerItemTaxWithOnTotalDiscountWarning(selectedDiscountType = param)) {
                showPerItemTaxWithOnTotalDiscountAlertDialog()
            }
        }
        activeBottomSheet?.show(supportFragmentManager, "DiscountTypeBottomSheet")
    }

    private fun showTaxTypeSheet() {
        if (activeBottomSheet?.isVisible == true) return
        val currentParam = viewModel.uiState.value?.taxType?.param
        // Same flow as the discount sheet. The warning check here gets the newly chosen tax type
        // instead, so a change on either side can raise the same alert.
        activeBottomSheet = TaxTypeBottomSheet.newInstance(currentParam) { display, param ->
            viewModel.updateTaxType(param, display)
            if (viewModel.shouldShowPerItemTaxWithOnTotalDiscountWarning(selectedTaxType = param)) {
                showPerItemTaxWithOnTotalDiscountAlertDialog()
            }
        }
        activeBottomSheet?.show(supportFragmentManager, "TaxTypeBottomSheet")
    }

    private fun showProductHsnDisplaySheet() {
        if (activeBottomSheet?.isVisible == true) return
        val title = getString(R.string.product_hsn_display_sheet_title)
        val currentParam = viewModel.uiState.value?.displayHSNCode?.param
        // The four yes/no sheets differ only in title, current param, update method and fragment
        // tag. The tag names the sheet in supportFragmentManager.
        activeBottomSheet = YesNoSelectionSheet.newInstance(title, currentParam) { display, param ->
            viewModel.updateDisplayHSNCode(param, display)
        }
        activeBottomSheet?.show(supportFragmentManager, "ProductHsnDisplaySheet")
    }

    private fun showBankInfoDisplaySheet() {
        if (activeBottomSheet?.isVisible == true) return
        val title = getString(R.string.bank_info_display_sheet_title)
        val currentParam = viewModel.uiState.value?.displayBankInfo?.param
        activeBottomSheet = YesNoSelectionSheet.newInstance(title, currentParam) { display, param ->
            viewModel.updateBankDetailsDisplay(param, display)
        }
        activeBottomSheet?.show(supportFragmentManager, "BankInfoDisplaySheet")
    }

    private fun showSignatureBlockDisplaySheet() {
        if (activeBottomSheet?.isVisible == true) return
        val title = getString(R.string.quotation_settings_signature_block_display_title)
        val currentParam = viewModel.uiState.value?.signatureBlock?.param
        activeBottomSheet = YesNoSelectionSheet.newInstance(title, currentParam) { display, param ->
            viewModel.updateSignatureBlock(param, display)
        }
        activeBottomSheet?.show(supportFragmentManager, "SignatureBlockDisplaySheet")
    }

    private fun showDisplayUpiDetailsSheet() {
        if (activeBottomSheet?.isVisible == true) return
        val title = getString(R.string.quotation_settings_display_upi_details_title)
        val currentParam = viewModel.uiState.value?.displayUpiDetails?.param
        activeBottomSheet = YesNoSelectionSheet.newInstance(title, currentParam) { display, param ->
            viewModel.updateDisplayUpiDetails(param, display)
        }
        activeBottomSheet?.show(supportFragmentManager, "DisplayUpiDetailsSheet")
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes the screen without saving. Edits not yet sent with Save are dropped, and
        // returning true marks the up action as handled.
        finish()
        return true
    }

    /**
     * Attached to the save success snackbar. Only DISMISS_EVENT_TIMEOUT closes the activity. A
     * swipe or other dismissal keeps the user on the screen.
     */
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
            super.onDismissed(transientBottomBar, event)
            if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT){
                finish()
            }
        }

        override fun onShown(transientBottomBar: Snackbar) {
            // Only calls super and adds no behavior on show.
            super.onShown(transientBottomBar)
        }
    }

    /**
     * Shows a non-cancelable alert dialog warning about combining per-item tax with an on-total discount.
     */
    private fun showPerItemTaxWithOnTotalDiscountAlertDialog() {
        // Both texts go through LocaleUtil.translate. The title is a fixed literal that is not
        // translated.
        val message = LocaleUtil.translate(getString(R.string.quotation_settings_per_item_tax_with_on_total_discount_alert_message))
        val buttonText = LocaleUtil.translate(getString(R.string.quotation_settings_per_item_tax_with_on_total_discount_alert_button))
        // Non-cancelable, so only the button closes it. The new choice is already stored in the
        // view model, so this is a warning only and undoes nothing.
        showCustomAlert(
            title = "Quotation Maker",
            message = message,
            isCancelable = false,
            positiveButtonText = buttonText,
            positiveButtonClickListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Shows a non-cancelable alert dialog telling the user that the tax percentage is not valid.
     *
     * The message combines the tax label, the unit suffix and the validation message.
     */
    private fun showTaxPercentageValidationAlertDialog() {
        // Joins the tax label, the unit suffix and the validation message, with single spaces
        // between them. These parts are not passed through LocaleUtil.translate, unlike the button
        // text.
        val fullMessage = QuotationUtils.getTaxLabel() + " " + getString(R.string.quotation_settings_tax_percentage_unit_suffix) + " " +
                getString(R.string.tax_percentage_validation_message)
        // Reuses the button text of the per-item tax alert rather than a string of its own.
        val buttonText = LocaleUtil.translate(getString(R.string.quotation_settings_per_item_tax_with_on_total_discount_alert_button))
        showCustomAlert(
            title = "Quotation Maker",
            message = fullMessage,
            isCancelable = false,
            positiveButtonText = buttonText,
            positiveButtonClickListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }
}
