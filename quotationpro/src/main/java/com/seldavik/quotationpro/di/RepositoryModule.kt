/*
 * Builds the app's data layer for Dagger/Hilt. Each provider function takes local DAOs, remote
 * service interfaces, CacheManager, SessionManager and the application Context from the dependency
 * graph, and passes them to a repository or helper constructor. Every provider is scoped
 * @Singleton, so each returned type exists once per component, and that one instance is what all
 * its consumers receive; SavedStateProvider and NotificationTopicManager are shared this way
 * across repositories. Dagger orders construction by dependency, not by position in the file:
 * SavedStateProvider is built before NotificationTopicManager, which is built before the document
 * repositories that take it, and SyncDataHelper comes after the repositories it receives.
 */
package com.seldavik.quotationpro.di

import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.analytics.FirebaseAnalytics
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.AppDatabase
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessCategoryDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao
import com.seldavik.quotationpro.data.local.dao.category.CategoryDao
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.local.dao.delivery_note.DeliveryNoteDao
import com.seldavik.quotationpro.data.local.dao.invoice.InvoiceDao
import com.seldavik.quotationpro.data.local.dao.notification.NotificationDao
import com.seldavik.quotationpro.data.local.dao.product.ProductDao
import com.seldavik.quotationpro.data.local.dao.proforma_invoice.ProformaInvoiceDao
import com.seldavik.quotationpro.data.local.dao.purchase_order.PurchaseOrderDao
import com.seldavik.quotationpro.data.local.dao.quotation.QuotationDao
import com.seldavik.quotationpro.data.local.dao.receipt.ReceiptDao
import com.seldavik.quotationpro.data.local.dao.region.RegionDao
import com.seldavik.quotationpro.data.local.dao.salesperson.SalespersonDao
import com.seldavik.quotationpro.data.local.dao.settings.SettingsDao
import com.seldavik.quotationpro.data.local.dao.state.StateDao
import com.seldavik.quotationpro.data.local.dao.subscription.ActiveSubscriptionDao
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanDao
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanPricingDao
import com.seldavik.quotationpro.data.local.dao.terms.TermsDao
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
import com.seldavik.quotationpro.data.repository.NotificationTopicManager
import com.seldavik.quotationpro.data.repository.SavedStateProvider
import com.seldavik.quotationpro.data.repository.SyncDataHelper
import com.seldavik.quotationpro.data.repository.app.AppRepository
import com.seldavik.quotationpro.data.repository.app.AppRepositoryImpl
import com.seldavik.quotationpro.data.repository.auth.AuthRepository
import com.seldavik.quotationpro.data.repository.auth.AuthRepositoryImpl
import com.seldavik.quotationpro.data.repository.business.BusinessRepository
import com.seldavik.quotationpro.data.repository.business.BusinessRepositoryImpl
import com.seldavik.quotationpro.data.repository.category.CategoryRepository
import com.seldavik.quotationpro.data.repository.category.CategoryRepositoryImpl
import com.seldavik.quotationpro.data.repository.customer.CustomerRepository
import com.seldavik.quotationpro.data.repository.customer.CustomerRepositoryImpl
import com.seldavik.quotationpro.data.repository.delivery_note.DeliveryNoteRepository
import com.seldavik.quotationpro.data.repository.delivery_note.DeliveryNoteRepositoryImpl
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepositoryImpl
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.product.ProductRepositoryImpl
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository
import com.seldavik.quotationpro.data.repository.profile.ProfileRepositoryImpl
import com.seldavik.quotationpro.data.repository.proforma_invoice.ProformaInvoiceRepository
import com.seldavik.quotationpro.data.repository.proforma_invoice.ProformaInvoiceRepositoryImpl
import com.seldavik.quotationpro.data.repository.purchase_order.PurchaseOrderRepository
import com.seldavik.quotationpro.data.repository.purchase_order.PurchaseOrderRepositoryImpl
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepositoryImpl
import com.seldavik.quotationpro.data.repository.receipt.ReceiptRepository
import com.seldavik.quotationpro.data.repository.receipt.ReceiptRepositoryImpl
import com.seldavik.quotationpro.data.repository.report.ReportExportRepository
import com.seldavik.quotationpro.data.repository.report.ReportExportRepositoryImpl
import com.seldavik.quotationpro.data.repository.salesperson.SalespersonRepository
import com.seldavik.quotationpro.data.repository.salesperson.SalespersonRepositoryImpl
import com.seldavik.quotationpro.data.repository.session.SessionRepository
import com.seldavik.quotationpro.data.repository.session.SessionRepositoryImpl
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepositoryImpl
import com.seldavik.quotationpro.data.repository.subscription.SubscriptionRepository
import com.seldavik.quotationpro.data.repository.subscription.SubscriptionRepositoryImpl
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepositoryImpl
import com.seldavik.quotationpro.ui.session.SessionManager

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Provider
import javax.inject.Singleton

