/*
 * Reacts to a choice in the discount-type spinner of the invoice discount sheet. It switches the
 * discount input's hint between the percentage and flat-amount texts and clears any typed value,
 * so a number entered under one type is not carried over to the other. It then restyles the
 * spinner's visible item.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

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

class InvoiceDiscountTypeListener(
    private val binding: DialogSheetInvoiceDiscountBinding,
    private val activity: MakeInvoiceActivity
): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val discountType = binding.spinnerDiscountType.selectedItem as String
        Log.i(activity.TAG, "spinnerDiscountType $discountType")
        // The selection is compared with the localized string resource, so the spinner entries
        // must come from that same resource. Any other entry counts as flat amount.
        if(discountType == activity.getString(R.string.invoice_discount_sheet_discount_type_percentage)){
            binding.inputDiscount.hint = activity.getString(R.string.invoice_discount_sheet_discount_type_per_hint)
                .toEditable()
        } else {
            binding.inputDiscount.hint = activity.getString(R.string.invoice_discount_sheet_discount_type_flat_amount_hint)
                .toEditable()
        }
        binding.inputDiscount.text.clear()

        // Child 0 is the view showing the current selection; it can be absent, so it is
        // null-checked.
        val selectedTextView: TextView? = parent?.getChildAt(0) as TextView?
        if (selectedTextView != null) {
            selectedTextView.setTextColor(
                ContextCompat.getColor(activity, R.color.text_color_black)
            )
            TextViewCompat.setTextAppearance(selectedTextView, R.style.AppFontRegular)
            selectedTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
    }

    /**
     * When nothing is selected, the hint and the input keep their current state.
     */
    override fun onNothingSelected(parentView: AdapterView<*>?) {
    }
}
