/*
 * Builds parts of the delivery-note editing screen: four title/value input rows for extra info, a
 * one-line summary of that info, a bottom sheet for one extra charge, a sheet that opens app
 * settings, and sheets for reordering products and terms. State is kept in the view model. The
 * sheets read it to prefill their fields and write back to it only when the user saves or
 * confirms. Saving an extra charge validates the input, stores the label, amount, taxable flag and
 * tax, then refreshes the charges card. Hiding that card resets the same fields to their defaults
 * and recomputes the amount due. The reorder sheets replace the view model's lists with copies and
 * push them to the on-screen adapters.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.content.res.ColorStateList
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceOtherChargeInfoBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.ReorderDocumentProductBottomSheet
import com.seldavik.quotationpro.ui.ReorderDocumentTermsBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.CustomEditText
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.dismissKeyboard
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakeDeliveryNoteActivity :
    BaseActivity<ActivityMakeDeliveryNoteBinding>(R.layout.activity_make_delivery_note) {

    /**
     * Adapters for the product and term lists on screen; the reorder callbacks push confirmed
     * orders into them and do nothing while they are null.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var selectedTermAdapter: TermsListAdapter? = null

    /**
     * Kept so a second tap can't stack a second sheet, so validation can place its snackbar on
     * this sheet's window, and so save can dismiss it.
     */
    private var invoiceOtherChargeInfoSheet: BaseBottomSheet? = null

    private var openSettingsSheet: BaseBottomSheet? = null

    /**
     * Fills parentLayout with exactly four horizontal rows, each holding a "Title" field and a
     * "Value" field. Row i is prefilled from entry i-1 of the view model's extra-info list, so a
     * two-entry list fills rows 1 and 2 and leaves rows 3 and 4 blank.
     */
    private fun addFourViews(parentLayout: LinearLayout) {
        for (i in 1..4) {
            val innerLayout = LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }

            val textInputLayout1 =
                TextInputLayout(this).apply {
                    // Width 0 with weight 1f makes the two fields share the row equally, whatever
                    // the screen width.
                    val params = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    // setMargins takes pixels, so this 9 is raw px; this field gets it on the
                    // right and the Value field gets it on the left, giving an 18 px gap between
                    // them.
                    params.setMargins(0, 9, 9, 0)
                    layoutParams = params
                    hint = "Title"
                    setHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.input_hint_color
                            )
                        )
                    )
                    // Zero stroke widths hide the outlined box border, leaving only the hint and
                    // the text.
                    boxStrokeWidth = 0
                    boxStrokeWidthFocused = 0
                    boxStrokeWidthFocused = 0
                }
            val editText1 = CustomEditText(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                // A generated id keeps the eight dynamically created fields distinct, since
                // Android keys saved view state by id.
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end), 0
                )
                maxLines = 1
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            textInputLayout1.addView(editText1)



            val textInputLayout2 =
                TextInputLayout(this).apply {
                    val params = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    params.setMargins(9, 9, 0, 0)
                    layoutParams = params
                    hint = "Value"
                    setHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.input_hint_color
                            )
                        )
                    )
                    boxStrokeWidth = 0
                    boxStrokeWidthFocused = 0
                    boxStrokeWidthFocused = 0
                }
            val editText2 = CustomEditText(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.input_height)
                )
                id = View.generateViewId()
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.input_padding_start),
                    resources.getDimensionPixelSize(R.dimen.input_hint_padding_top),
                    resources.getDimensionPixelSize(R.dimen.input_padding_end), 0
                )
                maxLines = 1

                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            // getOrNull guards against lists with fewer than four entries; missing "label" or
            // "value" keys give null, which setText shows as empty.
            if (makeDeliveryNoteViewModel.additionalOtherInfoList?.getOrNull(i - 1) != null) {
                editText1.setText(makeDeliveryNoteViewModel.additionalOtherInfoList!![i - 1]["label"])
                editText2.setText(makeDeliveryNoteViewModel.additionalOtherInfoList!![i - 1]["value"])
            }
            textInputLayout2.addView(editText2)


            innerLayout.addView(textInputLayout1)
            innerLayout.addView(textInputLayout2)
            parentLayout.addView(innerLayout)
        }
    }

    /**
     * Writes a summary such as "Other Info: PO: 12, Ref: A7" to labelOtherInfo. An entry always
     * needs a non-empty label. It also needs a non-empty value unless isForSave is true, in which
     * case labelled entries with blank values are kept.
     */
    private fun handleOtherInfoUI(isForSave: Boolean = false) {
        val otherInfoStringBuilder = StringBuilder().apply {
            append("Other Info: ")
            makeDeliveryNoteViewModel.additionalOtherInfoList?.forEach { map ->
                val key = map["label"]
                val value = map["value"]
                if (!key.isNullOrEmpty() && (isForSave || !value.isNullOrEmpty())) {
                    append("$key: $value, ")
                }
            }
        }
        // trimEnd strips the trailing ", " of the last entry. With no qualifying entries, "Other
        // Info: " becomes "Other Info:". In save mode {Ref, ""} appends "Ref: , " and ends up as
        // "Ref:".
        getBinding().labelOtherInfo.text = otherInfoStringBuilder.trimEnd(',', ' ').toString()
    }

    /**
     * Builds a fresh sheet on each call; its init block prefills from the view model, and only a
     * valid save writes back.
     */
    private fun showOtherChargeInfoSheet() {
        // Returns early if the sheet is already showing, so a double tap can't open two sheets
        // over the same fields.
        if (invoiceOtherChargeInfoSheet != null && invoiceOtherChargeInfoSheet!!.isVisible) return
        invoiceOtherChargeInfoSheet = BaseBottomSheet(
            R.layout.dialog_sheet_invoice_other_charge_info,
            R.style.BottomSheetStyle,
            isCancelable = true,
            initialization = { _, inflateView, _, _ ->
                val binding = inflateView as DialogSheetInvoiceOtherChargeInfoBinding
                binding.textInputOtherChargeTax.hint =
                    "${DeliveryNoteUtils.getTaxLabel()} (IN %)"
                binding.inputOtherChargeLabel.text =
                    makeDeliveryNoteViewModel.otherChargesLabel.ifEmpty {
                        DeliveryNoteUtils.getOtherChargesLabel()
                    }.toEditable()
                if (makeDeliveryNoteViewModel.otherChargesAmount == 0.0) {
                    if (DeliveryNoteUtils.isOnTotalTaxApplied) {
                        binding.cbIsTaxable.isChecked = true
                        binding.inputOtherChargeTax.text =
                            "${DeliveryNoteUtils.getTaxRateOnTotalTax()}".toEditable()
                        binding.textInputOtherChargeTax.visible()
                    }
                } else {
                    binding.inputOtherChargeAmount.text =
                        makeDeliveryNoteViewModel.otherChargesAmount.toString().toEditable()
                    binding.cbIsTaxable.isChecked = makeDeliveryNoteViewModel.isOtherChargesTaxable
                    if (binding.cbIsTaxable.isChecked) binding.textInputOtherChargeTax.visible()
                    // A zero rate is left blank rather than shown as "0.0".
                    if (makeDeliveryNoteViewModel.otherChargesTaxInPer != 0f)
                        binding.inputOtherChargeTax.text =
                            makeDeliveryNoteViewModel.otherChargesTaxInPer.toString().toEditable()
                }
                binding.cbIsTaxable.setOnClickListener {
                    // The tax field is visible only while the box is checked; this listener keeps
                    // that in step with each tap.
                    if (binding.cbIsTaxable.isChecked) binding.textInputOtherChargeTax.visible()
                    else binding.textInputOtherChargeTax.gone()
                }

                binding.llIsTaxable.setOnClickListener { binding.cbIsTaxable.performClick() }

                binding.btnSave.setOnClickListener {
                    // Validation parses the label trimmed and the amount with a 0.0 fallback, so
                    // text like "abc" fails the same way as zero.
                    binding.inputOtherChargeAmount.dismissKeyboard()

                    val isValidate = isValidateOtherChargeAmount(
                        inputOtherChargeLabel = binding.inputOtherChargeLabel.text.toString()
                            .trim(),
                        inputOtherChargeAmount = binding.inputOtherChargeAmount.text.toString()
                            .toDoubleOrNull() ?: 0.0
                    )
                    if (isValidate) {
                        // The label is stored as typed; trimming applies only to the check.
                        makeDeliveryNoteViewModel.otherChargesLabel =
                            binding.inputOtherChargeLabel.text.toString()
                        makeDeliveryNoteViewModel.otherChargesAmount =
                            binding.inputOtherChargeAmount.text.toString().toDoubleOrNull() ?: 0.0
                        makeDeliveryNoteViewModel.isOtherChargesTaxable =
                            binding.cbIsTaxable.isChecked
                        if (makeDeliveryNoteViewModel.isOtherChargesTaxable) {
                            makeDeliveryNoteViewModel.otherChargesTaxInPer =
                                binding.inputOtherChargeTax.text.toString().toFloatOrNull() ?: 0f
                            // The tax amount is the percent of the charge, e.g. 18f × 500.0 / 100
                            // = 90.0. An unchecked box forces both the rate and the tax amount to
                            // zero.
                            makeDeliveryNoteViewModel.otherChargesTaxInAmount =
                                makeDeliveryNoteViewModel.otherChargesTaxInPer * makeDeliveryNoteViewModel.otherChargesAmount / 100
                        } else {
                            makeDeliveryNoteViewModel.otherChargesTaxInPer = 0f
                            makeDeliveryNoteViewModel.otherChargesTaxInAmount = 0.0
                        }
                        // Refresh the card first so it shows the values just saved, then close the
                        // sheet.
                        showOtherChargesCard()
                        invoiceOtherChargeInfoSheet?.dismiss()
                    }
                }
            },
            isExpanded = true
        )
        invoiceOtherChargeInfoSheet!!.show(supportFragmentManager, "")
    }

    /**
     * Returns false when the label is empty or the amount is 0.0; an empty label takes precedence
     * for the message.
     */
    private fun isValidateOtherChargeAmount(
        inputOtherChargeLabel: String,
        inputOtherChargeAmount: Double
    ): Boolean {
        if (inputOtherChargeLabel.isEmpty() || inputOtherChargeAmount == 0.0) {
            val message =
                if (inputOtherChargeLabel.isEmpty()) getString(R.string.invoice_other_charge_info_sheet_validate_label_message)
                else getString(R.string.invoice_other_charge_info_sheet_validate_amount_message)
            // The snackbar is anchored to the sheet's own window so it appears above the sheet
            // rather than behind it. If the sheet has no dialog window, no message shows but the
            // result is still false.
            val view = invoiceOtherChargeInfoSheet?.dialog?.window?.decorView
            val snackbar = view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG) }
            // Lifting it by the navigation bar height keeps it from sitting under the system
            // buttons.
            snackbar?.view?.translationY =
                -CommonUtils.getNavigationBarSize(this@MakeDeliveryNoteActivity).toFloat()
            snackbar?.show()
            return false
        }
        return true
    }

    /**
     * Resets the charge to the same defaults the sheet treats as "no charge", so reopening the
     * sheet takes the default-tax branch.
     */
    private fun hideOtherChargesCard() {
        getBinding().cardInvoiceOtherCharges.container.gone()
        makeDeliveryNoteViewModel.otherChargesLabel = ""
        makeDeliveryNoteViewModel.otherChargesAmount = 0.0
        makeDeliveryNoteViewModel.isOtherChargesTaxable = false
        makeDeliveryNoteViewModel.otherChargesTaxInPer = 0f
        makeDeliveryNoteViewModel.otherChargesTaxInAmount = 0.0

        getBinding().cardInvoiceOtherCharges.labelOtherChargesLabel.text = ""
        getBinding().cardInvoiceOtherCharges.labelOtherChargesAmount.text = ""
        getBinding().cardInvoiceOtherCharges.labelOtherChargesTaxLabel.text = ""
        getBinding().cardInvoiceOtherCharges.labelOtherChargesTaxAmount.text = ""

        // Recomputed last, after the charge fields are zeroed, so the due amount no longer
        // includes the removed charge or its tax.
        showAmountDue()
    }

    /**
     * Explains the storage permission on a sheet and sends the user to the app's system settings
     * page.
     */
    fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(
            R.layout.dialog_sheet_open_settings,
            R.style.BottomSheetStyle,
            isCancelable = true,
            initialization = { _, inflateView, _, _ ->
                val binding = inflateView as DialogSheetOpenSettingsBinding
                binding.labelPermissionTitle.text =
                    getString(R.string.invoice_detail_storage_permission_header)
                binding.labelPermissionMessage.text =
                    getString(R.string.invoice_detail_storage_permission_message)
                binding.btnOpenSettings.setOnClickListener {
                    // Dismiss after launching settings so the sheet isn't still open when the user
                    // returns.
                    startActivity(createAppSettingsIntent())
                    openSettingsSheet?.dismiss()
                }
            },
            isExpanded = true
        )
        openSettingsSheet!!.show(supportFragmentManager, "")
    }

    private fun showReorderProductSheet() {
        // Used only as the sheet's reorder handler, so the listener does nothing
        val placeholderAdapter = SelectedProductListAdapter(
            emptyList(), makeDeliveryNoteViewModel.selectedCurrencyLocale,
            object : SelectedProductListAdapter.SelectedProductListener {}
        )

        // The sheet works on the current product list and hands the new order back only on
        // confirm. The view model then gets its own ArrayList copy, and the visible adapter is
        // redrawn with the same order.
        ReorderDocumentProductBottomSheet(
            source = "delivery-note",
            initialList = makeDeliveryNoteViewModel.selectedProductList,
            onConfirm = { updatedList ->
                makeDeliveryNoteViewModel.selectedProductList = ArrayList(updatedList)
                selectedProductListAdapter?.updateList(updatedList)
            },
            productAdapter = placeholderAdapter
        ).show(supportFragmentManager, "ReorderDocumentProductBottomSheet")
    }

    /**
     * Same flow as product reordering: on confirm, the view model keeps a copy of the reordered
     * term list and the terms adapter on screen is updated to match.
     */
    private fun showReorderTermsSheet() {
        val sheet = ReorderDocumentTermsBottomSheet(
            initialList = makeDeliveryNoteViewModel.selectedTermList,
            onConfirm = { updatedList ->
                makeDeliveryNoteViewModel.selectedTermList = ArrayList(updatedList)
                selectedTermAdapter?.updateList(updatedList)
            }
        )
        sheet.show(supportFragmentManager, "ReorderDocumentTermsBottomSheet")
    }
}
