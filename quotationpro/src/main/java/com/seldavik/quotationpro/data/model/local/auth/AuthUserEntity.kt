package com.seldavik.quotationpro.data.model.local.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessStatsEntity
import com.seldavik.quotationpro.data.model.local.subscription.ActiveSubscriptionEntity
import java.io.Serializable

/**
 * Gson fills this from JSON, and Java serialization writes the body properties too, so their types
 * must also be Serializable or writing fails.
 */
data class AuthUserEntity(
    @Expose @SerializedName(COLUMN_ID) val id: Long,
    @Expose @SerializedName(COLUMN_EMAIL) val email: String?,
    @Expose @SerializedName("fromEmail") val fromEmail: String?,
    @Expose @SerializedName(COLUMN_NAME) val name: String?,
    @Expose @SerializedName("phoneNumber") val phoneNumber: String?,
    @Expose @SerializedName("addressLine1") val addressLine1: String?,
    @Expose @SerializedName("addressLine2") val addressLine2: String?,
    @Expose @SerializedName("addressLine3") val addressLine3: String?,
    @Expose @SerializedName(COLUMN_LATITUDE) val latitude: String?,
    @Expose @SerializedName(COLUMN_LONGITUDE) val longitude: String?,
    @Expose @SerializedName("profilePic") val profilePic: String?,
    @Expose @SerializedName(COLUMN_DESIGNATION) val designation: String?,
    @Expose @SerializedName("freeUsageCount") var quotationFreeUsageCount: Int?,
    @Expose @SerializedName("quotationCount") var quotationCount: Long?,
    @Expose @SerializedName("invFreeUsageCount") val invFreeUsageCount: Int?,
    @Expose @SerializedName("invoiceCount") val invoiceCount: Long?,
    @Expose @SerializedName("planId") val planId: Int?,
    @Expose @SerializedName(COLUMN_COUNTRY) val country: String?,
    @Expose @SerializedName(COLUMN_STATE) val state: String?,
    @Expose @SerializedName(COLUMN_CITY) val city: String?,
    @Expose @SerializedName(COLUMN_PIN_CODE) val pincode: String?,
    @Expose @SerializedName("parentId") val parentId: String?,
    @Expose @SerializedName("otpCode") val otpCode: String?,
    @Expose @SerializedName("subscriptionStatus") val subscriptionStatus: String?,
    @Expose @SerializedName("razorpayCustomerId") val razorpayCustomerId: String?,
    @Expose @SerializedName("stripeCustomerId") val stripeCustomerId: String?,
    @Expose @SerializedName(COLUMN_STATUS) val status: String?,
    @Expose @SerializedName("regionCode") val regionCode: String?,
    @Expose @SerializedName("isPhoneVerified") val isPhoneVerified: Byte?,
    @Expose @SerializedName("isContactsAllowed") val isContactsAllowed: Byte?,
    @Expose @SerializedName("fcmTopic") val fcmTopic: String?,
    @Expose @SerializedName("migratedAt") val migratedAt: String?,
    @Expose @SerializedName("isMigrated") val isMigrated: Byte?,
    @Expose @SerializedName("isAdmin") val isAdmin: Byte?,
    @Expose @SerializedName("isDeleted") val isDeleted: Byte?,
    @Expose @SerializedName("createdAt") val createdAt: String?,
    @Expose @SerializedName("updatedAt") val updatedAt: String?,
    @Expose @SerializedName("deletedAt") val deletedAt: String?
) : Serializable {

    // Constants used in @SerializedName above double as JSON keys, so renaming one changes both
    // the column name and the key read from responses.
    companion object {
        const val TABLE_NAME = "auth_user"

        const val COLUMN_ID = "id"
        const val COLUMN_EMAIL = "email"
        const val COLUMN_FROM_EMAIL = "from_email"
        const val COLUMN_NAME = "name"
        const val COLUMN_PHONE_NUMBER = "phone_number"
        const val COLUMN_ADDRESS_LINE1 = "address_line1"
        const val COLUMN_ADDRESS_LINE2 = "address_line2"
        const val COLUMN_ADDRESS_LINE3 = "address_line3"
        const val COLUMN_LATITUDE = "latitude"
        const val COLUMN_LONGITUDE = "longitude"
        const val COLUMN_PROFILE_IMAGE = "profile_pic"
        const val COLUMN_DESIGNATION = "designation"
        const val COLUMN_FREE_USAGE_COUNT = "free_usage_count"
        const val COLUMN_QUOTATION_COUNT = "quotation_count"
        const val COLUMN_INV_FREE_USAGE_COUNT = "inv_free_usage_count"
        const val COLUMN_INVOICE_COUNT = "invoice_count"
        const val COLUMN_PLAN_ID = "plan_id"
        const val COLUMN_COUNTRY = "country"
        const val COLUMN_STATE = "state"
        const val COLUMN_CITY = "city"
        const val COLUMN_PIN_CODE = "pincode"
        const val COLUMN_PARENT_ID = "parent_id"
        const val COLUMN_OTP_CODE = "otp_code"
        const val COLUMN_SUBSCRIPTION_STATUS = "subscription_status"
        const val COLUMN_RAZORPAY_CUSTOMER_ID = "razorpay_customer_id"
        const val COLUMN_STRIPE_CUSTOMER_ID = "stripe_customer_id"
        const val COLUMN_STATUS = "status"
        const val COLUMN_REGION_CODE = "region_code"
        const val COLUMN_IS_PHONE_VERIFIED = "is_phone_verified"
        const val COLUMN_IS_CONTACTS_ALLOWED = "is_contacts_allowed"
        const val COLUMN_FCM_TOPIC_AT = "fcm_topic"
        const val COLUMN_MIGRATED_AT = "migrated_at"
        const val COLUMN_IS_MIGRATED = "is_migrated"
        const val COLUMN_IS_ADMIN = "is_admin"
        const val COLUMN_IS_DELETED = "is_deleted"
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"
    }

    // Declared outside the constructor, so equals, hashCode, toString and copy ignore these four,
    // and a copy() starts with them null.
    @Expose
    @SerializedName("business")
    var business: BusinessEntity? = null

    @Expose
    @SerializedName("businessSettings")
    var businessSettings: List<BusinessSettingEntity>? = null

    @Expose
    @SerializedName("businessStats")
    var businessStats: BusinessStatsEntity? = null

    @Expose
    @SerializedName("subscriptions")
    var subscriptions: List<ActiveSubscriptionEntity>? = null

}
