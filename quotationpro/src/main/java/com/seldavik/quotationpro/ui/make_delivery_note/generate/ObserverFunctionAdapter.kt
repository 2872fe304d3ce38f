/*
 * Wraps a Kotlin function as a LiveData Observer and passes each changed value to it.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: Function1<T, Unit>) :
    Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(t: T) {
        this.function.invoke(t)
    }

    /**
     * Equality and hashCode both follow the wrapped function, so adapters built from the same
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
