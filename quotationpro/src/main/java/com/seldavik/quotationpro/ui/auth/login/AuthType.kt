/*
 * Lists the sign-in methods, each paired with a lowercase string held in authValue.
 */
package com.seldavik.quotationpro.ui.auth.login

enum class AuthType(var authValue: String) {
    FACEBOOK("facebook"),
    GOOGLE("google"),
    EMAIL("email"),
}
