/*
 * Holds the Gson-parsed reply of a product sync, which has an "add" section carrying category and
 * product records and a "remove" section carrying id lists. Each add record turns itself into a
 * local entity through toCategoryEntity or toProductEntity. Those converters copy fields one to
 * one. The only change they make is to turn each timestamp string into the time value of
 * DateTimeUtils.formatDate.
 */
package com.seldavik.quotationpro.data.model.remote.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.utils.DateTimeUtils
import java.io.Serializable

/**
 * Both sections are nullable, so a reply may leave out either one and callers must check for null
 * before reading the lists.
 */
data class SyncProductResponse(
    @SerializedName("add") @Expose val add: Add?,
    @SerializedName("remove") @Expose val remove: Remove?
) {
    data class Add(
        @SerializedName("categoryList") @Expose val categoryList: List<CategoryData>?,
        @SerializedName("productList") @Expose val productList: List<ProductData>?
    )

    /**
     * Only this section is Serializable. Product ids are Long and category ids are Int, which
     * matches the Int type of ProductData.categoryId.
     */
    data class Remove(
        @SerializedName("productIds") @Expose val productIds: List<Long>?,
        @SerializedName("categoryIds") @Expose val categoryIds: List<Int>?
    ) : Serializable

    /**
     * The id is non-nullable, while every other field may be missing from the JSON and stays null.
     */
    data class CategoryData(
        @SerializedName("id") @Expose val id: Long,
        @SerializedName("code") @Expose val code: String?,
        @SerializedName("name") @Expose val name: String?,
        @SerializedName("image") @Expose val image: String?,
        @SerializedName("isDeleted") @Expose val isDeleted: Byte?,
        @SerializedName("createdAt") @Expose val createdAt: String?,
        @SerializedName("updatedAt") @Expose val updatedAt: String?,
        @SerializedName("deletedAt") @Expose val deletedAt: String?
    ) {
        /**
         * Each timestamp is parsed only when present, so a null createdAt, updatedAt or deletedAt
         * stays null in the entity instead of reaching formatDate. The isDeleted byte passes
         * through unchanged.
         */
        fun toCategoryEntity(): CategoryEntity {
            return CategoryEntity(
                id = id,
                code = code,
                name = name,
                image = image,
                isDeleted = isDeleted,
                createdAt = createdAt?.let { DateTimeUtils.formatDate(it).time },
                updatedAt = updatedAt?.let { DateTimeUtils.formatDate(it).time },
                deletedAt = deletedAt?.let { DateTimeUtils.formatDate(it).time },
            )
        }
    }

    /**
     * Several fields are var, so code can edit id, name, description, tax, unit, price or
     * additionalFields after parsing and before conversion.
     */
    data class ProductData(
        @SerializedName("id") @Expose var id: Long,
        @SerializedName("businessId") @Expose val businessId: Long?,
        @SerializedName("code") @Expose val code: String?,
        @SerializedName("HSNCode") @Expose val hsnCode: String?,
        @SerializedName("name") @Expose var name: String?,
        @SerializedName("description") @Expose var description: String?,
        @SerializedName("image") @Expose val image: String?,
        @SerializedName("taxPercentage") @Expose var taxPercentage: Float?,
        @SerializedName("unit") @Expose var unit: String?,
        @SerializedName("price") @Expose var price: Double?,
        @SerializedName("categoryId") @Expose val categoryId: Int?,
        @SerializedName("isDeleted") @Expose val isDeleted: Byte?,
        @SerializedName("additionalFields") @Expose var additionalFields: String?,
        @SerializedName("createdAt") @Expose val createdAt: String?,
        @SerializedName("updatedAt") @Expose val updatedAt: String?,
        @SerializedName("deletedAt") @Expose val deletedAt: String?
    ) {
        /**
         * The entity receives the current values of the var fields, including any edits made after
         * parsing. hsnCode is read from the JSON key "HSNCode", and additionalFields is carried
         * over as an opaque string.
         */
        fun toProductEntity(): ProductEntity {
            return ProductEntity(
                id = id,
                businessId = businessId,
                hsnCode = hsnCode,
                code = code,
                name = name,
                description = description,
                image = image,
                taxPercentage = taxPercentage,
                price = price,
                unit = unit,
                categoryId = categoryId,
                additionalFields = additionalFields,
                isDeleted = isDeleted,
                createdAt = createdAt?.let { DateTimeUtils.formatDate(it).time },
                updatedAt = updatedAt?.let { DateTimeUtils.formatDate(it).time },
                deletedAt = deletedAt?.let { DateTimeUtils.formatDate(it).time },
            )
        }
    }
}
