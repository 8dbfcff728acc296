/*
 * Checks that location fixes broadcast by the fused provider reach the shared GeofenceState and
 * that SpeedInfo derives speed from stored fixes. Before each test, Koin is started with the
 * test's own coroutine config and state, so the receiver writes into the state the test collects
 * from. The first test packs fixes into intents and hands them to MyLocationReceiver. The second
 * builds GeofenceResult pairs directly and checks SpeedInfo. After each test, the config's job is
 * cancelled and Koin is stopped, so the next test can call startKoin again.
 */
package location

import android.app.Application
import android.content.Intent
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import app.dao.GeofenceResult
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.LocationResult
import com.talsatro.android.location.provider.MyLocationReceiver
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.immediateCoroutineConfig
import org.robolectric.annotation.Config
import speed.SpeedInfo
import java.time.OffsetDateTime

/** Fused-provider broadcasts reach the location state as stored fixes; speed comes from them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationCaptureTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private val config = immediateCoroutineConfig()

    private val state = GeofenceState()

    @Before
    fun setUp() {
        // These are the same instances the test holds, so anything MyLocationReceiver resolves
        // through Koin is visible to the collector and assertions below.
        startKoin { modules(module { single<CoroutineConfig> { config }; single { state } }) }
    }

    @After
    fun tearDown() {
        config.job.cancel()
        // Koin refuses a second startKoin while one context is running, so each test must stop it
        // here.
        stopKoin()
    }

    private fun fix(lat: Double, lon: Double, time: Long) = Location("fused").apply {
        latitude = lat
        longitude = lon
        this.time = time
    }

    /**
     * Serializes the result under the extra key that LocationResult reads, so the receiver can
     * extract it the same way it would from a real broadcast.
     */
    private fun updates(action: String, vararg locations: Location) = Intent(action).also {
        SafeParcelableSerializer.serializeToIntentExtra(
            LocationResult.create(locations.toList()), it,
            "com.google.android.gms.location.EXTRA_LOCATION_RESULT_BYTES"
        )
    }

    @Test
    fun processUpdatesBroadcastIsPassedOnAsOneBatch() {
        val batches = mutableListOf<List<GeofenceResult>>()
        // The collector starts before any broadcast, so each emission from the receiver is
        // recorded in order.
        config.applicationScope.launch { state.state.collect { batches.add(it) } }
        val withSpeed = fix(40.0, -75.0, 1_000L).apply { speed = 3.5f }

        MyLocationReceiver().onReceive(app, updates("com.talsatro.android.location.ACTION_PROCESS_UPDATES", withSpeed, fix(40.001, -75.0, 2_000L)))
        // Another action is ignored.
        MyLocationReceiver().onReceive(app, updates("other", fix(41.0, -75.0, 3_000L)))

        // Two fixes in one intent must produce a single list, and the "other" action must add
        // nothing.
        assertEquals(1, batches.size)
        val (first, second) = batches[0]
        assertEquals(40.0, first.latitude, 0.0)
        assertEquals(3.5f, first.speed)
        // The fix's time of 1000 ms must survive the conversion to an OffsetDateTime unchanged.
        assertEquals(1_000L, first.timestamp.toInstant().toEpochMilli())
        // A fix without speed or accuracy stores them as unknown.
        assertNull(second.speed)
        assertNull(second.accuracy)
    }

    @Test
    fun speedIsComputedFromDistanceAndTimeWhenTheFixHasNone() {
        val start = OffsetDateTime.parse("2026-01-01T10:00:00Z")
        val previous = GeofenceResult(latitude = 40.0, longitude = -75.0, timestamp = start)
        // About 111 m north, 10 s later.
        val current = GeofenceResult(latitude = 40.001, longitude = -75.0, timestamp = start.plusSeconds(10))

        val computed = SpeedInfo(previous, current)
        // 0.001° of latitude is about 111,195 m/° × 0.001 ≈ 111.2 m, which falls in the 110..112
        // range.
        assertTrue(computed.distanceMeters in 110f..112f)
        // Roughly 111.2 m over 10 s is 11.12 m/s; times 2.23694 that is about 24.9 mph.
        assertEquals(computed.distanceMeters / 10 * 2.23694, computed.speedMph, 0.001)

        // A reported speed (m/s) wins over the distance.
        val reported = SpeedInfo(previous, current.copy(speed = 2.0f))
        // A reported 2.0 m/s becomes 2.0 × 2.23694 = 4.47388 mph, whatever the distance.
        assertEquals(2.0 * 2.23694, reported.speedMph, 0.001)
        assertEquals(2.0, reported.speedMps, 0.001)
    }
}
