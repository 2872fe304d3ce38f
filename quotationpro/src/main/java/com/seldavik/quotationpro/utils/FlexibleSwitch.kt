/*
 * Fans a switch's checked-state changes out to any number of callbacks, because the platform keeps
 * only one change listener per compound button.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * A switch that tells each listener added with [addOnStatusChangedListener] its new checked state.
 */
class FlexibleSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    private val statusChangedListeners = mutableListOf<(Boolean) -> Unit>()

    init {
        // This fires when the user toggles the switch and also when a setChecked call changes the
        // state. Calling setOnCheckedChangeListener anywhere else replaces this dispatcher and
        // silences every added listener.
        setOnCheckedChangeListener { _, isChecked ->
            statusChangedListeners.forEach { it(isChecked) }
        }
    }

    /**
     * Listeners run in the order they were added and are never removed.
     */
    fun addOnStatusChangedListener(listener: (Boolean) -> Unit) {
        statusChangedListeners.add(listener)
    }
}
