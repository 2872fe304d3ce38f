/*
 * Serializable session record in which only businessId is mutable, so it can be set after
 * creation.
 */
package com.seldavik.quotationpro.data.model.remote.auth

import java.io.Serializable

data class AuthToken(
    val userId: Long,
    val token: String,
    val email: String?,
    var businessId: Long?,
    val planId: Int?
):Serializable
