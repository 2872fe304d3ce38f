/*
 * Robolectric tests that start the app through its manifest launcher against a local test server.
 * The server is started once for the class, and every test closes its open screens afterwards. A
 * test launches the launcher intent and follows each screen that finishes while starting another,
 * then drives the onboarding and login screens by their views.
 */
package com.seldavik.quotationpro

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.launcher.OnBoardingActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: App and the manifest's launcher against the server on this machine. Its first test is
 * the README's start command: it prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port. The base URL is read only after start, once
            // the port is known.
            Server.start(0)
            System.setProperty("quotationpro.baseUrl", Server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            Server.stop()
        }
    }

    @After
    fun closeScreens() {
        closeOpenScreens()
    }

    @Test
    fun splashLeadsThroughOnboardingToLogin() {
        val first = start()
        println("Screen: " + first.javaClass.simpleName)
        texts(first.window.decorView).forEach { println("  " + it.replace('\n', ' ')) }
        assertTrue(first is OnBoardingActivity)

        first.findViewById<View>(R.id.labelGetStarted).performClick()
        awaitMainLooper { shadowOf(first).peekNextStartedActivity() != null }
        assertTrue(follow(shadowOf(first).nextStartedActivity) is LoginActivity)
        // the onboarding is shown once
        assertTrue(start() is LoginActivity)
    }

    @Test
    fun loginWithARegisteredAccountReachesHome() {
        val email = "owner@example.com"
        serverAccount(email, "secret123", "Owner's shop")

        val onboarding = start()
        onboarding.findViewById<View>(R.id.labelGetStarted).performClick()
        awaitMainLooper { shadowOf(onboarding).peekNextStartedActivity() != null }
        val login = follow(shadowOf(onboarding).nextStartedActivity)
        login.findViewById<EditText>(R.id.inputEmailAddress).setText(email)
        login.findViewById<EditText>(R.id.inputPassword).setText("secret123")
        login.findViewById<View>(R.id.btnLogin).performClick()
        // The intent is saved in a field because the lambda consumes it from the shadow's queue.
        awaitMainLooper { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertTrue(follow(next!!) is HomeActivity)
    }

    private var next: Intent? = null

    /** Launches the manifest's launcher, as Android does, and follows each screen that hands on. */
    private fun start(): Activity {
        val app = ApplicationProvider.getApplicationContext<App>()
        startFirebaseAsAndroidDoes(app)
        // Fails with a null assertion if the package has no launcher intent.
        return follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private fun follow(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
        ).setup().get()
        var nextIntent: Intent? = null
        // Each wait is at most 200 rounds of 50 ms of looper time plus a 25 ms sleep. If a screen
        // neither finishes nor starts another within that, it is returned as the one shown. For
        // example, a splash that hands on to onboarding yields the onboarding screen.
        awaitMainLooper { activity.isFinishing && shadowOf(activity).nextStartedActivity?.also { nextIntent = it } != null }
        return nextIntent?.let { follow(it) } ?: activity
    }


    /**
     * Hidden views and all their children are excluded, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

}
