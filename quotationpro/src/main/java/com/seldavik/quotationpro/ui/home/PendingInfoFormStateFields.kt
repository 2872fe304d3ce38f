package com.seldavik.quotationpro.ui.home

import com.seldavik.quotationpro.utils.CommonUtils

data class PendingInfoFormStateFields (
    var contactNumber:String? = null,
    var categoryId:Long?=null,
    var otherCategory:String? = null,
    val isAuthPhoneVerified:Boolean,
    val isValidBusinessCategory:Boolean
){
    /**
     * isValidInfo returns one of the PendingInfoError messages,
     * or PendingInfoError.none() when the contact number and business category are acceptable
     */
    fun isValidInfo():String {
        // only check for the valid phone number if auth number is not verified
        if(!isAuthPhoneVerified && contactNumber.isNullOrEmpty()) return PendingInfoError.emptyContactNumber()
        // only check for the valid business category if there is no valid business category available in the listing
        if(!isValidBusinessCategory && !CommonUtils.isBusinessCategoryValid(categoryId,otherCategory))
            // Reached only after the phone check passes, so a missing phone number is reported
            // before a missing category.
            return PendingInfoError.emptyBusinessCategory()
        return PendingInfoError.none()
    }

    /**
     * Fixed text, so the contact number and category never appear in string output.
     */
    override fun toString(): String = "PendingInfoFormState()"

    class PendingInfoError{
        companion object{
            fun emptyBusinessCategory() = "You can't update user without business category"
            fun emptyContactNumber() = "You can't update user without phone number"
            /**
             * Success is a non-empty marker string, not null or empty.
             */
            fun none() = "None"
        }
    }
}
