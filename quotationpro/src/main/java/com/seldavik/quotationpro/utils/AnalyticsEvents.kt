/*
 * Builds analytics event bundles for ad loads and failures, a video-link tap and an in-app message
 * tap, then hands each bundle to Analytics.sendEvent. Each method starts a fresh Bundle and adds
 * the user and business ids from the session's current state when a session is given. It then
 * marks the platform, adds any event-specific keys and sends. Several methods turn the caller's
 * activity class name into either a screen label or a choice of event name, so renaming an
 * activity changes or drops what is recorded. No state is kept between calls, and each call reads
 * the session value at that moment.
 */
package com.seldavik.quotationpro.utils

import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AnalyticsConstants.Event
import com.seldavik.quotationpro.utils.AnalyticsConstants.Param.AdsProperties
import com.seldavik.quotationpro.utils.AnalyticsConstants.Param.ErrorProperties
import com.seldavik.quotationpro.utils.AnalyticsConstants.Param.GeneralProperties
import com.seldavik.quotationpro.utils.AnalyticsConstants.Param.UserProperties

object AnalyticsEvents {

    /**
     * The session is optional here. With null, the bundle carries only the platform and, for the
     * three known activities, a screen label.
     */
    fun trackYoutubeButtonTappedEvent(sessionManager: SessionManager?, className: String) {
        val params = Bundle()
        // Platform is put first so that it is recorded even when sessionManager is null and the
        // let block below is skipped.
        params.putString(UserProperties.PLATFORM, "Android")
        sessionManager?.let {
            // Any null along the chain makes toString() yield the literal text "null", so the key
            // is always present and never absent.
            params.putString(UserProperties.USER_ID, it.sessionState.value?.data?.userId.toString())
            params.putString(
                UserProperties.BUSINESS_ID,
                it.sessionState.value?.data?.businessId.toString()
            )
        }
        // This is an exact, case-sensitive match on the simple class name. Any other name, e.g.
        // "SettingsActivity", adds no screen key, but the event is still sent.
        if (className == "LoginActivity") {
            params.putString(GeneralProperties.SCREEN, "Login")
        } else if (className == "HomeActivity") {
            params.putString(GeneralProperties.SCREEN, "Dashboard")
        } else if (className == "HeaderFooterSettingsActivity") {
            params.putString(GeneralProperties.SCREEN, "HeaderFooterSetting")
        }
        // The event name is the same for every screen; only the screen key tells where the tap
        // happened.
        Analytics.sendEvent(Event.GoogleAds.EVENT_YOUTUBE_BUTTON_TAPPED, params)
    }

    /**
     * Unlike the YouTube tracker, this one requires the session, and it records the tapped action
     * URL as given.
     */
    fun trackFirebaseInAppMessagingEvent(sessionManager: SessionManager, actionUrl: String) {
        val params = Bundle()
        params.putString(UserProperties.USER_ID, sessionManager.sessionState.value?.data?.userId.toString())
        params.putString(
            UserProperties.BUSINESS_ID,
            sessionManager.sessionState.value?.data?.businessId.toString()
        )
        params.putString(UserProperties.PLATFORM, "Android")
        params.putString(GeneralProperties.ACTION_URL, actionUrl)
        Analytics.sendEvent(Event.GoogleAds.EVENT_IN_APP_MESSAGING_BUTTON_TAPPED, params)
    }

    // Track Ads Events
    fun trackAdaptiveBannerAdLoadedEvent(sessionManager: SessionManager) {
        // The banner and interstitial trackers below share this shape: user id, business id and
        // platform, then one fixed event name per method.
        val params = Bundle()
        params.putString(UserProperties.USER_ID, sessionManager.sessionState.value?.data?.userId.toString())
        params.putString(
            UserProperties.BUSINESS_ID,
            sessionManager.sessionState.value?.data?.businessId.toString()
        )
        params.putString(UserProperties.PLATFORM, "Android")
        Analytics.sendEvent(Event.GoogleAds.EVENT_ADAPTIVE_BANNER_AD_LOADED, params)
    }

