/*
 * Shows and edits the invoice settings of a business: it loads the stored settings, fills the form
 * from them, lets the user change options through bottom sheets and text fields, and sends the
 * result back when the user saves. onCreate links the view model, sets up the click listeners and
 * observers, then asks the view model to fetch the settings; each state of businessSettingsResult
 * that carries data is drawn by updateUI. The text on each selection label is the only record of
 * the user's current choice. Save turns that text back into request values through the
 * DiscountType, TaxType and similar converters, and posts them with updateSettings. When the
 * success snackbar times out, the screen closes.
 */
package com.seldavik.quotationpro.ui.settings.invoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityInvoiceSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetBankInfoDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetDiscountTypeBinding
import com.seldavik.quotationpro.databinding.DialogSheetProductHsnDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetTaxTypeBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.settings.InvoiceDocumentSettings
import com.seldavik.quotationpro.ui.settings.YesNoSelectionBottomSheet
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.showKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Marked for Hilt injection so that the view model obtained with viewModels() can receive its
 * dependencies; the typed binding comes from the generic base class.
 */
@AndroidEntryPoint
class InvoiceSettings : Hilt_InvoiceSettings<ActivityInvoiceSettingsBinding>() {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and keeps its LiveData
     * across configuration changes.
     */
    private val invoiceSettingsViewModel: InvoiceSettingsViewModel by viewModels()

    /**
     * The sheets are kept in fields for two reasons: the option click handlers inside each sheet
     * can dismiss that same instance, and each show method can check isVisible so a fast double
     * tap does not stack a second copy.
     */
    private var discountTypeSheet: BaseBottomSheet? = null
    private var taxTypeSheet: BaseBottomSheet? = null
    private var productHsnDisplaySheet: BaseBottomSheet? = null
    private var bankInfoDisplaySheet: BaseBottomSheet? = null

    companion object {
        /**
         * Carries no extras; the screen loads everything it needs itself after it starts.
         */
        fun getStartIntent(context: Context) =
            Intent(context, InvoiceSettings::class.java)
    }

