package com.seldavik.quotationpro

import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.getkeepsafe.taptargetview.TapTargetView
import com.seldavik.quotationpro.server.Server
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.ui.home.HomeActivity
import com.seldavik.quotationpro.ui.home.HomeViewModel
import java.time.Duration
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The way in on a phone of 360 by 740 dp, drawn as Android draws it, followed by touch from the launcher: on each screen
 * every control that the code uses is more than 0 px, on the screen once scrolled to, and the view that a touch at its
 * middle reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class WalkTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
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
    fun eachScreenWithinThreeTouchesOfTheStartShowsItsControls() {
        serverAccount("walker@example.com", "secret123", "Walker's shop")
        // The splash keeps its window waiting for the sync; frames run as the clock goes on.
        ShadowChoreographer.setPaused(true)
        val app = ApplicationProvider.getApplicationContext<App>()
        startFirebaseAsAndroidDoes(app)
        val onboarding = follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, handsOn = true)
        assertFits(onboarding)
        val login = follow(touch(onboarding, R.id.labelGetStarted))
        assertFits(login)

        follow(touch(login, R.id.labelRegisterHere)).also(::assertFits).finish()
        touch(login, login.findViewById(R.id.labelForgotPassword))
        ShadowDialog.getLatestDialog().let {
            assertFits("forgot password", it.window!!.decorView)
            it.dismiss()
        }

        login.findViewById<EditText>(R.id.inputEmailAddress).setText("walker@example.com")
        login.findViewById<EditText>(R.id.inputPassword).setText("secret123")
        val home = follow(touch(login, R.id.btnLogin))
        val model = ViewModelProvider(home as HomeActivity)[HomeViewModel::class.java]
        awaitMainLooper { model.syncDataFlowResult.value?.status == Status.SUCCESS && tutorial(home) != null }
        // the first run's tutorial goes with a touch beside its circles
        tutorial(home)?.let { touchAt(home, it.width / 2f, 1f) }
        assertFits(home)

        val opened = controls(home.window.decorView).filter { it !is EditText }.mapNotNull { control ->
            touch(home, control)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
            shadowOf(home).nextStartedActivity
        }
        assertTrue("home opened no screen", opened.isNotEmpty())
        opened.filter { it.component?.packageName == app.packageName }.forEach { follow(it).also(::assertFits).finish() }
    }

    private fun tutorial(screen: Activity): View? =
        (screen.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map(d::getChildAt).firstOrNull { it is TapTargetView } }

    /** Opens the screen that an intent names; from the launcher, follows the screen that it hands on to. */
    private fun follow(intent: Intent, handsOn: Boolean = false): Activity {
        val screen = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
        ).setup().get()
        if (!handsOn) return screen
        var next: Intent? = null
        awaitMainLooper { screen.isFinishing && shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        return next?.let { follow(it) } ?: screen
    }

    private fun assertFits(screen: Activity) = assertFits(screen.javaClass.simpleName, screen.window.decorView)

    private fun assertFits(name: String, root: View) {
        settle()
        assertEquals("$name: ", emptyList<String>(), controls(root).mapNotNull { fault(root, it) })
    }

    /** The controls that the code uses on a screen: shown views of its layouts that it listens to, and shown text fields. */
    private fun controls(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOfNotNull(view.takeIf { it.hasOnClickListeners() && it.id > 0 }) +
            (0 until view.childCount).flatMap { controls(view.getChildAt(it)) }
        (view.hasOnClickListeners() || view is EditText) && view.id > 0 -> listOf(view)
        else -> emptyList()
    }

    private fun fault(root: View, control: View): String? {
        if (!stillShown(root, control)) return null
        val name = control.resources.getResourceEntryName(control.id)
        if (control.width == 0 || control.height == 0) return "$name is 0 px"
        if (shown(control)?.let { it.width() < control.width || it.height() < control.height } != false) {
            control.requestRectangleOnScreen(Rect(0, 0, control.width, control.height), true)
            settle()
            if (!stillShown(root, control)) return null
        }
        val (x, y) = middle(root, control) ?: return "$name is off the screen"
        val reached = hit(root, x, y)
        return if (reached === control || reached?.let { isIn(it, control) } == true) null
        else "a touch on $name reaches " + (reached?.let { it.javaClass.simpleName + " " + it.id } ?: "nothing")
    }

    /** Whether the code still shows a control, once the screen is laid out: its data may come while it is checked. */
    private fun stillShown(root: View, control: View): Boolean {
        if (root.isLayoutRequested) settle()
        return control.isShown
    }

    private fun shown(view: View): Rect? = Rect().takeIf(view::getGlobalVisibleRect)

    /** The middle of the part of a view that shows on the screen, in the root's coordinates. */
    private fun middle(root: View, view: View): Pair<Float, Float>? {
        val screen = shown(root) ?: return null
        val part = shown(view)?.takeIf { screen.contains(it.centerX(), it.centerY()) } ?: return null
        return (part.exactCenterX() - screen.left) to (part.exactCenterY() - screen.top)
    }

    private fun isIn(view: View, parent: View): Boolean =
        generateSequence(view.parent) { it.parent }.any { it === parent }

    /** The view that a touch at (x, y) goes to, as ViewGroup hands a touch down: the topmost child there that takes it. */
    private fun hit(view: View, x: Float, y: Float): View? {
        if (view is ViewGroup) {
            val children = (0 until view.childCount).map(view::getChildAt).withIndex()
                .sortedWith(compareByDescending<IndexedValue<View>> { it.value.z }.thenByDescending { it.index })
            for ((_, child) in children) {
                if (child.visibility != View.VISIBLE) continue
                val point = floatArrayOf(x + view.scrollX - child.left, y + view.scrollY - child.top)
                Matrix().also(child.matrix::invert).mapPoints(point)
                if (point[0] < 0 || point[1] < 0 || point[0] >= child.width || point[1] >= child.height) continue
                hit(child, point[0], point[1])?.let { return it }
            }
        }
        return view.takeIf { it.isClickable || it.isLongClickable || (it is EditText && it.isEnabled) }
    }

    /** Touches the middle of a control, after checking it can be touched there, and returns the screen it started. */
    private fun touch(screen: Activity, id: Int): Intent {
        touch(screen, screen.findViewById<View>(id))
        awaitMainLooper { shadowOf(screen).peekNextStartedActivity() != null }
        return shadowOf(screen).nextStartedActivity ?: throw AssertionError("no screen started")
    }

    private fun touch(screen: Activity, control: View) {
        val root = screen.window.decorView
        fault(root, control)?.let { throw AssertionError(screen.javaClass.simpleName + ": " + it) }
        val (x, y) = middle(root, control)!!
        touchAt(screen, x, y)
    }

    private fun touchAt(screen: Activity, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also {
                screen.window.decorView.dispatchTouchEvent(it)
                it.recycle()
            }
        }
        settle()
    }

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
}
