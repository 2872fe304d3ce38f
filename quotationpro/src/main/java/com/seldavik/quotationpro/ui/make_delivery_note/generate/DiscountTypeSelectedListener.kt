/*
 * Handles the discount-type spinner in the invoice discount sheet. Each selection sets the amount
 * hint to percentage or flat-amount wording, clears the amount, and restyles the spinner's shown
 * text.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDiscountBinding
import com.seldavik.quotationpro.utils.extension.toEditable

class DiscountTypeSelectedListener(
    private val bind: DialogSheetInvoiceDiscountBinding,
    private val activity: MakeDeliveryNoteActivity
) : AdapterView.OnItemSelectedListener {


    override fun onItemSelected(
        parentView: AdapterView<*>?,
        selectedItemView: View?,
        position: Int,
        id: Long
    ) {

        // Reads the spinner's current item instead of using position; the cast assumes the adapter
        // holds strings.
        val selectedDiscountType = bind.spinnerDiscountType.selectedItem as String
        Log.i(activity.TAG, "spinnerDiscountType $selectedDiscountType")

        // Matching uses the localized display text, so only the exact percentage string picks the
        // percentage hint and any other item gets the flat-amount hint.
        when (selectedDiscountType) {
            activity.getString(R.string.invoice_discount_sheet_discount_type_percentage) -> {
                bind.inputDiscount.hint =
                    activity.getString(R.string.invoice_discount_sheet_discount_type_per_hint)
                        .toEditable()
            }

            else -> {
                bind.inputDiscount.hint =
                    activity.getString(R.string.invoice_discount_sheet_discount_type_flat_amount_hint)
                        .toEditable()
            }
        }

        // Runs on every selection, so switching type empties any amount already entered.
        bind.inputDiscount.text?.clear()

        // Child 0 is the spinner's shown item view; the nullable cast only tolerates a missing
        // child, in which case each styling step is skipped.
        val textView = parentView?.getChildAt(0) as TextView?
        textView?.setTextColor(ContextCompat.getColor(activity, R.color.text_color_black))
        textView?.let { TextViewCompat.setTextAppearance(it, R.style.AppFontRegular) }
        textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}


}
