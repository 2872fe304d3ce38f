/*
 * Turns failures from Retrofit calls, network I/O and Google sign-in into ERROR Resources with a
 * user-facing message, optionally keeping data loaded earlier. HTTP errors are told apart by
 * status code, network failures by exception type, and anything else falls back to the exception's
 * own message.
 */
package com.seldavik.quotationpro.data.remote

import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.seldavik.quotationpro.utils.Constants
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

fun <T> handleException(e: Throwable, data: T? = null): Resource<T> {
    e.printStackTrace()

    // Branch order matters: SocketTimeoutException, ConnectException and UnknownHostException are
    // IOException subclasses, so they must come before the IOException branch or they would get
    // the generic message.
    return when (e) {
        is HttpException -> {
            // Codes 400, 403, 500 and Constants.UNAUTHORIZED get fixed messages; any other code,
            // e.g. 404, uses the raw error body, or "Something went wrong" when that is null.
            when (e.code()) {
                400 -> {
                    Resource.error("Bad request", e.code(), data)
                }
                Constants.UNAUTHORIZED -> {
                    Resource.error("Unauthorized", e.code(), data)
                }
                403 -> {
                    Resource.error(
                        "Access Denied. You don't have permission to access",
                        e.code(),
                        data
                    )
                }
                500 -> {
                    Resource.error("Internal server error", e.code(), data)
                }
                else -> Resource.error(convertErrorBody(e) ?: "Something went wrong", e.code(), data)
            }
        }
        is SocketTimeoutException -> Resource.error("Request timed out", data = data)
        is ConnectException -> Resource.error("The Internet connection appears to be offline", data = data)
        is UnknownHostException -> Resource.error("The Internet connection appears to be offline", data = data)
        is IOException -> Resource.error("Something went wrong", data = data)
        is ApiErrorException -> {
            try {
                e.errorData
            } catch (e: Exception) { }
            // The status code comes from the exception itself and may be null.
            Resource.error(e.message ?: "Something went wrong", e.code, data)
        }
        else -> {
            Log.i("handleException", "Exception " + e.message)
            Resource.error(e.message ?: "Something went wrong", null, data)
        }
    }
}

/**
 * The same as handleException(this, data), for use on the caught throwable.
 */
@JvmName("handleThrowable")
fun <T> Throwable.handleException(data: T? = null): Resource<T> = handleException(this, data)

/**
 * Returns the raw error body, null when there is none, or a generic message if reading it fails.
 */
private fun convertErrorBody(throwable: HttpException): String? {
    try{
        // A missing response or body yields null, while a failure while reading falls through to
        // the generic message below.
        return throwable.response()?.errorBody()?.string()
    } catch (e: Exception) {
    }
    return "Something went wrong"
}

fun <T> handleGoogleAuthException(e: ApiException): Resource<T> {
    // Each listed sign-in code maps to a fixed message, and none of the results carry a status
    // code or data.
    return when (e.statusCode) {
        GoogleSignInStatusCodes.SIGN_IN_REQUIRED -> Resource.error("Sign in required")
        GoogleSignInStatusCodes.DEVELOPER_ERROR -> Resource.error("Developer error")
        GoogleSignInStatusCodes.NETWORK_ERROR -> Resource.error("Unable to resolve host")
        GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> Resource.error("Cancelled")
        else -> Resource.error("Something went wrong")
    }
}
