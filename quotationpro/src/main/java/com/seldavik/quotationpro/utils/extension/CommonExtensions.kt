/*
 * Small helpers for nulls, text, numbers, locale and dp/px units. The @JvmName functions give Java
 * callers plain static versions of the extensions.
 */
package com.seldavik.quotationpro.utils.extension

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.math.BigDecimal
import java.util.Locale

fun Boolean?.nullAsFalse(): Boolean = this ?: false

fun Any?.isNull(): Boolean = this == null

fun <T> T?.orElse(other: T): T = this ?: other

/**
 * Returns [other] when this text is null or empty.
 */
infix fun String?.or(other: String): String = if (this.isNullOrEmpty()) other else this

fun CharSequence?.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this ?: "")

/**
 * For example, "quote" becomes "Quote", while "Quote" and "1st" stay unchanged, and null gives "".
 */
fun String?.titlecaseFirstCharIfItIsLowercase(): String =
    this?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } ?: ""

/**
 * Wraps the text as an OkHttp request body with the text/plain media type.
 */
fun String.toPlainTextBody(): RequestBody = toRequestBody("text/plain".toMediaTypeOrNull())

/**
 * BigDecimal.valueOf goes through the double's shortest decimal string, so 0.1 becomes exactly 0.1
 * rather than its full binary expansion.
 */
fun Double.toBigDecimal(): BigDecimal = BigDecimal.valueOf(this)

/**
 * Plain decimal text without trailing zeros, so 2.0 gives "2" and 1.50 gives "1.5".
 */
fun Double.convertDoubleToPlainString(): String = BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()

fun Double?.isNullOrZeroValue(): Boolean = this == null || this == 0.0

@JvmName("isNullOrZeroValueOf")
fun isNullOrZeroValue(value: Double?): Boolean = value.isNullOrZeroValue()

/**
 * A string counts as true only when it is "1", "True", "true" or "yes", so "TRUE" is false.
 * Numbers are truncated to Int first, so 1.9 is true and 0.5 is false.
 */
fun Any?.toBool(): Boolean = when (this) {
    is Boolean -> this
    is String -> this == "1" || this == "True" || this == "true" || this == "yes"
    is Number -> this.toInt() == 1
    else -> false
}

/**
 * The whole string must match the platform's email pattern, not just a part of it.
 */
fun String.isValidEmail(): Boolean = android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()

@JvmName("isValidEmailOf")
fun isValidEmail(email: String): Boolean = email.isValidEmail()

/**
 * Reads the system configuration, so it returns the device's first locale rather than any
 * app-level override. It falls back to the JVM default when the list yields none.
 */
val defaultLocale: Locale
    get() = Resources.getSystem().configuration.locales[0] ?: Locale.getDefault()

@JvmName("defaultLocaleOf")
fun getDefaultLocale(): Locale = defaultLocale

/**
 * Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 10dp at
 * density 2.75 gives 27.5 + 0.5 = 28px.
 */
val Float.dp2px: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Int.dp2px: Int
    get() = toFloat().dp2px

/**
 * No rounding is applied, so the result may be a fractional dp value.
 */
val Int.px2dp: Float
    get() = this / Resources.getSystem().displayMetrics.density

@JvmName("dp2pxOf")
fun Float.getDp2px(): Int = dp2px

@JvmName("dp2pxOf")
fun Int.getDp2px(): Int = dp2px

/**
 * Uses the same rounding as dp2px, but takes the density from this context's resources instead of
 * the system's.
 */
fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
