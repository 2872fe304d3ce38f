/*
 * Drives the quotation screens under Robolectric against an in-process Server. It makes a
 * quotation with its customer, item, terms, subject, discount, other charge and round-off; lists,
 * searches and filters quotations; and from the detail screen shares the PDF, edits, duplicates,
 * converts to an invoice or proforma invoice, sets the status and deletes. The companion starts
 * the server once, points the app at it through a system property, and seeds one account whose
 * quotation settings turn the subject on and put the discount on the total. Each test signs in
 * through the login screen and reaches screens from home cards, taking each started screen from
 * the Robolectric queue and handing results back with back. Assertions read the server's store
 * directly, so they check what was saved as well as what is shown.
 */
package com.seldavik.quotationpro.ui.quotation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.seldavik.quotationpro.DeviceMediaStore
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.assertTurnedListShowsItsFirstPage
import com.seldavik.quotationpro.awaitMainLooper
import com.seldavik.quotationpro.madeOnServer
import com.seldavik.quotationpro.serverAccount
import com.seldavik.quotationpro.startedScreen
import com.seldavik.quotationpro.confirm
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.model.remote.quotation.QuotationDetail
import com.seldavik.quotationpro.databinding.ActivityAddQuotationProductBinding
import com.seldavik.quotationpro.databinding.ActivityAddQuotationSubjectBinding
import com.seldavik.quotationpro.databinding.ActivityCategoryListBinding
import com.seldavik.quotationpro.databinding.ActivityCustomerListBinding
import com.seldavik.quotationpro.databinding.ActivityHomeBinding
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.databinding.ActivityMakeQuotationBinding
import com.seldavik.quotationpro.databinding.ActivityProductListBinding
import com.seldavik.quotationpro.databinding.ActivityQuotationDetailBinding
import com.seldavik.quotationpro.databinding.ActivityQuotationFilterBinding
import com.seldavik.quotationpro.databinding.ActivityQuotationListBinding
import com.seldavik.quotationpro.databinding.ActivityTermsListBinding
import com.seldavik.quotationpro.databinding.DialogSheetQuotationDiscountBinding
import com.seldavik.quotationpro.databinding.DialogSheetQuotationOtherChargeInfoBinding
import com.seldavik.quotationpro.open
import com.seldavik.quotationpro.post
import com.seldavik.quotationpro.row
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.server.Store
import com.seldavik.quotationpro.signInThroughLogin
import com.seldavik.quotationpro.closeOpenScreens
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.startFirebaseAsAndroidDoes
import com.seldavik.quotationpro.turned
import com.seldavik.quotationpro.ui.DocumentStatusSelectionBottomSheet
import com.seldavik.quotationpro.ui.FreeUsageLimitReachedSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationActivity
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailActivity
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListActivity
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The quotation jobs (make with its items, subject, discount, other charges and round-off; list,
 * search, filter; detail: edit, duplicate, convert, status, delete) run through their
 * screens, signed in through the login screen to an account whose business was made on the server.
 */
@RunWith(RobolectricTestRunner::class)
class QuotationJobsTest {

    /**
     * State shared by all tests of the class; records made by one test stay for the others unless
     * that test deletes them.
     */
    companion object {
        private const val EMAIL = "quotations@example.com"
        private const val PASSWORD = "secret123"
        /**
         * lateinit, set in startServer before any test reads it.
         */
        private lateinit var token: String

        /**
         * Runs once before all tests, so the seeded records are on the server before any sign-in.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Server.start(0)
            // Set before any screen starts, so every screen opened later sees this server's
            // address.
            System.setProperty("quotationpro.baseUrl", Server.baseUrl())
            token = account(EMAIL)
            // The owner turns the subject on and takes the discount on the total.
            post("business/update-settings", token, "group" to "quotation",
                "settings[is_subject_enabled]" to "1", "settings[discount_settings]" to "on_total")
            // Two customers in all, which the make test relies on when it waits for exactly two
            // rows.
            post("customer/create", token, "name" to "Asha Rao", "companyName" to "Rao Traders")
            post("customer/create", token, "name" to "Vikram Shah", "companyName" to "Shah Works")
            post("category/create", token, "name" to "Hardware")
            // The only product in its category, priced 100 with 12% tax; its tax is part of the
            // make test's total.
            post("product/create", token, "name" to "Door hinge", "price" to "100", "taxPercentage" to "12",
                "categoryId" to id("category", "Hardware").toString())
            // One quotation term: the make test ticks it and then finds its text in the saved
            // termsJson.
            post("terms/create", token, "type" to "quotation", "text" to "Valid for 30 days.")
        }

        /** An account with its business, made as another device would. */
        private fun account(email: String): String {
            // The !! fails at once if the account could not be made, rather than later at a post.
            return serverAccount(email, PASSWORD, "Quotation shop")!!
        }

        /**
         * Takes the first live row with that name; ?. passes over a row without a name, and no
         * match throws NoSuchElementException.
         */
        private fun id(table: String, name: String, email: String = EMAIL): Long =
            rows(table, email).first { it.data["name"]?.asString == name }.id

        /**
         * Rows come straight from the store, not from the app, so they show what the server kept;
         * only the owner's live rows are listed.
         */
        private fun rows(table: String, email: String = EMAIL): List<Store.Row> =
            Server.store().table(table).live(Server.store().accountByEmail(email).owner())

        /**
         * Stops the server once every test of the class has run.
         */
        @AfterClass
        @JvmStatic
        fun stopServer() {
            Server.stop()
        }
    }

