/*
 * Runs the login screen against a second stub backend whose seeded app config raises latest_build
 * to 99999, so the app sees its own build as outdated. The companion starts that backend once for
 * the class, points the talsatro.baseUrl property at it, and points it back at the shared backend
 * afterwards. Each test prepares the harness, and teardown stops the harness and resets the newer
 * backend, whose config a test may change.
 */
package com.talsatro.android

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.talsatro.android.ui.login.LoginActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import testing.AppHarness
import java.io.File

/** The version check at login, against a backend whose latest build is newer than the app's. */
@RunWith(RobolectricTestRunner::class)
class VersionCheckJobTest {
    companion object {
        private lateinit var newer: BackendServer

        @BeforeClass @JvmStatic fun startNewerBackend() {
            // The shared backend is read here so it exists before this class moves the base URL
            // away from it; back() restores that URL.
            AppStartTest.backend
            val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
            val seed = Moshi.Builder().build().adapter<Map<String, Any?>>(type).fromJson(File("stubs/server/seed.json").readText())!!
            // Adding a pair to a map replaces an existing key, so latest_build becomes 99999 and
            // the other app_config entries stay.
            val config = (seed["app_config"] as Map<*, *>) + ("latest_build" to 99999)
            // The seed is copied the same way, with only app_config swapped for the raised config.
            newer = BackendServer(seed + ("app_config" to config)).start()
            System.setProperty("talsatro.baseUrl", newer.baseUrl)
        }

        @AfterClass @JvmStatic fun back() {
            System.setProperty("talsatro.baseUrl", AppStartTest.backend.baseUrl)
            newer.stop()
        }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() { AppHarness.stop(); newer.reset() }

    @Test fun outdatedVersionShowsTheWarningWithTheStoreButton() {
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        // The dump of shown texts is the failure message, so a failed wait shows what was on
        // screen.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Update available", 20))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Open Play Store", 5))
    }

    /** A build below the backend's minimum: the form shows the server's message, and the sign-in is refused. */
    @Test fun buildBelowTheMinimumIsRefused() {
        newer.appConfig["minimum_build"] = 99999L
        val login = AppHarness.signIn("driver1", "pass1")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("The server refused the sign-in", 20))
        assertTrue(AppHarness.shown().toString(), AppHarness.shown().any { it.endsWith("This version of the app is no longer supported. Please update.") })
        // No activity was started from the login screen, so the refused sign-in went no further.
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
