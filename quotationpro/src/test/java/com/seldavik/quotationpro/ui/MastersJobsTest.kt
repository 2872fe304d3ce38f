/*
 * Drives the customer, product, category, terms and salesperson screens end to end under
 * Robolectric, against an in-process server that is started once for the whole class. One account
 * and its business are made on the server before any test runs. Before each test Firebase is
 * started and the user signs in through the login screen, and after each test the open screens are
 * closed. A typical step opens a list and builds the add or edit screen from the intent the list
 * fired. It then fills and submits the form, returns to the list and waits on the main looper
 * until the rows show the change. The server's data lasts across the tests of the class.
 */
package com.seldavik.quotationpro.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.awaitMainLooper
import com.seldavik.quotationpro.confirm
import com.seldavik.quotationpro.open
import com.seldavik.quotationpro.returnTo
import com.seldavik.quotationpro.row
import com.seldavik.quotationpro.serverAccount
import com.seldavik.quotationpro.signInThroughLogin
import com.seldavik.quotationpro.closeOpenScreens
import com.seldavik.quotationpro.startFirebaseAsAndroidDoes
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.databinding.ActivityCategoryListBinding
import com.seldavik.quotationpro.databinding.ActivityCustomerListBinding
import com.seldavik.quotationpro.databinding.ActivityManageCategoryBinding
import com.seldavik.quotationpro.databinding.ActivityManageCustomerBinding
import com.seldavik.quotationpro.databinding.ActivityManageProductBinding
import com.seldavik.quotationpro.databinding.ActivityManageSalespersonBinding
import com.seldavik.quotationpro.databinding.ActivityProductListBinding
import com.seldavik.quotationpro.databinding.ActivitySalespersonListBinding
import com.seldavik.quotationpro.databinding.ActivityTermsListBinding
import com.seldavik.quotationpro.databinding.DialogSheetManageTermsConditionBinding
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.category.CategoryListActivity
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.delivery_note.snackTexts
import com.seldavik.quotationpro.ui.product.list.ProductListActivity
import com.seldavik.quotationpro.ui.salesperson.SalespersonListActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The masters' jobs (customers, products, categories, terms, salespersons) run through their
 * screens, signed in through the login screen to an account whose business was made on the server.
 */
@RunWith(RobolectricTestRunner::class)
class MastersJobsTest {

