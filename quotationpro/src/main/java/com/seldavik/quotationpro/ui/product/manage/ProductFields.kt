/*
 * Holds the product form's raw input as nullable strings and validates it through
 * isValidForUpdate, which returns the message for the first failed check, or the none() text when
 * every check passes. All messages come from ProductError's companion functions, so callers can
 * compare the result against ProductError.none() to tell success from failure. Whether a category
 * is required depends on AppUtils.shouldShowProductCategory().
 */
package com.seldavik.quotationpro.ui.product.manage

import com.seldavik.quotationpro.utils.AppUtils

data class ProductFields(
    var categoryName: String? = null,
    var name: String? = null,
    var unitCost: String? = null,
    var unitOfMeasure: String? = null,
    var taxPercentage: String? = null,
    var description: String? = null,
    var hsnCode: String? = null
) {
    class ProductError {
        companion object {
            fun none(): String = "None"

            fun emptyCategoryName(): String = "Choose category"

            fun emptyName(): String = "Enter product name"

            fun emptyUnitCost(): String = "Enter product price"

            fun numericUnitOfMeasure(): String =
                "Please enter valid \"Unit of measurement\" for e.g. : SET, KG, Litter, Meter, Sq.Ft, Etc..\n\nIf you don't want to mention unit of measurement for your product then you can leave it blank."
        }
    }

    override fun toString(): String {
        return "ProductFormState(email=${this.name}, unitCost=${this.unitCost})"
    }

    /**
     * Checks run in a fixed order and stop at the first failure: with both name and unitCost
     * empty, only emptyName() is returned. A missing category counts as an error only while
     * AppUtils.shouldShowProductCategory() is true.
     */
    fun isValidForUpdate(): String {
        if (categoryName.isNullOrEmpty() && AppUtils.shouldShowProductCategory()) {
            return ProductError.emptyCategoryName()
        } else if (name.isNullOrEmpty()) {
            return ProductError.emptyName()
        } else if (unitCost.isNullOrEmpty()) {
            return ProductError.emptyUnitCost()
        } else if (!unitOfMeasure.isNullOrEmpty() && isNumeric(unitOfMeasure!!)) {
            return ProductError.numericUnitOfMeasure()
        }
        return ProductError.none()
    }

    private fun isNumeric(str: String): Boolean {
        return try {
            str.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }
}
