/*
 * Drives the purchase order screens under Robolectric against an in-process Server, from the home
 * card through making, listing, searching, filtering, sharing, editing, duplicating and deleting
 * orders. It checks both what the screens show and what the server's store keeps. The companion
 * starts the server once for the class, points the app at its base URL through a system property,
 * and seeds one account with customers, a category, a product, terms and one additional field.
 * Each test signs in through the login screen itself, then reaches screens by tapping views:
 * started takes the intent that a tap starts, open opens it, and back hands a closing screen's
 * result to the screen below. Orders that tests make on the shared account stay there for later
 * tests, so counts are compared with values read before each step rather than with fixed numbers.
 */
package com.seldavik.quotationpro.ui.purchase_order

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldavik.quotationpro.DeviceMediaStore
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.assertTurnedListShowsItsFirstPage
import com.seldavik.quotationpro.awaitMainLooper
import com.seldavik.quotationpro.madeOnServer
import com.seldavik.quotationpro.confirm
import com.seldavik.quotationpro.databinding.ActivityAddPurchaseOrderProductBinding
import com.seldavik.quotationpro.databinding.ActivityAddPurchaseOrderSubjectBinding
import com.seldavik.quotationpro.databinding.ActivityAdditionalPurchaseOrderFieldsBinding
import com.seldavik.quotationpro.databinding.ActivityHomeBinding
import com.seldavik.quotationpro.databinding.ActivityMakePurchaseOrderBinding
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderDetailBinding
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderFilterBinding
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderListBinding
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBinding
import com.seldavik.quotationpro.databinding.DialogSheetPurchaseOrderOtherChargeInfoBinding
import com.seldavik.quotationpro.open
import com.seldavik.quotationpro.post
import com.seldavik.quotationpro.returnTo
import com.seldavik.quotationpro.row
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.serverAccount
import com.seldavik.quotationpro.signInThroughLogin
import com.seldavik.quotationpro.closeOpenScreens
import com.seldavik.quotationpro.startFirebaseAsAndroidDoes
import com.seldavik.quotationpro.ui.FreeUsageLimitReachedSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.category.CategoryListActivity
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderActivity
import com.seldavik.quotationpro.ui.product.list.ProductListActivity
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailActivity
import com.seldavik.quotationpro.ui.purchase_order_list.list.PurchaseOrderListViewModel
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The purchase orders' jobs run through their screens, reached from home, signed in through the
 * login screen to an account whose business, customers, products and terms were made on the server.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseOrderJobsTest {

    /**
     * Server state is shared by every test in the class: the seeded account, and any order a test
     * makes on it, stays until the class ends unless that test deletes it.
     */
    companion object {
        /**
         * Credentials of the seeded account; each test signs in with them through the login screen
         * instead of starting with a session.
         */
        private const val EMAIL = "orders@example.com"
        private const val PASSWORD = "secret123"
        /**
         * Token of the seeded account, kept so tests can post more records; it is nullable because
         * it is only set once startServer has run.
         */
        private var token: String? = null

        /**
         * Runs once before all tests, so every record posted here is on the server before the
         * first sign-in and the first sync that follows it.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Server.start(0)
            // The property is set before any screen starts, so every screen opened later sees this
            // server's address.
            System.setProperty("quotationpro.baseUrl", Server.baseUrl())
            // Creates the account with its business and keeps the token that every post below
            // sends.
            token = serverAccount(EMAIL, PASSWORD, "Orders shop")
            // Three customers, two with company names and one without; tests pick them as vendors
            // by the name shown in the customer list.
            post("customer/create", token, "name" to "Asha Rao", "companyName" to "Rao Traders")
            post("customer/create", token, "name" to "Vikram Mehta", "companyName" to "Mehta Steel")
            post("customer/create", token, "name" to "Kiran Shah")
            // The category must exist before the product, because the product's categoryId is
            // looked up by name in the store.
            post("category/create", token, "name" to "Fasteners")
            // The only product in this category, priced 12.5; the make tests pick it through the
            // category and expect it to be the single row of the product list.
            post("product/create", token, "name" to "Steel bolt", "price" to "12.5", "unit" to "pcs",
                "categoryId" to "${id("category", "Fasteners")}")
            // A single purchase order term, so the terms list in the make test shows exactly one
            // row.
            post("terms/create", token, "type" to "purchase_order", "text" to "Delivery within a week.")
            // Defines one additional field, an integer currency amount added to the total with no
            // tax; the make test relies on it for the visible additional fields row and for the
            // freight in the amount due.
            post("business/update-settings", token, "group" to "custom", "settings[additional_quotation_fields]" to
                """[{"key":"freight","label":"Freight","type":"int","subType":"currency","operation":"plus","taxPercentage":"0"}]""")
        }

        /**
         * Stops the server after the last test of the class has run.
         */
        @AfterClass
        @JvmStatic
        fun stopServer() {
            Server.stop()
        }

        /**
         * Reads the store directly, without going through the app, so the assertions see what the
         * server kept; only the owner's live rows are returned, as their data objects.
         */
        private fun rows(table: String) = Server.store().table(table)
            .live(Server.store().accountByEmail(EMAIL).owner()).map { it.data }

        /** The id of the account's record of that name. */
        private fun id(table: String, name: String, email: String = EMAIL) = Server.store().table(table)
            .live(Server.store().accountByEmail(email).owner()).first { it.data["name"].asString == name }.id
    }

    /** Each test signs in itself: a signed-in session sends the login screen on at once. */
    @Before
    fun startFirebase() {
        // Runs before every test, before the sign-in that each test makes at its start.
        startFirebaseAsAndroidDoes(RuntimeEnvironment.getApplication())
        // Registers DeviceMediaStore under the MediaStore authority, so media store calls made
        // while a test runs reach a provider.
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun closeScreens() {
        // Closes the screens a test left open, so none of them carries into the next test.
        closeOpenScreens()
    }

    @Test
    fun purchaseOrderIsMadeWithItsParts() {
        signInThroughLogin(EMAIL, PASSWORD)
        val list = openListFromHome()
        val listBinding = list.binding as ActivityPurchaseOrderListBinding
        // The floating button must start the make screen; the cast fails the test if any other
        // screen opens.
        val make = open(started(list) { listBinding.fbMakePurchaseOrder.performClick() }) as MakePurchaseOrderActivity
        val form = make.binding as ActivityMakePurchaseOrderBinding

        // O1, O2: the vendor from the customer list; a line item: category, product, quantity, price, discount
        pickVendorAndItem(make, "Asha Rao", "Fasteners")
        assertEquals("Asha Rao", form.cardPurchaseOrderCustomerDetail.labelCustomerName.text.toString())
        // One row means the single line item from pickVendorAndItem was added to the form.
        assertEquals(1, form.rvPurchaseOrderProduct.adapter!!.itemCount)

        // O3: the subject
        val subject = open(started(make) { form.llAddSubject.performClick() })
        (subject.binding as ActivityAddPurchaseOrderSubjectBinding).apply {
            inputSubject.setText("Bolts for the new shed")
            btnSubject.performClick()
        }
        // back hands the subject screen's result to the make screen; without it the subject card
        // below would stay empty.
        back(make, subject)
        assertEquals("Bolts for the new shed", form.cardPurchaseOrderSubject.labelSubject.text.toString())

        // O4: the additional fields that the business settings define
        assertEquals(View.VISIBLE, form.llAddAdditionFields.visibility)
        // The additional fields screen lists the field defined in startServer; its first row's
        // numeric input takes the freight of 20.5.
        val fields = open(started(make) { form.llAddAdditionFields.performClick() })
        (fields.binding as ActivityAdditionalPurchaseOrderFieldsBinding).apply {
            row(rvFormView).findViewById<EditText>(R.id.inputTextNumeric).setText("20.5")
            btnAddFields.performClick()
        }
        back(make, fields)
        // The card shows only after a value was entered for a field.
        assertEquals(View.VISIBLE, form.cardAdditionFields.container.visibility)

        // O1: terms from the terms list, another charge and the round-off
        val terms = open(started(make) { form.llPurchaseOrderAddTerms.performClick() })
        // Terms are picked from the shared terms list screen, checked here by its class.
        assertTrue(terms is TermsListActivity)
        val termRows = terms.findViewById<RecyclerView>(R.id.rvTerms)
        // The terms load asynchronously; one row is the single purchase order term seeded in
        // startServer.
        awaitMainLooper { termRows.adapter!!.itemCount == 1 }
        // Ticks the only term, then confirms with the done button before the result is handed
        // back.
        row(termRows).findViewById<View>(R.id.cbTermSelection).performClick()
        terms.findViewById<View>(R.id.fabDone).performClick()
        back(make, terms)
        assertEquals(1, form.rvPurchaseOrderTerms.adapter!!.itemCount)

        // Other charges are entered in a bottom sheet on the make screen itself, so no screen is
        // started and sheet reads the binding of the last fragment.
        form.llPurchaseOrderOtherCharges.performClick()
        sheet<DialogSheetPurchaseOrderOtherChargeInfoBinding>(make).apply {
            inputOtherChargeLabel.setText("Packing")
            inputOtherChargeAmount.setText("5")
            btnSave.performClick()
        }

        // The round-off is tapped after both charges are in, so it applies to the full 70.5 and
        // leaves 70.
        form.llPurchaseOrderRoundOffAmount.performClick()

        // 4 x 12.5 = 50, less 10% = 45, plus 5 and the freight of 20.5, rounded down
        assertTrue(form.tvPurchaseOrderAmountDue.text.toString(), "70.00" in form.tvPurchaseOrderAmountDue.text.toString())

        // O1: generate; the server keeps it
        val opened = started(make) { form.llPurchaseOrderGeneratePurchaseOrder.performClick() }
        // The make screen finishes once the save is done; only then is the store read.
        awaitMainLooper { make.isFinishing }
        // single fails if the subject is missing or repeated, so this subject must stay unique
        // among the account's orders.
        val order = rows("quotation").single { it["subject"].asString == "Bolts for the new shed" }
        assertEquals("Packing", order["otherChargesLabel"].asString)
        // 70.0 is the rounded amount due from the form, saved as the order's total.
        assertEquals(70.0, order["totalAmount"].asDouble, 0.001)
        assertEquals(id("customer", "Asha Rao"), order["customerId"].asLong)
        assertEquals(1, order.getAsJsonArray("quotationItems").size())
        // The quantity of 4 entered in pickVendorAndItem, saved on the order's only item.
        assertEquals(4.0, order.getAsJsonArray("quotationItems")[0].asJsonObject["quantity"].asDouble, 0.0)

        // and the detail screen opens on it
        val orderId = Server.store().table("quotation").live(Server.store().accountByEmail(EMAIL).owner())
            .single { it.data["subject"].asString == "Bolts for the new shed" }.id
        // opened is the intent that the generate tap started, so the detail screen is checked by
        // its class and id extra without being opened.
        assertEquals(PurchaseOrderDetailActivity::class.java.name, opened.component!!.className)
        // The default of -1 makes the check fail if the extra is missing.
        assertEquals(orderId, opened.getLongExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID", -1))
    }

    @Test
    fun aLineOpenedAgainKeepsItsDiscount() {
        signInThroughLogin(EMAIL, PASSWORD)
        val list = openListFromHome()
        val make = open(started(list) { (list.binding as ActivityPurchaseOrderListBinding).fbMakePurchaseOrder.performClick() })
        val form = make.binding as ActivityMakePurchaseOrderBinding
        pickVendorAndItem(make, "Kiran Shah", "Fasteners")

        // O2: the line opens with its 10% off, and saving it unchanged keeps the total
        val edit = open(started(make) { row(form.rvPurchaseOrderProduct).performClick() })
        val item = edit.binding as ActivityAddPurchaseOrderProductBinding
        // The discount field shows the 10 entered in pickVendorAndItem, written as a decimal,
        // 10.0.
        assertEquals("10.0", item.inputDiscount.text.toString())
        item.btnAddProduct.performClick()
        back(make, edit)
        // 45.00 is 4 x 12.5 = 50 less 10%, with no other charge, field value or round-off on this
        // order; a discount lost on reopening would show 50.00.
        assertTrue(form.tvPurchaseOrderAmountDue.text.toString(), "45.00" in form.tvPurchaseOrderAmountDue.text.toString())
    }

    @Test
    fun purchaseOrdersAreListedSearchedAndFiltered() {
        signInThroughLogin(EMAIL, PASSWORD)
        // Two orders made through the server; the second is made later, so it is the newest.
        makeOnServer("Kiran Shah", "Washers")
        makeOnServer("Vikram Mehta", "Nuts")
        val list = openListFromHome()
        val listBinding = list.binding as ActivityPurchaseOrderListBinding
        val orders = listBinding.rvPurchaseOrder
        // Waits until the list has loaded both orders; orders other tests made on the shared
        // account may be listed too.
        awaitMainLooper { names(orders).containsAll(listOf("Kiran Shah", "Vikram Mehta")) }
        // the newest first
        assertTrue(names(orders).toString(), names(orders).indexOf("Vikram Mehta") < names(orders).indexOf("Kiran Shah"))
        // The full count, taken once both orders are shown, so the later checks compare with it
        // rather than with a fixed number.
        val all = names(orders).size

        // O5: the search narrows the list by the vendor's name
        listBinding.inputSearch.setText("mehta")
        // The lower-case search has to match the vendor's name regardless of case, and exactly one
        // row must remain, so no other order of this account may have that vendor.
        awaitMainLooper { names(orders) == listOf("Vikram Mehta") }
        assertEquals(listOf("Vikram Mehta"), names(orders))
        // Clearing the search must bring back every row counted before.
        listBinding.inputSearch.setText("")
        awaitMainLooper { names(orders).size == all }

        // O6: the filter screen narrows it by customer; clearing brings all back
        val filter = open(started(list) { shadowOf(list).clickMenuItem(R.id.action_filter) })
        (filter.binding as ActivityPurchaseOrderFilterBinding).apply {
            // A partial customer name; only the orders of the customer it matches should remain.
            inputCustomer.setText("Kiran")
            btnApplyFilter.performClick()
        }
        // The filter reaches the list as the filter screen's result, so back must run before the
        // list can narrow.
        back(list, filter)
        awaitMainLooper { names(orders) == listOf("Kiran Shah") }
        assertEquals(listOf("Kiran Shah"), names(orders))

        // A second visit to the filter screen clears it, and the cleared result brings back the
        // full count.
        val clear = open(started(list) { shadowOf(list).clickMenuItem(R.id.action_filter) })
        (clear.binding as ActivityPurchaseOrderFilterBinding).btnClearFilter.performClick()
        back(list, clear)
        awaitMainLooper { names(orders).size == all }
        assertEquals(all, names(orders).size)
    }

    @Test
    fun theReopenedFilterKeepsItsCustomerWhenAppliedAgain() {
        // A separate account, so its list holds only the two orders made here and the exact list
        // checks below are not disturbed by other tests.
        val email = "filters@example.com"
        val filters = serverAccount(email, PASSWORD, "Filters shop")
        // Each customer gets one order with no subject; the order is posted after its customer,
        // whose id is looked up in this account's store.
        for (customer in listOf("Meera Iyer", "Asha Rao")) {
            post("customer/create", filters, "name" to customer)
            post("purchase-order/create", filters, "isPurchaseOrder" to "1", "customerId" to "${id("customer", customer, email)}")
        }
        signInThroughLogin(email, PASSWORD)
        val list = openListFromHome()
        val orders = (list.binding as ActivityPurchaseOrderListBinding).rvPurchaseOrder
        awaitMainLooper { names(orders).containsAll(listOf("Meera Iyer", "Asha Rao")) }

        // O6: filtered by customer, then the filter is opened again and applied
        val filter = open(started(list) { shadowOf(list).clickMenuItem(R.id.action_filter) })
        (filter.binding as ActivityPurchaseOrderFilterBinding).apply {
            inputCustomer.setText("Meera")
            btnApplyFilter.performClick()
        }
        back(list, filter)
        // Only the matching customer's order remains after the first apply.
        awaitMainLooper { names(orders) == listOf("Meera Iyer") }
        val again = open(started(list) { shadowOf(list).clickMenuItem(R.id.action_filter) })
        (again.binding as ActivityPurchaseOrderFilterBinding).apply {
            // The reopened filter screen shows the customer text of the filter already applied.
            assertEquals("Meera", inputCustomer.text.toString())
            btnApplyFilter.performClick()
        }
        back(list, again)
        // Waits for rows before checking, so the exact check below is not made on a list emptied
        // between loads.
        awaitMainLooper { names(orders).isNotEmpty() }
        // Applying the same filter again must keep exactly the one order.
        assertEquals(listOf("Meera Iyer"), names(orders))
    }

    @Test
    fun purchaseOrderSharesItsPdfAndIsEditedDuplicatedAndDeletedFromItsDetail() {
        signInThroughLogin(EMAIL, PASSWORD)
        makeOnServer("Asha Rao", "Bolts")
        // Counts are read live from the store, so each step is compared with the count before it.
        val count = { rows("quotation").size }
        val before = count()

        // O7: the detail shows the order's PDF and shares it
        var detail = openDetail()
        // The PDF path is set once the detail screen has made its file, which must begin with the
        // %PDF header.
        awaitMainLooper { detail.pdfAbsolutePath != null }
        assertTrue(File(detail.pdfAbsolutePath!!).readText().startsWith("%PDF"))
        val chooser = started(detail) { (detail.binding as ActivityPurchaseOrderDetailBinding).llShare.performClick() }
        // The share tap starts a chooser, whose wrapped intent carries the PDF type.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals("application/pdf", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        // O8: edit: the make screen opens filled, and the change is saved on the same order
        var make = open(started(detail) { (detail.binding as ActivityPurchaseOrderDetailBinding).llEdit.performClick() })
            as MakePurchaseOrderActivity
        var form = make.binding as ActivityMakePurchaseOrderBinding
        // The button label shows that the make screen opened in update mode.
        assertEquals(make.getString(R.string.make_purchase_order_update_purchase_order_button),
            form.llPurchaseOrderGeneratePurchaseOrder.text.toString())
        assertEquals("Asha Rao", form.cardPurchaseOrderCustomerDetail.labelCustomerName.text.toString())
        // The line item loads after the screen opens, so it is awaited before the subject is
        // changed.
        awaitMainLooper { form.rvPurchaseOrderProduct.adapter!!.itemCount == 1 }
        val subject = open(started(make) { form.cardPurchaseOrderSubject.container.performClick() })
        (subject.binding as ActivityAddPurchaseOrderSubjectBinding).apply {
            // The subject screen opens with the order's current subject.
            assertEquals("Bolts", inputSubject.text.toString())
            inputSubject.setText("Bolts, revised")
            btnSubject.performClick()
        }
        back(make, subject)
        form.llPurchaseOrderGeneratePurchaseOrder.performClick()
        awaitMainLooper { make.isFinishing }
        // The count is unchanged: the update saved the same order rather than a new one.
        assertEquals(before, count())
        assertTrue(rows("quotation").any { it["subject"].asString == "Bolts, revised" })

        // O8: duplicate: a new order with the same vendor and items
        detail = openDetail()
        // Duplicate opens the make screen filled from the order; generating it must add one order.
        make = open(started(detail) { (detail.binding as ActivityPurchaseOrderDetailBinding).llDuplicate.performClick() })
            as MakePurchaseOrderActivity
        form = make.binding as ActivityMakePurchaseOrderBinding
        awaitMainLooper { form.rvPurchaseOrderProduct.adapter!!.itemCount == 1 }
        form.llPurchaseOrderGeneratePurchaseOrder.performClick()
        awaitMainLooper { make.isFinishing }
        // Exactly one more order than before the edit.
        assertEquals(before + 1, count())

        // O8: delete, after the confirmation; the list drops the row
        val list = openListFromHome()
        val orders = (list.binding as ActivityPurchaseOrderListBinding).rvPurchaseOrder
        // Waits for the list to show every order, the duplicate included, before a row is opened.
        awaitMainLooper { names(orders).size == before + 1 }
        detail = open(started(list) { row(orders).performClick() }) as PurchaseOrderDetailActivity
        (detail.binding as ActivityPurchaseOrderDetailBinding).llFabDelete.performClick()
        // Delete asks for a confirmation first, which confirm answers.
        confirm()
        back(list, detail)
        awaitMainLooper { names(orders).size == before }
        assertEquals(before, count())
        assertEquals(before, names(orders).size)
    }

    @Test
    fun formsRefuseWhatTheyLackAndSendNothing() {
        signInThroughLogin(EMAIL, PASSWORD)
        // The count before any tap, so it can show that no refused form reached the server.
        val before = rows("quotation").size
        val list = openListFromHome()
        val make = open(started(list) { (list.binding as ActivityPurchaseOrderListBinding).fbMakePurchaseOrder.performClick() })
        val form = make.binding as ActivityMakePurchaseOrderBinding

        // a purchase order needs a vendor, then an item
        form.llPurchaseOrderGeneratePurchaseOrder.performClick()
        // With no vendor, the generate tap shows the customer required message.
        assertTrue(make.getString(R.string.make_purchase_order_customer_required) in shown(make))
        val customers = open(started(make) { form.llPurchaseOrderAddCustomer.performClick() })
        val customerRows = customers.findViewById<RecyclerView>(R.id.rvCustomer)
        awaitMainLooper { "Kiran Shah" in texts(customerRows, R.id.labelCustomerName) }
        // The row index comes from the shown names, so the right vendor is tapped whatever the
        // list order.
        row(customerRows, texts(customerRows, R.id.labelCustomerName).indexOf("Kiran Shah"))
            .findViewById<View>(R.id.container).performClick()
        back(make, customers)
        form.llPurchaseOrderGeneratePurchaseOrder.performClick()
        // With a vendor but no item, the message becomes the product required one.
        assertTrue(make.getString(R.string.make_purchase_order_product_required) in shown(make))
        // Lets pending work run, so a save started by mistake would show as a finishing screen or
        // a new row.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!make.isFinishing)
        assertEquals(before, rows("quotation").size)

        // an empty subject is refused
        val subject = open(started(make) { form.llAddSubject.performClick() })
        (subject.binding as ActivityAddPurchaseOrderSubjectBinding).btnSubject.performClick()
        // An empty subject shows its validation message and keeps the subject screen open.
        assertTrue(subject.getString(R.string.add_purchase_order_subject_subject_validation) in shown(subject))
        assertTrue(!subject.isFinishing)

        // the filter takes both dates or none
        val filter = open(started(list) { shadowOf(list).clickMenuItem(R.id.action_filter) })
        (filter.binding as ActivityPurchaseOrderFilterBinding).apply {
            // Only a from date is given, so the filter is refused and its screen stays open.
            inputFromDate.setText("01-01-2026")
            btnApplyFilter.performClick()
        }
        // The message is matched as literal text, not through a string resource.
        assertTrue("To date required" in shown(filter))
        assertTrue(!filter.isFinishing)
    }

    @Test
    fun spentFreeUsageOpensTheLimitSheetInsteadOfTheAction() {
        val email = "spent@example.com"
        // A separate account, so its free usage is spent without touching the seeded account.
        val spent = serverAccount(email, PASSWORD, "Spent shop")
        post("customer/create", spent, "name" to "Asha Rao")
        post("product/create", spent, "name" to "Steel bolt", "price" to "12.5")
        val customerId = id("customer", "Asha Rao", email)
        // every free document of every kind is used, from another device
        for ((route, free) in listOf("quotation" to 10, "purchase-order" to 5, "invoice" to 5,
                "proforma-invoice" to 5, "delivery-note" to 5, "receipt" to 5)) {
            // Ten quotations and five of each other kind, 35 documents in all, made through the
            // server before the sign-in.
            repeat(free) { post("$route/create", spent, "customerId" to "$customerId") }
        }
        signInThroughLogin(email, PASSWORD)

        // the detail screen's actions
        val list = openListFromHome()
        val orders = (list.binding as ActivityPurchaseOrderListBinding).rvPurchaseOrder
        // The list shows this account's five purchase orders, all for its only customer.
        awaitMainLooper { names(orders).count { it == "Asha Rao" } == 5 }
        // the other kinds' syncs may still reload the list, leaving for a moment only its loading row
        val detail = open(started(list) {
            awaitMainLooper { runCatching { row(orders).performClick() }; shadowOf(list).peekNextStartedActivity() != null }
        })
        // Clears the detail screen's queue, so any screen started by the edit tap would be seen
        // below.
        shadowOf(detail).clearNextStartedActivities()
        (detail.binding as ActivityPurchaseOrderDetailBinding).llEdit.performClick()
        // Runs pending work so the limit sheet is shown before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // The last fragment's view must be bound to the limit sheet's layout.
        assertNotNull(DataBindingUtil.getBinding<DialogSheetFreeUsageLimitReachedBinding>(
            detail.supportFragmentManager.fragments.last().requireView()))
        // No screen was started: the limit sheet took the place of the edit.
        assertEquals(null, shadowOf(detail).peekNextStartedActivity())

        // generating a new one
        val make = open(started(list) { (list.binding as ActivityPurchaseOrderListBinding).fbMakePurchaseOrder.performClick() })
        // A category named General is looked for here; this account's product was made without a
        // categoryId.
        pickVendorAndItem(make, "Asha Rao", "General")
        (make.binding as ActivityMakePurchaseOrderBinding).llPurchaseOrderGeneratePurchaseOrder.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(FreeUsageLimitReachedSheet.isSheetVisible(make.supportFragmentManager))
        // The server still holds just the five purchase orders made before the sign-in; the
        // refused one added nothing.
        assertEquals(5, Server.store().table("quotation").live(Server.store().accountByEmail(email).owner())
            .count { it.data["isPurchaseOrder"].asInt == 1 })
    }

    /**
     * Opens home, waits for its sync sheet to close and for the purchase order card, then returns
     * the screen that the card starts.
     */
    private fun openListFromHome(): BaseActivity<*> {
        val home = open(HomeActivity::class.java, Intent())
        val cards = (home.binding as ActivityHomeBinding).rvCard
        // the user opens a list once home's sync sheet has closed
        val sync = BottomSheetBehavior.from((home.binding as ActivityHomeBinding).syncDataSheet.container)
        // STATE_COLLAPSED is the state the BottomSheetBehavior reaches once the sheet has closed.
        awaitMainLooper { sync.state == BottomSheetBehavior.STATE_COLLAPSED }
        val title = home.getString(R.string.home_card_purchase_order_title)
        // The card title comes from the string resource, so the index below points at this card
        // whatever order the cards are in.
        awaitMainLooper { title in texts(cards, R.id.labelTitle) }
        return open(started(home) { row(cards, texts(cards, R.id.labelTitle).indexOf(title)).performClick() })
    }

    /** Picks the vendor in the customer list and adds 4 of the category's product at 12.5, less 10%. */
    private fun pickVendorAndItem(make: BaseActivity<*>, vendor: String, category: String) {
        val form = make.binding as ActivityMakePurchaseOrderBinding
        val customers = open(started(make) { form.llPurchaseOrderAddCustomer.performClick() })
        // The vendor is picked from the customer list screen; the check fails if any other screen
        // opened.
        assertTrue(customers is CustomerListActivity)
        val customerRows = customers.findViewById<RecyclerView>(R.id.rvCustomer)
        // Waits for the vendor's row, since the customer list loads asynchronously.
        awaitMainLooper { vendor in texts(customerRows, R.id.labelCustomerName) }
        row(customerRows, texts(customerRows, R.id.labelCustomerName).indexOf(vendor))
            .findViewById<View>(R.id.container).performClick()
        back(make, customers)

        val add = open(started(make) { form.llPurchaseOrderAddProduct.performClick() })
        val item = add.binding as ActivityAddPurchaseOrderProductBinding
        // The category is chosen before the product, so the product list shows only that
        // category's products.
        val categories = open(started(add) { item.inputChooseCategory.performClick() })
        assertTrue(categories is CategoryListActivity)
        val categoryRows = categories.findViewById<RecyclerView>(R.id.rvCategory)
        awaitMainLooper { category in texts(categoryRows, R.id.labelCategoryName) }
        row(categoryRows, texts(categoryRows, R.id.labelCategoryName).indexOf(category))
            .findViewById<View>(R.id.container).performClick()
        back(add, categories)
        val products = open(started(add) { item.inputChooseProduct.performClick() })
        assertTrue(products is ProductListActivity)
        val productRows = products.findViewById<RecyclerView>(R.id.rvProduct)
        // One row: the chosen category holds a single product.
        awaitMainLooper { productRows.adapter!!.itemCount == 1 }
        row(productRows).performClick()
        back(add, products)
        // Lets the chosen product reach the item form before its name is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Steel bolt", item.inputChooseProduct.text.toString())
        item.inputQuantity.setText("4")
        item.inputUnitCost.setText("12.5")
        item.inputDiscount.setText("10")
        item.btnAddProduct.performClick()
        // Hands the item screen's result to the make screen, which adds the line.
        back(make, add)
    }

    /** Opens the newest order, Asha Rao's, from the list that home opens. */
    private fun openDetail(): PurchaseOrderDetailActivity {
        // The list is opened from home each time, so it shows the server's latest state.
        val list = openListFromHome()
        val orders = (list.binding as ActivityPurchaseOrderListBinding).rvPurchaseOrder
        awaitMainLooper { "Asha Rao" in names(orders) }
        // The screen that the tapped row starts must be a detail screen, or the cast fails.
        return open(started(list) { row(orders).performClick() }) as PurchaseOrderDetailActivity
    }

    /** A purchase order of one item made by another device of the account. */
    private fun makeOnServer(customer: String, subject: String) {
        // The product's id comes from the store, so the item points at the seeded product.
        val productId = id("product", "Steel bolt")
        // The amounts agree: 2 x 12.5 = 25 for the item, the subtotal and the total.
        post("purchase-order/create", token, "isPurchaseOrder" to "1", "customerId" to "${id("customer", customer)}",
            "subject" to subject, "subTotalAmount" to "25", "totalAmount" to "25",
            "quotationItems" to """[{"productId":$productId,"quantity":2,"price":12.5,"amount":25,"totalAmount":25,"description":""}]""")
    }

    /** The vendor named in each row of the purchase order list, its loading footer left out. */
    private fun names(list: RecyclerView) = texts(list, R.id.labelCustomerName).filter { it != "null" }

    /** The bottom sheet that the screen has just shown. */
    private fun <B : androidx.databinding.ViewDataBinding> sheet(screen: BaseActivity<*>): B {
        // Idles the main looper first, so a sheet shown by the last tap has been added to the
        // fragment manager.
        shadowOf(Looper.getMainLooper()).idle()
        // The last fragment is taken as the sheet; the !! fails the test if its view has no data
        // binding.
        return DataBindingUtil.getBinding(screen.supportFragmentManager.fragments.last().requireView())!!
    }

    /** The screen that the tap starts: Robolectric keeps one queue for the whole app. */
    private fun started(screen: Activity, tap: () -> Unit): Intent {
        // Clearing first keeps an intent started earlier from being taken for this tap's.
        shadowOf(screen).clearNextStartedActivities()
        tap()
        awaitMainLooper { shadowOf(screen).peekNextStartedActivity() != null }
        // Takes the intent off the queue, so the next peek looks past it.
        return shadowOf(screen).nextStartedActivity
    }

    /** Hands the closing screen's result back by the intent that opened it. */
    private fun back(below: Activity, screen: Activity) {
        // Clears the lower screen's queue, so screens started from it earlier are not taken for
        // later ones.
        shadowOf(below).clearNextStartedActivities()
        returnTo(below, screen)
    }

    /** The texts that the screen shows, its messages included. */
    private fun shown(screen: Activity): List<String> {
        // One second of main looper time lets messages such as snackbars and errors appear before
        // the views are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Depth-first walk of the view tree; an EditText is a TextView, so typed input is included
        // too.
        fun walk(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(screen.window.decorView)
    }

    /** The text of one view in each row of a list. */
    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(id)?.text.toString() }

    @Test
    fun aTurnedListStartsAgainFromItsFirstPage() {
        signInThroughLogin(EMAIL, PASSWORD)
        // texts gives the string null for a row without the label, such as the loading footer,
        // because a null text becomes "null" through toString; the filter drops those rows.
        val numbers = { list: RecyclerView -> texts(list, R.id.labelQuotationNo).filter { it != "null" } }
        // madeOnServer returns what it made in the quotation table, so the finally block can
        // delete exactly those rows.
        val made = madeOnServer(EMAIL, "quotation") {
            // Eleven orders, enough that the list has a second page to scroll to.
            repeat(11) {
                post("purchase-order/create", token, "isPurchaseOrder" to "1", "customerId" to "${id("customer", "Asha Rao")}",
                    "isSkipSubscriptionVerification" to "true")
            }
        }
        try {
            val list = openListFromHome()
            // O4: scrolled to its second page and turned, the list made again shows its first page again
            val model = ViewModelProvider(list)[PurchaseOrderListViewModel::class.java]
            // The lambdas give the helper the list view of whichever screen instance it checks,
            // the row numbers, the loaded page and whether a search is still running.
            assertTurnedListShowsItsFirstPage(list, { (it.binding as ActivityPurchaseOrderListBinding).rvPurchaseOrder }, numbers,
                { model.purchaseOrderList.value }, { model.searchPurchaseOrderJob?.isActive == true })
        } finally {
            // Deletes the orders made here even when the check fails, so later tests' counts and
            // lists are not changed.
            made.forEach { Server.store().table("quotation").delete(it) }
        }
    }
}