    /**
     * Shared by every test in the class; each test's sign-in uses this one account.
     */
    companion object {
        private const val EMAIL = "masters@example.com"
        private const val PASSWORD = "secret123"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, so the address is asked of the server only
            // after it has started.
            Server.start(0)
            System.setProperty("quotationpro.baseUrl", Server.baseUrl())
            // Made once on the server, so every test signs in to the same account and sees what
            // earlier tests left there.
            serverAccount(EMAIL, PASSWORD, "Masters shop")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Runs once, after the last test of the class.
            Server.stop()
        }
    }

    @Before
    fun signIn() {
        // Firebase is started anew before each sign-in through the login screen.
        startFirebaseAsAndroidDoes(RuntimeEnvironment.getApplication())
        signInThroughLogin(EMAIL, PASSWORD)
    }

    @After
    fun closeScreens() {
        // Closing the screens after each test keeps one test's activities out of the next.
        closeOpenScreens()
    }

    @Test
    fun customersAreAddedListedEditedAndDeleted() {
        // An empty intent opens the list in its default mode, where a row's edit icon opens the
        // edit screen.
        val list = open(CustomerListActivity::class.java, Intent())
        val listBinding = list.binding as ActivityCustomerListBinding
        // The test takes the hidden shimmer as the end of the first load. The count checked next
        // is zero, since no customer exists on the account at this point.
        awaitMainLooper { listBinding.shimmerFrameLayout.visibility == View.GONE }
        assertEquals(0, listBinding.rvCustomer.adapter!!.itemCount)

        // C2: add
        listBinding.fbAddCustomer.performClick()
        // The add button starts a screen rather than showing one. nextStartedActivity takes that
        // intent off the list's record, and open builds the screen from it.
        val add = open(shadowOf(list).nextStartedActivity)
        (add.binding as ActivityManageCustomerBinding).apply {
            inputName.setText("Asha Rao")
            inputPhone.setText("9876543210")
            btnAddCustomer.performClick()
        }
        // The list comes back only after the add screen is done, and its rows may arrive later,
        // hence the wait that follows.
        returnTo(list, add)
        // Exactly one row, the new customer, is expected.
        awaitMainLooper { listBinding.rvCustomer.adapter!!.itemCount == 1 }
        assertEquals("Asha Rao", texts(listBinding.rvCustomer).first())
        // C1: the search narrows the list
        listBinding.inputSearch.setText("Mehta")
        // A search that matches no customer leaves zero rows.
        awaitMainLooper { listBinding.rvCustomer.adapter!!.itemCount == 0 }
        assertEquals(0, listBinding.rvCustomer.adapter!!.itemCount)
        // The lower-case text still finds the row, so the search ignores case and matches part of
        // the name.
        listBinding.inputSearch.setText("asha")
        awaitMainLooper { listBinding.rvCustomer.adapter!!.itemCount == 1 }
        assertEquals(listOf("Asha Rao"), texts(listBinding.rvCustomer))

        // C3: edit
        row(listBinding.rvCustomer).findViewById<View>(R.id.imgEditIcon).performClick()
        // The edit screen comes prefilled with the saved name, which the next check confirms.
        val edit = open(shadowOf(list).nextStartedActivity)
        (edit.binding as ActivityManageCustomerBinding).apply {
            assertEquals("Asha Rao", inputName.text.toString())
            inputName.setText("Asha R. Rao")
            btnUpdateCustomer.performClick()
        }
        returnTo(list, edit)
        // The wait is on the first row's text, because an edit does not change the row count.
        awaitMainLooper { texts(listBinding.rvCustomer).firstOrNull() == "Asha R. Rao" }
        assertEquals("Asha R. Rao", texts(listBinding.rvCustomer).first())

        // C4: a quotation picks the customer from the list
        val pick = open(CustomerListActivity::class.java, Intent().putExtra(
            "com.seldavik.quotationpro.EXTRA_TYPE", CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_QUOTATION
        ))
        // The extra set above opens the same list screen in picking mode. Tapping a row's
        // container closes it with RESULT_OK and the chosen customer serialized in the result.
        val pickList = (pick.binding as ActivityCustomerListBinding).rvCustomer
        awaitMainLooper { pickList.adapter!!.itemCount == 1 }
        row(pickList).findViewById<View>(R.id.container).performClick()
        // Picking closes the screen at once, with no further step.
        assertTrue(pick.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        assertEquals("Asha R. Rao", (shadowOf(pick).resultIntent
            .getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as CustomerEntity).name)

        // C3: delete, after the confirmation
        row(listBinding.rvCustomer).findViewById<View>(R.id.imgEditIcon).performClick()
        // Delete goes through the same edit screen. Its remove button asks for a confirmation
        // first, which confirm() answers.
        val remove = open(shadowOf(list).nextStartedActivity)
        (remove.binding as ActivityManageCustomerBinding).btnRemoveCustomer.performClick()
        confirm()
        returnTo(list, remove)
        awaitMainLooper { listBinding.rvCustomer.adapter!!.itemCount == 0 }
        // After the delete the list is empty again.
        assertEquals(0, listBinding.rvCustomer.adapter!!.itemCount)

        // C2: a company with no person's name is added, and listed by the company's name
        listBinding.inputSearch.setText("")
        // The search still holds the earlier text, which the company's name does not contain. It
        // is cleared before the add so that the new row can show.
        listBinding.fbAddCustomer.performClick()
        val company = open(shadowOf(list).nextStartedActivity)
        // The company-name input is found by its hint among all views of the window, not through
        // the binding.
        company.window.decorView.allViews.filterIsInstance<TextInputLayout>().first { it.hint.toString() == "Company name" }
            .editText!!.setText("Rao Traders")
        (company.binding as ActivityManageCustomerBinding).apply {
            // No person's name is given, only the company name and a phone.
            inputPhone.setText("9876543210")
            btnAddCustomer.performClick()
        }
        returnTo(list, company)
        awaitMainLooper { listBinding.rvCustomer.adapter!!.itemCount == 1 }
        // With no person's name, the row shows the company's name.
        assertEquals(listOf("Rao Traders"), texts(listBinding.rvCustomer))
    }

    @Test
    fun productsAreAddedListedEditedAndDeleted() {
        // Follows the same flow as the customer test. During search, the empty label and the
        // list's visibility are checked instead of the row count.
        val list = open(ProductListActivity::class.java, Intent())
        val listBinding = list.binding as ActivityProductListBinding
        awaitMainLooper { listBinding.shimmerFrameLayout.visibility == View.GONE }
        // The product list starts empty for this account.
        assertEquals(0, listBinding.rvProduct.adapter!!.itemCount)

        // P2: add
        listBinding.fbAddProduct.performClick()
        val add = open(shadowOf(list).nextStartedActivity)
        (add.binding as ActivityManageProductBinding).apply {
            inputProductName.setText("Steel bolt")
            // A decimal unit cost is accepted by the form.
            inputUnitCost.setText("12.5")
            inputUnitOfMeasure.setText("pcs")
            btnAddProduct.performClick()
        }
        returnTo(list, add)
        awaitMainLooper { listBinding.rvProduct.adapter!!.itemCount == 1 }
        assertEquals("Steel bolt", texts(listBinding.rvProduct).first())
        // P1: the search narrows the list
        listBinding.inputSearch.setText("washer")
        // A search with no match shows the empty label and hides the list, rather than leaving an
        // empty list visible.
        awaitMainLooper { listBinding.labelEmptyProduct.visibility == View.VISIBLE }
        assertTrue(listBinding.rvProduct.visibility != View.VISIBLE)
        listBinding.inputSearch.setText("bolt")
        // Matching part of the name brings the list back with its one row.
        awaitMainLooper { listBinding.rvProduct.visibility == View.VISIBLE }
        assertEquals(listOf("Steel bolt"), texts(listBinding.rvProduct))

        // P3: edit
        row(listBinding.rvProduct).findViewById<View>(R.id.imgEditIcon).performClick()
        val edit = open(shadowOf(list).nextStartedActivity)
        (edit.binding as ActivityManageProductBinding).apply {
            assertEquals("Steel bolt", inputProductName.text.toString())
            inputProductName.setText("Steel hex bolt")
            btnUpdateProduct.performClick()
        }
        returnTo(list, edit)
        // As with customers, an edit keeps the count, so the wait is on the first row's text.
        awaitMainLooper { texts(listBinding.rvProduct).firstOrNull() == "Steel hex bolt" }
        assertEquals("Steel hex bolt", texts(listBinding.rvProduct).first())

        // P3: delete, after the confirmation
        row(listBinding.rvProduct).findViewById<View>(R.id.imgEditIcon).performClick()
        val remove = open(shadowOf(list).nextStartedActivity)
        (remove.binding as ActivityManageProductBinding).btnRemoveProduct.performClick()
        confirm()
        returnTo(list, remove)
        awaitMainLooper { listBinding.rvProduct.adapter!!.itemCount == 0 }
        // Removal, once confirmed, empties the product list again.
        assertEquals(0, listBinding.rvProduct.adapter!!.itemCount)
    }

    @Test
    fun categoriesAreAddedOpenedEditedAndDeleted() {
        // Unlike customers and products, no empty count is asserted. Rows are found by their text,
        // and positions are looked up from it, so other categories in the list do not matter.
        val list = open(CategoryListActivity::class.java, Intent())
        val listBinding = list.binding as ActivityCategoryListBinding
        awaitMainLooper { listBinding.shimmerFrameLayout.visibility == View.GONE }

        // K2: add
        listBinding.fbAddCategory.performClick()
        val add = open(shadowOf(list).nextStartedActivity)
        (add.binding as ActivityManageCategoryBinding).apply {
            inputCategoryName.setText("Fasteners")
            btnAddCategory.performClick()
        }
        returnTo(list, add)
        // The wait checks that the text is among the rows, not that it is the only one.
        awaitMainLooper { "Fasteners" in texts(listBinding.rvCategory) }
        // The index found here serves both the open click and the edit click that follow.
        val position = texts(listBinding.rvCategory).indexOf("Fasteners")

        // K1: a category opens its products
        row(listBinding.rvCategory, position).findViewById<View>(R.id.container).performClick()
        // The product list is only started, not built. Its intent is checked for the target class
        // and the serialized category.
        val products = shadowOf(list).nextStartedActivity
        assertEquals(ProductListActivity::class.java.name, products.component!!.className)
        // The category travels as a serialized extra, and its name matches the row tapped.
        assertEquals("Fasteners", (products.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CATEGORY") as CategoryEntity).name)

        // K3: edit
        row(listBinding.rvCategory, position).findViewById<View>(R.id.imgEditIcon).performClick()
        val edit = open(shadowOf(list).nextStartedActivity)
        (edit.binding as ActivityManageCategoryBinding).apply {
            assertEquals("Fasteners", inputCategoryName.text.toString())
            inputCategoryName.setText("Bolts and nuts")
            btnUpdateCategory.performClick()
        }
        returnTo(list, edit)
        awaitMainLooper { "Bolts and nuts" in texts(listBinding.rvCategory) }
        // The old name is gone while the new one is present, so the edit renamed the row rather
        // than adding another.
        assertTrue("Fasteners" !in texts(listBinding.rvCategory))

        // K3: delete, after the confirmation
        row(listBinding.rvCategory, texts(listBinding.rvCategory).indexOf("Bolts and nuts"))
            .findViewById<View>(R.id.imgEditIcon).performClick()
        // Removal goes through the edit screen again and needs confirm().
        val remove = open(shadowOf(list).nextStartedActivity)
        (remove.binding as ActivityManageCategoryBinding).btnRemoveCategory.performClick()
        confirm()
        returnTo(list, remove)
        awaitMainLooper { "Bolts and nuts" !in texts(listBinding.rvCategory) }
        // Once removed, the renamed category no longer appears in any row.
        assertTrue("Bolts and nuts" !in texts(listBinding.rvCategory))
    }

    @Test
    fun termsAreAddedByTabEditedAndDeleted() {
        val list = open(TermsListActivity::class.java, Intent())
        val listBinding = list.binding as ActivityTermsListBinding
        // Terms are added and edited in a sheet on the list screen instead of a separate screen,
        // so no returnTo is needed in this test.
        awaitMainLooper { listBinding.shimmerFrameLayout.visibility == View.GONE }

        // T2: add a quotation term in the sheet
        listBinding.fbAddTerm.performClick()
        // The sheet helper idles the main looper first, so the sheet that the button showed is in
        // place.
        sheet(list).apply {
            inputName.setText("Prices include delivery.")
            btnAddTerm.performClick()
        }
        // The new term shows in the tab the list opened on. The tab clicks below show that this is
        // the quotation tab.
        awaitMainLooper { "Prices include delivery." in texts(listBinding.rvTerms) }

        // T1: each tab shows its own document's terms
        listBinding.llInvoice.performClick()
        // The assertion follows the tab click directly, so switching tabs must update the rows
        // without waiting.
        assertTrue("Prices include delivery." !in texts(listBinding.rvTerms))
        listBinding.llQuotation.performClick()
        // Returning to the quotation tab brings the term back.
        assertTrue("Prices include delivery." in texts(listBinding.rvTerms))

        // T2: edit
        row(listBinding.rvTerms, texts(listBinding.rvTerms).indexOf("Prices include delivery."))
            .findViewById<View>(R.id.imgEditIcon).performClick()
        // The edit icon opens the same sheet, prefilled with the term's text.
        sheet(list).apply {
            assertEquals("Prices include delivery.", inputName.text.toString())
            inputName.setText("Prices include delivery and GST.")
            btnUpdateTerm.performClick()
        }
        // The edited text replaces the old one rather than being added beside it, as the next
        // check shows.
        awaitMainLooper { "Prices include delivery and GST." in texts(listBinding.rvTerms) }
        assertTrue("Prices include delivery." !in texts(listBinding.rvTerms))

        // T3: a quotation selects terms from the list
        val pick = open(TermsListActivity::class.java, Intent()
            .putExtra("com.seldavik.quotationpro.EXTRA_FROM", TermsListActivity.From.MAKE_QUOTATION)
            .putExtra("com.seldavik.quotationpro.EXTRA_TERMS", ArrayList<TermsEntity>()))
        // Opened for a quotation with no terms chosen yet. Its rows carry a checkbox, and done
        // returns the checked terms.
        val pickBinding = pick.binding as ActivityTermsListBinding
        awaitMainLooper { "Prices include delivery and GST." in texts(pickBinding.rvTerms) }
        row(pickBinding.rvTerms, texts(pickBinding.rvTerms).indexOf("Prices include delivery and GST."))
            .findViewById<View>(R.id.cbTermSelection).performClick()
        // Done sets the result read below.
        pickBinding.fabDone.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        // The cast to a generic list cannot be checked at run time, and the one-argument
        // getSerializableExtra is deprecated on newer Android, hence the suppressions.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val picked = shadowOf(pick).resultIntent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TERMS") as ArrayList<TermsEntity>
        // Only the term that was checked comes back.
        assertEquals(listOf("Prices include delivery and GST."), picked.map { it.text })

        // T2: delete, after the confirmation
        row(listBinding.rvTerms, texts(listBinding.rvTerms).indexOf("Prices include delivery and GST."))
            .findViewById<View>(R.id.imgEditIcon).performClick()
        sheet(list).btnRemoveTerm.performClick()
        // Lets the main looper run what the remove click posted, so the confirmation is showing
        // when confirm() answers it.
        shadowOf(Looper.getMainLooper()).idle()
        confirm()
        awaitMainLooper { "Prices include delivery and GST." !in texts(listBinding.rvTerms) }
        // The term is gone from the list screen that stayed open the whole time.
        assertTrue("Prices include delivery and GST." !in texts(listBinding.rvTerms))
    }

    @Test
    fun salespersonsAreAddedEditedDeactivatedAndActivated() {
        val list = open(SalespersonListActivity::class.java, Intent())
        val listBinding = list.binding as ActivitySalespersonListBinding
        // As in the other list tests, the test waits for the first load before the add.
        awaitMainLooper { listBinding.shimmerFrameLayout.visibility == View.GONE }

        // S2: add
        listBinding.fbAddSalesperson.performClick()
        val add = open(shadowOf(list).nextStartedActivity)
        (add.binding as ActivityManageSalespersonBinding).apply {
            inputName.setText("Ravi Kumar")
            // This address has no dot after the at sign, and the form rejects it.
            inputEmail.setText("ravi@example")
            // The phone goes into the number input inside the country-code container.
            cppContainer.inputPhoneNumber.setText("2015550123")
            btnAddSalesperson.performClick()
            // an invalid e-mail is named on the form
            awaitMainLooper { snackTexts(add).lastOrNull() == "Invalid an email address" }
            // The add screen stays open with the message in its snackbar, so the same form is
            // corrected and sent again.
            assertEquals("Invalid an email address", snackTexts(add).last())
            inputEmail.setText("ravi@example.com")
            btnAddSalesperson.performClick()
        }
        returnTo(list, add)
        // S1: the list shows it
        awaitMainLooper { "Ravi Kumar" in texts(listBinding.rvSalesperson) }
        assertEquals(listOf("Ravi Kumar"), texts(listBinding.rvSalesperson))

        // S2: edit
        row(listBinding.rvSalesperson).findViewById<View>(R.id.imgEditIcon).performClick()
        val edit = open(shadowOf(list).nextStartedActivity)
        (edit.binding as ActivityManageSalespersonBinding).apply {
            // The edit screen is prefilled with the corrected address, which shows the second send
            // saved it.
            assertEquals("ravi@example.com", inputEmail.text.toString())
            inputName.setText("Ravi K. Kumar")
            btnUpdateSalesperson.performClick()
        }
        returnTo(list, edit)
        // The whole list is compared, so the edit must not have added a second row.
        awaitMainLooper { texts(listBinding.rvSalesperson) == listOf("Ravi K. Kumar") }
        assertEquals(listOf("Ravi K. Kumar"), texts(listBinding.rvSalesperson))

        // S3: deactivate, after the confirmation; then activate again
        row(listBinding.rvSalesperson).findViewById<View>(R.id.imgEditIcon).performClick()
        // Deactivating takes the confirmation that confirm() answers.
        val deactivate = open(shadowOf(list).nextStartedActivity)
        (deactivate.binding as ActivityManageSalespersonBinding).btnDeactivate.performClick()
        confirm()
        returnTo(list, deactivate)
        // The first row's status label shows the deactivated state.
        awaitMainLooper { status(listBinding.rvSalesperson) == "Deactivated" }
        assertEquals("Deactivated", status(listBinding.rvSalesperson))

        // The same button, on a deactivated salesperson, activates them again, and no confirmation
        // is answered in this direction.
        row(listBinding.rvSalesperson).findViewById<View>(R.id.imgEditIcon).performClick()
        val activate = open(shadowOf(list).nextStartedActivity)
        (activate.binding as ActivityManageSalespersonBinding).btnDeactivate.performClick()
        returnTo(list, activate)
        // Waits for a status that exists and is not Deactivated, since null means no row has
        // loaded yet.
        awaitMainLooper { status(listBinding.rvSalesperson).let { it != null && it != "Deactivated" } }
        // Activating keeps the same single row.
        assertEquals(listOf("Ravi K. Kumar"), texts(listBinding.rvSalesperson))
        assertTrue(status(listBinding.rvSalesperson) != "Deactivated")
    }

    /**
     * Returns null for an empty list, and otherwise the status label of the first row.
     */
    private fun status(list: RecyclerView): String? =
        if (list.adapter!!.itemCount == 0) null else row(list).findViewById<android.widget.TextView>(R.id.labelStatus).text.toString()

    /** The terms sheet that the screen has just shown. */
    private fun sheet(screen: BaseActivity<*>): DialogSheetManageTermsConditionBinding {
        // Lets the fragment transaction that the click started run, so the sheet's view exists.
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is taken to be the last fragment added to the screen, and its binding is found
        // from its root view.
        return DataBindingUtil.getBinding(screen.supportFragmentManager.fragments.last().requireView())!!
    }

    /** The first text of each row of a list. */
    private fun texts(list: RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).map {
            // Each list's row layout carries one of these label ids, and the first found in this
            // order is used. A row with none of them gives the text "null", because Kotlin's
            // toString on a null value returns that string.
            val view = row(list, it)
            (view.findViewById<android.widget.TextView>(R.id.labelCustomerName)
                ?: view.findViewById(R.id.labelProductName) ?: view.findViewById(R.id.labelCategoryName)
                ?: view.findViewById(R.id.labelTermText) ?: view.findViewById(R.id.labelName))?.text.toString()
        }

}
