package com.seldavik.quotationpro

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.sessions.SessionLifecycleService
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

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