    /**
     * Runs before every test, before the sign-in that each test makes.
     */
    @Before
    fun startFirebase() {
        startFirebaseAsAndroidDoes(RuntimeEnvironment.getApplication())
        // Registers DeviceMediaStore under the MediaStore authority, so media store calls made
        // while a test runs reach a provider.
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun closeScreens() {
        // Closes every screen a test leaves open, so none carries into the next test.
        closeOpenScreens()
    }

    @Test
    fun aQuotationIsMadeWithItsPartsAndOpensInItsDetail() {
        signInThroughLogin(EMAIL, PASSWORD)
        // The count before, so the new quotation shows as exactly one more row.
        val before = rows("quotation").size
        val list = openList()
        (list.binding as ActivityQuotationListBinding).fbMakeQuotation.performClick()
        // The intent is taken straight from the queue, with no wait, since the tap starts the make
        // screen at once.
        val make = open(shadowOf(list).nextStartedActivity)
        val form = make.binding as ActivityMakeQuotationBinding
        // A date on the form shows that the make screen has finished setting itself up.
        awaitMainLooper { form.tvQuotationDate.text.isNotEmpty() }

        // Q1: the customer is picked from the customer list
        form.llQuotationAddCustomer.performClick()
        val customers = open(shadowOf(make).nextStartedActivity)
        val customerRows = (customers.binding as ActivityCustomerListBinding).rvCustomer
        // Exactly two rows, the seeded account's two customers.
        awaitMainLooper { customerRows.adapter!!.itemCount == 2 }
        // The index comes from the shown names, so the right row is tapped whatever their order.
        row(customerRows, texts(customerRows, R.id.labelCustomerName).indexOf("Asha Rao"))
            .findViewById<View>(R.id.container).performClick()
        back(make, customers)
        assertEquals("Asha Rao", form.cardQuotationCustomerDetail.labelCustomerName.text.toString())

        // Q2: an item: category, then product, quantity 3
        form.llQuotationAddProduct.performClick()
        val item = open(shadowOf(make).nextStartedActivity)
        val itemForm = item.binding as ActivityAddQuotationProductBinding
        itemForm.inputChooseCategory.performClick()
        val categories = open(shadowOf(item).nextStartedActivity)
        val categoryRows = (categories.binding as ActivityCategoryListBinding).rvCategory
        awaitMainLooper { "Hardware" in texts(categoryRows, R.id.labelCategoryName) }
        row(categoryRows, texts(categoryRows, R.id.labelCategoryName).indexOf("Hardware"))
            .findViewById<View>(R.id.container).performClick()
        back(item, categories)
        itemForm.inputChooseProduct.performClick()
        val products = open(shadowOf(item).nextStartedActivity)
        val productRows = (products.binding as ActivityProductListBinding).rvProduct
        // One row: the chosen category holds a single product.
        awaitMainLooper { productRows.adapter!!.itemCount == 1 }
        row(productRows).performClick()
        back(item, products)
        assertEquals("Door hinge", itemForm.inputChooseProduct.text.toString())
        // Choosing the product fills the unit cost with its price of 100.
        assertEquals("100", itemForm.inputUnitCost.text.toString())
        // 3 x 100 = 300 is the line's amount before the discount and tax.
        itemForm.inputQuantity.setText("3")
        itemForm.btnAddProduct.performClick()
        back(make, item)
        assertEquals(1, form.rvQuotationProduct.adapter!!.itemCount)

        // Q1: terms picked from the terms list
        form.llQuotationAddTerms.performClick()
        val terms = open(shadowOf(make).nextStartedActivity)
        val termsForm = terms.binding as ActivityTermsListBinding
        // The terms load asynchronously; one row is the single quotation term seeded in
        // startServer.
        awaitMainLooper { termsForm.rvTerms.adapter!!.itemCount == 1 }
        row(termsForm.rvTerms).findViewById<View>(R.id.cbTermSelection).performClick()
        termsForm.fabDone.performClick()
        back(make, terms)
        assertEquals(1, form.rvQuotationTerms.adapter!!.itemCount)

        // Q3: the subject
        form.llAddSubject.performClick()
        val subject = open(shadowOf(make).nextStartedActivity)
        (subject.binding as ActivityAddQuotationSubjectBinding).apply {
            inputSubject.setText("Door fittings for the new office")
            btnSubject.performClick()
        }
        back(make, subject)
        assertEquals("Door fittings for the new office", form.cardQuotationSubject.labelSubject.text.toString())

        // Q1: 10% off the total, 50 for transport, rounded
        form.llQuotationAddDiscount.performClick()
        // The discount is taken on the total, as the business settings chose, and entered in a
        // sheet on the make screen itself.
        sheet<DialogSheetQuotationDiscountBinding>(make).apply {
            inputDiscount.setText("10")
            btnAddDiscount.performClick()
        }
        form.llQuotationOtherCharges.performClick()
        sheet<DialogSheetQuotationOtherChargeInfoBinding>(make).apply {
            inputOtherChargeLabel.setText("Transport")
            // A charge with a fraction, so the round-off has something to drop.
            inputOtherChargeAmount.setText("50.4")
            btnSave.performClick()
        }
        form.llQuotationRoundOffAmount.performClick()
        // 300 less 10% is 270, with its 12% tax 302.4, with 50.4 transport 352.8, rounded down to 352
        assertTrue(form.tvQuotationAmountDue.text.toString(), form.tvQuotationAmountDue.text.contains("352.00"))

        form.llQuotationGenerateQuotation.performClick()
        // The screen finishes once the save is done; the store is read only after it.
        awaitMainLooper { make.isFinishing }
        assertTrue(make.isFinishing)
        // The newest quotation is taken to be the last row of the table.
        val saved = rows("quotation").last().data
        assertEquals(before + 1, rows("quotation").size)
        assertEquals(id("customer", "Asha Rao"), saved["customerId"].asLong)
        assertEquals("Door fittings for the new office", saved["subject"].asString)
        assertEquals("Transport", saved["otherChargesLabel"].asString)
        // 352 is the rounded amount due shown on the form.
        assertEquals(352.0, saved["totalAmount"].asDouble, 0.001)
        assertEquals(3.0, saved.getAsJsonArray("quotationItems")[0].asJsonObject["quantity"].asDouble, 0.001)
        // The ticked term is saved within the quotation's termsJson.
        assertTrue(saved["termsJson"].asString.contains("Valid for 30 days."))

        // Q6: the new quotation's detail screen opens
        val detail = open(shadowOf(make).nextStartedActivity)
        // Making a quotation starts its detail screen, whose intent carries the saved quotation.
        assertEquals(QuotationDetailActivity::class.java, detail.javaClass)
        // The quotation passed to the detail screen has the number that the server saved.
        assertEquals(saved["quotationNumber"].asString, (detail.intent.getSerializableExtra("extra_quotation_info")
            as QuotationEntity).quotationNumber)
    }

    @Test
    fun aTurnedMakeScreenStillShowsItsCustomerAndItems() {
        signInThroughLogin(EMAIL, PASSWORD)
        // The make screen is opened from its own home card, not from the list.
        val make = fromHome(R.string.home_card_make_quotation_title)
        val form = make.binding as ActivityMakeQuotationBinding
        awaitMainLooper { form.tvQuotationDate.text.isNotEmpty() }
        form.llQuotationAddCustomer.performClick()
        val customers = open(shadowOf(make).nextStartedActivity)
        val customerRows = (customers.binding as ActivityCustomerListBinding).rvCustomer
        awaitMainLooper { "Vikram Shah" in texts(customerRows, R.id.labelCustomerName) }
        row(customerRows, texts(customerRows, R.id.labelCustomerName).indexOf("Vikram Shah"))
            .findViewById<View>(R.id.container).performClick()
        back(make, customers)
        form.llQuotationAddProduct.performClick()
        val item = open(shadowOf(make).nextStartedActivity)
        val itemForm = item.binding as ActivityAddQuotationProductBinding
        itemForm.inputChooseCategory.performClick()
        val categories = open(shadowOf(item).nextStartedActivity)
        val categoryRows = (categories.binding as ActivityCategoryListBinding).rvCategory
        awaitMainLooper { "Hardware" in texts(categoryRows, R.id.labelCategoryName) }
        row(categoryRows, texts(categoryRows, R.id.labelCategoryName).indexOf("Hardware"))
            .findViewById<View>(R.id.container).performClick()
        back(item, categories)
        itemForm.inputChooseProduct.performClick()
        val products = open(shadowOf(item).nextStartedActivity)
        val productRows = (products.binding as ActivityProductListBinding).rvProduct
        awaitMainLooper { productRows.adapter!!.itemCount == 1 }
        row(productRows).performClick()
        back(item, products)
        // The item is added with the default quantity; only the number of lines is checked after
        // the turn.
        itemForm.btnAddProduct.performClick()
        back(make, item)

        // Q1: the device is turned; the screen made again shows what the quotation holds
        val turned = turned(make).binding as ActivityMakeQuotationBinding
        assertEquals(1, turned.rvQuotationProduct.adapter!!.itemCount)
        assertEquals("Vikram Shah", turned.cardQuotationCustomerDetail.labelCustomerName.text.toString())
    }

    @Test
    fun quotationsAreListedSearchedAndFiltered() {
        signInThroughLogin(EMAIL, PASSWORD)
        // Two quotations made through the server, one for each customer.
        makeOnServer("Asha Rao", "Listed for Asha")
        makeOnServer("Vikram Shah", "Listed for Vikram")
        // The last row is the second quotation just made, so the approved one belongs to the
        // second customer.
        val approved = rows("quotation").last()
        // Approved through the server before the list opens, so the list's first load already
        // carries the status.
        post("quotation/update-status", token, "id" to approved.id.toString(), "status" to "approved")

        // Q4: the list shows the quotations the server holds
        val list = openList()
        val lb = list.binding as ActivityQuotationListBinding
        // Waits until both customers show; other tests may have left more rows on the shared
        // account.
        awaitMainLooper { names(lb.rvQuotation).containsAll(listOf("Asha Rao", "Vikram Shah")) }
        assertTrue(names(lb.rvQuotation).containsAll(listOf("Asha Rao", "Vikram Shah")))

        // Q4: the search narrows it by customer
        lb.inputSearch.setText("vikram")
        // Compared as a set, since other tests may have left more quotations for the same customer
        // on the shared account.
        awaitMainLooper { names(lb.rvQuotation).toSet() == setOf("Vikram Shah") }
        assertEquals(setOf("Vikram Shah"), names(lb.rvQuotation).toSet())
        lb.inputSearch.setText("")
        // Clearing the search must bring the other customer's rows back.
        awaitMainLooper { "Asha Rao" in names(lb.rvQuotation) }
        assertTrue(names(lb.rvQuotation).containsAll(listOf("Asha Rao", "Vikram Shah")))

        // Q5: the filter keeps the approved ones
        shadowOf(list).clickMenuItem(R.id.action_filter)
        val filter = open(shadowOf(list).nextStartedActivity)
        val fb = filter.binding as ActivityQuotationFilterBinding
        // The status field opens a selection sheet rather than taking typed text.
        fb.inputStatus.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Taps the sheet's row labelled Approved; click climbs from the label to the view that
        // takes the click.
        click(sheetView(filter), "Approved")
        assertEquals("Approved", fb.inputStatus.text.toString())
        fb.btnApplyFilter.performClick()
        back(list, filter)
        // Only the approved quotation's customer remains after the filter is applied.
        awaitMainLooper { names(lb.rvQuotation).toSet() == setOf("Vikram Shah") }
        assertEquals(setOf("Vikram Shah"), names(lb.rvQuotation).toSet())

        // Q5: a date range needs both ends
        shadowOf(list).clickMenuItem(R.id.action_filter)
        val dates = open(shadowOf(list).nextStartedActivity)
        (dates.binding as ActivityQuotationFilterBinding).apply {
            // Only the from date is chosen, by pressing the positive button of the date picker it
            // opens.
            inputFromDate.performClick()
            (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            btnApplyFilter.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Without a to date the filter is refused and its screen stays open.
        assertTrue(!dates.isFinishing)
    }

    @Test
    fun aQuotationSharesItsPdfAndIsEditedDuplicatedConvertedStatusedAndDeleted() {
        signInThroughLogin(EMAIL, PASSWORD)
        makeOnServer("Vikram Shah", "Gate repairs")
        // The row object is kept and read again later, after the edit and the status change, so
        // those checks rely on it showing what the server stores.
        val made = rows("quotation").last()
        // The number identifies this quotation in the list from here on; it must survive the edit.
        val number = made.data["quotationNumber"].asString

        // Q6: the detail gets the quotation's PDF; share hands it to the chooser once it is there
        var detail = detailOf(number).second
        // The PDF may not be ready at the first tap, so share is tapped again on each pass until a
        // chooser has been started.
        var chooser: Intent? = null
        awaitMainLooper {
            action(detail, R.string.quotation_detail_fab_label_share)
            // next drains the started queue, dropping every other intent, until it meets the
            // chooser.
            chooser = next(detail) { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        @Suppress("DEPRECATION")
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", shared.type)
        @Suppress("DEPRECATION")
        val pdf = detail.contentResolver.openInputStream(shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!
        // The first four bytes must be the PDF header.
        assertEquals("%PDF", pdf.use { String(it.readNBytes(4)) })

        // Q7: edit opens the make screen with the quotation, and updating keeps its number
        action(detail, R.string.quotation_detail_fab_label_edit)
        // startedScreen gives the intent for the make screen started from the detail screen.
        var make = startedScreen(detail, MakeQuotationActivity::class.java)
        // The update flag tells the make screen to change this quotation rather than add one.
        assertTrue(make.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", false))
        val edit = open(make)
        val form = edit.binding as ActivityMakeQuotationBinding
        // The line item loads after the screen opens, so it is awaited before the form is read.
        awaitMainLooper { form.rvQuotationProduct.adapter!!.itemCount == 1 }
        assertEquals("Vikram Shah", form.cardQuotationCustomerDetail.labelCustomerName.text.toString())
        assertEquals("Gate repairs", form.cardQuotationSubject.labelSubject.text.toString())
        form.cardQuotationSubject.container.performClick()
        val subject = open(shadowOf(edit).nextStartedActivity)
        (subject.binding as ActivityAddQuotationSubjectBinding).apply {
            assertEquals("Gate repairs", inputSubject.text.toString())
            inputSubject.setText("Gate and fence repairs")
            btnSubject.performClick()
        }
        back(edit, subject)
        // Counted before the update, so an unchanged count shows the edit saved the same row.
        val count = rows("quotation").size
        form.llQuotationGenerateQuotation.performClick()
        awaitMainLooper { edit.isFinishing }
        assertEquals(count, rows("quotation").size)
        // made is read again after the update; the new subject with the same number shows the row
        // was changed in place.
        assertEquals("Gate and fence repairs", made.data["subject"].asString)
        assertEquals(number, made.data["quotationNumber"].asString)

        // Q7: duplicate makes a new quotation from it
        detail = detailOf(number).second
        action(detail, R.string.quotation_detail_fab_label_duplicate)
        make = startedScreen(detail, MakeQuotationActivity::class.java)
        // The duplicate flag, not the update one, is set, so the make screen saves a new
        // quotation.
        assertTrue(make.getBooleanExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_QUOTATION", false))
        val duplicate = open(make)
        val copy = duplicate.binding as ActivityMakeQuotationBinding
        awaitMainLooper { copy.rvQuotationProduct.adapter!!.itemCount == 1 }
        copy.llQuotationGenerateQuotation.performClick()
        awaitMainLooper { duplicate.isFinishing }
        // Exactly one more quotation than before the duplicate.
        assertEquals(count + 1, rows("quotation").size)
        val copied = rows("quotation").last().data
        // The copy gets a number of its own but keeps the subject and the customer.
        assertTrue(copied["quotationNumber"].asString != number)
        assertEquals("Gate and fence repairs", copied["subject"].asString)
        assertEquals(id("customer", "Vikram Shah"), copied["customerId"].asLong)

        // Q8: convert to invoice hands the quotation to the invoice screen
        detail = detailOf(number).second
        // The convert action opens a sheet that offers an invoice or a proforma invoice.
        action(detail, R.string.quotation_detail_fab_label_convert_to_invoice)
        click(sheetView(detail), R.id.llConvertToInvoice)
        val invoice = startedScreen(detail, MakeInvoiceActivity::class.java)
        assertEquals(MakeInvoiceActivity::class.java.name, invoice.component!!.className)
        // The type extra tells the invoice screen it converts a quotation, and the detail extra
        // hands over that quotation.
        assertEquals(MakeInvoiceActivity.InvoiceType.CONVERT_QUOTATION_TO_INVOICE,
            invoice.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE"))
        assertEquals(made.id, (invoice.getSerializableExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL")
            as QuotationDetail.Quotation).id)
        val invoiceForm = open(invoice).binding as ActivityMakeInvoiceBinding
        // The customer card is filled after the screen opens, so it is awaited before it is read.
        awaitMainLooper { invoiceForm.cardInvoiceCustomerDetail.labelCustomerName.text.isNotEmpty() }
        assertEquals("Vikram Shah", invoiceForm.cardInvoiceCustomerDetail.labelCustomerName.text.toString())

        // Q8: and to proforma invoice
        detail = detailOf(number).second
        action(detail, R.string.quotation_detail_fab_label_convert_to_invoice)
        click(sheetView(detail), R.id.llConvertToProformaInvoice)
        // Same path as the invoice, through the sheet's other row.
        val proforma = startedScreen(detail, MakeProformaInvoiceActivity::class.java)
        assertEquals(MakeProformaInvoiceActivity::class.java.name, proforma.component!!.className)
        val proformaForm = open(proforma).binding as ActivityMakeProformaInvoiceBinding
        awaitMainLooper { proformaForm.cardInvoiceCustomerDetail.labelCustomerName.text.isNotEmpty() }
        assertEquals("Vikram Shah", proformaForm.cardInvoiceCustomerDetail.labelCustomerName.text.toString())

        // Q9: status, from the more menu; the list shows it on return
        var (list, shown) = detailOf(number)
        // The status action sits behind the more action, in the floating action menu.
        action(shown, R.string.quotation_detail_fab_label_more)
        click((shown.binding as ActivityQuotationDetailBinding).fabActionMenu, "Status")
        click(sheetView(shown), "Approved")
        // Waits for the server's copy of the row to carry the new status.
        awaitMainLooper { made.data["status"]?.asString == "approved" }
        assertEquals("approved", made.data["status"].asString)
        val card = (shown.binding as ActivityQuotationDetailBinding).includeDocumentStatusCard.labelInvoiceStatus
        // The detail screen's status card updates once the change is saved.
        awaitMainLooper { card.text.toString() == "Approved" }
        assertEquals("Approved", card.text.toString())
        // Navigating up finishes the detail screen, so back can then hand its result to the list.
        shown.onSupportNavigateUp()
        back(list, shown)
        val rv = (list.binding as ActivityQuotationListBinding).rvQuotation
        // The list row with this number shows the new status once the list is back on top.
        assertEquals("Approved", row(rv, texts(rv, R.id.labelQuotationNo).indexOf(number))
            .findViewById<TextView>(R.id.labelStatus).text.toString())

        // Q9: delete, after the confirmation; the list drops it
        detailOf(number).let { list = it.first; shown = it.second }
        // A fresh list and detail screen are opened, since the earlier ones were closed.
        action(shown, R.string.quotation_detail_fab_label_more)
        click((shown.binding as ActivityQuotationDetailBinding).fabActionMenu, "Delete")
        // Delete asks for a confirmation first, which confirm answers.
        confirm()
        back(list, shown)
        // The row is gone from the owner's live rows in the store.
        assertTrue(Server.store().table("quotation").live(made.owner).none { it.id == made.id })
        // The list no longer shows the number once it is back on top.
        assertTrue(number !in texts((list.binding as ActivityQuotationListBinding).rvQuotation, R.id.labelQuotationNo))
    }

    @Test
    fun aQuotationNeedsACustomerAndAnItem() {
        signInThroughLogin(EMAIL, PASSWORD)
        // The count before, so it can show that the refused forms saved nothing.
        val count = rows("quotation").size
        val make = fromHome(R.string.home_card_make_quotation_title)
        val form = make.binding as ActivityMakeQuotationBinding
        awaitMainLooper { form.tvQuotationDate.text.isNotEmpty() }
        // With no customer, the generate tap is refused with a snackbar message.
        form.llQuotationGenerateQuotation.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // snackbarText is null until the snackbar is in the view tree, so the wait keeps checking.
        awaitMainLooper { snackbarText(make) == make.getString(R.string.make_quotation_customer_required) }
        assertEquals(make.getString(R.string.make_quotation_customer_required), snackbarText(make))

        // Q2: an item needs its product
        form.llQuotationAddProduct.performClick()
        val item = open(shadowOf(make).nextStartedActivity)
        (item.binding as ActivityAddQuotationProductBinding).btnAddProduct.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no product chosen, the item screen refuses to add the line and stays open.
        assertTrue(!item.isFinishing)
        assertEquals(count, rows("quotation").size)
    }

    @Test
    fun spentFreeUsageOpensTheFreeUsageSheet() {
        val email = "spent-quotations@example.com"
        // A separate account, so its spent free usage does not affect the seeded account.
        val t = account(email)
        post("customer/create", t, "name" to "Asha Rao")
        post("product/create", t, "name" to "Door hinge", "price" to "100")
        // Every free document goes on another device.
        repeat(10) { makeOnServer("Asha Rao", "Free $it", t, email) }
        // The ten quotations above and five of each of these five kinds make 35 documents, all
        // made before the sign-in.
        for (kind in listOf("purchase-order", "invoice", "proforma-invoice", "delivery-note", "receipt")) {
            repeat(5) { post("$kind/create", t, "customerId" to id("customer", "Asha Rao", email).toString()) }
        }
        signInThroughLogin(email, PASSWORD)
        val make = fromHome(R.string.home_card_make_quotation_title)
        val form = make.binding as ActivityMakeQuotationBinding
        awaitMainLooper { form.tvQuotationDate.text.isNotEmpty() }
        form.llQuotationAddCustomer.performClick()
        val customers = open(shadowOf(make).nextStartedActivity)
        val customerRows = (customers.binding as ActivityCustomerListBinding).rvCustomer
        // One row: the only customer of this account.
        awaitMainLooper { customerRows.adapter!!.itemCount == 1 }
        row(customerRows).findViewById<View>(R.id.container).performClick()
        back(make, customers)
        form.llQuotationAddProduct.performClick()
        val item = open(shadowOf(make).nextStartedActivity)
        (item.binding as ActivityAddQuotationProductBinding).apply {
            inputChooseCategory.performClick()
            val categories = open(shadowOf(item).nextStartedActivity)
            val categoryRows = (categories.binding as ActivityCategoryListBinding).rvCategory
            // This account's product was made without a category, so any category row is taken.
            awaitMainLooper { categoryRows.adapter!!.itemCount >= 1 }
            row(categoryRows).findViewById<View>(R.id.container).performClick()
            back(item, categories)
            inputChooseProduct.performClick()
            val products = open(shadowOf(item).nextStartedActivity)
            val productRows = (products.binding as ActivityProductListBinding).rvProduct
            awaitMainLooper { productRows.adapter!!.itemCount == 1 }
            row(productRows).performClick()
            back(item, products)
            btnAddProduct.performClick()
        }
        back(make, item)

        form.llQuotationGenerateQuotation.performClick()
        // The limit sheet shows in place of the save, and the make screen stays open.
        awaitMainLooper { FreeUsageLimitReachedSheet.isSheetVisible(make.supportFragmentManager) }
        assertTrue(FreeUsageLimitReachedSheet.isSheetVisible(make.supportFragmentManager))
        assertTrue(!make.isFinishing)
        // The server still holds only the ten quotations made before the sign-in.
        assertEquals(10, rows("quotation", email).count { it.data["isQuotation"].asInt == 1 })
    }

    // ---- steps ----

    /** The quotation list, from its card on home once home has synced with the server. */
    private fun openList(): BaseActivity<*> = fromHome(R.string.home_card_quotation_title)

    /** The screen that a home card opens, once home has synced with the server. */
    private fun fromHome(card: Int): BaseActivity<*> {
        // Home is opened with an empty intent.
        val home = open(HomeActivity::class.java, Intent())
        val homeBinding = home.binding as ActivityHomeBinding
        val sync = BottomSheetBehavior.from(homeBinding.syncDataSheet.container)
        // Waits for the sync sheet to close, so the card tap comes after the sync.
        awaitMainLooper { sync.state == BottomSheetBehavior.STATE_COLLAPSED }
        val title = home.getString(card)
        // The card title comes from the string resource, so the card is found whatever its
        // position.
        awaitMainLooper { title in texts(homeBinding.rvCard, R.id.labelTitle) }
        // Taps the row whose title matches; the index is read from the shown titles.
        row(homeBinding.rvCard, texts(homeBinding.rvCard, R.id.labelTitle).indexOf(title)).performClick()
        // Returns the screen that the card tap started.
        return open(shadowOf(home).nextStartedActivity)
    }

    /**
     * Hands the closing screen's result to the screen that started it (by the intent it was
     * started with, as screens nest here), and lets the bound views catch up.
     */
    private fun back(below: Activity, screen: Activity) {
        // Waits for the screen to finish; the assertion gives a clear message if it never does.
        awaitMainLooper { screen.isFinishing }
        assertTrue("screen did not close", screen.isFinishing)
        // Robolectric matches the result to the request by the intent the screen was started with,
        // so no request code is needed here.
        shadowOf(below).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Runs pending work so the bound views show the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A quotation made on the server as another device would. */
    private fun makeOnServer(customer: String, subject: String, t: String = token, email: String = EMAIL) {
        // The item is built with Gson, whose toString gives the JSON put inside the quotationItems
        // array.
        val item = JsonObject().apply {
            addProperty("productId", id("product", "Door hinge", email))
            // Quantity 2 at 100 for each quotation made here.
            addProperty("quantity", 2)
            addProperty("price", 100)
            addProperty("discountType", "percentage")
        }
        // The customer's id is looked up in the account given by email, so this works for the
        // seeded account and for the spent one.
        post("quotation/create", t, "customerId" to id("customer", customer, email).toString(),
            "quotationItems" to "[$item]", "subject" to subject, "isQuotation" to "1",
            "isSkipSubscriptionVerification" to "false")
    }

    /** The list, and the detail screen of the quotation with this number opened from it. */
    private fun detailOf(number: String): Pair<BaseActivity<*>, BaseActivity<*>> {
        val list = openList()
        val rv = (list.binding as ActivityQuotationListBinding).rvQuotation
        // Waits for the number's row, since the list loads asynchronously.
        awaitMainLooper { number in texts(rv, R.id.labelQuotationNo) }
        row(rv, texts(rv, R.id.labelQuotationNo).indexOf(number)).performClick()
        // Returns the list too, so a later back can hand the detail screen's result to it.
        return list to open(shadowOf(list).nextStartedActivity)
    }
    /** The first of the screens started since the last look that passes the test. */
    private fun next(screen: Activity, test: (Intent) -> Boolean): Intent? =
        generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull(test)

    /** Presses the detail screen's bottom action with this label. */
    private fun action(detail: BaseActivity<*>, label: Int) {
        // The button is found by the text of its label inside the bottom action container.
        click((detail.binding as ActivityQuotationDetailBinding).bottomActionContainer, detail.getString(label))
        // Runs pending work so the action's sheet or screen is in place before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(root: View, text: String) {
        // The first view in depth-first order whose text matches; the !! fails the test if there
        // is none.
        var found = find(root) { it is TextView && it.text.toString() == text }!!
        // A label often sits inside the row that takes the click, so the search climbs to the
        // nearest parent with a click listener.
        while (!found.hasOnClickListeners()) found = found.parent as View
        found.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(root: View, id: Int) {
        // Finds the view by its id within root and taps it.
        root.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        // Depth-first, each view before its children; the first match found is returned.
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The view of the sheet that the screen has just shown. */
    private fun sheetView(screen: BaseActivity<*>): View {
        // Idles first, so a sheet shown by the last tap is attached.
        shadowOf(Looper.getMainLooper()).idle()
        // The last fragment must be a DialogFragment, or the cast fails.
        return (screen.supportFragmentManager.fragments.last() as DialogFragment).requireView()
    }

    /**
     * The data binding of the sheet's view; the !! fails if it has none.
     */
    private fun <B : ViewDataBinding> sheet(screen: BaseActivity<*>): B =
        DataBindingUtil.getBinding(sheetView(screen))!!

    /**
     * The text of the material snackbar's text view, or null when no snackbar is in the screen's
     * view tree.
     */
    private fun snackbarText(screen: Activity): String? =
        find(screen.window.decorView) { it.id == com.google.android.material.R.id.snackbar_text }
            ?.let { (it as TextView).text.toString() }

    /** The customer name of each quotation row. */
    private fun names(list: RecyclerView): List<String> = texts(list, R.id.labelCustomerName)

    /**
     * A row without the view, such as a loading row, gives null and is dropped by mapNotNull, so
     * names needs no filter.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.adapter!!.itemCount).mapNotNull {
            row(list, it).findViewById<TextView?>(id)?.text?.toString()
        }

    @Test
    fun aStatusSheetOpenWhenTheFilterTurnsCloses() {
        signInThroughLogin(EMAIL, PASSWORD)
        val list = openList()
        shadowOf(list).clickMenuItem(R.id.action_filter)
        val filter = open(shadowOf(list).nextStartedActivity)
        (filter.binding as ActivityQuotationFilterBinding).inputStatus.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The status sheet is open before the turn.
        assertTrue(filter.supportFragmentManager.fragments.any { it is DocumentStatusSelectionBottomSheet<*> })

        // Q5: the device is turned; the sheet made again has no statuses to offer, so it closes
        assertTrue(turned(filter).supportFragmentManager.fragments.none { it is DocumentStatusSelectionBottomSheet<*> })
    }

    @Test
    fun aTurnedListStartsAgainFromItsFirstPage() {
        signInThroughLogin(EMAIL, PASSWORD)
        // No filter is needed, since texts already drops rows without a number.
        val numbers = { list: RecyclerView -> texts(list, R.id.labelQuotationNo) }
        val made = madeOnServer(EMAIL, "quotation") {
            // Eleven quotations, enough that the list has a second page to scroll to.
            repeat(11) {
                post("quotation/create", token, "isQuotation" to "1", "customerId" to id("customer", "Asha Rao").toString(),
                    "isSkipSubscriptionVerification" to "true")
            }
        }
        try {
            val list = openList()
            // Q4: scrolled to its second page and turned, the list made again shows its first page again
            val model = ViewModelProvider(list)[QuotationListViewModel::class.java]
            assertTurnedListShowsItsFirstPage(list, { (it.binding as ActivityQuotationListBinding).rvQuotation }, numbers,
                { model.quotationList.value }, { model.searchQuotationJob?.isActive == true })
        } finally {
            // Deleted even if the check fails, so they do not change other tests' lists and
            // counts.
            made.forEach { Server.store().table("quotation").delete(it) }
        }
    }
}
