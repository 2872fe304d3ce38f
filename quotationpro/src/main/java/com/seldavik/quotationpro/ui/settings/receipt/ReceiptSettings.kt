/*
 * Lets the user view and change receipt settings: prefix, serial number, receipt type, discount
 * and tax modes, on-total tax rate and signature block display. On start it asks the view model
 * for business settings, and every result that carries data repaints the form through updateUI.
 * Bottom sheets and yes/no sheets write the chosen option's text into on-screen labels. Save reads
 * those labels back, maps them to parameter values through the enum converters, validates, and
 * hands a parameter map to the view model. A successful update shows a snackbar whose timeout
 * closes the screen.
 */
package com.seldavik.quotationpro.ui.settings.receipt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityReceiptSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetDiscountTypeBinding
import com.seldavik.quotationpro.databinding.DialogSheetReceiptTypeBinding
import com.seldavik.quotationpro.databinding.DialogSheetTaxTypeBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.settings.YesNoSelectionBottomSheet
import com.seldavik.quotationpro.utils.GSTUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ReceiptUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.showKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt supplies the view model, and the screen is started through getStartIntent.
 */
@AndroidEntryPoint
class ReceiptSettings : Hilt_ReceiptSettings<ActivityReceiptSettingsBinding>() {

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes while the
     * sheets and bindings are rebuilt.
     */
    private val receiptSettingsViewModel: ReceiptSettingsViewModel by viewModels()
    /**
     * Holds the latest discount sheet, so a second tap is ignored while it is visible and its row
     * listeners can dismiss it.
     */
    private var discountTypeSheet: BaseBottomSheet? = null
    /**
     * Same role as discountTypeSheet, for the tax type sheet.
     */
    private var taxTypeSheet: BaseBottomSheet? = null
    /**
     * Same role as discountTypeSheet, for the receipt type sheet.
     */
    private var receiptTypeBottomSheet: BaseBottomSheet? = null

    companion object {
        /**
         * Only builds the intent; the caller must start it.
         */
        fun getStartIntent(context: Context) = Intent(context, ReceiptSettings::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached before the fetch starts, so the first emitted settings result
        // reaches updateUI.
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObserver()
        receiptSettingsViewModel.fetchBusinessSettings()
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title = LocaleUtil.translate(getString(R.string.receipt_settings_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.viewModel = receiptSettingsViewModel
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        // Tapping anywhere on the row focuses the field, moves the cursor to the end of its text
        // and opens the keyboard, so the user can append at once.
        binding.llPrefixNumber.setOnClickListener {
            binding.inputPrefixNumber.requestFocus()
            binding.inputPrefixNumber.setSelection(binding.inputPrefixNumber.text.length)
            binding.inputPrefixNumber.showKeyboard()
        }

        binding.llSerialNumber.setOnClickListener {
            binding.inputSerialNumber.requestFocus()
            binding.inputSerialNumber.setSelection(binding.inputSerialNumber.text.length)
            binding.inputSerialNumber.showKeyboard()
        }

        binding.llDiscountType.setOnClickListener {
            showDiscountTypeSheet()
        }

        binding.llTaxType.setOnClickListener {
            showTaxTypeSheet()
        }

        binding.llReceiptType.setOnClickListener {
            showReceiptTypeSheet()
        }

        binding.llSignatureBlockDisplay.setOnClickListener {
            showSignatureBlockDisplaySheet()
        }

        binding.llDisplayUpiDetails.setOnClickListener {
            showDisplayUpiDetailsSheet()
        }

        // Saving is driven by the label text shown, not by separate state, so every label must
        // hold exactly an enum displayValue for the converters to map it back.
        binding.btnSave.setOnClickListener {
            // The GST check runs only for the itemized receipt type with per-item or on-total tax,
            // and when it fails nothing else is validated or sent.
            if (ReceiptType.convertDisplayToParamValue(binding.labelSelectedReceiptType.text.toString()).toString() == ReceiptType.ITEMIZED.paramValue
                && (binding.labelSelectedTaxType.text.toString().trim() == TaxType.PER_ITEM.displayValue
                        || binding.labelSelectedTaxType.text.toString().trim() == TaxType.ON_TOTAL.displayValue)
            ) {
                if (GSTUtils.isGSTNumberRequiredForAuthUser()) {
                    showGSTNumberRequiredAlert()
                    return@setOnClickListener
                }
            }
            // toFloatOrNull turns empty or non-numeric text into null, which is not blocked here.
            // For example "120" gives 120f and stops the save with an alert, while "100" passes.
            val taxPer = binding.inputTaxInPer.text.toString().toFloatOrNull()
            if (taxPer != null && taxPer > 100f) {
                showTaxPercentageValidationAlertDialog()
                return@setOnClickListener
            }
            // Keys use nested bracket names, and the values are nullable because the signature
            // block value may convert to null.
            val params = hashMapOf<String, String?>()
            params["settings[business][receiptPrefix]"] = binding.inputPrefixNumber.text.toString()
            params["settings[business][receiptNumber]"] = binding.inputSerialNumber.text.toString()
            // The receipt type converter's result is turned into a string with toString, while the
            // discount and tax converters' results are stored directly.
            params["settings[receipt][receiptType]"] =
                ReceiptType.convertDisplayToParamValue(binding.labelSelectedReceiptType.text.toString())
                    .toString()
            params["settings[receipt][discount_settings]"] =
                DiscountType.convertDisplayToParamValue(binding.labelSelectedDiscountType.text.toString())
            params["settings[receipt][tax_settings]"] =
                TaxType.convertDisplayToParamValue(binding.labelSelectedTaxType.text.toString())
            // The raw rate text is sent even when the percent row is hidden.
            params["settings[receipt][tax_rate_on_total]"] = binding.inputTaxInPer.text.toString()
            val signatureBlockDisplay = DisplaySignatureBlock.convertDisplayToParamValue(binding.labelSelectedSignatureBlock.text?.toString())
            // The safe call keeps a null conversion as a null map value instead of the text
            // "null".
            params["settings[receipt][isDisplaySignatureBlock]"] = signatureBlockDisplay?.toString()
            receiptSettingsViewModel.updateSettings(params)
        }
    }

    // Closes the screen once the success snackbar has timed out
    val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

        // Only a timeout dismissal finishes the activity, so a swipe or a dismissal caused by a
        // newer snackbar leaves the screen open.
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT) finish()
        }
    }

