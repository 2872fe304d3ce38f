/*
 * Account statuses, each paired with its lowercase string value.
 */
package com.seldavik.quotationpro.ui.auth.login

enum class UserStatus(var type: String){
    ACTIVE("active"),
    INACTIVE("inactive"),
    BLOCKED("blocked")
}
