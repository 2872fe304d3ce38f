/*
 * Opens the Room database that LocalModule provides and drives its DAOs with raw rows and
 * SimpleSQLiteQuery strings built the way list screens build them. Quotations and purchase orders
 * share one table, and invoices, proformas and delivery notes share another; in both cases flag
 * columns tell them apart. Rows are written with execSQL, so tests control ids, dates and null
 * columns directly. Two tests first write an older database file and then let db open it, checking
 * that the migrations carry data up to version 12. Each test uses one lazily opened connection,
 * closed afterwards.
 */
package com.seldavik.quotationpro.data.local

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.di.LocalModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The local database as LocalModule builds it, queried the way the list screens and repositories do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The lazy open matters for the migration tests: they must write the old file before Room
     * first touches it. An eager open would create the current schema, and no migration would run.
     */
    private val db by lazy { LocalModule().provideAppDb(app) }

    @After
    fun close() = db.close()

    /**
     * Runs each statement in order on the writable database, bypassing the DAOs. A bad statement
     * throws and ends the test.
     */
    private fun exec(vararg sql: String) = sql.forEach { db.openHelper.writableDatabase.execSQL(it) }

    /**
     * The vararg arrives as an array, and SimpleSQLiteQuery binds its items to the ? marks in
     * order.
     */
    private fun q(sql: String, vararg args: Any) = SimpleSQLiteQuery(sql, args)

    /**
     * Sets up customers 1 and 2 with added_by 7 and 8, plus salesperson 5. Only customer 1's name
     * and company contain "rao", and only customer 2's contain "ode".
     */
    private fun customers() = exec(
        "INSERT INTO customer (customer_id, name, company_name, added_by) VALUES (1, 'Asha Rao', 'Rao Traders', 7)",
        "INSERT INTO customer (customer_id, name, company_name, added_by) VALUES (2, 'Ben Ode', 'Odeworks', 8)",
        "INSERT INTO salesperson (sp_id, sp_name) VALUES (5, 'Sam')"
    )

    @Test
    fun quotationAndPurchaseOrderListsShareTheQuotationTable() = runBlocking {
        customers()
        exec(
            "INSERT INTO quotation (id, is_quotation, is_purchase_order, customer_id, assigned_to_id, quotation_date) VALUES (1, 1, 0, 1, 5, 100)",
            "INSERT INTO quotation (id, is_quotation, is_purchase_order, customer_id, quotation_date) VALUES (2, 1, 0, 2, 300)",
            "INSERT INTO quotation (id, is_quotation, is_purchase_order, customer_id, quotation_date) VALUES (3, 0, 1, 1, 200)"
        )
        val base = "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id WHERE is_quotation = 1"
        val order = " ORDER BY quotation.quotation_date DESC, quotation.id DESC LIMIT 10 OFFSET 0"
        // Newest date first: quotation 2 (date 300) comes before quotation 1 (date 100). Row 3 is
        // a purchase order and is left out. page[1] is quotation 1, whose assigned_to_id 5 links
        // it to the salesperson row.
        val page = db.quotationDao.getQuotationListData(q(base + order))!!.map { it!! }
        assertEquals(listOf(2L, 1L), page.map { it.quotation!!.id })
        assertEquals("Rao Traders", page[1].customer!!.companyName)
        assertEquals("Sam", page[1].salesperson!!.name)
        // The search sits between WHERE and ORDER BY and binds the same pattern twice. SQLite's
        // LIKE ignores ASCII case, so "%rao%" matches customer 1, which leaves only quotation 1.
        val search = " AND (customer.name LIKE ? OR customer.company_name LIKE ?)"
        val found = db.quotationDao.getQuotationListData(q(base + search + order, "%rao%", "%rao%"))!!
        assertEquals(listOf(1L), found.map { it!!.quotation!!.id })
        // The count query is made by swapping SELECT * for SELECT COUNT(*), which keeps the filter
        // identical. "%ode%" matches only customer 2, so the count is 1: quotation 2.
        assertEquals(1, db.quotationDao.getRowCount(q((base + search).replace("SELECT *", "SELECT COUNT(*)"), "%ode%", "%ode%")))

        // Same table, other flag: only row 3 has is_purchase_order = 1. It maps to purchaseOrder,
        // not quotation.
        val po = "SELECT * FROM quotation INNER JOIN customer ON customer.customer_id = quotation.customer_id WHERE is_purchase_order = 1"
        val orders = db.purchaseOrderDao.getPurchaseOrderListData(q(po + order))!!.map { it!! }
        assertEquals(listOf(3L), orders.map { it.purchaseOrder!!.id })
        assertEquals("Asha Rao", orders[0].customer!!.name)
    }

    @Test
    fun invoiceTableListsInvoicesProformasAndDeliveryNotesApart() = runBlocking {
        customers()
        exec(
            "INSERT INTO invoice (id, is_invoice, is_proforma_invoice, is_delivery_note, customer_id, invoice_date, status) VALUES (1, 1, 0, 0, 1, 100, 'paid')",
            "INSERT INTO invoice (id, is_invoice, is_proforma_invoice, is_delivery_note, customer_id, invoice_date, status, updated_at) VALUES (2, 1, 0, 0, 2, 200, 'unpaid', 900)",
            "INSERT INTO invoice (id, is_invoice, is_proforma_invoice, is_delivery_note, customer_id, assigned_to_id, invoice_date) VALUES (3, 0, 1, 0, 2, 5, 300)",
            "INSERT INTO invoice (id, is_invoice, is_proforma_invoice, is_delivery_note, customer_id, invoice_date) VALUES (4, 0, 0, 1, 1, 400)"
        )
        val join = "SELECT * FROM invoice INNER JOIN customer ON customer.customer_id = invoice.customer_id"
        val order = " ORDER BY invoice.invoice_date DESC, invoice.id DESC LIMIT 10 OFFSET 0"
        // Rows 1 and 2 are invoices, ordered by date descending as [2, 1]. The proforma and the
        // delivery note are excluded by is_invoice.
        assertEquals(listOf(2L, 1L), db.invoiceDao.getInvoiceListData(q("$join WHERE is_invoice = 1$order")).map { it.invoice!!.id })
        // A LIKE pattern with no wildcards matches the whole value, so 'paid' excludes 'unpaid'.
        // Both invoices pass invoice_date >= 50, which leaves only invoice 1.
        val filter = " AND invoice.status LIKE ? AND invoice_date >= ?"
        val paid = db.invoiceDao.getInvoiceListData(q("$join WHERE is_invoice = 1$filter$order", "paid", 50L))
        assertEquals("Asha Rao", paid.single().customer!!.name)

        // The extra inner join drops any proforma that has no matching assigned_to_id. Row 3 has
        // 5, so it stays and carries the salesperson.
        val proforma = db.proformaInvoiceDao.getProformaInvoiceListData(
            q("$join INNER JOIN salesperson ON salesperson.sp_id = invoice.assigned_to_id WHERE is_proforma_invoice = 1$order"))
        assertEquals(3L, proforma.single().invoice!!.id)
        assertEquals("Sam", proforma.single().salesperson!!.name)
        assertEquals(4L, db.deliveryNoteDao.getInvoiceListData(q("$join WHERE is_delivery_note = 1$order")).single().invoice!!.id)
        assertEquals(1, db.deliveryNoteDao.getRowCount(q("SELECT COUNT(*) FROM invoice WHERE is_delivery_note = 1")))

        // Only invoice 2 set updated_at (900). The other rows leave it null, and SQL MAX ignores
        // nulls.
        assertEquals(900L, db.invoiceDao.getMaxSyncingDate())
        // The delete reports one affected row, and the detail lookup for that id then returns
        // null.
        assertEquals(1, db.proformaInvoiceDao.deleteProformaInvoiceById(3L))
        assertNull(db.proformaInvoiceDao.getProformaInvoiceDetailById(3L))
    }

    @Test
    fun receiptListSearchesByCustomer() = runBlocking {
        customers()
        exec(
            "INSERT INTO receipt (id, customer_id, receipt_date, paid_amount) VALUES (1, 1, 100, 50.5)",
            "INSERT INTO receipt (id, customer_id, receipt_date) VALUES (2, 2, 200)"
        )
        val base = "SELECT * FROM receipt INNER JOIN customer ON customer.customer_id = receipt.customer_id"
        val order = " ORDER BY receipt.receipt_date DESC, receipt.id DESC LIMIT 10 OFFSET 0"
        // Receipt 2 (date 200) comes before receipt 1 (date 100).
        assertEquals(listOf(2L, 1L), db.receiptDao.getReceiptListData(q(base + order))!!.map { it!!.receipt!!.id })
        // base has no WHERE, so this AND extends the join's ON condition. For an inner join that
        // filters the same way a WHERE would. "%traders%" matches only customer 1, which gives
        // receipt 1.
        val found = db.receiptDao.getReceiptListData(q("$base AND (customer.name LIKE ? OR customer.company_name LIKE ?)$order", "%traders%", "%traders%"))!!
        assertEquals(50.5, found.single()!!.receipt!!.paidAmount!!, 0.0)
    }

    @Test
    fun customersProductsAndCategoriesAreListedAndRemoved() = runBlocking {
        customers()
        // The DAO's ordering puts customer 2 first. Only customer 1 has added_by 7.
        assertEquals(listOf(2L, 1L), db.customerDao.getCustomerList().map { it.id })
        assertEquals(listOf(1L), db.customerDao.getCustomersAddedByUser(7).map { it.id })
        // deleteCustomerById takes a list of ids, so several customers can be removed in one call.
        db.customerDao.deleteCustomerById(listOf(2L))
        assertEquals(listOf(1L), db.customerDao.getCustomerList().map { it.id })

        exec(
            "INSERT INTO category (category_id, category_name) VALUES (1, 'Tools'), (2, 'Paint')",
            "INSERT INTO product (id, name, price, tax_percentage, category_id) VALUES (10, 'Hammer', 9.5, 18, 1), (11, 'Saw', 12, 5, 1), (12, 'Primer', 4, 0, 2)"
        )
        val products = "SELECT * FROM product INNER JOIN category ON category.category_id = product.category_id"
        // Category 1 holds products 10 and 11; ordered by id descending this gives Saw, then
        // Hammer. tools[1] is Hammer, whose tax of 18 reads back as a Float.
        val tools = db.productDao.getProductWithCategoryInfo(q("$products WHERE category.category_id = ? ORDER BY product.id DESC", 1L))
        assertEquals(listOf("Saw", "Hammer"), tools.map { it.product!!.name })
        assertEquals("Tools", tools[0].category!!.name)
        assertEquals(18f, tools[1].product!!.taxPercentage)
        // Removing 10 and 12 leaves 11, which the unfiltered join still returns because its
        // category 1 remains.
        db.productDao.removeProductById(listOf(10L, 12L))
        assertEquals(listOf(11L), db.productDao.getProductWithCategoryInfo(q(products)).map { it.product!!.id })
        // Category 2 is removed by its id, and the list keeps only category 1.
        db.categoryDao.removeCategoryBy(2)
        assertEquals(listOf("Tools"), db.categoryDao.getCategoryList()!!.map { it.name })
    }

    @Test
    fun replaceOverwritesIgnoreKeepsAndClearEmptiesEveryTable() = runBlocking {
        // The second insertAndReplace with the same key "GJ" overwrites the name. insertOrIgnore
        // on that key returns -1 and leaves the row unchanged.
        db.stateDao.insertAndReplace(StateEntity("GJ", "Gujarat", null, null))
        db.stateDao.insertAndReplace(StateEntity("GJ", "Gujarat State", null, null))
        assertEquals(-1L, db.stateDao.insertOrIgnore(StateEntity("GJ", "Ignored", null, null)))
        db.stateDao.insertAll(listOf(StateEntity("MH", "Maharashtra", null, null)))
        assertEquals(listOf("Gujarat State", "Maharashtra"), db.stateDao.getStateList()!!.map { it.name })

        // getAppSettingsMap keys each row by its key column and keeps the value as raw text, comma
        // included.
        exec("INSERT INTO app_settings (id, `key`, value) VALUES (1, 'android_banner_ads_set_1', 'a, b')")
        assertEquals(mapOf("android_banner_ads_set_1" to "a, b"), db.settingsDaoDao.getAppSettingsMap())
        // Room refuses clearAllTables on the main thread, and runBlocking here runs on the test's
        // main thread, so the call is moved to IO.
        withContext(Dispatchers.IO) { db.clearAllTables() }
        // A zero sum proves both the state and the settings tables were emptied.
        assertEquals(0, db.stateDao.getStateList()!!.size + db.settingsDaoDao.getAppSettingsList()!!.size)
    }

    /** A version 1 file (the tables no step creates, less the columns the steps add) upgrades to 12. */
    @Test
    fun migratesFromVersionOneToTwelve() = runBlocking {
        // The databases directory may not exist yet in a fresh sandbox, so it is created before
        // opening the file.
        val file = app.getDatabasePath(AppDatabase.DATABASE_NAME).apply { parentFile!!.mkdirs() }
        // The plain framework API writes the file with no Room schema. The version assigned below
        // is the number Room compares with its own when it picks migrations.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            V1_TABLES.forEach { v1.execSQL("CREATE TABLE $it") }
            // These tables have no is_purchase_order column. The assertion below expects 0 there,
            // which the migrations must supply.
            v1.execSQL("INSERT INTO customer (customer_id, name, status) VALUES (1, 'Asha Rao', 'active')")
            v1.execSQL("INSERT INTO quotation (id, customer_id, quotation_number) VALUES (1, 1, 'Q-1')")
            v1.version = 1
        }
        // This first DAO call opens db, so Room runs every step from 1 to 12 here before
        // answering.
        assertEquals("active", db.customerDao.getCustomerInfo(1)!!.status)
        assertEquals(0, db.quotationDao.getQuotationDetailById(1)!!.isPurchaseOrder)
        assertEquals(12, db.openHelper.readableDatabase.version)
    }

    /** A version 5 file (version 1 taken up by the first four steps) keeps its categories through the 5→6 rebuild. */
    @Test
    fun migratesCategoriesFromVersionFive() = runBlocking {
        // onCreate builds the version 1 tables and applies the first four migrations directly,
        // which yields a version 5 file without Room. onUpgrade is empty because only creation is
        // expected on this new file.
        val v5 = object : SupportSQLiteOpenHelper.Callback(5) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                V1_TABLES.forEach { db.execSQL("CREATE TABLE $it") }
                listOf(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5).forEach { it.migrate(db) }
                // The row uses the old category column names. The current queries use category_id
                // and category_name, so the 5→6 step has to carry each value across.
                db.execSQL("INSERT INTO category (id, code, name, image, updated_at) VALUES (3, 'TL', 'Tools', 'tools.png', 500)")
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        // writableDatabase forces the file to be created, and use closes the helper before Room
        // opens the same file through db.
        FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(app)
            .name(AppDatabase.DATABASE_NAME).callback(v5).build()).use { it.writableDatabase }

        val tools = db.categoryDao.getCategoryList()!!.single()
        // Checks that all five values survive the rebuild unchanged.
        assertEquals(listOf(3L, "TL", "Tools", "tools.png", 500L), listOf(tools.id, tools.code, tools.name, tools.image, tools.updatedAt))
    }

    private companion object {
        /**
         * Each entry is a column list without CREATE TABLE, which both migration tests prepend.
         * The quotation entry lacks is_quotation and is_purchase_order, and category uses id and
         * name, so the current queries above depend on the migrations.
         */
        val V1_TABLES = listOf(
            "auth_user (id INTEGER NOT NULL, email TEXT, from_email TEXT, name TEXT, phone_number TEXT, address_line1 TEXT, address_line2 TEXT, address_line3 TEXT, latitude TEXT, longitude TEXT, profile_pic TEXT, designation TEXT, free_usage_count INTEGER, plan_id INTEGER, country TEXT, state TEXT, city TEXT, pincode TEXT, parent_id TEXT, otp_code TEXT, subscription_status TEXT, razorpay_customer_id TEXT, stripe_customer_id TEXT, status TEXT, migrated_at TEXT, is_migrated INTEGER, is_admin INTEGER, is_deleted INTEGER, created_at TEXT, updated_at TEXT, deleted_at TEXT, PRIMARY KEY(id))",
            "business (id INTEGER NOT NULL, owner_id INTEGER, slug TEXT, email TEXT, name TEXT, tag_line TEXT, phone_number TEXT, address_line1 TEXT, address_line2 TEXT, address_line3 TEXT, region_code TEXT, website TEXT, image TEXT, signature_img TEXT, tax_label TEXT, gst_number TEXT, pan_number TEXT, bank_info TEXT, quotation_prefix TEXT, quotation_number INTEGER, is_deleted INTEGER, created_at TEXT, updated_at TEXT, deleted_at TEXT, PRIMARY KEY(id))",
            "quotation (id INTEGER NOT NULL, quotation_number TEXT, template_id INTEGER, business_id INTEGER, customer_id INTEGER, assigned_to_id INTEGER, terms_ids TEXT, tax_percentage REAL, total_tax_amount REAL, subtotal_amount REAL, total_amount REAL, discount_type TEXT, discount_percentage REAL, total_discount_amount REAL, other_charges TEXT, pdf_file_name TEXT, pdf_file_url TEXT, status TEXT, status_text TEXT, status_attachment TEXT, status_updated_by_id INTEGER, quotation_date INTEGER, followup_date INTEGER, is_archived INTEGER, archived_info TEXT, quotation_settings TEXT, terms_json TEXT, is_deleted INTEGER, created_at INTEGER, updated_at INTEGER, deleted_at INTEGER, PRIMARY KEY(id))",
            "customer (customer_id INTEGER NOT NULL, email TEXT, name TEXT, phone_number TEXT, address_line1 TEXT, address_line2 TEXT, address_line3 TEXT, profile_pic TEXT, company_name TEXT, tax_number TEXT, pan_number TEXT, status TEXT, added_by TEXT, is_deleted INTEGER, created_at INTEGER, updated_at INTEGER, deleted_at INTEGER, PRIMARY KEY(customer_id))",
            "product (id INTEGER NOT NULL, business_id INTEGER, code TEXT, hsn_code TEXT, name TEXT, description TEXT, image TEXT, tax_percentage REAL, unit TEXT, price REAL, category_id INTEGER, is_deleted INTEGER, created_at INTEGER, updated_at INTEGER, deleted_at INTEGER, PRIMARY KEY(id))",
            "auth_token (user_id INTEGER, email TEXT, token TEXT, business_id INTEGER, plan_id INTEGER, PRIMARY KEY(user_id))",
            "app_settings (id INTEGER NOT NULL, type TEXT, key TEXT, value TEXT, description TEXT, created_at TEXT, updated_at TEXT, PRIMARY KEY(id))",
            "business_settings (id INTEGER, business_id INTEGER, `group` TEXT, type TEXT, key TEXT, value TEXT, description TEXT, created_at TEXT, updated_at TEXT, PRIMARY KEY(id))",
            "localized_strings (id INTEGER NOT NULL, key TEXT, en_value TEXT, el_value TEXT, created_at TEXT, updated_at TEXT, PRIMARY KEY(id))",
            "notification (id INTEGER NOT NULL, from_user_id INTEGER, to_user_id INTEGER, fcm_topic TEXT, type TEXT, message TEXT, json_data TEXT, created_at INTEGER, updated_at INTEGER, deleted_at INTEGER, PRIMARY KEY(id))",
            "terms (id INTEGER NOT NULL, business_id INTEGER, text TEXT, is_deleted INTEGER, created_at INTEGER, updated_at INTEGER, deleted_at INTEGER, PRIMARY KEY(id))",
            "subscription_plan (id INTEGER NOT NULL, apple_plan_id TEXT, razorpay_plan_id TEXT, stripe_plan_id TEXT, slug TEXT, name TEXT, description TEXT, interval INTEGER, period TEXT, original_price REAL, price REAL, currency TEXT, ios_plan_id TEXT, is_active INTEGER, created_at TEXT, updated_at TEXT, PRIMARY KEY(id))",
            "subscription_plan_pricing (id INTEGER NOT NULL, plan_id TEXT, provider TEXT, provider_id TEXT, original_price REAL, price REAL, fmt_price TEXT, currency TEXT, is_default INTEGER, is_active INTEGER, created_at TEXT, updated_at TEXT, PRIMARY KEY(id))",
            "category (id INTEGER NOT NULL, code TEXT, name TEXT, image TEXT, is_deleted INTEGER, created_at INTEGER, updated_at INTEGER, deleted_at INTEGER, PRIMARY KEY(id))",
            "region (code TEXT NOT NULL, name TEXT, locale TEXT, currency_code TEXT, fmt_amount TEXT, created_at TEXT, updated_at TEXT, PRIMARY KEY(code))"
        )
    }
}