/**
 * A class module with no constructor parameters, so Dagger can create it itself and call its
 * instance provider methods; none of the methods read or keep member state.
 */
@Module
class RepositoryModule {
    /**
     * Supplies the single SessionRepository. It is the only provider here that takes AppDatabase
     * alongside the individual DAOs, and the only one that receives AuthService through a
     * Provider. The service is obtained only when Provider.get() is called, so building this
     * repository does not itself force AuthService to be created.
     */
    @Singleton
    @Provides
    fun provideSessionRepository(
        authService: Provider<AuthService>,
        appDatabase: AppDatabase,
        @ApplicationContext appContext: Context,
        authUserDao: AuthUserDao,
        authTokenDao: AuthTokenDao,
        businessDao: BusinessDao,
        businessSettingsDao: BusinessSettingsDao,
        cacheManager: CacheManager,
        settingsDao: SettingsDao,
        regionDao: RegionDao,
        stateDao: StateDao,
        businessCategoryDao: BusinessCategoryDao,
        businessStatsDao: BusinessStatsDao,
        activeSubscriptionDao: ActiveSubscriptionDao
    ): SessionRepository {
        // Arguments are passed by position, so their order must follow the SessionRepositoryImpl
        // constructor. The parameter order of the provider function above is free, because Dagger
        // resolves each parameter by its type and qualifier.
        return SessionRepositoryImpl(
            authService,
            appDatabase,
            appContext,
            authUserDao,
            authTokenDao,
            businessDao,
            businessSettingsDao,
            cacheManager,
            settingsDao,
            regionDao,
            stateDao,
            businessCategoryDao,
            businessStatsDao,
            activeSubscriptionDao
        )
    }

    /**
     * Supplies AuthRepository with SharedPreferences and SharedPreferences.Editor as two separate
     * bindings, plus FirebaseAnalytics, which no other provider here receives. AuthService is
     * injected directly rather than through a Provider, so resolving AuthRepository also resolves
     * AuthService at that point.
     */
    @Singleton
    @Provides
    fun provideAuthRepository(
        authService: AuthService,
        appService: AppService,
        authUserDao: AuthUserDao,
        authTokenDao: AuthTokenDao,
        cacheManager: CacheManager,
        @ApplicationContext appContext: Context,
        businessDao: BusinessDao,
        businessSettingsDao: BusinessSettingsDao,
        businessStatsDao: BusinessStatsDao,
        activeSubscriptionDao: ActiveSubscriptionDao,
        sessionManager: SessionManager,
        sharedPreferences: SharedPreferences,
        sharedPreferencesEditor: SharedPreferences.Editor,
        firebaseAnalytics: FirebaseAnalytics,
        notificationTopicManager: NotificationTopicManager
    ): AuthRepository {
        // All fifteen provider parameters are forwarded in their declared order. Adding a
        // dependency means extending both the parameter list and this call at the matching
        // position.
        return AuthRepositoryImpl(
            authService, appService, authUserDao, authTokenDao, cacheManager, appContext, businessDao
            , businessSettingsDao, businessStatsDao, activeSubscriptionDao, sessionManager
            , sharedPreferences, sharedPreferencesEditor, firebaseAnalytics, notificationTopicManager
        )
    }

