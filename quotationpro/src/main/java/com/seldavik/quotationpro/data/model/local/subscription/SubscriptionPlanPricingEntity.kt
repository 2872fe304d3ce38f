/*
 * Defines one pricing row as both a Room table row and a Gson-mapped JSON object, so the same
 * instance can be parsed from JSON and then stored. Every field carries both a JSON key and a
 * column name taken from the companion constants. Apart from the primary key, every field is
 * nullable, so missing JSON keys become null columns.
 */
package com.seldavik.quotationpro.data.model.local.subscription

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The key is the JSON id itself, with no autoGenerate, so a second row with the same id conflicts
 * on insert.
 */
@Entity(tableName = SubscriptionPlanPricingEntity.TABLE_NAME)
data class SubscriptionPlanPricingEntity(
    @Expose
    @SerializedName("id")
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Int,
    @Expose
    @SerializedName("planId")
    @ColumnInfo(name = COLUMN_PLAN_ID)
    val planId: String?,
    @Expose
    @SerializedName("provider")
    @ColumnInfo(name = COLUMN_PROVIDER)
    val provider: String?,
    @Expose
    @SerializedName("providerId")
    @ColumnInfo(name = COLUMN_PROVIDER_ID)
    val providerId: String?,
    @Expose
    @SerializedName("originalPrice")
    @ColumnInfo(name = COLUMN_ORIGINAL_PRICE)
    val originalPrice: Double?,
    @Expose
    @SerializedName("price")
    @ColumnInfo(name = COLUMN_PRICE)
    val price: Double?,
    @Expose
    @SerializedName("fmtPrice")
    @ColumnInfo(name = COLUMN_FMT_PRICE)
    val fmtPrice: String?,
    @Expose
    @SerializedName("currency")
    @ColumnInfo(name = COLUMN_CURRENCY)
    val currency: String?,
    @Expose
    @SerializedName("isDefault")
    @ColumnInfo(name = COLUMN_IS_DEFAULT)
    val isDefault: Byte?,
    @Expose
    @SerializedName("isActive")
    @ColumnInfo(name = COLUMN_IS_ACTIVE)
    val isActive: Byte?,
    @Expose
    @SerializedName("createdAt")
    @ColumnInfo(name = COLUMN_CREATED)
    val createdAt: String?,
    @Expose
    @SerializedName("updatedAt")
    @ColumnInfo(name = COLUMN_UPDATED)
    val updatedAt: String?,
){
    companion object {
        const val TABLE_NAME = "subscription_plan_pricing"

        /**
         * Column names are snake_case, unlike the JSON keys, so renaming one leaves the other
         * unchanged.
         */
        const val COLUMN_ID = "id"
        /**
         * No foreign key is declared here, so Room does not check that this plan id exists in any
         * other table.
         */
        const val COLUMN_PLAN_ID = "plan_id"
        const val COLUMN_PROVIDER = "provider"
        const val COLUMN_PROVIDER_ID = "provider_id"
        const val COLUMN_ORIGINAL_PRICE = "original_price"
        const val COLUMN_PRICE = "price"
        const val COLUMN_FMT_PRICE = "fmt_price"
        const val COLUMN_CURRENCY = "currency"
        /**
         * Both flags are stored as nullable bytes, so they hold numbers rather than booleans.
         */
        const val COLUMN_IS_DEFAULT = "is_default"
        const val COLUMN_IS_ACTIVE = "is_active"
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
    }
}
