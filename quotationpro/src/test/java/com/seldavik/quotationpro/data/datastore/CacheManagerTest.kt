/*
 * Checks that CacheManager, opened under the name "app_datastore", keeps values across separate
 * instances over that name, drops a key when null is stored, and empties on clearAll. It also
 * checks that the document folder paths stay fixed per type and change after resetAppFolderName. A
 * plain Application is configured, so the app's own startup does not run.
 */
package com.seldavik.quotationpro.data.datastore

import android.app.Application
import com.seldavik.quotationpro.utils.DocumentType
import com.seldavik.quotationpro.utils.resetAppFolderName
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's key-value cache, under the name AppModule gives it, used the way the session and document code use it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call makes a new instance over the same store name, so a read through a second instance
     * shows what was persisted, not what one object held in memory.
     */
    private fun cacheManager() = CacheManager(app, "app_datastore")

    @Test
    fun valuesOutliveTheInstanceUntilRemovedOrCleared() = runBlocking {
        val cache = cacheManager()
        cache.storeValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", 42L)
        cache.storeValue("com.seldavik.quotationpro.PREVIOUS_AUTH_USER", "owner@example.com")
        cache.storeValue("com.seldavik.quotationpro.ON_BOARDING_COMPLETED", true)

        val again = cacheManager()
        assertEquals(42L, again.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", 0L))
        assertEquals(true, again.readValue("com.seldavik.quotationpro.ON_BOARDING_COMPLETED", false))

        // A null value, as stored for a response without a user, removes the key.
        again.storeValue<String>("com.seldavik.quotationpro.PREVIOUS_AUTH_USER", null)
        // The read goes through the first instance, so it shows the removal made through again.
        // With the key gone, the default passed in comes back.
        assertEquals("", cache.readValue("com.seldavik.quotationpro.PREVIOUS_AUTH_USER", ""))

        cache.clearAll()
        // clearAll is called on one instance and read through the other, and both the Long and the
        // Boolean keys fall back to their defaults.
        assertEquals(0L, again.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", 0L))
        assertEquals(false, again.readValue("com.seldavik.quotationpro.ON_BOARDING_COMPLETED", false))
    }

    @Test
    fun documentFolderStaysTheSameUntilReset() = runBlocking {
        val cache = cacheManager()
        val quotations = cache.getDocumentFolderPath(DocumentType.QUOTATION)
        // The quotation path is QuotationMaker_ followed by digits, then /Quotation. The receipt
        // path must share the same prefix.
        assertTrue(quotations, quotations.matches(Regex("QuotationMaker_\\d+/Quotation")))
        assertEquals(quotations.substringBefore("/") + "/Receipt", cache.getDocumentFolderPath(DocumentType.RECEIPT))

        // Seeds a known folder id so the check after the reset can show that the folder name
        // changed.
        cache.storeValue("com.seldavik.quotationpro.PREF_APP_FOLDER_ID_KEY", "QuotationMaker_1")
        resetAppFolderName(cache)
        assertNotEquals("QuotationMaker_1/Quotation", cache.getDocumentFolderPath(DocumentType.QUOTATION))
    }
}
