/*
 * Small View and EditText helpers for UI code: hiding the soft keyboard, setting or toggling
 * visibility, editing or replacing layout params, catching taps on an EditText's right drawable,
 * enabling a whole view tree, and adding a RelativeLayout BELOW rule. Each helper acts only on its
 * receiver, and the two toggles return the receiver so calls can be chained.
 */
package com.seldavik.quotationpro.utils.extension

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.view.children

fun View.dismissKeyboard() {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Only VISIBLE counts as shown, so both GONE and INVISIBLE turn into VISIBLE, and VISIBLE turns
 * into INVISIBLE.
 */
fun View.toggleVisibilityInvisibleToVisible(): View {
    visibility =
        when (visibility) {
            View.VISIBLE -> {
                View.INVISIBLE
            }
            else -> {
                View.VISIBLE
            }
        }
    return this
}

/**
 * Same toggle, but a shown view is hidden with GONE, so it stops taking layout space.
 */
fun View.toggleVisibilityGoneToVisible(): View {
    visibility =
        when (visibility) {
            View.VISIBLE -> {
                View.GONE
            }
            else -> {
                View.VISIBLE
            }
        }
    return this
}

fun View.alterLayoutParams(callback: (ViewGroup.LayoutParams) -> Unit) {
    // The view must already have layout params, because the !! throws when none are set.
    val lp = this.layoutParams!!
    callback(lp)
    // Assigning the mutated object back makes the view request a new layout, so the callback's
    // changes take effect.
    this.layoutParams = lp
}

fun EditText.onRightDrawableClicked(onClicked: (view: EditText) -> Unit) {
    this.setOnTouchListener { v, event ->
        var hasConsumed = false
        if (v is EditText) {
            // The hit area is the right padding strip, which includes the drawable. For example,
            // with width 300 and totalPaddingRight 48, any x of 252 or more counts.
            if (event.x >= v.width - v.totalPaddingRight) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onClicked(this)
                }
                // Every event in the strip is consumed, including DOWN and MOVE, but only UP fires
                // the callback.
                hasConsumed = true
            }
        }
        // Touches outside the strip return false, so normal text editing still works.
        hasConsumed
    }
}

/**
 * Replaces any existing params with LinearLayout params of MATCH_PARENT by WRAP_CONTENT. Each
 * margin is scaled by the screen density and truncated to Int.
 */
fun View.setMargins(marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int) {
    val defaultLayoutParams =
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    defaultLayoutParams.setMargins(
        (marginLeft * resources.displayMetrics.density).toInt(),
        (marginTop * resources.displayMetrics.density).toInt(),
        (marginRight * resources.displayMetrics.density).toInt(),
        (marginBottom * resources.displayMetrics.density).toInt()
    )
    layoutParams = defaultLayoutParams
}

fun View.setAllEnabled(enabled: Boolean) {
    isEnabled = enabled
    // Recurses depth-first, so nested groups at any depth get the same state.
    if (this is ViewGroup) this.children.forEach { child -> child.setAllEnabled(enabled) }
}

fun View.below(view: View) {
    // If the params are not RelativeLayout params, the safe cast makes this do nothing. The rule
    // points at view.id, so the anchor needs a real id.
    val params = (layoutParams as? RelativeLayout.LayoutParams)
    params?.addRule(RelativeLayout.BELOW, view.id)
}
