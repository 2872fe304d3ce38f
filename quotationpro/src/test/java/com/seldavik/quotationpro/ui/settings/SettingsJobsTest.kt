/*
 * Drives the app's settings screens under Robolectric against an in-process test server that is
 * started once for the class, with one account signed in before each test and every open screen
 * closed after it. A test opens the settings hub, follows a row to its screen through from, edits
 * fields or picks options in the bottom sheets that sheetView reaches, and saves. It then reads
 * the stored values straight from the server's store through account, business and setting, and
 * often reopens the screen to check what it shows. Other tests check refused input, the base-plan
 * alert, and that an open sheet is gone after the screen is turned.
 */
package com.seldavik.quotationpro.ui.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.awaitMainLooper
import com.seldavik.quotationpro.confirm
import com.seldavik.quotationpro.databinding.ActivityQuotationSettingsBinding
import com.seldavik.quotationpro.open
import com.seldavik.quotationpro.post
import com.seldavik.quotationpro.returnTo
import com.seldavik.quotationpro.row
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.serverAccount
import com.seldavik.quotationpro.signInThroughLogin
import com.seldavik.quotationpro.closeOpenScreens
import com.seldavik.quotationpro.startFirebaseAsAndroidDoes
import com.seldavik.quotationpro.turned
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.launcher.SplashActivity
import com.seldavik.quotationpro.ui.settings.sales_user.SalesUserOtherSettings
import com.seldavik.quotationpro.ui.settings.sales_user.SalesUserSettings
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import java.time.Duration
import com.google.gson.JsonElement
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
 * The settings' jobs run through their screens from the settings hub, signed in through the login
 * screen to an account whose business was made on the server; each saved setting is checked on
 * the server and on the screen opened again.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * Shared by all tests. The account is created once for the class, so values saved by one test
     * stay on the server for the tests after it. Each test here waits for the values it expects,
     * or checks only fields that no other test in this class changes.
     */
    companion object {
        private const val EMAIL = "settings@example.com"
        private const val PASSWORD = "secret123"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            Server.start(0)
            // Set before any test runs, so the server's address is in place when the first screen
            // is opened.
            System.setProperty("quotationpro.baseUrl", Server.baseUrl())
            // Creates the account and its business on the server once. Every test then signs in to
            // this same account.
            serverAccount(EMAIL, PASSWORD, "Settings shop")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            Server.stop()
        }
    }

    @Before
    fun signIn() {
        // Robolectric gives each test a fresh application, so this runs again before every sign-in
        // rather than once for the class.
        startFirebaseAsAndroidDoes(RuntimeEnvironment.getApplication())
        signInThroughLogin(EMAIL, PASSWORD)
    }

    @After
    fun closeScreens() {
        // Closes the screens left open, so the next test starts with none from this one.
        closeOpenScreens()
    }

    @Test
    fun quotationSettingsAreSavedAndShownAgain() {
        // X1: the hub shows a single user's rows
        val hub = hub()
        // On a single-user account the hub shows the quotation and report rows and hides the
        // salesperson row.
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.llQuotationSettings).visibility)
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.llReportDownload).visibility)
        assertEquals(View.GONE, hub.findViewById<View>(R.id.llManageSalesperson).visibility)

        // X2: prefix, number and discount type saved
        val screen = from(hub, R.id.llQuotationSettings)
        (screen.binding as ActivityQuotationSettingsBinding).apply {
            // The screen fills its fields after it opens, so the test first waits for the stored
            // prefix. Only then does it type, so its input comes after the loaded values are
            // shown.
            awaitMainLooper { inputDocumentPrefix.text.toString() == "QT-" }
            inputDocumentPrefix.setText("QX-")
            inputDocumentNumber.setText("41")
            llDiscountType.performClick()
            // Opening the discount row shows a bottom sheet, and this picks its on-total option.
            sheetView(screen, R.id.labelOnTotalDiscount).performClick()
            btnSave.performClick()
        }
        // Saving reaches the server asynchronously, so the test waits for the stored value before
        // asserting.
        awaitMainLooper { setting("quotation", "discount_settings") == "on_total" }
        assertEquals("on_total", setting("quotation", "discount_settings"))
        assertEquals("QX-", business("quotationPrefix"))
        assertEquals("41", business("quotationNumber"))

        // Opens a new copy of the screen from the same hub, so its fields come from the saved
        // values.
        val again = from(hub, R.id.llQuotationSettings)
        (again.binding as ActivityQuotationSettingsBinding).apply {
            awaitMainLooper { inputDocumentPrefix.text.toString() == "QX-" }
            assertEquals("41", inputDocumentNumber.text.toString())
            // The label shows the enum's display text, while the server stores "on_total".
            assertEquals(DiscountType.ON_TOTAL.displayValue, labelSelectedDiscountType.text.toString())
        }
    }

    @Test
    fun otherDocumentSettingsAreSavedAndShownAgain() {
        val hub = hub()
        // X3: invoice
        saveAndReopen(hub, R.id.llInvoiceSettings, "INV-", "IN-", R.id.llDiscountType, R.id.labelOnTotalDiscount, R.id.labelSelectedDiscountType)
        // saveAndReopen waits only for the reopened screen, and the server already holds the new
        // prefix by then.
        assertEquals("IN-", business("invoicePrefix"))
        assertEquals("on_total", setting("invoice", "discount_settings"))
        // X4: proforma invoice
        saveAndReopen(hub, R.id.llProformaInvoiceSettings, "PI-", "PF-", R.id.llTaxType, R.id.labelNoTax, R.id.labelSelectedTaxType)
        assertEquals("PF-", business("piPrefix"))
        assertEquals("no_tax", setting("proforma_invoice", "tax_settings"))
        // X5: purchase order
        saveAndReopen(hub, R.id.llPurchaseOrderSettings, "PO-", "PUR-", R.id.llBankInfoDisplayType, R.id.labelNo, R.id.labelSelectedBankInfoDisplayType)
        assertEquals("PUR-", business("poPrefix"))
        assertEquals("0", setting("purchase_order", "is_display_bank_details"))
        // X6: delivery note
        saveAndReopen(hub, R.id.llDeliveryNoteSettings, "DN-", "DEL-", R.id.llProductHsnType, R.id.labelYes, R.id.labelSelectedProductHsnType)
        assertEquals("DEL-", business("dnPrefix"))
        assertEquals("1", setting("delivery_note", "is_display_hsn_code"))
        // X7: receipt, itemized
        saveAndReopen(hub, R.id.llReceiptSettings, "RCT-", "RC-", R.id.llReceiptType, R.id.labelNo, R.id.labelSelectedReceiptType)
        assertEquals("RC-", business("receiptPrefix"))
        assertEquals("itemized", setting("receipt", "receiptType"))
    }

    @Test
    fun aTaxRateAboveAHundredIsRefusedAndNothingIsSent() {
        val screen = from(hub(), R.id.llQuotationSettings)
        (screen.binding as ActivityQuotationSettingsBinding).apply {
            awaitMainLooper { inputDocumentPrefix.text.isNotEmpty() }
            llTaxType.performClick()
            sheetView(screen, R.id.labelOnTotalTax).performClick()
            // Choosing on-total tax reveals the percentage field that the rate is typed into.
            assertEquals(View.VISIBLE, llTaxInPer.visibility)
            inputTaxPercentage.setText("120")
            btnSave.performClick()
        }
        // Saving 120 shows a dialog instead of sending the rate.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Runs the looper for a second of clock time, so a request, had one been sent, would be
        // handled. The stored value stays at the default "per_item".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("per_item", setting("quotation", "tax_settings"))
    }

    @Test
    fun columnHeadingsAreSavedAndShownInTheHub() {
        val hub = hub()
        // X8: custom column headings, the qty 2 column on
        val screen = from(hub, R.id.llCustomHeading)
        val tax = screen.findViewById<EditText>(R.id.inputTaxLabel)
        // The default heading is "Tax". The test waits for it before editing, as in the other
        // screens.
        awaitMainLooper { tax.text.toString() == "Tax" }
        tax.setText("VAT")
        // Turning on the qty 2 switch makes its label field count for the save.
        screen.findViewById<View>(R.id.switchQty2Column).performClick()
        screen.findViewById<EditText>(R.id.inputQty2LabelValue).setText("Boxes")
        screen.findViewById<View>(R.id.btnSave).performClick()
        awaitMainLooper { setting("app", "tax_label") == "VAT" }
        assertEquals("VAT", setting("app", "tax_label"))
        // One save writes to several groups: the heading under "app", the qty 2 switch under
        // "invoice", and the qty 2 label under "quotation".
        assertEquals("1", setting("invoice", "is_qty2_enabled"))
        assertEquals("Boxes", setting("quotation", "qty2_label"))
        // back in the hub, its row names the new headings
        returnTo(hub, screen)
        awaitMainLooper { hub.findViewById<TextView>(R.id.labelCustomHeading).text.contains("VAT") }
        // The hub label lists the tax, HSN and other-charges headings in that order, with "VAT" in
        // place of "Tax".
        assertEquals("Custom Heading(VAT, HSN Code, Other Charges)",
            hub.findViewById<TextView>(R.id.labelCustomHeading).text.toString())

        val again = from(hub, R.id.llCustomHeading)
        awaitMainLooper { again.findViewById<EditText>(R.id.inputTaxLabel).text.toString() == "VAT" }
        assertEquals("Boxes", again.findViewById<EditText>(R.id.inputQty2LabelValue).text.toString())
    }

    @Test
    fun anEmptyHeadingShowsItsErrorAndIsNotSent() {
        val screen = from(hub(), R.id.llCustomHeading)
        val hsn = screen.findViewById<EditText>(R.id.inputProductHsnLabel)
        awaitMainLooper { hsn.text.isNotEmpty() }
        // Spaces only count as an empty heading.
        hsn.setText("  ")
        screen.findViewById<View>(R.id.btnSave).performClick()
        // Runs queued main-thread work so that the error text is laid out before the window is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        // The message may sit in any view of the window, so the whole view tree is searched for
        // it.
        assertTrue(texts(screen.window.decorView).contains(screen.getString(R.string.column_settings_hsn_label_empty_message)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After a second with nothing sent, the HSN label keeps its default.
        assertEquals("HSN Code", setting("app", "hsn_code_label"))
    }

    @Test
    fun displayTotalIsSaved() {
        // X9: the row shows once the business has the custom setting
        post("business/update-settings", account().tokens.first(), "group" to "custom", "settings[is_display_total]" to "1")
        val hub = hub()
        // The custom row appears only once the hub has loaded the custom setting.
        awaitMainLooper { hub.findViewById<View>(R.id.llCustomSettings).visibility == View.VISIBLE }
        val screen = from(hub, R.id.llCustomSettings)
        val label = screen.findViewById<TextView>(R.id.labelSelectedDisplayTotalType)
        // The stored "1" shows as "Yes".
        awaitMainLooper { label.text.toString() == "Yes" }
        screen.findViewById<View>(R.id.llDisplayTotalType).performClick()
        sheetView(screen, R.id.labelNo).performClick()
        screen.findViewById<View>(R.id.btnSave).performClick()
        awaitMainLooper { setting("custom", "is_display_total") == "0" }
        assertEquals("0", setting("custom", "is_display_total"))
        val again = from(hub, R.id.llCustomSettings)
        awaitMainLooper { again.findViewById<TextView>(R.id.labelSelectedDisplayTotalType).text.toString() == "No" }
        assertEquals("No", again.findViewById<TextView>(R.id.labelSelectedDisplayTotalType).text.toString())
    }

    @Test
    fun dateFormatAndCurrencyAreSaved() {
        // The app's start syncs the regions that the currency list shows
        val app = RuntimeEnvironment.getApplication()
        // Starts the launcher screen with the launch intent, as the system would on app start.
        val splash = Robolectric.buildActivity(
            SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup().get()
        // The splash starts its next screen only after its start work is done, so the test waits
        // for that start.
        awaitMainLooper { shadowOf(splash).peekNextStartedActivity() != null }
        val hub = hub()
        // X10: a date format and a currency picked from the searchable list
        val screen = from(hub, R.id.llDateSettings)
        // The label begins with the default format "dd-MM-yyyy", the value that the later check
        // must differ from.
        awaitMainLooper { screen.findViewById<TextView>(R.id.labelSelectedDateFormat).text.startsWith("dd-MM-yyyy") }
        screen.findViewById<View>(R.id.llDateFormat).performClick()
        sheetView(screen, R.id.labelDateFormat3).performClick()
        screen.findViewById<View>(R.id.llCurrency).performClick()
        // Typing in the sheet's search field narrows the currency list.
        sheetView(screen, R.id.inputSearch).let { (it as EditText).setText("Kingdom") }
        val list = sheetView(screen, R.id.recyclerview) as RecyclerView
        // The search leaves exactly one row in the list.
        awaitMainLooper { list.adapter!!.itemCount == 1 }
        // Clicking the row's container picks that currency for the save.
        row(list).findViewById<View>(R.id.container).performClick()
        screen.findViewById<View>(R.id.btnSave).performClick()
        awaitMainLooper { business("regionCode") == "GB" }
        assertEquals("GB", business("regionCode"))
        // The exact pattern of the third format is not asserted. It only has to differ from the
        // default and be shown again after reopening.
        val format = setting("app", "date_format")!!
        assertTrue(format != "dd-MM-yyyy")

        val again = from(hub, R.id.llDateSettings)
        awaitMainLooper { again.findViewById<TextView>(R.id.labelSelectedDateFormat).text.startsWith(format) }
        assertTrue(again.findViewById<TextView>(R.id.labelSelectedDateFormat).text.startsWith(format))
    }

    @Test
    fun headerFooterAddOnNeedsABasePlan() {
        // X11: a fresh account is offered the add-on; buying it asks for a base plan first
        val hub = hub()
        val screen = from(hub, R.id.llHeaderFooterTemplate)
        val buy = screen.findViewById<TextView>(R.id.btnBuy)
        // The button's text is set after loading, so the test waits for it to start with the buy
        // string.
        awaitMainLooper { buy.text.startsWith(screen.getString(R.string.header_footer_template_settings_footer_button_buy)) }
        buy.performClick()
        // Without a base plan, buying shows the base-plan alert instead of a purchase.
        assertEquals(screen.getString(R.string.base_plan_validation_alert_message), alertMessage())
        confirm()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the alert starts the subscription screen and finishes this one.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        // Nothing is enabled and no subscription is recorded on the server.
        assertEquals("0", setting("app", "is_header_footer_enabled"))
        assertEquals(0, account().subscriptions.size())
    }

    @Test
    fun reportExportNeedsABasePlan() {
        // E1: a fresh account sees the form; exporting asks for a base plan first
        val screen = from(hub(), R.id.llReportDownload)
        // The report form is shown to a fresh account; only exporting is stopped.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.spinnerReportType).visibility)
        screen.findViewById<View>(R.id.btnExport).performClick()
        assertEquals(screen.getString(R.string.base_plan_validation_alert_message), alertMessage())
        confirm()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun salesUserAccessAndOtherSettingsAreSaved() {
        // S4: access rights of sales users (the hub shows the row on a multi-user plan)
        val access = open(SalesUserSettings::class.java, Intent())
        val others = access.findViewById<SwitchCompat>(R.id.switchDisplayOtherSalesUsersCustomers)
        val invoices = access.findViewById<SwitchCompat>(R.id.switchDisplayInvoiceModule)
        // Waits for the loaded defaults: invoices on, other users' customers off.
        awaitMainLooper { invoices.isChecked }
        assertTrue(!others.isChecked)
        others.performClick()
        invoices.performClick()
        access.findViewById<View>(R.id.btnSave).performClick()
        awaitMainLooper { setting("sales_user", "canAccessInvoice") == "0" }
        assertEquals("0", setting("sales_user", "canAccessInvoice"))
        assertEquals("1", setting("sales_user", "shouldDisplayOtherCustomers"))
        // Access to quotations was not touched, so it stays at "1".
        assertEquals("1", setting("sales_user", "canAccessQuotation"))
        val accessAgain = open(SalesUserSettings::class.java, Intent())
        awaitMainLooper { accessAgain.findViewById<SwitchCompat>(R.id.switchDisplayOtherSalesUsersCustomers).isChecked }
        assertTrue(!accessAgain.findViewById<SwitchCompat>(R.id.switchDisplayInvoiceModule).isChecked)

        // S5: sales-user info on documents
        val other = open(SalesUserOtherSettings::class.java, Intent())
        val info = other.findViewById<SwitchCompat>(R.id.switchDisplaySalesUserInfoOnDocument)
        // The default is off, and that is the same as the state before loading. The test cannot
        // wait for a change, so it runs the looper for a second instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(!info.isChecked)
        info.performClick()
        other.findViewById<View>(R.id.btnSave).performClick()
        awaitMainLooper { setting("quotation", "isDisplaySalesPerson") == "1" }
        assertEquals("1", setting("quotation", "isDisplaySalesPerson"))
        val otherAgain = open(SalesUserOtherSettings::class.java, Intent())
        awaitMainLooper { otherAgain.findViewById<SwitchCompat>(R.id.switchDisplaySalesUserInfoOnDocument).isChecked }
        assertTrue(otherAgain.findViewById<SwitchCompat>(R.id.switchDisplaySalesUserInfoOnDocument).isChecked)
    }

    @Test
    fun rateShareAndLogOut() {
        val hub = hub()
        // X13: rate in the store, share the app link
        hub.findViewById<View>(R.id.llRateUs).performClick()
        // Rating opens the store page through a market URI.
        assertEquals("market://details?id=com.seldavik.quotationmaker", shadowOf(hub).nextStartedActivity.dataString)
        hub.findViewById<View>(R.id.llShareApp).performClick()
        // Sharing starts a chooser whose extra holds the share intent, and that intent carries the
        // link text.
        val share = shadowOf(hub).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=com.seldavik.quotationmaker",
            share.getStringExtra(Intent.EXTRA_TEXT))

        // X12: log out after the confirmation, back to the login screen
        val tokens = account().tokens.size
        hub.findViewById<View>(R.id.llLogout).performClick()
        confirm()
        awaitMainLooper { shadowOf(hub).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
        // Logging out removes exactly one token from the account on the server.
        assertEquals(tokens - 1, account().tokens.size)
    }

    /**
     * Opens the settings hub with an empty intent.
     */
    private fun hub(): BaseActivity<*> = open(SettingOptionsActivity::class.java, Intent())

    /**
     * Clicks the row of the screen below and opens the screen it starts. The starts kept for
     * results (the login screen's too) are taken, so that returnTo hands the result back by the
     * screen's own intent.
     */
    private fun from(below: BaseActivity<*>, row: Int): BaseActivity<*> {
        below.findViewById<View>(row).performClick()
        // nextStartedActivity removes the intent it returns, so the next call to from sees only
        // later starts.
        val started = shadowOf(below).nextStartedActivity
        // Each call removes one for-result record, and the loop ends when none is left.
        while (shadowOf(below).nextStartedActivityForResult != null) continue
        return open(started)
    }

    /** A document settings screen: changes the prefix and one choice of a sheet, saves, opens again. */
    private fun saveAndReopen(
        hub: BaseActivity<*>, row: Int, prefix: String, newPrefix: String, choice: Int, option: Int, shown: Int
    ) {
        val screen = from(hub, row)
        val input = screen.findViewById<EditText>(R.id.inputPrefixNumber)
        // Waits for the loaded prefix before typing, so the typed text is not replaced by the
        // load.
        awaitMainLooper { input.text.toString() == prefix }
        input.setText(newPrefix)
        screen.findViewById<View>(choice).performClick()
        // Reads the option's text before clicking it, because that text is what the reopened
        // screen's label must show.
        val picked = (sheetView(screen, option) as TextView).text.toString()
        sheetView(screen, option).performClick()
        screen.findViewById<View>(R.id.btnSave).performClick()
        // Reopens right after the save, then waits until the new prefix is shown.
        val again = from(hub, row)
        awaitMainLooper { again.findViewById<EditText>(R.id.inputPrefixNumber).text.toString() == newPrefix }
        assertEquals(newPrefix, again.findViewById<EditText>(R.id.inputPrefixNumber).text.toString())
        assertEquals(picked, again.findViewById<TextView>(shown).text.toString())
    }

    private fun alertMessage(): String {
        // Runs queued main-thread work so that the alert is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    /**
     * Collects texts depth-first in child order. EditText is a TextView, so typed text is included
     * too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Reads the account from the server's store directly, not through the app.
     */
    private fun account() = Server.store().accountByEmail(EMAIL)

    /**
     * Null when the business lacks the field or holds a JSON null.
     */
    private fun business(field: String): String? = account().business.get(field)?.takeUnless { it.isJsonNull }?.asString

    /**
     * Returns the first entry whose group and key both match. It gives null when none matches or
     * the value is JSON null.
     */
    private fun setting(group: String, key: String): String? = account().settings
        .map(JsonElement::getAsJsonObject)
        .firstOrNull { it["group"].asString == group && it["key"].asString == key }
        ?.get("value")?.takeUnless { it.isJsonNull }?.asString

    /** A view of the bottom sheet that the screen shows last. */
    private fun sheetView(screen: AppCompatActivity, id: Int): View {
        // Runs queued work so that a sheet opened by the last click has been added.
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the last DialogFragment added. It throws if no sheet is open.
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        return sheet.requireDialog().findViewById<View>(id)
    }

    @Test
    fun deliveryNoteDiscountTaxBankAndUpiChoicesAreSaved() {
        val screen = from(hub(), R.id.llDeliveryNoteSettings)
        // Waits until the stored prefix is loaded before changing any choice.
        awaitMainLooper { screen.findViewById<EditText>(R.id.inputPrefixNumber).text.isNotEmpty() }
        screen.findViewById<View>(R.id.llTaxType).performClick()
        sheetView(screen, R.id.labelOnTotalTax).performClick()
        // The on-total rate is stored under tax_rate_on_total, here as "12".
        screen.findViewById<EditText>(R.id.inputTaxInPer).setText("12")
        screen.findViewById<View>(R.id.llDiscountType).performClick()
        sheetView(screen, R.id.labelOnTotalDiscount).performClick()
        screen.findViewById<View>(R.id.llBankInfoDisplayType).performClick()
        sheetView(screen, R.id.labelNo).performClick()
        screen.findViewById<View>(R.id.llDisplayUpiDetails).performClick()
        sheetView(screen, R.id.labelYes).performClick()
        screen.findViewById<View>(R.id.btnSave).performClick()
        // Waits for one stored value, then checks all the choices saved by the same click.
        awaitMainLooper { setting("delivery_note", "discount_settings") == "on_total" }
        assertEquals("on_total", setting("delivery_note", "discount_settings"))
        assertEquals("on_total", setting("delivery_note", "tax_settings"))
        assertEquals("12", setting("delivery_note", "tax_rate_on_total"))
        assertEquals("0", setting("delivery_note", "is_display_bank_details"))
        assertEquals("1", setting("delivery_note", "isDisplayUpiDetails"))
    }

    /**
     * A Yes/No row's sheet, checked on the invoice screen.
     */
    @Test
    fun aYesNoSheetOpenWhenTheScreenTurnsCloses() =
        invoiceSettingSheetClosesWhenTheScreenTurns(R.id.llSignatureBlockDisplay, YesNoSelectionBottomSheet::class.java)

    /**
     * A choice row's sheet, checked by its common base class.
     */
    @Test
    fun aChoiceSheetOpenWhenTheScreenTurnsCloses() =
        invoiceSettingSheetClosesWhenTheScreenTurns(R.id.llDiscountType, BaseBottomSheet::class.java)

    /** The invoice settings row opens its sheet, and the screen made again after a turn shows none. */
    private fun invoiceSettingSheetClosesWhenTheScreenTurns(row: Int, sheet: Class<*>) {
        val screen = from(hub(), R.id.llInvoiceSettings)
        awaitMainLooper { screen.findViewById<EditText>(R.id.inputPrefixNumber).text.isNotEmpty() }
        // Opens the row's sheet, and idling adds it to the fragment manager.
        screen.findViewById<View>(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.fragments.any { sheet.isInstance(it) })
        // turned returns the screen made again after the turn, and that screen holds no sheet of
        // this class.
        assertTrue(turned(screen).supportFragmentManager.fragments.none { sheet.isInstance(it) })
    }

    @Test
    fun quotationSettingSheetsOpenWhenTheScreenTurnsClose() {
        // A var, because each turn replaces the screen with the one made again.
        var screen = from(hub(), R.id.llQuotationSettings)
        for (row in listOf(R.id.llDiscountType, R.id.llTaxType, R.id.llSignatureBlockDisplay)) {
            // Each pass, the new screen is first waited for until its prefix is loaded.
            awaitMainLooper { screen.findViewById<EditText>(R.id.inputDocumentPrefix).text.isNotEmpty() }
            screen.findViewById<View>(row).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Exactly one sheet is open before the turn, and none is open after it.
            assertEquals(1, screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().size)
            screen = turned(screen)
            assertEquals(0, screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().size)
        }
    }
}
