/*
 * Runs the proforma invoice screens end to end under Robolectric against a server started once for
 * the whole class, seeded with an account, a discount-on-total setting, one customer and one
 * product. Each test first signs in through the login screen and ends by closing every open
 * screen, but the server's store is kept between tests, so checks use counts taken before an
 * action, ids, or filters on the account's owner. Screens are reached by clicking views: next
 * takes the intent started last for a screen class and opens it, back hands a closing screen's
 * result to the one below, and sheet reads the binding of the last fragment shown. Results are
 * checked both on screen bindings and in the server's "invoice" and "receipt" tables.
 */
package com.seldavik.quotationpro.ui.proforma

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.DeviceMediaStore
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.assertTurnedListShowsItsFirstPage
import com.seldavik.quotationpro.awaitMainLooper
import com.seldavik.quotationpro.cancelDatePicker
import com.seldavik.quotationpro.madeOnServer
import com.seldavik.quotationpro.confirm
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldavik.quotationpro.databinding.ActivityAddProformaInvoiceProductBinding
import com.seldavik.quotationpro.databinding.ActivityHomeBinding
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.databinding.ActivityMakeReceiptBinding
import com.seldavik.quotationpro.databinding.ActivityCustomerListBinding
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.databinding.ActivityManageProformaInvoicePaidInfoBinding
import com.seldavik.quotationpro.databinding.ActivityProductListBinding
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceDetailBinding
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceFilterBinding
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceListBinding
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceAddPaidInformationBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDateInformationBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDiscountBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceOtherChargeInfoBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceStatusBinding
import com.seldavik.quotationpro.open
import com.seldavik.quotationpro.post
import com.seldavik.quotationpro.returnTo
import com.seldavik.quotationpro.row
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.serverAccount
import com.seldavik.quotationpro.signInThroughLogin
import com.seldavik.quotationpro.closeOpenScreens
import com.seldavik.quotationpro.ready
import com.seldavik.quotationpro.startFirebaseAsAndroidDoes
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.home.HomeViewModel
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info.ManageProformaInvoicePaidInfoActivity
import com.seldavik.quotationpro.ui.product.list.ProductListActivity
import com.seldavik.quotationpro.ui.proforma_invoice_list.filter.FilterProformaInvoiceActivity
import com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListActivity
import com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListViewModel
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptActivity
import com.seldavik.quotationpro.ui.proforma_invoice_list.detail.ProformaInvoiceDetailActivity
import org.junit.After
import org.junit.AfterClass
import java.io.File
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
 * The proforma invoice jobs run through their screens, signed in through the login screen to an
 * account whose business, customer and product were made on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ProformaInvoiceJobsTest {

    /**
     * Holds the server-side account shared by every test. token is set once in startServer and
     * then used by post here, in tests and in make().
     */
    companion object {
        private const val EMAIL = "proforma@example.com"
        private const val PASSWORD = "secret123"
        /**
         * Stays null until startServer signs up the account, so it must not be read before the
         * class setup has run.
         */
        private var token: String? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The app's base URL property is set from Server.baseUrl() only after the server has
            // started, so this call must come first.
            Server.start(0)
            System.setProperty("quotationpro.baseUrl", Server.baseUrl())
            // serverAccount returns the token that the three seeding posts below, and later tests,
            // send with their requests.
            token = serverAccount(EMAIL, PASSWORD, "Proforma shop")
            // Discounts for proforma invoices apply to the total, which the first test's expected
            // total of 590 depends on: 3 × 200 = 600, less 10 % is 540, plus 50 of charges is 590.
            post("business/update-settings", token, "group" to "proforma_invoice", "settings[discount_settings]" to "on_total")
            // pickCustomerAndItem waits for the customer list to show exactly one row, and make()
            // looks customers up by name, creating one only when the name is absent.
            post("customer/create", token, "name" to "Asha Rao", "phoneNumber" to "9876543210")
            // pickCustomerAndItem likewise waits for exactly one product row. make() uses
            // whichever product comes first in the table.
            post("product/create", token, "name" to "Steel bolt", "price" to "200", "unit" to "pcs")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Runs once, after every test of the class, so the store and its rows persist from one
            // test to the next until here.
            Server.stop()
        }
    }

    @Before
    fun signIn() {
        // Firebase is started the way the app process would start it, and DeviceMediaStore is
        // registered under MediaStore.AUTHORITY. Both happen before sign-in so that screens using
        // either already find them.
        startFirebaseAsAndroidDoes(RuntimeEnvironment.getApplication())
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
        // Every test starts signed in to the class account. The free usage test later signs in a
        // second account on top of this one.
        signInThroughLogin(EMAIL, PASSWORD)
    }

    @After
    fun closeScreens() {
        // Closes whatever screens the test left open, so that the next test's started-intent queue
        // and screen stack begin empty.
        closeOpenScreens()
    }

    @Test
    fun proformaInvoiceIsMadeWithItemsDiscountChargesAndPaymentsAndItsDetailOpens() {
        // proformaInvoiceList waits for home's sync to succeed, so the seeded customer and product
        // are already on the device before the make screen looks for them.
        val list = proformaInvoiceList()
        val listBinding = list.binding as ActivityProformaInvoiceListBinding

        // F1: the list's add button opens the make screen
        listBinding.fbMakeInvoice.performClick()
        // Takes the intent that the add button started and opens the screen it names.
        val make = next(MakeProformaInvoiceActivity::class.java)
        val form = make.binding as ActivityMakeProformaInvoiceBinding

        // F1: the customer is picked from the customer list; F2: a line item of the product picked, quantity 2
        pickCustomerAndItem(make)
        assertEquals("Asha Rao", form.cardInvoiceCustomerDetail.labelCustomerName.text.toString())
        // Picking the customer and a quantity of 2 leaves exactly one line item.
        assertEquals(1, form.rvInvoiceProduct.adapter!!.itemCount)

        // F2: the line item is edited
        row(form.rvInvoiceProduct).performClick()
        // Clicking the row starts the line item screen, filled with that item.
        val edit = next(AddProformaInvoiceProductActivity::class.java)
        (edit.binding as ActivityAddProformaInvoiceProductBinding).apply {
            awaitMainLooper { inputQuantity.text.isNotEmpty() }
            assertEquals("2", inputQuantity.text.toString())
            inputQuantity.setText("3")
            btnAddProduct.performClick()
        }
        // The edit screen's result goes back to the make screen, where the count stays at 1, so
        // the edited item replaces the old one instead of being added beside it.
        back(make, edit)
        assertEquals(1, form.rvInvoiceProduct.adapter!!.itemCount)

        // F1: a 10 % discount and other charges of 50
        form.llInvoiceAddDiscount.performClick()
        // sheet idles the main looper first, so the discount sheet that the click showed is
        // attached before its binding is read.
        sheet<DialogSheetProformaInvoiceDiscountBinding>(make).apply {
            inputDiscount.setText("10")
            btnAddDiscount.performClick()
        }
        form.llInvoiceOtherCharges.performClick()
        sheet<DialogSheetProformaInvoiceOtherChargeInfoBinding>(make).apply {
            inputOtherChargeLabel.setText("Freight")
            inputOtherChargeAmount.setText("50")
            btnSave.performClick()
        }

        // F3: a payment of 100
        form.llAddPaidInfo.performClick()
        // The paid info rows live on a screen of their own; its add button then opens the payment
        // sheet.
        val paid = next(ManageProformaInvoicePaidInfoActivity::class.java)
        (paid.binding as ActivityManageProformaInvoicePaidInfoBinding).fbAddPaidAmount.performClick()
        sheet<DialogSheetProformaInvoiceAddPaidInformationBinding>(paid).apply {
            inputPaidDate.setText("01-12-2026")
            inputPaidInfoAmount.setText("100")
            btnSave.performClick()
        }
        // With 100 paid against a larger total, the make screen shows the balance due row once the
        // paid screen's result is handed back.
        back(make, paid)
        assertEquals(View.VISIBLE, form.llBalanceDue.visibility)

        // F1: generate; 3 x 200 less 10 % plus 50 is 590, of which 100 is paid
        form.llInvoiceGenerateInvoice.performClick()
        // Generating finishes the make screen and starts the detail screen for the new document.
        val detail = next(ProformaInvoiceDetailActivity::class.java)
        // The document just made is the owner's invoice row with the highest id. Amounts are
        // compared as doubles within 0.001.
        val saved = Server.store().table("invoice").live(owner()).maxBy { it.id }.data
        assertEquals(590.0, saved["totalAmount"].asDouble, 0.001)
        assertEquals(100.0, saved["paidAmount"].asDouble, 0.001)
        assertTrue(make.isFinishing)

        // F6: the detail opens on the new document, shows its PDF and shares it
        awaitMainLooper { runCatching { detail.pdfAbsolutePath }.isSuccess }
        // pdfAbsolutePath throws until the PDF has been made, so the wait ends when reading it
        // succeeds. The file must then be non-empty.
        assertTrue(File(detail.pdfAbsolutePath).length() > 0)
        (detail.binding as ActivityProformaInvoiceDetailBinding).llShare.performClick()
        // Share starts a chooser, and the intent it wraps carries the PDF type. The old
        // getParcelableExtra overload is used, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals("application/pdf", started(Intent.ACTION_CHOOSER).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun listIsSearchedAndFiltered() {
        // make posts straight to the server as another device would. The first id is kept so it
        // can be marked paid.
        val asha = make("Asha Rao")
        make("Vikram Mehta")
        // The status is changed on the server before the list opens, so the sync that
        // proformaInvoiceList waits for brings the paid status along.
        post("proforma-invoice/update-status", token, "id" to asha.toString(), "status" to "paid")
        val list = proformaInvoiceList()
        val listBinding = list.binding as ActivityProformaInvoiceListBinding
        // A snapshot of the customer names shown before searching. Its size is what the cleared
        // search must get back to.
        val all = customers(listBinding.rvInvoice)
        assertTrue(all.containsAll(listOf("Asha Rao", "Vikram Mehta")))

        // F4: the search narrows the list to the customer's documents
        listBinding.inputSearch.setText("vikram")
        // The search is typed in lower case. The wait ends once every row shows the matching
        // customer, but all{} is also true for an empty list, hence the non-empty check after it.
        awaitMainLooper { customers(listBinding.rvInvoice).all { it == "Vikram Mehta" } }
        assertTrue(customers(listBinding.rvInvoice).isNotEmpty())
        listBinding.inputSearch.setText("")
        // Clearing the search must bring back as many rows as were shown before it.
        awaitMainLooper { customers(listBinding.rvInvoice).size == all.size }

        // F5: the filter keeps the paid ones
        shadowOf(list).clickMenuItem(R.id.action_filter)
        // The filter menu item starts the filter screen.
        val filter = next(FilterProformaInvoiceActivity::class.java)
        val filterBinding = filter.binding as ActivityProformaInvoiceFilterBinding
        filterBinding.inputStatus.performClick()
        // Choosing Paid in the status sheet writes "Paid" into the filter's status field.
        sheet<DialogSheetProformaInvoiceStatusBinding>(filter).labelPaid.performClick()
        assertEquals("Paid", filterBinding.inputStatus.text.toString())
        filterBinding.btnApplyFilter.performClick()
        // The filter's result is handed to the list below. The wait needs the list to be
        // non-empty, and every row to be the paid customer's.
        back(list, filter)
        awaitMainLooper { customers(listBinding.rvInvoice).let { it.isNotEmpty() && it.all { n -> n == "Asha Rao" } } }
        assertTrue(customers(listBinding.rvInvoice).all { it == "Asha Rao" })
    }

    @Test
    fun detailChangesStatusEditsDuplicatesConvertsAndDeletes() {
        // A fresh document is made, and its number is read from the server. The test waits until
        // the list shows that number, then remembers its row position.
        val id = make("Asha Rao")
        val list = proformaInvoiceList()
        val listBinding = list.binding as ActivityProformaInvoiceListBinding
        val number = number(id)
        awaitMainLooper { number in numbers(listBinding.rvInvoice) }
        val position = numbers(listBinding.rvInvoice).indexOf(number)

        // F8: status: the sheet marks it paid on the server and the list's row follows
        row(listBinding.rvInvoice, position).performClick()
        // The detail screen opened from that row is the one whose status is changed and which is
        // later deleted.
        var detail = next(ProformaInvoiceDetailActivity::class.java)
        var detailBinding = detail.binding as ActivityProformaInvoiceDetailBinding
        detailBinding.llStatus.performClick()
        sheet<DialogSheetProformaInvoiceStatusBinding>(detail).labelPaid.performClick()
        // The label changes only after the server has answered. The stored status is then checked
        // in its lower-case server form.
        awaitMainLooper { detailBinding.labelInvoiceStatus.text.toString() == "Paid" }
        assertEquals("paid", stored(id)!!["status"].asString)
        // Navigating up closes the detail, and back hands its result to the list, which redraws
        // the row at the same position as Paid.
        detail.onSupportNavigateUp()
        back(list, detail)
        assertEquals("Paid", row(listBinding.rvInvoice, position).findViewById<TextView>(R.id.labelInvoiceStatus).text.toString())

        // F7: edit opens the make screen with the document; its update is saved under the same id
        detail = open(ProformaInvoiceDetailActivity::class.java, ProformaInvoiceDetailActivity.getStartIntent(list, id, null, null))
        (detail.binding as ActivityProformaInvoiceDetailBinding).llEdit.performClick()
        // Edit starts the make screen loaded with this document. The test waits for its single
        // line item to load before changing anything.
        val update = next(MakeProformaInvoiceActivity::class.java)
        val updateForm = update.binding as ActivityMakeProformaInvoiceBinding
        awaitMainLooper { updateForm.rvInvoiceProduct.adapter!!.itemCount == 1 }
        updateForm.llInvoiceRoundOffAmount.performClick()
        updateForm.llInvoiceGenerateInvoice.performClick()
        // Generating an update finishes the make screen. Afterwards exactly one row still carries
        // the original id.
        awaitMainLooper { update.isFinishing }
        assertEquals(1, Server.store().table("invoice").live(owner()).count { it.id == id })

        // F7: duplicate makes a new document from it
        val before = Server.store().table("invoice").live(owner()).size
        detail = open(ProformaInvoiceDetailActivity::class.java, ProformaInvoiceDetailActivity.getStartIntent(list, id, null, null))
        (detail.binding as ActivityProformaInvoiceDetailBinding).llDuplicate.performClick()
        val copy = next(MakeProformaInvoiceActivity::class.java)
        val copyForm = copy.binding as ActivityMakeProformaInvoiceBinding
        awaitMainLooper { copyForm.rvInvoiceProduct.adapter!!.itemCount == 1 }
        copyForm.llInvoiceGenerateInvoice.performClick()
        awaitMainLooper { copy.isFinishing }
        // A duplicate adds exactly one new row and leaves the original as it is.
        assertEquals(before + 1, Server.store().table("invoice").live(owner()).size)

        // F9: convert to invoice hands the document to the make invoice screen
        detail = open(ProformaInvoiceDetailActivity::class.java, ProformaInvoiceDetailActivity.getStartIntent(list, id, null, null))
        (detail.binding as ActivityProformaInvoiceDetailBinding).llConvertToInvoice.performClick()
        // confirm accepts the conversion dialog. The make invoice intent is only taken from the
        // queue, not opened, and its type extra must mark a conversion from a proforma invoice.
        confirm()
        val invoice = started(MakeInvoiceActivity::class.java)
        assertEquals(MakeInvoiceActivity.InvoiceType.CONVERT_PROFORMA_INVOICE_TO_INVOICE, invoice.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE"))

        // F9: convert to delivery note, from the more menu: its make screen comes filled and makes one
        detail = open(ProformaInvoiceDetailActivity::class.java, ProformaInvoiceDetailActivity.getStartIntent(list, id, null, null))
        (detail.binding as ActivityProformaInvoiceDetailBinding).apply {
            llMore.performClick()
            // The convert label is shown only after the more button is clicked, so its visibility
            // is checked before it is clicked.
            labelConvertToDeliveryNote.apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        }
        val note = next(MakeDeliveryNoteActivity::class.java)
        val noteForm = note.binding as ActivityMakeDeliveryNoteBinding
        // The delivery note screen starts filled with the document's customer and its one line
        // item.
        awaitMainLooper { noteForm.rvInvoiceProduct.adapter!!.itemCount == 1 }
        assertEquals("Asha Rao", noteForm.cardInvoiceCustomerDetail.labelCustomerName.text.toString())
        noteForm.llInvoiceGenerateInvoice.performClick()
        awaitMainLooper { note.isFinishing }
        // Delivery notes are kept in the invoice table, flagged by isDeliveryNote = 1. This test
        // makes exactly one of them for the owner.
        assertEquals(1, Server.store().table("invoice").live(owner()).count { it.data["isDeliveryNote"]?.asInt == 1 })

        // F9: convert to receipt, from the more menu: its make screen comes filled, paid in full, and makes one
        detail = open(ProformaInvoiceDetailActivity::class.java, ProformaInvoiceDetailActivity.getStartIntent(list, id, null, null))
        (detail.binding as ActivityProformaInvoiceDetailBinding).apply {
            llMore.performClick()
            labelConvertToReceipt.apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        }
        val receipt = next(MakeReceiptActivity::class.java)
        val receiptForm = receipt.binding as ActivityMakeReceiptBinding
        // The receipt screen, too, starts filled with the customer and the one line item.
        awaitMainLooper { receiptForm.rvInvoiceProduct.adapter!!.itemCount == 1 }
        assertEquals("Asha Rao", receiptForm.cardInvoiceCustomerDetail.labelCustomerName.text.toString())
        receiptForm.llInvoiceGenerateInvoice.performClick()
        awaitMainLooper { receipt.isFinishing }
        // Receipts are kept in a table of their own. The receipt's paid amount equals the proforma
        // invoice's stored total, meaning it is paid in full.
        val receipts = Server.store().table("receipt").live(owner())
        assertEquals(1, receipts.size)
        assertEquals(stored(id)!!["totalAmount"].asDouble, receipts[0].data["paidAmount"].asDouble, 0.001)

        // F8: delete, after the confirmation, on the screen its status was changed on; the list drops the row
        row(listBinding.rvInvoice, position).performClick()
        // The list is still open below, so clicking the remembered row opens a new detail screen.
        // Its status is set back to Unpaid, and the test waits for that before deleting.
        detail = next(ProformaInvoiceDetailActivity::class.java)
        detailBinding = detail.binding as ActivityProformaInvoiceDetailBinding
        detailBinding.llStatus.performClick()
        sheet<DialogSheetProformaInvoiceStatusBinding>(detail).labelUnpaid.performClick()
        awaitMainLooper { detailBinding.labelInvoiceStatus.text.toString() == "Unpaid" }
        detailBinding.llDelete.performClick()
        // Delete acts only after the dialog is confirmed. Afterwards the row is gone from the
        // store, and the list below no longer shows the document's number.
        confirm()
        back(list, detail)
        assertEquals(null, stored(id))
        assertTrue(number !in numbers(listBinding.rvInvoice))
    }

    /** Picks the only customer from the customer list and adds 2 of the only product through the line item screen. */
    private fun pickCustomerAndItem(make: MakeProformaInvoiceActivity) {
        // Clicking the add customer row starts the customer list. The click goes to the row's
        // container view, and back returns the chosen customer to the make screen.
        val form = make.binding as ActivityMakeProformaInvoiceBinding
        form.llInvoiceAddCustomer.performClick()
        val customers = next(CustomerListActivity::class.java)
        val customerList = (customers.binding as ActivityCustomerListBinding).rvCustomer
        awaitMainLooper { customerList.adapter!!.itemCount == 1 }
        row(customerList).findViewById<View>(R.id.container).performClick()
        back(make, customers)
        form.llInvoiceAddProduct.performClick()
        // Adding a product starts the line item screen, which in turn starts the product list.
        // Both intents are taken in that order.
        val item = next(AddProformaInvoiceProductActivity::class.java)
        val products = next(ProductListActivity::class.java)
        val productList = (products.binding as ActivityProductListBinding).rvProduct
        awaitMainLooper { productList.adapter!!.itemCount == 1 }
        row(productList).performClick()
        // The chosen product goes back to the line item screen, which fills in the product name
        // after a while, so the test waits for it. A quantity of 2 is set and added.
        back(item, products)
        (item.binding as ActivityAddProformaInvoiceProductBinding).apply {
            awaitMainLooper { inputChooseProduct.text.isNotEmpty() }
            assertEquals("Steel bolt", inputChooseProduct.text.toString())
            inputQuantity.setText("2")
            btnAddProduct.performClick()
        }
        // The line item's result goes back to the make screen, which then holds the picked
        // customer and the one item.
        back(make, item)
    }

    /** Home, once its sync has brought the server's data, opens the list from its card. */
    private fun proformaInvoiceList(): BaseActivity<*> {
        // Home is opened with an empty intent, and the test waits until the sync sheet has
        // collapsed and the sync flow reports SUCCESS. Only then does the device hold the server's
        // data.
        val home = open(HomeActivity::class.java, Intent())
        val sync = BottomSheetBehavior.from((home.binding as ActivityHomeBinding).syncDataSheet.container)
        val model = ViewModelProvider(home)[HomeViewModel::class.java]
        awaitMainLooper { sync.state == BottomSheetBehavior.STATE_COLLAPSED && model.syncDataFlowResult.value?.status == Status.SUCCESS }
        (home.binding as ActivityHomeBinding).cardContainer.llProformaInvoiceList.performClick()
        // Clicking the proforma invoice card starts the list. Its shimmer is hidden once loading
        // is over, and the list is returned from that point.
        val list = next(ProformaInvoiceListActivity::class.java)
        awaitMainLooper { (list.binding as ActivityProformaInvoiceListBinding).shimmerFrameLayout.visibility == View.GONE }
        return list
    }

    @Test
    fun makeScreenRefusesWhatItsRulesForbid() {
        // Home's make card opens the make screen directly, with no wait for the sync.
        val home = open(HomeActivity::class.java, Intent())
        (home.binding as ActivityHomeBinding).cardContainer.llMakeProformaInvoice.performClick()
        val make = next(MakeProformaInvoiceActivity::class.java)
        val form = make.binding as ActivityMakeProformaInvoiceBinding
        // The owner's invoice count is taken first. Generating with no customer chosen must leave
        // the count unchanged and the make screen open.
        val before = Server.store().table("invoice").live(owner()).size

        // no customer: nothing is sent
        form.llInvoiceGenerateInvoice.performClick()
        // Idling the main looper runs any posted work, so a send that was started would have
        // reached the store before the count is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, Server.store().table("invoice").live(owner()).size)
        assertTrue(!make.isFinishing)

        // a discount of 100 % or more is refused
        form.llInvoiceAddDiscount.performClick()
        sheet<DialogSheetProformaInvoiceDiscountBinding>(make).apply {
            inputDiscount.setText("100")
            btnAddDiscount.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // At 100 % the discount sheet stays open: the last fragment is still a dialog that is
        // showing.
        assertTrue((make.supportFragmentManager.fragments.last() as DialogFragment).dialog!!.isShowing)

        // a payment needs an amount
        form.llAddPaidInfo.performClick()
        val paid = next(ManageProformaInvoicePaidInfoActivity::class.java)
        (paid.binding as ActivityManageProformaInvoicePaidInfoBinding).fbAddPaidAmount.performClick()
        sheet<DialogSheetProformaInvoiceAddPaidInformationBinding>(paid).apply {
            inputPaidDate.setText("01-12-2026")
            // Only the date is set, not the amount. Saving must leave the paid info screen open.
            btnSave.performClick()
        }
        assertTrue(!paid.isFinishing)
    }

    @Test
    fun spentFreeUsageOpensTheFreeUsageSheetInsteadOfTheAction() {
        val email = "spent-proforma@example.com"
        // A second account with its own customer and product, so that its usage does not touch the
        // class account.
        val spent = serverAccount(email, PASSWORD, "Spent shop")
        post("customer/create", spent, "name" to "Asha Rao")
        post("product/create", spent, "name" to "Steel bolt", "price" to "200")
        val spentOwner = Server.store().accountByEmail(email).owner()
        // single() expects exactly one customer for this owner, the one created just above.
        val customerId = Server.store().table("customer").live(spentOwner).single().id
        // every free document of every kind is used, from another device
        for ((route, free) in listOf("quotation" to 10, "purchase-order" to 5, "invoice" to 5,
                "proforma-invoice" to 5, "delivery-note" to 5, "receipt" to 5)) {
            // Every document kind is created up to its free count: 10 quotations and 5 of each
            // other kind, all for the one customer.
            repeat(free) { post("$route/create", spent, "customerId" to "$customerId") }
        }
        // Signing in to the spent account puts its data behind the list that opens next.
        signInThroughLogin(email, PASSWORD)
        val list = proformaInvoiceList()
        val listBinding = list.binding as ActivityProformaInvoiceListBinding
        // Counts the spent owner's rows flagged as proforma invoices. This is read at the end to
        // show nothing new was sent.
        val proformas = { Server.store().table("invoice").live(spentOwner).count { it.data["isProformaInvoice"]?.asInt == 1 } }

        // the detail's actions open the sheet and start nothing
        row(listBinding.rvInvoice).performClick()
        val detail = next(ProformaInvoiceDetailActivity::class.java)
        // The queue of started intents is cleared, so the peek below sees only what the convert
        // click starts.
        shadowOf(detail).clearNextStartedActivities()
        (detail.binding as ActivityProformaInvoiceDetailBinding).llConvertToInvoice.performClick()
        // The convert click shows the free usage sheet, and nothing is started.
        assertTrue(sheet<ViewDataBinding>(detail) is DialogSheetFreeUsageLimitReachedBinding)
        assertEquals(null, shadowOf(detail).peekNextStartedActivity())

        // generating a new one opens the sheet and sends nothing
        listBinding.fbMakeInvoice.performClick()
        val make = next(MakeProformaInvoiceActivity::class.java)
        // A customer and an item are picked as usual. Generating then shows the free usage sheet,
        // and the make screen stays open.
        pickCustomerAndItem(make)
        (make.binding as ActivityMakeProformaInvoiceBinding).llInvoiceGenerateInvoice.performClick()
        assertTrue(sheet<ViewDataBinding>(make) is DialogSheetFreeUsageLimitReachedBinding)
        assertTrue(!make.isFinishing)
        // Only the 5 made by the loop exist, so generating sent nothing.
        assertEquals(5, proformas())
    }

    /** Makes a proforma invoice for a customer as another device would; returns its id. */
    private fun make(customer: String): Long {
        // Looks the customer up by name among the owner's rows, and creates one only if no row has
        // that name.
        val customers = Server.store().table("customer").live(owner())
        val customerId = customers.firstOrNull { it.data["name"].asString == customer }?.id ?: run {
            post("customer/create", token, "name" to customer)
            Server.store().table("customer").live(owner()).first { it.data["name"].asString == customer }.id
        }
        // The item uses the owner's first product, with a quantity of 1 and a price of 200, sent
        // as a JSON array in invoiceItems.
        val productId = Server.store().table("product").live(owner()).first().id
        post("proforma-invoice/create", token, "isProformaInvoice" to "1", "customerId" to customerId.toString(),
            "invoiceItems" to "[{\"productId\":$productId,\"quantity\":\"1\",\"price\":\"200\"}]")
        // The new document is taken to be the owner's invoice row with the highest id.
        return Server.store().table("invoice").live(owner()).maxOf { it.id }
    }

    /**
     * The class account's owner in the store. Every table lookup here is filtered by it.
     */
    private fun owner() = Server.store().accountByEmail(EMAIL).owner()

    /**
     * The stored data of the owner's invoice row with this id, or null once that row is gone.
     */
    private fun stored(id: Long) = Server.store().table("invoice").live(owner()).firstOrNull { it.id == id }?.data

    /**
     * The customer name of each row. Rows without a customer name label are skipped, so the result
     * can be shorter than the adapter's count.
     */
    private fun customers(list: RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).mapNotNull { row(list, it).findViewById<TextView>(R.id.labelCustomerName)?.text?.toString() }

    /** The document number of each row of the list. */
    private fun numbers(list: RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).mapNotNull { row(list, it).findViewById<TextView>(R.id.labelInvoiceNo)?.text?.toString() }

    /**
     * The stored invoiceNumber. It fails if the row no longer exists.
     */
    private fun number(id: Long) = stored(id)!!["invoiceNumber"].asString

    /**
     * The screen of a type that was started last, opened. Screens left open below (the login
     * screen, whose session observer starts home again) start others that the test passes over.
     */
    private fun <A : BaseActivity<*>> next(type: Class<A>): A = open(type, started(type))

    /**
     * Looks the intent up by the screen class's name, which started(String) compares with each
     * intent's component class name.
     */
    private fun started(type: Class<*>): Intent = started(type.name)

    /** The intent started last of a screen class or of an action. */
    private fun started(name: String): Intent {
        // Pulls started intents off the application's queue one at a time and drops the ones that
        // do not match, until one matches by component class name or by action. The wait repeats
        // this until a match is found.
        var intent: Intent? = null
        awaitMainLooper {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == name || it.action == name }?.also { intent = it } != null
        }
        // If the wait ends without a match, the test fails with the name it was looking for.
        return intent ?: throw AssertionError("$name was not started")
    }

    /** Hands the closing screen's result to the one below, and forgets the screen's start. */
    private fun back(below: Activity, screen: Activity) {
        // returnTo delivers the result. Reading the screen's start-for-result record afterwards
        // removes it from below's queue; the value itself is not used.
        returnTo(below, screen)
        shadowOf(below).nextStartedActivityForResult
    }

    /** The bottom sheet that the screen has just shown. */
    private fun <B : ViewDataBinding> sheet(screen: BaseActivity<*>): B {
        // Idling first lets the fragment that was just shown attach. The binding is taken from the
        // last fragment's view, and the !! fails if that view has no data binding.
        shadowOf(Looper.getMainLooper()).idle()
        return DataBindingUtil.getBinding(screen.supportFragmentManager.fragments.last().requireView())!!
    }

    @Test
    fun aDateChangedInThePickerAndCancelledIsNotTaken() {
        // The make screen is opened directly from its start intent with the default type, so no
        // sign-in sync is waited for.
        val make = ready(open(MakeProformaInvoiceActivity::class.java, MakeProformaInvoiceActivity.getStartIntent(
            RuntimeEnvironment.getApplication(),
            proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.DEFAULT_MAKE_PROFORMA_INVOICE
        )))
        val form = make.binding as ActivityMakeProformaInvoiceBinding
        // The date shown before the picker is used. cancelDatePicker turns the picker and cancels
        // it, and after Update the shown date must not have changed.
        val date = form.tvInvoiceDate.text.toString()

        // F1: the picker is turned to another day and cancelled; Update keeps the proforma invoice's date
        form.llInvoiceDate.performClick()
        sheet<DialogSheetProformaInvoiceDateInformationBinding>(make).apply {
            cancelDatePicker(inputInvoiceDate)
            btnUpdateInfo.performClick()
        }
        assertEquals(date, form.tvInvoiceDate.text.toString())
    }

    @Test
    fun aTurnedListStartsAgainFromItsFirstPage() {
        // The 11 rows skip the subscription check, so the free limit does not stop them.
        // madeOnServer returns the rows they created.
        val customerId = Server.store().table("customer").live(owner()).first().id
        val made = madeOnServer(EMAIL, "invoice") {
            repeat(11) {
                post("proforma-invoice/create", token, "isProformaInvoice" to "1", "customerId" to "$customerId",
                    "isSkipSubscriptionVerification" to "true")
            }
        }
        // The rows are deleted in finally, even if the check fails, because the store lives on to
        // later tests of the class.
        try {
            val list = proformaInvoiceList()
            // F4: scrolled to its second page and turned, the list made again shows its first page again
            val model = ViewModelProvider(list)[ProformaInvoiceListViewModel::class.java]
            assertTurnedListShowsItsFirstPage(list, { (it.binding as ActivityProformaInvoiceListBinding).rvInvoice }, ::numbers,
                { model.proformaInvoiceList.value }, { model.searchProformaInvoiceJob?.isActive == true })
        } finally {
            made.forEach { Server.store().table("invoice").delete(it) }
        }
    }
}
