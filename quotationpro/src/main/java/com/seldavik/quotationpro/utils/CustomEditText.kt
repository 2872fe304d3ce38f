package com.seldavik.quotationpro.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * The text field that screens create in code for a [com.google.android.material.textfield.TextInputLayout]
 * (the other-info label and value rows), so the layout shows its hint above the text.
 */
class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs)