    /**
     * Despite the function name, this binds the AppRepository interface, which is what consumers
     * inject. Dagger keys bindings on the return type, so renaming the function changes nothing
     * for callers.
     */
    @Singleton
    @Provides
    fun provideMainRepository(
        appService: AppService,
        cacheManager: CacheManager,
        @ApplicationContext appContext: Context,
        notificationDao: NotificationDao,
        authUserDao: AuthUserDao,
        businessDao: BusinessDao,
        settingsDao: SettingsDao,
        regionDao: RegionDao,
        stateDao: StateDao,
        businessCategoryDao: BusinessCategoryDao,
        sessionManager: SessionManager,
        notificationTopicManager: NotificationTopicManager
    ): AppRepository {
        // NotificationTopicManager itself depends on SavedStateProvider, so Dagger constructs both
        // before this call runs; the remaining arguments are forwarded positionally.
        return AppRepositoryImpl(
            appService, cacheManager, appContext, notificationDao, authUserDao, businessDao
            , settingsDao, regionDao, stateDao, businessCategoryDao, sessionManager
            , notificationTopicManager
        )
    }

    /**
     * Besides CustomerDao, the customer repository also receives QuotationDao and InvoiceDao,
     * giving it direct access to those local tables. It is one of the providers that get the
     * shared SavedStateProvider.
     */
    @Singleton
    @Provides
    fun provideCustomerRepository(
        customerService: CustomerService,
        cacheManager: CacheManager,
        customerDao: CustomerDao,
        quotationDao: QuotationDao,
        invoiceDao: InvoiceDao,
        savedStateProvider: SavedStateProvider,
        sessionManager: SessionManager,
    ): CustomerRepository {
        // Seven arguments are forwarded in declared order; CustomerService is the only remote
        // service this repository gets.
        return CustomerRepositoryImpl(
            customerService,
            cacheManager,
            customerDao,
            quotationDao,
            invoiceDao,
            savedStateProvider,
            sessionManager
        )
    }

    /**
     * The quotation, invoice and receipt repositories take the same eight kinds of dependency:
     * service, own DAO, CustomerDao, BusinessStatsDao, CacheManager, SessionManager, Context and
     * NotificationTopicManager. They differ only in the service and DAO types and in parameter
     * order.
     */
    @Singleton
    @Provides
    fun provideQuotationRepository(
        quotationService: QuotationService,
        cacheManager: CacheManager,
        quotationDao: QuotationDao,
        customerDao: CustomerDao,
        businessStatsDao: BusinessStatsDao,
        sessionManager: SessionManager,
        @ApplicationContext appContext: Context,
        notificationTopicManager: NotificationTopicManager
    ): QuotationRepository {
        // The constructor order here is service, CacheManager, QuotationDao, CustomerDao.
        // InvoiceRepositoryImpl puts its DAO before CustomerDao and CacheManager, so the two calls
        // cannot be copied one to the other by position.
        return QuotationRepositoryImpl(
            quotationService,
            cacheManager,
            quotationDao,
            customerDao,
            businessStatsDao,
            sessionManager,
            appContext,
            notificationTopicManager
        )
    }

    /**
     * Uses the same kinds of dependency as the quotation provider, keyed to InvoiceService and
     * InvoiceDao. The NotificationTopicManager it receives is the single instance built by
     * provideNotificationTopicManager.
     */
    @Singleton
    @Provides
    fun provideInvoiceRepository(
        invoiceService: InvoiceService,
        invoiceDao: InvoiceDao,
        customerDao: CustomerDao,
        cacheManager: CacheManager,
        businessStatsDao: BusinessStatsDao,
        sessionManager: SessionManager,
        @ApplicationContext appContext: Context,
        notificationTopicManager: NotificationTopicManager
    ): InvoiceRepository {
        // The order is service, InvoiceDao, CustomerDao, CacheManager, BusinessStatsDao,
        // SessionManager, Context, NotificationTopicManager, matching the parameters one for one.
        return InvoiceRepositoryImpl(
            invoiceService,
            invoiceDao,
            customerDao,
            cacheManager,
            businessStatsDao,
            sessionManager,
            appContext,
            notificationTopicManager
        )
    }

