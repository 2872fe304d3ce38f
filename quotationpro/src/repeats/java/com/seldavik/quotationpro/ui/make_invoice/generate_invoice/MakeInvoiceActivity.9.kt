/*
 * Manages two optional parts of the invoice screen: free-form "other info" label/value pairs and a
 * single "other charge" with optional tax. The other-info list in the view model fills four
 * programmatically built input rows by position and is condensed into one summary label. A bottom
 * sheet edits the other charge: it reads current values from the view model on bind, validates on
 * save, writes the values back, then refreshes the charges card. The view model is the shared
 * state throughout, and both showing and clearing the card end by calling showAmountDue so the
 * amount-due display follows the change.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.app.Dialog
import android.content.res.ColorStateList
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceOtherChargeInfoBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.CustomEditText
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeInvoiceActivity :
    BaseActivity<ActivityMakeInvoiceBinding>() {

    /**
     * Holds the most recently created sheet so a second one is not stacked over a visible one, and
     * so validation can anchor its snackbars to this sheet's dialog window; each new sheet
     * replaces the reference.
     */
    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null


    /**
     * Appends exactly four rows to parentLayout without clearing it, so calling this twice leaves
     * eight rows; each row is a horizontal LinearLayout with a label field on the left and a value
     * field on the right.
     */
    private fun addFourViews(parentLayout: LinearLayout) {
        // Row i shows list entry i - 1, so row 1 holds entry 0 and row 4 holds entry 3.
        for (i in 1..4) {
            val linearLayout = LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }

            val labelInputLayout = TextInputLayout(this).apply {
                // Zero width with weight 1f splits the row evenly between the two fields; this 9
                // px right margin plus the value field's 9 px left margin leaves an 18 px gap
                // between them.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                    setMargins(0, 9, 9, 0)
                }
                hint = "Title"
                setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this@MakeInvoiceActivity, R.color.input_hint_color)))
                // Zero stroke widths remove the outline drawn around the text box.
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                boxStrokeWidthFocused = 0
            }

            val labelEditText = CustomEditText(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                // A generated id gives each of the eight edit texts a distinct id even though they
                // are created in a loop.
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end),
                    0
                )

                maxLines = 1
                // Keeps the label to a single line of text that starts each sentence in capitals;
                // the value field below uses the same settings.
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }

            labelInputLayout.addView(labelEditText)

            val valueInputLayout = TextInputLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                    setMargins(9, 9, 0, 0)
                }
                hint = "Value"
                setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this@MakeInvoiceActivity, R.color.input_hint_color)))
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                boxStrokeWidthFocused = 0
            }

            val valueEditText = CustomEditText(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end),
                    0
                )

                maxLines = 1
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }

            val mainList = getMakeInvoiceViewModel().additionalOtherInfoList
            // getOrNull leaves a row empty when the list has fewer than four entries; a null list
            // leaves all four rows empty.
            mainList?.getOrNull(i - 1)?.let { item ->
                // Safe access to map values with null checks
                labelEditText.setText(item["label"])
                valueEditText.setText(item["value"])
            }

            valueInputLayout.addView(valueEditText)

            // Adding the label layout first places it on the left of the row.
            linearLayout.addView(labelInputLayout)
            linearLayout.addView(valueInputLayout)

            parentLayout.addView(linearLayout)
        }
    }

    /**
     * With the default false, only entries that have both a label and a value are listed. With
     * true, an entry with an empty value still appears. For example, [PO=12, Ref=""] gives "Other
     * Info: PO: 12, Ref:", since the trailing ", " and the space after the colon are trimmed.
     */
    private fun handleOtherInfoUI(shouldAllowBlankValue: Boolean = false) {
        // StringBuilder to store the result
        val stringBuilder = StringBuilder()
        stringBuilder.append("Other Info: ")

        // Check if getMakeInvoiceViewModel().additionalOtherInfoList is not null
        getMakeInvoiceViewModel().additionalOtherInfoList?.forEach { item ->
            // Fetch the 'label' and 'value' keys from each map
            val title = item["label"]
            val value = item["value"]

            // Skip entries without a label, and entries without a value unless blank values are allowed
            if (!title.isNullOrEmpty() && (shouldAllowBlankValue || !value.isNullOrEmpty())) {
                stringBuilder.append("$title: $value, ")
            }
        }

        // Remove the trailing comma and space, if any
        val result = stringBuilder.toString().trimEnd(',', ' ')

        // With an empty or null list, the builder holds only "Other Info: ", and trimming leaves
        // "Other Info:".
        binding.labelOtherInfo.setText(result)
    }

    private fun showOtherChargeInfoSheet() {
        // Returns early while a sheet is already showing, so repeated taps do not open a second
        // sheet.
        if (invoiceOtherChargeInfoSheet?.isVisible == true) return
        invoiceOtherChargeInfoSheet = BaseBottomSheet(
            layout = R.layout.dialog_sheet_invoice_other_charge_info,
            style = R.style.BottomSheetStyle,
            allowToContractOnTouch = true,
            onBind = { view: View, binding1: ViewDataBinding, _: LifecycleOwner, _: Dialog? ->
                val binding = binding1 as DialogSheetInvoiceOtherChargeInfoBinding

                binding.textInputOtherChargeTax.hint = "${InvoiceUtils.getTaxLabel()} (IN %)"
                binding.inputOtherChargeLabel.text = if (getMakeInvoiceViewModel().otherChargesLabel.isEmpty()){
                    // An empty stored label falls back to the default label from InvoiceUtils.
                    InvoiceUtils.getOtherChargesLabel()
                        .toEditable()
                }else{
                    getMakeInvoiceViewModel().otherChargesLabel
                            .toEditable()
                }
                if (getMakeInvoiceViewModel().otherChargesAmount == 0.0) {
                    if (InvoiceUtils.isOnTotalTaxApplied()) {
                        binding.cbIsTaxable.isChecked = true
                        binding.inputOtherChargeTax.text =
                            InvoiceUtils.getTaxRateOnTotalTax().toString().toEditable()
                        binding.textInputOtherChargeTax.visible()
                    }
                } else {
                    // Otherwise the saved amount, taxable flag and percentage are restored; a
                    // saved percentage of 0.0 leaves the tax field blank.
                    binding.inputOtherChargeAmount.text =
                        getMakeInvoiceViewModel().otherChargesAmount.toString().toEditable()
                    binding.cbIsTaxable.isChecked = getMakeInvoiceViewModel().isOtherChargesTaxable
                    if (binding.cbIsTaxable.isChecked) {
                        binding.textInputOtherChargeTax.visible()
                    }
                    if (getMakeInvoiceViewModel().otherChargesTaxInPer != 0.0f) {
                        binding.inputOtherChargeTax.text =
                            getMakeInvoiceViewModel().otherChargesTaxInPer.toString().toEditable()
                    }
                }
                binding.cbIsTaxable.setOnClickListener {
                    if (binding.cbIsTaxable.isChecked) {
                        binding.textInputOtherChargeTax.visible()
                    } else {
                        binding.textInputOtherChargeTax.gone()
                    }
                }
                binding.llIsTaxable.setOnClickListener { binding.cbIsTaxable.performClick() }
                binding.btnSave.setOnClickListener {
                    binding.inputOtherChargeAmount.dismissKeyboard()
                    // Unparseable amount or tax text becomes 0, so an invalid amount is then
                    // rejected as zero.
                    if (isValidateOtherChargeAmount(
                            binding.inputOtherChargeLabel.text.toString().trim(),
                            binding.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.00,
                            binding.cbIsTaxable.isChecked,
                            binding.inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0f
                        )
                    ) {
                        getMakeInvoiceViewModel().otherChargesLabel =
                            binding.inputOtherChargeLabel.text.toString()
                        getMakeInvoiceViewModel().otherChargesAmount =
                            binding.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.00
                        getMakeInvoiceViewModel().isOtherChargesTaxable = binding.cbIsTaxable.isChecked
                        if (getMakeInvoiceViewModel().isOtherChargesTaxable) {
                            getMakeInvoiceViewModel().otherChargesTaxInPer =
                                binding.inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0f
                            // The tax amount is the percentage of the charge: 18% on 500.0 gives
                            // 18 * 500.0 / 100 = 90.0.
                            getMakeInvoiceViewModel().otherChargesTaxInAmount =
                                getMakeInvoiceViewModel().otherChargesTaxInPer *
                                        getMakeInvoiceViewModel().otherChargesAmount / 100
                        } else {
                            // A non-taxable charge stores zero tax, so no earlier percentage
                            // carries over.
                            getMakeInvoiceViewModel().otherChargesTaxInPer = 0f
                            getMakeInvoiceViewModel().otherChargesTaxInAmount = 0.00
                        }
                        // The card is refreshed from the view model before the sheet closes.
                        showOtherChargesCard()
                        invoiceOtherChargeInfoSheet?.dismiss()
                    }
                }
            },
            isExpanded = true
        )
        invoiceOtherChargeInfoSheet?.show(supportFragmentManager, "")
    }

    /**
     * Checks run in a fixed order and stop at the first failure. An empty label is reported before
     * a zero amount, and the percentage is checked only when the charge is taxable. Exactly 100%
     * passes.
     */
    private fun isValidateOtherChargeAmount(
        inputOtherChargeLabel: String,
        inputOtherChargeAmount: Double,
        isOtherChargesTaxable: Boolean,
        otherChargesTaxInPer: Float
    ): Boolean {
        if (inputOtherChargeLabel.isEmpty() || inputOtherChargeAmount == 0.00) {
            val message = if (inputOtherChargeLabel.isEmpty()) {
                getString(R.string.invoice_other_charge_info_sheet_validate_label_message)
            } else {
                getString(R.string.invoice_other_charge_info_sheet_validate_amount_message)
            }
            // The snackbar attaches to the sheet's dialog window so it appears over the sheet. If
            // the sheet or its dialog is gone, nothing is shown, but false is still returned.
            val snackbar = invoiceOtherChargeInfoSheet?.dialog?.window?.decorView?.let {
                Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            }
            // Lifts the snackbar by the navigation bar height so the bar does not cover it.
            snackbar?.view?.translationY = -CommonUtils.getNavigationBarSize(this).toFloat()
            snackbar?.show()
            return false
        }
        if (isOtherChargesTaxable) {
            if (otherChargesTaxInPer > 100f) {
                val snackbar =
                    invoiceOtherChargeInfoSheet?.dialog?.window?.decorView?.let {
                        Snackbar.make(
                            it,
                            "${InvoiceUtils.getTaxLabel()} (IN %) ${getString(R.string.tax_percentage_validation_message)}",
                            Snackbar.LENGTH_LONG
                        )
                    }
                snackbar?.view?.translationY = -CommonUtils.getNavigationBarSize(this).toFloat()
                snackbar?.show()
                return false
            }
        }
        return true
    }

    /**
     * Copies the view model's charge fields into the card, formatted with the selected currency
     * locale. The tax row appears only for taxable charges, and the whole card is then made
     * visible.
     */
    private fun showOtherChargesCard() {
        binding.cardInvoiceOtherCharges.labelOtherChargesLabel.text = getMakeInvoiceViewModel().otherChargesLabel
        binding.cardInvoiceOtherCharges.labelOtherChargesAmount.text = CurrencyUtils.numberToCurrencyStringWithFraction(getMakeInvoiceViewModel().otherChargesAmount, locale = getMakeInvoiceViewModel().selectedCurrencyLocale)
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text =
            "${InvoiceUtils.getTaxLabel()} (${CurrencyUtils.numberToCurrencyStringWithFraction(getMakeInvoiceViewModel().otherChargesTaxInPer, false, getMakeInvoiceViewModel().selectedCurrencyLocale)}%):"
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(getMakeInvoiceViewModel().otherChargesTaxInAmount, locale = getMakeInvoiceViewModel().selectedCurrencyLocale)
        if (getMakeInvoiceViewModel().isOtherChargesTaxable) {
            binding.cardInvoiceOtherCharges.llOtherCharges.visible()
        } else {
            binding.cardInvoiceOtherCharges.llOtherCharges.gone()
        }
        binding.cardInvoiceOtherCharges.container.visible()
        showAmountDue()
    }

    /**
     * Hides the card and resets all five charge fields to their defaults. Because the amount
     * returns to 0.00, the next sheet treats the charge as not yet entered.
     */
    private fun hideOtherChargesCard() {
        binding.cardInvoiceOtherCharges.container.gone()
        getMakeInvoiceViewModel().otherChargesLabel = ""
        getMakeInvoiceViewModel().otherChargesAmount = 0.00
        getMakeInvoiceViewModel().isOtherChargesTaxable = false
        getMakeInvoiceViewModel().otherChargesTaxInPer = 0f
        getMakeInvoiceViewModel().otherChargesTaxInAmount = 0.00
        // The card text is cleared as well, so stale values never show if the card is made visible
        // before it is filled again.
        binding.cardInvoiceOtherCharges.labelOtherChargesLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesAmount.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text = ""
        showAmountDue()
    }
}
