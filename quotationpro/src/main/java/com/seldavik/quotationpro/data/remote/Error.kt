package com.seldavik.quotationpro.data.remote

/**
 * Class for representing errors in a [Resource] object
 */
data class Error(val statusCode: Int?, val statusMessage: String? = null)