    /**
     * Takes the application Context as its first parameter, as the purchase-order and
     * delivery-note providers also do.
     */
    @Singleton
    @Provides
    fun provideProformaInvoiceRepository(
        @ApplicationContext appContext: Context,
        proformaInvoiceService: ProformaInvoiceService,
        proformaInvoiceDao: ProformaInvoiceDao,
        customerDao: CustomerDao,
        businessStatsDao: BusinessStatsDao,
        cacheManager: CacheManager,
        authUserDao: AuthUserDao,
        sessionManager: SessionManager,
        notificationTopicManager: NotificationTopicManager
    ): ProformaInvoiceRepository {
        // The constructor begins with the Context, then the service and its DAO. Its argument
        // order therefore differs from the invoice and quotation calls, even though the kinds of
        // dependency overlap.
        return ProformaInvoiceRepositoryImpl(
            appContext,
            proformaInvoiceService,
            proformaInvoiceDao,
            customerDao,
            businessStatsDao,
            cacheManager,
            sessionManager,
            notificationTopicManager
        )
    }

    /**
     * Supplies BusinessRepository with the business, settings, category and stats DAOs plus the
     * user and token DAOs. It receives no NotificationTopicManager or SavedStateProvider.
     */
    @Singleton
    @Provides
    fun provideBusinessRepository(
        businessService: BusinessService,
        cacheManager: CacheManager,
        businessDao: BusinessDao,
        businessSettingsDao: BusinessSettingsDao,
        businessCategoryDao: BusinessCategoryDao,
        businessStatsDao: BusinessStatsDao,
        authUserDao: AuthUserDao,
        authTokenDao: AuthTokenDao,
        sessionManager: SessionManager,
        @ApplicationContext appContext: Context
    ): BusinessRepository {
        // Ten arguments are passed in the same order as the provider parameters, ending with the
        // application Context.
        return BusinessRepositoryImpl(
            businessService,
            cacheManager,
            businessDao,
            businessSettingsDao,
            businessCategoryDao,
            businessStatsDao,
            authUserDao,
            authTokenDao,
            sessionManager,
            appContext
        )
    }

    /**
     * The category and product repositories are built from the same six inputs, including
     * ProductService rather than a category-specific service, and both receive ProductDao and
     * CategoryDao. They remain two distinct singletons, and each holds a reference to the one
     * shared SavedStateProvider.
     */
    @Singleton
    @Provides
    fun provideCategoryRepository(
        @ApplicationContext appContext: Context,
        productService: ProductService,
        cacheManager: CacheManager,
        productDao: ProductDao,
        categoryDao: CategoryDao,
        savedStateProvider: SavedStateProvider
    ): CategoryRepository {
        // Arguments follow the constructor order: Context, service, CacheManager, ProductDao,
        // CategoryDao, SavedStateProvider.
        return CategoryRepositoryImpl(
            appContext,
            productService,
            cacheManager,
            productDao,
            categoryDao,
            savedStateProvider
        )
    }

    /**
     * The parameter list is identical to provideCategoryRepository, but the result is bound to the
     * ProductRepository interface, which SyncDataHelper receives. CategoryRepository is not among
     * SyncDataHelper's inputs.
     */
    @Singleton
    @Provides
    fun provideProductRepository(
        @ApplicationContext appContext: Context,
        productService: ProductService,
        cacheManager: CacheManager,
        productDao: ProductDao,
        categoryDao: CategoryDao,
        savedStateProvider: SavedStateProvider
    ): ProductRepository {
        // Same positional order as the category call. A change to either implementation's
        // constructor has to be mirrored here separately, because the two calls share no code.
        return ProductRepositoryImpl(
            appContext,
            productService,
            cacheManager,
            productDao,
            categoryDao,
            savedStateProvider
        )
    }

