/*
 * Defines the Room table for salespeople, keyed by a numeric id, using the same class as the Gson
 * model for the API's salesperson object. The JSON keys are camelCase and the column names are
 * snake_case, so both sets of names must be kept in step when a field is added. The class
 * implements java.io.Serializable, and that works because every field is a String or a boxed
 * number.
 */
package com.seldavik.quotationpro.data.model.local.salesperson

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Columns carry an sp_ prefix (region_code aside), so the row can be embedded next to a customer
 * or a document row without name clashes.
 */
@Entity(tableName = SalespersonEntity.TABLE_NAME)
data class SalespersonEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    @Expose
    @SerializedName("id")
    val id: Long,

    @ColumnInfo(name = COLUMN_EMAIL)
    @Expose
    @SerializedName("email")
    val email: String?,

    @ColumnInfo(name = COLUMN_NAME)
    @Expose
    @SerializedName("name")
    val name: String?,

    @ColumnInfo(name = COLUMN_PHONE_NUMBER)
    @Expose
    @SerializedName("phoneNumber")
    val phoneNumber: String?,

    @ColumnInfo(name = COLUMN_ADDRESS_LINE1)
    @Expose
    @SerializedName("addressLine1")
    val addressLine1: String?,

    @ColumnInfo(name = COLUMN_ADDRESS_LINE2)
    @Expose
    @SerializedName("addressLine2")
    val addressLine2: String?,

    @ColumnInfo(name = COLUMN_ADDRESS_LINE3)
    @Expose
    @SerializedName("addressLine3")
    val addressLine3: String?,

    @ColumnInfo(name = COLUMN_PROFILE_PIC)
    @Expose
    @SerializedName("profilePic")
    val profilePic: String?,

    @ColumnInfo(name = COLUMN_DESIGNATION)
    @Expose
    @SerializedName("designation")
    val designation: String?,

    @ColumnInfo(name = COLUMN_PARENT_ID)
    @Expose
    @SerializedName("parentId")
    val parentId: Long?,

    @ColumnInfo(name = COLUMN_PLAN_ID)
    @Expose
    @SerializedName("planId")
    val planId: Int?,

    @ColumnInfo(name = COLUMN_STATUS)
    @Expose
    @SerializedName("status")
    val status: String?,

    @ColumnInfo(name = COLUMN_REGION_CODE)
    @Expose
    @SerializedName("regionCode")
    val regionCode: String?,

    @ColumnInfo(name = COLUMN_IS_ADMIN)
    @Expose
    @SerializedName("isAdmin")
    val isAdmin: Byte?,

    @ColumnInfo(name = COLUMN_IS_DELETED)
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Byte?,

    @ColumnInfo(name = COLUMN_CREATED_AT)
    @Expose
    @SerializedName("createdAt")
    val createdAt: Long?,

    @ColumnInfo(name = COLUMN_UPDATED_AT)
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: Long?,

    @ColumnInfo(name = COLUMN_DELETED_AT)
    @Expose
    @SerializedName("deletedAt")
    val deletedAt: Long?
) : Serializable {

    // The table and column names are taken from these constants in the annotations. Editing one
    // renames the stored column, and any query that spells the old name breaks.
    companion object {
        const val TABLE_NAME = "salesperson"
        /**
         * id is a non-null Long, so it compiles to a primitive. A reply with no "id" key therefore
         * parses as 0, and a second such row collides with the first on key 0.
         */
        const val COLUMN_ID = "sp_id"
        const val COLUMN_EMAIL = "sp_email"
        const val COLUMN_NAME = "sp_name"
        const val COLUMN_PHONE_NUMBER = "sp_phone_number"
        const val COLUMN_ADDRESS_LINE1 = "sp_address_line1"
        const val COLUMN_ADDRESS_LINE2 = "sp_address_line2"
        const val COLUMN_ADDRESS_LINE3 = "sp_address_line3"
        const val COLUMN_PROFILE_PIC = "sp_profile_pic"
        const val COLUMN_DESIGNATION = "sp_designation"
        const val COLUMN_PARENT_ID = "sp_parent_id"
        const val COLUMN_PLAN_ID = "sp_plan_id"
        const val COLUMN_STATUS = "sp_status"
        const val COLUMN_REGION_CODE = "region_code"
        /**
         * The admin and deleted flags are nullable Bytes, not Booleans. Compare them against a
         * number, and treat null as a separate case from 0.
         */
        const val COLUMN_IS_ADMIN = "sp_is_admin"
        const val COLUMN_IS_DELETED = "sp_is_deleted"
        const val COLUMN_CREATED_AT = "sp_created_at"
        const val COLUMN_UPDATED_AT = "sp_updated_at"
        const val COLUMN_DELETED_AT = "sp_deleted_at"
    }
}
