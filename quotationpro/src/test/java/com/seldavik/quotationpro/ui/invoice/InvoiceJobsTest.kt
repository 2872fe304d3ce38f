/*
 * Drives the app's invoice screens end to end under Robolectric against an in-process server, and
 * checks both what the screens show and what the server's store holds afterwards. Class setup
 * starts the server once, points the app at it through a system property, and seeds one account
 * with five customers, one product and one invoice term. Before each test Firebase is started, a
 * media-store provider is registered and the user signs in through the login screen; after each
 * test every open screen is closed. Tests move between screens by clicking views, taking the
 * intent the launching activity started from its shadow and opening it. Results are handed back
 * explicitly through handBack or returnTo.
 */
package com.seldavik.quotationpro.ui.invoice

import android.content.Intent
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.DeviceMediaStore
import com.seldavik.quotationpro.assertTurnedListShowsItsFirstPage
import com.seldavik.quotationpro.awaitMainLooper
import com.seldavik.quotationpro.cancelDatePicker
import com.seldavik.quotationpro.madeOnServer
import com.seldavik.quotationpro.databinding.ActivityAddInvoiceProductBinding
import com.seldavik.quotationpro.databinding.ActivityCustomerListBinding
import com.seldavik.quotationpro.databinding.ActivityHomeBinding
import com.seldavik.quotationpro.databinding.ActivityInvoiceDetailBinding
import com.seldavik.quotationpro.databinding.ActivityInvoiceFilterBinding
import com.seldavik.quotationpro.databinding.ActivityInvoiceListBinding
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.databinding.ActivityManageInvoicePaidInfoBinding
import com.seldavik.quotationpro.databinding.ActivityProductListBinding
import com.seldavik.quotationpro.databinding.ActivityTermsListBinding
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceAddPaidInformationBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDateInformationBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceOtherChargeInfoBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceStatusBinding
import com.seldavik.quotationpro.confirm
import com.seldavik.quotationpro.open
import com.seldavik.quotationpro.post
import com.seldavik.quotationpro.ready
import com.seldavik.quotationpro.returnTo
import com.seldavik.quotationpro.row
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.serverAccount
import com.seldavik.quotationpro.signInThroughLogin
import com.seldavik.quotationpro.startedScreen
import com.seldavik.quotationpro.closeOpenScreens
import com.seldavik.quotationpro.startFirebaseAsAndroidDoes
import com.seldavik.quotationpro.turned
import com.seldavik.quotationpro.ui.ReorderDocumentProductBottomSheet
import com.seldavik.quotationpro.ui.ReorderDocumentTermsBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.invoice_list.detail.InvoiceDetailActivity
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListActivity
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListViewModel
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductActivity
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptActivity
import java.io.File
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

