/*
 * Writes to and reads from the Android contacts provider. insertContact sends one batch that
 * creates a raw contact, then attaches a name row and a mobile number row to it.
 * getContactDataFrom resolves a picked contact's id and name, then fetches phone, email and
 * address with one firstValue query each. Neither path checks permissions itself, so any provider
 * failure surfaces only as false or null.
 */
package com.seldavik.quotationpro.utils

import android.Manifest
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.seldavik.quotationpro.App

object ContactUtils {

    /**
     * Whether the user has agreed to have the support numbers saved in the phone's contacts.
     */
    fun isAllowedContactPermission(): Boolean = App.authUserInstance?.isContactsAllowed == 1.toByte()

    /**
     * Checks only the runtime grant; the in-app consent is the separate check above.
     */
    fun checkWriteContactPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED

    /**
     * Saves a contact with one mobile number; false when there is no number or the provider refuses it.
     */
    fun insertContact(contentResolver: ContentResolver, name: String, phoneNumber: String?): Boolean {
        // Stops before any row is written, so a contact is never saved without a number.
        phoneNumber ?: return false
        // Order matters here. Both Data rows take RAW_CONTACT_ID by back-reference to index 0,
        // which is the raw contact insert. Null account type and name leave that contact outside
        // any sync account.
        val operations = arrayListOf(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build(),
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build(),
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build()
        )
        // Any failure, including a missing permission, is reported as false with no detail.
        return try {
            contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reads the name, first phone number, email and postal address of a picked contact; null when
     * the contact can't be read.
     */
    fun getContactDataFrom(contentResolver: ContentResolver, contactUri: Uri): ContactModel? {
        return try {
            // An empty cursor returns null from the whole function through use, which still closes
            // the cursor. A null cursor is handled by the elvis return.
            val contactId = contentResolver.query(
                contactUri, arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME), null, null, null
            )?.use { cursor ->
                if (!cursor.moveToFirst()) return null
                // Index 0 is _ID and index 1 is DISPLAY_NAME, following the projection order.
                cursor.getString(0) to cursor.getString(1)
            } ?: return null
            // A kind the contact lacks gives null. With two numbers, only the first row the
            // provider returns is used, since no sort order is given.
            ContactModel(
                name = contactId.second,
                phone = firstValue(contentResolver, contactId.first, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER),
                email = firstValue(contentResolver, contactId.first, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.ADDRESS),
                address = firstValue(contentResolver, contactId.first, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS)
            )
        } catch (e: Exception) {
            // Any query failure, such as a missing read permission, yields null rather than a
            // model.
            null
        }
    }

    /**
     * Bound selection arguments filter by contact id and mime type together.
     */
    private fun firstValue(contentResolver: ContentResolver, contactId: String, mimeType: String, column: String): String? =
        contentResolver.query(
            ContactsContract.Data.CONTENT_URI, arrayOf(column),
            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(contactId, mimeType), null
        )?.use { if (it.moveToFirst()) it.getString(0) else null }
}
