/*
 * Drives the subscription screens under Robolectric against a local Server started once for the
 * class. Three accounts are made up front: a fresh one, one that a test gives subscription records
 * by writing straight into the server store, and one whose free documents are all created before
 * any screen opens. Each test signs in, opens a screen and clicks views, then idles the main
 * looper or waits with awaitMainLooper before checking views, fragments, started intents or the
 * store. Firebase starts before every test, and open screens are closed after it.
 */
package com.seldavik.quotationpro.ui.subscription

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.gson.JsonObject
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.awaitMainLooper
import com.seldavik.quotationpro.databinding.ActivityCustomerListBinding
import com.seldavik.quotationpro.databinding.ActivitySettingOptionsBinding
import com.seldavik.quotationpro.databinding.ActivitySubscriptionBinding
import com.seldavik.quotationpro.open
import com.seldavik.quotationpro.post
import com.seldavik.quotationpro.row
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.serverAccount
import com.seldavik.quotationpro.signInThroughLogin
import com.seldavik.quotationpro.closeOpenScreens
import com.seldavik.quotationpro.startFirebaseAsAndroidDoes
import com.seldavik.quotationpro.ui.FreeUsageLimitReachedSheet
import com.seldavik.quotationpro.ui.app.WebViewActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.settings.SettingOptionsActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The subscription jobs: the plan list reached from settings, a purchase that billing leaves
 * unpaid, an active plan and its cancellation, and the free-usage sheet once an account's free documents are spent.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {

    companion object {
        private const val FREE = "plans@example.com"
        private const val PAID = "paid-plan@example.com"
        private const val SPENT = "spent@example.com"
        private const val PASSWORD = "secret123"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The base URL is read only after start, so the property carries whatever address the
            // started server reports.
            Server.start(0)
            System.setProperty("quotationpro.baseUrl", Server.baseUrl())
            // All three accounts share one password and shop name; the token is used only for the
            // spent account's documents.
            for (email in listOf(FREE, PAID, SPENT)) {
                val token = serverAccount(email, PASSWORD, "Plans shop")
                // Only the spent account gets documents: 10 quotations plus 5 of each of the five
                // other kinds, 35 create calls in all.
                if (email == SPENT) {
                    // Another device makes every free document of each kind.
                    mapOf("quotation" to 10, "purchase-order" to 5, "invoice" to 5, "proforma-invoice" to 5,
                        "delivery-note" to 5, "receipt" to 5).forEach { (kind, count) ->
                        repeat(count) { post("$kind/create", token) }
                    }
                }
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            Server.stop()
        }
    }

    @Before
    fun startFirebase() {
        startFirebaseAsAndroidDoes(RuntimeEnvironment.getApplication())
    }

    @After
    fun closeScreens() {
        closeOpenScreens()
    }

    @Test
    fun plansAreListedAndAPurchaseThatIsNotPaidLeavesThePlanInactive() {
        signInThroughLogin(FREE, PASSWORD)
        val subscription = openFromSettings()
        val plans = (subscription.binding as ActivitySubscriptionBinding).rvPlans

        // U1: the server's plans, with their prices
        val rows = (0 until plans.adapter!!.itemCount).map { row(plans, it) }
        val basic = rows.first { it.findViewById<TextView>(R.id.labelPlanName)?.text == "Basic Yearly" }
        val addon = rows.first { it.findViewById<TextView>(R.id.labelPlanName)?.text == "Header and Footer Templates" }
        assertTrue(basic.findViewById<TextView>(R.id.labelPlanPrice).text.isNotEmpty())
        val yearly = rows.first { it.findViewById<TextView>(R.id.labelPlanName)?.text == "Premium Yearly" }
        assertEquals("Per Year", yearly.findViewById<TextView>(R.id.labelPlanValidity).text.toString())
        // U2: a fresh account has no active plan
        assertTrue(rows.all { it.findViewById<View>(R.id.labelActivePlan)?.visibility != View.VISIBLE })

        // an add-on is not sold before a base plan: no payment options open
        addon.findViewById<Button>(R.id.btnSubscribe).performClick()
        // Idling lets any sheet the click would have added attach before the fragments are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(subscription.supportFragmentManager.fragments.none { it is BaseBottomSheet })

        // U1: subscribe offers card and Razorpay; Play Billing is not available on this host
        basic.findViewById<Button>(R.id.btnSubscribe).performClick()
        // Takes the newest bottom sheet, which must show the plan that was clicked.
        var sheet = paymentSheet(subscription)
        assertEquals("Basic Yearly", sheet.findViewById<TextView>(R.id.labelPlanName).text.toString())
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.cardGooglePayment).visibility)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.cardRazorpayPayment).visibility)
        sheet.findViewById<View>(R.id.llCardPaymentOption).performClick()
        val progress = (subscription.binding as ActivitySubscriptionBinding).progressBar
        // Waits for the progress bar to hide, which the test treats as the card attempt finishing.
        awaitMainLooper { progress.visibility == View.GONE }
        // Subscribe is pressed again to get a sheet for the Razorpay try.
        basic.findViewById<Button>(R.id.btnSubscribe).performClick()
        sheet = paymentSheet(subscription)
        sheet.findViewById<View>(R.id.cardRazorpayPayment).performClick()
        awaitMainLooper { progress.visibility == View.GONE }

        // the payments were never confirmed: no plan on the server, none shown active
        assertEquals(0, Server.store().accountByEmail(FREE).subscriptions.size())
        // The row is taken again at basic's index so the check sees the list after both attempts.
        assertEquals(View.GONE, row(plans, rows.indexOf(basic)).findViewById<View>(R.id.labelActivePlan).visibility)
    }

    @Test
    fun anActivePlanIsShownActive() {
        // Billing set to paid by the test: the account holds a paid Basic Yearly plan through Stripe, after a lapsed Premium Yearly one.
        Server.store().accountByEmail(PAID).subscriptions.add(JsonObject().apply {
            addProperty("id", 2); addProperty("planId", 2); addProperty("isActive", 1)
            // Still flagged active, but its end date is one day (86400 seconds) before now; the
            // test expects the Premium Yearly row not to show as active.
            addProperty("endDate", System.currentTimeMillis() / 1000 - 86400)
        })
        Server.store().accountByEmail(PAID).subscriptions.add(JsonObject().apply {
            addProperty("id", 1); addProperty("planId", 1); addProperty("provider", "stripe")
            addProperty("providerPlanId", "price_basicyearly"); addProperty("isActive", 1)
            addProperty("startDate", System.currentTimeMillis() / 1000)
            // Started now and ending 365 × 86400 = 31,536,000 seconds later, so it is current.
            addProperty("endDate", System.currentTimeMillis() / 1000 + 365 * 86400)
        })
        // The records go in before sign-in, so the plan list loaded afterwards already includes
        // them.
        signInThroughLogin(PAID, PASSWORD)
        val subscription = openFromSettings()
        val plans = (subscription.binding as ActivitySubscriptionBinding).rvPlans

        // U2: the paid plan is shown active, with its end date, and can't be bought again; the lapsed one is not active
        val rows = (0 until plans.adapter!!.itemCount).map { row(plans, it) }
        val basic = rows.first { it.findViewById<TextView>(R.id.labelPlanName)?.text == "Basic Yearly" }
        assertEquals(View.GONE, rows.first { it.findViewById<TextView>(R.id.labelPlanName)?.text == "Premium Yearly" }
            .findViewById<View>(R.id.labelActivePlan).visibility)
        assertEquals(View.VISIBLE, basic.findViewById<View>(R.id.labelActivePlan).visibility)
        assertEquals(View.VISIBLE, basic.findViewById<View>(R.id.labelPlanExpiryDate).visibility)
        assertFalse(basic.findViewById<Button>(R.id.btnSubscribe).isEnabled)

        // U3: the plan's detail offers its cancellation, which opens Stripe's customer portal
        basic.findViewById<View>(R.id.container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The newest bottom sheet is taken as the plan detail opened by the container click.
        val cancel = subscription.supportFragmentManager.fragments.filterIsInstance<BaseBottomSheet>().last()
            .requireView().findViewById<TextView>(R.id.labelCancelPlan)
        assertEquals(View.VISIBLE, cancel.visibility)
        (cancel.text as Spanned).getSpans(0, cancel.text.length, ClickableSpan::class.java).single().onClick(cancel)
        var portal: Intent? = null
        awaitMainLooper {
            // Drains started activities until a WebViewActivity intent turns up; other intents are
            // dropped, and awaitMainLooper repeats the check until one is found.
            generateSequence { shadowOf(subscription).nextStartedActivity }
                .firstOrNull { it.component?.className == WebViewActivity::class.java.name }?.also { portal = it } != null
        }
        // The portal URL ends in 1, the id of the Stripe subscription added above.
        assertTrue(portal!!.getStringExtra("com.seldavik.quotationpro.EXTRA_URL")!!.endsWith("stripe/portal/1"))
    }

    @Test
    fun spentFreeUsageOpensTheSheetThatLeadsToThePlans() {
        signInThroughLogin(SPENT, PASSWORD)
        val list = open(CustomerListActivity::class.java, Intent())
        val listBinding = list.binding as ActivityCustomerListBinding
        // The hidden shimmer is taken as the end of the list load.
        awaitMainLooper { listBinding.shimmerFrameLayout.visibility == View.GONE }

        // U4: adding a customer stops at the free-usage sheet; past the forced count it offers only a plan
        listBinding.fbAddCustomer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Found by tag; the cast fails the test if some other fragment holds that tag.
        val sheet = list.supportFragmentManager.findFragmentByTag("FreeUsageLimitReachedSheet") as FreeUsageLimitReachedSheet
        val view = sheet.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.llWatchVideoAd).visibility)
        // peek leaves the queue alone; null here means the add button started no screen of its
        // own.
        assertTrue(shadowOf(list).peekNextStartedActivity() == null)
        view.findViewById<View>(R.id.llSubscription).performClick()
        // Since the queue was empty before, the intent taken here was started by the plan option
        // click.
        val next = shadowOf(list).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, next.component!!.className)
        assertNotNull(open(next))
    }

    /** Opens the plans from the settings screen and waits for the list. */
    private fun openFromSettings(): SubscriptionActivity {
        val settings = open(SettingOptionsActivity::class.java, Intent())
        (settings.binding as ActivitySettingOptionsBinding).llSubscriptionSettings.performClick()
        // Settings starts the plans for a result, so the intent is taken from the for-result
        // queue.
        val subscription = open(shadowOf(settings).nextStartedActivityForResult.intent) as SubscriptionActivity
        val plans = (subscription.binding as ActivitySubscriptionBinding).rvPlans
        // A missing adapter counts as zero rows, so the wait lasts until at least one plan is
        // bound.
        awaitMainLooper { (plans.adapter?.itemCount ?: 0) > 0 }
        return subscription
    }

    /** The payment options sheet that the subscribe button opened. */
    private fun paymentSheet(subscription: SubscriptionActivity): View {
        // Idling first lets the sheet's fragment transaction finish so it is in the fragment list.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = subscription.supportFragmentManager.fragments.filterIsInstance<BaseBottomSheet>().last()
        return sheet.requireView()
    }
}