    /**
     * The order matters: the binding needs the view model before its expressions run, and both
     * observers are registered before fetchBusinessSettings so every state the fetch posts reaches
     * updateUI.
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
        // The title string is run through LocaleUtil.translate before it is shown, the same as the
        // alert texts below.
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.invoice_settings_actionbar_title))
        // The up arrow is handled by onSupportNavigateUp, which closes the screen without saving.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.viewModel = invoiceSettingsViewModel
        // Without a lifecycle owner, data-binding expressions that read LiveData from the view
        // model would not refresh.
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        binding.apply {

        // A tap anywhere on the row edits its field: it focuses the input, puts the cursor after
        // the last character with setSelection(text.length), and opens the keyboard. The three
        // rows below use the same pattern.
        llPrefixNumber.setOnClickListener {
            inputPrefixNumber.apply {
                requestFocus()
                setSelection(text.length)
                showKeyboard()
            }
        }

        llSerialNumber.setOnClickListener {
            inputSerialNumber.apply {
                requestFocus()
                setSelection(text.length)
                showKeyboard()
            }
        }

        llDiscountType.setOnClickListener {
            showDiscountTypeSheet()
        }

        llTaxType.setOnClickListener {
            showTaxTypeSheet()
        }

        llProductHsnType.setOnClickListener {
            showProductHsnDisplaySheet()
        }

        llInvoiceTopMessage.setOnClickListener {
            inputTopMessage.apply {
                requestFocus()
                setSelection(text.length)
                showKeyboard()
            }
        }
        llInvoiceBottomMessage.setOnClickListener {
            inputBottomMessage.apply {
                requestFocus()
                setSelection(text.length)
                showKeyboard()
            }
        }
        llBankInfoDisplayType.setOnClickListener {
            showBankInfoDisplaySheet()
        }
        llSignatureBlockDisplay.setOnClickListener { showSignatureBlockDisplaySheet() }

        llDisplayUpiDetails.setOnClickListener {
            showDisplayUpiDetailsSheet()
        }

        // Save checks in a fixed order: first the GST requirement, then the tax percentage, and
        // only then builds and sends the request. Either check returns from the listener, so
        // nothing is sent.
        btnSave.setOnClickListener {

            // Both label values are trimmed and compared with the enum display strings, so labels
            // filled from a sheet must match those strings exactly. Either tax-enabled type is
            // blocked here if GSTUtils reports that a GST number is needed, even when the value
            // was loaded from the server and not chosen now.
            if (binding.labelSelectedTaxType.text.toString()
                            .trim() == TaxType.PER_ITEM.displayValue ||
                binding.labelSelectedTaxType.text.toString()
                    .trim() == TaxType.ON_TOTAL.displayValue
            ) {
                if (GSTUtils.isGSTNumberRequiredForAuthUser()) {
                    showGSTNumberRequiredAlert()
                    return@setOnClickListener
                }
            }

            // percentage validation

            val taxRateInputTaxValue = binding?.inputTaxInPer?.text.toString().toFloatOrNull()
            // A blank or non-numeric value gives null, so it skips this check and the raw text is
            // still sent. Examples: "150" gives 150f, which is over 100, so an alert shows and
            // nothing is sent; "100" and "-5" both pass.
            taxRateInputTaxValue?.let { taxRate ->
                if (taxRate > 100) {
                    showTaxPercentageValidationAlertDialog()
                    return@setOnClickListener
                }
            }

            // The keys are bracketed form-field names. Values are nullable because each converter
            // may return null for unknown label text. The Yes/No converters are passed through
            // ?.toString(), so a null result stays null and does not become the text "null".
            val updateParamMap = hashMapOf<String, String?>(
                    "settings[business][invoicePrefix]" to binding.inputPrefixNumber.text.toString(),
                    "settings[business][invoiceNumber]" to binding.inputSerialNumber.text.toString(),
                    "settings[invoice][discount_settings]" to DiscountType.convertDisplayToParamValue(
                            binding.labelSelectedDiscountType.text.toString()
                    ),
                    "settings[invoice][tax_settings]" to TaxType.convertDisplayToParamValue(binding.labelSelectedTaxType.text.toString()),
                    "settings[invoice][is_display_hsn_code]" to DisplayHSNCode.convertDisplayToParamValue(
                        binding.labelSelectedProductHsnType.text?.toString()
                    )?.toString(),
                    "settings[invoice][top_message]" to binding.inputTopMessage.text.toString(),
                    "settings[invoice][bottom_message]" to binding.inputBottomMessage.text.toString(),
                    "settings[invoice][is_display_bank_details]" to DisplayBankInfo.convertDisplayToParamValue(
                            binding.labelSelectedBankInfoDisplayType.text.toString()
                    )?.toString(),
                    "settings[invoice][tax_rate_on_total]" to binding.inputTaxInPer.text.toString(),
                    "settings[invoice][isDisplaySignatureBlock]" to DisplaySignatureBlock.convertDisplayToParamValue(
                        binding.labelSelectedSignatureBlock.text?.toString()
                    )?.toString()
            )

            // The UPI key is added only for users from India, matching updateUI, which shows the
            // UPI row only for them.
            if (AppUtils.isAuthUserFromIndia()) {
                updateParamMap.apply {
                    put(
                        "settings[invoice][isDisplayUpiDetails]",
                        InvoiceDocumentSettings.DisplayUPIDetails.convertDisplayToParam(
                            binding.labelSelectedDisplayUpiDetails.text?.toString()
                        )
                    )
                }
            }

            // The outcome arrives on updateSettingsResult, which is observed in subscribeObserver.
            invoiceSettingsViewModel.updateSettings(updateParamMap)

        }
        }
    }

    private fun subscribeObserver() {
        invoiceSettingsViewModel.businessSettingsResult.observe(this) {
            // The LOADING and ERROR states can carry data too, so each of the three states redraws
            // the form when data is present. ERROR also shows the message.
            when (it.status) {

                Status.LOADING -> {
                    it.data?.let { settings ->
                        updateUI(settings)
                    }
                }

                Status.SUCCESS -> {
                    it.data?.let { settings -> updateUI(settings) }
                }

                Status.ERROR -> {
                    it.data?.let { settings -> updateUI(settings) }
                    showErrorMessage(
                            message = it.message,
                            error = it.error,
                            shouldAddBottomMargin = true,
                            bottomMargin = 60f
                    )
                }

                else -> {}
            }
        }

        invoiceSettingsViewModel.updateSettingsResult.observe(this) {
            when (it.status) {

                Status.SUCCESS -> {
                    // The screen-closing callback is passed only on success, so a failed save
                    // leaves the user on the form to retry.
                    it.data?.let { msg ->
                        showSuccessMessage(
                                message = msg.message,
                                shouldAddBottomMargin = true,
                                bottomMargin = 60f,
                                callback = callback
                        )
                    }
                }

                // An error with a null message or error is still passed on; showErrorMessage
                // decides what text to display.
                Status.ERROR -> showErrorMessage(
                        message = it.message,
                        error = it.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                )

                else -> {}
            }
        }
    }

    /**
     * Each field is first set to a default and then replaced if a stored value exists, so
     * redrawing never leaves a value from an earlier pass. The discount and tax labels have no
     * default and keep their text when settings are unavailable. Only the prefix and serial come
     * from the businessSettings argument; every other value is read through InvoiceUtils.
     */
    private fun updateUI(businessSettings: BusinessSettings) {

        binding.apply {

            // Set Invoice Prefix
            inputPrefixNumber.setText("INV-".toEditable())
            businessSettings.business?.invoicePrefix?.let { prefix ->
                inputPrefixNumber.setText(prefix.toEditable())
            }

            // Invoice Starting Serial Number
            inputSerialNumber.setText("1".toEditable())
            // The serial number is converted with toString, so any numeric invoiceNumber appears
            // as plain digits, for example 42 becomes "42".
            businessSettings.business?.invoiceNumber?.let { number ->
                inputSerialNumber.setText(number.toString().toEditable())
            }

            // Discount Settings
            if (InvoiceUtils.isDiscountSettingsAvailable()) {

                val discountType = InvoiceUtils.getDiscountSettingsValue()
                labelSelectedDiscountType.text =
                    DiscountType.convertParamToDisplayValue(discountType)?.toEditable()
            }

            // Tax Settings
            if (InvoiceUtils.isTaxSettingsAvailable()) {

                val taxType = InvoiceUtils.getTaxSettingsValue()
                labelSelectedTaxType.text =
                    TaxType.convertParamToDisplayValue(taxType)?.toEditable()

                // The tax-percentage row is visible only for on-total tax. If tax settings are
                // unavailable, its visibility is left as it was.
                if (InvoiceUtils.isOnTotalTaxApplied()) {
                    llTaxInPer.visible()
                } else {
                    llTaxInPer.gone()
                }
            }

            // The rate is always written, even while its row is hidden, so Save sends it for every
            // tax type.
            inputTaxInPer.text = InvoiceUtils.getTaxRateOnTotalTax().toString().toEditable()

            // Display HSN Code
            labelSelectedProductHsnType.text = DisplayHSNCode.getDefaultDisplayValue()
            if (InvoiceUtils.isDisplayHSNCodeKeyAvailable()) {

                val displayHSNCode = InvoiceUtils.getDisplayHSNCodeValue()
                labelSelectedProductHsnType.text =
                    DisplayHSNCode.convertParamToDisplayValue(displayHSNCode)
            }

            // Display Bank Details
            labelSelectedBankInfoDisplayType.text = DisplayBankInfo.getDefaultDisplayValue()
            if (InvoiceUtils.isDisplayBankDetailsKeyAvailable()) {

                val displayBankDetails = InvoiceUtils.getDisplayBankDetailsValue()
                labelSelectedBankInfoDisplayType.text =
                    DisplayBankInfo.convertParamToDisplayValue(displayBankDetails)
            }

            // Invoice Top Message
            inputTopMessage.text = "".toEditable()
            if (InvoiceUtils.isTopMessageKeyAvailable()) {

                val topMessage = InvoiceUtils.getTopMessageValue()
                inputTopMessage.text = topMessage.toEditable()
            }

            // Invoice Bottom Message
            inputBottomMessage.text = "".toEditable()
            if (InvoiceUtils.isBottomMessageKeyAvailable()) {

                val bottomMessage = InvoiceUtils.getBottomMessageValue()
                inputBottomMessage.text = bottomMessage.toEditable()
            }

            // Both labels are built from InvoiceUtils.getTaxLabel, so they follow whatever tax
            // name the current user's settings produce.
            labelTax.text = "${InvoiceUtils.getTaxLabel()} Display"
            labelTaxInPer.text = "${InvoiceUtils.getTaxLabel()} (IN %)"

            labelProductHsn.text =
                "${getString(R.string.quotation_settings_hsn_display_label)} ${InvoiceUtils.getHSNCodeLabel()} Display"

            labelSelectedSignatureBlock.text = DisplaySignatureBlock.getDefaultDisplayValue()
            if (InvoiceUtils.hasSignatureBlockDisplaySetting()) {
                val signatureBlockDisplayValue = InvoiceUtils.getSignatureBlockDisplayValue()
                labelSelectedSignatureBlock.text = DisplaySignatureBlock.convertParamToDisplayValue(
                    signatureBlockDisplayValue
                )
            }

            // The UPI row is drawn and shown only for users from India; for everyone else it is
            // hidden and its label is never filled.
            if (AppUtils.isAuthUserFromIndia()) {

                labelSelectedDisplayUpiDetails.text =
                    InvoiceDocumentSettings.DisplayUPIDetails.defaultDisplay()

                if (InvoiceUtils.hasDisplayUpiDetailsSetting()) {
                    val displayUpiDetailsValue = InvoiceUtils.getDisplayUpiDetailsValue()
                    labelSelectedDisplayUpiDetails.text = InvoiceDocumentSettings.DisplayUPIDetails.convertParamToDisplay(displayUpiDetailsValue)
                }

                llDisplayUpiDetails.visible()
            } else {
                llDisplayUpiDetails.gone()
            }
        }
    }

