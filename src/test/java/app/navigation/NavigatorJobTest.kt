package app.navigation

import android.Manifest
import android.view.MotionEvent
import android.view.View
import app.dao.GeofenceResult
import app.location.here.HereStatus
import app.location.here.HereStatusManager
import app.repo.CustomerPreferenceRepo
import com.talsatro.android.ui.pod.PODActivity
import kotlinx.coroutines.runBlocking
import com.talsatro.android.AppStartTest
import location.GeofenceState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import testing.AppHarness
import testing.HereMaps.mapViews
import java.time.OffsetDateTime

/** Turn-by-turn navigation, started from a stop's navigate action in My Drive. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class NavigatorJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /**
     * Start on an open stop opens the navigator (route "navigator"), which starts guidance toward that stop;
     * away from it, the stop's "Continue anyway" opens POD; as the driver moves, the maneuver panel, speed, ETA and
     * voice follow, a detour reroutes, and guidance ends at the stop.
     */
    @Test fun startOnStopGuidesToIt() {
        // The driver has granted the app's permissions (a device grants network state at install, the host
        // grants nothing): the HERE services start only once all of them are granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
        )
        val main = AppHarness.signInToMain("driver1", "pass1")
        AppHarness.locate(45.5150, -122.6800)
        // The session's HERE SDK starts two seconds after sign-in; the navigator checks it once, when it opens.
        val here = GlobalContext.get().get<HereStatusManager>()
        assertTrue((1..300).any { AppHarness.idle(); here.state.value == HereStatus.STARTED })
        assertTrue(AppHarness.waitFor("C. Park", 30))
        AppHarness.tap("C. Park")
        assertTrue(AppHarness.waitFor("Start"))
        // The customer takes proof of delivery (settings override), read by the navigator's view model as it opens.
        runBlocking {
            GlobalContext.get().get<CustomerPreferenceRepo>().run {
                emitConfigsData()
                savePreference("customer_settings_override_key", true)
                savePreference("logistics-delivery-confirmation-enhanced", true)
            }
        }
        AppHarness.tap("Start")
        // My Drive (its stop list and search bar) gives way to the navigator.
        val opened = (1..300).any { AppHarness.idle(); "Search stops" !in AppHarness.shown() && "C. Park" !in AppHarness.shown() }
        assertTrue(opened)
        // Once the route is calculated, guidance runs: the maneuver panel shows and the destination sheet holds stop #1.
        assertTrue(AppHarness.waitFor("Calculating route…", 60))
        assertTrue("#1" in AppHarness.shown() && "Search stops" !in AppHarness.shown())
        // About 700 m from the stop, its scan in the sheet asks; "Continue anyway" opens POD (request 2001).
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Scan Delivery", 30))
        AppHarness.tap("Scan Delivery")
        assertTrue(AppHarness.waitFor("Continue anyway", 20))
        AppHarness.tap("Continue anyway")
        AppHarness.nextStartedOf(PODActivity::class.java)
        // Halfway there at 10 m/s: the next maneuver (arrival) with its distance, the speed in mph and the ETA.
        val geofence = GlobalContext.get().get<GeofenceState>()
        geofence.send(listOf(GeofenceResult(45.5176, -122.6771, speed = 10f, timestamp = OffsetDateTime.now())))
        assertTrue(AppHarness.waitFor("Arrive at destination on unnamed road", 30))
        assertTrue(listOf("0.2 mi", "22", "MPH", "ETA").all { it in AppHarness.shown() })
        // The voice announces the arrival (the navigator's event text, spoken by VoiceGuidance).
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText.orEmpty().matches(Regex("In \\d+ meters, arrive")))
        // Back from another app, a tap on the map stops the camera following the driver: CENTER shows and brings it back.
        main.pause().stop().restart().start().resume()
        AppHarness.idle(5)
        mapViews(main.get().window.decorView).single().dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertTrue(AppHarness.waitFor("CENTER"))
        AppHarness.tap("CENTER")
        assertTrue((1..100).any { AppHarness.idle(); "CENTER" !in AppHarness.shown() })
        // Off the route (about 350 m east of it): after four deviations (HEREConfig's event limit) the route is
        // calculated again from there, and the distance left is that of the new route (0.4 mi, not 0.3 along the old).
        listOf(11f to "25", 12f to "27", 13f to "29", 14f to "31").forEach { (speed, mph) ->
            geofence.send(listOf(GeofenceResult(45.5150, -122.6742, speed = speed, timestamp = OffsetDateTime.now())))
            assertTrue(AppHarness.waitFor(mph, 30))
        }
        assertTrue((1..10).any {
            geofence.send(listOf(GeofenceResult(45.5150, -122.6742, speed = 15f, timestamp = OffsetDateTime.now())))
            AppHarness.waitFor("0.4 mi", 3)
        })
        // At the stop the destination is reached: guidance ends and the panel returns to its idle text.
        geofence.send(listOf(GeofenceResult(45.5202, -122.6743, speed = 2f, timestamp = OffsetDateTime.now())))
        assertTrue(AppHarness.waitFor("Calculating route", 30))
        assertTrue("Arrive at destination on unnamed road" !in AppHarness.shown())
    }

}