    fun trackAdaptiveBannerAdFailedToLoadEvent(sessionManager: SessionManager, adError: AdError) {
        val params = Bundle()
        params.putString(UserProperties.USER_ID, sessionManager.sessionState.value?.data?.userId.toString())
        params.putString(
            UserProperties.BUSINESS_ID,
            sessionManager.sessionState.value?.data?.businessId.toString()
        )
        params.putString(UserProperties.PLATFORM, "Android")
        Analytics.sendEvent(Event.GoogleAds.EVENT_ADAPTIVE_BANNER_AD_FAILED_TO_LOAD, params)
    }

    fun trackBannerAdLoadedEvent(sessionManager: SessionManager) {
        val params = Bundle()
        params.putString(UserProperties.USER_ID, sessionManager.sessionState.value?.data?.userId.toString())
        params.putString(
            UserProperties.BUSINESS_ID,
            sessionManager.sessionState.value?.data?.businessId.toString()
        )
        params.putString(UserProperties.PLATFORM, "Android")
        Analytics.sendEvent(Event.GoogleAds.EVENT_BANNER_AD_LOADED, params)
    }

    fun trackBannerAdFailedToLoadEvent(sessionManager: SessionManager, adError: AdError) {
        val params = Bundle()
        params.putString(UserProperties.USER_ID, sessionManager.sessionState.value?.data?.userId.toString())
        params.putString(
            UserProperties.BUSINESS_ID,
            sessionManager.sessionState.value?.data?.businessId.toString()
        )
        params.putString(UserProperties.PLATFORM, "Android")
        Analytics.sendEvent(Event.GoogleAds.EVENT_BANNER_AD_FAILED_TO_LOAD, params)
    }

    /**
     * Interstitial load success. This tracker and the two interstitial failure trackers add no
     * screen or ads_type key, unlike the rewarded trackers below.
     */
    fun trackInterstitialAdLoaded(sessionManager: SessionManager) {
        val params = Bundle()
        params.putString(UserProperties.USER_ID, sessionManager.sessionState.value?.data?.userId.toString())
        params.putString(
            UserProperties.BUSINESS_ID,
            sessionManager.sessionState.value?.data?.businessId.toString()
        )
        params.putString(UserProperties.PLATFORM, "Android")
        Analytics.sendEvent(Event.GoogleAds.EVENT_ADS_INTERSTITIAL_LOADED, params)
    }

    /**
     * A show failure maps to the NOT_PRESENT event, while the load-failure tracker below maps to
     * NOT_LOAD.
     */
    fun trackInterstitialAdFailedToShowEvent(sessionManager: SessionManager, adError: AdError) {
        val params = Bundle()
        params.putString(UserProperties.USER_ID, sessionManager.sessionState.value?.data?.userId.toString())
        params.putString(
            UserProperties.BUSINESS_ID,
            sessionManager.sessionState.value?.data?.businessId.toString()
        )
        params.putString(UserProperties.PLATFORM, "Android")
        Analytics.sendEvent(Event.GoogleAds.EVENT_ADS_INTERSTITIAL_NOT_PRESENT, params)
    }

    fun trackInterstitialAdFailedToLoadEvent(sessionManager: SessionManager, adError: AdError) {
        val params = Bundle()
        params.putString(UserProperties.USER_ID, sessionManager.sessionState.value?.data?.userId.toString())
        params.putString(
            UserProperties.BUSINESS_ID,
            sessionManager.sessionState.value?.data?.businessId.toString()
        )
        params.putString(UserProperties.PLATFORM, "Android")
        Analytics.sendEvent(Event.GoogleAds.EVENT_ADS_INTERSTITIAL_NOT_LOAD, params)
    }