    private fun showDiscountTypeSheet() {

        // A sheet that is already showing is left in place, and no new one is created.
        if (discountTypeSheet?.isVisible == true) return

        discountTypeSheet = BaseBottomSheet(
                layoutId = R.layout.dialog_sheet_discount_type,
                styleId = R.style.BottomSheetStyle,
                isCancelable = true,
                onBind = { _, view, _, _ ->
                    with(view as DialogSheetDiscountTypeBinding) {
                        // Each option copies its own label text into the screen label, which Save
                        // converts back with DiscountType.convertDisplayToParamValue. The sheet's
                        // option texts must therefore match the enum display values.
                        labelNoDiscount.setOnClickListener {
                            binding.labelSelectedDiscountType.text = labelNoDiscount.text
                            discountTypeSheet?.dismiss()
                        }

                        labelPerItemDiscount.setOnClickListener {
                            binding.labelSelectedDiscountType.text = labelPerItemDiscount.text
                            discountTypeSheet?.dismiss()
                        }

                        labelOnTotalDiscount.setOnClickListener {
                            binding.labelSelectedDiscountType.text = labelOnTotalDiscount.text
                            discountTypeSheet?.dismiss()

                            // On-total discount with per-item tax is allowed but triggers a
                            // warning; the choice is kept either way.
                            if (binding.labelSelectedTaxType.text.toString()
                                            .trim() == TaxType.PER_ITEM.displayValue
                            ) {
                                showPerItemTaxWithOnTotalDiscountAlertDialog()
                            }
                        }
                    }
                },
                isExpanded = true
        )

        // An empty tag is used, so the sheet is found again only through the field, never through
        // the fragment manager.
        discountTypeSheet?.show(supportFragmentManager, "")
    }

