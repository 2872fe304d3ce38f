/*
 * Holds the entered term text. Validation returns a message string instead of a boolean, where
 * "None" means valid. Whitespace-only text passes, since only null or empty text is rejected.
 */
package com.seldavik.quotationpro.ui.terms

data class TermsFields(
    var name: String? = null,
) {
    /**
     * Returns TermsError.none() when the term has text, else TermsError.emptyName().
     */
    fun isValidForUpdate(): String {
        return if (name.isNullOrEmpty()) {
            TermsError.emptyName()
        } else
            TermsError.none()
    }

    class TermsError {
        companion object {
            fun none(): String {
                return "None"
            }

            fun emptyName(): String {
                return "Enter terms and conditions"
            }
        }
    }
}
