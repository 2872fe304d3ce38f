/*
 * Holds the Gson model of a customer sync payload: customers to add or update locally, and ids of
 * customers to remove. Each CustomerData converts itself into a local CustomerEntity, so the sync
 * path runs JSON, then CustomerSync, then Add.customerList, then toCustomerEntity for storage. The
 * three date strings become Long timestamps through DateTimeUtils.formatDate(...).time. @Expose
 * only takes effect when the Gson instance is built to exclude fields without it.
 */
package com.seldavik.quotationpro.data.model.remote.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

import java.io.Serializable

/**
 * Both halves are nullable, so a payload may carry only additions, only removals or neither, and
 * callers must null-check each. Java serialization of this class needs every nested type to be
 * Serializable too, which is why Add, Remove and CustomerData implement it.
 */
data class CustomerSync(
    @Expose
    @SerializedName("add")
    val add: Add?,
    @Expose
    @SerializedName("remove")
    val remove: Remove?
) : Serializable {
    /**
     * A null list means the key was absent or null in the JSON, which is distinct from an empty
     * list.
     */
    data class Add(
        @Expose
        @SerializedName("customerList")
        val customerList: List<CustomerData>?
    ) : Serializable

    /**
     * These ids refer to the same id space as CustomerData.id and CustomerEntity.id.
     */
    data class Remove(
        @Expose
        @SerializedName("customerIds")
        val customerIds: List<Long>?
    ) : Serializable

    /**
     * Only id is non-nullable, but Gson does not enforce Kotlin nullability, so an absent id
     * arrives as 0 rather than failing.
     */
    data class CustomerData(
        @Expose
        @SerializedName("id")
        val id: Long,
        @Expose
        @SerializedName("email")
        val email: String?,
        @Expose
        @SerializedName("name")
        val name: String?,
        @Expose
        @SerializedName("phoneNumber")
        val phoneNumber: String?,
        @Expose
        @SerializedName("addressLine1")
        val addressLine1: String?,
        @Expose
        @SerializedName("addressLine2")
        val addressLine2: String?,
        @Expose
        @SerializedName("addressLine3")
        val addressLine3: String?,
        @Expose
        @SerializedName("profilePic")
        val profilePic: String?,
        @Expose
        @SerializedName("companyName")
        val companyName: String?,
        @Expose
        @SerializedName("taxNumber")
        val taxNumber: String?,
        @Expose
        @SerializedName("panNumber")
        val panNumber: String?,
        @Expose
        @SerializedName("status")
        val status: String?,
        @Expose
        @SerializedName("stateCode")
        val stateCode: String?,
        @Expose
        @SerializedName("otherInfo")
        val otherInfo: String?,
        @Expose
        @SerializedName("deliveryAddress")
        val deliveryAddress: String?,
        @Expose
        @SerializedName("addedBy")
        val addedBy: String?,
        @Expose
        @SerializedName("isDeleted")
        val isDeleted: Byte?,
        @Expose
        @SerializedName("createdAt")
        val createdAt: String?,
        @Expose
        @SerializedName("updatedAt")
        val updatedAt: String?,
        @Expose
        @SerializedName("deletedAt")
        val deletedAt: String?
    ) : Serializable {
        // Copies every field one to one. Null date strings stay null instead of being parsed, and
        // isDeleted passes through as a Byte.
        fun toCustomerEntity(): CustomerEntity {
            return CustomerEntity(
                id = id,
                email = email,
                name = name,
                phoneNumber = phoneNumber,
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                addressLine3 = addressLine3,
                profilePic = profilePic,
                companyName = companyName,
                taxNumber = taxNumber,
                panNumber = panNumber,
                status = status,
                stateCode = stateCode,
                otherInfo = otherInfo,
                deliveryAddress = deliveryAddress,
                addedBy = addedBy,
                isDeleted = isDeleted,
                createdAt = createdAt?.let { DateTimeUtils.formatDate(it).time }, // Convert to Long timestamp
                updatedAt = updatedAt?.let { DateTimeUtils.formatDate(it).time }, // Convert to Long timestamp
                deletedAt = deletedAt?.let { DateTimeUtils.formatDate(it).time } // Convert to Long timestamp
            )
        }

    }
}
