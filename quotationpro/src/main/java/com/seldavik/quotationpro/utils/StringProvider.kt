/*
 * Plain and argument-formatted string lookups by resource id.
 */
package com.seldavik.quotationpro.utils

interface StringProvider {
    fun getString(resId: Int): String
    fun getString(resId: Int, vararg formatArgs: Any?): String
}
