/*
 * Resolves string resources through the injected application context, so StringProvider callers do
 * not need to hold a Context themselves.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Default implementation of StringProvider using Android's string resources
 */
class DefaultStringProvider @Inject constructor(
    @ApplicationContext private val context: Context
) : StringProvider {
    
    override fun getString(resId: Int): String {
        return context.getString(resId)
    }
    
    /**
     * The spread operator passes each format argument separately. Without it, the whole array
     * would become a single argument.
     */
    override fun getString(resId: Int, vararg formatArgs: Any?): String {
        return context.getString(resId, *formatArgs)
    }
}