    /**
     * Needs only three inputs: TermsService, CacheManager and TermsDao, with no session, Context
     * or user DAOs.
     */
    @Singleton
    @Provides
    fun provideTermsRepository(
        termsService: TermsService,
        cacheManager: CacheManager,
        termsDao: TermsDao
    ): TermsRepository {
        // Forwarded positionally; the resulting repository is one of those handed to
        // SyncDataHelper.
        return TermsRepositoryImpl(
            termsService,
            cacheManager,
            termsDao
        )
    }

    /**
     * The profile repository receives the user, token, business, business-settings, business-stats
     * and active-subscription DAOs that the session and auth providers also take. It also gets
     * SavedStateProvider and NotificationTopicManager.
     */
    @Singleton
    @Provides
    fun provideProfileRepository(
        profileService: ProfileService,
        authUserDao: AuthUserDao,
        authTokenDao: AuthTokenDao,
        cacheManager: CacheManager,
        sessionManager: SessionManager,
        @ApplicationContext appContext: Context,
        businessDao: BusinessDao,
        businessSettingsDao: BusinessSettingsDao,
        businessStatsDao: BusinessStatsDao,
        activeSubscriptionDao: ActiveSubscriptionDao,
        savedStateProvider: SavedStateProvider,
        notificationTopicManager: NotificationTopicManager
    ): ProfileRepository {
        // Twelve arguments are passed in declaration order, with SavedStateProvider immediately
        // before NotificationTopicManager.
        return ProfileRepositoryImpl(
            profileService,
            authUserDao,
            authTokenDao,
            cacheManager,
            sessionManager,
            appContext,
            businessDao,
            businessSettingsDao,
            businessStatsDao,
            activeSubscriptionDao,
            savedStateProvider,
            notificationTopicManager
        )
    }

    /**
     * The settings repository is the only repository here that takes both BusinessService and
     * AppService, and it also gets SubscriptionPlanDao. It receives neither SessionManager nor the
     * application Context.
     */
    @Singleton
    @Provides
    fun provideSettingsRepository(
        businessService: BusinessService,
        businessDao: BusinessDao,
        businessSettingsDao: BusinessSettingsDao,
        appService: AppService,
        cacheManager: CacheManager,
        settingsDao: SettingsDao,
        regionDao: RegionDao,
        stateDao: StateDao,
        subscriptionPlanDao: SubscriptionPlanDao,
        businessCategoryDao: BusinessCategoryDao,
        savedStateProvider: SavedStateProvider
    ): SettingsRepository {
        // Eleven arguments are forwarded in parameter order, ending with the shared
        // SavedStateProvider.
        return SettingsRepositoryImpl(
            businessService,
            businessDao,
            businessSettingsDao,
            appService,
            cacheManager,
            settingsDao,
            regionDao,
            stateDao,
            subscriptionPlanDao,
            businessCategoryDao,
            savedStateProvider
        )
    }

    /**
     * The subscription repository takes fourteen inputs, as many as the session provider: the plan
     * and pricing DAOs, the active-subscription DAO, the business and user DAOs, RegionDao,
     * SessionManager and SavedStateProvider.
     */
    @Singleton
    @Provides
    fun provideSubscriptionRepository(
        subscriptionService: SubscriptionService,
        subscriptionPlanDao: SubscriptionPlanDao,
        subscriptionPlanPricingDao: SubscriptionPlanPricingDao,
        cacheManager: CacheManager,
        @ApplicationContext appContext: Context,
        authUserDao: AuthUserDao,
        authTokenDao: AuthTokenDao,
        businessDao: BusinessDao,
        businessSettingsDao: BusinessSettingsDao,
        businessStatsDao: BusinessStatsDao,
        activeSubscriptionDao: ActiveSubscriptionDao,
        regionDao: RegionDao,
        sessionManager: SessionManager,
        savedStateProvider: SavedStateProvider
    ): SubscriptionRepository {
        // Kotlin allows the trailing comma after savedStateProvider, and it changes nothing; the
        // fourteen arguments keep the parameter order.
        return SubscriptionRepositoryImpl(
            subscriptionService,
            subscriptionPlanDao,
            subscriptionPlanPricingDao,
            cacheManager,
            appContext,
            authUserDao,
            authTokenDao,
            businessDao,
            businessSettingsDao,
            businessStatsDao,
            activeSubscriptionDao,
            regionDao,
            sessionManager,
            savedStateProvider,
        )
    }

