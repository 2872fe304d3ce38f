package com.seldavik.quotationpro.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.utils.extension.toBool

object AppSettingsUtils {

    /**
     * Determines if the authenticated user's cache information is missing or unavailable.
     *
     * This function checks whether the current authenticated user instance (App.authUserInstance)
     * is null or its user ID property is null.
     *
     * @return `true` if the authenticated user's cache data is missing or the user ID is null,
     *         or `false` if the user information is available.
     *
     */
    fun isAuthUserCacheMissing(): Boolean {
        return App.authUserInstance?.id == null
    }

    /**
     * Determines if the business settings cache is missing or unavailable.
     *
     * This function checks whether the application has valid global business
     * settings stored in `App.businessSettings`. Both `appSettings` and `business`
     * properties within the business settings are verified for null values.
     *
     * @return `true` if the business settings cache information is missing or null,
     *         or `false` if the required properties are available.
     */
    fun isBusinessSettingsCacheMissing(): Boolean {
        // Counts as missing if either map is null, so both must be loaded for this to return
        // false.
        return App.businessSettings.appSettings == null || App.businessSettings.business == null
    }

    fun getTaxLabel(): String {
        return if (App.businessSettings.appSettings != null && App.businessSettings.appSettings?.containsKey("tax_label") == true)
            // A present key with a null value also falls back to "Tax".
            App.businessSettings.appSettings?.get("tax_label")?.value ?: "Tax"
        else
            "Tax"
    }

    fun getOtherChargesLabel(): String {
        return if (App.businessSettings.appSettings != null && App.businessSettings.appSettings?.containsKey("other_charges_label") == true)
            App.businessSettings.appSettings?.get("other_charges_label")?.value ?: "Other Charges"
        else
            "Other Charges"
    }

    fun getHSNCodeLabel(): String {
        return if (App.businessSettings.appSettings != null && App.businessSettings.appSettings?.containsKey("hsn_code_label") == true)
            App.businessSettings.appSettings?.get("hsn_code_label")?.value ?: "HSN"
        else
            "HSN"
    }

    fun shouldDisplayProductImage(): Boolean {
        return if (App.businessSettings.appSettings != null && App.businessSettings.appSettings?.containsKey("is_product_image_enabled") == true) {
            // Only a value that parses to exactly the integer 1 enables images. A missing key,
            // "true", or any other text all give false.
            App.businessSettings.appSettings?.get("is_product_image_enabled")?.value?.toIntOrNull() == 1
        } else false
    }


    fun getAdditionsProductFieldList(): List<com.seldavik.quotationpro.data.model.remote.AdditionalFormFields>? {
        val listStr =
            if (App.businessSettings.customSettings != null && App.businessSettings.customSettings?.containsKey("additional_product_fields") == true)
                App.businessSettings.customSettings?.get("additional_product_fields")?.value
            else null

        // A missing key and an empty string both return null without calling Gson.
        if (listStr.isNullOrEmpty()) return null

        val type = object : TypeToken<List<com.seldavik.quotationpro.data.model.remote.AdditionalFormFields>>() {}.type
        val list = try {
            Gson().fromJson<List<com.seldavik.quotationpro.data.model.remote.AdditionalFormFields>>(listStr, type)
        } catch (e: Exception) {
            null
        }
        // Parse failures give null rather than an exception. Each parsed item is changed in place,
        // so its id always comes from list position and never from the JSON.
        return list
            ?.apply {
                // Add the rank numbers for each item in the list
                forEachIndexed { index, fields ->
                    fields.id = (index + 1).toLong() // Rank starts from 1

                    // Split options string by "||" and trim whitespace
                    if (fields.type?.lowercase() == Constants.AdditionFieldForm.ViewType.SPINNER.value) {
                        fields.spinnerOptions = fields.options?.split("||")?.map { it.trim() }
                    }
                }
            }
    }

    fun getSupportedLanguagesList(): List<com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields>? {
        val listStr =
            if (App.businessSettings.customSettings != null && App.businessSettings.customSettings?.containsKey("supported_languages") == true)
                App.businessSettings.customSettings?.get("supported_languages")?.value
            else null
        val type = object : TypeToken<List<com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields>>() {}.type
        // Returns null when the setting is absent, empty or not valid JSON for this list type.
        return listStr.takeIf { !it.isNullOrEmpty() }?.let {
            try {
                Gson().fromJson<List<com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields>>(listStr, type)
            } catch (e: java.lang.Exception) {
                null
            }
        }
    }

    fun getSupportedCurrencyList(): List<com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields>? {
        val listStr =
            if (App.businessSettings.customSettings != null && App.businessSettings.customSettings?.containsKey("supported_currency") == true)
                App.businessSettings.customSettings?.get("supported_currency")?.value
            else null
        val type = object : TypeToken<List<com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields>>() {}.type
        return listStr.takeIf { !it.isNullOrEmpty() }?.let {
            try {
                Gson().fromJson<List<com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields>>(listStr, type)
            } catch (e: java.lang.Exception) {
                null
            }
        }
    }

    val totalProductImageLimit: Int
        get() {
        // Falls back to 200 when the map or key is missing or the value is not an integer, e.g.
        // "abc" gives 200.
        return App.businessSettings.appSettings?.get("total_product_image_limit")?.value?.toIntOrNull() ?: 200
    }

    val totalProductLimit: Int
        get() {
        // Falls back to 2000 under the same conditions as the image limit.
        return App.businessSettings.appSettings?.get("total_product_limit")?.value?.toIntOrNull() ?: 2000
    }

    fun getQty2Label(): String {
        // Returns an empty string, not null, when the label is not configured.
        return App.businessSettings.appSettings?.get("qty2_label")?.value ?: ""
    }

    fun isQty2Enabled(): Boolean {
        // Unlike the image flag, this uses toBool rather than an integer comparison. A missing map
        // or key gives false.
        return App.businessSettings.appSettings?.get("is_qty2_enabled")?.value?.toBool() ?: false
    }

    fun isHeaderFooterEnabled(): Boolean {
        return App.businessSettings.appSettings?.get("is_header_footer_enabled")?.value?.toBool() ?: false
    }

    val dashboardIntroVideoStartTime: Float
        get() {
        // This value is read from AppSettingsMemoryCache, not from businessSettings. Missing or
        // non-numeric text gives 0f.
        return AppSettingsMemoryCache.getFromMemory("dashboard_intro_video_start_time")?.toFloatOrNull() ?: 0f
    }

}
