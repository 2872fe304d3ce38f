package com.seldavik.quotationpro.ui.receipt_list.detail

import androidx.lifecycle.Observer

class ReceiptDetailActivitySamObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is ReceiptDetailActivitySamObserver && function == other.function
    }

    /**
     * hashCode matches equals, so hash-based lookups treat wrappers of one function as the same
     * observer.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
