/*
 * Holds the raw name, email and contact-number inputs of the user-info update form and checks them
 * in a fixed order. The check returns the first failing field's message, or the "None" marker when
 * every field passes.
 */
package com.seldavik.quotationpro.ui.profile

import com.seldavik.quotationpro.utils.extension.isValidEmail

data class UpdateUserInfoFormStateFields(
        var name: String? = null,
        var email: String? = null,
        var contactNumber: String? = null,
) {
    /**
     * Checking stops at the first problem, so a blank name hides any email error; success is
     * signalled by the same string none() returns, not by null.
     */
    fun isValidForUpdateUser(): String {
        if (name.isNullOrEmpty()) return UpdateUserInfoError.emptyName()

        if (email.isNullOrEmpty()) return UpdateUserInfoError.emptyEmail()
        // The non-null assertion holds because the line above already returned for a null or empty
        // email.
        if(!email!!.isValidEmail()) return UpdateUserInfoError.invalidEmail()

        if (contactNumber.isNullOrEmpty()) return UpdateUserInfoError.emptyContactNumber()

        return UpdateUserInfoError.none()
    }

    override fun toString(): String {
        return "UpdateUserInfoFormState(name=$name, email=$email)"
    }

    class UpdateUserInfoError {
        companion object {
            fun none(): String {
                return "None"
            }

            fun emptyName(): String {
                return "You can't update user without an name"
            }

            fun emptyEmail(): String {
                return "You can't update user without an email"
            }

            fun invalidEmail(): String {
                return "Invalid an email address"
            }

            fun emptyContactNumber(): String {
                return "You can't update user without phone number"
            }
        }
    }
}