    /**
     * Despite its name, this sends the create-reward event for the matched screen.
     */
    fun trackRewardedAdLoadedEvent(sessionManager: SessionManager, className: String) {
        val params = Bundle()
        params.putString(UserProperties.USER_ID, sessionManager.sessionState.value?.data?.userId.toString())
        params.putString(
            UserProperties.BUSINESS_ID,
            sessionManager.sessionState.value?.data?.businessId.toString()
        )
        params.putString(UserProperties.PLATFORM, "Android")
        // ads_type is set before dispatch, so whichever of the four events fires carries it.
        params.putString(AdsProperties.ADS_TYPE, "rewarded")
        // Dispatch is by exact class name: CustomerListActivity sends the customer event and
        // MakeInvoiceActivity the invoice one. Any other name, such as HomeActivity, sends nothing
        // at all, and the built bundle is discarded.
        if (className == "CustomerListActivity") {
            Analytics.sendEvent(Event.GoogleAds.EVENT_ADS_CUSTOMER_REWARD, params)
        } else if (className == "ProductListActivity") {
            Analytics.sendEvent(Event.GoogleAds.EVENT_ADS_PRODUCT_REWARD, params)
        } else if (className == "MakeQuotationActivity") {
            Analytics.sendEvent(Event.GoogleAds.EVENT_ADS_QUOTATION_REWARD, params)
        } else if (className == "MakeInvoiceActivity") {
            Analytics.sendEvent(Event.GoogleAds.EVENT_ADS_INVOICE_REWARD, params)
        }
    }

    fun trackRewardedAdFailedToShowEvent(
        sessionManager: SessionManager,
        adError: AdError,
        className: String
    ) {
        val params = Bundle()
        params.putString(UserProperties.USER_ID, sessionManager.sessionState.value?.data?.userId.toString())
        params.putString(
            UserProperties.BUSINESS_ID,
            sessionManager.sessionState.value?.data?.businessId.toString()
        )
        params.putString(UserProperties.PLATFORM, "Android")
        // The Int code is stored as decimal text, e.g. code 3 becomes "3".
        params.putString(ErrorProperties.CODE, adError.code.toString())
        params.putString(ErrorProperties.MESSAGE, adError.message)
        params.putString(AdsProperties.ADS_TYPE, "rewarded")
        // This uses the same four-way mapping as the loaded tracker, but to the NOT_PRESENT
        // events. An unmatched class name again sends nothing.
        if (className == "CustomerListActivity") {
            Analytics.sendEvent(Event.GoogleAds.EVENT_ADS_CUSTOMER_NOT_PRESENT, params)
        } else if (className == "ProductListActivity") {
            Analytics.sendEvent(Event.GoogleAds.EVENT_ADS_PRODUCT_NOT_PRESENT, params)
        } else if (className == "MakeQuotationActivity") {
            Analytics.sendEvent(Event.GoogleAds.EVENT_ADS_QUOTATION_NOT_PRESENT, params)
        } else if (className == "MakeInvoiceActivity") {
            Analytics.sendEvent(Event.GoogleAds.EVENT_ADS_INVOICE_NOT_PRESENT, params)
        }
    }

    /**
     * Maps the not-ready case to the NOT_LOAD events. It takes no AdError, so no code or message
     * keys are added.
     */
    fun trackRewardedAdNotReadyEvent(sessionManager: SessionManager, className: String) {
        val params = Bundle()
        params.putString(UserProperties.USER_ID, sessionManager.sessionState.value?.data?.userId.toString())
        params.putString(
            UserProperties.BUSINESS_ID,
            sessionManager.sessionState.value?.data?.businessId.toString()
        )
        params.putString(UserProperties.PLATFORM, "Android")
        params.putString(AdsProperties.ADS_TYPE, "rewarded")
        if (className == "CustomerListActivity") {
            Analytics.sendEvent(Event.GoogleAds.EVENT_ADS_CUSTOMER_NOT_LOAD, params)
        } else if (className == "ProductListActivity") {
            Analytics.sendEvent(Event.GoogleAds.EVENT_ADS_PRODUCT_NOT_LOAD, params)
        } else if (className == "MakeQuotationActivity") {
            Analytics.sendEvent(Event.GoogleAds.EVENT_ADS_QUOTATION_NOT_LOAD, params)
        } else if (className == "MakeInvoiceActivity") {
            Analytics.sendEvent(Event.GoogleAds.EVENT_ADS_INVOICE_NOT_LOAD, params)
        }
    }
}
