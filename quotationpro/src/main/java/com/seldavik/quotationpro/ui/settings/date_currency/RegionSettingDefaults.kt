/*
 * Holds fallback values for the region settings: group, locale tag, date pattern and region code.
 */
package com.seldavik.quotationpro.ui.settings.date_currency

class RegionSettingDefaults {
    companion object {
        const val DEFAULT_GROUP = "app"
        const val DEFAULT_LOCALE_CODE = "en-IN"
        /**
         * Equals FORMAT_4's paramValue, so the DateFormat converters recognise it.
         */
        const val DEFAULT_DATE_FORMAT_VALUE = "dd/MM/yyyy"
        const val DEFAULT_REGION_CODE = "IN"
    }
}
