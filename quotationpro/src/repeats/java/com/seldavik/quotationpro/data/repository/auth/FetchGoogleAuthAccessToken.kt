/*
 * Fetches a Google OAuth access token for an account as a cold flow that emits one success value.
 */
package com.seldavik.quotationpro.data.repository.auth

import android.accounts.Account
import com.google.android.gms.auth.GoogleAuthUtil
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun AuthRepositoryImpl.fetchGoogleAuthAccessTokenFlow(
    account: Account?,
): Flow<Resource<String>> {
    val scopes = "oauth2:profile email"
    return flow {
        // This throws when the flow is collected, not when it is built, so the error reaches the
        // collector.
        account ?: throw Exception("Something went wrong")
        val token =
            GoogleAuthUtil.getToken(this@fetchGoogleAuthAccessTokenFlow.application, account, scopes)
        emit(
            Resource.success(token),
        )
    }
}