    private fun showTaxTypeSheet() {

        if (taxTypeSheet?.isVisible == true) return

        taxTypeSheet = BaseBottomSheet(layoutId = R.layout.dialog_sheet_tax_type,
                styleId = R.style.BottomSheetStyle,
                isCancelable = true,
                onBind = { _, view, _, _ ->
                    with(view as DialogSheetTaxTypeBinding) {
                        // No tax also hides the percentage row, so the rate input is not offered
                        // for it.
                        labelNoTax.setOnClickListener {
                            binding.labelSelectedTaxType.text = labelNoTax.text
                            binding.llTaxInPer.gone()
                            taxTypeSheet?.dismiss()
                        }

                        labelPerItemTax.setOnClickListener {

                            // When a GST number is required, the choice is refused and the sheet
                            // still closes, so the label keeps its previous tax type.
                            if (GSTUtils.isGSTNumberRequiredForAuthUser()) {
                                showGSTNumberRequiredAlert()
                            } else {
                                binding.labelSelectedTaxType.text = labelPerItemTax.text
                                binding.llTaxInPer.gone()

                                // This is the same per-item tax plus on-total discount warning as
                                // in the discount sheet, checked from the other side.
                                if (binding.labelSelectedDiscountType.text.toString()
                                                .trim() == DiscountType.ON_TOTAL.displayValue
                                ) {
                                    showPerItemTaxWithOnTotalDiscountAlertDialog()
                                }
                            }
                            taxTypeSheet?.dismiss()
                        }

                        labelOnTotalTax.setOnClickListener {
                            if (GSTUtils.isGSTNumberRequiredForAuthUser()) {
                                showGSTNumberRequiredAlert()
                            } else {
                                binding.labelSelectedTaxType.text = labelOnTotalTax.text
                                // Only on-total tax shows the rate row; Save still checks the
                                // value against 100 whatever tax type is shown.
                                binding.llTaxInPer.visible()
                            }
                            taxTypeSheet?.dismiss()
                        }
                    }
                },
                isExpanded = true)
        taxTypeSheet?.show(supportFragmentManager, "")
    }

