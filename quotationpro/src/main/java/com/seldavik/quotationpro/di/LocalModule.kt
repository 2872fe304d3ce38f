/*
 * Builds the app's single Room database and publishes each of its DAOs as an injectable singleton.
 * Every DAO provider reads a property of that one AppDatabase, so all classes that receive DAOs
 * share the same connection and tables. Hilt creates the database on the first request for it or
 * for any DAO, and Room runs the registered migrations when it first opens an older database file.
 */
package com.seldavik.quotationpro.di

import android.app.Application
import androidx.room.Room
import com.seldavik.quotationpro.data.local.AppDatabase
import com.seldavik.quotationpro.data.local.dao.app.LocalizedStringsDao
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
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class LocalModule {

    /**
     * Migrations must form an unbroken chain from any version already on a device to the current
     * one. Room applies them in order, for example 3 to 4 then 4 to 5, and throws when opening a
     * database whose version has no path. A new schema version therefore needs its migration added
     * to this list.
     */
    @Provides
    @Singleton
    fun provideAppDb(app: Application): AppDatabase =
        Room.databaseBuilder(app, AppDatabase::class.java, "app_db")
            .addMigrations(
                AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4,
                AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7,
                AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10,
                AppDatabase.MIGRATION_10_11, AppDatabase.MIGRATION_11_12
            )
            .build()

    /**
     * The token and user DAOs are singletons like the rest, so every class asking for them gets
     * the same instance backed by the one database.
     */
    @Provides
    @Singleton
    fun provideAuthTokenDao(db: AppDatabase): AuthTokenDao = db.authTokenDao

    @Provides
    @Singleton
    fun provideAuthUserDao(db: AppDatabase): AuthUserDao = db.authUserDao

    @Provides
    @Singleton
    fun provideLocalizedStringsDao(db: AppDatabase): LocalizedStringsDao = db.localizedStringsDao

    @Provides
    @Singleton
    fun provideNotificationDao(db: AppDatabase): NotificationDao = db.notificationDao

    /**
     * The property name is as declared on AppDatabase, and the binding is keyed on the SettingsDao
     * return type.
     */
    @Provides
    @Singleton
    fun provideSettingsDao(db: AppDatabase): SettingsDao = db.settingsDaoDao

    /**
     * The category, business and product DAOs below follow the same pattern: no extra setup, only
     * a property read from the shared database.
     */
    @Provides
    @Singleton
    fun provideCategoryDao(db: AppDatabase): CategoryDao = db.categoryDao

    @Provides
    @Singleton
    fun provideBusinessDao(db: AppDatabase): BusinessDao = db.businessDao

    @Provides
    @Singleton
    fun provideBusinessSettingsDao(db: AppDatabase): BusinessSettingsDao = db.businessSettingsDao

    @Provides
    @Singleton
    fun provideBusinessCategoryDao(db: AppDatabase): BusinessCategoryDao = db.businessCategoryDao

    @Provides
    @Singleton
    fun provideBusinessStatsDao(db: AppDatabase): BusinessStatsDao = db.businessStatsDao

    @Provides
    @Singleton
    fun provideProductDao(db: AppDatabase): ProductDao = db.productDao

    @Provides
    @Singleton
    fun provideTermsDao(db: AppDatabase): TermsDao = db.termsDao

    @Provides
    @Singleton
    fun provideCustomerDao(db: AppDatabase): CustomerDao = db.customerDao

    /**
     * The quotation, invoice and proforma invoice DAOs each get their own binding, so a repository
     * can inject only the DAO it needs.
     */
    @Provides
    @Singleton
    fun provideQuotationDao(db: AppDatabase): QuotationDao = db.quotationDao

    @Provides
    @Singleton
    fun provideInvoiceDao(db: AppDatabase): InvoiceDao = db.invoiceDao

    @Provides
    @Singleton
    fun provideProformaInvoiceDao(db: AppDatabase): ProformaInvoiceDao = db.proformaInvoiceDao

    @Provides
    @Singleton
    fun provideRegionDao(db: AppDatabase): RegionDao = db.regionDao

    /**
     * The plan, pricing and active-subscription DAOs are separate bindings on the same database;
     * each needs its own provider because Hilt resolves bindings by return type.
     */
    @Provides
    @Singleton
    fun provideSubscriptionPlanDao(db: AppDatabase): SubscriptionPlanDao = db.subscriptionPlanDao

    @Provides
    @Singleton
    fun provideSubscriptionPlanPricingDao(db: AppDatabase): SubscriptionPlanPricingDao = db.subscriptionPlanPricingDao

    @Provides
    @Singleton
    fun provideActiveSubscriptionDao(db: AppDatabase): ActiveSubscriptionDao = db.activeSubscriptionDao

    @Provides
    @Singleton
    fun provideStateDao(db: AppDatabase): StateDao = db.stateDao

    @Provides
    @Singleton
    fun providePurchaseOrderDaoDao(db: AppDatabase): PurchaseOrderDao = db.purchaseOrderDao

    @Provides
    @Singleton
    fun provideSalespersonDaoDao(db: AppDatabase): SalespersonDao = db.salespersonDao

    @Provides
    @Singleton
    fun provideDeliveryNoteDao(db: AppDatabase): DeliveryNoteDao = db.deliveryNoteDao

    /**
     * Removing any provider here breaks the build for every class that injects that DAO, because
     * Hilt checks the dependency graph at compile time.
     */
    @Provides
    @Singleton
    fun provideReceiptDao(db: AppDatabase): ReceiptDao = db.receiptDao

}
