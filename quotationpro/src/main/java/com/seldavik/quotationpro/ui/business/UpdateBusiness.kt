/*
 * Builds multipart text fields from the view model's current business form values. It passes them,
 * with the chosen logo, signature and signature bitmap, to businessRepository.updateBusinessInfo
 * and sends each result to UpdateBusinessCollector. Optional fields are sent only when set, and
 * the region decides the state code and UPI entries.
 */
package com.seldavik.quotationpro.ui.business

import android.graphics.Bitmap
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.utils.extension.getDefaultLocale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

internal suspend fun BusinessViewModel.updateBusiness(
    businessId: Long?,
    selectedLogo: MiMedia?,
    selectedSignature: MiMedia?,
    selectedSignatureBitmap: Bitmap?
) {
    val map = HashMap<String, RequestBody?>()
    // A null id marks a new business, so the device locale's country is sent as regionCode instead
    // of an id.
    when (businessId) {
        null -> {
            val country = getDefaultLocale()
            map["regionCode"] =
                country.country.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        else -> {
            map["id"] =
                businessId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
    }

    // Each field is added only when non-null, so unset fields stay out of the map, while an empty
    // string is still sent.
    if (name.value != null) map["name"] =
        name.value?.toRequestBody("text/plain".toMediaTypeOrNull())

    if (contactName.value != null) map["contactName"] =
        contactName.value?.toRequestBody("text/plain".toMediaTypeOrNull())

    if (email.value != null) map["email"] =
        email.value?.toRequestBody("text/plain".toMediaTypeOrNull())

    if (phoneNo.value != null) map["phoneNumber"] =
        phoneNo.value?.toRequestBody("text/plain".toMediaTypeOrNull())

    if (address1.value != null) map["addressLine1"] =
        address1.value?.toRequestBody("text/plain".toMediaTypeOrNull())

    if (address2.value != null) map["addressLine2"] =
        address2.value?.toRequestBody("text/plain".toMediaTypeOrNull())

    if (address3.value != null) map["addressLine3"] =
        address3.value?.toRequestBody("text/plain".toMediaTypeOrNull())

    if (otherInfo.value != null) map["otherInfo"] =
        otherInfo.value?.toRequestBody("text/plain".toMediaTypeOrNull())

    if (taxLabel.value != null) map["taxLabel"] =
        taxLabel.value?.toRequestBody("text/plain".toMediaTypeOrNull())

    // Trimmed and upper-cased with Locale.ROOT, so the result does not depend on the device
    // language; " 27abcde " becomes "27ABCDE".
    if (taxNumber.value != null) map["taxNumber"] =
        taxNumber.value?.trim()?.uppercase(Locale.ROOT)?.toRequestBody("text/plain".toMediaTypeOrNull())

    if (bankInfo.value != null) map["bankInfo"] =
        bankInfo.value?.toRequestBody("text/plain".toMediaTypeOrNull())

    // State code is only sent for businesses in India
    if (regionCode.value?.uppercase(Locale.ROOT) == "IN" && !stateCode.value.isNullOrEmpty()) {
        if (stateCode.value != null) map["stateCode"] =
            stateCode.value?.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    // A positive categoryId wins and blanks otherCategory. A null or 0 id falls back to the
    // free-text value, so categoryId 0 with "Bakery" sends only otherCategory.
    if ((categoryId.value ?: 0L) > 0L) {
        map["categoryId"] =
            categoryId.value?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
        map["otherCategory"] = "".toRequestBody("text/plain".toMediaTypeOrNull())
    } else if (otherCategory.value != null) {
        map["otherCategory"] =
            otherCategory.value?.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    // UPI id is only kept for businesses in India, otherwise it is cleared
    var upiCode = ""
    // upiCode is also passed as its own argument below, so outside India both it and the map entry
    // are empty.
    if (regionCode.value?.uppercase(Locale.ROOT) == "IN") {
        upiCode = upiId.value ?: ""
        map["upiCode"] =
            upiCode.toRequestBody("text/plain".toMediaTypeOrNull())
    } else {
        map["upiCode"] =
            "".toRequestBody("text/plain".toMediaTypeOrNull())
    }

    // Collecting suspends the caller until the repository flow ends.
    businessRepository.updateBusinessInfo(
        map, selectedLogo, selectedSignature, selectedSignatureBitmap, upiCode
    ).collect(UpdateBusinessCollector(this))
}
