/*
 * A serializable holder for a contact's name, phone, email and address, each of which may be null.
 */
package com.seldavik.quotationpro.utils

import java.io.Serializable

data class ContactModel(
    var name: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var address: String? = null
) : Serializable
