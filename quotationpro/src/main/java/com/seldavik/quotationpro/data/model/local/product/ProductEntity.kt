/*
 * Describes one product as a Room row, a Gson object and a Serializable value, with the persisted
 * fields in the primary constructor. The properties in the class body are marked @Ignore, so Room
 * neither stores nor reads them; they carry quotation-line state such as category, quantities and
 * discount, set by callers after loading. Because a data class builds equals, hashCode and copy
 * from the primary constructor only, two products that differ just in quantity or discount compare
 * equal. For the same reason, copy() gives those body properties their defaults again instead of
 * carrying them over. The secondary constructor fills the persisted fields with fixed defaults for
 * products made from a few values.
 */
package com.seldavik.quotationpro.data.model.local.product

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity

import java.io.Serializable

/**
 * The JSON key for hsnCode is "HSNCode", so renaming the property leaves the serialized form
 * unchanged.
 */
@Entity(tableName = ProductEntity.TABLE_NAME)
data class ProductEntity(
    @SerializedName("id")
    @Expose
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    var id: Long,

    @SerializedName("businessId")
    @Expose
    @ColumnInfo(name = COLUMN_BUSINESS_ID)
    val businessId: Long?,

    @SerializedName("code")
    @Expose
    @ColumnInfo(name = COLUMN_CODE)
    val code: String?,

    @SerializedName("HSNCode")
    @Expose
    @ColumnInfo(name = COLUMN_HSN_CODE)
    val hsnCode: String?,

    @SerializedName("name")
    @Expose
    @ColumnInfo(name = COLUMN_NAME)
    var name: String?,

    @SerializedName("description")
    @Expose
    @ColumnInfo(name = COLUMN_DESCRIPTION)
    var description: String?,

    @SerializedName("image")
    @Expose
    @ColumnInfo(name = COLUMN_IMAGE)
    var image: String?,

    @SerializedName("taxPercentage")
    @Expose
    @ColumnInfo(name = COLUMN_TAX_PERCENTAGE)
    var taxPercentage: Float?,

    @SerializedName("unit")
    @Expose
    @ColumnInfo(name = COLUMN_UNIT)
    var unit: String?,

    @SerializedName("price")
    @Expose
    @ColumnInfo(name = COLUMN_PRICE)
    var price: Double?,

    @SerializedName("categoryId")
    @Expose
    @ColumnInfo(name = COLUMN_CATEGORY_ID)
    val categoryId: Int?,

    @SerializedName("additionalFields")
    @Expose
    @ColumnInfo(name = COLUMN_ADDITIONAL_FIELDS)
    var additionalFields: String?,

    @SerializedName("isDeleted")
    @Expose
    @ColumnInfo(name = COLUMN_IS_DELETED)
    val isDeleted: Byte?,

    @SerializedName("createdAt")
    @Expose
    @ColumnInfo(name = COLUMN_CREATED)
    val createdAt: Long?,

    @SerializedName("updatedAt")
    @Expose
    @ColumnInfo(name = COLUMN_UPDATED)
    val updatedAt: Long?,

    @SerializedName("deletedAt")
    @Expose
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: Long?
) : Serializable {

    // Not a column: Room leaves this null on load, so it is filled only if a caller resolves
    // categoryId into a CategoryEntity.
    @Ignore
    var category: CategoryEntity? = null
    // Kept apart from the primary key id and null until a caller sets it.
    @Ignore
    var itemId: Long? = null
    /**
     * Quantities and discounts start at zero rather than null, and the discount type defaults to
     * percentage.
     */
    @Ignore
    var quantity: Double? = 0.0
    // Like quantity, this is not persisted and starts at 0.0 instead of null.
    @Ignore
    var quantity2: Double? = 0.0
    // Both discount fields start at zero, so a product loaded from Room or JSON carries no
    // discount until they are set.
    @Ignore
    var discountPercentage: Float? = 0.0f
    @Ignore
    var discountAmount: Double? = 0.0
    // Unlike the other ignored properties this one is non-null, and its default is taken from the
    // view model's SelectedDiscountType, which ties this model class to that UI class.
    @Ignore
    var discountType: String = MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type

    /**
     * Builds a product from id, name, price and description only: tax 0, unit "1", businessId 0,
     * every other field null.
     */
    constructor(
        id: Long,
        name: String?,
        price: Double?,
        description: String?
    ) : this(
        id = id,
        name = name,
        description = description,
        price = price,
        taxPercentage = 0F,
        unit = "1",
        businessId = 0L,
        code = null,
        hsnCode = null,
        image = null,
        categoryId = null,
        createdAt = null,
        updatedAt = null,
        deletedAt = null,
        isDeleted = null,
        additionalFields = null
    )

    // These constants double as the @ColumnInfo names: createdAt and updatedAt map through
    // COLUMN_CREATED and COLUMN_UPDATED, while deletedAt uses COLUMN_DELETED_AT.
    companion object {
        const val TABLE_NAME = "product"

        const val COLUMN_ID = "id"
        const val COLUMN_BUSINESS_ID = "business_id"
        const val COLUMN_CODE = "code"
        const val COLUMN_HSN_CODE = "hsn_code"
        const val COLUMN_NAME = "name"
        const val COLUMN_DESCRIPTION = "description"
        const val COLUMN_IMAGE = "image"
        const val COLUMN_TAX_PERCENTAGE = "tax_percentage"
        const val COLUMN_UNIT = "unit"
        const val COLUMN_PRICE = "price"
        const val COLUMN_CATEGORY_ID = "category_id"
        const val COLUMN_ADDITIONAL_FIELDS = "additional_fields"
        // isDeleted is a nullable Byte rather than a Boolean, so the column holds a small integer
        // and may also be null.
        const val COLUMN_IS_DELETED = "is_deleted"
        const val COLUMN_CREATED = "created_at"
        const val COLUMN_UPDATED = "updated_at"
        const val COLUMN_DELETED_AT = "deleted_at"
    }
}
