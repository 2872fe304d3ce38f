/*
 * Passes each value LiveData delivers straight to the wrapped one-argument function. Equality
 * accepts only objects that are both an Observer and a FunctionAdapter, and hashCode uses the same
 * delegate, so equal wrappers hash alike.
 */
package com.seldavik.quotationpro.ui.terms

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/* Wraps a function as a LiveData Observer, comparing instances by the wrapped function */
  internal class TermsListObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
      function(t)
    }

    override fun equals(other: Any?): Boolean {
      if (other !is Observer<*> || other !is FunctionAdapter) return false
      return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
      return getFunctionDelegate().hashCode()
    }
  }
