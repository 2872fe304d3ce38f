/*
 * Reacts to the discount type spinner in the proforma invoice discount sheet: it sets the discount
 * input's hint to the percentage or flat amount prompt, empties the input, and restyles the
 * spinner's shown text.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDiscountBinding
import com.seldavik.quotationpro.utils.extension.toEditable

class InvoiceDiscountTypeListener(
    private val bind: DialogSheetProformaInvoiceDiscountBinding,
    private val activity: MakeProformaInvoiceActivity
) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onItemSelected(parentView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedDiscountType = bind.spinnerDiscountType.selectedItem as String
        Log.i(activity.TAG, "spinnerDiscountType $selectedDiscountType")

        // Any label other than the percentage string, compared by text, gets the flat amount hint.
        if (selectedDiscountType == activity.getString(R.string.invoice_discount_sheet_discount_type_percentage)) {
            bind.inputDiscount.hint =
                activity.getString(R.string.invoice_discount_sheet_discount_type_per_hint)
                    .toEditable()
        } else {
            bind.inputDiscount.hint =
                activity.getString(R.string.invoice_discount_sheet_discount_type_flat_amount_hint)
                    .toEditable()
        }
        // Clearing keeps a value typed under one discount type from carrying over to the other.
        bind.inputDiscount.text.clear()

        // The spinner's first child is restyled on every selection; nothing happens when the
        // parent or that child is null.
        val textView = parentView?.getChildAt(0) as TextView?
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.text_color_black))
            TextViewCompat.setTextAppearance(textView, R.style.AppFontRegular)
            textView.textSize = 16f
        }
    }
}
