/*
 * Holds one subscription record in the active_subscription Room table, with every column also
 * exposed to Gson under a camelCase JSON key. The primary key id is a plain Int without
 * autoGenerate, so its value must come from the caller or the payload. Inserting an id that
 * already exists follows whatever conflict strategy the DAO applies. Apart from id, every field is
 * nullable, so a partial payload still maps to an instance.
 */
package com.seldavik.quotationpro.data.model.local.subscription

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Room stores the Long? date fields as INTEGER columns and the String? timestamps createdAt and
 * updatedAt as TEXT columns. The two kinds of date therefore use different column types in this
 * table.
 */
@Entity(tableName = ActiveSubscriptionEntity.TABLE_NAME)
data class ActiveSubscriptionEntity(
    @ColumnInfo(name = COLUMN_ID)
    @PrimaryKey

    @Expose
    @SerializedName("id")
    val id: Int,  // PK: matches active_subscription.id

    @ColumnInfo(name = COLUMN_BUSINESS_ID)
    @Expose
    @SerializedName("businessId")
    val businessId: Long?,

    @ColumnInfo(name = COLUMN_USER_ID)
    @Expose
    @SerializedName("userId")
    val userId: Long?,

    @ColumnInfo(name = COLUMN_PLAN_ID)
    @Expose
    @SerializedName("planId")
    val planId: Long?,

    @ColumnInfo(name = COLUMN_PROVIDER)
    @Expose
    @SerializedName("provider")
    val provider: String?,

    @ColumnInfo(name = COLUMN_PROVIDER_PLAN_ID)
    @Expose
    @SerializedName("providerPlanId")
    val providerPlanId: String?,

    @ColumnInfo(name = COLUMN_PROVIDER_SUBSCRIPTION_ID)
    @Expose
    @SerializedName("providerSubscriptionId")
    val providerSubscriptionId: String?,

    @ColumnInfo(name = COLUMN_LAST_TRANSACTION_ID)
    @Expose
    @SerializedName("lastTransactionId")
    val lastTransactionId: String?,

    @ColumnInfo(name = COLUMN_STARTED_FROM_DATE)
    @Expose
    @SerializedName("startedFromDate")
    val startedFromDate: Long?,

    @ColumnInfo(name = COLUMN_START_DATE)
    @Expose
    @SerializedName("startDate")
    val startDate: Long?,

    @ColumnInfo(name = COLUMN_END_DATE)
    @Expose
    @SerializedName("endDate")
    val endDate: Long?,

    @ColumnInfo(name = COLUMN_STATUS)
    @Expose
    @SerializedName("status")
    val status: String?,

    @ColumnInfo(name = COLUMN_IS_ACTIVE)
    @Expose
    @SerializedName("isActive")
    val isActive: Byte?,

    @ColumnInfo(name = COLUMN_LINKED_PURCHASE_TOKEN)
    @Expose
    @SerializedName("linkedPurchaseToken")
    val linkedPurchaseToken: String?,

    @ColumnInfo(name = COLUMN_PAYMENT_INTENT_CLIENT_SECRET)
    @Expose
    @SerializedName("paymentIntentClientSecret")
    val paymentIntentClientSecret: String?,

    @ColumnInfo(name = COLUMN_PROVIDER_ACCOUNT)
    @Expose
    @SerializedName("providerAccount")
    val providerAccount: String?,

    @ColumnInfo(name = COLUMN_PROVIDER_CUSTOMER_ID)
    @Expose
    @SerializedName("providerCustomerId")
    val providerCustomerId: String?,

    @ColumnInfo(name = COLUMN_OTHER_INFO)
    @Expose
    @SerializedName("otherInfo")
    val otherInfo: String?,


    @ColumnInfo(name = COLUMN_CREATED_AT)
    @Expose
    @SerializedName("createdAt")
    val createdAt: String?,

    @ColumnInfo(name = COLUMN_UPDATED_AT)
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String?
) {
    // Compile-time constants let the entity annotations and DAO queries share one spelling. Every
    // multi-word column is snake_case while its JSON key is camelCase, for example plan_id and
    // planId.
    companion object {
        const val TABLE_NAME = "active_subscription"
        const val COLUMN_ID = "id"
        const val COLUMN_BUSINESS_ID = "business_id"
        const val COLUMN_USER_ID = "user_id"
        const val COLUMN_PLAN_ID = "plan_id"
        const val COLUMN_PROVIDER = "provider"
        const val COLUMN_PROVIDER_PLAN_ID = "provider_plan_id"
        const val COLUMN_PROVIDER_SUBSCRIPTION_ID = "provider_subscription_id"
        const val COLUMN_LAST_TRANSACTION_ID = "last_transaction_id"
        /**
         * started_from_date and start_date are separate columns, and nothing in this class ties
         * their values together.
         */
        const val COLUMN_STARTED_FROM_DATE = "started_from_date"
        const val COLUMN_START_DATE = "start_date"
        const val COLUMN_END_DATE = "end_date"
        const val COLUMN_STATUS = "status"
        /**
         * SQLite has no boolean type, so this flag is kept as an INTEGER column from a Byte?, and
         * null stays distinct from 0.
         */
        const val COLUMN_IS_ACTIVE = "is_active"
        const val COLUMN_LINKED_PURCHASE_TOKEN = "linked_purchase_token"
        const val COLUMN_PAYMENT_INTENT_CLIENT_SECRET = "payment_intent_client_secret"
        const val COLUMN_PROVIDER_ACCOUNT = "provider_account"
        const val COLUMN_PROVIDER_CUSTOMER_ID = "provider_customer_id"
        const val COLUMN_OTHER_INFO = "other_info"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_UPDATED_AT = "updated_at"
    }
}
