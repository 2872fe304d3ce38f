/*
 * Logs the session manager in with the given auth token.
 */
package com.seldavik.quotationpro.data.repository.subscription

import com.seldavik.quotationpro.data.model.remote.auth.AuthToken

private fun SubscriptionRepositoryImpl.loginActivePlan(authToken: AuthToken) {
    sessionManager.login(authToken)
}
