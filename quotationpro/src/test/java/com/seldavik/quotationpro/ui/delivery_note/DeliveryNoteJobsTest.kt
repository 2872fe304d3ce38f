/*
 * Drives the delivery-note screens end to end under Robolectric against a test server started once
 * for the class, whose base URL is put in a system property. Each test signs in through the login
 * screen, opens every screen from the intent the screen before it started, and passes results back
 * down with handBack. What was saved is checked on the server's own rows through notes(), not only
 * on screen. All tests share one account, so tests that make notes either restore the business's
 * dnNumber or delete what they made, keeping the other tests numbering from DN-1. The file also
 * holds top-level helpers for bottom sheets, PDF sharing and snackbars.
 */
package com.seldavik.quotationpro.ui.delivery_note

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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
import com.seldavik.quotationpro.databinding.ActivityAddDeliveryNoteProductBinding
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteDetailBinding
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteFilterBinding
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteListBinding
import com.seldavik.quotationpro.databinding.ActivityHomeBinding
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDateInformationBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceStatusBinding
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
import com.seldavik.quotationpro.ui.delivery_note_list.detail.DeliveryNoteDetailActivity
import com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListActivity
import com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListViewModel
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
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
 * The delivery notes' jobs run through their screens, signed in through the login screen to an
 * account whose business, customer and product were made on the server.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryNoteJobsTest {

    /**
     * Shared by every test: the server holds one account with one customer and one product, and
     * the pickers below are ready when they show exactly that one row.
     */
    companion object {
        private const val EMAIL = "deliverynotes@example.com"
        private const val PASSWORD = "secret123"
        /**
         * The account's token from serverAccount, kept for posts made straight to the server, both
         * here and in the paging test.
         */
        private var token: String? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server must be running before its base URL is read for the property, and before
            // any test signs in.
            Server.start(0)
            System.setProperty("quotationpro.baseUrl", Server.baseUrl())
            token = serverAccount(EMAIL, PASSWORD, "Notes shop")
            // The customer name is what the list rows and the make screen are checked against;
            // "Steel bolt" is what the product screen must show once it is picked.
            post("customer/create", token, "name" to "Asha Rao", "phoneNumber" to "9876543210")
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
        // Set up again before each sign-in; the provider is registered under MediaStore.AUTHORITY,
        // so media-store calls during the test reach DeviceMediaStore.
        startFirebaseAsAndroidDoes(RuntimeEnvironment.getApplication())
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        signInThroughLogin(EMAIL, PASSWORD)
    }

    @After
    fun closeScreens() {
        // Closes the screens the test left open, so the next test starts from its own sign-in.
        closeOpenScreens()
    }

    @Test
    fun deliveryNoteIsMadeSharedListedFilteredEditedAndDeleted() {
        val list = openList()
        val listBinding = list.binding as ActivityDeliveryNoteListBinding
        // A fresh account starts with no notes, which the DN-1 number checked below relies on.
        assertEquals(0, listBinding.rvInvoice.adapter!!.itemCount)

        // D1: make, from the list's add button, for a customer picked from the customer list
        listBinding.fbMakeInvoice.performClick()
        // nextStartedActivity takes the intent the list started, and open builds that screen from
        // it.
        val make = open(shadowOf(list).nextStartedActivity)
        val makeBinding = make.binding as ActivityMakeDeliveryNoteBinding
        pickCustomer(make)
        assertEquals("Asha Rao", makeBinding.cardInvoiceCustomerDetail.labelCustomerName.text.toString())
        // D2: a line item, its product picked from the product list
        addLine(make, "3")
        assertEquals(1, makeBinding.rvInvoiceProduct.adapter!!.itemCount)
        makeBinding.llInvoiceGenerateInvoice.performClick()
        // The make screen closes only after generating; once it is finishing the note is in the
        // server's table.
        awaitMainLooper { make.isFinishing }
        val note = notes().single()
        // The first note of the account takes DN-1, and the quantity typed as "3" is stored as the
        // number 3.0.
        assertEquals("DN-1", note.get("invoiceNumber").asString)
        assertEquals(3.0, note.getAsJsonArray("invoiceItems")[0].asJsonObject.get("quantity").asDouble, 0.0)

        // D6: the detail screen shows the note's PDF, and shares it
        val detail = open(shadowOf(make).nextStartedActivity) as DeliveryNoteDetailActivity
        // The path is set once the detail screen has written its file; the first five bytes, read
        // as ISO-8859-1, must be the PDF header.
        awaitMainLooper { detail.pdfAbsolutePath != null }
        assertEquals("%PDF-", String(File(detail.pdfAbsolutePath!!).readBytes().copyOf(5), Charsets.ISO_8859_1))
        assertSharesPdf(detail, (detail.binding as ActivityDeliveryNoteDetailBinding).llShare)

        // D4: listed, and the search narrows the list
        val list2 = openList()
        val list2Binding = list2.binding as ActivityDeliveryNoteListBinding
        // The search matches customer names regardless of case: "Mehta" finds nothing and "asha"
        // finds "Asha Rao".
        awaitMainLooper { list2Binding.rvInvoice.adapter!!.itemCount == 1 }
        assertEquals(listOf("Asha Rao"), texts(list2Binding.rvInvoice))
        list2Binding.inputSearch.setText("Mehta")
        awaitMainLooper { list2Binding.rvInvoice.adapter!!.itemCount == 0 }
        assertEquals(0, list2Binding.rvInvoice.adapter!!.itemCount)
        list2Binding.inputSearch.setText("asha")
        awaitMainLooper { list2Binding.rvInvoice.adapter!!.itemCount == 1 }
        assertEquals(listOf("Asha Rao"), texts(list2Binding.rvInvoice))
        // a new search shows its own rows only, not those of the search before
        list2Binding.inputSearch.setText("Mehta")
        awaitMainLooper { list2Binding.rvInvoice.adapter!!.itemCount == 0 }
        assertEquals(0, list2Binding.rvInvoice.adapter!!.itemCount)

        // D5: the filter keeps the notes of the status asked for
        filter(list2, "Paid")
        // The new note has not been paid, so it shows under Unpaid only.
        awaitMainLooper { list2Binding.rvInvoice.adapter!!.itemCount == 0 }
        assertEquals(0, list2Binding.rvInvoice.adapter!!.itemCount)
        filter(list2, "Unpaid")
        awaitMainLooper { list2Binding.rvInvoice.adapter!!.itemCount == 1 }
        assertEquals(listOf("Asha Rao"), texts(list2Binding.rvInvoice))

        // D8: the status, set from the detail screen
        row(list2Binding.rvInvoice).performClick()
        val openedIntent = shadowOf(list2).nextStartedActivity
        val opened = open(openedIntent)
        val openedBinding = opened.binding as ActivityDeliveryNoteDetailBinding
        openedBinding.llStatus.performClick()
        sheet<DialogSheetInvoiceStatusBinding>(opened).labelPaid.performClick()
        // The change is checked on the server's copy, where the status is lowercase "paid".
        awaitMainLooper { notes().single().get("status").asString == "paid" }
        assertEquals("paid", notes().single().get("status").asString)

        // D7: edit, with the quantity changed; the note keeps its number
        openedBinding.llEdit.performClick()
        // Edit starts its screen only after looper work, so the intent is peeked for, which leaves
        // it in place, until it exists.
        awaitMainLooper { shadowOf(opened).peekNextStartedActivity() != null }
        val edit = open(shadowOf(opened).nextStartedActivity)
        val editBinding = edit.binding as ActivityMakeDeliveryNoteBinding
        awaitMainLooper { editBinding.rvInvoiceProduct.adapter!!.itemCount == 1 }
        // Tapping the line opens the product screen filled with that line, whose quantity is still
        // 3.
        row(editBinding.rvInvoiceProduct).performClick()
        val lineIntent = shadowOf(edit).nextStartedActivity
        val line = open(lineIntent)
        (line.binding as ActivityAddDeliveryNoteProductBinding).apply {
            assertEquals("3", inputQuantity.text.toString())
            inputQuantity.setText("5")
            btnAddProduct.performClick()
        }
        // The line screen's result goes back to the edit screen as the answer to the intent that
        // opened it, changing the quantity from 3 to 5.
        handBack(edit, line, lineIntent)
        editBinding.llInvoiceGenerateInvoice.performClick()
        awaitMainLooper { edit.isFinishing }
        val edited = notes().single()
        // Saving an edit rewrites the same row: still one note, still DN-1, now with quantity 5.0.
        assertEquals("DN-1", edited.get("invoiceNumber").asString)
        assertEquals(5.0, edited.getAsJsonArray("invoiceItems")[0].asJsonObject.get("quantity").asDouble, 0.0)

        // D7: duplicate, a new note with the same lines
        val again = open(shadowOf(edit).nextStartedActivity)
        (again.binding as ActivityDeliveryNoteDetailBinding).llDuplicate.performClick()
        awaitMainLooper { shadowOf(again).peekNextStartedActivity() != null }
        val duplicate = open(shadowOf(again).nextStartedActivity)
        val duplicateBinding = duplicate.binding as ActivityMakeDeliveryNoteBinding
        awaitMainLooper { duplicateBinding.rvInvoiceProduct.adapter!!.itemCount == 1 }
        duplicateBinding.llInvoiceGenerateInvoice.performClick()
        awaitMainLooper { duplicate.isFinishing }
        // The copy takes the next number, so the server holds DN-1 and DN-2 in the order they were
        // made.
        assertEquals(listOf("DN-1", "DN-2"), notes().map { it.get("invoiceNumber").asString })

        // D8: delete, after the confirmation
        val last = open(shadowOf(duplicate).nextStartedActivity)
        (last.binding as ActivityDeliveryNoteDetailBinding).llDelete.performClick()
        // The delete goes through only after confirm(); the detail screen then closes and DN-2 is
        // gone from the server.
        confirm()
        awaitMainLooper { last.isFinishing }
        assertEquals(listOf("DN-1"), notes().map { it.get("invoiceNumber").asString })
    }

    @Test
    fun aNoteDeletedAfterItsStatusWasSetLeavesTheList() {
        // the other cases number their notes from DN-1, so the number this note takes is given back
        val business = Server.store().accountByEmail(EMAIL).business
        // Read before this test makes its note and put back in finally; null means the business
        // had no number yet, so the key is removed rather than written.
        val number = business.get("dnNumber")
        try {
            val make = ready(open(MakeDeliveryNoteActivity.getStartIntent(
                RuntimeEnvironment.getApplication(), invoiceType = MakeDeliveryNoteActivity.InvoiceType.DEFAULT_MAKE_INVOICE
            )))
            pickCustomer(make)
            addLine(make, "2")
            (make.binding as ActivityMakeDeliveryNoteBinding).llInvoiceGenerateInvoice.performClick()
            awaitMainLooper { make.isFinishing }
            val list = openList()
            val rows = (list.binding as ActivityDeliveryNoteListBinding).rvInvoice
            // The list may still hold notes from other tests, so it waits until it shows as many
            // rows as the server has.
            awaitMainLooper { rows.adapter!!.itemCount == notes().size }
            val shown = rows.adapter!!.itemCount

            // The first row not showing "Paid" is picked, so setting it to Paid is a real change;
            // first() throws if every row already shows Paid.
            val notPaid = (0 until shown).first { row(rows, it).findViewById<TextView>(R.id.labelInvoiceStatus).text.toString() != "Paid" }
            row(rows, notPaid).performClick()
            val detailIntent = shadowOf(list).nextStartedActivity
            val detail = open(detailIntent)
            val detailBinding = detail.binding as ActivityDeliveryNoteDetailBinding
            detailBinding.llStatus.performClick()
            sheet<DialogSheetInvoiceStatusBinding>(detail).labelPaid.performClick()
            awaitMainLooper { detailBinding.labelInvoiceStatus.text.toString() == "Paid" }
            detailBinding.llDelete.performClick()
            confirm()
            // The list gets the detail screen's result and must drop the deleted row: with 3 rows
            // shown, 2 must remain both on the server and in the adapter.
            handBack(list, detail, detailIntent)
            assertEquals(shown - 1, notes().size)
            assertEquals(shown - 1, rows.adapter!!.itemCount)
        } finally {
            // JsonObject.add replaces the member, so the business's next number is back to its
            // value before this test.
            if (number == null) business.remove("dnNumber") else business.add("dnNumber", number)
        }
    }

    @Test
    fun aFilterOpenedAgainKeepsItsCustomer() {
        val list = openList()
        val rows = (list.binding as ActivityDeliveryNoteListBinding).rvInvoice
        // "Mehta" names no customer of the account, so the filtered list is empty.
        filterByCustomer(list) { it.inputCustomer.setText("Mehta") }
        awaitMainLooper { rows.adapter!!.itemCount == 0 }
        assertEquals(0, rows.adapter!!.itemCount)

        // applied again as it opens, the filter still asks for that customer
        filterByCustomer(list) { assertEquals("Mehta", it.inputCustomer.text.toString()) }
        // The shimmer hides once a load ends; the list must still be empty then, which shows the
        // reapplied filter still named Mehta.
        awaitMainLooper { (list.binding as ActivityDeliveryNoteListBinding).shimmerFrameLayout.visibility == View.GONE }
        assertEquals(0, rows.adapter!!.itemCount)
    }

    @Test
    fun aNoteWithoutCustomerOrProductIsNotSent() {
        val make = ready(open(MakeDeliveryNoteActivity.getStartIntent(
            RuntimeEnvironment.getApplication(), invoiceType = MakeDeliveryNoteActivity.InvoiceType.DEFAULT_MAKE_INVOICE
        )))
        val makeBinding = make.binding as ActivityMakeDeliveryNoteBinding
        // Generate checks the customer first, then the product; each missing one shows its own
        // snackbar and nothing is sent.
        val before = notes().size
        makeBinding.llInvoiceGenerateInvoice.performClick()
        awaitMainLooper { snackTexts(make).lastOrNull() == "Please add customer" }
        assertEquals("Please add customer", snackTexts(make).last())
        pickCustomer(make)
        makeBinding.llInvoiceGenerateInvoice.performClick()
        awaitMainLooper { snackTexts(make).lastOrNull() == "Please add product" }
        assertEquals("Please add product", snackTexts(make).last())
        // Runs the looper work still pending before the count is checked, so a late send would
        // show up in notes().
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, notes().size)
        assertTrue(!make.isFinishing)
    }

    private fun openList(): BaseActivity<*> {
        val list = open(DeliveryNoteListActivity.getStartIntent(RuntimeEnvironment.getApplication()))
        // The shimmer is hidden once the first load has finished, which is when rows can be
        // counted.
        awaitMainLooper { (list.binding as ActivityDeliveryNoteListBinding).shimmerFrameLayout.visibility == View.GONE }
        return list
    }

    private fun pickCustomer(make: BaseActivity<*>) {
        (make.binding as ActivityMakeDeliveryNoteBinding).llInvoiceAddCustomer.performClick()
        val customersIntent = shadowOf(make).nextStartedActivity
        val customers = open(customersIntent)
        val customerList = customers.findViewById<RecyclerView>(R.id.rvCustomer)
        // The account has one customer, so the picker is ready once it shows one row; the tap goes
        // to the row's container view.
        awaitMainLooper { customerList.adapter!!.itemCount == 1 }
        row(customerList).findViewById<View>(R.id.container).performClick()
        handBack(make, customers, customersIntent)
    }

    /** Opens the list's filter screen, lets the step fill it, and applies it. */
    private fun filterByCustomer(list: BaseActivity<*>, step: (ActivityDeliveryNoteFilterBinding) -> Unit) {
        shadowOf(list).clickMenuItem(R.id.action_filter)
        val filterIntent = shadowOf(list).nextStartedActivity
        val filter = open(filterIntent)
        // The step runs before Apply, so it can either fill the filter's fields or check what they
        // kept.
        step(filter.binding as ActivityDeliveryNoteFilterBinding)
        (filter.binding as ActivityDeliveryNoteFilterBinding).btnApplyFilter.performClick()
        handBack(list, filter, filterIntent)
    }

    /** Applies the list's filter with one status, through the filter screen and its status sheet. */
    private fun filter(list: BaseActivity<*>, status: String) {
        shadowOf(list).clickMenuItem(R.id.action_filter)
        val filterIntent = shadowOf(list).nextStartedActivity
        val filter = open(filterIntent)
        (filter.binding as ActivityDeliveryNoteFilterBinding).inputStatus.performClick()
        // Any status other than "Paid" taps the Unpaid label; the assertion then checks that the
        // field shows the status asked for.
        sheet<DialogSheetInvoiceStatusBinding>(filter).run { if (status == "Paid") labelPaid else labelUnpaid }.performClick()
        assertEquals(status, (filter.binding as ActivityDeliveryNoteFilterBinding).inputStatus.text.toString())
        (filter.binding as ActivityDeliveryNoteFilterBinding).btnApplyFilter.performClick()
        handBack(list, filter, filterIntent)
    }

    /** The account's delivery notes as the server keeps them, in the order they were made. */
    private fun notes(): List<JsonObject> {
        // Read straight from the server's store; only rows whose isDeliveryNote is 1 are kept, and
        // a row without that field gives null and is dropped.
        val owner = Server.store().accountByEmail(EMAIL).owner()
        return Server.store().table("invoice").live(owner).map { it.data }
            .filter { it.get("isDeliveryNote")?.asInt == 1 }
    }

    /** Adds a line through the product screen, which opens the product list to pick from. */
    private fun addLine(make: BaseActivity<*>, quantity: String) {
        (make.binding as ActivityMakeDeliveryNoteBinding).llInvoiceAddProduct.performClick()
        val addIntent = shadowOf(make).nextStartedActivity
        val add = open(addIntent)
        // The add screen opens the product list by itself when it starts, so its started intent is
        // taken right after opening it.
        val productsIntent = shadowOf(add).nextStartedActivity
        val products = open(productsIntent)
        val productList = products.findViewById<RecyclerView>(R.id.rvProduct)
        awaitMainLooper { productList.adapter!!.itemCount == 1 }
        row(productList).performClick()
        // Two results go back in order: product list to the add screen, then, below, the add
        // screen to the make screen.
        handBack(add, products, productsIntent)
        (add.binding as ActivityAddDeliveryNoteProductBinding).apply {
            assertEquals("Steel bolt", inputChooseProduct.text.toString())
            inputQuantity.setText(quantity)
            btnAddProduct.performClick()
        }
        handBack(make, add, addIntent)
    }

    /**
     * The customer name of each row, in adapter order.
     */
    private fun texts(list: RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.labelCustomerName).text.toString() }

    @Test
    fun aDateChangedInThePickerAndCancelledIsNotTaken() {
        val make = ready(open(MakeDeliveryNoteActivity.getStartIntent(
            RuntimeEnvironment.getApplication(), invoiceType = MakeDeliveryNoteActivity.InvoiceType.DEFAULT_MAKE_INVOICE
        )))
        val form = make.binding as ActivityMakeDeliveryNoteBinding
        // The date shown before the picker is touched, compared again after Update.
        val date = form.tvInvoiceDate.text.toString()

        // D1: the picker is turned to another day and cancelled; Update keeps the delivery note's date
        form.llInvoiceDate.performClick()
        sheet<DialogSheetInvoiceDateInformationBinding>(make).apply {
            // cancelDatePicker turns the picker to another day and cancels it; Update must then
            // leave the earlier date text.
            cancelDatePicker(inputInvoiceDate)
            btnUpdateInfo.performClick()
        }
        assertEquals(date, form.tvInvoiceDate.text.toString())
    }
    @Test
    fun aTurnedListStartsAgainFromItsFirstPage() {
        val account = Server.store().accountByEmail(EMAIL)
        val customerId = Server.store().table("customer").live(account.owner()).first().id
        // the other cases number their notes from the business's next number, so it is kept
        val number = account.business.get("dnNumber")
        // madeOnServer returns what the block added to the invoice table, so finally can delete
        // exactly those rows; the eleven posts give the list a second page to scroll to.
        val made = madeOnServer(EMAIL, "invoice") {
            repeat(11) {
                post("delivery-note/create", token, "isDeliveryNote" to "1", "customerId" to "$customerId",
                    "isSkipSubscriptionVerification" to "true")
            }
        }
        // The posts moved dnNumber on; it is written back before any screen runs, so later notes
        // still take the numbers the other tests expect.
        account.business.add("dnNumber", number)
        try {
            // home syncs the customer that the list shows the notes with
            val home = open(HomeActivity::class.java, Intent())
            // Home is opened first so the customer is synced; the list is opened only after the
            // sync sheet collapses.
            val sync = BottomSheetBehavior.from((home.binding as ActivityHomeBinding).syncDataSheet.container)
            awaitMainLooper { sync.state == BottomSheetBehavior.STATE_COLLAPSED }
            val list = openList()
            // D5: scrolled to its second page and turned, the list made again shows its first page again
            val model = ViewModelProvider(list)[DeliveryNoteListViewModel::class.java]
            assertTurnedListShowsItsFirstPage(list, { (it.binding as ActivityDeliveryNoteListBinding).rvInvoice }, ::numbers,
                { model.invoiceList.value }, { model.searchInvoiceJob?.isActive == true })
        } finally {
            // The notes made here are removed even when the check fails, so the other tests' lists
            // do not show them.
            made.forEach { Server.store().table("invoice").delete(it) }
        }
    }

    private fun numbers(list: RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).mapNotNull {
            row(list, it).findViewById<TextView>(R.id.labelInvoiceNo)?.text?.toString()
        }
}

