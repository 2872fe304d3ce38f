/*
 * Holds the bundle keys and event names that the analytics helpers use, grouped into nested
 * objects so callers import only the group they need. The Param groups supply keys for event
 * bundles, and Event.GoogleAds supplies the event names passed to the send call. All values are
 * compile-time constants, so changing one renames what is recorded for every caller at once.
 */
package com.seldavik.quotationpro.utils

object AnalyticsConstants {

    object Param {
        // General Properties
        object GeneralProperties {
            /**
             * Key for a readable screen label; AnalyticsEvents maps activity class names such as
             * HomeActivity to labels like Dashboard under this key.
             */
            const val SCREEN: String = "screen"
            const val ACTION_URL: String = "actionURL"
        }

        // Error Properties
        object ErrorProperties {
            /**
             * In AnalyticsEvents, only the rewarded show-failure tracker fills these error keys,
             * with the ad error's code as text and its message.
             */
            const val CODE = "code"
            const val MESSAGE = "message"
            const val CAUSE: String = "cause"
            const val STACK_TRACE: String = "stack_trace"
        }

        // User Properties
        object UserProperties {
            const val USER_ID = "user_id"
            const val BUSINESS_ID = "business_id"
            const val PLATFORM = "platform"
        }

        object AdsProperties {
            const val ADS_TYPE: String = "ads_type"
        }
    }

    object Event {
        // Google Ads Events
        object GoogleAds {
            const val EVENT_IN_APP_MESSAGING_BUTTON_TAPPED: String = "InAppMessaging_button_tapped_ios"
            const val EVENT_YOUTUBE_BUTTON_TAPPED: String = "youtube_button_tapped"

            const val EVENT_BANNER_AD_LOADED: String = "banner_ad_loaded_android"
            const val EVENT_BANNER_AD_FAILED_TO_LOAD: String = "banner_ad_failed_to_load_android"
            const val EVENT_ADAPTIVE_BANNER_AD_LOADED: String = "adaptive_banner_ad_loaded_android"
            const val EVENT_ADAPTIVE_BANNER_AD_FAILED_TO_LOAD: String = "adaptive_banner_ad_failed_to_load_android"

            const val EVENT_ADS_INTERSTITIAL_LOADED: String = "interstitial_ad_loaded_android"
            const val EVENT_ADS_INTERSTITIAL_NOT_LOAD: String = "interstitial_ad_failed_to_load_android"
            const val EVENT_ADS_INTERSTITIAL_NOT_PRESENT: String = "interstitial_ad_not_present_android"

            /**
             * Rewarded-ad events come in sets of three per screen: a create-reward event, a
             * not-loaded event and a not-presented event. AnalyticsEvents picks the set from the
             * caller's activity class name.
             */
            const val EVENT_ADS_CUSTOMER_REWARD: String = "ads_customer_create_reward_android"
            const val EVENT_ADS_CUSTOMER_NOT_LOAD: String = "ads_customer_not_load_reward_android"
            const val EVENT_ADS_CUSTOMER_NOT_PRESENT: String = "ads_customer_not_present_reward_android"

            const val EVENT_ADS_PRODUCT_REWARD: String = "ads_product_create_reward_android"
            const val EVENT_ADS_PRODUCT_NOT_LOAD: String = "ads_product_not_load_reward_android"
            const val EVENT_ADS_PRODUCT_NOT_PRESENT: String = "ads_product_not_present_reward_android"

            const val EVENT_ADS_QUOTATION_REWARD: String = "ads_quotation_create_reward_android"
            const val EVENT_ADS_QUOTATION_NOT_LOAD: String = "ads_quotation_not_load_reward_android"
            const val EVENT_ADS_QUOTATION_NOT_PRESENT: String = "ads_quotation_not_present_reward_android"

            const val EVENT_ADS_INVOICE_REWARD: String = "ads_invoice_create_reward_android"
            const val EVENT_ADS_INVOICE_NOT_LOAD: String = "ads_invoice_not_load_reward_android"
            const val EVENT_ADS_INVOICE_NOT_PRESENT: String = "ads_invoice_not_present_reward_android"
        }
    }
}
