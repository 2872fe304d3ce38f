/*
 * Declares a single no-argument callback, onShowAdComplete, for implementers.
 */
package com.seldavik.quotationpro.utils

interface OnShowAdCompleteListener {
    fun onShowAdComplete()
}