    @Provides
    @Singleton
    fun providePurchaseOrderRepository(
        @ApplicationContext appContext: Context,
        purchaseOrderService: PurchaseOrderService,
        purchaseOrderDao: PurchaseOrderDao,
        customerDao: CustomerDao,
        businessStatsDao: BusinessStatsDao,
        cacheManager: CacheManager,
        sessionManager: SessionManager,
        notificationTopicManager: NotificationTopicManager
    ): PurchaseOrderRepository {
        // Arguments are passed in the same order as the provider parameters.
        return PurchaseOrderRepositoryImpl(
            appContext,
            purchaseOrderService,
            purchaseOrderDao,
            customerDao,
            businessStatsDao,
            cacheManager,
            sessionManager,
            notificationTopicManager
        )
    }

    /**
     * Builds the concrete SavedStateProvider class, not an interface, from SessionManager,
     * CacheManager and the business, subscription, region and user DAOs. It takes no repository
     * and no NotificationTopicManager, which keeps it at the bottom of this graph. Both of those
     * depend on it, so adding a direct dependency on either here would form a cycle that Dagger
     * rejects at compile time.
     */
    @Provides
    @Singleton
    fun provideSavedStateProvider(
        sessionManager: SessionManager,
        businessDao: BusinessDao,
        businessSettingsDao: BusinessSettingsDao,
        businessStatsDao: BusinessStatsDao,
        subscriptionPlanDao: SubscriptionPlanDao,
        activeSubscriptionDao: ActiveSubscriptionDao,
        cacheManager: CacheManager,
        regionDao: RegionDao,
        authUserDao: AuthUserDao,
    ): SavedStateProvider {
        // Nine arguments are passed in parameter order.
        return SavedStateProvider(
            sessionManager,
            businessDao,
            businessSettingsDao,
            businessStatsDao,
            subscriptionPlanDao,
            activeSubscriptionDao,
            cacheManager,
            regionDao,
            authUserDao
        )
    }        

    /**
     * The salesperson repository gets SessionManager and the business DAOs, but neither
     * SavedStateProvider nor NotificationTopicManager. SyncDataHelper receives it.
     */
    @Provides
    @Singleton
    fun provideSalespersonRepository(
        salespersonService: SalespersonService,
        salespersonDao: SalespersonDao,
        cacheManager: CacheManager,
        authUserDao: AuthUserDao,
        sessionManager: SessionManager,
        businessDao: BusinessDao,
        businessSettingsDao: BusinessSettingsDao
    ): SalespersonRepository {
        // Seven arguments are passed in parameter order.
        return SalespersonRepositoryImpl(
            salespersonService,
            salespersonDao,
            cacheManager,
            authUserDao,
            sessionManager,
            businessDao,
            businessSettingsDao
        )
    }    

    /**
     * The parameters named invoiceService and invoiceDao carry DeliveryNoteService and
     * DeliveryNoteDao. Dagger binds by type, so these names do not affect which instances arrive.
     */
    @Provides
    @Singleton
    fun provideDeliveryNoteRepository(
        @ApplicationContext appContext: Context,
        invoiceService: DeliveryNoteService,
        invoiceDao: DeliveryNoteDao,
        customerDao: CustomerDao,
        cacheManager: CacheManager,
        authUserDao: AuthUserDao,
        businessStatsDao: BusinessStatsDao,
        sessionManager: SessionManager,
        notificationTopicManager: NotificationTopicManager
    ): DeliveryNoteRepository {
        // Nine arguments are passed in parameter order, with AuthUserDao placed between
        // CacheManager and BusinessStatsDao.
        return DeliveryNoteRepositoryImpl(
            appContext,
            invoiceService,
            invoiceDao,
            customerDao,
            cacheManager,
            authUserDao,
            businessStatsDao,
            sessionManager,
            notificationTopicManager
        )
    }



