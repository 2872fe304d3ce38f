/*
 * States a Resource can be in, with predicates for three of the four.
 */
package com.seldavik.quotationpro.data.remote

/**
 * Status of a [Resource].
 *
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    IDLE;

    fun isSuccessful() = this == SUCCESS
    fun isError() = this == ERROR
    fun isLoading() = this == LOADING
}
