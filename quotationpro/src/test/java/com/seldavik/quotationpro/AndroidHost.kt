package com.seldavik.quotationpro

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.sessions.SessionLifecycleService
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.base.BaseActivity
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What Android does for the app and Robolectric's host doesn't: bind Firebase's session service, create its provider. */
fun startFirebaseAsAndroidDoes(app: Application) {
    val sessions = Intent(app, SessionLifecycleService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindService(
        sessions.component, Robolectric.setupService(SessionLifecycleService::class.java).onBind(sessions)
    )
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.seldavik.quotationpro.firebaseinitprovider")
}

/** Runs the main looper until the condition holds, for work that other threads finish. */
fun awaitMainLooper(condition: () -> Boolean) {
    for (i in 0 until 200) {
        if (condition()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(25)
    }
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

/** Signs in through the login screen, as a user would, and waits for the screen it hands on to. */
fun signInThroughLogin(email: String, password: String) {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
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
