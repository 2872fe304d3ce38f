package com.seldavik.quotationpro.utils

import com.seldavik.quotationpro.App
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates travel to and from the server as "yyyy-MM-dd HH:mm:ss" text and are kept locally as
 * epoch milliseconds. Shown dates use the business's date format setting.
 */
object DateTimeUtils {

    private const val SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    private const val DEFAULT_DISPLAY_FORMAT = "dd-MM-yyyy"

    fun formatDate(date: String, pattern: String = SERVER_DATE_FORMAT): Date {
        return SimpleDateFormat(pattern, Locale.ENGLISH).parse(date)
            ?: throw IllegalArgumentException("Unparseable date: $date")
    }

    fun formatDate(millis: Long): Date = Date(millis)

    fun formatWithPattern(date: Date, pattern: String? = null): String {
        return SimpleDateFormat(pattern ?: displayPattern(), Locale.ENGLISH).format(date)
    }

    fun formatWithPattern(millis: Long, pattern: String? = null): String = formatWithPattern(Date(millis), pattern)

    private fun displayPattern(): String =
        App.businessSettings.appSettings?.get("date_format")?.value?.takeIf { it.isNotEmpty() }
            ?: DEFAULT_DISPLAY_FORMAT
}
