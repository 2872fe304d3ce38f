/*
 * Looks up translated UI strings in the shared App.localizedStringMap and switches the app's
 * language by giving a Context a configuration for the chosen locale. setLocale also changes the
 * process-wide default Locale. setupLocalizedMap reads that default to choose Greek or English
 * values, so it picks up a language change only when it runs after setLocale. translate and
 * translateWithFallbackText only read the map. getLocaleFromPrefCode turns a stored preference
 * code into a Locale and resolves the phone-language option to a supported language.
 */
package com.seldavik.quotationpro.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.core.os.ConfigurationCompat
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.local.app.LocalizedStringsEntity
import java.util.Locale

class LocaleUtil {

    companion object {
        val supportedLocales = listOf("en", "el")
        const val OPTION_PHONE_LANGUAGE = "sys_def"

        @JvmStatic
        fun translate(key: String): String {
            // A missing key comes back unchanged, so translate("save") returns "save" when the map
            // has no such entry.
            var returnValue = key
            if (App.localizedStringMap.containsKey(key)) {
                returnValue = App.localizedStringMap[key] ?: key
            }
            return returnValue
        }

        /**
         * Translate with a fallback text if the key is not found in the localized map.
         */
        @JvmStatic
        fun translateWithFallbackText(key: String, fallbackText: String = key): String {
            // Without a fallbackText this behaves like translate. With one, a missing key returns
            // the fallback instead of the key.
            var returnValue = fallbackText
            if (App.localizedStringMap.containsKey(key)) {
                returnValue = App.localizedStringMap[key] ?: fallbackText
            }
            return returnValue
        }

        fun setLocale(context: Context, language: String?): Context {
            // On API 24 and above a new Context carries the locale. Older versions change the
            // existing Resources in place and return the same context.
            return if (Build.VERSION.SDK_INT >= 24) {
                updateResources(context, language)
            } else {
                updateResourcesLegacy(context, language)
            }
        }

        @TargetApi(24)
        private fun updateResources(context: Context, language: String?): Context {
            var context = context
            val locale = Locale(language.toString())
            // This changes the default for the whole process, and setupLocalizedMap reads it
            // later.
            Locale.setDefault(locale)
            val configuration: Configuration = context.resources.configuration
            configuration.setLocale(locale)
            // The layout direction follows the locale, so a right-to-left language mirrors the
            // layouts.
            configuration.setLayoutDirection(locale)
            // Only resources loaded through the returned context use the new locale, so callers
            // must use it instead of the one passed in.
            context = context.createConfigurationContext(configuration)
            return context
        }

        private fun updateResourcesLegacy(context: Context, language: String?): Context {
            val locale = Locale(language.toString())
            Locale.setDefault(locale)
            val resources = context.resources
            val configuration = resources.configuration
            configuration.locale = locale
            configuration.setLayoutDirection(locale)
            // updateConfiguration applies the locale to this Resources object directly, which is
            // why the original context can be returned.
            resources.updateConfiguration(configuration, resources.displayMetrics)
            return context
        }

        fun getLocaleFromPrefCode(prefCode: String): Locale {
            var actualCode: String? = prefCode
            // The phone-language option resolves to the first locale of the system configuration.
            // Resources.getSystem reports it regardless of any locale the app has set.
            if (prefCode == OPTION_PHONE_LANGUAGE) {
                val preferredLocale =
                    ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
                actualCode = preferredLocale?.language
                // A device set to "fr" falls back to "en", while "el" is kept. A null language is
                // also not in the list and gives "en".
                if (!supportedLocales.contains(actualCode)) {
                    actualCode = "en"
                }
            }

            // Codes other than the phone option are not checked against supportedLocales, so "de"
            // yields Locale("de").
            return Locale(actualCode)
        }

        fun setupLocalizedMap(dataList: List<LocalizedStringsEntity>) {
            // Cleared first so keys absent from the new list do not survive. Entries with a null
            // key are skipped, and for duplicate keys the last one wins. Values are taken in the
            // language of the default locale, which setLocale sets.
            App.localizedStringMap.clear()
            for (data in dataList) {
                // Only Greek selects elValue; any other default language takes enValue.
                val value = if (Locale.getDefault().language == "el") data.elValue else data.enValue
                data.key?.let { App.localizedStringMap.put(it, value.orEmpty()) }
            }
        }
    }


}
