/*
 * Declares the app's Room database: the entity classes that make up schema version 12, an abstract
 * DAO property for each data area, and a chain of Migration objects that carry an existing file
 * from version 1 to 12. Each migration runs raw SQL through SupportSQLiteDatabase. Most statements
 * add nullable columns or create tables, and twice a table is rebuilt by creating a new one,
 * copying rows, dropping the old one and renaming. The steps share no state other than the
 * database, but several depend on earlier ones: the 5→6 and 6→7 steps alter invoice, which the 2→3
 * step creates, and the 6→7, 8→9 and 9→10 steps alter business_stats, which the 5→6 step creates.
 * Table and column names in the SQL are the only link to the entities, so a rename on one side
 * must be made on the other too.
 */
package com.seldavik.quotationpro.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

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
import com.seldavik.quotationpro.data.model.local.app.LocalizedStringsEntity
import com.seldavik.quotationpro.data.model.local.auth.AuthTokenEntity
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessStatsEntity
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.local.notification.NotificationEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.model.local.receipt.ReceiptEntity
import com.seldavik.quotationpro.data.model.local.region.RegionEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.model.local.settings.SettingsEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.model.local.subscription.ActiveSubscriptionEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanPricingEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity

/**
 * Room database that hands out one DAO per table group. Each MIGRATION_x_y below moves the schema
 * up by exactly one version, so an old install upgrades by running every step in order. After the
 * last step, Room checks each table against its entity and fails to open on any mismatch. Column
 * types and NOT NULL flags written here must therefore match the entity fields.
 */
