/*
 * Drives the receipt screens under Robolectric against an in-process server that is started once
 * for the class and shared by every test. Each test clicks through the bindings of real
 * activities, builds the next activity from the intent the shadow recorded with open, and returns
 * results with handBack. It then checks the outcome both on screen and in the server's stored
 * receipts, read through receipts(). Class setup makes one account with itemized receipts, one
 * customer and one product. The customer and product pickers, and makeOnServer, depend on there
 * being exactly one of each.
 */
package com.seldavik.quotationpro.ui.receipt

import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.seldavik.quotationpro.DeviceMediaStore
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.assertTurnedListShowsItsFirstPage
import com.seldavik.quotationpro.awaitMainLooper
import com.seldavik.quotationpro.cancelDatePicker
import com.seldavik.quotationpro.madeOnServer
import com.seldavik.quotationpro.confirm
import com.seldavik.quotationpro.databinding.ActivityAddReceiptProductBinding
import com.seldavik.quotationpro.databinding.ActivityHomeBinding
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.databinding.ActivityMakeReceiptBinding
import com.seldavik.quotationpro.databinding.ActivityManageReceiptPaymentInfoBinding
import com.seldavik.quotationpro.databinding.ActivityReceiptDetailBinding
import com.seldavik.quotationpro.databinding.ActivityReceiptFilterBinding
import com.seldavik.quotationpro.databinding.ActivityReceiptListBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceStatusBinding
import com.seldavik.quotationpro.databinding.DialogSheetReceiptDateInformationBinding
import com.seldavik.quotationpro.open
import com.seldavik.quotationpro.post
import com.seldavik.quotationpro.ready
import com.seldavik.quotationpro.row
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.serverAccount
import com.seldavik.quotationpro.signInThroughLogin
import com.seldavik.quotationpro.closeOpenScreens
import com.seldavik.quotationpro.startFirebaseAsAndroidDoes
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.delivery_note.handBack
import com.seldavik.quotationpro.ui.delivery_note.assertSharesPdf
import com.seldavik.quotationpro.ui.delivery_note.sheet
import com.seldavik.quotationpro.ui.delivery_note.snackTexts
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptActivity
import com.seldavik.quotationpro.ui.receipt_list.detail.ReceiptDetailActivity
import com.seldavik.quotationpro.ui.receipt_list.list.ReceiptListActivity
import com.seldavik.quotationpro.ui.receipt_list.list.ReceiptListViewModel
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
 * The receipts' jobs run through their screens, signed in through the login screen to an account
 * whose business (itemized receipts), customer and product were made on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptJobsTest {

    /**
     * Holds the server-wide state. token is the signed-in account's token, passed to every post
     * call made by the tests and helpers.
     */
    companion object {
        private const val EMAIL = "receipts@example.com"
        private const val PASSWORD = "secret123"
        /**
         * Stays null until startServer runs, so post must not be called before class setup.
         */
        private var token: String? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The base URL is read back from the server only after it has started, and it is
            // stored in the system property before any test signs in.
            Server.start(0)
            System.setProperty("quotationpro.baseUrl", Server.baseUrl())
            token = serverAccount(EMAIL, PASSWORD, "Receipts shop")
            // Switching the business to itemized receipts makes the make screen require a customer
            // and a product, which anItemizedReceiptWithoutCustomerOrProductIsNotSent depends on.
            post("business/update-settings", token, "group" to "receipt", "settings[receiptType]" to "itemized")
            // Exactly one customer is created here. pickCustomer waits for a one-row list, and the
            // single() calls further down throw if there is any other count.
            post("customer/create", token, "name" to "Asha Rao", "phoneNumber" to "9876543210")
            // The price 12.5 gives the worked totals below: 3 × 12.5 = 37.5 in the long flow, and
            // 2 × 12.5 = 25 in makeOnServer.
            post("product/create", token, "name" to "Steel bolt", "price" to "12.5", "unitOfMeasure" to "pcs")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            Server.stop()
        }
    }

    @Before
    fun signIn() {
        // Robolectric builds a fresh application for each test, so Firebase is started again each
        // time before the login screen is used.
        startFirebaseAsAndroidDoes(RuntimeEnvironment.getApplication())
        // Registers DeviceMediaStore under the MediaStore authority, so content-resolver calls
        // that the screens make to MediaStore reach this provider.
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        signInThroughLogin(EMAIL, PASSWORD)
    }

    @After
    fun closeScreens() {
        // Closes whatever screens a test left open, so they don't carry into the next test.
        closeOpenScreens()
    }

    @Test
    fun receiptIsMadeSharedListedFilteredEditedConvertedAndDeleted() {
        // This test expects the account to have no receipts at its start, which the assertion two
        // lines down checks.
        val list = openList()
        val listBinding = list.binding as ActivityReceiptListBinding
        assertEquals(0, listBinding.rvInvoice.adapter!!.itemCount)

        // R1: make, from the list's add button, for a customer picked from the customer list
        listBinding.fbMakeInvoice.performClick()
        // A click does not start anything in Robolectric. open builds the activity from the intent
        // the shadow recorded, and nextStartedActivity consumes that intent, so each one is read
        // only once.
        val make = open(shadowOf(list).nextStartedActivity)
        val makeBinding = make.binding as ActivityMakeReceiptBinding
        pickCustomer(make)
        assertEquals("Asha Rao", makeBinding.cardInvoiceCustomerDetail.labelCustomerName.text.toString())
        // R2: a line item, its product picked from the product list
        addLine(make, "3")
        assertEquals(1, makeBinding.rvInvoiceProduct.adapter!!.itemCount)
        // R3: the payment details
        makeBinding.cardInvoicePaymentDetail.root.performClick()
        val paymentIntent = shadowOf(make).nextStartedActivity
        val payment = open(paymentIntent)
        (payment.binding as ActivityManageReceiptPaymentInfoBinding).apply {
            // Position 1 of the spinner is the mode that the screen later shows as "Cash".
            spinnerPaymentMode.setSelection(1)
            inputReferenceNumber.setText("TXN-881")
            inputAmountPaid.setText("37.5")
            inputNote.setText("Order 12")
            btnSave.performClick()
        }
        // Returns the payment screen's result to the make screen, which then fills its payment
        // card from it.
        handBack(make, payment, paymentIntent)
        assertEquals("Cash", makeBinding.cardInvoicePaymentDetail.labelPaymentMode.text.toString())
        makeBinding.llInvoiceGenerateInvoice.performClick()
        // Generating saves to the server asynchronously. The make screen finishing is what marks
        // the save as done.
        awaitMainLooper { make.isFinishing }
        val receipt = receipts().single()
        val number = receipt.get("receiptNumber").asString
        // The receipt number is passed as the assertion message, so a failure shows it.
        assertTrue(number, number.startsWith("RCT-"))
        // The quantity 3 comes from addLine. 3 × 12.5 = 37.5 equals the amount paid, and the
        // status asserted below is "paid".
        assertEquals(3.0, receipt.getAsJsonArray("receiptItems")[0].asJsonObject.get("quantity").asDouble, 0.0)
        assertEquals("Cash", receipt.get("paymentMethod").asString)
        assertEquals("TXN-881", receipt.get("paymentReferenceNumber").asString)
        assertEquals("Order 12", receipt.get("paymentNote").asString)
        assertEquals(37.5, receipt.get("paidAmount").asDouble, 0.0)
        assertEquals("paid", receipt.get("status").asString)

        // R6: the detail screen shows the receipt's PDF, and shares it
        val detail = open(shadowOf(make).nextStartedActivity) as ReceiptDetailActivity
        // The PDF is written asynchronously, so the test waits until its path is set before
        // reading the file.
        awaitMainLooper { detail.pdfAbsolutePath != null }
        // The first five bytes are decoded as ISO-8859-1, where each byte maps to one character,
        // and compared with the PDF header.
        assertEquals("%PDF-", String(File(detail.pdfAbsolutePath!!).readBytes().copyOf(5), Charsets.ISO_8859_1))
        assertSharesPdf(detail, (detail.binding as ActivityReceiptDetailBinding).llShare)

        // R4: listed, and the search narrows the list
        val list2 = openList()
        val list2Binding = list2.binding as ActivityReceiptListBinding
        // A fresh list is opened so that it loads the receipt just made. The earlier list was
        // loaded while the account was still empty.
        awaitMainLooper { list2Binding.rvInvoice.adapter!!.itemCount == 1 }
        assertEquals(listOf("Asha Rao"), texts(list2Binding.rvInvoice))
        // A name that matches no receipt empties the list. The lowercase "asha" that follows
        // brings the row back, which shows the search ignores case.
        list2Binding.inputSearch.setText("Mehta")
        awaitMainLooper { list2Binding.rvInvoice.adapter!!.itemCount == 0 }
        assertEquals(0, list2Binding.rvInvoice.adapter!!.itemCount)
        list2Binding.inputSearch.setText("asha")
        awaitMainLooper { list2Binding.rvInvoice.adapter!!.itemCount == 1 }

        // R5: the filter keeps the receipts of the status asked for
        filter(list2, "Unpaid")
        awaitMainLooper { list2Binding.rvInvoice.adapter!!.itemCount == 0 }
        assertEquals(0, list2Binding.rvInvoice.adapter!!.itemCount)
        filter(list2, "Paid")
        awaitMainLooper { list2Binding.rvInvoice.adapter!!.itemCount == 1 }
        assertEquals(listOf("Asha Rao"), texts(list2Binding.rvInvoice))

        // R8: the status, set from the detail screen
        row(list2Binding.rvInvoice).performClick()
        val openedIntent = shadowOf(list2).nextStartedActivity
        val opened = open(openedIntent)
        val openedBinding = opened.binding as ActivityReceiptDetailBinding
        openedBinding.llStatus.performClick()
        sheet<DialogSheetInvoiceStatusBinding>(opened).labelUnpaid.performClick()
        // The wait is on the server's copy rather than the screen, because the status change is
        // sent in the background.
        awaitMainLooper { receipts().single().get("status").asString == "unpaid" }
        assertEquals("unpaid", receipts().single().get("status").asString)
        // R5: now among the unpaid ones
        filter(list2, "Unpaid")
        awaitMainLooper { list2Binding.rvInvoice.adapter!!.itemCount == 1 }
        assertEquals(listOf("Asha Rao"), texts(list2Binding.rvInvoice))

        // R7: edit, with the payment reference changed and part of the amount paid; the receipt keeps its number
        openedBinding.llEdit.performClick()
        // The edit screen is started only after asynchronous work. peek waits for the intent
        // without consuming it, and nextStartedActivity then takes it.
        awaitMainLooper { shadowOf(opened).peekNextStartedActivity() != null }
        val edit = open(shadowOf(opened).nextStartedActivity)
        val editBinding = edit.binding as ActivityMakeReceiptBinding
        awaitMainLooper { editBinding.rvInvoiceProduct.adapter!!.itemCount == 1 }
        editBinding.cardInvoicePaymentDetail.root.performClick()
        val editPaymentIntent = shadowOf(edit).nextStartedActivity
        val editPayment = open(editPaymentIntent)
        // Runs the queued main-thread work, so the payment screen has filled its fields from the
        // existing receipt before its reference number is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (editPayment.binding as ActivityManageReceiptPaymentInfoBinding).apply {
            assertEquals("TXN-881", inputReferenceNumber.text.toString())
            inputReferenceNumber.setText("TXN-882")
            // Only 20 of the 37.5 is paid, so the status stays "unpaid", as set in R8.
            inputAmountPaid.setText("20")
            btnSave.performClick()
        }
        handBack(edit, editPayment, editPaymentIntent)
        editBinding.llInvoiceGenerateInvoice.performClick()
        awaitMainLooper { edit.isFinishing }
        val edited = receipts().single()
        // Editing updates the receipt in place, so it keeps the number it was given when it was
        // made.
        assertEquals(number, edited.get("receiptNumber").asString)
        assertEquals("TXN-882", edited.get("paymentReferenceNumber").asString)
        assertEquals("unpaid", edited.get("status").asString)

        // R7: duplicate, a new receipt with the same lines
        val again = open(shadowOf(edit).nextStartedActivity)
        (again.binding as ActivityReceiptDetailBinding).llDuplicate.performClick()
        // Same peek-then-take pattern as the edit: the duplicate screen opens after asynchronous
        // loading.
        awaitMainLooper { shadowOf(again).peekNextStartedActivity() != null }
        val duplicate = open(shadowOf(again).nextStartedActivity)
        val duplicateBinding = duplicate.binding as ActivityMakeReceiptBinding
        awaitMainLooper { duplicateBinding.rvInvoiceProduct.adapter!!.itemCount == 1 }
        duplicateBinding.llInvoiceGenerateInvoice.performClick()
        awaitMainLooper { duplicate.isFinishing }
        // Two distinct numbers show that the duplicate was saved as a new receipt with its own
        // number.
        assertEquals(2, receipts().map { it.get("receiptNumber").asString }.distinct().size)

        // R9: convert to a delivery note, from the detail's action menu
        val copy = open(shadowOf(duplicate).nextStartedActivity)
        val copyBinding = copy.binding as ActivityReceiptDetailBinding
        // The action menu is opened first, before its convert action is clicked.
        copyBinding.llMore.performClick()
        copyBinding.llFabConvertToDeliveryNote.performClick()
        awaitMainLooper { shadowOf(copy).peekNextStartedActivity() != null }
        val note = open(shadowOf(copy).nextStartedActivity)
        val noteBinding = note.binding as ActivityMakeDeliveryNoteBinding
        // the receipt's customer and lines come along
        awaitMainLooper { noteBinding.rvInvoiceProduct.adapter!!.itemCount == 1 }
        assertEquals(1, noteBinding.rvInvoiceProduct.adapter!!.itemCount)
        assertEquals("Asha Rao", noteBinding.cardInvoiceCustomerDetail.labelCustomerName.text.toString())
        // The detail screen finishes itself once it hands off to the delivery-note screen.
        assertTrue(copy.isFinishing)

        // R8: delete, after the confirmation
        val list3 = openList()
        val list3Binding = list3.binding as ActivityReceiptListBinding
        // Two receipts are listed, the original and its duplicate. The delivery note is never
        // generated, so it adds no receipt.
        awaitMainLooper { list3Binding.rvInvoice.adapter!!.itemCount == 2 }
        row(list3Binding.rvInvoice).performClick()
        val last = open(shadowOf(list3).nextStartedActivity)
        (last.binding as ActivityReceiptDetailBinding).llDelete.performClick()
        // confirm answers the delete confirmation dialog. Without it, nothing is deleted.
        confirm()
        awaitMainLooper { last.isFinishing }
        // One receipt remains on the server after this test ends.
        assertEquals(1, receipts().size)
    }

    @Test
    fun aReceiptWhoseStatusWasChangedAndThatIsThenDeletedLeavesTheList() {
        // The receipt is created straight on the server, so the app only learns of it through
        // home's sync.
        makeOnServer()
        // home syncs the customer that the list shows the receipt with
        val home = open(HomeActivity::class.java, Intent())
        val sync = BottomSheetBehavior.from((home.binding as ActivityHomeBinding).syncDataSheet.container)
        // The sync sheet collapsing is taken as the point where syncing has finished.
        awaitMainLooper { sync.state == BottomSheetBehavior.STATE_COLLAPSED }
        val list = openList()
        val rows = (list.binding as ActivityReceiptListBinding).rvInvoice
        // before counts every receipt the account has on the server, including any left by other
        // tests.
        val before = receipts().size
        awaitMainLooper { rows.adapter!!.itemCount == before }
        assertEquals(before, rows.adapter!!.itemCount)

        // R8: on the newest receipt's detail, the status is changed, then the receipt is deleted
        row(rows).performClick()
        val detailIntent = shadowOf(list).nextStartedActivity
        val detail = open(detailIntent)
        val detailBinding = detail.binding as ActivityReceiptDetailBinding
        detailBinding.llStatus.performClick()
        sheet<DialogSheetInvoiceStatusBinding>(detail).labelUnpaid.performClick()
        // receipts() keeps the order in which receipts were made, so last() is the receipt just
        // created.
        awaitMainLooper { receipts().last().get("status").asString == "unpaid" }
        detailBinding.llDelete.performClick()
        confirm()
        // Handing the detail's result back to the list is what makes it drop the row, so the count
        // can be checked right away.
        handBack(list, detail, detailIntent)
        assertEquals(before - 1, receipts().size)
        // the list drops the deleted receipt
        assertEquals(before - 1, rows.adapter!!.itemCount)
    }

    @Test
    fun anItemizedReceiptWithoutCustomerOrProductIsNotSent() {
        // Opens the make screen directly, with no customer and no lines.
        val make = ready(open(MakeReceiptActivity.getStartIntent(
            RuntimeEnvironment.getApplication(), receiptType = MakeReceiptActivity.ReceiptType.DEFAULT_MAKE_INVOICE
        )))
        val makeBinding = make.binding as ActivityMakeReceiptBinding
        val before = receipts().size
        makeBinding.llInvoiceGenerateInvoice.performClick()
        // The customer is validated before the products, so the first message asks for a customer
        // and the second, after one is picked, asks for a product.
        awaitMainLooper { snackTexts(make).lastOrNull() == "Please add customer" }
        assertEquals("Please add customer", snackTexts(make).last())
        pickCustomer(make)
        makeBinding.llInvoiceGenerateInvoice.performClick()
        awaitMainLooper { snackTexts(make).lastOrNull() == "Please add product" }
        assertEquals("Please add product", snackTexts(make).last())
        // Neither failed attempt reached the server, and the screen stays open.
        assertEquals(before, receipts().size)
        assertTrue(!make.isFinishing)
    }

    private fun openList(): BaseActivity<*> {
        val list = open(ReceiptListActivity.getStartIntent(RuntimeEnvironment.getApplication()))
        // The shimmer is hidden once loading ends, and openList returns only after that.
        awaitMainLooper { (list.binding as ActivityReceiptListBinding).shimmerFrameLayout.visibility == View.GONE }
        return list
    }

    private fun pickCustomer(make: BaseActivity<*>) {
        (make.binding as ActivityMakeReceiptBinding).llInvoiceAddCustomer.performClick()
        val customersIntent = shadowOf(make).nextStartedActivity
        val customers = open(customersIntent)
        val customerList = customers.findViewById<RecyclerView>(R.id.rvCustomer)
        awaitMainLooper { customerList.adapter!!.itemCount == 1 }
        // The click goes to the row's container view, which carries the pick handler.
        row(customerList).findViewById<View>(R.id.container).performClick()
        // Returns the picked customer to the make screen.
        handBack(make, customers, customersIntent)
    }

    /** Adds a line through the product screen, which opens the product list to pick from. */
    private fun addLine(make: BaseActivity<*>, quantity: String) {
        (make.binding as ActivityMakeReceiptBinding).llInvoiceAddProduct.performClick()
        val addIntent = shadowOf(make).nextStartedActivity
        val add = open(addIntent)
        // The add-product screen starts the product list as soon as it opens, so its intent is
        // read without any click.
        val productsIntent = shadowOf(add).nextStartedActivity
        val products = open(productsIntent)
        val productList = products.findViewById<RecyclerView>(R.id.rvProduct)
        awaitMainLooper { productList.adapter!!.itemCount == 1 }
        row(productList).performClick()
        // The product goes back to the add screen first. Only after the quantity is set and saved
        // does the line return to make.
        handBack(add, products, productsIntent)
        (add.binding as ActivityAddReceiptProductBinding).apply {
            assertEquals("Steel bolt", inputChooseProduct.text.toString())
            inputQuantity.setText(quantity)
            btnAddProduct.performClick()
        }
        handBack(make, add, addIntent)
    }

    /** Applies the list's filter with one status, through the filter screen and its status sheet. */
    private fun filter(list: BaseActivity<*>, status: String) {
        // The filter is reached through the toolbar's menu item, clicked on the shadow.
        shadowOf(list).clickMenuItem(R.id.action_filter)
        val filterIntent = shadowOf(list).nextStartedActivity
        val filter = open(filterIntent)
        val filterBinding = filter.binding as ActivityReceiptFilterBinding
        filterBinding.inputStatus.performClick()
        // Any status other than "Paid" clicks the unpaid label, and the assertion on the next line
        // then checks the field's text against the given status.
        sheet<DialogSheetInvoiceStatusBinding>(filter).run { if (status == "Paid") labelPaid else labelUnpaid }.performClick()
        assertEquals(status, filterBinding.inputStatus.text.toString())
        filterBinding.btnApplyFilter.performClick()
        handBack(list, filter, filterIntent)
    }

    /** A paid receipt of one line for the customer, made by another device of the account. */
    private fun makeOnServer() {
        // owner() identifies the account's data in the store tables used below.
        val owner = Server.store().accountByEmail(EMAIL).owner()
        // single() relies on the one product made in class setup.
        val productId = Server.store().table("product").live(owner).single().id
        // One line of 2 × 12.5 = 25, with 25 paid, sent with the account's token as if from
        // another device.
        post("receipt/create", token, "customerId" to "${Server.store().table("customer").live(owner).single().id}",
            "receiptItems" to """[{"productId":$productId,"quantity":2,"price":12.5,"amount":25,"totalAmount":25,"description":""}]""",
            "paymentMethod" to "Cash", "paidAmount" to "25")
    }

    /** The account's receipts as the server keeps them, in the order they were made. */
    private fun receipts(): List<JsonObject> =
        Server.store().table("receipt").live(Server.store().accountByEmail(EMAIL).owner()).map { it.data }

    /**
     * Reads the customer name from each row by index, in list order.
     */
    private fun texts(list: RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.labelCustomerName).text.toString() }

    @Test
    fun theStatusFilterOfAListOpenedForFollowUpKeepsTheReceiptsOfThatStatus() {
        makeOnServer()
        // the other cases count the receipts, so the one made here is deleted again
        val made = Server.store().table("receipt").live(Server.store().accountByEmail(EMAIL).owner()).last().id
        // home syncs the customer that the list shows the receipts with
        val home = open(HomeActivity::class.java, Intent())
        val sync = BottomSheetBehavior.from((home.binding as ActivityHomeBinding).syncDataSheet.container)
        awaitMainLooper { sync.state == BottomSheetBehavior.STATE_COLLAPSED }
        // isFromFollowUp is a static flag read when the list opens. It is reset in finally so that
        // other tests open the ordinary list.
        ReceiptListActivity.isFromFollowUp = true
        try {
            val list = openList()
            val rows = (list.binding as ActivityReceiptListBinding).rvInvoice
            // Waits until every receipt on the server, including ones left by other tests, is
            // listed.
            awaitMainLooper { rows.adapter!!.itemCount == receipts().size }
            // The expected count comes from the server's own statuses, so it holds whatever
            // earlier tests left behind.
            val paid = receipts().count { it.get("status").asString == "paid" }
            assertTrue(paid > 0)
            filter(list, "Paid")
            awaitMainLooper { rows.adapter!!.itemCount == paid }
            assertEquals(paid, rows.adapter!!.itemCount)
        } finally {
            ReceiptListActivity.isFromFollowUp = false
            // Removes the receipt this test made, by the id captured before the screens opened.
            post("receipt/remove", token, "id" to "$made")
        }
    }

    @Test
    fun aDateChangedInThePickerAndCancelledIsNotTaken() {
        val make = ready(open(MakeReceiptActivity.getStartIntent(
            RuntimeEnvironment.getApplication(), receiptType = MakeReceiptActivity.ReceiptType.DEFAULT_MAKE_INVOICE
        )))
        val form = make.binding as ActivityMakeReceiptBinding
        // The date shown before the picker is used, kept to compare against afterwards.
        val date = form.tvInvoiceDate.text.toString()

        // R1: the picker is turned to another day and cancelled; Update keeps the receipt's date
        form.llInvoiceDate.performClick()
        sheet<DialogSheetReceiptDateInformationBinding>(make).apply {
            // cancelDatePicker turns the picker to another day and then cancels it, so Update must
            // keep the earlier date.
            cancelDatePicker(inputInvoiceDate)
            btnUpdateInfo.performClick()
        }
        assertEquals(date, form.tvInvoiceDate.text.toString())
    }

    @Test
    fun aTurnedListStartsAgainFromItsFirstPage() {
        // The only customer's id is used for every receipt made below.
        val customerId = Server.store().table("customer").live(Server.store().accountByEmail(EMAIL).owner()).single().id
        // madeOnServer returns the ids of the receipts created inside the block, and they are
        // deleted in finally.
        val made = madeOnServer(EMAIL, "receipt") {
            // Eleven receipts are made so that the list has a second page to scroll to.
            repeat(11) {
                post("receipt/create", token, "customerId" to "$customerId", "isSkipSubscriptionVerification" to "true")
            }
        }
        try {
            // home syncs the customer that the list shows the receipts with
            val home = open(HomeActivity::class.java, Intent())
            val sync = BottomSheetBehavior.from((home.binding as ActivityHomeBinding).syncDataSheet.container)
            awaitMainLooper { sync.state == BottomSheetBehavior.STATE_COLLAPSED }
            val list = openList()
            // R4: scrolled to its second page and turned, the list made again shows its first page again
            val model = ViewModelProvider(list)[ReceiptListViewModel::class.java]
            // The helper is given ways to find the list after it is rebuilt, read row numbers,
            // read the loaded data, and tell whether a load is still running.
            assertTurnedListShowsItsFirstPage(list, { (it.binding as ActivityReceiptListBinding).rvInvoice }, ::numbers,
                { model.invoiceList.value }, { model.searchInvoiceJob?.isActive == true })
        } finally {
            // Deletes directly from the store, so the other tests' receipt counts are unchanged.
            made.forEach { Server.store().table("receipt").delete(it) }
        }
    }

    /** The number of each row of the list. */
    private fun numbers(list: RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).mapNotNull {
            // Rows without a number label are skipped by mapNotNull instead of failing.
            row(list, it).findViewById<TextView>(R.id.labelInvoiceNo)?.text?.toString()
        }
}
