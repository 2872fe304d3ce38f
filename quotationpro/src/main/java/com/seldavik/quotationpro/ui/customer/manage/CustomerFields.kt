/*
 * Holds editable customer form values and validates them for an update, reporting the result as a
 * message string instead of a boolean. Checks run in a fixed order and the first failure wins;
 * when all pass, the "None" message from CustomerError is returned.
 */
package com.seldavik.quotationpro.ui.customer.manage

import com.seldavik.quotationpro.utils.GSTUtils

data class CustomerFields(
    var name: String? = null,
    var companyName: String? = null,
    var email: String? = null,
    var phoneNo: String? = null,
    var address1: String? = null,
    var address2: String? = null,
    var address3: String? = null,
    var taxNumber: String? = null,
    var stateCode: String? = null,
    var mode: ManageCustomerMode? = null
) {

    class CustomerError {
        companion object {
            fun emptyName(): String {
                return "Enter customer name or company name"
            }

            fun emptyPhoneNo(): String {
                return "Enter customer phone number"
            }

            fun none(): String {
                return "None"
            }

            fun emptyState(): String {
                return "Please select state"
            }

            fun invalidGSTNo(): String {
                return "GST number is invalid"
            }
        }
    }

    /**
     * A name passes if either name or companyName is non-empty.
     */
    fun isValidForUpdate(): String {
        if (name.isNullOrEmpty() && companyName.isNullOrEmpty())
            return CustomerError.emptyName()
        // Blank or whitespace-only tax numbers skip GST validation, but the untrimmed value is
        // what gets validated.
        if(!taxNumber?.trim().isNullOrEmpty() && !GSTUtils.isValidGSTNo(taxNumber))
            return CustomerError.invalidGSTNo()
        // State is enforced only for a FromDocument mode whose documentType is "invoice"; any
        // other or null mode skips this check.
        if (GSTUtils.isCustomerStateCodeRequired(stateCode) && (mode as? ManageCustomerMode.FromDocument)?.documentType == "invoice")
                return CustomerError.emptyState()

        return CustomerError.none()
    }

    /**
     * Only email and phone appear here; the other fields are left out of the text.
     */
    override fun toString(): String {
        return "CustomerFormState(email=$email, phoneNo=$phoneNo)"
    }
}
