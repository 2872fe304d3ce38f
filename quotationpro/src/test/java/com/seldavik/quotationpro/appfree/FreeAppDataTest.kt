/*
 * Checks, without the full app, the pieces of the free app that the migration reads. These are the
 * old SQLite database (read through DatabaseUtils, including one that starts at schema version 8),
 * the PDFs kept in the app's private PDF directory (listed by FileUtils), and the order in which
 * the sign-up form reports its first error.
 */
package com.seldavik.quotationpro.appfree

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.seldavik.quotationpro.appfree.db.AppFreeDatabase
import com.seldavik.quotationpro.appfree.db.DatabaseUtils
import com.seldavik.quotationpro.appfree.utils.FileUtils
import com.seldavik.quotationpro.ui.migration.FreeAppUserSignupFormFields
import com.seldavik.quotationpro.ui.migration.FreeAppUserSignupFormFields.FreeAppUserSignupFormError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What the migration reads of the free app: its database, its saved PDFs, and the sign-up form's checks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeAppDataTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aVersion8DatabaseIsUpgradedAndReadNewestFirst() = runBlocking {
        // The free app's tables as they stood at version 8, before GST, discount % and client company name.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("quotationmaker.db").apply { parentFile?.mkdirs() }, null).use {
            // These are the old tables without the columns added later. Opening at version 10 has
            // to bring the tables up to date without losing their rows.
            it.execSQL("CREATE TABLE product_table (key_id INTEGER PRIMARY KEY AUTOINCREMENT, product_name TEXT NOT NULL, product_quantity TEXT, prodcut_price TEXT, product_discount TEXT, prodcut_quntity_type TEXT, product_selected INTEGER, product_totalprice TEXT, product_timestamp TEXT)")
            it.execSQL("CREATE TABLE client_table (key__client_id INTEGER PRIMARY KEY AUTOINCREMENT, client_name TEXT NOT NULL, client_mobile TEXT, client_email TEXT, client_address TEXT, client_city TEXT, client_country TEXT, client_zipcode TEXT, client_timestamp TEXT)")
            it.execSQL("CREATE TABLE tearm_table (tearm_id INTEGER PRIMARY KEY AUTOINCREMENT, tearm_name TEXT NOT NULL, tearm_selected INTEGER, tearm_timestamp TEXT)")
            it.execSQL("INSERT INTO product_table (product_name, prodcut_price, product_selected, product_timestamp) VALUES ('Tiles', '250', 1, '100'), ('Cement', '400', 0, '200')")
            it.execSQL("INSERT INTO client_table (client_name, client_city, client_timestamp) VALUES ('Asha Rao', 'Pune', '100')")
            it.execSQL("INSERT INTO tearm_table (tearm_name, tearm_selected, tearm_timestamp) VALUES ('Payment within 30 days', 1, '100')")
            // Sets the database's user_version, which AppFreeDatabase opened at version 10
            // compares against its own version.
            it.version = 8
        }
        val utils = DatabaseUtils()

        val products = utils.readAllProducts(AppFreeDatabase(app, "quotationmaker.db", 10))
        // Sorted newest first by timestamp: the product stamped 200 comes before the one stamped
        // 100, so index 1 holds the older product.
        assertEquals(listOf("Cement", "Tiles"), products.map { it.productName })
        assertEquals("250", products[1].productPrice)
        assertEquals(1, products[1].isSelected())
        val customers = utils.readAllCustomers(AppFreeDatabase(app, "quotationmaker.db", 10))
        // The only customer row got id 1 from AUTOINCREMENT, and its company name is null because
        // the version 8 table had no such column.
        assertEquals(1L, customers.single().customerId)
        assertEquals("Pune", customers.single().customerCity)
        assertEquals(null, customers.single().customerCompanyName)
        assertEquals("Payment within 30 days", utils.readAllTerms(AppFreeDatabase(app, "quotationmaker.db", 10)).single().termName)
    }

    @Test
    fun aFreshInstallHasNothingToMigrate() = runBlocking {
        val utils = DatabaseUtils()
        // With no database file at all, every read has to return an empty list rather than fail.
        assertTrue(utils.readAllProducts(AppFreeDatabase(app, "quotationmaker.db", 10)).isEmpty())
        assertTrue(utils.readAllCustomers(AppFreeDatabase(app, "quotationmaker.db", 10)).isEmpty())
        assertTrue(utils.readAllTerms(AppFreeDatabase(app, "quotationmaker.db", 10)).isEmpty())
    }

    @Test
    fun savedPdfsAreListedAndFoundByName() {
        val dir = app.getDir("PDF", 0)
        java.io.File(dir, "Asha Rao_01 Jan 2020_1577836800.pdf").writeText("%PDF")
        // A subdirectory in the PDF folder must not show up in the list; only the one file may.
        java.io.File(dir, "sub").mkdirs()

        val list = FileUtils.getQuotationList(app)
        assertEquals(listOf("Asha Rao_01 Jan 2020_1577836800.pdf"), list.map { it.pdfName })
        assertTrue(FileUtils.getFile(app, list[0].pdfName).delete())
        // After the file found by its name is deleted, the list has to come back empty.
        assertFalse(FileUtils.getQuotationList(app).isNotEmpty())
    }

    @Test
    fun signUpReportsTheFirstFailingFieldInOrder() {
        fun check(name: String?, email: String?, phone: String?, password: String?, terms: Boolean) =
            FreeAppUserSignupFormFields(name, email, phone, password, terms).isValidForRegister()
        // Every field here is invalid, yet only the name error is reported, because the checks
        // stop at the first failure.
        assertEquals(FreeAppUserSignupFormError.emptyName(), check("", "", "", "", false))
        // "asha@" fails the e-mail check, while a two-digit phone number is accepted later in this
        // table.
        assertEquals(FreeAppUserSignupFormError.invalidEmail(), check("Asha", "asha@", "98", "secret1", true))
        assertEquals(FreeAppUserSignupFormError.emptyContactNo(), check("Asha", "asha@rao.in", null, "secret1", true))
        // Five characters fail and the six of "123456" pass, so six is the shortest password
        // allowed; an unticked terms box is checked last.
        assertEquals(FreeAppUserSignupFormError.invalidPasswordLength(), check("Asha", "asha@rao.in", "98", "12345", true))
        assertEquals(FreeAppUserSignupFormError.emptyTerm(), check("Asha", "asha@rao.in", "98", "123456", false))
        assertEquals(FreeAppUserSignupFormError.none(), check("Asha", "asha@rao.in", "98", "123456", true))
    }
}
