/*
 * Describes the JSON of an active-subscription lookup for Gson: the outer result pairs a user
 * entity with the latest subscription record, and the nested classes mirror subscription objects
 * key by key. Each property carries both @Expose and @SerializedName, so it is still read when
 * Gson is set to skip unexposed fields, and its JSON key stays fixed if the Kotlin property is
 * renamed. Every property is nullable because Gson leaves a missing or null key as null instead of
 * failing.
 */
package com.seldavik.quotationpro.data.model.remote.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity

/**
 * Both parts are nullable and checked apart, since the types let a response carry a user without a
 * subscription or the reverse.
 */
data class ActiveSubscriptionDetailResult(
    @Expose
    @SerializedName("user")
    val user: AuthUserEntity?,

    @Expose
    @SerializedName("lastSubscription")
    val lastSubscription: LastSubscription?,
) {
    /**
     * Timestamps come in two forms: startedFromDate, startDate and endDate as Long, createdAt and
     * updatedAt as String, so they need different handling. isActive is an Int, so a JSON number
     * such as 1 or 0 parses directly, while a JSON true or false would not fit.
     */
    data class LastSubscription(
        @Expose
        @SerializedName("id")
        val id: Int?,

        @Expose
        @SerializedName("businessId")
        val businessId: Int?,

        @Expose
        @SerializedName("userId")
        val userId: Int?,

        @Expose
        @SerializedName("planId")
        val planId: Int?,

        @Expose
        @SerializedName("provider")
        val provider: String?,

        @Expose
        @SerializedName("providerPlanId")
        val providerPlanId: String?,

        @Expose
        @SerializedName("providerSubscriptionId")
        val providerSubscriptionId: String?,

        @Expose
        @SerializedName("lastTransactionId")
        val lastTransactionId: String?,

        @Expose
        @SerializedName("startedFromDate")
        val startedFromDate: Long?,

        @Expose
        @SerializedName("startDate")
        val startDate: Long?,

        @Expose
        @SerializedName("endDate")
        val endDate: Long?,

        @Expose
        @SerializedName("status")
        val status: String?,

        @Expose
        @SerializedName("isActive")
        val isActive: Int?,

        @Expose
        @SerializedName("linkedPurchaseToken")
        val linkedPurchaseToken: String?,

        @Expose
        @SerializedName("paymentIntentClientSecret")
        val paymentIntentClientSecret: String?,

        @Expose
        @SerializedName("providerAccount")
        val providerAccount: String?,

        @Expose
        @SerializedName("providerCustomerId")
        val providerCustomerId: String?,

        @Expose
        @SerializedName("otherInfo")
        val otherInfo: String?,

        @Expose
        @SerializedName("createdAt")
        val createdAt: String?,

        @Expose
        @SerializedName("updatedAt")
        val updatedAt: String?,
    )

    /**
     * Shares most keys with LastSubscription but types differ: id and userId are Long and isActive
     * is Byte. It has no businessId, linkedPurchaseToken, providerAccount, providerCustomerId or
     * otherInfo, so those keys are dropped when parsing into this class.
     */
    data class SubscriptionDetail(
        @Expose
        @SerializedName("id")
        val id: Long?,

        @Expose
        @SerializedName("userId")
        val userId: Long?,

        @Expose
        @SerializedName("planId")
        val planId: Int?,

        @Expose
        @SerializedName("provider")
        val provider: String?,

        @Expose
        @SerializedName("providerPlanId")
        val providerPlanId: String?,

        @Expose
        @SerializedName("providerSubscriptionId")
        val providerSubscriptionId: String?,

        @Expose
        @SerializedName("lastTransactionId")
        val lastTransactionId: String?,

        @Expose
        @SerializedName("startedFromDate")
        val startedFromDate: Long?,

        @Expose
        @SerializedName("startDate")
        val startDate: Long?,

        @Expose
        @SerializedName("endDate")
        val endDate: Long?,

        @Expose
        @SerializedName("status")
        val status: String?,

        @Expose
        @SerializedName("isActive")
        val isActive: Byte?,

        @Expose
        @SerializedName("paymentIntentClientSecret")
        val paymentIntentClientSecret: String?,

        @Expose
        @SerializedName("createdAt")
        val createdAt: String?,

        @Expose
        @SerializedName("updatedAt")
        val updatedAt: String?,
    )
}
