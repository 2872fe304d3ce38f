/*
 * Wraps one numeric EditText, capped at OTP_LENGTH characters, and reports edits to an optional
 * listener. Every text change notifies the listener, and reaching the full length also passes on
 * the entered code.
 */
package com.seldavik.quotationpro.utils.otptextview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout

/**
 * An entry field for a numeric one-time code of [OTP_LENGTH] digits.
 */
class OtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        const val OTP_LENGTH = 6
    }

    private val editText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        // The length filter caps the input, so the completion check below can only match when the
        // field is full.
        filters = arrayOf(InputFilter.LengthFilter(OTP_LENGTH))
        gravity = Gravity.CENTER
        letterSpacing = 0.5f
    }

    private var otpListener: OTPListener? = null

    val otp: String
        get() = editText.text.toString()

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                otpListener?.onInteractionListener()
                // Fires whenever an edit leaves exactly OTP_LENGTH characters, so deleting and
                // retyping one digit reports completion again.
                if (s?.length == OTP_LENGTH) otpListener?.onOTPComplete(s.toString())
            }
        })
    }

    fun setOtpListener(listener: OTPListener?) {
        otpListener = listener
    }
}
