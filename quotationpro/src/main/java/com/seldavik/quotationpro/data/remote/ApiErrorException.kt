package com.seldavik.quotationpro.data.remote

/**
 * Exception carrying an API error message, an optional status code and optional error data.
 */
class ApiErrorException(override val message: String?, val code: Int? = null, val errorData: Any? = null): Exception(message)
