/*
 * Maps between AuthTokenEntity, AuthToken, a BaseResponse wrapping AuthResponse, and
 * AuthUserEntity. Every conversion into AuthToken throws a plain Exception when the token is null.
 * The entity conversion also requires a userId, and both response conversions require a user.
 * toEntity goes the other way with no checks.
 */
@file:JvmName("AuthTokenEntityKt")

package com.seldavik.quotationpro.data.model.local.auth

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken

@Throws(Exception::class)
fun AuthTokenEntity.toAuthToken(): AuthToken {
    // The elvis throws smart-cast userId and token to non-null for the constructor. A default -1
    // userId passes this check.
    userId ?: throw Exception("Account PK cannot be null.")
    token ?: throw Exception("Token cannot be null.")

    return AuthToken(
        userId = userId,
        token = token,
        email = email,
        businessId = businessId,
        planId = planId
    )
}

fun AuthToken.toEntity(): AuthTokenEntity {
    return AuthTokenEntity(
        userId = userId,
        email = email,
        token = token,
        businessId = businessId,
        planId = planId
    )
}

fun BaseResponse<out AuthResponse?>.toAuthToken(): AuthToken {
    val user = data?.user ?: throw Exception("User cannot be null.")
    // Here the token comes from the response body. The overload below ignores data.token and uses
    // the caller's value.
    val token = data?.token ?: throw Exception("Token cannot be null.")

    return AuthToken(
        userId = user.id,
        token = token,
        email = user.email,
        businessId = user.business?.id,
        planId = user.planId
    )
}

fun BaseResponse<out AuthResponse?>.toAuthToken(token: String?): AuthToken {
    val user = data?.user ?: throw Exception("User cannot be null.")
    token ?: throw Exception("Token cannot be null.")

    return AuthToken(
        userId = user.id,
        token = token,
        email = user.email,
        businessId = user.business?.id,
        planId = user.planId
    )
}

/**
 * businessId comes from the caller, not from the user entity.
 */
fun AuthUserEntity.toAuthToken(token: String?, businessId: Long?): AuthToken {
    token ?: throw Exception("Token cannot be null.")

    return AuthToken(
        userId = id,
        token = token,
        email = email,
        businessId = businessId,
        planId = planId
    )
}
