/*
 * Maps one user both to a row of the Room table auth_user and to the user object Gson reads from
 * JSON, with each constructor property tied to a named column and a JSON key. Room fills a row
 * back through the primary constructor, so the four @Ignore properties declared in the body are
 * always null on an entity read from the database and hold data only on one parsed from JSON.
 * Every property carries @Expose, so a Gson instance that excludes unexposed fields still reads
 * all of them.
 */
package com.seldavik.quotationpro.data.model.local.auth

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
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
@Entity(tableName = AuthUserEntity.TABLE_NAME)
data class AuthUserEntity(
    @Expose @SerializedName(COLUMN_ID) @PrimaryKey @ColumnInfo(name = COLUMN_ID) val id: Long,
    @Expose @SerializedName(COLUMN_EMAIL) @ColumnInfo(name = COLUMN_EMAIL) val email: String?,
    @Expose @SerializedName("fromEmail") @ColumnInfo(name = COLUMN_FROM_EMAIL) val fromEmail: String?,
    @Expose @SerializedName(COLUMN_NAME) @ColumnInfo(name = COLUMN_NAME) val name: String?,
    @Expose @SerializedName("phoneNumber") @ColumnInfo(name = COLUMN_PHONE_NUMBER) val phoneNumber: String?,
    @Expose @SerializedName("addressLine1") @ColumnInfo(name = COLUMN_ADDRESS_LINE1) val addressLine1: String?,
    @Expose @SerializedName("addressLine2") @ColumnInfo(name = COLUMN_ADDRESS_LINE2) val addressLine2: String?,
    @Expose @SerializedName("addressLine3") @ColumnInfo(name = COLUMN_ADDRESS_LINE3) val addressLine3: String?,
    @Expose @SerializedName(COLUMN_LATITUDE) @ColumnInfo(name = COLUMN_LATITUDE) val latitude: String?,
    @Expose @SerializedName(COLUMN_LONGITUDE) @ColumnInfo(name = COLUMN_LONGITUDE) val longitude: String?,
    @Expose @SerializedName("profilePic") @ColumnInfo(name = COLUMN_PROFILE_IMAGE) val profilePic: String?,
    @Expose @SerializedName(COLUMN_DESIGNATION) @ColumnInfo(name = COLUMN_DESIGNATION) val designation: String?,
    @Expose @SerializedName("freeUsageCount") @ColumnInfo(name = COLUMN_FREE_USAGE_COUNT) var quotationFreeUsageCount: Int?,
    @Expose @SerializedName("quotationCount") @ColumnInfo(name = COLUMN_QUOTATION_COUNT) var quotationCount: Long?,
    @Expose @SerializedName("invFreeUsageCount") @ColumnInfo(name = COLUMN_INV_FREE_USAGE_COUNT) val invFreeUsageCount: Int?,
    @Expose @SerializedName("invoiceCount") @ColumnInfo(name = COLUMN_INVOICE_COUNT) val invoiceCount: Long?,
    @Expose @SerializedName("planId") @ColumnInfo(name = COLUMN_PLAN_ID) val planId: Int?,
    @Expose @SerializedName(COLUMN_COUNTRY) @ColumnInfo(name = COLUMN_COUNTRY) val country: String?,
    @Expose @SerializedName(COLUMN_STATE) @ColumnInfo(name = COLUMN_STATE) val state: String?,
    @Expose @SerializedName(COLUMN_CITY) @ColumnInfo(name = COLUMN_CITY) val city: String?,
    @Expose @SerializedName(COLUMN_PIN_CODE) @ColumnInfo(name = COLUMN_PIN_CODE) val pincode: String?,
    @Expose @SerializedName("parentId") @ColumnInfo(name = COLUMN_PARENT_ID) val parentId: String?,
    @Expose @SerializedName("otpCode") @ColumnInfo(name = COLUMN_OTP_CODE) val otpCode: String?,
    @Expose @SerializedName("subscriptionStatus") @ColumnInfo(name = COLUMN_SUBSCRIPTION_STATUS) val subscriptionStatus: String?,
    @Expose @SerializedName("razorpayCustomerId") @ColumnInfo(name = COLUMN_RAZORPAY_CUSTOMER_ID) val razorpayCustomerId: String?,
    @Expose @SerializedName("stripeCustomerId") @ColumnInfo(name = COLUMN_STRIPE_CUSTOMER_ID) val stripeCustomerId: String?,
    @Expose @SerializedName(COLUMN_STATUS) @ColumnInfo(name = COLUMN_STATUS) val status: String?,
    @Expose @SerializedName("regionCode") @ColumnInfo(name = COLUMN_REGION_CODE) val regionCode: String?,
    @Expose @SerializedName("isPhoneVerified") @ColumnInfo(name = COLUMN_IS_PHONE_VERIFIED) val isPhoneVerified: Byte?,
    @Expose @SerializedName("isContactsAllowed") @ColumnInfo(name = COLUMN_IS_CONTACTS_ALLOWED) val isContactsAllowed: Byte?,
    @Expose @SerializedName("fcmTopic") @ColumnInfo(name = COLUMN_FCM_TOPIC_AT) val fcmTopic: String?,
    @Expose @SerializedName("migratedAt") @ColumnInfo(name = COLUMN_MIGRATED_AT) val migratedAt: String?,
    @Expose @SerializedName("isMigrated") @ColumnInfo(name = COLUMN_IS_MIGRATED) val isMigrated: Byte?,
    @Expose @SerializedName("isAdmin") @ColumnInfo(name = COLUMN_IS_ADMIN) val isAdmin: Byte?,
    @Expose @SerializedName("isDeleted") @ColumnInfo(name = COLUMN_IS_DELETED) val isDeleted: Byte?,
    @Expose @SerializedName("createdAt") @ColumnInfo(name = COLUMN_CREATED) val createdAt: String?,
    @Expose @SerializedName("updatedAt") @ColumnInfo(name = COLUMN_UPDATED) val updatedAt: String?,
    @Expose @SerializedName("deletedAt") @ColumnInfo(name = COLUMN_DELETED_AT) val deletedAt: String?
) : Serializable {

    // Constants used in @SerializedName above double as JSON keys, so renaming one changes both
    // the column name and the key read from responses.
    companion object {
        const val TABLE_NAME = "auth_user"

        /**
         * Primary key column and JSON key at once; two users parsed with the same id map to the
         * same row, and what an insert then does depends on the conflict strategy of the DAO that
         * writes it.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_EMAIL = "email"
        const val COLUMN_FROM_EMAIL = "from_email"
        const val COLUMN_NAME = "name"
        /**
         * Only some of these constants are JSON keys too: this one names the column alone, because
         * the property reads the camelCase key phoneNumber, so a response that sends phone_number
         * leaves phoneNumber null.
         */
        const val COLUMN_PHONE_NUMBER = "phone_number"
        const val COLUMN_ADDRESS_LINE1 = "address_line1"
        const val COLUMN_ADDRESS_LINE2 = "address_line2"
        const val COLUMN_ADDRESS_LINE3 = "address_line3"
        const val COLUMN_LATITUDE = "latitude"
        const val COLUMN_LONGITUDE = "longitude"
        const val COLUMN_PROFILE_IMAGE = "profile_pic"
        const val COLUMN_DESIGNATION = "designation"
        /**
         * Column for quotationFreeUsageCount, a var read from the key freeUsageCount, so the count
         * can be changed in place before the entity is written back; as a constructor property it
         * still takes part in equals and hashCode.
         */
        const val COLUMN_FREE_USAGE_COUNT = "free_usage_count"
        /**
         * Stored as Long? while the free usage count beside it is Int?, so code comparing the two
         * must widen the Int.
         */
        const val COLUMN_QUOTATION_COUNT = "quotation_count"
        const val COLUMN_INV_FREE_USAGE_COUNT = "inv_free_usage_count"
        const val COLUMN_INVOICE_COUNT = "invoice_count"
        const val COLUMN_PLAN_ID = "plan_id"
        const val COLUMN_COUNTRY = "country"
        const val COLUMN_STATE = "state"
        const val COLUMN_CITY = "city"
        /**
         * Also the JSON key, so the response must send pincode in exactly this lowercase form for
         * the value to be read.
         */
        const val COLUMN_PIN_CODE = "pincode"
        const val COLUMN_PARENT_ID = "parent_id"
        const val COLUMN_OTP_CODE = "otp_code"
        const val COLUMN_SUBSCRIPTION_STATUS = "subscription_status"
        const val COLUMN_RAZORPAY_CUSTOMER_ID = "razorpay_customer_id"
        const val COLUMN_STRIPE_CUSTOMER_ID = "stripe_customer_id"
        const val COLUMN_STATUS = "status"
        const val COLUMN_REGION_CODE = "region_code"
        /**
         * Flags such as this are Byte?, so the JSON value must be a small integer such as 0 or 1;
         * a missing or null key leaves the property null, and readers have to treat null apart
         * from 0.
         */
        const val COLUMN_IS_PHONE_VERIFIED = "is_phone_verified"
        const val COLUMN_IS_CONTACTS_ALLOWED = "is_contacts_allowed"
        const val COLUMN_FCM_TOPIC_AT = "fcm_topic"
        const val COLUMN_MIGRATED_AT = "migrated_at"
        /**
         * Paired with migrated_at, which like the other time columns is a plain String, so nothing
         * here checks that the two agree.
         */
        const val COLUMN_IS_MIGRATED = "is_migrated"
        const val COLUMN_IS_ADMIN = "is_admin"
        const val COLUMN_IS_DELETED = "is_deleted"
        /**
         * Timestamps stay as the text the server sends, with no date conversion, so ordering by
         * these columns in SQL compares strings, not times.
         */
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"
    }

    // Declared outside the constructor, so equals, hashCode, toString and copy ignore these four,
    // and a copy() starts with them null.
    @Ignore
    @Expose
    @SerializedName("business")
    var business: BusinessEntity? = null

    // Left null, not empty, when the response lacks the key, so callers must check for null before
    // iterating.
    @Ignore
    @Expose
    @SerializedName("businessSettings")
    var businessSettings: List<BusinessSettingEntity>? = null

    // Comes only from JSON; after a database read it is null even if the parsed user that was
    // stored had stats.
    @Ignore
    @Expose
    @SerializedName("businessStats")
    var businessStats: BusinessStatsEntity? = null

    // A user read back from auth_user never carries subscriptions, so code needing them has to use
    // a freshly parsed entity or load them from elsewhere.
    @Ignore
    @Expose
    @SerializedName("subscriptions")
    var subscriptions: List<ActiveSubscriptionEntity>? = null

}