    /**
     * Builds the concrete NotificationTopicManager from SessionManager, AppService, CacheManager,
     * SavedStateProvider and the user, token, business and subscription DAOs. It sits between
     * SavedStateProvider and the repositories: the auth, app, quotation, invoice, proforma,
     * profile, purchase-order, delivery-note and receipt providers all take it. A direct
     * dependency here on any of those repositories would therefore form a cycle.
     */
    @Singleton
    @Provides
    fun provideNotificationTopicManager(
        sessionManager: SessionManager,
        authUserDao: AuthUserDao,
        businessDao: BusinessDao,
        businessStatsDao: BusinessStatsDao,
        cacheManager: CacheManager,
        appService: AppService,
        authTokenDao: AuthTokenDao,
        businessSettingsDao: BusinessSettingsDao,
        activeSubscriptionDao: ActiveSubscriptionDao,
        savedStateProvider: SavedStateProvider
    ): NotificationTopicManager {
        // Ten arguments are passed in parameter order.
        return NotificationTopicManager(
            sessionManager,
            authUserDao,
            businessDao,
            businessStatsDao,
            cacheManager,
            appService,
            authTokenDao,
            businessSettingsDao,
            activeSubscriptionDao,
            savedStateProvider
        )
    }

    /**
     * SyncDataHelper sits at the top of this graph. It receives ten repository interfaces plus
     * SavedStateProvider and CacheManager. Resolving it constructs all ten repositories and their
     * own dependencies, including NotificationTopicManager, if they do not exist yet. Since each
     * is a singleton, later injections of those repositories get the same instances.
     */
    @Singleton
    @Provides
    fun provideSyncDataHelper(
        cacheManager: CacheManager,
        customerRepository: CustomerRepository,
        productRepository: ProductRepository,
        termsRepository: TermsRepository,
        profileRepository: ProfileRepository,
        quotationRepository: QuotationRepository,
        invoiceRepository: InvoiceRepository,
        subscriptionRepository: SubscriptionRepository,
        salespersonRepository: SalespersonRepository,
        savedStateProvider: SavedStateProvider,
        receiptRepository: ReceiptRepository,
        appRepository: AppRepository,
        ): SyncDataHelper {
        // Twelve arguments are passed in parameter order, with ReceiptRepository and AppRepository
        // last.
        return SyncDataHelper(
            cacheManager,
            customerRepository,
            productRepository,
            termsRepository,
            profileRepository,
            quotationRepository,
            invoiceRepository,
            subscriptionRepository,
            salespersonRepository,
            savedStateProvider,
            receiptRepository,
            appRepository
        )
    }

    /**
     * The report export repository depends only on the application Context, ReportService and
     * CacheManager, with no DAO or session state.
     */
    @Provides
    @Singleton
    fun provideReportExportRepository(
        @ApplicationContext appContext: Context,
        apiService: ReportService,
        cacheManager: CacheManager
    ): ReportExportRepository {
        // Named arguments bind by constructor parameter name. This call keeps working if
        // ReportExportRepositoryImpl reorders these three parameters, as long as their names stay
        // the same, unlike the positional calls elsewhere in this module.
        return ReportExportRepositoryImpl(
            appContext=appContext,
            apiService=apiService,
            cacheManager=cacheManager
        )
    }

    /**
     * Uses the same kinds of dependency, in the same order, as the invoice provider, keyed to
     * ReceiptService and ReceiptDao. SyncDataHelper receives this repository.
     */
    @Singleton
    @Provides
    fun provideReceiptRepository(
        receiptService: ReceiptService,
        receiptDao: ReceiptDao,
        customerDao: CustomerDao,
        cacheManager: CacheManager,
        businessStatsDao: BusinessStatsDao,
        sessionManager: SessionManager,
        @ApplicationContext appContext: Context,
        notificationTopicManager: NotificationTopicManager
    ): ReceiptRepository {
        // Eight arguments are passed in parameter order, ending with the shared
        // NotificationTopicManager.
        return ReceiptRepositoryImpl(
            receiptService,
            receiptDao,
            customerDao,
            cacheManager,
            businessStatsDao,
            sessionManager,
            appContext,
            notificationTopicManager
        )
    }
    
}
