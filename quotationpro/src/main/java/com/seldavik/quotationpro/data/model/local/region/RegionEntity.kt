/*
 * Defines the Room table for regions, keyed by the text code, using the same class as the Gson
 * model for the API's region object. A parsed JSON region can therefore be inserted as a row with
 * no mapping step.
 */
package com.seldavik.quotationpro.data.model.local.region

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * code is the only non-null column and is the primary key, so a second region with the same code
 * conflicts with the first row; the DAO's conflict strategy decides what happens. The timestamps
 * are stored as text, unlike the numeric timestamps on the salesperson table.
 */
@Entity(tableName = RegionEntity.TABLE_NAME)
data class RegionEntity(
    @ColumnInfo(name = COLUMN_CODE)
    @PrimaryKey
    @Expose
    @SerializedName("code")
    val code: String,

    @ColumnInfo(name = COLUMN_NAME)
    @Expose
    @SerializedName("name")
    val name: String?,

    @ColumnInfo(name = COLUMN_LOCALE)
    @Expose
    @SerializedName("locale")
    val locale: String?,

    @ColumnInfo(name = COLUMN_CURRENCY_CODE)
    @Expose
    @SerializedName("currencyCode")
    val currencyCode: String?,

    @ColumnInfo(name = COLUMN_FMT_AMOUNT)
    @Expose
    @SerializedName("fmtAmount")
    val fmtAmount: String?,

    @ColumnInfo(name = COLUMN_CREATED_AT)
    @Expose
    @SerializedName("createdAt")
    val createdAt: String?,

    @ColumnInfo(name = COLUMN_UPDATED_AT)
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String?
) {
    /**
     * These constants name the table and columns in the annotations above, so renaming one changes
     * the stored schema rather than only the Kotlin code.
     */
    companion object {
        const val TABLE_NAME = "region"
        const val COLUMN_CODE = "code"
        const val COLUMN_NAME = "name"
        const val COLUMN_LOCALE = "locale"
        const val COLUMN_CURRENCY_CODE = "currency_code"
        const val COLUMN_FMT_AMOUNT = "fmt_amount"
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_UPDATED_AT = "updated_at"
    }
}
