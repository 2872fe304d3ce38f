/*
 * Holds compile-time fallback values for app settings: display and review counts, contact details,
 * a minimum version, one intro video ID, a flag for showing ads, banner ad unit IDs for each
 * screen, one rewarded ad unit ID and a list of currencies. Every member is a constant except the
 * currency list, and no logic runs here.
 */
package com.seldavik.quotationpro.utils

object AppSettingsDefaultValues {
    const val DEFAULT_IOS_YOUTUBE_INTRO_VIDEO_ID = "YOUR_YOUTUBE_VIDEO_ID"
    const val DEFAULT_SHOULD_DISPLAY_IOS_ADS = false
    /**
     * Kept as a separate count from DEFAULT_FORCE_SUBSCRIPTION_COUNT.
     */
    const val DEFAULT_FREE_USAGE_COUNT_FOR_DISPLAY_SUBSCRIPTION = 0
    const val DEFAULT_FORCE_SUBSCRIPTION_COUNT = 20
    const val DEFAULT_ACTIVE_ALL_REWARD_ADS_COUNT = 15
    const val DEFAULT_APP_REVIEW_POPUP_COUNT = 5
    const val DEFAULT_CONTACT_EMAIL = "support@company.example"
    const val DEFAULT_CONTACT_NUMBER = "+00 0000000000"
    const val DEFAULT_SECONDARY_CONTACT_NUMBER = ""
    const val DEFAULT_WEBSITE = "www.company.example"
    const val DEFAULT_FORCE_UPDATE_MINIMUM_IOS_VERSION = 0

    // Ad Unit Ids
    const val DEFAULT_BANNER_ADS_UNIT_ID_DASHBOARD = ""
    const val DEFAULT_BANNER_ADS_UNIT_ID_QUOTATION_LIST = ""
    const val DEFAULT_BANNER_ADS_UNIT_ID_MAKE_QUOTATION = ""
    const val DEFAULT_BANNER_ADS_UNIT_ID_PRODUCT_LIST = ""
    const val DEFAULT_BANNER_ADS_UNIT_ID_ADD_PRODUCT = ""
    const val DEFAULT_BANNER_ADS_UNIT_ID_ADD_QUOTE_PRODUCT = ""
    const val DEFAULT_BANNER_ADS_UNIT_ID_QUOTATION_DETAIL = ""
    const val DEFAULT_BANNER_ADS_UNIT_ID_CUSTOMER_LIST = ""
    const val DEFAULT_BANNER_ADS_UNIT_ID_ADD_CUSTOMER = ""
    const val DEFAULT_BANNER_ADS_UNIT_ID_TERM_LIST = ""
    const val DEFAULT_BANNER_ADS_UNIT_ID_ADD_TERM = ""
    const val DEFAULT_REWARDED_ADS_UNIT_ID = ""
    /**
     * Declared with val because a List cannot be a const; it holds an empty, read-only list.
     */
    val DEFAULT_CURRENCIES_WITH_3_DECIMAL_SUPPORT = listOf<String>()
}
