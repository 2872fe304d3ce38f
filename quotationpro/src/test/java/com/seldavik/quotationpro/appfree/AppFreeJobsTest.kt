/*
 * Runs the free app's flows end to end under Robolectric, against a local server that starts once
 * for the class. Before each test the old app's company is stored in preferences and one product,
 * one customer and one term go into its database, so every migration check can expect exactly one
 * row per table. start and follow open the launcher and chase each screen that finishes and hands
 * on; moreInfo and sheetView reach the migration through the bottom sheet a card shows; signIn
 * builds the screen the migration asks to sign in with and feeds its result back. The Google
 * account system property and the device manufacturer are set per test and shape which path the
 * migration takes.
 */
package com.seldavik.quotationpro.appfree

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.appfree.db.AppFreeDatabase
import com.seldavik.quotationpro.appfree.home.FreeAppHomeActivity
import com.seldavik.quotationpro.appfree.preview_quotation.FreeAppPreviewQuotationActivity
import com.seldavik.quotationpro.appfree.previous_quotations.FreeAppQuotationListActivity
import com.seldavik.quotationpro.awaitMainLooper
import com.seldavik.quotationpro.confirm
import com.seldavik.quotationpro.databinding.ActivityBusinessInfoBinding
import com.seldavik.quotationpro.databinding.ActivityDateCurrencySettingsBinding
import com.seldavik.quotationpro.databinding.ActivityHomeBinding
import com.seldavik.quotationpro.open
import com.seldavik.quotationpro.row
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.serverAccount
import com.seldavik.quotationpro.signInThroughLogin
import com.seldavik.quotationpro.closeOpenScreens
import com.seldavik.quotationpro.startFirebaseAsAndroidDoes
import com.seldavik.quotationpro.startedScreen
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.migration.FreeAppUserSignUpActivity
import com.seldavik.quotationpro.ui.migration.MigrationActivity
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListActivity
import com.seldavik.quotationpro.ui.settings.date_currency.DateAndCurrencySettings
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

/**
 * The free app: a user of the older app, whose company, customers, products and terms are kept on the
 * device, starts the app, keeps the old PDFs at hand, and moves the data to an account on the server.
 */
