/*
 * Wraps ConcatAdapter add and remove so each call does nothing when the adapter's membership
 * already matches.
 */
package com.seldavik.quotationpro.utils.extension

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

fun ConcatAdapter.removeAdapterIfExists(adapter: RecyclerView.Adapter<*>) {
    if (adapters.contains(adapter)) {
        removeAdapter(adapter)
    }
}

/**
 * Appends to the end only when absent, so repeated calls add it once.
 */
fun ConcatAdapter.addAdapterIfMissing(adapter: RecyclerView.Adapter<*>) {
    if (!adapters.contains(adapter)) {
        addAdapter(adapter)
    }
}
