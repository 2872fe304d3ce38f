/*
 * UI helpers for building alerts from optional texts and listeners, controlling the soft keyboard,
 * creating settings and activity intents, making underlined text clickable, turning a date picker
 * into a Calendar and binding an EditText without feedback loops.
 */
package com.seldavik.quotationpro.utils.extension

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import java.util.Calendar

/**
 * Takes the same arguments as DialogInterface.OnClickListener.
 */
typealias AlertButtonListener = (dialog: DialogInterface, which: Int) -> Unit

/**
 * Shows an alert with a positive button and, when its title is not empty, a negative one.
 */
fun Context.showCustomAlert(
    title: String?,
    message: String?,
    isCancelable: Boolean = true,
    positiveButtonText: String?,
    positiveButtonClickListener: AlertButtonListener? = null,
    negativeButtonText: String? = null,
    negativeButtonClickListener: AlertButtonListener? = null
): AlertDialog {
    // Without a listener, a click on the positive button only dismisses the dialog.
    val builder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(isCancelable)
        .setPositiveButton(positiveButtonText) { dialog, which ->
            positiveButtonClickListener?.invoke(dialog, which) ?: dialog.dismiss()
        }
    // Null or empty text means no negative button is added, even when a listener is passed.
    if (!negativeButtonText.isNullOrEmpty()) {
        builder.setNegativeButton(negativeButtonText) { dialog, which ->
            negativeButtonClickListener?.invoke(dialog, which) ?: dialog.dismiss()
        }
    }
    // show() creates and displays the dialog in one step, and the returned dialog lets the caller
    // dismiss it later.
    return builder.show()
}

@JvmName("showCustomAlertFor")
fun showCustomAlert(
    context: Context,
    title: String?,
    message: String?,
    cancelable: Boolean = true,
    buttonText: String?,
    onConfirm: AlertButtonListener? = null,
    negativeButtonText: String? = null,
    onNegativeButtonClick: AlertButtonListener? = null
): AlertDialog = context.showCustomAlert(
    title, message, cancelable, buttonText, onConfirm, negativeButtonText, onNegativeButtonClick
)

/**
 * Falls back to the decor view when nothing has focus, so there is still a window token to hide
 * the keyboard against.
 */
fun Activity.hideSoftKeyboard() {
    (currentFocus ?: window.decorView).hideKeyboard()
}

fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    // The view takes focus first, since the input method attaches only to a focused view.
    // SHOW_IMPLICIT asks for the keyboard without forcing it.
    requestFocus()
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.onDrawableEndClick(onClicked: (view: EditText) -> Unit) = onRightDrawableClicked(onClicked)

/**
 * Intent that opens this app's page in the system settings.
 */
fun Context.createAppSettingsIntent(): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

@JvmName("createAppSettingsIntentFor")
fun createAppSettingsIntent(context: Context): Intent = context.createAppSettingsIntent()

/**
 * The intent carries no flags, so the receiver should be an Activity.
 */
fun Context.startActivity(activityClass: Class<*>) {
    startActivity(Intent(this, activityClass))
}

/**
 * Makes each underlined part of the text clickable; [onClick] receives the part's index.
 */
fun CharSequence.makeUnderlineClickable(onClick: (index: Int) -> Unit): CharSequence {
    // Works on a copy, so the input text is left unchanged. Text without spans yields a copy with
    // no clickable parts.
    val spannable = SpannableString(this)
    val underlines = spannable.getSpans(0, spannable.length, UnderlineSpan::class.java)
        .sortedBy { spannable.getSpanStart(it) }
    underlines.forEachIndexed { index, span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        // Clicks reach onClick only when the TextView has a movement method such as
        // LinkMovementMethod.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(index)
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The underline is set explicitly after super, so the clickable part keeps looking
                // underlined.
                ds.isUnderlineText = true
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

@JvmName("makeUnderlineClickableOf")
fun makeUnderlineClickable(text: CharSequence, onClick: (index: Int) -> Unit): CharSequence =
    text.makeUnderlineClickable(onClick)

/**
 * DatePicker months are zero-based like Calendar's, so the values pass straight through. The time
 * is set to midnight in the default time zone.
 */
fun DatePicker.getCalendarObj(): Calendar = Calendar.getInstance().apply {
    set(year, month, dayOfMonth, 0, 0, 0)
    set(Calendar.MILLISECOND, 0)
}

@JvmName("getCalendarObjOf")
fun getCalendarObj(datePicker: DatePicker): Calendar = datePicker.getCalendarObj()

/**
 * Sets the text only when it differs, so the cursor stays put, and reports user edits through
 * [onTextChanged] without echoing the text set here.
 */
fun EditText.setTextSafely(text: String?, onTextChanged: (String) -> Unit) {
    (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
    // The old watcher is removed before setText, so text set here is not reported back. Comparing
    // first avoids resetting the cursor when the text is already equal.
    if (this.text?.toString() != (text ?: "")) setText(text ?: "")
    // The view's tag holds the new watcher so the next call can remove it, so the tag must not be
    // used for anything else on this view.
    tag = doAfterTextChanged { onTextChanged(it?.toString() ?: "") }
}

/**
 * Built in pixels from the resources' display metrics, with its origin at the top-left corner.
 */
val Activity.screenRectPx: Rect
    get() = Rect(0, 0, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