    private fun subscribeObserver() {
        // LOADING, SUCCESS and ERROR all repaint when data is present, and each repaint overwrites
        // whatever the user has typed but not saved.
        receiptSettingsViewModel.businessSettingsResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    it.data?.apply {
                        updateUI(this)
                    }
                }

                Status.SUCCESS -> {
                    it.data?.apply {
                        updateUI(this)
                    }
                }

                Status.ERROR -> {
                    it.data?.apply {
                        updateUI(this)
                    }
                    // The error is shown after any data carried with it has been painted, so the
                    // form stays filled while the message appears.
                    showErrorMessage(message = it.message, error = it.error, topMargin = 60f)
                }

                else -> {}
            }
        }

        // Only a successful update leads to the screen closing, through callback. An error keeps
        // the form open so the user can save again.
        receiptSettingsViewModel.updateSettingsResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.apply {
                        showSuccessMessage(message = this.message, bottomMargin = 60f, callback = callback)
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(message = it.message, error = it.error, topMargin = 60f)
                }

                else -> {}
            }
        }
    }

    override fun createBinding() = ActivityReceiptSettingsBinding.inflate(layoutInflater)

    /**
     * The back arrow enabled in setupActionBar closes the screen without saving.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Only the prefix and number come from the businessSettings argument. The discount, tax,
     * receipt type and signature values are read from ReceiptUtils.
     */
    private fun updateUI(businessSettings: BusinessSettings) {
        // The fallback is written first and then replaced only when the stored value is non-null,
        // so a null business shows "receipt-" and "1".
        binding.inputPrefixNumber.text = "receipt-".toEditable()
        if (businessSettings.business?.receiptPrefix != null) {
            binding.inputPrefixNumber.text = businessSettings.business?.receiptPrefix?.toEditable()
        }
        binding.inputSerialNumber.text = "1".toEditable()
        if (businessSettings.business?.receiptNumber != null) {
            binding.inputSerialNumber.text =
                businessSettings.business?.receiptNumber?.toString()?.toEditable()
        }
        // When no discount or tax setting is available, these labels keep whatever text they
        // already had.
        if (ReceiptUtils.isDiscountSettingsAvailable()) {
            binding.labelSelectedDiscountType.text =
                DiscountType.convertParamToDisplayValue(
                    ReceiptUtils.getDiscountSettingsValue()
                )?.toEditable()
        }
        if (ReceiptUtils.isTaxSettingsAvailable()) {
            binding.labelSelectedTaxType.text = TaxType.convertParamToDisplayValue(
                ReceiptUtils.getTaxSettingsValue()
            )?.toEditable()
            // This visibility is provisional. The receipt type block below sets llTaxInPer again,
            // so a non-itemized type hides it even when on-total tax is applied.
            if (ReceiptUtils.isOnTotalTaxApplied()) {
                binding.llTaxInPer.visible()
            } else {
                binding.llTaxInPer.gone()
            }
        }
        // The rate is written whether or not its row is visible, so save always has text to send.
        binding.inputTaxInPer.text = ReceiptUtils.getTaxRateOnTotalTax().toString().toEditable()
        binding.labelTax.text = ReceiptUtils.getTaxLabel() + " Display"
        binding.labelTaxInPer.text = ReceiptUtils.getTaxLabel() + " (IN %)"
        // A missing stored type falls back to the default parameter value, so the label and row
        // visibility are always set.
        val receiptType = ReceiptUtils.getReceiptType() ?: ReceiptType.getDefaultParamValue()
        binding.labelSelectedReceiptType.text =
            ReceiptType.convertParamToDisplayValue(receiptType)
        if (receiptType == ReceiptType.ITEMIZED.paramValue) {
            binding.llDiscountType.visible()
            binding.llTaxType.visible()
            if (ReceiptUtils.isOnTotalTaxApplied()) {
                binding.llTaxInPer.visible()
            } else {
                binding.llTaxInPer.gone()
            }
        } else {
            binding.llDiscountType.gone()
            binding.llTaxType.gone()
            binding.llTaxInPer.gone()
        }

        // The default is written first so the label is never empty when no signature setting
        // exists.
        binding.labelSelectedSignatureBlock.text = DisplaySignatureBlock.getDefaultDisplayValue()
        if (ReceiptUtils.hasSignatureBlockDisplaySetting()) {
            binding.labelSelectedSignatureBlock.text =
                DisplaySignatureBlock.convertParamToDisplayValue(
                    ReceiptUtils.getSignatureBlockDisplayValue()
                )
        }
    }

    private fun showDiscountTypeSheet() {
        // isVisible is checked on the previous instance, and a new sheet is built only when none
        // is showing.
        if (discountTypeSheet?.isVisible == true) return
        discountTypeSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_discount_type,
            styleId = R.style.BottomSheetStyle,
            onBind = { view, binding, _, dialog ->
                with(binding as DialogSheetDiscountTypeBinding) {
                    labelNoDiscount.setOnClickListener {
                        this@ReceiptSettings.binding.labelSelectedDiscountType.text =
                            labelNoDiscount.text
                        discountTypeSheet?.dismiss()
                    }
                    labelPerItemDiscount.setOnClickListener {
                        this@ReceiptSettings.binding.labelSelectedDiscountType.text =
                            labelPerItemDiscount.text
                        discountTypeSheet?.dismiss()
                    }
                    labelOnTotalDiscount.setOnClickListener {
                        this@ReceiptSettings.binding.labelSelectedDiscountType.text =
                            labelOnTotalDiscount.text
                        discountTypeSheet?.dismiss()
                        // Choosing on-total discount while per-item tax is shown keeps the choice
                        // and only warns. The warning is raised after the sheet is dismissed.
                        if (this@ReceiptSettings.binding.labelSelectedTaxType.text.toString()
                                .trim() == TaxType.PER_ITEM.displayValue
                        ) {
                            showPerItemTaxWithOnTotalDiscountAlertDialog()
                        }
                    }
                }
            })
        discountTypeSheet?.show(supportFragmentManager, "")
    }

    private fun showTaxTypeSheet() {
        if (taxTypeSheet?.isVisible == true) return
        taxTypeSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_tax_type,
            styleId = R.style.BottomSheetStyle,
            onBind = { view, binding, _, dialog ->
                with(binding as DialogSheetTaxTypeBinding) {
                    labelNoTax.setOnClickListener {
                        this@ReceiptSettings.binding.labelSelectedTaxType.text =
                            labelNoTax.text
                        // No tax hides the rate row, since the rate is used only with on-total
                        // tax.
                        this@ReceiptSettings.binding.llTaxInPer.gone()
                        taxTypeSheet?.dismiss()
                    }
                    labelPerItemTax.setOnClickListener {
                        if (GSTUtils.isGSTNumberRequiredForAuthUser()) {
                            showGSTNumberRequiredAlert()
                        } else {
                            this@ReceiptSettings.binding.labelSelectedTaxType.text =
                                labelPerItemTax.text
                            this@ReceiptSettings.binding.llTaxInPer.gone()
                            // Mirrors the discount sheet: per-item tax combined with an on-total
                            // discount warns but keeps both choices.
                            if (this@ReceiptSettings.binding.labelSelectedDiscountType.text.toString()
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
                            this@ReceiptSettings.binding.labelSelectedTaxType.text =
                                labelOnTotalTax.text
                            // Only on-total tax reveals the rate row for editing.
                            this@ReceiptSettings.binding.llTaxInPer.visible()
                        }
                        taxTypeSheet?.dismiss()
                    }
                }
            })
        taxTypeSheet?.show(supportFragmentManager, "")
    }

    private fun showReceiptTypeSheet() {
        if (receiptTypeBottomSheet?.isVisible == true) return
        receiptTypeBottomSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_receipt_type,
            styleId = R.style.BottomSheetStyle,
            onBind = { view, binding, _, dialog ->
                with(binding as DialogSheetReceiptTypeBinding) {
                    // This option hides the discount, tax and rate rows, while labelNo shows them
                    // again, matching updateUI's non-itemized and itemized branches.
                    labelYes.setOnClickListener {
                        this@ReceiptSettings.binding.labelSelectedReceiptType.text =
                            labelYes.text
                        this@ReceiptSettings.binding.llDiscountType.gone()
                        this@ReceiptSettings.binding.llTaxType.gone()
                        this@ReceiptSettings.binding.llTaxInPer.gone()
                        receiptTypeBottomSheet?.dismiss()
                    }
                    labelNo.setOnClickListener {
                        this@ReceiptSettings.binding.labelSelectedReceiptType.text =
                            labelNo.text
                        this@ReceiptSettings.binding.llDiscountType.visible()
                        this@ReceiptSettings.binding.llTaxType.visible()
                        // The rate row's visibility follows the on-total state reported by
                        // ReceiptUtils.
                        if (ReceiptUtils.isOnTotalTaxApplied()) {
                            this@ReceiptSettings.binding.llTaxInPer.visible()
                        } else {
                            this@ReceiptSettings.binding.llTaxInPer.gone()
                        }
                        receiptTypeBottomSheet?.dismiss()
                    }
                }
            })
        receiptTypeBottomSheet?.show(supportFragmentManager, "")
    }

    private fun showSignatureBlockDisplaySheet() {
        // The current label text is passed as the preselected option, and the callback writes the
        // chosen value back into the label that save reads.
        val sheet = YesNoSelectionBottomSheet(
            title = "Signature Block Display",
            currentSelection = binding.labelSelectedSignatureBlock.text.toString()
        ) { selectedValue ->
            binding.labelSelectedSignatureBlock.text = selectedValue
        }
        sheet.show(supportFragmentManager, "YesNoSelectionBottomSheet")
    }

    private fun showDisplayUpiDetailsSheet() {
        // Same pattern as the signature sheet, but it writes labelSelectedDisplayUpiDetails, which
        // the save handler does not read.
        val sheet = YesNoSelectionBottomSheet(
            title = "Display UPI Details",
            currentSelection = binding.labelSelectedDisplayUpiDetails.text.toString()
        ) { selectedValue ->
            binding.labelSelectedDisplayUpiDetails.text = selectedValue
        }
        sheet.show(supportFragmentManager, "YesNoSelectionBottomSheet")
    }

    private fun showPerItemTaxWithOnTotalDiscountAlertDialog() {
        // Non-cancelable, so the user must press the button, which only dismisses the dialog and
        // leaves every selection as it is.
        showCustomAlert(
            title = "Quotation Maker",
            message = LocaleUtil.translate(getString(R.string.receipt_settings_per_item_tax_with_on_total_discount_alert_message)),
            isCancelable = false,
            positiveButtonText = LocaleUtil.translate(getString(R.string.receipt_settings_per_item_tax_with_on_total_discount_alert_button)),
            positiveButtonClickListener = { dialogInterface, which ->
                dialogInterface.dismiss()
            }
        )
    }

    /**
     * Raised both from the tax sheet and from save. In each case the blocked choice or request is
     * dropped.
     */
    private fun showGSTNumberRequiredAlert() {
        showCustomAlert(
            title = "Quotation Maker",
            message = LocaleUtil.translate(getString(R.string.receipt_settings_gst_number_required_alert_message)),
            isCancelable = false,
            positiveButtonText = LocaleUtil.translate(getString(R.string.receipt_settings_gst_number_required_alert_button)),
            positiveButtonClickListener = { dialogInterface, which ->
                dialogInterface.dismiss()
            }
        )
    }

    private fun showTaxPercentageValidationAlertDialog() {
        showCustomAlert(
            title = "Quotation Maker",
            message = ReceiptUtils.getTaxLabel() + " (IN %) " + getString(R.string.tax_percentage_validation_message),
            isCancelable = false,
            positiveButtonText = LocaleUtil.translate(getString(R.string.quotation_settings_per_item_tax_with_on_total_discount_alert_button)),
            positiveButtonClickListener = { dialogInterface, which ->
                dialogInterface.dismiss()
            }
        )
    }

}
