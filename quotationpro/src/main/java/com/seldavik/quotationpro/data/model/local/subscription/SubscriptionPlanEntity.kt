/*
 * A subscription plan record that serves as both a Room table row and a Gson JSON model. Each
 * constructor property carries a JSON key and a column name, so a plan parsed from JSON can be
 * stored in subscription_plan without mapping. Only id is non-null; every other field is nullable,
 * so a key missing from the JSON becomes a null column. Flags are stored as numbers, prices as
 * Double and timestamps as String.
 */
package com.seldavik.quotationpro.data.model.local.subscription

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The primary key is the id from the JSON, not generated by Room. Inserting a second plan with the
 * same id conflicts with the stored row, and the DAO's conflict strategy decides what happens.
 */
@Entity(tableName = SubscriptionPlanEntity.TABLE_NAME)
data class SubscriptionPlanEntity(
    @SerializedName(COLUMN_ID)
    @Expose
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Int,

    @SerializedName(COLUMN_TYPE)
    @Expose
    @ColumnInfo(name = COLUMN_TYPE)
    val type: String?,

    @SerializedName("applePlanId")
    @Expose
    @ColumnInfo(name = COLUMN_APPLE_PLAN_ID)
    val applePlanId: String?,

    @SerializedName("googlePlanId")
    @Expose
    @ColumnInfo(name = COLUMN_GOOGLE_PLAN_ID)
    val googlePlanId: String?,

    @SerializedName("googlePlanBaseId")
    @Expose
    @ColumnInfo(name = COLUMN_GOOGLE_PLAN_BASE_ID)
    val googlePlanBaseId: String?,

    @SerializedName("razorpayPlanId")
    @Expose
    @ColumnInfo(name = COLUMN_RAZORPAY_PLAN_ID)
    val razorpayPlanId: String?,

    @SerializedName("stripePlanId")
    @Expose
    @ColumnInfo(name = COLUMN_STRIPE_PLAN_ID)
    val stripePlanId: String?,

    @SerializedName(COLUMN_SLUG)
    @Expose
    @ColumnInfo(name = COLUMN_SLUG)
    val slug: String?,

    @SerializedName(COLUMN_NAME)
    @Expose
    @ColumnInfo(name = COLUMN_NAME)
    val name: String?,

    @SerializedName(COLUMN_FEATURES)
    @Expose
    @ColumnInfo(name = COLUMN_FEATURES)
    val features: String?,

    @SerializedName(COLUMN_DESCRIPTION)
    @Expose
    @ColumnInfo(name = COLUMN_DESCRIPTION)
    val description: String?,

    @SerializedName(COLUMN_INTERVAL)
    @Expose
    @ColumnInfo(name = COLUMN_INTERVAL)
    val interval: Int?,

    @SerializedName(COLUMN_PERIOD)
    @Expose
    @ColumnInfo(name = COLUMN_PERIOD)
    val period: String?,

    @SerializedName("originalPrice")
    @Expose
    @ColumnInfo(name = COLUMN_ORIGINAL_PRICE)
    val originalPrice: Double?,

    @SerializedName(COLUMN_PRICE)
    @Expose
    @ColumnInfo(name = COLUMN_PRICE)
    val price: Double?,

    @SerializedName(COLUMN_CURRENCY)
    @Expose
    @ColumnInfo(name = COLUMN_CURRENCY)
    val currency: String?,

    @SerializedName("iosPlanId")
    @Expose
    @ColumnInfo(name = COLUMN_IOS_PLAN_ID)
    val iosPlanId: String?,

    @SerializedName("isRecurring")
    @Expose
    @ColumnInfo(name = COLUMN_IS_RECURRING)
    val isRecurring: Int?,

    @SerializedName("isDisplayAppSide")
    @Expose
    @ColumnInfo(name = COLUMN_IS_DISPLAY_APP_SIDE)
    val isDisplayAppSide: Int?,

    @SerializedName("isActive")
    @Expose
    @ColumnInfo(name = COLUMN_IS_ACTIVE)
    val isActive: Byte?,

    @SerializedName("createdAt")
    @Expose
    @ColumnInfo(name = COLUMN_CREATED)
    val createdAt: String?,

    @SerializedName("updatedAt")
    @Expose
    @ColumnInfo(name = COLUMN_UPDATED)
    val updatedAt: String?
) {
    companion object {
        const val TABLE_NAME = "subscription_plan"

        /**
         * Single-word constants also serve as the Gson keys above, so renaming one changes both
         * the column and the JSON key.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_TYPE = "type"
        /**
         * Multiword columns are snake_case, but the JSON keys above are camelCase literals, e.g.
         * "apple_plan_id" vs "applePlanId". Don't use one in place of the other.
         */
        const val COLUMN_APPLE_PLAN_ID = "apple_plan_id"
        const val COLUMN_GOOGLE_PLAN_ID = "google_plan_id"
        /**
         * The Google plan id and its base id are kept in separate columns, so storing one does not
         * fill in the other.
         */
        const val COLUMN_GOOGLE_PLAN_BASE_ID = "google_plan_base_id"
        const val COLUMN_RAZORPAY_PLAN_ID = "razorpay_plan_id"
        const val COLUMN_STRIPE_PLAN_ID = "stripe_plan_id"
        const val COLUMN_SLUG = "slug"
        const val COLUMN_NAME = "name"
        const val COLUMN_FEATURES = "features"
        const val COLUMN_DESCRIPTION = "description"
        /**
         * The interval is an Int, stored apart from the String period, and this class never
         * combines them.
         */
        const val COLUMN_INTERVAL = "interval"
        const val COLUMN_PERIOD = "period"
        /**
         * Both prices are nullable Doubles, and the code never checks that the original price is
         * higher than the price.
         */
        const val COLUMN_ORIGINAL_PRICE = "original_price"
        const val COLUMN_PRICE = "price"
        const val COLUMN_CURRENCY = "currency"
        /**
         * This column is distinct from apple_plan_id, and nothing here keeps the two values in
         * step.
         */
        const val COLUMN_IOS_PLAN_ID = "ios_plan_id"
        const val COLUMN_IS_RECURRING = "is_recurring"
        const val COLUMN_IS_DISPLAY_APP_SIDE = "is_display_app_side"
        /**
         * This flag is read as a Byte, unlike the Int flags is_recurring and is_display_app_side.
         */
        const val COLUMN_IS_ACTIVE = "is_active"
        /**
         * Both timestamps are stored as the raw strings from the JSON, with no type converter, so
         * ORDER BY on them compares text.
         */
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
    }
}
