/*
 * Sends a user's contact-permission flag through profileRepository.updateUser as plain-text
 * multipart parts, and suspends until that flow completes.
 */
package com.seldavik.quotationpro.ui.business

import kotlinx.coroutines.flow.collect
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun BusinessViewModel.updateContactPermission(userId: Long?, isAllowed: Boolean) {
    val map = HashMap<String, RequestBody?>()
    // A null userId leaves the id entry mapped to null rather than absent.
    map["id"] = userId?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
    map["isContactsAllowed"] =
        if (isAllowed) "1".toRequestBody("text/plain".toMediaTypeOrNull()) else "0".toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )
    profileRepository.updateUser(map).collect()
}
