/*
 * Wraps the outcome of loading data as a status with optional data, an Error and a message, built
 * through the companion factories, one per Status value.
 */
package com.seldavik.quotationpro.data.remote

/**
 * This class is for managing and representing loaded data together with its status
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val error: Error?,
    val message: String?
) {

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null, null)
        }

        fun <T> error(message: String, statusCode: Int? = null, data: T? = null): Resource<T> {
            // The same text is stored both as Error.statusMessage and as message, so readers of
            // either field see it.
            return Resource(Status.ERROR, data, Error(statusCode, message), message)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null, null)
        }

        fun <T> idle(): Resource<T> {
            return Resource(Status.IDLE, null, null, null)
        }
    }

    override fun toString(): String {
        return "Result(status=$status, data=$data, error=$error, message=$message)"
    }
}
