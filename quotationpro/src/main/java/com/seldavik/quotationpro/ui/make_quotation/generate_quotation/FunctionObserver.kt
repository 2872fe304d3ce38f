/*
 * Adapts a plain Kotlin function into a LiveData Observer whose identity follows the wrapped
 * function.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (value: T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    /**
     * Two observers are equal when they wrap the same function, so removing a new wrapper of that
     * lambda still matches the registered one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
