/*
 * Serializable record, readable by Gson, holding a user's id, parentId and two Byte flags,
 * isContactsAllowed and isAdmin, each possibly null.
 */
package com.seldavik.quotationpro.data.model.local.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AuthUserKeys(
    @Expose @SerializedName("id") var id : Long?,
    @Expose @SerializedName("isContactsAllowed") var isContactsAllowed: Byte?,
    @Expose @SerializedName("isAdmin") var isAdmin: Byte?,
    @Expose @SerializedName("parentId") var parentId : Long?,
): Serializable
