package com.seldavik.quotationpro.data.model.local.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubscriptionPlanPricingEntity(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("planId")
    val planId: String?,
    @Expose
    @SerializedName("provider")
    val provider: String?,
    @Expose
    @SerializedName("providerId")
    val providerId: String?,
    @Expose
    @SerializedName("originalPrice")
    val originalPrice: Double?,
    @Expose
    @SerializedName("price")
    val price: Double?,
    @Expose
    @SerializedName("fmtPrice")
    val fmtPrice: String?,
    @Expose
    @SerializedName("currency")
    val currency: String?,
    @Expose
    @SerializedName("isDefault")
    val isDefault: Byte?,
    @Expose
    @SerializedName("isActive")
    val isActive: Byte?,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String?,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String?,
){
    companion object {
        const val TABLE_NAME = "subscription_plan_pricing"

        /**
         * Column names are snake_case, unlike the JSON keys, so renaming one leaves the other
         * unchanged.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_PLAN_ID = "plan_id"
        const val COLUMN_PROVIDER = "provider"
        const val COLUMN_PROVIDER_ID = "provider_id"
        const val COLUMN_ORIGINAL_PRICE = "original_price"
        const val COLUMN_PRICE = "price"
        const val COLUMN_FMT_PRICE = "fmt_price"
        const val COLUMN_CURRENCY = "currency"
        const val COLUMN_IS_DEFAULT = "is_default"
        const val COLUMN_IS_ACTIVE = "is_active"
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
    }
}
