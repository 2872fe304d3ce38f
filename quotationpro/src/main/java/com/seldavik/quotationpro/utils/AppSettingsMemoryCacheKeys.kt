/*
 * Collects the string keys that name app settings: contact details, minimum app versions, ad unit
 * IDs and ad counts, flags for showing ads, intro video IDs and start times, a payment publishable
 * key, a coach-mark flag, a receipt payment mode, allowed report formats and developer user IDs.
 * Lookups depend on the string values rather than on the constant names, so renaming a constant is
 * harmless, but changing a value changes which setting is read.
 */
package com.seldavik.quotationpro.utils

object AppSettingsMemoryCacheKeys {
    const val WEBSITE = "website"
    const val CONTACT_EMAIL = "contact_email"
    const val CONTACT_NUMBER = "contact_number"
    const val SECONDARY_CONTACT_NUMBER = "secondary_contact_number"
    const val FORCE_UPDATE_MINIMUM_ANDROID_VERSION = "force_update_minimum_android_version"
    const val FORCE_UPDATE_MINIMUM_IOS_VERSION = "force_update_minimum_ios_version"
    const val ANDROID_INTERSTITIAL_ADS_UNIT_ID = "android_interstitial_ads_unit_id"
    const val ANDROID_APP_OPEN_ADS_UNIT_ID = "android_app_open_ads_unit_id"
    const val ACTIVE_APP_OPEN_ADS_COUNT = "active_app_open_ads_count"
    const val ACTIVE_ALL_REWARD_ADS_COUNT = "active_all_reward_ads_count"
    const val FORCE_SUBSCRIPTION_COUNT = "force_subscription_count"
    const val ANDROID_BANNER_ADS_SET_1 = "android_banner_ads_set_1"
    const val ANDROID_BANNER_ADS_SET_2 = "android_banner_ads_set_2"
    const val IOS_BANNER_ADS_SET_1 = "ios_banner_ads_set_1"
    const val IOS_BANNER_ADS_SET_2 = "ios_banner_ads_set_2"
    const val IOS_BANNER_ADS_SET_3 = "ios_banner_ads_set_3"
    const val SHOULD_DISPLAY_ANDROID_ADS = "should_display_android_ads"
    const val ANDROID_YOUTUBE_INTRO_VIDEO_ID = "android_youtube_intro_video_id"
    const val IOS_YOUTUBE_INTRO_VIDEO_ID = "ios_youtube_intro_video_id"
    const val YOUTUBE_HEADER_FOOTER_TEMPLATE_VIDEO_ID = "youtube_header_footer_template_video_id"
    /**
     * The value is camelCase and singular, unlike the constant's name and most snake_case keys
     * here, so it must be used exactly as written.
     */
    const val CURRENCY_WITH_3_DECIMAL_SUPPORT = "currencyWith3DecimalSupport"
    const val SHOULD_DISPLAY_IOS_ADS = "should_display_ios_ads"
    const val IOS_YOUTUBE_INTRO_VIDEO_DASHBOARD_START_TIME_IN_SECONDS = "iosYoutubeIntroVideoDashboardStartTimeInSeconds"
    const val ANDROID_REWARD_ADS_UNIT_ID = "android_reward_ads_unit_id"
    const val IOS_REWARD_ADS_UNIT_ID = "ios_reward_ads_unit_id"
    const val DASHBOARD_INTRO_VIDEO_START_TIME = "dashboard_intro_video_start_time"

    /**
     * Keys from here on mix snake_case and camelCase values.
     */
    const val STRIPE_PUBLISHABLE_KEY = "stripe_publishable_key"
    const val DISPLAY_IOS_COACH_MARK = "display_ios_coachmark"
    const val RECEIPT_PAYMENT_MODE = "receiptPaymentMode"
    const val ALLOWED_REPORT_FORMAT = "allowedReportFormat"
    /**
     * The value is camelCase, unlike the constant's snake_case name.
     */
    const val DEV_USER_IDS = "devUserIds"
}
