package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.DialogSheetPurchaseOrderDiscountBinding
import com.seldavik.quotationpro.utils.extension.toEditable

class DiscountTypeSelectedListener(
    private val bind: DialogSheetPurchaseOrderDiscountBinding,
    private val activity: MakePurchaseOrderActivity
) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parentView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {

        // This assumes the spinner adapter holds Strings. Any other item type throws
        // ClassCastException.
        val discountType: String =
            bind.spinnerDiscountType.selectedItem as String

        Log.i(activity.TAG, "spinnerDiscountType $discountType")

        // The check compares against the localized resource string, so the spinner entries must
        // come from that same resource.
        if (discountType == activity.getString(R.string.purchase_order_discount_sheet_discount_type_percentage)) {
            bind.inputDiscount.hint = activity.getString(R.string.purchase_order_discount_sheet_discount_type_per_hint).toEditable()
        } else {
            bind.inputDiscount.hint = activity.getString(R.string.purchase_order_discount_sheet_discount_type_flat_amount_hint).toEditable()
        }

        // The input is cleared on every type change, so an amount typed as a percentage is never
        // read as a flat amount, or the reverse.
        bind.inputDiscount.text.clear()

        // Set the text color of the selected item to black
        val selectedTextView = parentView?.getChildAt(0) as? TextView

        // The safe cast skips styling when the spinner has no laid-out TextView child yet.
        selectedTextView?.apply {
            setTextColor(ContextCompat.getColor(activity, R.color.text_color_black))
            TextViewCompat.setTextAppearance(this, R.style.AppFontRegular)
            textSize = 16f
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
