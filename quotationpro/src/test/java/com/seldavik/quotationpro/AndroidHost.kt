package com.seldavik.quotationpro

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.sessions.SessionLifecycleService
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.server.Store
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.base.BaseActivity
import java.io.File
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * What Android does for the app and Robolectric's host doesn't: bind Firebase's session service, create its provider,
 * create the app's file provider afresh (its paths stay those of the test that shared a file first otherwise), and
 * start with no message shown (Material's snackbar manager keeps an earlier test's message current otherwise, and
 * queues every new one behind it).
 */
fun startFirebaseAsAndroidDoes(app: Application) {
    val sessions = Intent(app, SessionLifecycleService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindService(
        sessions.component, Robolectric.setupService(SessionLifecycleService::class.java).onBind(sessions)
    )
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.seldavik.quotationpro.firebaseinitprovider")
    Robolectric.buildContentProvider(FileProvider::class.java)
        .create(ProviderInfo().apply { authority = "com.seldavik.quotationpro.provider"; grantUriPermissions = true })
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        .apply { isAccessible = true }.set(null, null)
}

/**
 * Closes the screens that the test left open, each through the controller that built it (Robolectric keeps it on the
 * screen's shadow): they stay resumed after the test otherwise, and work that another thread finishes for one of them
 * late (home's tutorial, once its setting is read) runs on it in the next test's set-up, before that test has an
 * application. A closed screen's coroutines are cancelled and its views leave the window.
 */
fun closeOpenScreens() {
    val screens = ActivityLifecycleMonitorRegistry.getInstance()
    (Stage.entries - Stage.DESTROYED).flatMap { screens.getActivitiesInStage(it) }
        .forEach { ReflectionHelpers.getField<ActivityController<*>?>(shadowOf(it), "controller")?.close() }
}

/** Runs the main looper until the condition holds, for work that other threads finish. */
fun awaitMainLooper(condition: () -> Boolean) {
    for (i in 0 until 200) {
        if (condition()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(25)
    }
}

/**
 * Waits until the screen shows no message, as a user reads one before the next tap: Material holds a message asked
 * for while another shows only weakly, and the host's garbage collector may take it before its turn.
 */
fun awaitNoMessage(screen: Activity) =
    awaitMainLooper { screen.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_text) == null }

/** A make screen once it is set up: it first loads the business settings when none are loaded yet, and binds its taps after. */
fun ready(make: BaseActivity<*>): BaseActivity<*> {
    awaitMainLooper { make.findViewById<View>(R.id.llInvoiceGenerateInvoice).hasOnClickListeners() }
    return make
}

/** A call to the server as another device would make it; returns the token it hands out. */
fun post(path: String, token: String?, vararg fields: Pair<String, String>): String? {
    val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
    val request = Request.Builder().url(Server.baseUrl() + path).post(form)
        .apply { token?.let { header("AUTH-TOKEN", it) } }.build()
    OkHttpClient().newCall(request).execute().use { response ->
        val body = com.google.gson.JsonParser.parseString(response.body!!.string()).asJsonObject
        assertTrue(body.toString(), body["success"].asBoolean)
        return body.getAsJsonObject("data")?.get("token")?.takeIf { it.isJsonPrimitive }?.asString ?: token
    }
}

/** An account with its e-mail verified and its business, made as another device would; returns its token. */
fun serverAccount(email: String, password: String, business: String): String? {
    val token = post("user/signup", null, "name" to "Owner", "email" to email, "password" to password)
    post("user/verify-otp", token, "email" to email, "otpCode" to Server.store().accountByEmail(email).otp)
    post("business/create", token, "name" to business)
    return token
}

/**
 * Signs in through the login screen, as a user would, and waits for the screen it hands on to once signed in
 * (opened while another account is signed in, it hands that one on at once).
 */
fun signInThroughLogin(email: String, password: String) {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    shadowOf(login).clearNextStartedActivities()
    login.findViewById<EditText>(R.id.inputEmailAddress).setText(email)
    login.findViewById<EditText>(R.id.inputPassword).setText(password)
    login.findViewById<View>(R.id.btnLogin).performClick()
    awaitMainLooper { shadowOf(login).peekNextStartedActivity() != null }
    assertTrue(shadowOf(login).nextStartedActivity != null)
}

/** Opens the screen that an intent names. */
fun open(intent: Intent): BaseActivity<*> =
    open(Class.forName(intent.component!!.className).asSubclass(BaseActivity::class.java), intent)

fun <A : BaseActivity<*>> open(type: Class<A>, intent: Intent): A =
    Robolectric.buildActivity(type, Intent(intent).setClass(RuntimeEnvironment.getApplication(), type))
        .setup().get()

/** Waits for the screen to close with its result, and hands the result to the screen below. */
fun returnTo(below: Activity, screen: Activity) {
    awaitMainLooper { screen.isFinishing }
    assertTrue("screen did not close", screen.isFinishing)
    val started = shadowOf(below).peekNextStartedActivityForResult()
    val shadow = shadowOf(screen)
    shadowOf(below).receiveResult(started?.intent ?: screen.intent, shadow.resultCode, shadow.resultIntent)
}

/** Presses the positive button of the dialog shown last. */
fun confirm() {
    val dialog: Dialog = ShadowDialog.getLatestDialog()
    when (dialog) {
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}

/** The row that the list's adapter makes for a position. */
@Suppress("UNCHECKED_CAST")
fun row(list: RecyclerView, position: Int = 0): View {
    val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder.itemView
}

/** The start of a screen of the given type among those started since the last look (Robolectric keeps one list for the app). */
fun startedScreen(screen: Activity, type: Class<*>): Intent {
    var found: Intent? = null
    awaitMainLooper {
        generateSequence { shadowOf(screen).nextStartedActivity }
            .firstOrNull { it.component?.className == type.name }?.also { found = it } != null
    }
    return found ?: throw AssertionError("${type.simpleName} was not started")
}

/**
 * Makes documents on the server through [make], as another device would, leaving the account's free usage as it was,
 * and returns the rows that they added to [table].
 */
fun madeOnServer(email: String, table: String, make: () -> Unit): List<Store.Row> {
    val account = Server.store().accountByEmail(email)
    val usage = HashMap(account.usage)
    val old = Server.store().table(table).live(account.owner()).map { it.id }
    try {
        make()
    } finally {
        account.usage.clear()
        account.usage.putAll(usage)
    }
    return Server.store().table(table).live(account.owner()).filter { it.id !in old }
}

/** The screen made again when the device turns, once the main looper has settled. */
fun turned(screen: Activity): BaseActivity<*> {
    val controller = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(screen), "controller")
    controller.recreate()
    shadowOf(Looper.getMainLooper()).idle()
    return controller.get() as BaseActivity<*>
}

/**
 * Scrolls a list of more than one page to its second page and turns the device; the list made again shows the first
 * page again, the newest rows, once its own [answer] has come and the search that its restored search box starts
 * ([searching]) has ended.
 */
fun assertTurnedListShowsItsFirstPage(
    list: BaseActivity<*>, rows: (BaseActivity<*>) -> RecyclerView, numbers: (RecyclerView) -> List<String>,
    answer: () -> Resource<*>?, searching: () -> Boolean
) {
    val first = rows(list)
    awaitMainLooper { numbers(first).size == 10 }
    first.scrollBy(0, 100000)
    awaitMainLooper { numbers(first).size > 10 }
    val shown = numbers(first)
    assertTrue(shown.size > 10)

    val before = answer()
    val turned = rows(turned(list))
    awaitMainLooper { answer().let { it !== before && it?.status == Status.SUCCESS } && !searching() }
    assertEquals(shown.take(10), numbers(turned))
}

/** Turns the date picker that the field opens to another day, and cancels it. */
fun cancelDatePicker(field: View) {
    field.performClick()
    (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
        datePicker.updateDate(2020, 0, 5)
        getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The device's media store, which Robolectric's host lacks: the files that the app saves under Downloads. */
class DeviceMediaStore : ContentProvider() {
    private class Entry(val name: String, val folder: String, val file: File)

    private val entries = LinkedHashMap<Long, Entry>()

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val name = values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        val folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).orEmpty()
        val file = File(File(context!!.filesDir, "media/$folder"), name).apply { parentFile!!.mkdirs() }
        val id = entries.size + 1L
        entries[id] = Entry(name, "$folder/", file)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(entries[uri.lastPathSegment!!.toLong()]!!.file, ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        MatrixCursor(projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA)).apply {
            matching(uri, args).forEach { (id, e) ->
                val row = mapOf(MediaStore.MediaColumns._ID to id, MediaStore.MediaColumns.DISPLAY_NAME to e.name, MediaStore.MediaColumns.DATA to e.file.absolutePath)
                addRow(columnNames.map { row[it] })
            }
        }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int =
        matching(uri, args).onEach { (id, e) -> e.file.delete(); entries.remove(id) }.size

    private fun matching(uri: Uri, args: Array<String>?) = entries.entries.map { it.key to it.value }.filter { (id, e) ->
        if (args == null) uri.lastPathSegment?.toLongOrNull() == id
        else e.name == args.last() && (args.size == 1 || e.folder.contains(args[0].trim('%')))
    }
}