@RunWith(RobolectricTestRunner::class)
class AppFreeJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The base URL is read only after the server has started, so the property carries the
            // address of the running server.
            Server.start(0)
            System.setProperty("quotationpro.baseUrl", Server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            Server.stop()
            // Cleared so that no later test in the same JVM sees the account left over from the
            // Google sign-in test.
            System.clearProperty("google.signin.account")
        }
    }

    /**
     * Robolectric creates a fresh application for each test, so this field and the seeded data
     * below are new every time.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun keepTheOldAppsData() {
        startFirebaseAsAndroidDoes(app)
        // commit writes synchronously, so the company JSON is already stored when the launcher
        // screen first reads preferences.
        app.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit().putString(
            "PREF_KEY_COMPANY_INFO", """{"companyName":"Rao Tiles","companyMobileNo":"9876543210","companyCity":"Pune"}"""
        ).commit()
        // use closes the database after the inserts, so the migration's own later open finds the
        // rows. Table and column names are spelled exactly as the old schema spells them.
        AppFreeDatabase(app, "quotationmaker.db", 10).writableDatabase.use {
            it.execSQL("INSERT INTO product_table (product_name, prodcut_price, product_gst, product_timestamp) VALUES ('Tiles', '250', '18', '100')")
            it.execSQL("INSERT INTO client_table (client_name, client_city, client_timestamp) VALUES ('Asha Rao', 'Pune', '100')")
            it.execSQL("INSERT INTO tearm_table (tearm_name, tearm_selected, tearm_timestamp) VALUES ('Payment within 30 days', 1, '100')")
        }
    }

    @After
    fun closeScreens() {
        closeOpenScreens()
    }

    @Test
    fun googleSignInMovesTheOldDataToTheAccount() {
        // The test later looks the server account up by this same e-mail, so this property decides
        // which account the migration is checked against.
        System.setProperty("google.signin.account", "rao.tiles@example.com")
        // G1: the free-app home locks the features behind the migration sheet, whose "More info" opens the migration
        val home = start()
        // With the old data in place, the chain of launcher hand-offs has to end on the free app's
        // home screen.
        assertTrue(home is FreeAppHomeActivity)
        home.findViewById<View>(R.id.card_migration).performClick()
        val migration = open(moreInfo(home)) as MigrationActivity
        migration.findViewById<View>(R.id.btnMigrate).performClick()
        // Lets the sheet that btnMigrate shows attach before sheetView searches the fragment
        // manager for it.
        shadowOf(Looper.getMainLooper()).idle()
        sheetView(migration).findViewById<View>(R.id.btnGoogleLogin).performClick()
        signIn(migration)

        val next = startedScreen(migration, BusinessInfoActivity::class.java)
        assertEquals(BusinessInfoActivity::class.java.name, next.component?.className)
        // The server store is read directly. The business name comes from the preferences JSON,
        // and the customer, product and term each come from a seeded table under the account's
        // owner.
        val account = Server.store().accountByEmail("rao.tiles@example.com")
        assertEquals("Rao Tiles", account.business["name"].asString)
        val owner = account.owner()
        assertEquals("Asha Rao", Server.store().table("customer").live(owner).single().data["name"].asString)
        assertEquals("Tiles", Server.store().table("product").live(owner).single().data["name"].asString)
        assertEquals("Payment within 30 days", Server.store().table("terms").live(owner).single().data["text"].asString)
        assertTrue(app.getSharedPreferences("app_pref", Context.MODE_PRIVATE).getBoolean("PREF_KEY_APP_MIGRATED", false))
    }

    @Test
    fun aCancelledSignInMigratesNothing() {
        // With no account property set, the sign-in is expected to come back without an account,
        // which is the cancelled case.
        System.clearProperty("google.signin.account")
        val home = start()
        home.findViewById<View>(R.id.card_settings).performClick()
        val migration = open(moreInfo(home)) as MigrationActivity
        migration.findViewById<View>(R.id.btnMigrate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheetView(migration).findViewById<View>(R.id.btnGoogleLogin).performClick()
        signIn(migration)
        shadowOf(Looper.getMainLooper()).idle()
        // generateSequence keeps pulling started intents until nextStartedActivity returns null,
        // so every screen the migration started is checked, not only the first.
        assertTrue(generateSequence { shadowOf(migration).nextStartedActivity }
            .none { it.component?.className == BusinessInfoActivity::class.java.name })
        assertFalse(migration.isFinishing)
        assertFalse(app.getSharedPreferences("app_pref", Context.MODE_PRIVATE).getBoolean("PREF_KEY_APP_MIGRATED", false))
    }

    @Test
    fun onAHuaweiDeviceAnEmailSignUpMovesTheOldDataToTheNewAccount() {
        // G2: on a Huawei device the sheet offers the free app's e-mail sign-up, which makes the account and migrates
        val signUp = signUpScreen(R.id.card_make_quotation)
        // Both the name and the e-mail are new. The business name checked below can therefore only
        // have come from the old app's preferences.
        fill(signUp, "Ravi Rao", "ravi.rao@example.com", "9876543210", "secret1", terms = true)
        signUp.findViewById<View>(R.id.btnRegister).performClick()

        val next = startedScreen(signUp, BusinessInfoActivity::class.java)
        // The business screen needs this extra to know it was reached from the migration rather
        // than from an ordinary sign-up.
        assertEquals("FROM_MIGRATION", next.getStringExtra("com.seldavik.quotationpro.EXTRA_FROM"))
        val account = Server.store().accountByEmail("ravi.rao@example.com")
        assertEquals("Ravi Rao", account.user["name"].asString)
        assertEquals("Rao Tiles", account.business["name"].asString)
        val owner = account.owner()
        assertEquals("Asha Rao", Server.store().table("customer").live(owner).single().data["name"].asString)
        assertEquals("Tiles", Server.store().table("product").live(owner).single().data["name"].asString)
        assertTrue(app.getSharedPreferences("app_pref", Context.MODE_PRIVATE).getBoolean("PREF_KEY_APP_MIGRATED", false))

        // the business screen that follows shows the moved business; once saved, the date settings lead home,
        // which tells that the data moved
        val info = open(BusinessInfoActivity::class.java, next)
        val form = info.binding as ActivityBusinessInfoBinding
        // The company name arrives from the server after the screen opens, so the test waits for
        // it before asserting.
        awaitMainLooper { form.inputCompanyName.text.toString() == "Rao Tiles" }
        assertEquals("Rao Tiles", form.inputCompanyName.text.toString())
        form.inputBusinessCategory.performClick()
        val categories = sheetView(info).findViewById<RecyclerView>(R.id.recyclerview)
        // The category sheet fills its list after it shows. Clicking a row before the adapter has
        // items would find no row.
        awaitMainLooper { (categories.adapter?.itemCount ?: 0) > 0 }
        row(categories).findViewById<View>(R.id.container).performClick()
        form.btnBusinessUpdateBankInfo.performClick()
        // Saving business info leads on to the date and currency settings. That screen is opened
        // from the intent that was actually started, extras included.
        val dates = open(DateAndCurrencySettings::class.java, startedScreen(info, DateAndCurrencySettings::class.java))
        // the business's region, which the settings are saved with, loads with the screen
        awaitMainLooper { dates.selectedRegionCode.isNotEmpty() }
        (dates.binding as ActivityDateCurrencySettingsBinding).btnSave.performClick()
        open(HomeActivity::class.java, startedScreen(dates, HomeActivity::class.java))
        val moved = app.getString(R.string.migration_success_alert_message)
        // The success dialog appears only after home has started and run its checks. The assertion
        // after the wait fails the test if the dialog never showed.
        awaitMainLooper { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == moved } }
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == moved })
    }

    @Test
    fun theSignUpFormSendsNothingWhileAFieldIsEmptyOrThePasswordShort() {
        val signUp = signUpScreen(R.id.card_settings)
        // The name is empty while every other field is valid, so only the name check can block
        // registration.
        fill(signUp, "", "meera@example.com", "9876543210", "secret1", terms = true)
        signUp.findViewById<View>(R.id.btnRegister).performClick()
        awaitMainLooper { "You can't register without an name" in snackbars(signUp) }
        assertTrue("You can't register without an name" in snackbars(signUp))

        // A password of three characters, below the six that the message asks for.
        fill(signUp, "Meera", "meera@example.com", "9876543210", "abc", terms = true)
        signUp.findViewById<View>(R.id.btnRegister).performClick()
        awaitMainLooper { "Password must contain at least six characters." in snackbars(signUp) }
        assertTrue("Password must contain at least six characters." in snackbars(signUp))
        // Neither rejected attempt may have created an account on the server.
        assertNull(Server.store().accountByEmail("meera@example.com"))
    }

    @Test
    fun oldPdfsAreListedOpenedAndDeleted() {
        // The file is written straight into the app's private PDF directory, the same directory
        // FileUtils lists in FreeAppDataTest.
        val pdf = java.io.File(app.getDir("PDF", 0), "Asha Rao_01 Jan 2020_1577836800.pdf").apply { writeText("%PDF") }
        val home = start()
        home.findViewById<View>(R.id.card_previous_quotation).performClick()
        val list = open(startedScreen(home, FreeAppQuotationListActivity::class.java)) as FreeAppQuotationListActivity
        val rows = list.findViewById<RecyclerView>(R.id.rvQuotation)
        awaitMainLooper { rows.adapter?.itemCount == 1 }
        assertEquals(1, rows.adapter!!.itemCount)

        // rows.getChildAt(0) needs the list's children to be laid out, not just counted by the
        // adapter.
        shadowOf(Looper.getMainLooper()).idle()
        rows.getChildAt(0).performClick()
        val preview = open(startedScreen(list, FreeAppPreviewQuotationActivity::class.java))
        assertEquals(pdf.path, preview.intent.getStringExtra("pdf_path_key"))
        // the preview shares the old PDF through the app's file provider
        preview.findViewById<View>(R.id.float_share_button).performClick()
        val chooser = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // Reading through the content resolver must return the same bytes written above, which
        // shows the URI resolves to that file.
        assertEquals("%PDF", app.contentResolver.openInputStream(stream)!!.use { it.readBytes().decodeToString() })

        rows.getChildAt(0).findViewById<View>(R.id.iv_remove_quotation).performClick()
        // Deleting asks for confirmation first. The idle that follows lets the list refresh after
        // the delete.
        confirm()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(pdf.exists())
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.labelEmptyQuotation).visibility)
    }

    @Test
    fun aSignedInUserOpensTheOldPdfsFromTheQuotationList() {
        java.io.File(app.getDir("PDF", 0), "Asha Rao_01 Jan 2020_1577836800.pdf").writeText("%PDF")
        // an old-app user had let the app read storage
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val email = "old.pdfs@example.com"
        serverAccount(email, "secret123", "Rao Tiles")
        signInThroughLogin(email, "secret123")
        // Home is opened directly with an empty intent, after signInThroughLogin has been called.
        val home = open(HomeActivity::class.java, Intent())
        val cards = (home.binding as ActivityHomeBinding).rvCard
        val title = home.getString(R.string.home_card_quotation_title)
        awaitMainLooper { title in titles(cards) }
        // The card is found by its title, not by a fixed position, because the card list loads its
        // items after the screen opens.
        row(cards, titles(cards).indexOf(title)).performClick()

        // the quotation list offers the old PDFs, which open in the free app's list
        val quotations = open(startedScreen(home, QuotationListActivity::class.java))
        val fab = quotations.findViewById<View>(R.id.fabOldQuotation)
        // With an old PDF on the device and storage readable, the quotation list must show the
        // button leading to the old PDFs.
        assertEquals(View.VISIBLE, fab.visibility)
        fab.performClick()
        val old = open(startedScreen(quotations, FreeAppQuotationListActivity::class.java))
        val rows = old.findViewById<RecyclerView>(R.id.rvQuotation)
        awaitMainLooper { rows.adapter?.itemCount == 1 }
        assertEquals(1, rows.adapter!!.itemCount)
    }

    @Test
    fun theFreeAppsContactLinksTagAMigrationQuery() {
        val home = start()
        // the contact card opens the contact screen, whose e-mail is tagged as a migration query
        home.findViewById<View>(R.id.card_contact_us).performClick()
        val contact = open(startedScreen(home, ContactUsActivity::class.java))
        val email = contact.findViewById<TextView>(R.id.labelEmail)
        // The contact address loads after the screen opens. The test waits until it contains "@"
        // before clicking it.
        awaitMainLooper { email.text.contains("@") }
        email.performClick()
        val mail = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(email.text.toString(), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Quotation Maker\nMigration Query"))

        // the migration's first slide links to a WhatsApp chat with the same tag
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        home.findViewById<View>(R.id.card_company_profile).performClick()
        val migration = open(moreInfo(home))
        shadowOf(Looper.getMainLooper()).idle()
        val label = migration.findViewById<TextView>(R.id.labelContactUs)
        (label.text as Spanned).getSpans(0, label.text.length, ClickableSpan::class.java).single().onClick(label)
        val chat = shadowOf(migration).nextStartedActivity.data.toString()
        // The chat URL must carry the migration tag as an encoded query; the URL itself is the
        // failure message.
        assertTrue(chat, chat.startsWith("https://wa.me/") && chat.endsWith("?text=Quotation+Maker+-+Migration+query"))
    }

    /** Launches the manifest's launcher, as Android does, and follows each screen that hands on. */
    private fun start(): Activity = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /**
     * The function recurses while each screen finishes and starts another one. A screen that
     * doesn't do both ends the chain and is the one returned.
     */
    private fun follow(intent: Intent): Activity {
        val activity = open(intent)
        var nextIntent: Intent? = null
        awaitMainLooper { activity.isFinishing && shadowOf(activity).nextStartedActivity?.also { nextIntent = it } != null }
        return nextIntent?.let { follow(it) } ?: activity
    }

    /**
     * Looks the activity class up from the intent's component and runs Robolectric's setup, which
     * takes the activity through create, start and resume. Intents without a component fail on the
     * !!.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    /** Presses "More info" on the migration sheet that the card has shown; returns the screen it starts. */
    private fun moreInfo(home: Activity): Intent {
        // The button must be inside the sheet's own view, not the activity's layout, so it is
        // looked up through sheetView.
        sheetView(home).findViewById<View>(R.id.btnMoreInfo).performClick()
        return startedScreen(home, MigrationActivity::class.java)
    }
    private fun sheetView(screen: Activity): View {
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the most recently added dialog fragment, so the newest sheet wins when an earlier
        // sheet is still attached. requireView throws if that sheet has no view.
        val sheet = (screen as FragmentActivity).supportFragmentManager.fragments.last { it is DialogFragment }
        return sheet.requireView()
    }

    /** On a Huawei device: the card's sheet, the migration, its sheet's "Sign up"; returns the sign-up screen. */
    private fun signUpScreen(card: Int): Activity {
        // The manufacturer is the switch that makes the migration sheet offer e-mail sign-up
        // instead of Google sign-in.
        ShadowBuild.setManufacturer("HUAWEI")
        val home = start()
        home.findViewById<View>(card).performClick()
        val migration = open(moreInfo(home)) as MigrationActivity
        migration.findViewById<View>(R.id.btnMigrate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheetView(migration).findViewById<View>(R.id.btnSignup).performClick()
        return open(startedScreen(migration, FreeAppUserSignUpActivity::class.java)) as FreeAppUserSignUpActivity
    }

    /** Types the sign-up form as the user does and sets the terms box. */
    private fun fill(signUp: Activity, name: String, email: String, phone: String, password: String, terms: Boolean) {
        signUp.findViewById<EditText>(R.id.inputName).setText(name)
        signUp.findViewById<EditText>(R.id.inputEmailAddress).setText(email)
        signUp.findViewById<EditText>(R.id.inputPhoneNumber).setText(phone)
        signUp.findViewById<EditText>(R.id.inputPassword).setText(password)
        // The form must have exactly one checkbox, the terms box; single throws on zero or
        // several.
        views(signUp.window.decorView).filterIsInstance<CheckBox>().single().isChecked = terms
        // Lets listeners on the text fields and checkbox run before the test presses register.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Finds snackbar messages by the material library's text id anywhere under the decor view, so
     * messages already on screen are included.
     */
    private fun snackbars(screen: Activity): List<String> = views(screen.window.decorView).filterIsInstance<TextView>()
        .filter { it.id == com.google.android.material.R.id.snackbar_text }.map { it.text.toString() }

    /**
     * Returns one entry per adapter position, null where a row has no labelTitle, so indexOf on
     * the result gives a position row can use.
     */
    private fun titles(cards: RecyclerView): List<String?> =
        (0 until cards.adapter!!.itemCount).map { row(cards, it).findViewById<TextView?>(R.id.labelTitle)?.text?.toString() }

    /**
     * The view tree in depth-first order, root first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The sign-in screen that the migration started answers, and its answer returns to the migration. */
    private fun signIn(migration: Activity) {
        var request: Intent? = null
        awaitMainLooper {
            // Other started intents are taken off the queue while the wait looks for the sign-in
            // request.
            shadowOf(migration).nextStartedActivity?.takeIf { it.component?.className?.endsWith(".SignInActivity") == true }
                ?.also { request = it } != null
        }
        val signIn = Robolectric.buildActivity(
            Class.forName(request!!.component!!.className).asSubclass(Activity::class.java), request
        ).setup().get()
        // Hands the sign-in screen's result code and data back to the migration, as if the
        // migration had received that activity result.
        shadowOf(migration).receiveResult(request, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
    }
}
