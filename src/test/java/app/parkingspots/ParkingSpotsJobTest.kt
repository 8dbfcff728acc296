package app.parkingspots

import android.Manifest
import app.location.here.HereStatus
import app.location.here.HereStatusManager
import app.repo.CustomerPreferenceRepo
import com.talsatro.android.AppStartTest
import com.talsatro.android.ui.pod.PODActivity
import kotlinx.coroutines.runBlocking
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
import testing.AppHarness

/** Parking spots: a stop acted on out of its delivery radius in the navigator gets its spot, then POD. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ParkingSpotsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** Scan, away from the stop: "Update stop location" opens the parking spot at the driver's place; Save opens POD. */
    @Test fun viewOnMapSavesTheSpotAndOpensPod() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
        )
        // Proof of delivery on (customer settings override), stored before sign-in as the session reads it.
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<CustomerPreferenceRepo>().emitConfigsData()
            koin.get<CustomerPreferenceRepo>().savePreference("customer_settings_override_key", true)
            koin.get<CustomerPreferenceRepo>().savePreference("logistics-delivery-confirmation-enhanced", true)
        }
        AppHarness.signInToMain("driver1", "pass1")
        // The driver stands about 700 m from stop #1 (C. Park), past the customer's 200 m radius.
        AppHarness.locate(45.5150, -122.6800)
        val here = GlobalContext.get().get<HereStatusManager>()
        assertTrue((1..300).any { AppHarness.idle(); here.state.value == HereStatus.STARTED })
        assertTrue(AppHarness.waitFor("C. Park", 30))
        AppHarness.tap("C. Park")
        assertTrue(AppHarness.waitFor("Start"))
        AppHarness.tap("Start")
        assertTrue((1..300).any { AppHarness.idle(); "Search stops" !in AppHarness.shown() && "#1" in AppHarness.shown() })
        // The navigator's stop offers the scan (POD on); out of the radius it asks what to do.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Scan Delivery", 30))
        AppHarness.tap("Scan Delivery")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Update stop location", 20))
        assertTrue(AppHarness.shown().toString(), "You are away from this stop" in AppHarness.shown() && "Continue anyway" in AppHarness.shown())
        AppHarness.tap("Update stop location")
        // The parking spot screen: the stop and the spot where the driver stands, with their distance, and Save.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Save", 30))
        assertTrue(AppHarness.shown().toString(), AppHarness.shown().any { it.endsWith("ft from the stop") && it != "0 ft from the stop" })
        AppHarness.tap("Save")
        AppHarness.nextStartedOf(PODActivity::class.java)
    }
}
