/*
 * Creates and shows Snackbars whose message text first passes through LocaleUtil.translate,
 * whether given as a string or a string resource. Every show helper lifts the message line limit
 * before showing. The lambda overloads run the caller's block between that step and show, so
 * actions or icons can be added there. Action helpers take an optional color resource ID, and
 * setIcon tints a drawable and places it beside the message.
 */
package com.seldavik.quotationpro.utils.extension

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.lassi.R
import com.seldavik.quotationpro.utils.LocaleUtil

fun View.snack(@StringRes messageRes: Int, length: Int = Snackbar.LENGTH_LONG, f: Snackbar.() -> Unit) {
    val message = resources.getString(messageRes)
    val translatedMessage = LocaleUtil.translate(message)
    val snack = Snackbar.make(this, translatedMessage, length)
    snack.allowInfiniteLines()
    // Runs after allowInfiniteLines, so settings made in the block override the line settings.
    snack.f()
    snack.show()
}

fun View.snack(message: String, length: Int = Snackbar.LENGTH_LONG, f: Snackbar.() -> Unit) {
    val translatedMessage = LocaleUtil.translate(message)
    val snack = Snackbar.make(this, translatedMessage, length)
    snack.allowInfiniteLines()
    snack.f()
    snack.show()
}

fun Snackbar.action(@StringRes actionRes: Int, color: Int? = null, listener: (View) -> Unit) {
    action(view.resources.getString(actionRes), color, listener)
}

fun Snackbar.action(action: String, color: Int? = null, listener: (View) -> Unit) {
    setAction(action) { listener(it) }
    // Null keeps the default action color; otherwise color is resolved as a resource ID against
    // the snackbar's context.
    color?.let { setActionTextColor(ContextCompat.getColor(context, color)) }
}

fun Snackbar.setIcon(drawable: Drawable, @ColorInt colorTint: Int): Snackbar {
    val snackBarLayout = this
    // A one-space action with an empty click handler is set before the icon is attached.
    snackBarLayout.setAction(" ") {}

    // Hard cast throws if the view is absent, unlike the safe cast in allowInfiniteLines.
    val textView = view.findViewById<View>(R.id.snackbar_text) as TextView

    drawable.setTint(colorTint)
    drawable.setTintMode(PorterDuff.Mode.SRC_ATOP)
    textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    // Padding is in raw pixels.
    textView.compoundDrawablePadding = 16

    return this
}

fun Snackbar.allowInfiniteLines(): Snackbar {
    val textId = R.id.snackbar_text
    // If the view isn't found, both settings are skipped and the snackbar is returned unchanged.
    val textView = view.findViewById<View>(textId) as? TextView
    // Turning single line off after setting max lines lifts the line limit again
    textView?.maxLines = 5
    textView?.isSingleLine = false
    return this
}

fun View.snack(message: String, length: Int = Snackbar.LENGTH_LONG) {
    val translatedMessage = LocaleUtil.translate(message)
    val snackbar = Snackbar.make(this, translatedMessage, length)
    snackbar.allowInfiniteLines()
    snackbar.show()
}

fun View.snack(@StringRes messageRes: Int, length: Int = Snackbar.LENGTH_LONG) {
    val message = resources.getString(messageRes)
    val translatedMessage = LocaleUtil.translate(message)
    val snackbar = Snackbar.make(this, translatedMessage, length)
    snackbar.allowInfiniteLines()
    snackbar.show()
}
