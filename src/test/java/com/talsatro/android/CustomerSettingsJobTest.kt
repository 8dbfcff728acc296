package com.talsatro.android

import app.repo.CustomerPreferenceRepo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

/** Customer settings from the driver's settings (a dev mode driver), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CustomerSettingsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** Turning the override on stores it, and the default of every device management value beside it. */
    @Test fun overrideStoresTheDefaults() {
        // Remote config's dev_mode_config names this driver (Ana, 21).
        AppStartTest.backend.remoteConfig["dev_mode_config"] = """{"ids":[21]}"""
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        val koin = GlobalContext.get()
        assertTrue(AppHarness.shown().toString(), AppHarness.tapUntil("Settings", "Customer settings"))
        AppHarness.tap("Customer settings")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Override customer settings", 20))
        AppHarness.tap("Override customer settings")
        val stored = koin.get<CustomerPreferenceRepo>().preferencesMap
        repeat(50) { if (stored.size < 11) AppHarness.idle() }
        assertEquals("true", stored["droid-management-override-customer-settings"]?.value)
        assertEquals(stored.keys.toString(), 11, stored.keys.count { it.startsWith("droid-management-") })
    }
}