    private fun showProductHsnDisplaySheet() {
        if (productHsnDisplaySheet?.isVisible == true) return

        productHsnDisplaySheet = BaseBottomSheet(layoutId = R.layout.dialog_sheet_product_hsn_display,
                styleId = R.style.BottomSheetStyle,
                isCancelable = true,
                onBind = { _, view, _, _ ->
                    with(view as DialogSheetProductHsnDisplayBinding) {

                        // Yes and No copy their label text, which
                        // DisplayHSNCode.convertDisplayToParamValue later maps back, so the
                        // sheet's texts must match that converter.
                        labelYes.setOnClickListener {
                            binding.labelSelectedProductHsnType.text = labelYes.text
                            productHsnDisplaySheet?.dismiss()
                        }

                        labelNo.setOnClickListener {
                            binding.labelSelectedProductHsnType.text = labelNo.text
                            productHsnDisplaySheet?.dismiss()
                        }

                    }
                },
                isExpanded = true)

        productHsnDisplaySheet?.show(supportFragmentManager, "")
    }

    private fun showBankInfoDisplaySheet() {

        if (bankInfoDisplaySheet?.isVisible == true) return

        bankInfoDisplaySheet = BaseBottomSheet(layoutId = R.layout.dialog_sheet_bank_info_display,
                styleId = R.style.BottomSheetStyle,
                isCancelable = true,
                onBind = { _, view, _, _ ->
                    with(view as DialogSheetBankInfoDisplayBinding) {
                        // The bank-details choice follows the same text round trip, here through
                        // DisplayBankInfo.
                        labelYes.setOnClickListener {
                            binding.labelSelectedBankInfoDisplayType.text = labelYes.text
                            bankInfoDisplaySheet?.dismiss()
                        }

                        labelNo.setOnClickListener {
                            binding.labelSelectedBankInfoDisplayType.text = labelNo.text
                            bankInfoDisplaySheet?.dismiss()
                        }
                    }
                },
                isExpanded = true)

        bankInfoDisplaySheet?.show(supportFragmentManager, "")
    }

