/*
 * Updates the discount sheet when the user picks a discount type. It swaps the input hint, clears
 * the value and restyles the spinner's displayed item.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetQuotationDiscountBinding
import com.seldavik.quotationpro.utils.extension.toEditable

class QuotationDiscountItemSelectedListener(private val bind: DialogSheetQuotationDiscountBinding, private val activity: MakeQuotationActivity): AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The cast assumes the spinner's adapter holds String items.
        val item = bind.spinnerDiscountType.selectedItem as String
        Log.i(activity.TAG, "spinnerDiscountType $item")
        // Matching uses the localized percentage label. Any other item is treated as a flat
        // amount.
        if (item == activity.getString(R.string.quotation_discount_sheet_discount_type_percentage)) {
            bind.inputDiscount.hint = activity.getString(R.string.quotation_discount_sheet_discount_type_per_hint).toEditable()
        } else {
            bind.inputDiscount.hint = activity.getString(R.string.quotation_discount_sheet_discount_type_flat_amount_hint).toEditable()
        }
        // Clears the old value so an amount typed for one discount type is not kept under the
        // other.
        bind.inputDiscount.text.clear()
        // The spinner's first child is the view showing the current selection. It is null when no
        // child is laid out, and then styling is skipped.
        val selectedTextView = parent?.getChildAt(0) as TextView?
        if (selectedTextView != null) {
            selectedTextView.setTextColor(ContextCompat.getColor(activity, R.color.text_color_black))
            TextViewCompat.setTextAppearance(selectedTextView, R.style.AppFontRegular)
            selectedTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }
}
