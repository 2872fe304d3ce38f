/*
 * Holds the editable fields of a business profile and checks them before an update.
 * isValidForUpdate applies its rules in a fixed order and returns the first failing BusinessError
 * message. When every rule passes it returns the "None" string, so callers compare the result with
 * BusinessError.none() rather than checking a boolean. The GST and state rules apply only when
 * userRegionCode is exactly "IN".
 */
package com.seldavik.quotationpro.ui.business

import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.GSTUtils

data class BusinessFields(
    var name: String? = null,
    var email: String? = null,
    var phoneNo: String? = null,
    var taxNo: String? = null,
    var userRegionCode: String? = null,
    var categoryId: Long? = null,
    var otherCategory: String? = null,
    var stateCode: String? = null,
    ) {

    override fun toString(): String {
        return "BusinessFormState(email=$email, password=$email)"
    }

    class BusinessError {

        companion object {

            fun none() = "None"

            fun invalidEmail() = "Invalid an email address"
            fun emptyEmail() = "You can't update without an email"
            fun emptyName() = "You can't update user without an name"
            fun emptyPhoneNo() = "You can't update user without phone number"
            fun emptyState() = "Please select state"
            fun emptyBusinessCategory() = "You can't update user without business category"
            fun invalidGSTNo() = "GST number is invalid"

        }
    }

    /**
     * Example: name "Acme", phone "98", region "US" and a null stateCode skip both the GST and the
     * state rules, so only the category check decides the result.
     */
    fun isValidForUpdate(): String {

        name.let { name ->
            if (name.isNullOrEmpty()) return BusinessError.emptyName()
        }
        phoneNo.let { phoneNo ->
            if (phoneNo.isNullOrEmpty()) return BusinessError.emptyPhoneNo()
        }

        // A null or empty tax number always passes. Only a non-empty number with region "IN" must
        // satisfy GSTUtils.
        taxNo.let { gstNo ->
            if (!gstNo.isNullOrEmpty() && userRegionCode.equals("IN")) {
                if (!GSTUtils.isValidGSTNo(gstNo))
                    return BusinessError.invalidGSTNo()
            }
        }

        userRegionCode.let { countryCode ->
            if (!countryCode.isNullOrEmpty() && countryCode.equals("IN")) {
                stateCode.let { state ->
                    if (state.isNullOrEmpty()) return BusinessError.emptyState()
                }
            }
        }

        // Passes both the category id and the free-text alternative to CommonUtils, so either one
        // may satisfy the rule there.
        if(!CommonUtils.isBusinessCategoryValid(categoryId, otherCategory)) return BusinessError.emptyBusinessCategory()

        return BusinessError.none()
    }
}