/**
 * Waits for a screen started for a result to close, and hands its result to the screen below as
 * the answer to the intent that started it (screens open others for results in turn, so the last
 * one started is not always the one answering).
 */
internal fun handBack(below: Activity, screen: Activity, started: Intent) {
    // Checked after waiting, so a screen that never finishes fails with a message instead of
    // handing back an empty result.
    awaitMainLooper { screen.isFinishing }
    assertTrue("screen did not close", screen.isFinishing)
    // The result code and intent come from the closing screen's shadow; the idle that follows lets
    // the screen below handle them before the caller goes on.
    shadowOf(below).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The binding of the bottom sheet the screen shows last. */
internal fun <B : ViewDataBinding> sheet(screen: BaseActivity<*>): B {
    // Idles first so a sheet just asked for is attached; the last fragment is taken as the sheet,
    // and !! fails the test when its view has no data binding.
    shadowOf(Looper.getMainLooper()).idle()
    return DataBindingUtil.getBinding(screen.supportFragmentManager.fragments.last().requireView())!!
}

/** Taps a detail screen's share action, which offers the screen's PDF to the apps that take one. */
internal fun assertSharesPdf(detail: Activity, share: View) {
    share.performClick()
    val chooser = shadowOf(detail).nextStartedActivity
    // The share is wrapped in a chooser; the intent actually offered sits in EXTRA_INTENT and must
    // be typed application/pdf with a stream URI.
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    @Suppress("DEPRECATION")
    val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals("application/pdf", sent.type)
    @Suppress("DEPRECATION")
    assertTrue(sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM) != null)
}

/** The texts of the snackbars the screen shows. */
internal fun snackTexts(screen: BaseActivity<*>): List<String> {
    // Idles so snackbars shown by pending work are in the view tree; the decor view is walked
    // depth first and each snackbar_text view's text is collected in tree order, and callers read
    // the last one.
    shadowOf(Looper.getMainLooper()).idle()
    val found = ArrayList<String>()
    fun walk(v: View) {
        if (v.id == com.google.android.material.R.id.snackbar_text) found.add((v as TextView).text.toString())
        if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
    }
    walk(screen.window.decorView)
    return found
}
