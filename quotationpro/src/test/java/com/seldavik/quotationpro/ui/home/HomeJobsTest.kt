/*
 * Drives the home, business profile, pending information and account screens under Robolectric,
 * with each test starting from the splash and login screens. Each test first creates an account on
 * an in-process Server through HTTP posts, then signs in and works the screens by setting text and
 * clicking views. It checks the outcome in Server.store() rather than only on screen. The server
 * runs once for the whole class and its address goes to the app through a system property.
 * Firebase is started before each test and the open screens are closed after it. The private
 * helpers locate snackbars, bottom sheets and picker results by walking view trees and fragment
 * lists.
 */
package com.seldavik.quotationpro.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.ContactsContract
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import com.lassi.presentation.builder.LassiPickerActivity
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.awaitMainLooper
import com.seldavik.quotationpro.awaitNoMessage
import com.seldavik.quotationpro.startedScreen
import com.seldavik.quotationpro.databinding.ActivityBusinessInfoBinding
import com.seldavik.quotationpro.databinding.ActivityDateCurrencySettingsBinding
import com.seldavik.quotationpro.databinding.ActivityChangePasswordBinding
import com.seldavik.quotationpro.databinding.ActivityDeleteAccountBinding
import com.seldavik.quotationpro.databinding.ActivityHomeBinding
import com.seldavik.quotationpro.databinding.ActivityProfileBinding
import com.seldavik.quotationpro.databinding.ActivityVerifyOtpBinding
import com.seldavik.quotationpro.databinding.ActivityPendingInformationBinding
import com.seldavik.quotationpro.open
import com.seldavik.quotationpro.post
import com.seldavik.quotationpro.row
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.closeOpenScreens
import com.seldavik.quotationpro.startFirebaseAsAndroidDoes
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpActivity
import com.seldavik.quotationpro.ui.business.BusinessFields
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity
import com.seldavik.quotationpro.ui.launcher.OnBoardingActivity
import com.seldavik.quotationpro.ui.launcher.SplashActivity
import com.seldavik.quotationpro.ui.profile.ChangePasswordFields
import com.seldavik.quotationpro.ui.profile.ProfileActivity
import com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordActivity
import com.seldavik.quotationpro.ui.profile.delete_account.DeleteAccountActivity
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListActivity
import com.seldavik.quotationpro.ui.settings.date_currency.DateAndCurrencySettings
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The home, business profile, pending information and account jobs, each run from the login
 * screen against an account made on the server.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /**
     * Holds the class-wide server lifecycle and the account seeding that every test calls before
     * it opens a screen.
     */
    companion object {
        /**
         * Every seeded account gets this password and login() types the same constant, so sign-in
         * only works while the two share it.
         */
        private const val PASSWORD = "secret123"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server is started with 0, and its real address is read back through
            // Server.baseUrl on the next line rather than being assumed.
            Server.start(0)
            // Set once, before any test of the class builds a screen, so every screen started
            // later reads the same address under this property.
            System.setProperty("quotationpro.baseUrl", Server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Runs once after the last test, so all tests share one server and one store; distinct
            // e-mails keep their accounts apart.
            Server.stop()
        }

        /** An account, its e-mail verified unless told otherwise, and a business when a name is given. */
        fun account(email: String, business: String?, verified: Boolean = true, vararg fields: Pair<String, String>) {
            // Signup returns the token that the verify and business-create calls below send with
            // them.
            val token = post("user/signup", null, "name" to "Owner", "email" to email, "password" to PASSWORD)
            // The code is read straight from the store, so no e-mail step is needed; passing
            // verified = false leaves the account unverified, which the profile test relies on.
            if (verified) post("user/verify-otp", token, "email" to email, "otpCode" to Server.store().accountByEmail(email).otp)
            // Extra fields are spread after the name, e.g. "regionCode" to "IN" gives
            // business/create name, regionCode and any others given.
            business?.let { post("business/create", token, "name" to it, *fields) }
        }
    }

    @Before
    fun startFirebase() {
        // Runs before each test so Firebase exists before any screen that uses it, including the
        // in-app messaging instance read by reflection further down.
        startFirebaseAsAndroidDoes(RuntimeEnvironment.getApplication())
    }

    @After
    fun closeScreens() {
        // Clears screens left open by the test, so leftover screens do not carry over into the
        // next test.
        closeOpenScreens()
    }

    @Test
    fun aNewAccountSetsUpItsBusinessAndDatesAndReachesHome() {
        // No business is created, which is what sends this login to the business form instead of
        // home.
        account("new@example.com", null)
        // B1: an account without a business is led to the business form
        val setup = open(login("new@example.com")) as BusinessInfoActivity
        val form = setup.binding as ActivityBusinessInfoBinding
        // The e-mail field is filled after the screen opens, so the test waits for it before
        // asserting.
        awaitMainLooper { form.inputEmailAddress.text.toString() == "new@example.com" }
        assertEquals("new@example.com", form.inputEmailAddress.text.toString())
        form.inputCompanyName.setText("Rao Traders")
        form.inputContactNo.setText("+14155550100")
        form.inputAddress1.setText("12 Market Road")
        // A category has to be chosen before the form can be submitted with one; pickCategory
        // always takes the first row.
        pickCategory(setup, form.inputBusinessCategory)
        // the logo comes from the picker and goes with the form
        form.imgAddLogo.performClick()
        // Writes a PNG into the camera folder, runs the picker and hands its result back to the
        // form before the submit below.
        pickImage(setup)
        // Submitting the form leads on to the date and currency settings screen, whose start
        // intent is taken from the setup screen next.
        form.btnBusinessUpdateBankInfo.performClick()

        // The settings screen is built from the intent the business form started.
        val dates = open(DateAndCurrencySettings::class.java, startedScreen(setup, DateAndCurrencySettings::class.java))
        // the business's region, which the settings are saved with, loads with the screen
        awaitMainLooper { dates.selectedRegionCode.isNotEmpty() }
        (dates.binding as ActivityDateCurrencySettingsBinding).btnSave.performClick()
        // Saving the settings is expected to start home, which ends the setup path.
        startedScreen(dates, HomeActivity::class.java)

        // The result is checked in the server store, so the test proves the data was sent and not
        // just shown.
        val business = Server.store().accountByEmail("new@example.com").business
        assertEquals("Rao Traders", business["name"].asString)
        assertEquals("12 Market Road", business["addressLine1"].asString)
        // Only a positive id is asserted, because the first category row is picked without knowing
        // its id.
        assertTrue(business["categoryId"].asLong > 0)
        assertTrue(business["image"].asString.isNotEmpty())
    }

    @Test
    fun homeSyncsShowsTheCardsAndAsksForThePendingInformation() {
        // Giving a business name means login hands on to home directly.
        account("home@example.com", "Home shop")
        val home = open(login("home@example.com")) as HomeActivity
        val binding = home.binding as ActivityHomeBinding
        // H1: the device is registered, the user and business are synced, the cards are shown
        awaitMainLooper { binding.labelCompanyName.text.toString() == "Home shop" }
        assertEquals("Home shop", binding.labelCompanyName.text.toString())
        val id = Server.store().accountByEmail("home@example.com").id
        // Both sides are compared as strings, so the check holds whether the store keeps the user
        // id as a number or as text.
        awaitMainLooper { Server.store().devices.values.any { it["userId"]?.toString() == id.toString() } }
        assertTrue(Server.store().devices.values.any { it["userId"]?.toString() == id.toString() })
        val cards = binding.rvCard
        // The card list must have an adapter; the !! fails the test if it has none.
        assertTrue(cards.adapter!!.itemCount > 0)
        // Collects the title of every card by reading labelTitle in each row, so the quotation
        // card is found by text and not by position.
        val titles = (0 until cards.adapter!!.itemCount).map { row(cards, it).findViewById<TextView>(R.id.labelTitle).text.toString() }
        // The collected titles are the failure message, which shows what was there if the
        // quotation card is missing.
        assertTrue(titles.toString(), titles.contains(home.getString(R.string.home_card_quotation_title)))
        // a card opens its screen
        row(cards, titles.indexOf(home.getString(R.string.home_card_quotation_title))).performClick()

        // Clicking the quotation card must start the quotation list screen from home.
        startedScreen(home, QuotationListActivity::class.java)

        // H2: no verified phone and no category: the pending information screen asks for them
        val pending = open(startedScreen(home, PendingInformationActivity::class.java)) as PendingInformationActivity
        val pendingBinding = pending.binding as ActivityPendingInformationBinding
        // Only national digits are typed; the stored number may carry a country prefix, hence the
        // endsWith check below.
        pendingBinding.cppContainer.inputPhoneNumber.setText("4155550100")
        pickCategory(pending, pendingBinding.inputBusinessCategory)
        pendingBinding.btnUpdate.performClick()
        val account = Server.store().accountByEmail("home@example.com")
        // The account object is read once and then watched until the update lands in it.
        awaitMainLooper { account.business["categoryId"] != null }
        assertTrue(account.user["phoneNumber"].asString.endsWith("4155550100"))
        assertTrue(account.business["categoryId"].asLong > 0)
        // After the update succeeds, the pending screen hands back to home.
        startedScreen(pending, HomeActivity::class.java)
    }

    @Test
    fun homeSavesTheSupportContactOnceContactsAreAllowed() {
        account("contacts@example.com", "Contacts shop")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
        )
        // The contacts and notification permissions granted just above are in place before home is
        // built, so home may go straight to saving the contact.
        val home = open(login("contacts@example.com"))
        // H3: the support number is saved to the phone's contacts and the consent reaches the server
        val user = Server.store().accountByEmail("contacts@example.com").user
        // Consent is stored as the string "1", and the wait ends once home has sent it.
        awaitMainLooper { user["isContactsAllowed"].asString == "1" }
        assertEquals("1", user["isContactsAllowed"].asString)
        // Robolectric's content resolver shadow records the batched operations sent to the
        // contacts authority; the test searches their text for the support contact's name.
        val saved = shadowOf(home.contentResolver).getContentProviderOperations(ContactsContract.AUTHORITY)
        assertTrue(saved.toString(), saved.any { it.toString().contains("Quotation Maker Support") })
    }

    @Test
    fun theBusinessProfileIsEditedWithItsLogoAndSignature() {
        // Region IN turns on the India rules used below (tax number form and state lookup);
        // otherCategory fills the category field.
        account("edit@example.com", "Edit shop", true, "regionCode" to "IN", "phoneNumber" to "+919876543210",
            "otherCategory" to "Bakery")
        val home = open(login("edit@example.com")) as HomeActivity
        // Waits for home's sync to finish first, since the sync rewrites the cached business the
        // form will load.
        synced(home)
        (home.binding as ActivityHomeBinding).llBusinessInfo.performClick()
        val info = open(startedScreen(home, BusinessInfoActivity::class.java)) as BusinessInfoActivity
        val form = info.binding as ActivityBusinessInfoBinding
        // The form loads the business after opening, so the test waits for the stored name.
        awaitMainLooper { form.inputCompanyName.text.toString() == "Edit shop" }
        // A business with only otherCategory set shows that text in the category field.
        assertEquals("Bakery", form.inputBusinessCategory.text.toString())

        // B2: contact, address, tax number (its first digits pick the state), bank, UPI with its QR
        form.inputContactName.setText("Asha Rao")
        form.inputAddress1.setText("12 Market Road")
        // the state list loads with the form
        awaitMainLooper { form.inputTaxNumber.setText("27AAPFU0939F1ZV"); form.inputState.text.isNotEmpty() }
        // The tax number starts with 27, and the test expects that prefix to pick this state.
        assertEquals("Maharashtra", form.inputState.text.toString())
        form.inputBankAccountName.setText("Rao Traders, A/c 001122")
        // The UPI field is given focus before the touch below moves it away.
        form.inputUpiId.requestFocus()
        form.inputUpiId.setText("rao@upi")
        val down = SystemClock.uptimeMillis()
        // A press at negative coordinates lands outside every view; the form is expected to show
        // the UPI icon in response.
        info.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, -10f, -10f, 0))
        assertEquals(View.VISIBLE, form.imgUpiIcon.visibility)
        form.btnBusinessUpdateBankInfo.performClick()
        val business = Server.store().accountByEmail("edit@example.com").business
        // contactName may be absent or JSON null before the save lands, so both cases are guarded
        // before reading it as a string.
        awaitMainLooper { business["contactName"]?.takeIf { !it.isJsonNull }?.asString == "Asha Rao" }
        assertEquals("Asha Rao", business["contactName"].asString)
        assertEquals("12 Market Road", business["addressLine1"].asString)
        assertEquals("27AAPFU0939F1ZV", business["taxNumber"].asString)
        // The state code sent is the first two characters of the tax number, 27 for this one.
        assertEquals("27", business["stateCode"].asString)
        assertEquals("Rao Traders, A/c 001122", business["bankInfo"].asString)
        assertEquals("rao@upi", business["upiCode"].asString)
        // the saved form closes once its message has shown
        awaitMainLooper { info.isFinishing }
        assertTrue(info.isFinishing)

        // B3: the logo from the picker and a drawn signature are uploaded at once; the logo is removed
        (home.binding as ActivityHomeBinding).llBusinessInfo.performClick()
        // A fresh business form is opened from home for the image steps, since the first one has
        // finished.
        val images = open(startedScreen(home, BusinessInfoActivity::class.java)) as BusinessInfoActivity
        val tiles = images.binding as ActivityBusinessInfoBinding
        awaitMainLooper { tiles.inputCompanyName.text.toString() == "Edit shop" }
        tiles.imgAddLogo.performClick()
        pickImage(images)
        // The logo upload completes after the picker returns, so the wait runs until the image
        // field is no longer JSON null.
        awaitMainLooper { !business["image"].isJsonNull }
        assertTrue(business["image"].asString.isNotEmpty())
        // The logo upload's success message is awaited before the signature sheet is opened.
        awaitMainLooper { lastMessage(images) == "Business updated successfully." }
        tiles.imgAddSignature.performClick()
        // The image sheet's signature option opens the pad, found in the newest dialog that holds
        // it.
        sheetWith(images, R.id.llSignaturePad).performClick()
        val pad = sheetWith(images, R.id.signaturePad)
        sign(pad)
        // Save is looked up from the pad's root view because it sits in the same sheet as the pad.
        pad.rootView.findViewById<View>(R.id.btnSave).performClick()
        awaitMainLooper { !business["signatureImg"].isJsonNull }
        assertTrue(business["signatureImg"].asString.isNotEmpty())
        tiles.imgAddLogo.performClick()
        // Choosing remove on the logo sheet clears the image on the server.
        sheetWith(images, R.id.llRemoveImage).performClick()
        // The wait calls isJsonNull on the field, so it relies on the key staying present and
        // holding JSON null after removal.
        awaitMainLooper { business["image"].isJsonNull }
        assertTrue(business["image"].isJsonNull)
    }

    @Test
    fun theOwnerEditsTheProfileAndPhotoVerifiesTheEmailAndChangesThePassword() {
        // Left unverified so the profile shows the e-mail verification link used in M3.
        account("me@example.com", "My shop", verified = false)
        val home = open(login("me@example.com")) as HomeActivity
        synced(home)
        (home.binding as ActivityHomeBinding).cardUserProfile.performClick()
        val profile = open(startedScreen(home, ProfileActivity::class.java)) as ProfileActivity
        val form = profile.binding as ActivityProfileBinding
        // The profile loads the user after opening; the seeded name is awaited before editing.
        awaitMainLooper { form.inputName.text.toString() == "Owner" }
        // Reads the store afresh on each call instead of keeping one user object, so every check
        // sees the latest record.
        val user = { Server.store().accountByEmail("me@example.com").user }

        // M1: name and phone
        form.inputName.setText("Asha Rao")
        // Only national digits are typed, hence the endsWith check on the stored phone.
        form.cppContainer.inputPhoneNumber.setText("4155550100")
        form.btnSaveChanges.performClick()
        awaitMainLooper { user()["name"].asString == "Asha Rao" }
        assertEquals("Asha Rao", user()["name"].asString)
        assertTrue(user()["phoneNumber"].asString.endsWith("4155550100"))

        // M2: a photo from the picker, then removed
        form.imgUser.performClick()
        // The same picker path as the logo, returning its result to the profile screen.
        pickImage(profile)
        // profilePic may be missing before the first upload, so the safe call compared with false
        // covers both absent and null.
        awaitMainLooper { user()["profilePic"]?.isJsonNull == false }
        assertTrue(user()["profilePic"].asString.isNotEmpty())
        form.imgUser.performClick()
        sheetWith(profile, R.id.llRemoveImage).performClick()
        awaitMainLooper { user()["profilePic"].isJsonNull }
        assertTrue(user()["profilePic"].isJsonNull)

        // M3: the e-mail not yet verified is verified with the code sent to it
        assertEquals(View.VISIBLE, form.labelEmailVerification.visibility)
        // The link is a clickable span inside the label's text, so the label's text is read as
        // Spanned.
        val text = form.labelEmailVerification.text as Spanned
        // The span's onClick is called directly with the label as its view, as a tap on the link
        // would call it.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(form.labelEmailVerification)
        val verifyIntent = startedScreen(profile, VerifyOtpActivity::class.java)
        val verify = open(verifyIntent)
        // The code to enter is read from the store rather than from any message.
        val code = Server.store().accountByEmail("me@example.com").otp
        ((verify.binding as ActivityVerifyOtpBinding).inputOtpCode.getChildAt(0) as EditText).setText(code)
        (verify.binding as ActivityVerifyOtpBinding).btnVerifyOtp.performClick()
        // Verifying closes the OTP screen; its result is read after it finishes.
        awaitMainLooper { verify.isFinishing }
        // The verify screen's result code and intent are fed to the profile by hand through
        // receiveResult, so the profile can hide its link.
        shadowOf(profile).receiveResult(verifyIntent, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)
        awaitMainLooper { form.labelEmailVerification.visibility == View.GONE }
        // A verified account's status is stored as "active".
        assertEquals("active", user()["status"].asString)

        // M4: change password
        val before = Server.store().accountByEmail("me@example.com").password
        form.llChangePassword.performClick()
        val change = open(startedScreen(profile, ChangePasswordActivity::class.java))
        (change.binding as ActivityChangePasswordBinding).apply {
            inputPassword.setText("newsecret1")
            inputConfirmPassword.setText("newsecret1")
            btnResetPassword.performClick()
        }
        // Waits until the stored password differs from the one kept before the change.
        awaitMainLooper { Server.store().accountByEmail("me@example.com").password != before }
        // Signs in with the new password through the same login endpoint the app uses.
        post("user/login", null, "email" to "me@example.com", "password" to "newsecret1")
    }

    @Test
    fun theOwnerDeletesTheAccountAfterConfirming() {
        // A verified account with a business, so login goes straight to home.
        account("gone@example.com", "Gone shop")
        val home = open(login("gone@example.com")) as HomeActivity
        (home.binding as ActivityHomeBinding).cardUserProfile.performClick()
        val profile = open(startedScreen(home, ProfileActivity::class.java))
        (profile.binding as ActivityProfileBinding).llDeleteAccount.performClick()
        // The delete screen is reached from the profile screen.
        val delete = open(startedScreen(profile, DeleteAccountActivity::class.java))
        // M5: the sheet asks first; the account goes and the login screen follows
        (delete.binding as ActivityDeleteAccountBinding).btnDeleteAccount.performClick()
        // Pressing delete only opens a confirmation sheet; its message shows the confirmation
        // text.
        val message = sheetWith(delete, R.id.labelMessage) as TextView
        assertEquals(delete.getString(R.string.delete_user_account_sheet_dialog_message), message.text.toString())
        // The confirm button lives in the same sheet as the message, so it is found from the
        // message's root view.
        message.rootView.findViewById<View>(R.id.btnDeleteAccount).performClick()
        startedScreen(delete, LoginActivity::class.java)
        // Once the account is deleted, the store returns null for its e-mail.
        assertNull(Server.store().accountByEmail("gone@example.com"))
    }

    @Test
    fun theFormsRefuseWhatTheirRulesForbidAndSendNothing() {
        // Region IN makes the tax number rule apply; a phone is set so that only the fields
        // cleared below break the rules.
        account("rules@example.com", "Rules shop", true, "regionCode" to "IN", "phoneNumber" to "+919876543210",
            "otherCategory" to "Bakery")
        val home = open(login("rules@example.com")) as HomeActivity
        synced(home)
        (home.binding as ActivityHomeBinding).llBusinessInfo.performClick()
        val info = open(startedScreen(home, BusinessInfoActivity::class.java)) as BusinessInfoActivity
        val form = info.binding as ActivityBusinessInfoBinding
        awaitMainLooper { form.inputCompanyName.text.toString() == "Rules shop" }
        val business = Server.store().accountByEmail("rules@example.com").business
        // The stored update time is kept so the end of the section can prove nothing reached the
        // server.
        val updated = business["updatedAt"].asString

        // an Indian business needs a GSTIN of the right form
        form.inputTaxNumber.setText("27ABC")
        // "27ABC" is too short to be a valid tax number, so submitting must stop with the tax
        // number error.
        form.btnBusinessUpdateBankInfo.performClick()
        // lastMessage waits until a snackbar shows and returns its text.
        assertEquals(BusinessFields.BusinessError.invalidGSTNo(), lastMessage(info))
        // The snackbar is awaited until gone, so the next lastMessage cannot read this old one.
        awaitNoMessage(info)
        // The tax number is cleared so the next submit fails only on the missing phone.
        form.inputTaxNumber.setText("")
        // a phone number is required
        form.inputContactNo.setText("")
        form.btnBusinessUpdateBankInfo.performClick()
        // Waits for the phone message itself, since the form may show it after a delay.
        awaitMainLooper { lastMessage(info) == BusinessFields.BusinessError.emptyPhoneNo() }
        assertEquals(BusinessFields.BusinessError.emptyPhoneNo(), lastMessage(info))
        awaitNoMessage(info)
        // Runs every queued main-thread task, so any request the form had started would already
        // show in the store.
        shadowOf(Looper.getMainLooper()).idle()
        // An unchanged update time shows that neither refused submit was sent.
        assertEquals(updated, business["updatedAt"].asString)

        // the new password is confirmed before it is sent
        (home.binding as ActivityHomeBinding).cardUserProfile.performClick()
        val profile = open(startedScreen(home, ProfileActivity::class.java))
        (profile.binding as ActivityProfileBinding).llChangePassword.performClick()
        val change = open(startedScreen(profile, ChangePasswordActivity::class.java))
        // The current password is kept to show that the refused change left it as it was.
        val password = Server.store().accountByEmail("rules@example.com").password
        (change.binding as ActivityChangePasswordBinding).apply {
            inputPassword.setText("newsecret1")
            inputConfirmPassword.setText("newsecret2")
            btnResetPassword.performClick()
        }
        // Mismatched entries must give the confirm-password error; lastMessage waits for it.
        assertEquals(ChangePasswordFields.ChangePasswordError.invalidConfirmPassword(), lastMessage(change))
        assertEquals(password, Server.store().accountByEmail("rules@example.com").password)
    }

    /** Waits for the sync that home starts, which rewrites the cached user and business. */
    private fun synced(home: HomeActivity) {
        // A ViewModelProvider on home returns the HomeViewModel held for home, so its results show
        // the screen's own sync state.
        val model = ViewModelProvider(home)[HomeViewModel::class.java]
        awaitMainLooper {
            // Both the user fetch and the data sync have to succeed; either one alone leaves the
            // cache part-way rewritten.
            model.authUserResult.value?.status == Status.SUCCESS && model.syncDataFlowResult.value?.status == Status.SUCCESS
        }
    }

    /** The text of the last message bar the screen shows. */
    private fun lastMessage(screen: Activity): String? {
        // Set inside the wait condition, so it holds the found text once the wait ends.
        var text: String? = null
        awaitMainLooper {
            // Views are listed in tree order, so the last snackbar text view found is the latest
            // one shown.
            text = allViews(screen.window.decorView).filterIsInstance<TextView>()
                .lastOrNull { it.id == com.google.android.material.R.id.snackbar_text }?.text?.toString()
            text != null
        }
        return text
    }

    /**
     * Starts the app as Android does (the launcher loads the app settings and lists), then signs in
     * through the login screen and returns the intent of the screen it hands on to.
     */
    private fun login(email: String): Intent {
        // Builds the splash screen through setup, which takes it up to resumed.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash is expected to start onboarding; that screen is not built, only checked as
        // started.
        startedScreen(splash.get(), OnBoardingActivity::class.java)
        splash.pause().stop().destroy()
        // Login is built separately, after the splash is torn down.
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller.get()
        login.findViewById<EditText>(R.id.inputEmailAddress).setText(email)
        login.findViewById<EditText>(R.id.inputPassword).setText(PASSWORD)
        login.findViewById<View>(R.id.btnLogin).performClick()
        // The wait ends once login has queued its next screen, whichever screen that is.
        awaitMainLooper { shadowOf(login).peekNextStartedActivity() != null }
        // the login screen closes as it hands on
        assertTrue(login.isFinishing)
        // The controller is torn down before returning, and the started intent is still read from
        // the shadow afterwards.
        controller.pause().stop().destroy()
        // nextStartedActivity takes the intent off the queue that peekNextStartedActivity only
        // looked at.
        return shadowOf(login).nextStartedActivity
    }

    /** Opens the business category picker from a field and picks the first category. */
    private fun pickCategory(screen: BaseActivity<*>, field: EditText) {
        // Clicking the field opens the category sheet.
        field.performClick()
        val list = sheetWith(screen, R.id.recyclerview) as RecyclerView
        // Categories load after the sheet appears, so the wait runs until the list has at least
        // one row.
        awaitMainLooper { (list.adapter?.itemCount ?: 0) > 0 }
        // The click goes to the row's container view, which is the view that takes the pick.
        row(list).findViewById<View>(R.id.container).performClick()
        // The pick is done once the field shows the chosen category.
        awaitMainLooper { field.text.isNotEmpty() }
    }

    /** Picks an image of the device's camera folder through the picker sheet and the picker. */
    private fun pickImage(screen: BaseActivity<*>) {
        // The photo goes in the camera folder so the picker has a file to list.
        val photo = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "logo.png")
        // The folder may not exist yet in the test file system, so it is created first.
        photo.parentFile!!.mkdirs()
        // A blank 40 by 40 image compressed as PNG at quality 100 gives a readable image file.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        sheetWith(screen, R.id.llPhotosVideo).performClick()
        // The picker sheet's option must start the picker activity.
        val started = startedScreen(screen, LassiPickerActivity::class.java)
        // The picker is built from the exact intent the screen started, so it gets the same
        // options.
        val picker = Robolectric.buildActivity(LassiPickerActivity::class.java, started).setup().get()
        val files = allViews(picker.window.decorView).filterIsInstance<ListView>().first()
        // Clicks the first listed file, the only one the test put in the folder.
        files.performItemClick(files.adapter.getView(0, null, files), 0, 0)
        assertTrue(picker.isFinishing)
        // The picker's result is handed back to the screen by hand, the same way the verify
        // screen's is.
        shadowOf(screen).receiveResult(started, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** Draws a stroke on the signature pad. */
    private fun sign(pad: View) {
        // All four events share one down time t, so they form one gesture spanning 60 ms.
        val t = SystemClock.uptimeMillis()
        // Down at (10,10), two moves to (40,30) and (80,20), and up at (90,40) draw one stroke.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40f, 30f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 80f, 20f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 90f, 40f, 0))
    }
    /**
     * Lists a view and everything below it depth-first, parent before children, which fixes the
     * order lastMessage relies on.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** Waits for the sheet that holds a view, and returns the view. */
    private fun sheetWith(screen: BaseActivity<*>, id: Int): View {
        // Set inside the wait condition, so it holds the view once the wait ends.
        var found: View? = null
        awaitMainLooper {
            // Only dialog fragments that already have a view are searched; the last match belongs
            // to the most recently added sheet.
            found = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .mapNotNull { it.view?.findViewById<View>(id) }.lastOrNull()
            // The wait keeps checking until some sheet holds the view.
            found != null
        }
        // If the wait ends with nothing found, the failure names the missing view's resource id.
        return found ?: throw AssertionError("no sheet shows " + screen.resources.getResourceEntryName(id))
    }

    /**
     * Checks that a tap on an in-app message starts its screen once, no matter how many times home
     * has been resumed.
     */
    @Test
    fun anInAppMessageTappedOnHomeOpensItsScreenOnceAfterHomeWasLeftAndResumed() {
        account("inapp@example.com", "In-app shop")
        // The private clickListeners list is read by reflection; the same list object is read
        // again further down.
        val listeners = ReflectionHelpers.getField<List<FirebaseInAppMessagingClickListener>>(
            FirebaseInAppMessaging.getInstance(), "clickListeners")
        val intent = login("inapp@example.com")
        // Counted after login but before home is built, so dropping this many later leaves only
        // listeners added from home on.
        val before = listeners.size
        // Home is built from the intent that login handed on.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        val home = controller.get()
        synced(home)
        // the user leaves home for another screen and comes back, twice
        repeat(2) { controller.pause().stop().restart().start().resume() }
        // Runs every pending main-thread task, so any listeners added on resume are in place
        // before the click.
        shadowOf(Looper.getMainLooper()).idle()
        // Drains the screens home has already started, so the count below sees only starts caused
        // by the click.
        while (shadowOf(home).nextStartedActivity != null) continue
        // a message that offers the plans is tapped once
        listeners.drop(before).forEach { it.onMessageClick(object : InAppMessage() {}, Action("qm://subscription")) }
        // Each listener added since home was built receives one click; the count is how many
        // queued starts are the subscription screen, which must be 1.
        assertEquals(1, generateSequence { shadowOf(home).nextStartedActivity }
            .count { it.component?.className == SubscriptionActivity::class.java.name })
    }
}
