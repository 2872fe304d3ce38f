/*
 * Shows and saves a purchase order's settings. In onCreate the activity wires the binding, click
 * handlers and observers, then asks the view model for the business settings; each emission that
 * carries data refills the form through updateUI. The bottom sheets write the chosen option's text
 * into a label on the form, and those label texts are the only record of a choice until Save. On
 * Save the labels are turned back into parameter values and sent to updateSettings as one map. A
 * success snackbar then ends the activity when it times out.
 */
package com.seldavik.quotationpro.ui.settings.purchase_order

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetBankInfoDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetDiscountTypeBinding
import com.seldavik.quotationpro.databinding.DialogSheetProductHsnDisplayBinding
import com.seldavik.quotationpro.databinding.DialogSheetTaxTypeBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.settings.PurchaseOrderDocumentSettings
import com.seldavik.quotationpro.ui.settings.YesNoSelectionBottomSheet
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.showKeyboard
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.extension.gone

import dagger.hilt.android.AndroidEntryPoint

import java.util.HashMap

/**
 * The generic argument fixes the type of the binding property used by every method below; all
 * views are reached through it.
 */
@AndroidEntryPoint
class PurchaseOrderSettings : Hilt_PurchaseOrderSettings<ActivityPurchaseOrderSettingsBinding>() {

    companion object {
        /**
         * The intent carries no extras, so the screen loads all of its data itself through the
         * view model.
         */
        fun getStartIntent(context: Context): Intent = Intent(context, PurchaseOrderSettings::class.java)
    }

    /**
     * Scoped to the activity by viewModels(), so its LiveData outlives a configuration change and
     * the observers re-attach to the same results.
     */
    private val viewModel: PurchaseOrderSettingsViewModel by viewModels()
    /**
     * Each sheet is kept in a field so its show method can return early while that sheet is
     * visible, which stops a second copy opening on a double tap. The handlers inside each sheet
     * also use the field to dismiss it.
     */
    private var discountTypeSheet: BaseBottomSheet? = null
    private var taxTypeSheet: BaseBottomSheet? = null
    private var productHsnDisplaySheet: BaseBottomSheet? = null
    private var bankInfoDisplaySheet: BaseBottomSheet? = null

