/*
 * Passes the given AuthToken to the repository's sessionManager to start a logged-in session.
 */
package com.seldavik.quotationpro.data.repository.subscription

import com.seldavik.quotationpro.data.model.remote.auth.AuthToken

private fun SubscriptionRepositoryImpl.loginWithValidatedGoogleToken(authToken: AuthToken) {
    sessionManager.login(authToken)
}