/**
 * The invoice jobs run through their screens, signed in through the login screen to an account
 * whose business, customer, product and invoice terms were made on the server.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceJobsTest {

    /**
     * Holds the account every test signs in to, and the token used by each post call; token is
     * lateinit, so it must be set by startServer before any test reads it.
     */
    companion object {
        private const val EMAIL = "invoices@example.com"
        private const val PASSWORD = "secret123"
        private lateinit var token: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The port passed here is 0, so the URL given to the app is read back from the running
            // server through baseUrl rather than fixed in this file.
            Server.start(0)
            // Set once per class, before any test opens a screen, so screens built later in the
            // run talk to this server.
            System.setProperty("quotationpro.baseUrl", Server.baseUrl())
            // The local token shadows the field; serverAccount returns a nullable value, and the
            // !! below makes class setup fail at once if no token came back.
            val token = serverAccount(EMAIL, PASSWORD, "Invoice shop")
            this.token = token!!
            // Each test that makes or reads invoices uses its own customer, so its invoices can be
            // told apart by customer name alone: Asha Rao for made invoices, Mehta Traders and
            // Kiran Stores for listing and filtering, Patel Sons for deletion, Joshi Works for
            // edit, duplicate and conversion.
            for (name in listOf("Asha Rao", "Mehta Traders", "Kiran Stores", "Patel Sons", "Joshi Works")) {
                post("customer/create", token, "name" to name, "phoneNumber" to "9876543210")
            }
            // The only product, at a price of 100, so product lists hold exactly one row and
            // totals follow from quantity: five items give 500, three give 300.
            post("product/create", token, "name" to "Steel bolt", "price" to "100", "unit" to "pcs")
            // The single invoice term; the first test waits for exactly one terms row, so any test
            // that adds a term must remove it again.
            post("terms/create", token, "type" to "invoice", "text" to "Payment within 15 days.")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Runs once after every test in the class has finished.
            Server.stop()
        }
    }

    @Before
    fun signIn() {
        // Firebase is started before sign-in, which runs through the app's own login screen.
        startFirebaseAsAndroidDoes(RuntimeEnvironment.getApplication())
        // Registers DeviceMediaStore under the media store's authority, so the app's media-store
        // calls reach this provider instead of finding nothing.
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        signInThroughLogin(EMAIL, PASSWORD)
    }

    @After
    fun closeScreens() {
        // Runs after every test, passing or failing, so no screen from one test is still open in
        // the next.
        closeOpenScreens()
    }

    @Test
    fun invoiceIsMadeWithItemsTermsDiscountChargesAndPaidInfo() {
        // The list is opened directly from its start intent, not from home.
        val list = open(InvoiceListActivity.getStartIntent(RuntimeEnvironment.getApplication()))
        val listBinding = list.binding as ActivityInvoiceListBinding
        // The list is only used once its loading shimmer is gone; clicking earlier could act on a
        // half-built screen.
        awaitMainLooper { listBinding.shimmerFrameLayout.visibility == View.GONE }
        listBinding.fbMakeInvoice.performClick()
        // nextStartedActivity is the intent the add button fired; open builds that screen and
        // ready waits until it can be used.
        val make = ready(open(shadowOf(list).nextStartedActivity))
        val form = make.binding as ActivityMakeInvoiceBinding

        // I1: the customer is picked from the customer list
        pickCustomer(make)
        // The customer card becomes visible only after handBack has delivered the picked customer
        // to the make screen.
        assertEquals(View.VISIBLE, form.cardInvoiceCustomerDetail.container.visibility)

        // I2: a line item: the product from the list, four of them, 10% off
        addProduct(make, "4", discount = "10")
        assertEquals(1, form.rvInvoiceProduct.adapter!!.itemCount)

        // I2: the item is opened from its row and changed to five of them
        editQuantity(make, "5")
        // Still one row: editing an item replaces it instead of adding a second.
        assertEquals(1, form.rvInvoiceProduct.adapter!!.itemCount)

        // I1: terms from the terms list
        form.llInvoiceAddTerms.performClick()
        val terms = open(shadowOf(make).nextStartedActivity)
        val termsBinding = terms.binding as ActivityTermsListBinding
        // Exactly one row is expected, the term seeded in startServer.
        awaitMainLooper { termsBinding.rvTerms.adapter!!.itemCount == 1 }
        // The row's checkbox, not the row itself, marks the term as chosen.
        row(termsBinding.rvTerms).findViewById<View>(R.id.cbTermSelection).performClick()
        termsBinding.fabDone.performClick()
        handBack(make, terms)
        assertEquals(1, form.rvInvoiceTerms.adapter!!.itemCount)

        // I1: a delivery charge of 50
        form.llInvoiceOtherCharges.performClick()
        // sheet returns the binding of the bottom sheet the click just showed.
        sheet<DialogSheetInvoiceOtherChargeInfoBinding>(make).apply {
            inputOtherChargeLabel.setText("Delivery")
            inputOtherChargeAmount.setText("50")
            // A click toggles the box, so it is clicked only when checked; this leaves the charge
            // untaxed whatever the default was.
            if (cbIsTaxable.isChecked) cbIsTaxable.performClick()
            btnSave.performClick()
        }

        // I3: a payment of 100 received
        form.llAddPaidInfo.performClick()
        // The paid-info screen is opened; its add button shows a sheet to enter one payment.
        val paid = open(shadowOf(make).nextStartedActivity)
        (paid.binding as ActivityManageInvoicePaidInfoBinding).fbAddPaidAmount.performClick()
        sheet<DialogSheetInvoiceAddPaidInformationBinding>(paid).apply {
            // The date is entered as day-month-year; the same text is searched for in the PDF
            // below.
            inputPaidDate.setText("02-12-2026")
            inputPaidInfoAmount.setText("100")
            btnSave.performClick()
        }
        // handBack delivers the payment to the make screen, which then shows its paid card.
        handBack(make, paid)
        assertEquals(View.VISIBLE, form.cardPaidInfo.container.visibility)

        // I1: generate: the server keeps it, and the detail screen shows its PDF
        form.llInvoiceGenerateInvoice.performClick()
        // Generating closes the make screen and, as asserted next, the list that opened it.
        awaitMainLooper { make.isFinishing }
        assertTrue(list.isFinishing)
        val invoices = serverInvoices("Asha Rao")
        // Exactly one is expected: no other test in this class saves an invoice for Asha Rao.
        assertEquals(1, invoices.size)
        val saved = invoices[0]
        assertEquals(500.0, saved["totalAmount"].asDouble, 0.01)
        val detail = open(InvoiceDetailActivity::class.java, shadowOf(make).nextStartedActivity)
        // The PDF is written after the detail opens, so the test waits until its path is set
        // before reading the file.
        awaitMainLooper { (detail as InvoiceDetailActivity).pdfAbsolutePath != null }
        assertTrue(File((detail as InvoiceDetailActivity).pdfAbsolutePath!!).length() > 0)
        // I3: the payment is printed with the date it was received on
        val pdfText = PdfTextExtractor.getTextFromPage(PdfReader(detail.pdfAbsolutePath!!), 1)
        // The page text is the failure message, so a failing run shows what was extracted; the
        // regex asks for the date, whitespace, then the amount with two decimals.
        assertTrue(pdfText, Regex("02-12-2026\\s+100\\.00").containsMatchIn(pdfText))
    }

    @Test
    fun aTurnedItemScreenStillAddsThePickedProduct() {
        // Same route as the first test, through the list's add button.
        val make = makeInvoiceFromList()
        val form = make.binding as ActivityMakeInvoiceBinding
        form.llInvoiceAddProduct.performClick()
        val item = open(shadowOf(make).nextStartedActivity)
        // The item screen starts the product list by itself when it opens, so no click comes
        // before this.
        val products = open(shadowOf(item).nextStartedActivity)
        val productList = (products.binding as ActivityProductListBinding).rvProduct
        awaitMainLooper { productList.adapter!!.itemCount == 1 }
        row(productList).performClick()
        returnTo(item, products)
        // Idled so the returned product is applied to the item screen before it is turned.
        shadowOf(Looper.getMainLooper()).idle()

        // I2: the device is turned; the item screen made again adds the product picked before
        val turned = turned(item)
        (turned.binding as ActivityAddInvoiceProductBinding).btnAddProduct.performClick()
        handBack(make, turned)
        assertEquals(1, form.rvInvoiceProduct.adapter!!.itemCount)
    }

    @Test
    fun invoicesAreListedSearchedAndFiltered() {
        // Each invoice is two items at 100, so 200: Mehta Traders is fully paid and Kiran Stores
        // not at all, which the paid filter below relies on.
        invoiceOnServer("Mehta Traders", paid = 200.0)
        invoiceOnServer("Kiran Stores", paid = 0.0)
        val list = invoiceListFromHome()
        val listBinding = list.binding as ActivityInvoiceListBinding
        // Waits first, then asserts the same condition, so a timeout still ends in a readable
        // failure.
        awaitMainLooper { customers(listBinding.rvInvoice).containsAll(listOf("Mehta Traders", "Kiran Stores")) }
        assertTrue(customers(listBinding.rvInvoice).containsAll(listOf("Mehta Traders", "Kiran Stores")))

        // I4: the search narrows the list to the customer's invoices
        listBinding.inputSearch.setText("mehta")
        awaitMainLooper { customers(listBinding.rvInvoice) == listOf("Mehta Traders") }
        assertEquals(listOf("Mehta Traders"), customers(listBinding.rvInvoice))
        listBinding.inputSearch.setText("")
        // Clearing the search brings the other customer's invoice back before the filter is tried.
        awaitMainLooper { "Kiran Stores" in customers(listBinding.rvInvoice) }

        // I5: only the paid ones
        shadowOf(list).clickMenuItem(R.id.action_filter)
        val filter = open(shadowOf(list).nextStartedActivity)
        val filterBinding = filter.binding as ActivityInvoiceFilterBinding
        filterBinding.inputStatus.performClick()
        sheet<DialogSheetInvoiceStatusBinding>(filter).labelPaid.performClick()
        filterBinding.btnApplyFilter.performClick()
        // returnTo gives the list the filter screen's result.
        returnTo(list, filter)
        awaitMainLooper { customers(listBinding.rvInvoice) == listOf("Mehta Traders") }
        assertEquals(listOf("Mehta Traders"), customers(listBinding.rvInvoice))
    }

    @Test
    fun theDetailShowsAndSharesThePdfAndChangesTheStatus() {
        // The invoice number is kept so its status can be read straight from the server later.
        val number = invoiceOnServer("Patel Sons", paid = 0.0)
        val list = invoiceListFromHome()
        val rows = (list.binding as ActivityInvoiceListBinding).rvInvoice
        awaitMainLooper { "Patel Sons" in customers(rows) }

        // I6: the detail shows the PDF and shares it
        row(rows, customers(rows).indexOf("Patel Sons")).performClick()
        val detail = open(shadowOf(list).nextStartedActivity) as InvoiceDetailActivity
        val detailBinding = detail.binding as ActivityInvoiceDetailBinding
        awaitMainLooper { detail.pdfAbsolutePath != null }
        assertTrue(File(detail.pdfAbsolutePath!!).length() > 0)
        detailBinding.llShare.performClick()
        // Sharing starts a chooser; the intent it wraps must carry the PDF type.
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated; the suppression covers only this
        // assertion.
        @Suppress("DEPRECATION")
        assertEquals("application/pdf", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.type)

        // I8: the status is set to cancelled
        detailBinding.llStatus.performClick()
        sheet<DialogSheetInvoiceStatusBinding>(detail).labelCancelled.performClick()
        // The status change is sent to the server, so the test polls the store until it shows
        // cancelled.
        awaitMainLooper { serverInvoice(number)["status"].asString == "cancelled" }
        assertEquals("cancelled", serverInvoice(number)["status"].asString)

        // I8: the invoice is deleted once confirmed, and the list drops its row
        detailBinding.llDelete.performClick()
        // Deletion happens only after the confirmation dialog is accepted.
        confirm()
        awaitMainLooper { detail.isFinishing }
        assertTrue(serverInvoices("Patel Sons").isEmpty())
        // The detail's result is handed back so the list drops the deleted row.
        handBack(list, detail)
        awaitMainLooper { "Patel Sons" !in customers(rows) }
        assertTrue("Patel Sons" !in customers(rows))
    }

    @Test
    fun theDetailEditsDuplicatesAndConvertsTheInvoice() {
        val number = invoiceOnServer("Joshi Works", paid = 0.0)
        // The detail of the invoice just made, reached from home's invoice list.
        var detail = detailFromList("Joshi Works")

        // I7: edit: the make screen opens with the invoice, its item is set to three, and the update keeps its number
        (detail.binding as ActivityInvoiceDetailBinding).llEdit.performClick()
        // startedScreen picks the MakeInvoiceActivity intent the detail started; the detail closes
        // itself when Edit is pressed.
        var make = ready(open(startedScreen(detail, MakeInvoiceActivity::class.java)))
        assertTrue(detail.isFinishing)
        // The item row appears only once the make screen has loaded the invoice.
        awaitMainLooper { (make.binding as ActivityMakeInvoiceBinding).rvInvoiceProduct.adapter!!.itemCount == 1 }
        editQuantity(make, "3")
        (make.binding as ActivityMakeInvoiceBinding).llInvoiceGenerateInvoice.performClick()
        awaitMainLooper { make.isFinishing }
        // Still one invoice with the same number: the edit updated it rather than making a new
        // one.
        assertEquals(listOf(number), serverInvoices("Joshi Works").map { it["invoiceNumber"].asString })
        // Three items at 100 give 300.
        assertEquals(300.0, serverInvoice(number)["totalAmount"].asDouble, 0.01)

        // I7: duplicate: a second invoice of the same customer and items
        detail = open(startedScreen(make, InvoiceDetailActivity::class.java)) as InvoiceDetailActivity
        (detail.binding as ActivityInvoiceDetailBinding).llDuplicate.performClick()
        make = ready(open(startedScreen(detail, MakeInvoiceActivity::class.java)))
        awaitMainLooper { (make.binding as ActivityMakeInvoiceBinding).rvInvoiceProduct.adapter!!.itemCount == 1 }
        (make.binding as ActivityMakeInvoiceBinding).llInvoiceGenerateInvoice.performClick()
        awaitMainLooper { make.isFinishing }
        assertEquals(2, serverInvoices("Joshi Works").size)
        // last() is the new copy; it keeps the three items, so its total is also 300.
        assertEquals(300.0, serverInvoices("Joshi Works").last()["totalAmount"].asDouble, 0.01)

        // I9: the actions button offers the conversions; each opens its make screen with the invoice's customer
        detail = open(startedScreen(make, InvoiceDetailActivity::class.java)) as InvoiceDetailActivity
        // The conversion buttons are hidden until addFab opens them.
        assertEquals(View.GONE, (detail.binding as ActivityInvoiceDetailBinding).fabConvertToDeliveryNote.visibility)
        (detail.binding as ActivityInvoiceDetailBinding).addFab.performClick()
        // The receipt button is awaited, after which the delivery-note button is checked as
        // visible too.
        awaitMainLooper { (detail.binding as ActivityInvoiceDetailBinding).fabConvertToReceipt.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, (detail.binding as ActivityInvoiceDetailBinding).fabConvertToDeliveryNote.visibility)
        (detail.binding as ActivityInvoiceDetailBinding).fabConvertToDeliveryNote.performClick()
        // customerOf waits until the delivery-note screen shows a customer name.
        assertEquals("Joshi Works", customerOf(open(startedScreen(detail, MakeDeliveryNoteActivity::class.java))))
        // A new detail is opened from the list for the second conversion, the receipt.
        detail = detailFromList("Joshi Works")
        (detail.binding as ActivityInvoiceDetailBinding).addFab.performClick()
        (detail.binding as ActivityInvoiceDetailBinding).fabConvertToReceipt.performClick()
        assertEquals("Joshi Works", customerOf(open(startedScreen(detail, MakeReceiptActivity::class.java))))
    }

    @Test
    fun anInvoiceNeedsACustomerThenAnItemAndAPaymentADateAndAnAmount() {
        val make = makeInvoiceFromList()
        val form = make.binding as ActivityMakeInvoiceBinding
        // The count of live invoices before any attempt, compared after the failed ones.
        val invoices = Server.store().table("invoice").live(Server.store().accountByEmail(EMAIL).owner()).size

        form.llInvoiceGenerateInvoice.performClick()
        // With neither customer nor item, the customer message comes first.
        awaitMainLooper { snackbar(make) == "Please add customer" }
        assertEquals("Please add customer", snackbar(make))
        pickCustomer(make)
        form.llInvoiceGenerateInvoice.performClick()
        // With a customer but no item, the product message follows.
        awaitMainLooper { snackbar(make) == "Please add product" }
        assertEquals("Please add product", snackbar(make))
        assertTrue(!make.isFinishing)
        // Neither failed attempt saved anything on the server.
        assertEquals(invoices, Server.store().table("invoice").live(Server.store().accountByEmail(EMAIL).owner()).size)

        // a payment needs its date, then an amount other than 0
        form.llAddPaidInfo.performClick()
        val paid = open(shadowOf(make).nextStartedActivity)
        (paid.binding as ActivityManageInvoicePaidInfoBinding).fbAddPaidAmount.performClick()
        sheet<DialogSheetInvoiceAddPaidInformationBinding>(paid).apply {
            inputPaidInfoAmount.setText("100")
            btnSave.performClick()
            // The sheet's snackbar lives in its own dialog window; with an amount but no date, the
            // date message appears.
            assertEquals(paid.getString(R.string.dialog_invoice_add_paid_sheet_date_validation), snackbar(paid.supportFragmentManager.fragments.last()))
            inputPaidDate.setText("17-12-2026")
            inputPaidInfoAmount.setText("0")
            // With a date now set but an amount of 0, the amount message appears, so the date is
            // checked before the amount.
            btnSave.performClick()
            assertEquals(paid.getString(R.string.dialog_invoice_add_paid_sheet_amount_validation), snackbar(paid.supportFragmentManager.fragments.last()))
        }
        // The paid screen stays open after both failed saves.
        assertTrue(!paid.isFinishing)
    }

    @Test
    fun spentFreeUsageOpensTheFreeUsageSheetAndSendsNothing() {
        // The account's usage map is changed in place, so a copy is taken and restored in finally,
        // even if an assertion fails.
        val usage = Server.store().accountByEmail(EMAIL).usage
        val before = HashMap(usage)
        try {
            // invoices alone spend the shared free total; the other kinds keep free counts of their own
            usage["invoice"] = 100L
            // Home is reached only after its sync sheet has opened and closed.
            val home = homeAfterSync()
            (home.binding as ActivityHomeBinding).cardContainer.llMakeInvoice.performClick()
            val make = ready(open(shadowOf(home).nextStartedActivity))
            val invoices = Server.store().table("invoice").live(Server.store().accountByEmail(EMAIL).owner()).size
            pickCustomer(make)
            addProduct(make, "1")
            (make.binding as ActivityMakeInvoiceBinding).llInvoiceGenerateInvoice.performClick()
            // Idled so the sheet shown by the click is attached before it is inspected.
            shadowOf(Looper.getMainLooper()).idle()
            // The last fragment's view must be bound to the free-usage sheet's layout.
            assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(make.supportFragmentManager.fragments.last().requireView())
                is DialogSheetFreeUsageLimitReachedBinding)
            assertTrue(!make.isFinishing)
            // No invoice was sent to the server.
            assertEquals(invoices, Server.store().table("invoice").live(Server.store().accountByEmail(EMAIL).owner()).size)
        } finally {
            usage.clear()
            usage.putAll(before)
        }
    }

    /** The make screen, opened from the invoice list's add button. */
    private fun makeInvoiceFromList(): BaseActivity<*> {
        val list = open(InvoiceListActivity.getStartIntent(RuntimeEnvironment.getApplication()))
        val listBinding = list.binding as ActivityInvoiceListBinding
        // Waits for loading to finish before the add button is clicked.
        awaitMainLooper { listBinding.shimmerFrameLayout.visibility == View.GONE }
        listBinding.fbMakeInvoice.performClick()
        return ready(open(shadowOf(list).nextStartedActivity))
    }

    /** Hands a closed screen's result to the screen that launched it. */
    private fun handBack(below: BaseActivity<*>, screen: BaseActivity<*>) {
        // Waits for the screen to finish, then asserts with a message so a screen that never
        // closes is named in the failure.
        awaitMainLooper { screen.isFinishing }
        assertTrue("screen did not close", screen.isFinishing)
        // Robolectric does not deliver activity results by itself, so the closed screen's code and
        // data are given to the screen below, along with the intent it was started with.
        shadowOf(below).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Idled so the screen below applies the result before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks the customer from the customer list that the make screen opens. */
    private fun pickCustomer(make: BaseActivity<*>, name: String = "Asha Rao") {
        (make.binding as ActivityMakeInvoiceBinding).llInvoiceAddCustomer.performClick()
        val customers = open(shadowOf(make).nextStartedActivity)
        val customerList = (customers.binding as ActivityCustomerListBinding).rvCustomer
        awaitMainLooper { name in customers(customerList) }
        // The click goes to the row's container view, which selects the customer.
        row(customerList, customers(customerList).indexOf(name)).findViewById<View>(R.id.container).performClick()
        handBack(make, customers)
    }

    /** Adds the product from the product list that the item screen opens, in a quantity. */
    private fun addProduct(make: BaseActivity<*>, quantity: String, discount: String? = null) {
        (make.binding as ActivityMakeInvoiceBinding).llInvoiceAddProduct.performClick()
        val item = open(shadowOf(make).nextStartedActivity)
        // The item screen opens the product list at once, so its next started intent is that list.
        val products = open(shadowOf(item).nextStartedActivity)
        val productList = (products.binding as ActivityProductListBinding).rvProduct
        awaitMainLooper { productList.adapter!!.itemCount == 1 }
        row(productList).performClick()
        returnTo(item, products)
        shadowOf(Looper.getMainLooper()).idle()
        (item.binding as ActivityAddInvoiceProductBinding).apply {
            // The picked product must reach the item screen before the quantity is set.
            assertEquals("Steel bolt", inputChooseProduct.text.toString())
            inputQuantity.setText(quantity)
            discount?.let {
                // The first discount type is selected, and the loop idled so any selection
                // callback runs before the discount amount is typed.
                spinnerDiscountType.setSelection(0)
                shadowOf(Looper.getMainLooper()).idle()
                inputDiscount.setText(it)
            }
            btnAddProduct.performClick()
        }
        handBack(make, item)
    }

    /** The detail of the customer's invoice, opened from its row in the invoice list. */
    private fun detailFromList(customer: String): InvoiceDetailActivity {
        val list = invoiceListFromHome()
        val rows = (list.binding as ActivityInvoiceListBinding).rvInvoice
        awaitMainLooper { customer in customers(rows) }
        row(rows, customers(rows).indexOf(customer)).performClick()
        return open(startedScreen(list, InvoiceDetailActivity::class.java)) as InvoiceDetailActivity
    }

    /** Opens the make screen's first item from its row and sets its quantity. */
    private fun editQuantity(make: BaseActivity<*>, quantity: String) {
        // Opens the first item row; the make screen starts the item screen with it.
        row((make.binding as ActivityMakeInvoiceBinding).rvInvoiceProduct).performClick()
        val item = open(startedScreen(make, AddInvoiceProductActivity::class.java))
        (item.binding as ActivityAddInvoiceProductBinding).apply {
            // The item screen fills its fields from the passed item after opening, so the test
            // waits for the product name.
            awaitMainLooper { inputChooseProduct.text.toString() == "Steel bolt" }
            assertEquals("Steel bolt", inputChooseProduct.text.toString())
            inputQuantity.setText(quantity)
            btnAddProduct.performClick()
        }
        handBack(make, item)
    }

    /** The customer that a make screen shows, once shown. */
    private fun customerOf(make: BaseActivity<*>): String? {
        // Read as a lambda so the wait and the return both see the current text; null if the
        // screen has no such view.
        val name = { make.findViewById<TextView>(R.id.labelCustomerName)?.text?.toString() }
        // A name appears only after the make screen has loaded the customer it was started with.
        awaitMainLooper { !name().isNullOrEmpty() }
        return name()
    }

    /** The text of the snackbar shown last on a screen or a sheet. */
    private fun snackbar(screen: android.app.Activity): String? = snackbar(screen.window.decorView)

    /**
     * The sheet must be a DialogFragment with a live dialog; the !! fail the test otherwise.
     */
    private fun snackbar(sheet: androidx.fragment.app.Fragment): String? =
        snackbar((sheet as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView)

    private fun snackbar(root: View): String? {
        // Idled so a snackbar queued by the last click is on screen; returns null if none is
        // shown.
        shadowOf(Looper.getMainLooper()).idle()
        return root.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    }

    /** An invoice of one product that another device made; returns its number. */
    private fun invoiceOnServer(customer: String, paid: Double): String {
        // The customer is looked up by name and the product is the first one, the single seeded
        // product.
        val owner = Server.store().accountByEmail(EMAIL).owner()
        val customerId = Server.store().table("customer").live(owner).first { it.data["name"].asString == customer }.id
        val productId = Server.store().table("product").live(owner).first().id
        // One item of two at 100, 200 in all; paid is sent as text, such as 200.0.
        post("invoice/create", token, "customerId" to "$customerId", "paidAmount" to "$paid",
            "invoiceItems" to """[{"productId":$productId,"quantity":2,"price":100,"amount":200,"totalAmount":200}]""")
        // The customer's last invoice in the store's order is taken as the one just posted.
        return serverInvoices(customer).last()["invoiceNumber"].asString
    }

    /**
     * Reads the store directly and matches on the customer_name field of each invoice's data.
     */
    private fun serverInvoices(customer: String) =
        Server.store().table("invoice").live(Server.store().accountByEmail(EMAIL).owner())
            .map { it.data }.filter { it["customer_name"].asString == customer }

    /**
     * first throws if no invoice has that number, which fails the test.
     */
    private fun serverInvoice(number: String) =
        Server.store().table("invoice").live(Server.store().accountByEmail(EMAIL).owner())
            .map { it.data }.first { it["invoiceNumber"].asString == number }

    /** The invoice list, opened from home's card as a user would once home's sync is done. */
    private fun invoiceListFromHome(): BaseActivity<*> {
        val home = homeAfterSync()
        (home.binding as ActivityHomeBinding).cardContainer.llInvoiceList.performClick()
        return open(shadowOf(home).nextStartedActivity)
    }

    private fun homeAfterSync(): BaseActivity<*> {
        // Home is opened with an empty intent.
        val home = open(HomeActivity::class.java, Intent())
        val sync = BottomSheetBehavior.from((home.binding as ActivityHomeBinding).syncDataSheet.container)
        // syncing latches once the sheet has been seen expanded, so a sheet that is collapsed
        // before the sync even starts does not end the wait.
        var syncing = false
        awaitMainLooper {
            syncing = syncing || sync.state == BottomSheetBehavior.STATE_EXPANDED
            syncing && sync.state == BottomSheetBehavior.STATE_COLLAPSED
        }
        return home
    }

    /** The customer of each row of the invoice or customer list. */
    private fun customers(list: RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).mapNotNull {
            row(list, it).findViewById<TextView>(R.id.labelCustomerName)?.text?.toString()
        }

    /** The bottom sheet that the screen has just shown. */
    private fun <T : ViewDataBinding> sheet(screen: BaseActivity<*>): T {
        // Idled so the sheet shown by the last click has been added to the fragment manager.
        shadowOf(Looper.getMainLooper()).idle()
        // The last fragment is taken as the sheet; the !! fails if its view has no data binding.
        return DataBindingUtil.getBinding(screen.supportFragmentManager.fragments.last().requireView())!!
    }

    @Test
    fun aReorderSheetOpenWhenTheMakeScreenTurnsCloses() {
        // A second term, so the terms list has two rows to pick and reorder.
        post("terms/create", token, "type" to "invoice", "text" to "Goods once sold are not taken back.")
        val terms = Server.store().table("terms").live(Server.store().accountByEmail(EMAIL).owner())
        // The last live term is taken as the one just added, and it is removed in finally so the
        // one-term setup holds for other tests.
        val added = terms.last().id
        try {
            val make = makeInvoiceFromList()
            // Two items, as the reorder buttons are asserted visible below.
            addProduct(make, "1")
            addProduct(make, "2")
            (make.binding as ActivityMakeInvoiceBinding).llInvoiceAddTerms.performClick()
            val list = open(shadowOf(make).nextStartedActivity)
            val rows = (list.binding as ActivityTermsListBinding).rvTerms
            // Both the seeded and the added term must be listed before they are selected.
            awaitMainLooper { rows.adapter!!.itemCount == 2 }
            for (i in 0..1) row(rows, i).findViewById<View>(R.id.cbTermSelection).performClick()
            (list.binding as ActivityTermsListBinding).fabDone.performClick()
            handBack(make, list)

            // I1: the device is turned while the items', then the terms' order is being changed;
            // the sheet made again has nothing to reorder, so it closes
            var screen = make
            // Each button is looked up from the current screen's binding, since every turn
            // replaces the screen.
            for (button in listOf<(ActivityMakeInvoiceBinding) -> View>(
                { it.includeReorderProductButton.btnReorder }, { it.includeReorderTermsButton.btnReorder })) {
                val reorder = button(screen.binding as ActivityMakeInvoiceBinding)
                assertEquals(View.VISIBLE, reorder.visibility)
                reorder.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                // The screen is turned while its reorder sheet is open.
                screen = turned(screen)
                // No reorder sheet survives on the recreated screen.
                assertTrue(screen.supportFragmentManager.fragments.none {
                    it is ReorderDocumentProductBottomSheet || it is ReorderDocumentTermsBottomSheet
                })
            }
        } finally {
            post("terms/remove", token, "id" to "$added")
        }
    }

    @Test
    fun aDateChangedInThePickerAndCancelledIsNotTaken() {
        val make = makeInvoiceFromList()
        val form = make.binding as ActivityMakeInvoiceBinding
        // The date shown before the picker is touched.
        val date = form.tvInvoiceDate.text.toString()

        // I1: the picker is turned to another day and cancelled; Update keeps the invoice's date
        form.llInvoiceDate.performClick()
        sheet<DialogSheetInvoiceDateInformationBinding>(make).apply {
            cancelDatePicker(inputInvoiceDate)
            btnUpdateInfo.performClick()
        }
        assertEquals(date, form.tvInvoiceDate.text.toString())
    }

    @Test
    fun aTurnedListStartsAgainFromItsFirstPage() {
        // All eleven invoices go to the first seeded customer.
        val customerId = Server.store().table("customer").live(Server.store().accountByEmail(EMAIL).owner()).first().id
        // madeOnServer returns what the block created on the server, so finally can delete just
        // those.
        val made = madeOnServer(EMAIL, "invoice") {
            repeat(11) {
                post("invoice/create", token, "customerId" to "$customerId", "isSkipSubscriptionVerification" to "true")
            }
        }
        try {
            val list = invoiceListFromHome()
            // I4: scrolled to its second page and turned, the list made again shows its first page again
            val model = ViewModelProvider(list)[InvoiceListViewModel::class.java]
            // Rows are compared by invoice number; the last lambda reports whether a search job is
            // still running.
            assertTurnedListShowsItsFirstPage(list, { (it.binding as ActivityInvoiceListBinding).rvInvoice }, ::numbers,
                { model.invoiceList.value }, { model.searchInvoiceJob?.isActive == true })
        } finally {
            // Deletes only the invoices made here, leaving seeded data and other tests' invoices.
            made.forEach { Server.store().table("invoice").delete(it) }
        }
    }

    /** The number of each row of the list. */
    private fun numbers(list: RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).mapNotNull {
            // Rows without a number label are skipped.
            row(list, it).findViewById<TextView>(R.id.labelInvoiceNo)?.text?.toString()
        }
}