@Database(
    entities = [
        AuthUserEntity::class,
        BusinessEntity::class,
        BusinessStatsEntity::class,
        BusinessCategoryEntity::class,
        QuotationEntity::class,
        CustomerEntity::class,
        ProductEntity::class,
        AuthTokenEntity::class,
        SettingsEntity::class,
        BusinessSettingEntity::class,
        InvoiceEntity::class,
        LocalizedStringsEntity::class,
        NotificationEntity::class,
        TermsEntity::class,
        StateEntity::class,
        SubscriptionPlanEntity::class,
        SubscriptionPlanPricingEntity::class,
        ActiveSubscriptionEntity::class,
        CategoryEntity::class,
        ReceiptEntity::class,
        SalespersonEntity::class,
        RegionEntity::class
    ],
    version = 12,
    exportSchema = false
)
/**
 * Room generates the concrete subclass at build time, including a body for every abstract DAO
 * property, and instances come from Room's builder, not from a constructor. Room also stores a
 * hash of the schema in the file. Changing the entity list or any entity's columns without raising
 * version makes Room refuse to open an existing file.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * auth_user is extended by the 1→2, 2→3, 4→5 and 7→8 steps, and every column those steps add
     * is nullable.
     */
    abstract val authUserDao: AuthUserDao
    /**
     * business gains the most columns across the chain: a numbering prefix, a counter and template
     * fields for each document type in the 2→3, 5→6, 6→7 and 9→10 steps.
     */
    abstract val businessDao: BusinessDao
    /**
     * business_stats uses business_id as its primary key, so it holds at most one row per
     * business.
     */
    abstract val businessStatsDao: BusinessStatsDao
    /**
     * business_category is created in the 2→3 step with an INTEGER id. business.category_id, added
     * in the same step, has the same type, but no foreign key ties the two together.
     */
    abstract val businessCategoryDao: BusinessCategoryDao
    abstract val quotationDao: QuotationDao
    /**
     * The customer table was rebuilt in the 2→3 step, and its status column now goes by the name
     * customer_status.
     */
    abstract val customerDao: CustomerDao
    abstract val productDao: ProductDao
    abstract val authTokenDao: AuthTokenDao
    /**
     * The property name repeats Dao, so callers reach SettingsDao through settingsDaoDao. Renaming
     * it changes every call site but not the schema.
     */
    abstract val settingsDaoDao: SettingsDao
    abstract val businessSettingsDao: BusinessSettingsDao
    /**
     * invoice is created by the 2→3 step with id as INTEGER NOT NULL PRIMARY KEY and all other
     * columns nullable. Later steps add the is_proforma_invoice, is_invoice and is_delivery_note
     * flags.
     */
    abstract val invoiceDao: InvoiceDao
    /**
     * No migration creates a table for proforma invoices, purchase orders or delivery notes, and
     * no entity for them is listed above. The only schema columns with those names are
     * is_purchase_order on quotation, and is_proforma_invoice and is_delivery_note on invoice.
     */
    abstract val proformaInvoiceDao: ProformaInvoiceDao
    abstract val purchaseOrderDao: PurchaseOrderDao
    abstract val deliveryNoteDao: DeliveryNoteDao
    abstract val localizedStringsDao: LocalizedStringsDao
    abstract val notificationDao: NotificationDao
    abstract val termsDao: TermsDao
    abstract val stateDao: StateDao
    /**
     * No migration here creates subscription_plan; the 2→3 and 5→6 steps only extend it, so it
     * must already exist in a version 1 file or those ALTERs fail.
     */
    abstract val subscriptionPlanDao: SubscriptionPlanDao
    abstract val subscriptionPlanPricingDao: SubscriptionPlanPricingDao
    /**
     * active_subscription is created in the 5→6 step. Its business_id, user_id and plan_id are
     * plain nullable INTEGER columns with no foreign key.
     */
    abstract val activeSubscriptionDao: ActiveSubscriptionDao
    /**
     * After the rebuild in the 5→6 step, every category column carries a category_ prefix,
     * including the primary key category_id.
     */
    abstract val categoryDao: CategoryDao
    /**
     * receipt is created in the 9→10 step.
     */
    abstract val receiptDao: ReceiptDao
    /**
     * salesperson is created in the 5→6 step. sp_parent_id and sp_plan_id are plain nullable
     * INTEGER columns with no foreign key.
     */
    abstract val salespersonDao: SalespersonDao
    abstract val regionDao: RegionDao

    /**
     * Keeping the file name and the migrations in the companion lets code reach them without a
     * database instance, which is necessary because a builder takes them before any database
     * exists. The migration objects hold no fields, so the same objects can be reused.
     */
    companion object {
        /**
         * File name of the SQLite database on the device. Changing it makes Room open a new, empty
         * file instead of the existing one.
         */
        const val DATABASE_NAME = "app_db"
        /**
         * Added columns are nullable with no real default, so rows that already exist read back
         * NULL for these counts until they are written again.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            // In SQLite, ADD COLUMN only edits the stored table definition and does not rewrite
            // rows, so each statement here takes about the same time whatever the number of
            // auth_user rows.
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite rejects ADD COLUMN with NOT NULL unless a non-NULL default is given, so
                // every column added this way in the chain is nullable. The matching entity fields
                // must therefore be nullable types for Room's check to pass.
                database.execSQL("ALTER TABLE auth_user ADD COLUMN quotation_count INTEGER DEFAULT NULL")
                // In SQL, NULL + 1 is NULL, so an UPDATE that increments inv_free_usage_count on a
                // user row from before this step leaves it NULL.
                database.execSQL("ALTER TABLE auth_user ADD COLUMN inv_free_usage_count INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE auth_user ADD COLUMN invoice_count INTEGER DEFAULT NULL")
            }
        }

        /**
         * The statements run in order inside the upgrade transaction. If one fails, the whole step
         * rolls back and the database stays at version 2.
         */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            // Order matters in this step. The customer ALTERs must run before the copy that
            // selects their columns, and the drop must run before the rename. The invoice, state
            // and business_category creates use IF NOT EXISTS, so a table of that name that
            // already exists with other columns is left unchanged, and the mismatch only shows
            // when Room checks the schema after the last step. terms.type is the one added column
            // with a non-NULL default, 'quotation', so existing terms rows read that value instead
            // of NULL.
            override fun migrate(database: SupportSQLiteDatabase) {
                // User changes
                database.execSQL("ALTER TABLE auth_user ADD COLUMN region_code TEXT DEFAULT NULL")
                // Existing users read NULL for is_phone_verified, which is a third state separate
                // from 0 and 1. A filter such as WHERE is_phone_verified = 0 does not match them.
                database.execSQL("ALTER TABLE auth_user ADD COLUMN is_phone_verified INTEGER DEFAULT NULL")

                // Business changes
                database.execSQL("ALTER TABLE business ADD COLUMN invoice_prefix TEXT DEFAULT NULL")
                // business.invoice_number is INTEGER, while the invoice table created below has
                // its own invoice_number column of type TEXT. They are separate columns in
                // separate tables, and Room checks each one against its own entity.
                database.execSQL("ALTER TABLE business ADD COLUMN invoice_number INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN quotation_template_id INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN invoice_template_id INTEGER DEFAULT NULL")
                // state_code has the same TEXT type as state.code, the primary key of the state
                // table created further down. No foreign key is declared, so SQLite accepts any
                // value here, including a code with no matching state row.
                database.execSQL("ALTER TABLE business ADD COLUMN state_code TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN other_info TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN contact_name TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN category_id INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN other_category TEXT DEFAULT NULL")

                // Customer changes
                database.execSQL("ALTER TABLE customer ADD COLUMN state_code TEXT DEFAULT NULL")
                // These three customer ALTERs add state_code, other_info and delivery_address to
                // the old table so that the copy below can select them. Without them, that SELECT
                // fails with a no such column error and the whole step rolls back.
                database.execSQL("ALTER TABLE customer ADD COLUMN other_info TEXT DEFAULT NULL")
                // In the copy below, the INSERT and SELECT lists are matched by position, not by
                // name. The twelfth selected column, status, fills the twelfth target column,
                // customer_status. Adding or moving a name in only one list shifts every later
                // value into the wrong column.
                database.execSQL("ALTER TABLE customer ADD COLUMN delivery_address TEXT DEFAULT NULL")
                // Phase 1: create temp table with full schema
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS customer_temp (
                        customer_id INTEGER NOT NULL PRIMARY KEY,
                        email TEXT ,
                        name TEXT ,
                        phone_number TEXT ,
                        address_line1 TEXT ,
                        address_line2 TEXT ,
                        address_line3 TEXT ,
                        profile_pic TEXT ,
                        company_name TEXT ,
                        tax_number TEXT ,
                        pan_number TEXT ,
                        customer_status TEXT ,
                        state_code TEXT ,
                        other_info TEXT ,
                        delivery_address TEXT ,
                        added_by TEXT ,
                        is_deleted INTEGER ,
                        created_at INTEGER ,
                        updated_at INTEGER ,
                        deleted_at INTEGER
                    )
                """.trimIndent()
                )

                // Phase 2: copy and map columns
                database.execSQL(
                    """
                    INSERT INTO customer_temp (
                        customer_id, email, name, phone_number,
                        address_line1, address_line2, address_line3, profile_pic,
                        company_name, tax_number, pan_number, customer_status,
                        state_code, other_info, delivery_address, added_by, is_deleted,
                        created_at, updated_at, deleted_at
                    )
                    SELECT
                        customer_id, email, name, phone_number,
                        address_line1, address_line2, address_line3, profile_pic,
                        company_name, tax_number, pan_number, status,
                        state_code, other_info, delivery_address, added_by, is_deleted,
                        created_at, updated_at, deleted_at
                    FROM customer
                """.trimIndent()
                )

                // Phase 3: drop old and rename
                database.execSQL("DROP TABLE customer")
                // The drop has to come before the rename, because customer_temp cannot take the
                // name customer while that table still exists. Dropping customer also removes any
                // index or trigger on it, so the rebuilt table has only its primary key.
                database.execSQL("ALTER TABLE customer_temp RENAME TO customer")

                // Invoice changes

                // Create the Invoice table from scratch
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS invoice (
                        id INTEGER NOT NULL PRIMARY KEY,
                        po_number TEXT ,
                        invoice_number TEXT ,
                        template_id INTEGER ,
                        business_id INTEGER ,
                        customer_id INTEGER ,
                        assigned_to_id INTEGER ,
                        terms_ids TEXT ,
                        tax_percentage REAL ,
                        total_tax_amount REAL ,
                        sub_total_amount REAL ,
                        round_off_amount REAL ,
                        total_amount REAL ,
                        discount_type TEXT ,
                        discount_percentage REAL ,
                        total_discount_amount REAL ,
                        other_charges REAL ,
                        pdf_file_name TEXT ,
                        pdf_file_url TEXT ,
                        status TEXT ,
                        status_text TEXT ,
                        status_attachment TEXT ,
                        status_updated_by_id INTEGER ,
                        invoice_date INTEGER ,
                        followup_date INTEGER ,
                        due_date INTEGER ,
                        is_archived INTEGER ,
                        archived_info TEXT ,
                        delivery_address TEXT ,
                        other_charges_label TEXT ,
                        invoice_settings TEXT ,
                        terms_json TEXT ,
                        is_deleted INTEGER ,
                        created_at INTEGER ,
                        updated_at INTEGER ,
                        deleted_at INTEGER
                    )
                """.trimIndent()
                )

                // Create State table
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS state (
                        code TEXT NOT NULL PRIMARY KEY,
                        name TEXT ,
                        created_at TEXT ,
                        updated_at TEXT
                    )
                """.trimIndent()
                )

                // Term changes
                database.execSQL("ALTER TABLE terms ADD COLUMN type TEXT DEFAULT 'quotation'")

                // Quotation change
                database.execSQL("ALTER TABLE quotation ADD COLUMN round_off_amount REAL DEFAULT NULL")

                // SubscriptionPlan changes
                database.execSQL("ALTER TABLE subscription_plan ADD COLUMN google_plan_id TEXT DEFAULT NULL")
                // google_plan_id and google_plan_base_id are plain nullable TEXT with no index or
                // uniqueness declared, so several plans can hold the same value.
                database.execSQL("ALTER TABLE subscription_plan ADD COLUMN google_plan_base_id TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE subscription_plan ADD COLUMN features TEXT DEFAULT NULL")

                // Create BusinessCategory table
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS business_category (
                        id INTEGER NOT NULL PRIMARY KEY,
                        title TEXT ,
                        parent_id TEXT ,
                        position INTEGER ,
                        is_deleted INTEGER ,
                        created_at TEXT ,
                        updated_at TEXT ,
                        deleted_at TEXT
                    )
                """.trimIndent()
                )
            }
        }

        /**
         * Single nullable column; existing products get NULL for additional_fields.
         */
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // product only needs to exist for this ALTER to succeed, and no other step in the
                // chain touches product.
                database.execSQL("ALTER TABLE product ADD COLUMN additional_fields TEXT DEFAULT NULL")
            }
        }

        /**
         * Nullable flag; existing users get NULL here, not 0.
         */
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE auth_user ADD COLUMN is_contacts_allowed INTEGER DEFAULT NULL")
            }
        }

        /**
         * This step depends on version 3, because it alters invoice and subscription_plan tables
         * that earlier steps created or extended.
         */
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            // The business, quotation and subscription_plan ALTERs do not depend on each other.
            // The category rebuild, however, must create category_temp, copy rows, drop category
            // and rename, in that order. The copy maps by position, so a row with id 7 and
            // is_deleted 0 becomes category_id 7 and category_is_deleted 0, and every other column
            // moves to its category_ prefixed name. The CREATE TABLE IF NOT EXISTS calls leave any
            // existing table of the same name unchanged.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Business
                database.execSQL("ALTER TABLE business ADD COLUMN po_prefix TEXT DEFAULT NULL")
                // Purchase order numbering follows the same pattern as invoices: a TEXT prefix, an
                // INTEGER counter and an INTEGER template id. The pi_ columns below do the same
                // for proforma invoices. The 6→7 step adds only a prefix and a number for dn_, and
                // the 9→10 step adds all three for receipt_.
                database.execSQL("ALTER TABLE business ADD COLUMN po_number INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN po_template_id INTEGER DEFAULT NULL")
                // plan_id is nullable and has no foreign key to subscription_plan. The 9→10 step
                // adds last_plan_id next to it.
                database.execSQL("ALTER TABLE business ADD COLUMN plan_id INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN is_multi_user INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN pi_prefix TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN pi_number INTEGER DEFAULT NULL")
                // The quotation flag added next defaults to 0 rather than NULL, so every quotation
                // that existed before this step reads as not a purchase order, and WHERE
                // is_purchase_order = 0 matches all of them.
                database.execSQL("ALTER TABLE business ADD COLUMN pi_template_id INTEGER DEFAULT NULL")

                // Quotation
                database.execSQL("ALTER TABLE quotation ADD COLUMN is_purchase_order INTEGER DEFAULT 0")

                // ---- Category table migration ----
                // Create category_temp with new schema
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS category_temp (
                        category_id INTEGER NOT NULL PRIMARY KEY,
                        category_code TEXT ,
                        category_name TEXT ,
                        category_image TEXT ,
                        category_is_deleted INTEGER ,
                        category_created_at INTEGER ,
                        category_updated_at INTEGER ,
                        category_deleted_at INTEGER
                    )
                """.trimIndent()
                )

                // Copy and map columns
                database.execSQL(
                    """
                    INSERT INTO category_temp (
                        category_id, category_code, category_name, category_image,
                        category_is_deleted, category_created_at, category_updated_at, category_deleted_at
                    )
                    SELECT
                        id, code, name, image,
                        is_deleted, created_at, updated_at, deleted_at
                    FROM category
                """.trimIndent()
                )

                // Drop old category table
                database.execSQL("DROP TABLE category")

                // Rename category_temp -> category
                database.execSQL("ALTER TABLE category_temp RENAME TO category")

                // ---- BusinessStats table creation ----
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS business_stats (
                        business_id INTEGER NOT NULL PRIMARY KEY,
                        quotation_count INTEGER ,
                        invoice_count INTEGER ,
                        po_count INTEGER ,
                        pi_count INTEGER ,
                        user_count INTEGER ,
                        product_category_count INTEGER ,
                        product_count INTEGER ,
                        quotation_free_usage_limit INTEGER ,
                        invoice_free_usage_limit INTEGER ,
                        po_free_usage_limit INTEGER ,
                        pi_free_usage_limit INTEGER ,
                        created_at TEXT ,
                        updated_at TEXT
                    )
                """.trimIndent()
                )

                // ---- ActiveSubscription table creation ----
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS active_subscription (
                        id INTEGER NOT NULL PRIMARY KEY,
                        business_id INTEGER ,
                        user_id INTEGER ,
                        plan_id INTEGER ,
                        provider TEXT ,
                        provider_plan_id TEXT ,
                        provider_subscription_id TEXT ,
                        last_transaction_id TEXT ,
                        started_from_date INTEGER ,
                        start_date INTEGER ,
                        end_date INTEGER ,
                        status TEXT ,
                        is_active INTEGER ,
                        linked_purchase_token TEXT ,
                        payment_intent_client_secret TEXT ,
                        provider_account TEXT ,
                        provider_customer_id TEXT ,
                        other_info TEXT ,
                        created_at TEXT ,
                        updated_at TEXT
                    )
                """.trimIndent()
                )

                // ---- SubscriptionPlan table modifications ----
                database.execSQL("ALTER TABLE subscription_plan ADD COLUMN type TEXT DEFAULT NULL")
                // SQLite has no boolean type, so flags such as is_recurring are stored as INTEGER.
                database.execSQL("ALTER TABLE subscription_plan ADD COLUMN is_recurring INTEGER DEFAULT NULL")
                // Existing plans read NULL for is_recurring and is_display_app_side, so a filter
                // on is_display_app_side = 1 skips them until they are written again.
                database.execSQL("ALTER TABLE subscription_plan ADD COLUMN is_display_app_side INTEGER DEFAULT NULL")

                // Salesperson columns carry an sp_ prefix, except region_code, which is stored
                // unprefixed.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS salesperson (
                            sp_id INTEGER NOT NULL PRIMARY KEY,
                            sp_email TEXT ,
                            sp_name TEXT ,
                            sp_phone_number TEXT ,
                            sp_address_line1 TEXT ,
                            sp_address_line2 TEXT ,
                            sp_address_line3 TEXT ,
                            sp_profile_pic TEXT ,
                            sp_designation TEXT ,
                            sp_parent_id INTEGER ,
                            sp_plan_id INTEGER ,
                            sp_status TEXT ,
                            region_code TEXT ,
                            sp_is_admin INTEGER ,
                            sp_is_deleted INTEGER ,
                            sp_created_at INTEGER ,
                            sp_updated_at INTEGER ,
                            sp_deleted_at INTEGER
                        )
                    """.trimIndent()
                )

                // invoice must already exist here, which the 2→3 step ensures. DEFAULT 0 marks
                // existing invoices as not proforma.
                database.execSQL("ALTER TABLE invoice ADD COLUMN is_proforma_invoice INTEGER DEFAULT 0")

            }
        }

        /**
         * The new is_quotation, is_invoice and is_delivery_note flags default to NULL. That
         * differs from is_purchase_order and is_proforma_invoice, which default to 0, so rows from
         * before this step hold NULL in them.
         */
        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE quotation ADD COLUMN is_quotation INTEGER DEFAULT NULL")
                // No CHECK constraint is declared on invoice, so nothing in the schema stops a row
                // from having several of is_invoice, is_delivery_note and is_proforma_invoice set
                // at once.
                database.execSQL("ALTER TABLE invoice ADD COLUMN is_invoice INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE invoice ADD COLUMN is_delivery_note INTEGER DEFAULT NULL")
                // business_stats is created in the 5→6 step, so this step depends on that one
                // having run.
                database.execSQL("ALTER TABLE business_stats ADD COLUMN dn_count INTEGER DEFAULT NULL")
                // dn_count and dn_free_usage_limit match the per-type counts and limits that the
                // 5→6 step created for quotations, invoices, purchase orders and proforma
                // invoices.
                database.execSQL("ALTER TABLE business_stats ADD COLUMN dn_free_usage_limit INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN dn_prefix TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN dn_number INTEGER DEFAULT NULL")
            }
        }

        /**
         * Both added columns are nullable, so existing auth_user and business rows read NULL for
         * fcm_topic and is_premium. The two tables change in the same step and roll back together
         * if either ALTER fails.
         */
        val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE auth_user ADD COLUMN fcm_topic TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN is_premium INTEGER DEFAULT NULL")
            }
        }

        /**
         * Existing business_stats rows get NULL for product_image_count.
         */
        val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // business_stats must already exist for this ALTER to succeed, which the 5→6 step
                // ensures.
                database.execSQL("ALTER TABLE business_stats ADD COLUMN product_image_count INTEGER DEFAULT NULL")
            }
        }

        /**
         * Changes three tables: new counters and limits on business_stats, numbering and image
         * fields on business, and a new receipt table.
         */
        val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            // The business_stats and business ALTERs and the receipt create do not depend on each
            // other, so their order inside this step does not matter, and a failure in any of them
            // rolls back all of them. receipt_number is TEXT in the new receipt table but INTEGER
            // on business, the same split as invoice_number.
            override fun migrate(database: SupportSQLiteDatabase) {

                // total_usage_count and total_free_usage_count sit beside the per-type counts and
                // limits. Nothing in the schema keeps them equal to any sum of those columns.
                database.execSQL("ALTER TABLE business_stats ADD COLUMN total_usage_count INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE business_stats ADD COLUMN total_free_usage_count INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE business_stats ADD COLUMN receipt_count INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE business_stats ADD COLUMN receipt_free_usage_limit INTEGER DEFAULT NULL")

                // last_plan_id is a second nullable plan reference next to plan_id from the 5→6
                // step, and the schema lets the two hold different values.
                database.execSQL("ALTER TABLE business ADD COLUMN last_plan_id INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN receipt_prefix TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN receipt_number INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN receipt_template_id INTEGER DEFAULT NULL")
                // header_img and footer_img are TEXT columns, so they store text rather than BLOB
                // data.
                database.execSQL("ALTER TABLE business ADD COLUMN header_img TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN footer_img TEXT DEFAULT NULL")

                // ---- Receipt table creation ----
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS receipt (
                        id INTEGER NOT NULL PRIMARY KEY,
                        receipt_number TEXT,
                        receipt_date INTEGER,
                        is_itemized_receipt INTEGER,
                        business_id INTEGER,
                        customer_id INTEGER,
                        template_id INTEGER,
                        created_by_id INTEGER,
                        sub_total_amount REAL,
                        total_amount REAL,
                        paid_amount REAL,
                        payment_method TEXT,
                        payment_reference_number TEXT,
                        payment_note TEXT,
                        tax_percentage REAL,
                        total_tax_amount REAL,
                        discount_type TEXT,
                        discount_percentage REAL,
                        total_discount_amount REAL,
                        other_charges_label TEXT,
                        other_charges REAL,
                        other_info TEXT,
                        pdf_file_name TEXT,
                        pdf_file_url TEXT,
                        status TEXT,
                        status_text TEXT,
                        receipt_settings TEXT,
                        additional_fields TEXT,
                        is_archived INTEGER,
                        archived_info TEXT,
                        invoice_reference_number TEXT,
                        is_deleted INTEGER,
                        created_at INTEGER,
                        updated_at INTEGER,
                        deleted_at INTEGER
                    )
                """.trimIndent()
                )
            }
        }

        /**
         * Both UPI fields are nullable; existing businesses get NULL.
         */
        val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE business ADD COLUMN upi_code TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE business ADD COLUMN upi_qr_image TEXT DEFAULT NULL")
            }
        }

        /**
         * Only the version number changes. The step is still needed because Room needs a
         * registered path from 11 to 12. Without one it cannot open a version 11 database at
         * version 12 unless a destructive fallback is set.
         */
        val MIGRATION_11_12: Migration = object : Migration(11, 12) {
            // The empty body still runs inside Room's upgrade. Afterward Room compares the tables
            // with the version 12 entities, and that check passes only if the entities describe
            // the same tables and columns as the file has after the 10→11 step.
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes in this version
            }
        }
    }
}
