/*
 * Maps a yes/no setting between its UI label and the byte stored as its parameter, in both
 * directions. Any null or unrecognised input resolves to NO.
 */
package com.seldavik.quotationpro.ui.settings

// region Setting Enums
enum class BinarySetting(val displayValue: String, val paramValue: Byte) {
    YES("Yes", 1), NO("No", 0);

    companion object {
        /**
         * Matching is exact: "Yes" gives 1, while "yes" or null gives 0.
         */
        fun fromDisplay(displayValue: String?): Byte {
            return when (displayValue) {
                YES.displayValue -> YES.paramValue
                NO.displayValue -> NO.paramValue
                else -> NO.paramValue // default fallback
            }

        }

        fun toDisplay(paramValue: Byte?): String {
            return when (paramValue) {
                YES.paramValue -> YES.displayValue
                NO.paramValue -> NO.displayValue
                else -> NO.displayValue // default fallback
            }
        }
    }
}
// endregion
