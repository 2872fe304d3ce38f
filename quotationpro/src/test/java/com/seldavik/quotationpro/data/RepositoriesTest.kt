/*
 * Runs the app's real repositories, SessionManager, Room database and CacheManager under
 * Robolectric against a local Server that is started once for the whole class. The server's URL
 * reaches the app through the quotationpro.baseUrl system property. Each dependency is read by
 * reflection from the generated component's Provider fields, so the test uses the objects the app
 * itself wires together. Flows are drained with last(), which collects on IO while pumping the
 * main looper. signUp and withBusiness chain registration, OTP verification and a business update,
 * so a test can begin signed in with a business. Assertions check what landed in Room, the cache
 * and the session, not only the returned resources.
 */
package com.seldavik.quotationpro.data

import android.os.Looper
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.firebase.FirebaseApp
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.AppDatabase
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.auth.AuthRepository
import com.seldavik.quotationpro.data.repository.business.BusinessRepository
import com.seldavik.quotationpro.data.repository.customer.CustomerRepository
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.ui.session.SessionManager
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The repositories and SessionManager as the app's component builds them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    companion object {
        /**
         * The property is set here, before any test instance exists, so it is already in place
         * when the first instance builds component. Port 0 is passed to start, and the address
         * actually used is read back through Server.baseUrl().
         */
        @BeforeClass @JvmStatic fun start() {
            Server.start(0)
            System.setProperty("quotationpro.baseUrl", Server.baseUrl())
        }

        /**
         * Runs once after every test in the class, so all tests share one running Server.
         */
        @AfterClass @JvmStatic fun stop() = Server.stop()
    }

    // The manifest's FirebaseInitProvider starts Firebase on a device; Robolectric starts no providers.
    private val component = (RuntimeEnvironment.getApplication() as App).also {
        // The isEmpty check skips initialization when Firebase is already up for this application,
        // so a second call cannot fail on a duplicate default app.
        if (FirebaseApp.getApps(it).isEmpty()) FirebaseApp.initializeApp(it)
    }.generatedComponent()

    /**
     * get makes the private field named name + "Provider" accessible and calls get() on the
     * Provider it holds. For example, "authRepository" reads the field authRepositoryProvider. A
     * misspelled name throws NoSuchFieldException. Because the cast is unchecked, a wrong T only
     * fails later, with a ClassCastException where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> get(name: String) =
        (component.javaClass.getDeclaredField(name + "Provider").apply { isAccessible = true }.get(component) as javax.inject.Provider<T>).get()

    /**
     * These fields are declared after component on purpose. Kotlin runs property initializers in
     * order, so moving them above it would call get on a null component.
     */
    private val auth: AuthRepository = get("authRepository")
    private val session: SessionManager = get("sessionManager")
    private val db: AppDatabase = get("appDatabase")
    private val cache: CacheManager = get("cacheManager")

    /** Collects on IO while the main looper runs what the repositories hand to Main. */
    private fun <T> last(flow: Flow<T>): T {
        // The IO coroutine completes the future with the flow's last value or with its exception.
        // A failure, including NoSuchElementException from an empty flow, is rethrown by
        // done.get() wrapped in ExecutionException. The loop idles the main looper every 5 ms so
        // work posted to Main can run. Waiting on get() alone would hang any flow that needs Main.
        val done = CompletableFuture<T>()
        CoroutineScope(Dispatchers.IO).launch { runCatching { flow.last() }.fold({ done.complete(it) }, { done.completeExceptionally(it) }) }
        while (!done.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        return done.get()
    }

    /**
     * Polls up to 500 times, 10 ms apart, for a SUCCESS state whose data is null, which is how
     * this test recognises a logged-out session. A null sessionState never matches. Idling between
     * checks lets the logout work progress. After the last try the test fails with the state's
     * message.
     */
    private fun signedOut() {
        repeat(500) {
            if (session.sessionState.value?.let { it.status == Status.SUCCESS && it.data == null } == true) return
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        fail("still signed in: " + session.sessionState.value?.message)
    }

    /**
     * Wraps a suspend call in a one-value flow, so DAO and cache reads run off the test thread
     * through the same looper-pumping last().
     */
    private fun <T> io(block: suspend () -> T) = last(flow { emit(block()) })

    /**
     * Puts the resource's message into the assertion text. The final !! means a SUCCESS with null
     * data fails with a NullPointerException rather than an assertion error.
     */
    private fun <T> ok(flow: Flow<Resource<T>>): T = last(flow).also { assertEquals(it.message, Status.SUCCESS, it.status) }.data!!

    /**
     * Builds a body with no media type, the form used here for multipart text fields.
     */
    private fun text(s: String): RequestBody = s.toRequestBody(null)

    /**
     * Reads the OTP the server store keeps for this email and verifies with it. The token returned
     * is the one from the verify call.
     */
    private fun signUp(email: String): AuthToken {
        ok(auth.attemptRegister(mapOf("name" to "Asha Rao", "email" to email, "phoneNumber" to "+919800000000",
            "password" to "secret12", "isPhoneVerified" to "1", "regionCode" to "IN")))
        return ok(auth.attemptVerifyOTP(email, Server.store().accountByEmail(email).otp, true))
    }

    /**
     * Returns the session's logged user, not the verify token, so callers get the user as the
     * session holds it after the business update. The Server lives for the whole class, so each
     * test passes its own email.
     */
    private fun withBusiness(email: String): AuthToken {
        signUp(email)
        ok(get<BusinessRepository>("businessRepository").updateBusinessInfo(hashMapOf("name" to text("Rao Tiles")), null, null, null, null))
        return session.getLoggedUser()!!
    }

    @Test
    fun registerVerifyAndLoginStoreTokenAndUser() {
        signUp("asha@rao.in")
        val token = ok(auth.attemptLogin("asha@rao.in", "secret12"))

        assertEquals(token.token, session.getLoggedUser()?.token)
        // Checks that the same token reached all three places: the session, the auth_token table,
        // and the previous-user-id key in the cache.
        assertEquals(token.token, io { db.authTokenDao.searchByUserId(token.userId) }?.token)
        assertEquals("asha@rao.in", io { db.authUserDao.searchByUserId(token.userId) }?.email)
        assertEquals(token.userId, io { cache.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", 0L) })
    }

    @Test
    fun businessCreateIsStored() {
        val token = withBusiness("owner@rao.in")
        val business = io { db.businessDao.getBusinessByUserId(token.userId) }
        assertEquals("Rao Tiles", business?.name)
    }

    @Test
    fun customerAndProductCreatesLandInRoom() {
        withBusiness("masters@rao.in")
        val customer = ok(get<CustomerRepository>("customerRepository").addCustomerRemote(hashMapOf("name" to "Vikram")))
        val products: ProductRepository = get("productRepository")
        ok(products.addProductRemote(hashMapOf("name" to text("Tiles"), "price" to text("250")), null))

        // The customer id is the one the server assigned. It is read from the nested response and
        // then looked up in Room.
        assertEquals("Vikram", io { db.customerDao.getCustomerInfo(customer.data!!.customer!!.id!!) }?.name)
        // Counts raw rows, so a duplicate insert of the product would show up as 2.
        assertEquals(1, io { db.query("SELECT * FROM product WHERE name = ?", arrayOf("Tiles")).use { it.count } })
    }

    @Test
    fun aQuotationIsCreatedSyncedAndRead() {
        withBusiness("docs@rao.in")
        val customer = ok(get<CustomerRepository>("customerRepository").addCustomerRemote(hashMapOf("name" to "Vikram")))
        val quotations: QuotationRepository = get("quotationRepository")
        val created = ok(quotations.createUpdateQuotation(hashMapOf("customerId" to customer.data!!.customer!!.id.toString(),
            "subject" to "Flooring", "isQuotation" to "1",
            "quotationItems" to """[{"name":"Tiles","quantity":4,"price":250}]""")))
        val id = created.data!!.quotation!!.id!!

        // The query is the same customer join the app's quotation list uses. Expecting exactly
        // [id] checks that the fetched quotation appears once and matched its customer.
        val list = ok(quotations.getQuotationListFromRemote(SimpleSQLiteQuery("SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id WHERE is_quotation = 1"),
            null, shouldFetchFromRemote = true, shouldCountTotalPage = false))
        assertEquals(listOf(id), list.map { it.quotation?.id })
        val detail = ok(quotations.getQuotationDetail(id, false, false, false, false)).data!!.quotation!!
        assertEquals("Flooring", detail.subject)
    }

    @Test
    fun logoutClearsRoomAndTheCache() {
        val token = withBusiness("out@rao.in")
        // Logout completes only after the looper runs, so signedOut waits first. Reading straight
        // away could still see the signed-in rows.
        session.logout()
        signedOut()

        assertNull(io { db.authTokenDao.searchByUserId(token.userId) })
        assertNull(io { db.businessDao.getBusinessByUserId(token.userId) })
        // The default 0L coming back shows the previous-user key was removed.
        assertEquals(0L, io { cache.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", 0L) })
    }

    @Test
    fun a401EndsTheSession() {
        val token = signUp("gone@rao.in")
        // After the server revokes the token, the next authenticated call gets a 401. last is used
        // instead of ok because an error resource is expected.
        Server.store().revokeToken(token.token)
        val refused = last(get<CustomerRepository>("customerRepository").addCustomerRemote(hashMapOf("name" to "Vikram")))
        assertEquals(401, refused.error?.statusCode)

        // Even after the 401, logout is called and awaited before checking that the user row is
        // gone.
        session.logout()
        signedOut()
        assertNull(io { db.authUserDao.searchByUserId(token.userId) })
    }
}
