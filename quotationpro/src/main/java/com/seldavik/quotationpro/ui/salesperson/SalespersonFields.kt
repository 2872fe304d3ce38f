/*
 * Holds the raw text typed into the salesperson form and validates it before an update. The result
 * is a message string rather than a flag, and "None" means every check passed. Checks run in a
 * fixed order, and only the first failure is reported. The two address lines are never checked.
 */
package com.seldavik.quotationpro.ui.salesperson

import com.seldavik.quotationpro.utils.extension.isValidEmail

data class SalespersonFields(
    var name: String? = null,
    var email: String? = null,
    var phoneNo: String? = null,
    var address1: String? = null,
    var address2: String? = null
) {

    /**
     * Callers detect success by comparing the result with SalespersonError.none(). For example, an
     * empty name together with an empty email returns only emptyName().
     */
    fun isValidForUpdate(): String {
        if(name.isNullOrEmpty())  {
            return SalespersonError.emptyName()
        } else if(email.isNullOrEmpty()) {
            return SalespersonError.emptyEmail()
        } else if(!email!!.isValidEmail()) {
            return SalespersonError.invalidEmail()
        } else if(phoneNo.isNullOrEmpty()) {
            return SalespersonError.emptyPhoneNo()
        }
        return SalespersonError.none()
    }

    /**
     * Only email and phone number appear in the output.
     */
    override fun toString(): String {
        return "SalespersonFormState(" +
                "email=$email, phoneNo=$phoneNo" +
                ")"
    }

    class SalespersonError {
        companion object {
            fun none() = "None"
            fun emptyName() = "Enter name"
            fun emptyEmail() = "Enter an email"
            fun invalidEmail() = "Invalid an email address"
            fun emptyPhoneNo() = "Enter salesperson phone number"
        }
    }
}