    override fun createBinding() = ActivityPurchaseOrderSettingsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObserver()
        // Called last, after the observers are attached, so the form is filled from the fetched
        // result.
        viewModel.fetchBusinessSettings()
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.purchase_order_settings_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.settingsViewModel = viewModel
        // Without a lifecycle owner, expressions in the layout that read LiveData from
        // settingsViewModel would not refresh.
        binding.lifecycleOwner = this@PurchaseOrderSettings
    }

    private fun bindClickEvents() {
        // Tapping the whole row focuses its field, puts the cursor after the existing text and
        // opens the keyboard. The serial number and message rows below follow the same pattern.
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

        binding.llProductHsnType.setOnClickListener {
            showProductHsnDisplaySheet()
        }

        binding.llQuotationTopMessage.setOnClickListener {
            binding.inputTopMessage.requestFocus()
            binding.inputTopMessage.setSelection(binding.inputTopMessage.text.length)
            binding.inputTopMessage.showKeyboard()
        }

        binding.llQuotationBottomMessage.setOnClickListener {
            binding.inputBottomMessage.requestFocus()
            binding.inputBottomMessage.setSelection(binding.inputBottomMessage.text.length)
            binding.inputBottomMessage.showKeyboard()
        }

        binding.llBankInfoDisplayType.setOnClickListener {
            showBankInfoDisplaySheet()
        }

        binding.llSignatureBlockDisplay.setOnClickListener {
            showSignatureBlockDisplaySheet()
        }

        binding.llDisplayUpiDetails.setOnClickListener {
            showDisplayUpiDetailsSheet()
        }

        binding.btnSave.setOnClickListener {
            // Only text that parses as a float is checked. For example, "120" becomes 120f and is
            // rejected, while "100" passes. Empty or non-numeric text gives null, skips the check,
            // and is still sent as typed.
            val percentage = binding.inputTaxInPer.text.toString().toFloatOrNull()

            percentage?.let { inputPercentage ->
                if (inputPercentage > 100f) {
                    showTaxPercentageValidationAlertDialog()
                    // Leaves only this click lambda, so nothing is sent and the user stays on the
                    // form.
                    return@setOnClickListener
                }
            }

            // The keys are bracketed form-field names. Values are Any? because several conversions
            // return nullable results, and those are stored as null rather than left out.
            val settings: HashMap<String, Any?> = hashMapOf()
            settings["settings[business][poPrefix]"] = binding.inputPrefixNumber.text.toString()
            settings["settings[business][poNumber]"] = binding.inputSerialNumber.text.toString()
            // The label's display text is mapped back to a parameter value. This depends on the
            // text copied in from the sheet layouts matching DiscountType's display values
            // exactly.
            settings["settings[purchase_order][discount_settings]"] = DiscountType.convertDisplayToParamValue(binding.labelSelectedDiscountType.text.toString())
            settings["settings[purchase_order][tax_settings]"] = TaxType.convertDisplayToParamValue(binding.labelSelectedTaxType.text.toString())
            // The conversion result is nullable, so the safe call keeps a null result as null
            // instead of the string "null".
            settings["settings[purchase_order][is_display_hsn_code]"] = DisplayHSNCode.convertDisplayToParamValue(binding.labelSelectedProductHsnType.text?.toString())?.toString()
            settings["settings[purchase_order][top_message]"] = binding.inputTopMessage.text.toString()
            settings["settings[purchase_order][bottom_message]"] = binding.inputBottomMessage.text.toString()
            settings["settings[purchase_order][is_display_bank_details]"] = DisplayBankInfo.convertDisplayToParamValue(binding.labelSelectedBankInfoDisplayType.text.toString())?.toString()
            // Sent even when the tax percentage row is hidden, so whatever the field holds is
            // saved with every request.
            settings["settings[purchase_order][tax_rate_on_total]"] = binding.inputTaxInPer.text.toString()

            val displaySignatureBlockValue = DisplaySignatureBlock.convertDisplayToParamValue(binding.labelSelectedSignatureBlock.text?.toString())?.toString()
            settings["settings[purchase_order][isDisplaySignatureBlock]"] = displaySignatureBlockValue

            // For other users the UPI key is left out of the map entirely, not sent as null.
            if (AppUtils.isAuthUserFromIndia()) {
                settings["settings[purchase_order][isDisplayUpiDetails]"] =
                    PurchaseOrderDocumentSettings.DisplayUPIDetails.convertDisplayToParam(
                        binding.labelSelectedDisplayUpiDetails.text?.toString()
                    )
            }
            viewModel.updateSettings(settings)
        }
    }

    private fun subscribeObserver() {
        // A LOADING emission that already carries data also fills the form. A later SUCCESS or
        // ERROR emission then calls updateUI again and replaces the earlier values.
        viewModel.businessSettingsResult.observe(this@PurchaseOrderSettings, Observer {
            when (it.status) {
                Status.LOADING -> {
                    it.data?.let { settings ->
                        updateUI(settings)
                    }
                }

                Status.SUCCESS -> {
                    it.data?.let { settings ->
                        updateUI(settings)
                    }
                }

                Status.ERROR -> {
                    it.data?.let { settings ->
                        updateUI(settings)
                    }
                    // Runs even when updateUI ran just before, so stale data and an error message
                    // can appear together.
                    showErrorMessage(message = it.message, error = it.error, bottomMargin = 60f)
                }
                else -> {}
            }
        })

        viewModel.updateSettingsResult.observe(this@PurchaseOrderSettings, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // The snackbar is given the callback, which closes the screen when it times
                    // out. If a success carries no data, no message is shown and the screen stays
                    // open.
                    it.data?.let { response ->
                        showSuccessMessage(
                            message = response.message,
                            bottomMargin = 60f,
                            callback = callback
                        )
                    }
                }

                // The screen stays open with the user's entries intact, so Save can be pressed
                // again.
                Status.ERROR -> showErrorMessage(message = it.message, error = it.error, bottomMargin = 60f)

                else -> {}
            }
        })
    }

    /**
     * Each field is first set to a default and then overwritten when a stored value exists, so
     * every call fully rewrites the form. Anything typed before a later emission is lost. Only the
     * prefix and number come from the settings argument; the other values are read through
     * PurchaseOrderUtils.
     */
    private fun updateUI(settings: BusinessSettings) {
        binding.inputPrefixNumber.setText("PO-".toEditable())
        // Both null and empty prefixes keep "PO-". For example, a stored "ABC" replaces it, while
        // "" does not.
        if (settings.business?.poPrefix.isNullOrEmpty().not()) {
            binding.inputPrefixNumber.setText(settings.business?.poPrefix?.toEditable())
        }
        binding.inputSerialNumber.setText("1".toEditable())
        // Only null falls back to "1", so a stored 0 is shown as "0".
        if (settings.business?.poNumber != null) {
            binding.inputSerialNumber.setText(settings.business?.poNumber?.toString()?.toEditable())
        }
        // The discount label gets no default here. When no setting is available, it keeps its
        // layout text or the previous selection.
        if (PurchaseOrderUtils.isDiscountSettingsAvailable()) {
            binding.labelSelectedDiscountType.text = DiscountType.convertParamToDisplayValue(PurchaseOrderUtils.getDiscountSettingsValue())?.toEditable()
        }

        if (PurchaseOrderUtils.isTaxSettingsAvailable()) {
            binding.labelSelectedTaxType.text = TaxType.convertParamToDisplayValue(PurchaseOrderUtils.getTaxSettingsValue())?.toEditable()
            // The percentage row is shown only for on-total tax. When no tax setting is available,
            // its visibility is left as it was.
            if (PurchaseOrderUtils.isOnTotalTaxApplied()) {
                binding.llTaxInPer.visible()
            } else {
                binding.llTaxInPer.gone()
            }
        }
        // Filled whether or not the row is visible, so the value is sent on Save either way.
        binding.inputTaxInPer.setText(PurchaseOrderUtils.getTaxRateOnTotalTax().toString().toEditable())

        // HSN Code Display
        binding.labelSelectedProductHsnType.text = DisplayHSNCode.getDefaultDisplayValue()
        if (PurchaseOrderUtils.isDisplayHSNCodeKeyAvailable()) {
            binding.labelSelectedProductHsnType.text = DisplayHSNCode.convertParamToDisplayValue(PurchaseOrderUtils.getDisplayHSNCodeValue())
        }

        // Bank Info Display
        binding.labelSelectedBankInfoDisplayType.text = DisplayBankInfo.getDefaultDisplayValue()
        if (PurchaseOrderUtils.isDisplayBankDetailsKeyAvailable()) {
            binding.labelSelectedBankInfoDisplayType.text = DisplayBankInfo.convertParamToDisplayValue(PurchaseOrderUtils.getDisplayBankDetailsValue())
        }

        binding.inputTopMessage.setText("Dear Sir/Mam,\nWe are pleased to submit the purchase order as below.".toEditable())
        if (PurchaseOrderUtils.isTopMessageKeyAvailable()) {
            binding.inputTopMessage.setText(PurchaseOrderUtils.getTopMessageValue().toEditable())
        }

        binding.inputBottomMessage.setText("Your prompt attention to this order is greatly appreciated, and we look forward to a successful transaction.".toEditable())
        if (PurchaseOrderUtils.isBottomMessageKeyAvailable()) {
            binding.inputBottomMessage.setText(PurchaseOrderUtils.getBottomMessageValue().toEditable())
        }

        // The labels are built from the tax label at runtime. For example, a label "VAT" gives
        // "VAT Display" and "VAT (IN %)".
        binding.labelTax.text = "${PurchaseOrderUtils.getTaxLabel()} Display"
        binding.labelTaxInPer.text = "${PurchaseOrderUtils.getTaxLabel()} (IN %)"
        binding.labelProductHsn.text = "${getString(R.string.quotation_settings_hsn_display_label)} ${PurchaseOrderUtils.getHSNCodeLabel()} Display"

        // Signature Block Display - with default value handling
        binding.labelSelectedSignatureBlock.text = DisplaySignatureBlock.getDefaultDisplayValue()
        if (PurchaseOrderUtils.hasSignatureBlockDisplaySetting()) {
            binding.labelSelectedSignatureBlock.text = DisplaySignatureBlock.convertParamToDisplayValue(PurchaseOrderUtils.getSignatureBlockDisplayValue())
        }

        // Display UPI Details
        if (AppUtils.isAuthUserFromIndia()) {
            binding.labelSelectedDisplayUpiDetails.text =
                PurchaseOrderDocumentSettings.DisplayUPIDetails.defaultDisplay()
            if (PurchaseOrderUtils.hasDisplayUpiDetailsSetting()) {
                binding.labelSelectedDisplayUpiDetails.text =
                    PurchaseOrderDocumentSettings.DisplayUPIDetails.convertParamToDisplay(
                        PurchaseOrderUtils.getDisplayUpiDetailsValue()
                    )
            }
            binding.llDisplayUpiDetails.visible()
        } else {
            binding.llDisplayUpiDetails.gone()
        }
    }

    /**
     * A new sheet is built on each open. Every option copies its own text into the form label, so
     * the sheet's layout text becomes the saved selection.
     */
    private fun showDiscountTypeSheet() {
        if (discountTypeSheet?.isVisible == true) return
        discountTypeSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_discount_type, styleId = R.style.BottomSheetStyle, isCancelable = true, isExpanded = true, onBind = { _, viewBinding, _, _ ->
                val bindings = viewBinding as DialogSheetDiscountTypeBinding
                bindings.labelNoDiscount.setOnClickListener {
                    binding.labelSelectedDiscountType.text = bindings.labelNoDiscount.text
                    discountTypeSheet?.dismiss()
                }

                bindings.labelPerItemDiscount.setOnClickListener {
                    binding.labelSelectedDiscountType.text = bindings.labelPerItemDiscount.text
                    discountTypeSheet?.dismiss()
                }

                bindings.labelOnTotalDiscount.setOnClickListener {
                    binding.labelSelectedDiscountType.text = bindings.labelOnTotalDiscount.text
                    discountTypeSheet?.dismiss()

                    // Trimmed before the comparison, so stray whitespace in the label does not
                    // hide the conflict between per-item tax and on-total discount.
                    val selectedTaxType = binding.labelSelectedTaxType.text.toString().trim()

                    // The warning shows after the sheet is dismissed. The on-total selection is
                    // kept, not reverted.
                    if (selectedTaxType == TaxType.PER_ITEM.displayValue) {
                        showPerItemTaxWithOnTotalDiscountAlertDialog()
                    }
                }
            })
        // The empty tag means this sheet cannot be found later by tag; it is reached only through
        // the field.
        discountTypeSheet?.show(supportFragmentManager, "")
    }

    /**
     * Unlike the discount sheet, each option here also sets the visibility of the tax percentage
     * row, so the form matches the choice before Save.
     */
    private fun showTaxTypeSheet() {
        if (taxTypeSheet?.isVisible == true) return
        taxTypeSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_tax_type, styleId = R.style.BottomSheetStyle, isCancelable = true, isExpanded = true, onBind = { _, viewBinding, _, _ ->
                val bindings = viewBinding as DialogSheetTaxTypeBinding
                bindings.labelNoTax.setOnClickListener {
                    binding.labelSelectedTaxType.text = bindings.labelNoTax.text
                    binding.llTaxInPer.gone()
                    taxTypeSheet?.dismiss()
                }

                bindings.labelPerItemTax.setOnClickListener {
                    binding.labelSelectedTaxType.text = bindings.labelPerItemTax.text
                    binding.llTaxInPer.gone()
                    taxTypeSheet?.dismiss()

                    val selectedDiscountType = binding.labelSelectedDiscountType.text.toString().trim()

                    // This is the same conflict check as in the discount sheet, seen from the
                    // other side. Either order of choices produces the warning once.
                    if (selectedDiscountType == DiscountType.ON_TOTAL.displayValue) {
                        showPerItemTaxWithOnTotalDiscountAlertDialog()
                    }
                }

                bindings.labelOnTotalTax.setOnClickListener {
                    binding.labelSelectedTaxType.text = bindings.labelOnTotalTax.text
                    binding.llTaxInPer.visible()
                    taxTypeSheet?.dismiss()
                }
            })
        taxTypeSheet?.show(supportFragmentManager, "")
    }

    /**
     * A two-option sheet whose chosen text is later mapped by DisplayHSNCode on Save.
     */
    private fun showProductHsnDisplaySheet() {
        if (productHsnDisplaySheet?.isVisible == true) return
        productHsnDisplaySheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_product_hsn_display, styleId = R.style.BottomSheetStyle, isCancelable = true, isExpanded = true, onBind = { _, viewBinding, _, _ ->
                val bindings = viewBinding as DialogSheetProductHsnDisplayBinding
                bindings.labelYes.setOnClickListener {
                    binding.labelSelectedProductHsnType.text = bindings.labelYes.text
                    productHsnDisplaySheet?.dismiss()
                }

                bindings.labelNo.setOnClickListener {
                    binding.labelSelectedProductHsnType.text = bindings.labelNo.text
                    productHsnDisplaySheet?.dismiss()
                }
            })
        productHsnDisplaySheet?.show(supportFragmentManager, "")
    }

    /**
     * The same two-option pattern, for the bank details flag that DisplayBankInfo converts on
     * Save.
     */
    private fun showBankInfoDisplaySheet() {
        if (bankInfoDisplaySheet?.isVisible == true) return
        bankInfoDisplaySheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_bank_info_display, styleId = R.style.BottomSheetStyle, isCancelable = true, isExpanded = true, onBind = { _, viewBinding, _, _ ->
                val bindings = viewBinding as DialogSheetBankInfoDisplayBinding
                bindings.labelYes.setOnClickListener {
                    binding.labelSelectedBankInfoDisplayType.text = bindings.labelYes.text
                    bankInfoDisplaySheet?.dismiss()
                }

                bindings.labelNo.setOnClickListener {
                    binding.labelSelectedBankInfoDisplayType.text = bindings.labelNo.text
                    bankInfoDisplaySheet?.dismiss()
                }
            })
        bankInfoDisplaySheet?.show(supportFragmentManager, "")
    }

    /**
     * There is no visibility guard or stored field here, so repeated taps can open more than one
     * sheet. The current label text is passed in as the preselected answer.
     */
    private fun showSignatureBlockDisplaySheet() {
        YesNoSelectionBottomSheet(
            title = "Signature Block Display",
            currentSelection = binding.labelSelectedSignatureBlock.text.toString(),
            onSelectionMade = { selectedValue ->
                binding.labelSelectedSignatureBlock.text = selectedValue
            }
        ).show(supportFragmentManager, "YesNoSelectionBottomSheet")
    }

    /**
     * Works the same way as the signature sheet. The chosen text is converted by DisplayUPIDetails
     * on Save, and only for users in India.
     */
    private fun showDisplayUpiDetailsSheet() {
        YesNoSelectionBottomSheet(
            title = "Display UPI Details",
            currentSelection = binding.labelSelectedDisplayUpiDetails.text.toString(),
            onSelectionMade = { selectedValue ->
                binding.labelSelectedDisplayUpiDetails.text = selectedValue
            }
        ).show(supportFragmentManager, "YesNoSelectionBottomSheet")
    }

    /**
     * Not cancelable, and the single button only dismisses. The conflicting selections stay as
     * they are.
     */
    private fun showPerItemTaxWithOnTotalDiscountAlertDialog() {
        showCustomAlert(
            title = "Quotation Maker",
            message = LocaleUtil.translate(getString(R.string.purchase_order_settings_per_item_tax_with_on_total_discount_alert_message)),
            isCancelable = false,
            positiveButtonText = LocaleUtil.translate(getString(R.string.purchase_order_settings_per_item_tax_with_on_total_discount_alert_button)),
            positiveButtonClickListener = { dialog, _ -> dialog.dismiss() })
    }

    /**
     * The message starts with the tax label, so it names the same field as the percentage row's
     * heading.
     */
    private fun showTaxPercentageValidationAlertDialog() {
        showCustomAlert(
            title = "Quotation Maker",
            message = "${PurchaseOrderUtils.getTaxLabel()} (IN %) ${getString(R.string.tax_percentage_validation_message)}",
            isCancelable = false,
            positiveButtonText = LocaleUtil.translate(getString(R.string.quotation_settings_per_item_tax_with_on_total_discount_alert_button)),
            positiveButtonClickListener = { dialog, _ -> dialog.dismiss() })
    }

    /**
     * Closes without saving, so any unsaved edits are dropped.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * This is a property initializer, so it already exists when the observer set up in onCreate
     * passes it to the snackbar.
     */
    val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            // Only a timeout closes the screen. A swipe, an action or a dismissal by a newer
            // snackbar leaves it open.
            if (event == DISMISS_EVENT_TIMEOUT) {
                finish()
            }
        }
    }
}
