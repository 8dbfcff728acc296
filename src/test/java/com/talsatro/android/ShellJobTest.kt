package com.talsatro.android

import android.content.Intent
import android.location.Location
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.LocationResult
import com.talsatro.android.location.provider.MyLocationReceiver
import com.talsatro.ui.admin.AdminActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppHarness

/** The main shell's jobs from the launcher and the main screen, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ShellJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** A new launch restores the saved session: a driver's opens the main screen, a manager's admin mode. */
    @Test fun coldStartRoutesBySavedSession() {
        AppHarness.nextStarted(AppHarness.signIn("driver1", "pass1"), 60)
        assertEquals(MainActivity::class.java.name, coldStart().component?.className)
        AppHarness.nextStarted(AppHarness.signIn("manager", "pass3"), 60)
        assertEquals(AdminActivity::class.java.name, coldStart().component?.className)
    }

    /** A new process: the app ends, the Application starts again from what it saved, then the launcher runs. */
    private fun coldStart(): Intent {
        AppHarness.stop()
        AppHarness.prepare()
        RuntimeEnvironment.getApplication().onCreate()
        return AppHarness.nextStarted(Robolectric.buildActivity(RouteActivity::class.java).setup().get())
    }
}
