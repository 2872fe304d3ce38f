/*
 * Holds the entered email and password and validates them, reporting the first problem found as
 * one of the fixed LoginError messages.
 */
package com.seldavik.quotationpro.ui.auth.login

import com.seldavik.quotationpro.utils.extension.isValidEmail

data class LoginFields(
    var email: String? = null,
    var password: String? = null
){
    /**
     * Checks stop at the first failure, so an empty email with a password set still returns the
     * empty-email message; the string "None" signals success.
     */
    fun isValidForLogin() : String {
        if(email.isNullOrEmpty()){
            return LoginError.emptyEmail()
        }else if(!email!!.isValidEmail()){
            return LoginError.invalidEmail()
        }else if(password.isNullOrEmpty()){
            return LoginError.emptyPassword()
        }else{
            return LoginError.none()
        }
    }

    override fun toString(): String {
        return "LoginState(email=$email, password=$password)"
    }

    class LoginError{
        companion object{
            fun emptyEmail() = "You can't login without an email"
            fun invalidEmail() = "Invalid an email address"
            fun emptyPassword() = "You can't login without password."
            fun none() = "None"
        }
    }
}
