package com.seldavik.quotationpro.ui.settings

object BinarySettingUtils {
    // Get default parameter values (as strings)
    val yesParamValue: String
        get() = BinarySetting.YES.paramValue.toString()

    /**
     * These are the bytes as strings: "1" for yes and "0" for no.
     */
    val noParamValue: String
        get() = BinarySetting.NO.paramValue.toString()

    // Get default display values for UI
    private val yesDisplayValue: String
        get() = BinarySetting.YES.displayValue

    private val noDisplayValue: String
        get() = BinarySetting.NO.displayValue

    // Convert parameter value to display value
    fun convertParamToDisplay(paramValue: String?, status: Boolean): String {
        // A null, non-numeric or out-of-byte-range string becomes null here, so the status
        // fallback applies, e.g. "abc" with status true shows Yes.
        val byteValue = paramValue?.toByteOrNull()

        // Check byte values first
        return BinarySetting.entries.find { setting ->
            byteValue != null && setting.paramValue == byteValue
        }?.displayValue ?: (if (status) yesDisplayValue else noDisplayValue)
    }


    // Convenience methods
    fun getDefaultParamValue(status: Boolean): String = if (status) yesParamValue else noParamValue

    fun getDefaultDisplayValue(status: Boolean): String = if (status) yesDisplayValue else noDisplayValue

}
