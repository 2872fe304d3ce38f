/*
 * Defines one customer record that Room stores as a row of the customer table and Gson reads and
 * writes as JSON. Each property pairs a camelCase JSON key with a snake_case column name from the
 * companion constants. Only id, the primary key, is non-null; the other nineteen properties are
 * nullable. The isDeleted flag and the deletedAt timestamp are independent columns, so a row may
 * carry either one without the other.
 */
package com.seldavik.quotationpro.data.model.local.customer

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals and hashCode compare all twenty fields, so two copies of one customer id
 * that differ in updatedAt are unequal. Serializable holds because every field is a String, Long
 * or Byte.
 */
@Entity(tableName = CustomerEntity.TABLE_NAME)
data class CustomerEntity(

    @Expose
    @SerializedName("id")
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @Expose
    @SerializedName("email")
    @ColumnInfo(name = COLUMN_EMAIL)
    val email: String?,

    @Expose
    @SerializedName("name")
    @ColumnInfo(name = COLUMN_NAME)
    val name: String?,

    @Expose
    @SerializedName("phoneNumber")
    @ColumnInfo(name = COLUMN_PHONE_NUMBER)
    val phoneNumber: String?,

    @Expose
    @SerializedName("addressLine1")
    @ColumnInfo(name = COLUMN_ADDRESS_LINE1)
    val addressLine1: String?,

    @Expose
    @SerializedName("addressLine2")
    @ColumnInfo(name = COLUMN_ADDRESS_LINE2)
    val addressLine2: String?,

    @Expose
    @SerializedName("addressLine3")
    @ColumnInfo(name = COLUMN_ADDRESS_LINE3)
    val addressLine3: String?,

    @Expose
    @SerializedName("profilePic")
    @ColumnInfo(name = COLUMN_PROFILE_PIC)
    val profilePic: String?,

    @Expose
    @SerializedName("companyName")
    @ColumnInfo(name = COLUMN_COMPANY_NAME)
    val companyName: String?,

    @Expose
    @SerializedName("taxNumber")
    @ColumnInfo(name = COLUMN_TAX_NO)
    val taxNumber: String?,

    @Expose
    @SerializedName("panNumber")
    @ColumnInfo(name = COLUMN_PAN_NO)
    val panNumber: String?,

    @Expose
    @SerializedName("status")
    @ColumnInfo(name = COLUMN_CUSTOMER_STATUS)
    val status: String?,

    @Expose
    @SerializedName("stateCode")
    @ColumnInfo(name = COLUMN_STATE_CODE)
    val stateCode: String?,

    @Expose
    @SerializedName("otherInfo")
    @ColumnInfo(name = COLUMN_OTHER_INFO)
    val otherInfo: String?,

    @Expose
    @SerializedName("deliveryAddress")
    @ColumnInfo(name = COLUMN_DELIVERY_ADDRESS)
    val deliveryAddress: String?,

    @Expose
    @SerializedName("addedBy")
    @ColumnInfo(name = COLUMN_ADDED_BY)
    val addedBy: String?,

    @Expose
    @SerializedName("isDeleted")
    @ColumnInfo(name = COLUMN_IS_DELETED)
    val isDeleted: Byte?,

    @Expose
    @SerializedName("createdAt")
    @ColumnInfo(name = COLUMN_CREATED_AT)
    val createdAt: Long?,

    @Expose
    @SerializedName("updatedAt")
    @ColumnInfo(name = COLUMN_UPDATED_AT)
    val updatedAt: Long?,

    @Expose
    @SerializedName("deletedAt")
    @ColumnInfo(name = COLUMN_DELETED_AT)
    val deletedAt: Long?,

): Serializable {

    // These are compile-time constants so that the Entity and ColumnInfo annotations can use them.
    // Changing any value renames a table or column in the Room schema, and an existing database
    // will then not match without a migration.
    companion object {

        const val TABLE_NAME = "customer"

        const val TABLE_NAME_TEMP = "customer_temp"

        const val COLUMN_ID = "customer_id"

        /**
         * Apart from customer_id these names are unprefixed, so in a join they can clash with
         * identically named columns of other tables.
         */
        const val COLUMN_EMAIL = "email"

        const val COLUMN_NAME = "name"

        /**
         * Phone numbers are kept as String, so leading zeros and a plus sign survive, which a
         * numeric column would not preserve.
         */
        const val COLUMN_PHONE_NUMBER = "phone_number"

        const val COLUMN_ADDRESS_LINE1 = "address_line1"

        const val COLUMN_ADDRESS_LINE2 = "address_line2"

        const val COLUMN_ADDRESS_LINE3 = "address_line3"

        const val COLUMN_PROFILE_PIC = "profile_pic"

        const val COLUMN_COMPANY_NAME = "company_name"

        const val COLUMN_TAX_NO = "tax_number"

        const val COLUMN_PAN_NO = "pan_number"

        /**
         * COLUMN_STATUS and COLUMN_CUSTOMER_STATUS are distinct strings, while the entity has a
         * single status field.
         */
        const val COLUMN_STATUS = "status"

        /**
         * This is the column the status property maps to; COLUMN_STATUS is bound to no property of
         * this entity.
         */
        const val COLUMN_CUSTOMER_STATUS = "customer_status"

        const val COLUMN_STATE_CODE = "state_code"

        const val COLUMN_DELIVERY_ADDRESS = "delivery_address"

        const val COLUMN_ADDED_BY = "added_by"

        const val COLUMN_OTHER_INFO = "other_info"

        /**
         * Timestamps are nullable Long values, and this class fixes no unit or time zone, so
         * writers and readers must agree on one.
         */
        const val COLUMN_CREATED_AT = "created_at"

        const val COLUMN_UPDATED_AT = "updated_at"

        const val COLUMN_DELETED_AT = "deleted_at"

        /**
         * Room stores the Byte? isDeleted as a nullable INTEGER column, so null, zero and nonzero
         * values can all occur, and nothing here limits which of them count as deleted.
         */
        const val COLUMN_IS_DELETED = "is_deleted"
    }
}
