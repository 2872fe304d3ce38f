package com.seldavik.quotationpro.ui.category

data class CategoryFields(
    var name: String? = null,
) {
    /**
     * ## Description
     * Method to validate if user can proceed with category update or not.
     *
     * @return String value CategoryError
     * @see CategoryError
     */
    fun isValidForUpdate(): String {
        // A name of only spaces is not empty, so it passes as valid.
        return if (name.isNullOrEmpty()) {
            CategoryError.emptyName()
        } else
            CategoryError.none()
    }

    /**
     * Results are plain strings, and validity is shown by the text from none(), never by null, so
     * callers must compare against none().
     */
    class CategoryError {
        companion object {
            fun none(): String {
                return "None"
            }

            fun emptyName(): String {
                return "Enter category name"
            }
        }
    }

    override fun toString(): String {
        return "CategoryFormState(email=$name)"
    }

    private fun isNumeric(toCheck: String): Boolean {
        return try {
            toCheck.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }
}
