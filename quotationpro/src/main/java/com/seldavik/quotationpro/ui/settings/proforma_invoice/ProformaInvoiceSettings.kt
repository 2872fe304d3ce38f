/*
 * Shows and saves the proforma invoice settings: document prefix and serial number, discount and
 * tax modes, tax rate on total, HSN code, bank, signature block and UPI display, plus top and
 * bottom messages. onCreate wires listeners and observers, then asks the view model for business
 * settings, and updateUI fills the form from them. Choice rows open bottom sheets that write the
 * chosen display text straight into label views. Save reads those labels back, converts display
 * text into request parameters and sends one form map to the view model. A success Snackbar that
 * times out closes the screen through the shared callback.
 */
package com.seldavik.quotationpro.ui.settings.proforma_invoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.business.BusinessSettingsResponse
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetBankInfoDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetDiscountTypeBinding
import com.seldavik.quotationpro.databinding.DialogSheetProductHsnDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetTaxTypeBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.settings.ProformaInvoiceDocumentSettings
import com.seldavik.quotationpro.ui.settings.YesNoSelectionBottomSheet
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.showKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection is what lets the viewModels() delegate below build
 * ProformaInvoiceSettingsViewModel, and the generic parameter fixes the type of the binding used
 * throughout.
 */
@AndroidEntryPoint
class ProformaInvoiceSettings :
    Hilt_ProformaInvoiceSettings<ActivityProformaInvoiceSettingsBinding>() {

    /**
     * Scoped to this activity, so it survives rotation and keeps its LiveData results.
     */
    private val invoiceSettingsViewModel: ProformaInvoiceSettingsViewModel by viewModels()
    /**
     * Each sheet field keeps the most recently shown sheet so its show method can skip a second
     * copy while one is visible. Click handlers also use it to dismiss the sheet after a pick.
     */
    private var discountTypeSheet: BaseBottomSheet? = null
    private var taxTypeSheet: BaseBottomSheet? = null
    private var productHsnDisplaySheet: BaseBottomSheet? = null
    private var bankInfoDisplaySheet: BaseBottomSheet? = null

    /**
     * Inflates the view binding for activity_proforma_invoice_settings; every view below is
     * reached through this binding.
     */
    override fun createBinding(): ActivityProformaInvoiceSettingsBinding {
        return ActivityProformaInvoiceSettingsBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Builds an explicit intent for this screen; callers need no extras because all data is
         * fetched in onCreate.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, ProformaInvoiceSettings::class.java)
        }
    }

    /**
     * Observers are attached before fetchBusinessSettings runs, so every LOADING, SUCCESS or ERROR
     * result from that fetch reaches updateUI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObserver()
        invoiceSettingsViewModel.fetchBusinessSettings()
    }

    private fun setupActionBar() {
        // The title string passes through LocaleUtil.translate, the same as the alert texts below.
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.proforma_invoice_settings_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        // Gives data-binding expressions in the layout access to the view model; the lifecycle
        // owner lets them follow its LiveData while the activity is active.
        binding.viewModel = invoiceSettingsViewModel
        binding.lifecycleOwner = this@ProformaInvoiceSettings
    }

    private fun bindClickEvents() {
        // Tapping the whole row focuses the text field, moves the cursor past the last character
        // and opens the keyboard. The same pattern repeats for the serial number and both message
        // rows.
        binding.llPrefixNumber.setOnClickListener {
            binding.inputPrefixNumber.apply {
                requestFocus()
                setSelection(binding.inputPrefixNumber.text.length)
                showKeyboard()
            }
        }

        binding.llSerialNumber.setOnClickListener {
            binding.inputSerialNumber.apply {
                requestFocus()
                setSelection(binding.inputSerialNumber.text.length)
                showKeyboard()
            }
        }

        // Discount, tax and HSN rows open single-choice bottom sheets that overwrite the matching
        // label text.
        binding.llDiscountType.setOnClickListener {
            showDiscountTypeSheet()
        }

        binding.llTaxType.setOnClickListener {
            showTaxTypeSheet()
        }

        binding.llProductHsnType.setOnClickListener {
            showProductHsnDisplaySheet()
        }

        binding.llInvoiceTopMessage.setOnClickListener {
            binding.inputTopMessage.apply {
                requestFocus()
                setSelection(binding.inputTopMessage.text.length)
                showKeyboard()
            }
        }

        binding.llInvoiceBottomMessage.setOnClickListener {
            binding.inputBottomMessage.apply {
                requestFocus()
                setSelection(binding.inputBottomMessage.text.length)
                showKeyboard()
            }
        }

        binding.llBankInfoDisplayType.setOnClickListener {
            showBankInfoDisplaySheet()
        }

        // The signature block and UPI rows use the shared Yes/No sheet instead of a
        // layout-specific one.
        binding.llSignatureBlockDisplay.setOnClickListener {
            showSignatureBlockDisplaySheet()
        }

        binding.llDisplayUpiDetails.setOnClickListener {
            showDisplayUpiDetailsSheet()
        }


        // Checks run in order: GST requirement first, then tax percentage above 100, and only then
        // is the form built and sent.
        binding.btnSave.setOnClickListener {
            // Any tax type other than "no tax" needs a GST number when the user is required to have one
            if (((binding.labelSelectedTaxType.text.toString()
                    .trim() == TaxType.PER_ITEM.displayValue) || (binding.labelSelectedTaxType.text.toString()
                    .trim() == TaxType.ON_TOTAL.displayValue)) && GSTUtils.isGSTNumberRequiredForAuthUser()
            ) {
                showGSTNumberRequiredAlert()
                return@setOnClickListener
            } else if (binding.inputTaxInPer.text.toString().toFloatOrNull()
                    ?.let { it > 100f } == true
            ) {
                showTaxPercentageValidationAlertDialog()
            } else {

                // Values may be null because the converters below can return null; the map is
                // handed to updateSettings as it is.
                val formData = HashMap<String, String?>()
                // Prefix and serial are sent as raw field text with no trimming or format check.
                formData["settings[business][piPrefix]"] =
                    binding.inputPrefixNumber.text.toString()
                formData["settings[business][piNumber]"] =
                    binding.inputSerialNumber.text.toString()
                // The converters map the label's display text (as set by the sheets or updateUI)
                // back to parameter values, so sheet texts and enum display values must match.
                formData["settings[proforma_invoice][discount_settings]"] =
                    DiscountType.convertDisplayToParamValue(binding.labelSelectedDiscountType.text.toString())
                formData["settings[proforma_invoice][tax_settings]"] =
                    TaxType.convertDisplayToParamValue(binding.labelSelectedTaxType.text.toString())
                // The safe-call toString leaves a null conversion null instead of turning it into
                // the text "null".
                formData["settings[proforma_invoice][is_display_hsn_code]"] =
                    DisplayHSNCode.convertDisplayToParamValue(binding.labelSelectedProductHsnType.text?.toString())
                        ?.toString()
                formData["settings[proforma_invoice][top_message]"] =
                    binding.inputTopMessage.text.toString()
                formData["settings[proforma_invoice][bottom_message]"] =
                    binding.inputBottomMessage.text.toString()
                formData["settings[proforma_invoice][is_display_bank_details]"] =
                    DisplayBankInfo.convertDisplayToParamValue(binding.labelSelectedBankInfoDisplayType.text.toString())
                        ?.toString()
                // Sent even when the tax mode hides the rate row, so the server always receives
                // whatever number was last shown there.
                formData["settings[proforma_invoice][tax_rate_on_total]"] =
                    binding.inputTaxInPer.text.toString()
                formData["settings[proforma_invoice][isDisplaySignatureBlock]"] =
                    DisplaySignatureBlock.convertDisplayToParamValue(binding.labelSelectedSignatureBlock.text?.toString())
                        ?.toString()
                // Same India check that controls the UPI row's visibility in updateUI, so the key
                // is only sent when the user could see and change it.
                if (AppUtils.isAuthUserFromIndia()) {
                    formData["settings[proforma_invoice][isDisplayUpiDetails]"] =
                        ProformaInvoiceDocumentSettings.DisplayUPIDetails.convertDisplayToParam(binding.labelSelectedDisplayUpiDetails.text?.toString())
                }
                invoiceSettingsViewModel.updateSettings(formData)
            }
        }
    }

    private fun subscribeObserver() {
        // All three statuses pass any attached data to updateUI, so cached settings can fill the
        // form while loading or after a failed refresh.
        invoiceSettingsViewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    it.data?.let { data -> updateUI(data) }
                }
                Status.SUCCESS -> {
                    it.data?.let { data -> updateUI(data) }
                }
                Status.ERROR -> {
                    it.data?.let { data -> updateUI(data) }
                    // The positional arguments match the error call used for updateSettingsResult
                    // below.
                    showErrorMessage(
                        null, it.message, it.error, null, true, 60f
                    )
                }
                else -> {
                }
            }
        }

        // Only SUCCESS and ERROR react; other statuses, including loading, are ignored.
        invoiceSettingsViewModel.updateSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The callback passed here is what finishes the activity once the message
                    // times out.
                    it.data?.let { baseModel: BaseResponse<BusinessSettingsResponse> ->
                        showSuccessMessage(
                            baseModel.message, null, null, true, 60f, callback
                        )
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(
                        null, it.message, it.error, null, true, 60f
                    )
                }
                else -> {
                }
            }
        }

    }

    /**
     * Each field is first reset to a default and then overwritten only when the settings hold a
     * value. This lets repeated calls (loading, then success) never leave stale text.
     */
    private fun updateUI(businessSettings: BusinessSettings) {
        binding.inputPrefixNumber.text = "PI-".toEditable()

        // An empty prefix counts as missing, so "" falls back to "PI-".
        if (businessSettings.business?.piPrefix?.isNotEmpty() == true) {
            binding.inputPrefixNumber.text = businessSettings.business?.piPrefix?.toEditable()
        }

        binding.inputSerialNumber.text = "1".toEditable()

        // Only a null piNumber keeps the "1" default; any stored number, including 0, replaces it.
        if (businessSettings.business?.piNumber?.toString() != null) {
            binding.inputSerialNumber.text = businessSettings.business?.piNumber?.toString()?.toEditable()
        }

        // Unlike most fields, discount and tax labels get no reset, so when the setting is missing
        // they keep the layout's text or the text from an earlier call.
        if (ProformaInvoiceUtils.isDiscountSettingsAvailable()) {
            binding.labelSelectedDiscountType.text = DiscountType.convertParamToDisplayValue(
                ProformaInvoiceUtils.getDiscountSettingsValue()
            )?.toEditable()
        }

        if (ProformaInvoiceUtils.isTaxSettingsAvailable()) {
            binding.labelSelectedTaxType.text =
                TaxType.convertParamToDisplayValue(ProformaInvoiceUtils.getTaxSettingsValue())
                    ?.toEditable()
            // The rate row is only shown for on-total tax, matching the tax sheet behaviour below.
            if (ProformaInvoiceUtils.isOnTotalTaxApplied()) {
                binding.llTaxInPer.visible()
            } else {
                binding.llTaxInPer.gone()
            }
        }
        // Written outside the availability check, so the rate field always shows
        // getTaxRateOnTotalTax's value converted to text.
        binding.inputTaxInPer.text =
            ProformaInvoiceUtils.getTaxRateOnTotalTax().toString().toEditable()

        binding.labelSelectedProductHsnType.text = DisplayHSNCode.getDefaultDisplayValue()
        if (ProformaInvoiceUtils.isDisplayHSNCodeKeyAvailable()) {
            val isDisplayHSNCode = ProformaInvoiceUtils.getDisplayHSNCodeValue()
            binding.labelSelectedProductHsnType.text =
                DisplayHSNCode.convertParamToDisplayValue(isDisplayHSNCode)
        }

        binding.labelSelectedBankInfoDisplayType.text = DisplayBankInfo.getDefaultDisplayValue()
        if (ProformaInvoiceUtils.isDisplayBankDetailsKeyAvailable()) {
            val isDisplayBankDetails = ProformaInvoiceUtils.getDisplayBankDetailsValue()
            binding.labelSelectedBankInfoDisplayType.text =
                DisplayBankInfo.convertParamToDisplayValue(isDisplayBankDetails)
        }

        binding.inputTopMessage.text = "".toEditable()
        if (ProformaInvoiceUtils.isTopMessageKeyAvailable()) {
            binding.inputTopMessage.text =
                ProformaInvoiceUtils.getTopMessageValue().toEditable()
        }

        binding.inputBottomMessage.text = "".toEditable()
        if (ProformaInvoiceUtils.isBottomMessageKeyAvailable()) {
            binding.inputBottomMessage.text =
                ProformaInvoiceUtils.getBottomMessageValue().toEditable()
        }

        // The tax label comes from ProformaInvoiceUtils, so these captions follow whatever label
        // it gives the user's tax system, followed by " Display" or " (IN %)".
        binding.labelTax.text = "${ProformaInvoiceUtils.getTaxLabel()} Display"

        binding.labelTaxInPer.text = "${ProformaInvoiceUtils.getTaxLabel()} (IN %)"

        binding.labelProductHsn.text =
            "${getString(R.string.quotation_settings_hsn_display_label)} ${ProformaInvoiceUtils.getHSNCodeLabel()} Display"

        binding.labelSelectedSignatureBlock.text = DisplaySignatureBlock.getDefaultDisplayValue()
        if (ProformaInvoiceUtils.hasSignatureBlockDisplaySetting()) {
            val signatureBlockDisplay =
                ProformaInvoiceUtils.getSignatureBlockDisplayValue()
            binding.labelSelectedSignatureBlock.text =
                DisplaySignatureBlock.convertParamToDisplayValue(signatureBlockDisplay)
        }

        // UPI details are only handled for India users; for everyone else the row is hidden and
        // its label is left untouched.
        if (AppUtils.isAuthUserFromIndia()) {
            binding.labelSelectedDisplayUpiDetails.text =
                ProformaInvoiceDocumentSettings.DisplayUPIDetails.defaultDisplay()
            if (ProformaInvoiceUtils.hasDisplayUpiDetailsSetting()) {
                val upiDetailsDisplay =
                    ProformaInvoiceUtils.getDisplayUpiDetailsValue()
                binding.labelSelectedDisplayUpiDetails.text =
                    ProformaInvoiceDocumentSettings.DisplayUPIDetails.convertParamToDisplay(upiDetailsDisplay)

            }
            binding.llDisplayUpiDetails.visible()
        } else {
            binding.llDisplayUpiDetails.gone()
        }
    }

    /**
     * Builds a new sheet on each call unless the previous one is still showing, which stops a
     * quick double tap from stacking two sheets.
     */
    private fun showDiscountTypeSheet() {

        if (discountTypeSheet?.isVisible == true) {
            return
        }
        discountTypeSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_discount_type,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, binding, _, _ ->
                binding as DialogSheetDiscountTypeBinding
                binding.labelNoDiscount.setOnClickListener {
                    // The "binding@" label only names this run block. Inside, plain binding is the
                    // sheet's DialogSheetDiscountTypeBinding, and the activity's binding must be
                    // reached through this@ProformaInvoiceSettings.
                    binding@ run {
                        this@ProformaInvoiceSettings.binding.labelSelectedDiscountType.text =
                            binding.labelNoDiscount.text
                        discountTypeSheet?.dismiss()
                    }
                }

                binding.labelPerItemDiscount.setOnClickListener {
                    binding@ run {
                        this@ProformaInvoiceSettings.binding.labelSelectedDiscountType.text =
                            binding.labelPerItemDiscount.text
                        discountTypeSheet?.dismiss()
                    }
                }

                binding.labelOnTotalDiscount.setOnClickListener {
                    binding@ run {
                        this@ProformaInvoiceSettings.binding.labelSelectedDiscountType.text =
                            binding.labelOnTotalDiscount.text
                        discountTypeSheet?.dismiss()
                        // After choosing on-total discount, a per-item tax already selected
                        // triggers a warning. The choice is still kept, and the tax sheet shows
                        // the same warning for the opposite order.
                        if ((binding@ run {
                                this@ProformaInvoiceSettings.binding.labelSelectedTaxType.text.toString()
                                    .trim()
                            } == TaxType.PER_ITEM.displayValue)
                        ) {
                            showPerItemTaxWithOnTotalDiscountAlertDialog()
                        }
                    }
                }
            }
        )
        // The non-null assertion holds because the field was assigned just above on the main
        // thread.
        discountTypeSheet!!.show(supportFragmentManager, "")
    }

    private fun showTaxTypeSheet() {
        if (taxTypeSheet?.isVisible == true) {
            return
        }
        taxTypeSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_tax_type,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, binding, _, _ ->
                binding as DialogSheetTaxTypeBinding
                binding.labelNoTax.setOnClickListener {
                    this@ProformaInvoiceSettings.binding.labelSelectedTaxType.text =
                        binding.labelNoTax.text
                    this@ProformaInvoiceSettings.binding.llTaxInPer.gone()
                    taxTypeSheet?.dismiss()
                }

                binding.labelPerItemTax.setOnClickListener {
                    // When a GST number is required the alert is shown and the label keeps its old
                    // value, but the sheet is still dismissed below.
                    if (GSTUtils.isGSTNumberRequiredForAuthUser()) {
                        showGSTNumberRequiredAlert()
                    } else {
                        this@ProformaInvoiceSettings.binding.labelSelectedTaxType.text =
                            binding.labelPerItemTax.text
                        // Per-item tax takes its rates from items, so the on-total rate row is
                        // hidden.
                        this@ProformaInvoiceSettings.binding.llTaxInPer.gone()
                        if ((binding@ run {
                                this@ProformaInvoiceSettings.binding.labelSelectedDiscountType.text.toString()
                                    .trim()
                            } == DiscountType.ON_TOTAL.displayValue)
                        ) {
                            showPerItemTaxWithOnTotalDiscountAlertDialog()
                        }
                    }
                    taxTypeSheet?.dismiss()
                }

                binding.labelOnTotalTax.setOnClickListener {
                    if (GSTUtils.isGSTNumberRequiredForAuthUser()) {
                        showGSTNumberRequiredAlert()
                    } else {
                        this@ProformaInvoiceSettings.binding.labelSelectedTaxType.text =
                            binding.labelOnTotalTax.text

                        // Only on-total tax reveals the rate input that the save check validates
                        // against 100.
                        this@ProformaInvoiceSettings.binding.llTaxInPer.visible()
                    }
                    taxTypeSheet?.dismiss()
                }
            }
        )
        taxTypeSheet!!.show(supportFragmentManager, "")
    }


    /**
     * Same reuse and label-writing pattern as the discount sheet, with Yes/No choices for HSN
     * display.
     */
    private fun showProductHsnDisplaySheet() {
        if (productHsnDisplaySheet?.isVisible == true) {
            return
        }
        productHsnDisplaySheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_product_hsn_display,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, binding, _, _ ->
                binding as DialogSheetProductHsnDisplayBinding
                binding.labelYes.setOnClickListener {
                    binding@ run {
                        this@ProformaInvoiceSettings.binding.labelSelectedProductHsnType.text =
                            binding.labelYes.text
                        productHsnDisplaySheet?.dismiss()
                    }
                }

                binding.labelNo.setOnClickListener {
                    binding@ run {
                        this@ProformaInvoiceSettings.binding.labelSelectedProductHsnType.text =
                            binding.labelNo.text
                        productHsnDisplaySheet?.dismiss()
                    }
                }
            }
        )
        productHsnDisplaySheet!!.show(supportFragmentManager, "")
    }

    /**
     * Same Yes/No pattern, writing to the bank info label that save converts with DisplayBankInfo.
     */
    private fun showBankInfoDisplaySheet() {
        if (bankInfoDisplaySheet?.isVisible == true) {
            return
        }
        bankInfoDisplaySheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_bank_info_display,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, binding, _, _ ->
                binding as DialogSheetBankInfoDisplayBinding
                binding.labelYes.setOnClickListener {
                    binding@ run {
                        this@ProformaInvoiceSettings.binding.labelSelectedBankInfoDisplayType.text =
                            binding.labelYes.text
                        bankInfoDisplaySheet?.dismiss()
                    }
                }

                binding.labelNo.setOnClickListener {
                    binding@ run {
                        this@ProformaInvoiceSettings.binding.labelSelectedBankInfoDisplayType.text =
                            binding.labelNo.text
                        bankInfoDisplaySheet?.dismiss()
                    }
                }
            }
        )
        bankInfoDisplaySheet!!.show(supportFragmentManager, "")
    }

    /**
     * A new YesNoSelectionBottomSheet is made on every tap and is handed the current label text as
     * its preselection. The callback overwrites the label, and that label is what save later
     * converts.
     */
    private fun showSignatureBlockDisplaySheet() {
        YesNoSelectionBottomSheet(
            title = "Signature Block Display",
            currentSelection = binding.labelSelectedSignatureBlock.text.toString()
        ) { selectedValue ->
            binding.labelSelectedSignatureBlock.text = selectedValue
        }.show(
            supportFragmentManager,
            "YesNoSelectionBottomSheet"
        )

    }

    /**
     * Mirrors the signature sheet for UPI display; the row is only visible for India users, so
     * only they can reach this.
     */
    private fun showDisplayUpiDetailsSheet() {
        YesNoSelectionBottomSheet(
            title = "Display UPI Details",
            currentSelection = binding.labelSelectedDisplayUpiDetails.text.toString()
        ) { selectedValue ->
            binding.labelSelectedDisplayUpiDetails.text = selectedValue
        }.show(
            supportFragmentManager,
            "YesNoSelectionBottomSheet"
        )

    }

    /**
     * Non-cancelable, so the only way out is the single button, which just dismisses; no setting
     * is changed.
     */
    private fun showPerItemTaxWithOnTotalDiscountAlertDialog() {
        showCustomAlert(
            title = "Quotation Maker",
            message = LocaleUtil.translate(getString(R.string.proforma_invoice_settings_per_item_tax_with_on_total_discount_alert_message)),
            isCancelable = false,
            positiveButtonText = LocaleUtil.translate(getString(R.string.proforma_invoice_settings_per_item_tax_with_on_total_discount_alert_button)),
            positiveButtonClickListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Shown both from the tax sheet and from save; it only informs, and the caller decides whether
     * to stop.
     */
    private fun showGSTNumberRequiredAlert() {
        showCustomAlert(
            title = "Quotation Maker",
            message = LocaleUtil.translate(getString(R.string.proforma_invoice_settings_gst_number_required_alert_message)),
            isCancelable = false,
            positiveButtonText = LocaleUtil.translate(getString(R.string.proforma_invoice_settings_gst_number_required_alert_button)),
            positiveButtonClickListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    private fun showTaxPercentageValidationAlertDialog() {
        // The message is built from the tax label, " (IN %) " and a validation string, and unlike
        // the other alerts it is not passed through LocaleUtil.translate.
        showCustomAlert(
            title = "Quotation Maker",
            message = ProformaInvoiceUtils.getTaxLabel() + " (IN %) " + getString(R.string.tax_percentage_validation_message),
            isCancelable = false,
            positiveButtonText = LocaleUtil.translate(getString(R.string.quotation_settings_per_item_tax_with_on_total_discount_alert_button)),
            positiveButtonClickListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Shared with showSuccessMessage so the outcome of the success Snackbar decides whether the
     * screen closes.
     */
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> =
        object : BaseTransientBottomBar.BaseCallback<Snackbar>() {

            // Adds nothing beyond the base behaviour.
            override fun onShown(transientBottomBar: Snackbar?) {
                super.onShown(transientBottomBar)
            }

            // Swipe, action or manual dismissals leave the screen open, so the user can keep
            // editing after those.
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Close the screen once the success message times out
                if (event == DISMISS_EVENT_TIMEOUT) {
                    finish()
                }
            }
        }

    /**
     * Returning true marks the up action as handled after closing the screen, without going
     * through the parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
