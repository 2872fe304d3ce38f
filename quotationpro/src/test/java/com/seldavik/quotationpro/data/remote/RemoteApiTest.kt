/*
 * Serves requests from a JDK HttpServer on a free localhost port, points quotationpro.baseUrl at
 * its /api/ path, and builds Retrofit through NetworkModule with the app's auth-token interceptor
 * returning a fixed token. The one handler records each request's AUTH-TOKEN header and replies
 * with the current status and body, which tests change between calls to script failures. Service
 * exceptions are turned into resources with handleException and checked for status, message, code
 * and carried data.
 */
package com.seldavik.quotationpro.data.remote

import com.seldavik.quotationpro.data.remote.app.AppService
import com.seldavik.quotationpro.data.remote.quotation.QuotationService
import com.seldavik.quotationpro.di.NetworkModule
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit

/**
 * The app's Retrofit setup against a small local server: the base URL setting, the AUTH-TOKEN
 * header, and how failures reach the screens as error resources.
 */
class RemoteApiTest {

    private lateinit var server: HttpServer
    /**
     * Filled on the server's thread. It is read only after the calls that caused each entry have
     * returned.
     */
    private val tokens = mutableListOf<String?>()
    private var status = 200
    /**
     * The default reply is a 200 success whose timestamp of 5 the first test reads back.
     */
    private var body = """{"success":true,"data":{},"timestamp":5}"""
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        // Port 0 lets the OS choose a free port, which is read back through server.address.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            tokens += exchange.requestHeaders.getFirst("AUTH-TOKEN")
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set before provideRetrofit is called, so the client is built against this server.
        System.setProperty("quotationpro.baseUrl", "http://localhost:${server.address.port}/api/")
        val client = OkHttpClient.Builder()
            .addInterceptor(NetworkModule.authTokenInterceptor { "signed-in-token" })
            .build()
        retrofit = NetworkModule.provideRetrofit(client, NetworkModule.provideGson())
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Cleared after each test so the URL does not carry over to other tests in the same JVM
        // that read this property.
        System.clearProperty("quotationpro.baseUrl")
    }

    @Test
    fun callsCarryTheStoredTokenUnlessTheyPassTheirOwn() = runBlocking {
        val response = NetworkModule.provideQuotationService(retrofit).getQuotationList(0)
        // This call passes its own token. The recorded list [interceptor token, own token] shows
        // that an explicit token takes the place of the stored one.
        NetworkModule.provideAppService(retrofit).registerDevice("own-token", mapOf("uuid" to "d1"))

        assertEquals(5L, response.timestamp)
        assertEquals(listOf("signed-in-token", "own-token"), tokens)
    }

    @Test
    fun failuresBecomeErrorResources() = runBlocking {
        val service = NetworkModule.provideQuotationService(retrofit)
        status = 422
        body = "Quotation limit reached"
        // The 422 reply has a plain-text body, which becomes the message. The list passed to
        // handleException comes back as the resource's data.
        val unprocessable = runCatching { service.getQuotationList(0) }.exceptionOrNull()!!
            .handleException(listOf("cached"))
        status = 401
        val unauthorized = runCatching { service.getQuotationList(0) }.exceptionOrNull()!!
            .handleException<Any>()
        // An ApiErrorException is converted without any HTTP call, and its code and message become
        // the Error.
        val refused = ApiErrorException(message = "Plan expired", code = 102, errorData = null)
            .handleException<Any>()

        assertEquals(Status.ERROR, unprocessable.status)
        assertEquals("Quotation limit reached", unprocessable.message)
        assertEquals(422, unprocessable.error?.statusCode)
        assertEquals(listOf("cached"), unprocessable.data)
        assertEquals("Unauthorized", unauthorized.message)
        assertEquals(Error(102, "Plan expired"), refused.error)
    }
}
