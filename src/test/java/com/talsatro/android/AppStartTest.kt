/*
 * Runs a seeded backend server and points the app at it through system properties, then drives the
 * launcher, the login screen and the main screen in order. Reading the companion's `backend`
 * re-applies the URL properties, so each test class that reads it in `@BeforeClass` aims the app
 * at this sandbox's server. The test builds `RouteActivity`, polls for the intent it starts,
 * builds `LoginActivity` from that intent, records it, signs in, then builds `MainActivity` and
 * records it. `shownTexts` gathers text from both Compose semantics and classic `TextView`s, so
 * assertions and logs see either kind of UI.
 */
package com.talsatro.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.talsatro.android.ui.login.LoginActivity
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BackendServer
import testing.AppHarness
import java.io.File

/**
 * The program's start in its host: the real Application, the backend replacement on this machine,
 * the launcher. Also the README's start command: it leaves target/start.png and target/start.log, and
 * after driver1's sign-in through that screen the main screen in target/main.png and target/main.log.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        /**
         * Started once, when the companion is first initialised in this sandbox; between tests it
         * is only reset to the seed, not restarted.
         */
        private val server: BackendServer = BackendServer.fromSeed().start()

        /**
         * This sandbox's backend, and the app pointed at it: each Robolectric sandbox has its own copy
         * of this class, and another sandbox's (or test's) backend may have taken the settings since.
         */
        val backend: BackendServer get() = server.also {
            // These are set on every read, not once, so the last reader of `backend` decides where
            // the app connects.
            System.setProperty("talsatro.baseUrl", it.baseUrl)
            System.setProperty("talsatro.socketUrl", it.socketUrl)
            System.setProperty("talsatro.remoteConfigUrl", it.remoteConfigUrl)
            System.setProperty("talsatro.sentryDsn", it.sentryDsn)
        }

        /** Back to the seed before each test (AppHarness.prepare), whatever the tests before it changed. */
        fun resetBackend() = server.reset()

        /**
         * Reading the property is enough: its getter sets the URLs.
         */
        @BeforeClass @JvmStatic fun startBackend() { backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    @Test fun launcherShowsLoginWhenNobodyIsLoggedIn() {
        val route = Robolectric.buildActivity(RouteActivity::class.java).setup().get()
        val next = waitForStart(route)
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        idle()
        val shown = shownTexts(login.window.decorView)
        record(login, shown, "start")
        assertTrue(shown.toString(), shown.any { it.equals("Sign in", ignoreCase = true) })

        // The user name field is assumed to come first and the password field second in the view
        // tree.
        val fields = AppHarness.editTexts(login.window.decorView)
        fields[0].setText("driver1")
        fields[1].setText("pass1")
        AppHarness.idle(5)
        AppHarness.tap("Sign in")
        val main = Robolectric.buildActivity(MainActivity::class.java, AppHarness.nextStarted(login, 60)).setup().get()
        assertTrue(AppHarness.waitFor("C. Park", 30))
        record(main, shownTexts(main.window.decorView), "main")
    }

    private fun idle() = AppHarness.idle(20)

    /**
     * Polls up to 100 idle rounds and returns the first intent the activity started; if none
     * appears, it fails with an error.
     */
    private fun waitForStart(activity: Activity): android.content.Intent {
        repeat(100) {
            AppHarness.idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        error("RouteActivity started no activity")
    }

    private fun shownTexts(view: View): List<String> {
        val out = mutableListOf<String>()
        // A Compose root exposes its merged semantics tree: each node adds its text spans and
        // content descriptions.
        if (view is ViewRootForTest) {
            view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += it }
            }
        }
        // Hidden `TextView`s are skipped, and a null or empty text or hint is dropped.
        if (view is TextView && view.isShown) out += listOf(view.text, view.hint).mapNotNull { it?.toString() }.filter { it.isNotEmpty() }
        // Depth-first in child order, so the list follows the view tree's layout order.
        if (view is ViewGroup) for (i in 0 until view.childCount) out += shownTexts(view.getChildAt(i))
        return out
    }

    private fun record(activity: Activity, shown: List<String>, name: String) {
        // Falls back to `target` relative to the working directory when the `app.target` property
        // is unset.
        val target = File(System.getProperty("app.target") ?: "target")
        val root = activity.window.decorView
        // A root that is not yet laid out reports zero size, which `createBitmap` rejects;
        // clamping it gives at least a 1×1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(target, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The log names the backend URL and activity, then lists each shown text on its own
        // indented line.
        File(target, "$name.log").writeText(
            "backend: ${backend.baseUrl}\nactivity: ${activity.javaClass.name}\nshows:\n" +
                shown.joinToString("\n") { "  $it" } + "\n")
    }
}
