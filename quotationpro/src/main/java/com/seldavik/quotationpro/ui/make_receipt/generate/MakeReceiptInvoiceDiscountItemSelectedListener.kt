/*
 * Reacts to the discount-type spinner in the invoice discount sheet. It sets the discount input's
 * hint to match either percentage or flat amount, clears any value already typed, and restyles the
 * spinner's displayed text.
 */
package com.seldavik.quotationpro.ui.make_receipt.generate

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDiscountBinding
import com.seldavik.quotationpro.utils.extension.toEditable

internal class MakeReceiptInvoiceDiscountItemSelectedListener(val bind: DialogSheetInvoiceDiscountBinding, val activity: MakeReceiptActivity):
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedDiscountType: String = bind.spinnerDiscountType.selectedItem as String
        Log.i(activity.TAG, "spinnerDiscountType $selectedDiscountType")

        // The choice is compared with the localized percentage label, so every other option gets
        // the flat-amount hint.
        if (selectedDiscountType == (activity.getString(R.string.invoice_discount_sheet_discount_type_percentage)))
            bind.inputDiscount.hint = activity.getString(R.string.invoice_discount_sheet_discount_type_per_hint).toEditable()
        else bind.inputDiscount.hint = activity.getString(R.string.invoice_discount_sheet_discount_type_flat_amount_hint).toEditable()

        // set discount to null, if type select from spinner is change
        bind.inputDiscount.text?.clear()
        // adjust spinner text color
        if (parent == null) return
        // This is the view the spinner currently shows. If there is no child the cast yields null
        // and the styling is skipped.
        val textView = parent.getChildAt(0) as TextView?
        textView?.apply {
            setTextColor(ContextCompat.getColor(activity, R.color.text_color_black))
            TextViewCompat.setTextAppearance(this, R.style.AppFontRegular)
            // This is set after setTextAppearance so that it overrides any size from the style.
            // The float is read in sp units.
            textSize = 16f
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