    /**
     * This callback is passed only to the success snackbar. Only DISMISS_EVENT_TIMEOUT closes the
     * screen; a swipe, an action, or replacement by another snackbar leaves it open.
     */
    val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

        override fun onDismissed(
                transientBottomBar: Snackbar?,
                event: Int
        ) {
            super.onDismissed(transientBottomBar, event)

            if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                finish()
            }
        }
    }

    /**
     * Unlike the sheets above, this one is not kept in a field and has no visibility check. It
     * receives the current label text so it can mark the current choice, and it writes the chosen
     * value back through its callback.
     */
    private fun showSignatureBlockDisplaySheet() {
        val sheet = YesNoSelectionBottomSheet(
            title = "Signature Block Display",
            currentSelection = binding.labelSelectedSignatureBlock.text.toString()
        ) { selectedValue ->
            binding.labelSelectedSignatureBlock.text = selectedValue
        }
        sheet.show(supportFragmentManager, "YesNoSelectionBottomSheet")
    }

    /**
     * This works the same way as the signature sheet; the chosen value is sent only for users from
     * India, as arranged in the save handler.
     */
    private fun showDisplayUpiDetailsSheet() {
        val sheet = YesNoSelectionBottomSheet(
            title = "Display UPI Details",
            currentSelection = binding.labelSelectedDisplayUpiDetails.text.toString()
        ) { selectedValue ->
            binding.labelSelectedDisplayUpiDetails.text = selectedValue
        }
        sheet.show(supportFragmentManager, "YesNoSelectionBottomSheet")
    }

    private fun showPerItemTaxWithOnTotalDiscountAlertDialog() {
        // The warning does not block anything: it cannot be cancelled by tapping outside, and its
        // only button just closes it.
        showCustomAlert(
                title = "Quotation Maker",
                message = LocaleUtil.translate(getString(R.string.invoice_settings_per_item_tax_with_on_total_discount_alert_message)),
                isCancelable = false,
                positiveButtonText = LocaleUtil.translate(getString(R.string.invoice_settings_per_item_tax_with_on_total_discount_alert_button)),
                positiveButtonClickListener = { dialog, _ ->
                    dialog.dismiss()
                })
    }

    private fun showGSTNumberRequiredAlert() {
        // Shown both from the tax sheet and from Save whenever GSTUtils says a GST number is
        // needed; the button only closes the dialog.
        showCustomAlert(
                title = "Quotation Maker",
                message = LocaleUtil.translate(getString(R.string.invoice_settings_gst_number_required_alert_message)),
                isCancelable = false,
                positiveButtonText = LocaleUtil.translate(getString(R.string.invoice_settings_gst_number_required_alert_button)),
                positiveButtonClickListener = { dialog, _ ->
                    dialog.dismiss()
                })
    }

    private fun showTaxPercentageValidationAlertDialog() {
        // The message starts with the current tax label and then the validation text, so it names
        // the tax as it is labelled on this form. The button reuses a quotation-settings string.
        showCustomAlert(title = "Quotation Maker",
                message = "${InvoiceUtils.getTaxLabel()} (IN %) ${
                    getString(
                            R.string.tax_percentage_validation_message
                    )
                }",
                isCancelable = false,
                positiveButtonText = LocaleUtil.translate(getString(R.string.quotation_settings_per_item_tax_with_on_total_discount_alert_button)),
                positiveButtonClickListener = { dialog, _ ->
                    dialog.dismiss()
                })
    }

    /**
     * Going up closes the screen and throws away any unsaved edits.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Supplies the inflated layout binding that the base class uses as binding.
     */
    override fun createBinding(): ActivityInvoiceSettingsBinding =
        ActivityInvoiceSettingsBinding.inflate(layoutInflater)
}
