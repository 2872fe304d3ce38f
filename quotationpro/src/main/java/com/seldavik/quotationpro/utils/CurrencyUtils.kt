package com.seldavik.quotationpro.utils

import com.seldavik.quotationpro.App
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Amounts are shown in the business's locale (the "locale_code" app setting), with the currency of
 * that locale's region; currencies listed as three-decimal get three fraction digits, others two.
 */
object CurrencyUtils {

    fun getAppLocale(): Locale =
        InMemoryCache.getFromMemory("appLocaleCode")?.takeIf { it.isNotEmpty() }?.let { Locale.forLanguageTag(it) }
            ?: Locale.getDefault()

    fun numberToCurrencyStringWithFraction(
        number: Double?,
        withSymbol: Boolean = true,
        locale: Locale = getAppLocale()
    ): String {
        val format = if (withSymbol) NumberFormat.getCurrencyInstance(locale) else NumberFormat.getNumberInstance(locale)
        val currency = currencyOf(locale)
        if (currency != null && withSymbol) format.currency = currency
        val digits = if (currency != null && App.businessSettings.threeDecimalCurrencyMap?.containsKey(currency.currencyCode) == true) 3 else 2
        format.minimumFractionDigits = digits
        format.maximumFractionDigits = digits
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(number ?: 0.0)
    }

    /**
     * Formats [number] in the locale given by its language tag, such as "en-IN".
     */
    fun numberToCurrencyStringByLocale(number: Double, locale: String?): String =
        numberToCurrencyStringWithFraction(number, true, locale?.let { Locale.forLanguageTag(it) } ?: getAppLocale())

    private fun currencyOf(locale: Locale): Currency? {
        val code: String? = App.businessSettings.localeCurrencyMap?.get(locale.toLanguageTag())
        return try {
            code?.let { Currency.getInstance(it) } ?: Currency.getInstance(locale)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
