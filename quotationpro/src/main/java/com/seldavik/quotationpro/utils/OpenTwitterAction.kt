package com.seldavik.quotationpro.utils

// Default no-op callback
object OpenTwitterAction : () -> Unit {
    /**
     * Implementing () -> Unit lets this object be passed wherever a lambda is expected.
     */
    override fun invoke() {
    }
}
