package com.seldavik.quotationpro.data.repository.auth

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.seldavik.quotationpro.data.model.remote.auth.User
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

/**
 * Handles the Google Sign-In flow by processing the result of the Google Sign-In intent.
 * Emits a loading state, retrieves the signed-in Google account, and fetches the auth token.
 * Rethrows the task's exception, or throws a CancellationException if the task was cancelled.
 */
internal fun AuthRepositoryImpl.signInWithGmailFlow(
    intentData: Intent,
): Flow<Resource<User>> {
    return flow {
        // Loading is emitted before the intent is read, so collectors see it even when the task
        // fails.
        emit(Resource.loading())
        val signedInGoogleAccountTask =
            GoogleSignIn.getSignedInAccountFromIntent(intentData)
        if (signedInGoogleAccountTask.isSuccessful) {
            // Reached only after isSuccessful; getResult rethrows an ApiException if the task
            // holds one.
            val account = signedInGoogleAccountTask.getResult(ApiException::class.java)
            emit(fetchGoogleAuthAccessToken(account))
        } else {
            // A stored exception takes precedence over the cancelled check. A failed task with
            // neither ends the flow after loading.
            signedInGoogleAccountTask.exception?.let { e ->
                throw e
            } ?: run {
                if (signedInGoogleAccountTask.isCanceled) {
                    // java.util.concurrent.CancellationException is the type coroutines use for
                    // cancellation.
                    throw CancellationException("Task $this was cancelled normally.")
                }
            }
        }
    }
}
