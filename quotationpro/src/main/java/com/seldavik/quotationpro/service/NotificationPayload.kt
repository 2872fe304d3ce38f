/*
 * Holds the fields taken from a push message's data map so they can be written to and read back
 * from a Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and each nullable number is preceded by a presence flag. The CREATOR companion rebuilds
 * instances from a Parcel.
 */
package com.seldavik.quotationpro.service

import android.os.Parcel
import android.os.Parcelable

data class NotificationPayload(
    val type: String?,
    val resultCode: Int?,
    val userImage: String?,
    val requestId: Long?,
    val userName: String?,
    val title: String?,
    val message: String?,
    val actionUrl: String?,
    val coverImage: String?,
) : Parcelable {
    // Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order must match the constructor's read order exactly. For example, a null
     * resultCode writes only 0, so the reader skips its second readInt and moves straight on to
     * userImage.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        if (resultCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resultCode)
        }
        parcel.writeString(userImage)
        if (requestId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(requestId)
        }
        parcel.writeString(userName)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(actionUrl)
        parcel.writeString(coverImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so the Parcelable framework finds it when unmarshalling. newArray
     * returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<NotificationPayload> {
        override fun createFromParcel(parcel: Parcel): NotificationPayload {
            return NotificationPayload(parcel)
        }

        override fun newArray(size: Int): Array<NotificationPayload?> {
            return arrayOfNulls(size)
        }
    }
}
