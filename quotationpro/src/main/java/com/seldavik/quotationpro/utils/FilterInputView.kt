package com.seldavik.quotationpro.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.BindingAdapter

/**
 * An input of a filter screen: typed text (customer, company) or a value that a picker sets when
 * the input is clicked (dates, status, salesperson).
 */
class FilterInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs)

object FilterInputViewBindingAdapters {
    /** Shows [hint] as the input's label while it is empty. */
    @JvmStatic
    @BindingAdapter("filterHint")
    fun setFilterHint(view: FilterInputView, hint: String?) {
        view.hint = hint
    }
}
