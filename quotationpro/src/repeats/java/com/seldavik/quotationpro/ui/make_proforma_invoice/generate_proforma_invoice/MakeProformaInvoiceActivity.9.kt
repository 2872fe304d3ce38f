/*
 * Handles the proforma invoice's "other info" rows and its optional extra charge, with the view
 * model as the state these methods share. addFourViews builds four title/value rows filled from
 * additionalOtherInfoList, and handleOtherInfoUI folds that same list into one summary label.
 * showOtherChargeInfoSheet opens a bottom sheet that is prefilled from the view model's
 * other-charge fields. On save it checks the input with isValidateOtherChargeAmount, writes the
 * fields back, and then calls showOtherChargesCard, which reads those fields to fill the card and
 * refresh the amount due. hideOtherChargesCard clears the same fields and hides the card.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.content.res.ColorStateList
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceOtherChargeInfoBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.CustomEditText
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeProformaInvoiceActivity :
    BaseActivity<ActivityMakeProformaInvoiceBinding>(R.layout.activity_make_proforma_invoice) {

    /**
     * Keeps the most recently built sheet so a second one is not opened while it is visible, so
     * validation snackbars can attach to its dialog window, and so a successful save can dismiss
     * it.
     */
    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null


//region init methods

    private fun addFourViews(parentLayout: LinearLayout) {
        // i runs from 1 to 4 and reads list index i - 1, so only entries 0 to 3 are shown. Rows
        // with no matching entry, or every row when the list is null, stay empty.
        for (i in 1..4) {
            // Horizontal LinearLayout
            val horizontalLayout = LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }

            // First TextInputLayout with CustomEditText
            val textInputLayout1 = TextInputLayout(this).apply {
                // Width 0 with weight 1f splits each row evenly between the title and value
                // fields. The 9 px right margin here and the 9 px left margin on the value field
                // leave an 18 px gap between them.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    setMargins(0, 9, 9, 0)
                }
                hint = "Title"
                hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@MakeProformaInvoiceActivity,
                        R.color.input_hint_color
                    )
                )
                // A stroke width of zero hides the box outline, so only the hint and the text
                // show.
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                boxStrokeWidthFocused = 0
            }

            val customEditText1 = CustomEditText(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                // These fields have no id from a layout, so each of the eight edit texts gets a
                // distinct generated id.
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end),
                    0
                )
                maxLines = 1
                // Single-line text entry that capitalises the first letter of each sentence.
                inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            textInputLayout1.addView(customEditText1)

            // Second TextInputLayout with CustomEditText
            val textInputLayout2 = TextInputLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    setMargins(9, 9, 0, 0)
                }
                hint = "Value"
                hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@MakeProformaInvoiceActivity,
                        R.color.input_hint_color
                    )
                )
                boxStrokeWidth = 0
                boxStrokeWidthFocused = 0
                boxStrokeWidthFocused = 0
            }

            val customEditText2 = CustomEditText(this).apply {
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
                inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            // Entries are maps keyed "label" and "value". A missing key yields null, which
            // TextView shows as empty text.
            makeProformaInvoiceViewModel.additionalOtherInfoList?.getOrNull(i - 1)?.let {
                customEditText1.setText(it["label"])
                customEditText2.setText(it["value"])
            }
            textInputLayout2.addView(customEditText2)
            // Adding the title first puts it on the left and the value on the right of the row.
            horizontalLayout.addView(textInputLayout1)
            horizontalLayout.addView(textInputLayout2)

            // Add to parent layout
            parentLayout.addView(horizontalLayout)
        }
    }

    /**
     * Builds "Other Info: label: value, ..." from the list. For example, the entries {Port,
     * Mumbai}, {"", x} and {Terms, ""} give "Other Info: Port: Mumbai" by default, or "Other Info:
     * Port: Mumbai, Terms:" when shouldAllowBlankValue is true.
     */
    private fun handleOtherInfoUI(shouldAllowBlankValue: Boolean = false) {
        val other = StringBuilder().apply {
            append("Other Info: ")
        }
        makeProformaInvoiceViewModel.additionalOtherInfoList?.forEachIndexed { _, stringStringMap ->
            val label = stringStringMap["label"]
            val value = stringStringMap["value"]
            // An entry with no label is always skipped, even when blank values are allowed.
            if (label.isNullOrEmpty()) return@forEachIndexed
            if (shouldAllowBlankValue || !value.isNullOrEmpty()) {
                other.append("$label: $value, ")
            }
        }
        // trimEnd strips every trailing comma and space. "Other Info: A: 1, " becomes "Other Info:
        // A: 1", and a list that added nothing leaves just "Other Info:".
        val otherInfo = other.toString().trimEnd(',', ' ')
        binding.labelOtherInfo.text = otherInfo
    }

    private fun showOtherChargeInfoSheet() {
        // Stops a repeated tap from stacking a second sheet on top of one that is already showing.
        if (invoiceOtherChargeInfoSheet?.isVisible == true) {
            return
        }

        BaseBottomSheet(
            R.layout.dialog_sheet_proforma_invoice_other_charge_info,
            R.style.BottomSheetStyle,
            null,
            true,
            { view, dialogBinding, _, _ ->
                with(dialogBinding as DialogSheetProformaInvoiceOtherChargeInfoBinding) {
                    textInputOtherChargeTax.hint =
                        ProformaInvoiceUtils.getTaxLabel() + " (IN %)"
                    // A label saved earlier wins. Otherwise the default other-charges label from
                    // ProformaInvoiceUtils is shown.
                    inputOtherChargeLabel.text = if (makeProformaInvoiceViewModel.otherChargesLabel.isEmpty()) {
                        ProformaInvoiceUtils.getOtherChargesLabel().toEditable()
                    } else {
                        makeProformaInvoiceViewModel.otherChargesLabel.toEditable()
                    }
                    // An amount of 0.0 means no charge has been saved yet. In that case, if
                    // on-total tax is applied, the sheet starts taxable with the on-total rate.
                    // Otherwise the saved amount, taxable flag and non-zero rate are restored.
                    if (makeProformaInvoiceViewModel.otherChargesAmount == 0.00) {
                        if (ProformaInvoiceUtils.isOnTotalTaxApplied()) {
                            cbIsTaxable.isChecked = true
                            inputOtherChargeTax.text =
                                ProformaInvoiceUtils.getTaxRateOnTotalTax().toString().toEditable()
                            textInputOtherChargeTax.visible()
                        }
                    } else {
                        inputOtherChargeAmount.text =
                            makeProformaInvoiceViewModel.otherChargesAmount.toString().toEditable()
                        cbIsTaxable.isChecked = makeProformaInvoiceViewModel.isOtherChargesTaxable
                        if (cbIsTaxable.isChecked) {
                            textInputOtherChargeTax.visible()
                        }
                        if (makeProformaInvoiceViewModel.otherChargesTaxInPer != 0.00f) {
                            inputOtherChargeTax.text =
                                makeProformaInvoiceViewModel.otherChargesTaxInPer.toString().toEditable()
                        }
                    }
                    // The tax field is shown only while the checkbox is ticked.
                    cbIsTaxable.setOnClickListener {
                        if (cbIsTaxable.isChecked) {
                            textInputOtherChargeTax.visible()
                        } else {
                            textInputOtherChargeTax.gone()
                        }
                    }
                    llIsTaxable.setOnClickListener {
                        // performClick toggles the checkbox and runs its listener, so tapping
                        // anywhere on the row behaves like tapping the box.
                        cbIsTaxable.performClick()
                    }
                    btnSave.setOnClickListener {
                        inputOtherChargeAmount.dismissKeyboard()
                        val otherChargesLabel = inputOtherChargeLabel.text.toString().trim()
                        // Blank or unparsable input becomes 0.0, which validation then rejects as
                        // a missing amount. An unparsable tax rate becomes 0.
                        val otherChargesAmount =
                            inputOtherChargeAmount.text.toString()
                                .toDoubleOrNull() ?: 0.00
                        val isOtherChargesTaxable = cbIsTaxable.isChecked
                        val otherChargesTaxInPer =
                            inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0.00f
                        if (isValidateOtherChargeAmount(
                                otherChargesLabel, otherChargesAmount, isOtherChargesTaxable,
                                otherChargesTaxInPer //value in %
                            )
                        ) {
                            // The view model is written only after validation passes, so a
                            // rejected save leaves the previously saved charge in place.
                            makeProformaInvoiceViewModel.otherChargesLabel =
                                inputOtherChargeLabel.text.toString()
                            makeProformaInvoiceViewModel.otherChargesAmount =
                                inputOtherChargeAmount.text.toString()
                                    .toDoubleOrNull() ?: 0.00
                            makeProformaInvoiceViewModel.isOtherChargesTaxable = cbIsTaxable.isChecked
                            if (makeProformaInvoiceViewModel.isOtherChargesTaxable) {
                                makeProformaInvoiceViewModel.otherChargesTaxInPer =
                                    inputOtherChargeTax.text.toString().toFloatOrNull()
                                        ?: 0.00f
                                // The tax amount is the percentage of the charge. For example, 18%
                                // of 500.0 gives 18 * 500.0 / 100 = 90.0.
                                makeProformaInvoiceViewModel.otherChargesTaxInAmount =
                                    (makeProformaInvoiceViewModel.otherChargesTaxInPer * makeProformaInvoiceViewModel.otherChargesAmount) / 100
                            } else {
                                // When the charge is not taxable, both tax values are zeroed so
                                // the card and totals carry no leftover tax.
                                makeProformaInvoiceViewModel.otherChargesTaxInPer = 0.00f
                                makeProformaInvoiceViewModel.otherChargesTaxInAmount = 0.00
                            }
                            // The card is filled only after the view model is updated, because it
                            // reads these fields. The sheet is dismissed last.
                            showOtherChargesCard()
                            invoiceOtherChargeInfoSheet?.dismiss()
                        }
                    }
                }
            },
            0,
            true
        ).also { invoiceOtherChargeInfoSheet = it }.show(supportFragmentManager, "")
    }

    /**
     * Checks run in a fixed order: empty label first, then a zero amount, then a rate above 100,
     * but only when taxable. So a label "Freight" with 200.0 at 120% is rejected, while 100%
     * passes. A high value left in the hidden tax field of an untaxed charge is ignored.
     */
    private fun isValidateOtherChargeAmount(
        otherChargesLabel: String,
        otherChargesAmount: Double,
        isOtherChargesTaxable: Boolean,
        otherChargesTaxInPer: Float
    ): Boolean {
        return if (otherChargesLabel.isEmpty() || otherChargesAmount == 0.00) {
            val msg = if (otherChargesLabel.isEmpty()) {
                getString(R.string.proforma_invoice_other_charge_info_sheet_validate_label_message)
            } else {
                getString(R.string.proforma_invoice_other_charge_info_sheet_validate_amount_message)
            }
            // The snackbar is anchored to the sheet dialog's decor view so it shows over the
            // sheet. If the sheet, dialog or window is null, no message appears, but the result is
            // still false.
            val parentView = invoiceOtherChargeInfoSheet?.dialog?.window?.decorView
            val snackbar = parentView?.let {
                Snackbar.make(
                    it,
                    msg,
                    Snackbar.LENGTH_LONG
                )
            }
            // Lifts the snackbar by the navigation bar height so the bar does not cover it.
            snackbar?.view?.translationY =
                -CommonUtils.getNavigationBarSize(this@MakeProformaInvoiceActivity).toFloat()
            snackbar?.show()
            false
        } else {
            if (isOtherChargesTaxable && otherChargesTaxInPer > 100) {
                val parentView = invoiceOtherChargeInfoSheet?.dialog?.window?.decorView
                val snackbar = parentView?.let {
                    Snackbar.make(
                        it,
                        ProformaInvoiceUtils.getTaxLabel() + " (IN %) " + getString(R.string.tax_percentage_validation_message),
                        Snackbar.LENGTH_LONG
                    )
                }
                snackbar?.view?.translationY =
                    -CommonUtils.getNavigationBarSize(this@MakeProformaInvoiceActivity).toFloat()
                snackbar?.show()
                false
            } else
                true
        }
    }

