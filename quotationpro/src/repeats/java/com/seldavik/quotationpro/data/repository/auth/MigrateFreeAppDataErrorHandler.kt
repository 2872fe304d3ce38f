package com.seldavik.quotationpro.data.repository.auth

import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles exceptions thrown while migrating the free app data.
 */
internal suspend fun FlowCollector<Resource<AuthToken>>.handleMigrateFreeAppDataError(e: Throwable) {
    // Converts the throwable through handleException and emits it instead of letting it propagate.
    emit(handleException(e))
}
