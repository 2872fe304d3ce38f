package com.seldavik.quotationpro.utils.otptextview

/**
 * Told of every edit of an [OtpTextView] and of the moment all its digits are entered.
 */
interface OTPListener {
    fun onInteractionListener()
    fun onOTPComplete(otp: String)
}