//endregion init methods

//region Shared Code

    private fun showOtherChargesCard() {
        // Everything on the card comes from the view model, formatted with the selected currency
        // locale.
        binding.cardInvoiceOtherCharges.labelOtherChargesLabel.text =
            makeProformaInvoiceViewModel.otherChargesLabel
        binding.cardInvoiceOtherCharges.labelOtherChargesAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(
                makeProformaInvoiceViewModel.otherChargesAmount,
                locale = makeProformaInvoiceViewModel.selectedCurrencyLocale,
            )
        // The tax rate goes through the same formatter, with false as its second argument, and is
        // wrapped as "(rate%):" after the tax label.
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text =
            ProformaInvoiceUtils.getTaxLabel() +
                    " (${
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            makeProformaInvoiceViewModel.otherChargesTaxInPer,
                            false,
                            makeProformaInvoiceViewModel.selectedCurrencyLocale,
                        )
                    }%):"

        binding.cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text =
            CurrencyUtils.numberToCurrencyStringWithFraction(
                makeProformaInvoiceViewModel.otherChargesTaxInAmount,
                locale = makeProformaInvoiceViewModel.selectedCurrencyLocale,
            )
        // The tax row appears only for a taxable charge. The label and amount rows always show
        // once the card is visible.
        if (makeProformaInvoiceViewModel.isOtherChargesTaxable) {
            binding.cardInvoiceOtherCharges.llOtherCharges.visible()
        } else {
            binding.cardInvoiceOtherCharges.llOtherCharges.gone()
        }
        binding.cardInvoiceOtherCharges.container.visible()
        // Called after the view model and card are updated so the amount due takes the new charge
        // into account.
        showAmountDue()
    }

    /**
     * Resets the charge amount to 0.0, among other fields, so the next opening of the sheet takes
     * the "no charge yet" path and fills in the defaults again.
     */
    private fun hideOtherChargesCard() {
        binding.cardInvoiceOtherCharges.container.gone()
        makeProformaInvoiceViewModel.otherChargesLabel = ""
        makeProformaInvoiceViewModel.otherChargesAmount = 0.0
        makeProformaInvoiceViewModel.isOtherChargesTaxable = false
        makeProformaInvoiceViewModel.otherChargesTaxInPer = 0.0f
        makeProformaInvoiceViewModel.otherChargesTaxInAmount = 0.0
        binding.cardInvoiceOtherCharges.labelOtherChargesLabel.text =
            ""
        binding.cardInvoiceOtherCharges.labelOtherChargesAmount.text =
            ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text = ""
        binding.cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text = ""
        // Recomputes the amount due now that the charge fields are zero.
        showAmountDue()
    }

//endregion Shared Code
}
