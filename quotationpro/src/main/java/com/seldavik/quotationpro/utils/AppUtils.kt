/*
 * Answers role, subscription and feature questions about the signed-in user, and also builds Lassi
 * image pickers, looks up MIME types and decides whether a data sync is needed. Each call reads
 * App.authUserInstance and App.businessSettings afresh. The feature checks build on one another:
 * hasAccessFeature scans the plans of the active subscriptions, isMultiUserPlanActivated asks it
 * for "multi-user", and the salesperson and admin checks combine that answer with the admin flag.
 * Permissions for non-admins are delegated to SalesUserUtils, and admins skip those checks.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import android.webkit.MimeTypeMap
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.lassi.domain.media.LassiOption
import com.lassi.domain.media.MediaType
import com.lassi.presentation.builder.Lassi
import com.lassi.presentation.cropper.CropImageView
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing

object AppUtils {
    /**
     * Admins get true for every key. For other users each known key maps to one SalesUserUtils
     * check, and any unrecognised key is allowed.
     */
    fun isAuthUserCanAccessFeature(feature: String): Boolean {
        return if (isAdmin()) true else {
            when (feature) {
                "canAccessQuotation" -> SalesUserUtils.isCanAccessQuotation()
                "canAccessInvoice" -> SalesUserUtils.isCanAccessInvoice()
                "canAccessReceipt" -> SalesUserUtils.isCanAccessReceipt()
                "canAccessPo" -> SalesUserUtils.isCanAccessPO()
                "canAccessPi" -> SalesUserUtils.isCanAccessPI()
                "canAccessDeliveryNote" -> SalesUserUtils.isCanAccessDeliveryNote()
                "shouldDisplayOtherCustomers" -> SalesUserUtils.shouldDisplayOtherCustomers()
                "shouldAllowCreateProduct" -> SalesUserUtils.shouldAllowCreateProduct()
                "shouldAllowCreateTerms" -> SalesUserUtils.shouldAllowCreateTerms()
                else -> true
            }
        }
    }

    fun isMultiUserPlanActivated(): Boolean {
        return hasAccessFeature("multi-user")
    }

    fun isAdminHasMultiUserFeature(): Boolean {
        return isMultiUserPlanActivated() && isAdmin()
    }

    /**
     * True only when the multi-user plan is active and the user is not an admin, so a non-admin on
     * a single-user plan is not a salesperson.
     */
    fun isSalesperson(): Boolean {
        return isMultiUserPlanActivated() && !isAdmin()
    }

    /**
     * The flag is a Byte, and only the value 1 counts as admin; a missing user or a null flag
     * gives false.
     */
    private fun isAdmin(): Boolean {
        return App.authUserInstance?.isAdmin != null && App.authUserInstance?.isAdmin == 1.toByte()
    }

    /**
     * An owner is an admin with no parent account, where a parentId of null or 0 both mean none.
     */
    fun isOwnerUser(): Boolean {
        return App.authUserInstance?.isAdmin != null && App.authUserInstance?.isAdmin == 1.toByte()
                && (App.authUserInstance?.parentId == null || App.authUserInstance?.parentId == 0L)
    }

    /**
     * Returns true at the first active subscription whose plan lists the feature, and false when
     * there are no active subscriptions or none of them match.
     */
    fun hasAccessFeature(feature: String): Boolean {
        App.businessSettings.activeSubscriptions?.forEach { (key, subscriptionStatus) ->
            val planId = key.toLong()
            val activeSubscription = subscriptionStatus
            // The plan is looked up by the subscription's own planId converted to Int, not by the
            // map key. A subscription whose plan is absent from subscriptionPlans is skipped.
            if (App.businessSettings.subscriptionPlans != null
                && App.businessSettings.subscriptionPlans!!.containsKey(activeSubscription.planId?.toInt())
            ) {
                // Features are a comma-separated string, and each item must match exactly with no
                // trimming, so "reports,multi-user" matches "multi-user" but "reports, multi-user"
                // does not.
                if (App.businessSettings.subscriptionPlans?.get(activeSubscription.planId?.toInt())?.features?.split(
                        ","
                    )?.toTypedArray()?.let { feature in it } == true
                ) {
                    return true
                }
            }
        }

        return false
    }

    fun getMinPricePlan(
        list: List<SubscriptionPlanWithPricing>,
        planFeature: String
    ): SubscriptionPlanWithPricing? {
        // Holds the price of the best plan found so far. It is compared only once minObjectPrice
        // is set, so the starting value of 0.0 never decides a comparison.
        var minPriceValue = 0.0
        var minObjectPrice: SubscriptionPlanWithPricing? = null
        // Keeps the cheapest plan that offers planFeature, counting a null price as 0.0. The
        // strict greater-than keeps the earlier plan on a tie, so prices 120, 80, 80 select the
        // second plan.
        list.forEach { subscriptionStatus ->
            if (subscriptionStatus.subscriptionPlanEntity?.features?.split(",")
                    ?.toTypedArray()?.let { planFeature in it } == true && (minObjectPrice == null
                        || minPriceValue > (subscriptionStatus.subscriptionPlanPricingEntity?.price ?: 0.0))
            ) {
                minObjectPrice = subscriptionStatus
                minPriceValue = subscriptionStatus.subscriptionPlanPricingEntity?.price ?: 0.0
            }
        }

        // No plan offers the feature: fall back to the first plan
        if (minObjectPrice == null && list.getOrNull(0) != null) {
            minObjectPrice = list.getOrNull(0)
            minObjectPrice?.subscriptionPlanPricingEntity?.price
        }

        // Null only when the list is empty.
        return minObjectPrice
    }

    fun getFreeUsageLimitReachedPlanMinPriceString(
        context: Context,
        planObj: SubscriptionPlanWithPricing?
    ): String {
        // Appends the plan's pre-formatted fmtPrice to the localised title; the surrounding text
        // is fixed English.
        return "${context.getString(R.string.free_usage_limit_reached_subscription_title)} (Start at ${planObj?.subscriptionPlanPricingEntity?.fmtPrice} / Year)"
    }

    /**
     * Gallery picker limited to one photo, with rectangular crop, flip and rotate enabled and
     * compression set by Constants.IMAGE_PICKER_COMPRESSION_RATIO.
     */
    fun getGalleryImagePicker(context: Context): Lassi {
        return Lassi(context)
            .with(LassiOption.GALLERY)
            .setMediaType(MediaType.PHOTO_PICKER)
            .setMaxCount(1)
            .setStatusBarColor(R.color.colorPrimaryDark)
            .setToolbarColor(R.color.colorPrimary)
            .setToolbarResourceColor(android.R.color.white)
            .setProgressBarColor(R.color.colorAccent)
            .setGalleryBackgroundColor(R.color.colorPrimary)
            .setCustomLimitExceedingErrorMessage("Selected item exceeded the limit!")
            .setCompressionRatio(Constants.IMAGE_PICKER_COMPRESSION_RATIO)
            .setStatusBarColor(R.color.colorPrimaryDark)
            .setToolbarResourceColor(R.color.colorPrimaryDark)
            .setToolbarResourceColor(R.color.white)
            .setProgressBarColor(R.color.loader_tint_color)
            .setCropType(CropImageView.CropShape.RECTANGLE)
            .enableFlip()
            .enableRotate()
    }

    /**
     * Camera counterpart of the gallery picker, with the same single-item limit and compression
     * ratio; it also calls enableActualCircleCrop.
     */
    fun getCameraImagePicker(context: Context): Lassi {
        return Lassi(context)
            .with(LassiOption.CAMERA)
            .setMaxCount(1)
            .setGridSize(3)
            .setMediaType(MediaType.IMAGE)
            .setCompressionRatio(Constants.IMAGE_PICKER_COMPRESSION_RATIO)
            .setStatusBarColor(R.color.colorPrimaryDark)
            .setToolbarResourceColor(R.color.colorPrimaryDark)
            .setToolbarResourceColor(R.color.white)
            .setProgressBarColor(R.color.loader_tint_color)
            .setCropType(CropImageView.CropShape.RECTANGLE)
            .enableFlip()
            .enableRotate()
            .enableActualCircleCrop()
    }

    /**
     * The extension is taken from the URL text alone, and the result is null when the platform map
     * has no type for that extension.
     */
    fun getMimeType(url: String?): String? {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return type
    }

    /**
     * A stored timestamp of 0L, which is also the default for an absent key, means that data set
     * has never been synced.
     */
    suspend fun shouldSynchronizeData(cacheManager: CacheManager): Boolean {
        val customerLastSyncTimestamp =
            cacheManager.readValue("com.seldavik.quotationpro.PREF_CUSTOMER_SYNC_TIMESTAMP", 0L)
        val productLastSyncTimestamp =
            cacheManager.readValue("com.seldavik.quotationpro.PREF_SYNC_PRODUCT_TIMESTAMP", 0L)
        val termsLastSyncTimestamp =
            cacheManager.readValue("com.seldavik.quotationpro.PREF_SYNC_TERMS_TIMESTAMP", 0L)
        val quotationLastSyncTimestamp =
            cacheManager.readValue("com.seldavik.quotationpro.PREF_QUOTATION_SYNC_TIMESTAMP", 0L)
        val invoiceLastSyncTimestamp =
            cacheManager.readValue("com.seldavik.quotationpro.PREF_INVOICE_SYNC_TIMESTAMP", 0L)
        val receiptLastSyncTimestamp =
            cacheManager.readValue("com.seldavik.quotationpro.PREF_RECEIPT_SYNC_TIMESTAMP", 0L)
        val shouldSynchronizeUsers = isMultiUserPlanActivated()

        // Any data set that has never been synced forces a sync, and an active multi-user plan
        // forces one on every call whatever the timestamps are.
        return customerLastSyncTimestamp == 0L || productLastSyncTimestamp == 0L || termsLastSyncTimestamp == 0L
                || quotationLastSyncTimestamp == 0L || invoiceLastSyncTimestamp == 0L
                || receiptLastSyncTimestamp == 0L || shouldSynchronizeUsers
    }

    /**
     * Only ConnectionResult.SUCCESS counts, so an outdated or disabled Play Services install
     * returns false.
     */
    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val status = apiAvailability.isGooglePlayServicesAvailable(context)
        return status == ConnectionResult.SUCCESS
    }

    /**
     * Without the multi-user plan, categories stay hidden for every user, admins included.
     */
    fun shouldShowProductCategory(): Boolean {
        return isMultiUserPlanActivated() && SalesUserUtils.shouldAllowProductCategory()
    }

    /**
     * The region code is compared case-insensitively, so "in" also matches; a missing business or
     * region code gives false.
     */
    fun isAuthUserFromIndia(): Boolean {
        val countryCode = App.businessSettings.business?.regionCode
        return countryCode.equals("IN", true)
    }
}
