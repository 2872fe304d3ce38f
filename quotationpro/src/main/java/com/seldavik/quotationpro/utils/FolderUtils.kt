/*
 * Keeps one app folder name in the cache and builds document subfolder paths under it. The first
 * read creates and stores the name, and later reads reuse it. Removing the key makes the next read
 * create a new name.
 */
package com.seldavik.quotationpro.utils

import com.seldavik.quotationpro.data.datastore.CacheManager

suspend fun getBaseAppFolderName(cacheManager: CacheManager): String {
    val folderPrefix = "Quotation Maker".replace(" ", "")
    val folderName = cacheManager
        .readValue("com.seldavik.quotationpro.PREF_APP_FOLDER_ID_KEY", "")
    return if (folderName.isEmpty()) {
        // Whole seconds, so 1700000000123 ms yields the name QuotationMaker_1700000000.
        val timestamp = System.currentTimeMillis() / 1000
        val newFolderName = "${folderPrefix}_${timestamp}"
        cacheManager.storeValue("com.seldavik.quotationpro.PREF_APP_FOLDER_ID_KEY", newFolderName)
        newFolderName
    } else {
        folderName
    }
}

suspend fun getDocumentFolderPath(
    cacheManager: CacheManager,
    documentType: DocumentType
): String {
    val baseFolder = getBaseAppFolderName(cacheManager)
    return "$baseFolder/${documentType.subfolderName}"
}

suspend fun resetAppFolderName(cacheManager: CacheManager) {
    cacheManager.remove("com.seldavik.quotationpro.PREF_APP_FOLDER_ID_KEY")
}
