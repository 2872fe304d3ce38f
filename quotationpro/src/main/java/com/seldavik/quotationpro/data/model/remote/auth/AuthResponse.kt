/*
 * Gson-mapped login reply that pairs a nullable token with the user, decoded directly as a local
 * entity.
 */
package com.seldavik.quotationpro.data.model.remote.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity

data class AuthResponse(
    @SerializedName("token")
    @Expose
    val token: String?,
    @SerializedName("user")
    @Expose
    val user: AuthUserEntity?
)
