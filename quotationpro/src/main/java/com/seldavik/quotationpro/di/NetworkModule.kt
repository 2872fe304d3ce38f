/*
 * Builds the app's network stack as Hilt singletons: a default Gson, an OkHttpClient with an
 * interceptor that attaches the signed-in user's token, a Retrofit set to baseUrl with that client
 * and a Gson converter, and, from that Retrofit, one implementation of each remote service
 * interface. Every request made through any service passes the same interceptor, which reads the
 * session state when the request is sent, not when the client is built. Dagger resolves the chain
 * from each service back through Retrofit to the client and Gson, and each binding is created once
 * for the application component.
 */
package com.seldavik.quotationpro.di

import com.google.gson.Gson
import com.seldavik.quotationpro.data.remote.app.AppService
import com.seldavik.quotationpro.data.remote.auth.AuthService
import com.seldavik.quotationpro.data.remote.business.BusinessService
import com.seldavik.quotationpro.data.remote.customer.CustomerService
import com.seldavik.quotationpro.data.remote.delivery_note.DeliveryNoteService
import com.seldavik.quotationpro.data.remote.invoice.InvoiceService
import com.seldavik.quotationpro.data.remote.product.ProductService
import com.seldavik.quotationpro.data.remote.profile.ProfileService
import com.seldavik.quotationpro.data.remote.proforma_invoice.ProformaInvoiceService
import com.seldavik.quotationpro.data.remote.purchase_order.PurchaseOrderService
import com.seldavik.quotationpro.data.remote.quotation.QuotationService
import com.seldavik.quotationpro.data.remote.receipt.ReceiptService
import com.seldavik.quotationpro.data.remote.report.ReportService
import com.seldavik.quotationpro.data.remote.salesperson.SalespersonService
import com.seldavik.quotationpro.data.remote.subscription.SubscriptionService
import com.seldavik.quotationpro.data.remote.terms_condition.TermsService
import com.seldavik.quotationpro.ui.session.SessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Header name used both to test whether a request already carries a token and to add one when
     * it does not.
     */
    const val AUTH_TOKEN = "AUTH-TOKEN"

    /**
     * The server's address, the one setting of the remote API. It is read from the system property
     * "quotationpro.baseUrl" and must end with "/"; without it the server on this machine's port
     * 8080 is used.
     */
    val baseUrl: String
        get() = System.getProperty("quotationpro.baseUrl", "http://localhost:8080/")

    /**
     * Gson with default settings; the same instance is handed to the converter factory in
     * provideRetrofit.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * SessionManager is reached through a Provider, since it depends on AuthService itself.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(sessionManager: Provider<SessionManager>): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(authTokenInterceptor { sessionManager.get().sessionState.value?.data?.token })
            .build()

    /**
     * Calls that pass AUTH-TOKEN themselves keep theirs; the others get the signed-in user's token,
     * and none while nobody is signed in.
     */
    fun authTokenInterceptor(token: () -> String?): Interceptor = Interceptor { chain ->
        val request = chain.request()
        // token() is only called when the header is absent. For example, a request built with
        // AUTH-TOKEN set to abc gives null here and is sent as it is, while a request without the
        // header gets the session's current token.
        val authToken = if (request.header(AUTH_TOKEN) == null) token() else null
        // Null and empty both mean the request goes out unchanged. This covers an existing header,
        // no session, a session with no data and an empty token.
        if (authToken.isNullOrEmpty()) {
            chain.proceed(request)
        } else {
            // newBuilder copies the request, and header() sets the single value for the name,
            // which was absent here.
            chain.proceed(request.newBuilder().header(AUTH_TOKEN, authToken).build())
        }
    }

    /**
     * baseUrl is read once, when this singleton is first built, so a later change to the property
     * has no effect. Retrofit rejects a base URL whose path does not end in /.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /**
     * Each provider from here on asks the shared Retrofit for a proxy of its interface, so all
     * services use one client, one converter and the token interceptor.
     */
    @Provides
    @Singleton
    fun provideAppService(retrofit: Retrofit): AppService = retrofit.create(AppService::class.java)

    @Provides
    @Singleton
    fun provideAuthService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    @Provides
    @Singleton
    fun provideBusinessService(retrofit: Retrofit): BusinessService = retrofit.create(BusinessService::class.java)

    @Provides
    @Singleton
    fun provideCustomerService(retrofit: Retrofit): CustomerService = retrofit.create(CustomerService::class.java)

    @Provides
    @Singleton
    fun provideDeliveryNoteService(retrofit: Retrofit): DeliveryNoteService = retrofit.create(DeliveryNoteService::class.java)

    @Provides
    @Singleton
    fun provideInvoiceService(retrofit: Retrofit): InvoiceService = retrofit.create(InvoiceService::class.java)

    @Provides
    @Singleton
    fun provideProductService(retrofit: Retrofit): ProductService = retrofit.create(ProductService::class.java)

    @Provides
    @Singleton
    fun provideProfileService(retrofit: Retrofit): ProfileService = retrofit.create(ProfileService::class.java)

    @Provides
    @Singleton
    fun provideProformaInvoiceService(retrofit: Retrofit): ProformaInvoiceService = retrofit.create(ProformaInvoiceService::class.java)

    @Provides
    @Singleton
    fun providePurchaseOrderService(retrofit: Retrofit): PurchaseOrderService = retrofit.create(PurchaseOrderService::class.java)

    @Provides
    @Singleton
    fun provideQuotationService(retrofit: Retrofit): QuotationService = retrofit.create(QuotationService::class.java)

    @Provides
    @Singleton
    fun provideReceiptService(retrofit: Retrofit): ReceiptService = retrofit.create(ReceiptService::class.java)

    @Provides
    @Singleton
    fun provideReportService(retrofit: Retrofit): ReportService = retrofit.create(ReportService::class.java)

    @Provides
    @Singleton
    fun provideSalespersonService(retrofit: Retrofit): SalespersonService = retrofit.create(SalespersonService::class.java)

    @Provides
    @Singleton
    fun provideSubscriptionService(retrofit: Retrofit): SubscriptionService = retrofit.create(SubscriptionService::class.java)

    @Provides
    @Singleton
    fun provideTermsService(retrofit: Retrofit): TermsService = retrofit.create(TermsService::class.java)
}
