/*
 * The setter also installs the listener as the ordinary onItemSelectedListener, so changes reach
 * it the usual way. Both setSelection overloads note beforehand whether the position is already
 * selected and, if so, call the listener themselves after delegating.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

/**
 * A spinner whose [onItemSelectedEvenIfUnchangedListener] hears every selection, also when the
 * item chosen is the one already selected (a plain spinner stays silent then).
 */
class CustomSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSpinner(context, attrs) {

    var onItemSelectedEvenIfUnchangedListener: AdapterView.OnItemSelectedListener? = null
        set(value) {
            field = value
            onItemSelectedListener = value
        }

    override fun setSelection(position: Int) {
        // Read before delegating, since afterwards the two positions would always match.
        val unchanged = position == selectedItemPosition
        super.setSelection(position)
        if (unchanged) notifyUnchangedSelection(position)
    }

    override fun setSelection(position: Int, animate: Boolean) {
        val unchanged = position == selectedItemPosition
        super.setSelection(position, animate)
        if (unchanged) notifyUnchangedSelection(position)
    }

    private fun notifyUnchangedSelection(position: Int) {
        // Passes the current view and id, as a real selection would.
        onItemSelectedEvenIfUnchangedListener?.onItemSelected(this, selectedView, position, selectedItemId)
    }
}
