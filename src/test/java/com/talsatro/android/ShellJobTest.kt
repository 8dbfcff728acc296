package com.talsatro.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.LocationResult
import com.talsatro.android.location.provider.MyLocationReceiver
import com.talsatro.ui.admin.AdminActivity
import app.mainviewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppHarness

/** The main shell's jobs from the launcher and the main screen, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ShellJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /**
     * A new launch starts the saved session as the sign-in did: a driver's main screen lists the route's stops, a
     * manager's admin mode counts the fleet's stops of today.
     */
    @Test fun coldStartRoutesBySavedSession() {
        AppHarness.nextStarted(AppHarness.signIn("driver1", "pass1"), 60)
        val main = coldStart()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("C. Park", 30))
        AppHarness.signIn("manager", "pass3")
        assertTrue(AppHarness.waitFor("Sign in as", 30))
        AppHarness.tap("Manager")
        // The driver's main screen may have started its permission screen meanwhile: that one is passed over.
        AppHarness.nextStartedOf(AdminActivity::class.java, 60)
        val admin = coldStart()
        assertEquals(AdminActivity::class.java.name, admin.component?.className)
        Robolectric.buildActivity(AdminActivity::class.java, admin).setup()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("0 / 5", 30))
    }

    /**
     * Required tasks go in the code's order: the permission rationale first; once it was shown and the
     * driver granted what it asked for, the next pending task (the day's training) becomes the banner.
     * (The screens that draw the banner wait on the drawer's navigation.)
     */
    @Test fun requiredTasksInOrder() {
        // A device grants normal permissions at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE)
        val main = AppHarness.signInToMain("driver1", "pass1").get()
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        val rationale = generateSequence { shadowOf(main).nextStartedActivity }.first()
        assertEquals(PermissionExplanationActivity::class.java.name, rationale.component?.className)
        val explanation = AppHarness.grantThroughExplanation(rationale)
        assertTrue(explanation.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(explanation).resultCode)
        shadowOf(main).receiveResult(rationale, Activity.RESULT_OK, null)
        // The banner the dashboard, manifest and messages screens draw.
        val banner = main.getViewModel<MainViewModel>().bannerState
        repeat(100) { if (banner.value == null) AppHarness.idle() }
        assertEquals("Training needs to be completed", main.getString(banner.value!!.messageRes))
    }

    /** Driving faster than the customer's lock speed, a burst of taps locks the main screen; stopping unlocks it. */
    @Test fun mainScreenLocksWhileDriving() {
        val main = AppHarness.signInToMain("driver1", "pass1").get()
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        // The seed's customer locks from 10 mph; 20 m/s is about 45 mph.
        val now = System.currentTimeMillis()
        locations(fix(45.5200, now - 2_000, 20f), fix(45.5204, now - 1_000, 20f))
        repeat(10) { main.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10f, 10f, 0)) }
        AppHarness.idle(2)
        val lock = ShadowDialog.getLatestDialog()
        assertTrue(lock != null && lock.isShowing)
        assertTrue(main.getString(app.R.string.ui_locked_message) in texts(lock!!.window!!.decorView))
        locations(fix(45.5204, now, 0f))
        repeat(20) { if (lock!!.isShowing) AppHarness.idle() }
        assertFalse(lock!!.isShowing)
    }

    private fun fix(lat: Double, time: Long, metersPerSecond: Float) = Location("fused").apply {
        latitude = lat
        longitude = -122.6742
        this.time = time
        speed = metersPerSecond
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the fused provider hands the app's location receiver. */
    private fun locations(vararg fixes: Location) {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("com.talsatro.android.location.ACTION_PROCESS_UPDATES").setClass(app, MyLocationReceiver::class.java)
        SafeParcelableSerializer.serializeToIntentExtra(LocationResult.create(fixes.toList()), intent, "com.google.android.gms.location.EXTRA_LOCATION_RESULT_BYTES")
        app.sendBroadcast(intent)
        AppHarness.idle(4)
    }

    /** A new process: the app ends, the Application starts again from what it saved, then the launcher runs. */
    private fun coldStart(): Intent {
        AppHarness.stop()
        // What the ended process started and nobody opened (the driver's permission screen) went with it.
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.count()
        AppHarness.prepare()
        RuntimeEnvironment.getApplication().onCreate()
        return AppHarness.nextStarted(Robolectric.buildActivity(RouteActivity::class.java).setup().get())
    }
}
