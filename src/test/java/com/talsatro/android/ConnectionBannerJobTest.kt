package com.talsatro.android

import android.net.ConnectivityManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppHarness

/** The connection the app monitors (app/network), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ConnectionBannerJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** The dashboard shows the connection banner ("No connection", "Offline") while the device's network is lost, and drops it once it is back. */
    @Test fun bannerShowsWhileTheConnectionIsLost() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Dashboard")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("0 of 2 completed", 30))
        assertFalse("Offline" in AppHarness.shown())
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val info = connectivity.activeNetworkInfo
        // The device loses its network: no active network, and the monitors' callbacks hear of it.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Offline", 10))
        // No network at all is "No connection", not a weak one.
        assertTrue(AppHarness.shown().toString(), "No connection" in AppHarness.shown() && "Weak connection" !in AppHarness.shown())
        shadowOf(connectivity).setActiveNetworkInfo(info)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        assertTrue(AppHarness.shown().toString(), (1..100).any { AppHarness.idle(); "Offline" !in AppHarness.shown() })
    }
}
