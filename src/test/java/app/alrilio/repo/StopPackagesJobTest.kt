package app.alrilio.repo

import com.talsatro.android.AppStartTest
import com.talsatro.android.ui.manifest.ManifestScannerActivity
import com.talsatro.base.api.models.offline.OfflineSyncObjectDao
import com.talsatro.base.api.models.packages.StopPackageDao
import com.talsatro.base.scanner.PDF417Scan
import kotlinx.coroutines.runBlocking
import offline.strategies.AddPackageSyncStrategy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

/** The route day's stop packages, and a package added while offline, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class StopPackagesJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /**
     * The sign-in keeps the route day's packages (GET stop-packages/). A labelled stop quick-added from the manifest's
     * scanner queues its package for the offline sync; the sync's strategy for it (OfflineSyncWorker's type 3; under this
     * host WorkManager leaves that network-bound worker enqueued) adds it to the new stop and keeps it.
     */
    @Test fun routeDayPackagesAndAPackageAddedOffline() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        val koin = GlobalContext.get()
        val packages = koin.get<StopPackageDao>()
        val numbers = { runBlocking { packages.getStopPackages(61) }.map { it.trackingNumber } }
        assertTrue((1..100).any { AppHarness.idle(); numbers().containsAll(listOf("1Z0001", "1Z0002", "1Z0003")) })

        AppHarness.tap("Manifest")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Scan", 20))
        AppHarness.tap("Scan")
        val intent = AppHarness.nextStartedOf(ManifestScannerActivity::class.java)
        val scanner = Robolectric.buildActivity(ManifestScannerActivity::class.java, intent).setup().get()
        AppHarness.idle(5)
        val label = listOf("[)>", "01", "97204", "840", "FDE", "771234567890", "FDEG", "2LB", "77 SE Main St", "Portland", "OR", "F. Ito")
            .joinToString("\u001d")
        scanner.onCameraScan(PDF417Scan(label.toByteArray(), label, 2048))
        AppHarness.idle(10)
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Quick add"))
        AppHarness.tap("Quick add")
        val queue = koin.get<OfflineSyncObjectDao>()
        val queued = { runBlocking { queue.getOfflineSyncObjects(21) }.filter { it.type == 3 } }
        assertTrue((1..200).any { AppHarness.idle(); queued().isNotEmpty() })
        val stopId = (AppStartTest.backend.rows("stops").single { "F. Ito" in it.values }["id"] as Number).toLong()
        val onStop = { AppStartTest.backend.rows("stop_packages").filter { (it["stop_id"] as Number).toLong() == stopId }.map { it["tracking_number"] } }
        assertEquals(emptyList<Any?>(), onStop())

        assertTrue(runBlocking { AddPackageSyncStrategy(queued().single()).syncObject() }.isSuccessful)
        assertEquals(listOf("771234567890"), onStop())
        assertTrue(numbers().contains("771234567890"))
    }
}
