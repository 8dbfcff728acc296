package location

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.dao.LocationDriverDataDao
import app.dao.LocationInfoDao
import app.manager.DriverLogManager
import app.manager.RemoteConfigManager2
import app.manager.SentryTimberTree
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.LocationResult
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.talsatro.android.AppStartTest
import com.talsatro.android.location.ForegroundLocationService
import com.talsatro.android.location.provider.MyLocationReceiver
import com.talsatro.android.push.MyFirebaseMessagingService
import com.talsatro.base.api.models.DriverEventType
import com.talsatro.base.api.models.OfflineStopActionDao
import com.talsatro.base.workers.CreateGpsFilesWorker
import com.talsatro.base.workers.UploadLocationWorker
import kotlinx.coroutines.runBlocking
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppHarness
import testing.DriverDay
import java.io.File
import java.time.LocalDate

/** The background work of a signed-in driver who granted the app's permissions, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class BackgroundJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun prepare() {
        AppHarness.prepare()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS
        )
    }

    @After fun tearDown() = AppHarness.stop()

    private fun signIn() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
    }

    private fun until(seconds: Int = 20, done: () -> Boolean): Boolean {
        repeat(seconds * 10) { if (done()) return true; AppHarness.idle() }
        return done()
    }

    /** What the fused provider hands the app's location receiver: two fixes a second apart, at driving speed. */
    private fun driveFixes() {
        val now = System.currentTimeMillis()
        val fixes = listOf(45.5200 to now - 2_000, 45.5204 to now - 1_000).map { (lat, time) ->
            Location("fused").apply { latitude = lat; longitude = -122.6742; this.time = time; speed = 8f; accuracy = 5f }
        }
        val intent = Intent("com.talsatro.android.location.ACTION_PROCESS_UPDATES").setClass(app, MyLocationReceiver::class.java)
        SafeParcelableSerializer.serializeToIntentExtra(LocationResult.create(fixes), intent, "com.google.android.gms.location.EXTRA_LOCATION_RESULT_BYTES")
        app.sendBroadcast(intent)
        AppHarness.idle(4)
    }

    /**
     * The main screen starts the foreground location service, which posts its notification 10005 on the
     * foreground channel; a dwell in the terminal's geofence is logged as ENTERED_TERMINAL in the driver's event log.
     */
    @Test fun foregroundServiceAndTerminalGeofence() {
        signIn()
        var started: Intent? = null
        assertTrue(until { (shadowOf(app).nextStartedService?.takeIf { it.component?.className == ForegroundLocationService::class.java.name }?.also { started = it }) != null })
        val service = Robolectric.buildService(ForegroundLocationService::class.java, started).create().startCommand(0, 1).get()
        assertEquals(10005, shadowOf(service).lastForegroundNotificationId)
        assertEquals("com.talsatro.fs.channel", shadowOf(service).lastForegroundNotification.channelId)
        // It tells the driver that tracking is on.
        val notice = shadowOf(shadowOf(service).lastForegroundNotification)
        assertEquals("Location is on: Your location is shared while you are on your route.", "${notice.contentTitle}: ${notice.contentText}")

        // The location manager runs (all permissions are in), with it the terminal's geofence events.
        val locations = GlobalContext.get().get<LocationManager2>()
        assertTrue(until { locations.runningState.value })
        DriverDay.terminalDwell()
        val log = GlobalContext.get().get<DriverLogManager>().dao
        assertTrue(until { runBlocking { log.getTodaysLog(21, 0) }.any { it.driverEventType == DriverEventType.ENTERED_TERMINAL } })
    }

    /** Fixes from the fused provider are stored for the driver, and the upload worker sends them to driver-location/. */
    @Test fun locationsAreStoredAndUploaded() {
        signIn()
        val locations = GlobalContext.get().get<LocationManager2>()
        assertTrue(until { locations.runningState.value })
        driveFixes()
        // The worker the location manager enqueues as "upload_location" once a minute.
        val upload = OneTimeWorkRequestBuilder<UploadLocationWorker>().build()
        WorkManager.getInstance(app).enqueue(upload)
        AppHarness.runWork(upload.id)
        val last = { AppStartTest.backend.rows("drivers").single { it["id"] == 21L }["last_location"] as? Map<*, *> }
        val stored = runBlocking { GlobalContext.get().get<LocationDriverDataDao>().getUnsyncedByDriver(21) }
        assertTrue("$stored ${WorkManager.getInstance(app).getWorkInfoById(upload.id).get()}", until(30) { last() != null })
        assertEquals(45.5204, (last()!!["lat"] as Number).toDouble(), 1e-6)
    }

    /** Download location data (Settings) writes the day's stored fixes as .gpx and .json files. */
    @Test fun gpsLogFilesAreWritten() {
        signIn()
        val locations = GlobalContext.get().get<LocationManager2>()
        assertTrue(until { locations.runningState.value })
        driveFixes()
        AppHarness.tap("Settings")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Download location data", 20))
        AppHarness.tap("Download location data")
        // The system starts the file writer the settings enqueued.
        val requested = WorkManager.getInstance(app).getWorkInfosByTag(CreateGpsFilesWorker::class.java.name)
        assertTrue(until { requested.get().any { !it.state.isFinished } })
        AppHarness.runWork(requested.get().first { !it.state.isFinished }.id)
        // The worker writes under its context's files: WorkManager keeps the context of the first app the host made.
        val files = WorkManagerImpl.getInstance(app).applicationContext.filesDir
        val gpx = File(files, "${LocalDate.now()}-gps-log.gpx")
        val json = File(files, "${LocalDate.now()}-gps-log.json")
        val written = until(30) { json.exists() && json.readText().contains("\"latitude\":45.5204") && gpx.exists() && gpx.readText().contains("lat=\"45.5204\"") }
        assertTrue("${runBlocking { GlobalContext.get().get<LocationInfoDao>().getAllLocations() }} " +
            "${WorkManager.getInstance(app).getWorkInfosByTag(CreateGpsFilesWorker::class.java.name).get()} ${gpx.takeIf { it.exists() }?.readText()} ${json.takeIf { it.exists() }?.readText()}", written)
    }

    /**
     * The device's push token is registered for the driver at sign-in, and a route_day_change push refreshes the
     * route and tells the driver in a system notification.
     */
    @Test fun pushTokenIsRegisteredAndARouteChangeNotifies() {
        // The token FCM gave this device at an earlier registration, as Firebase's own token store keeps it.
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java).apply { isAccessible = true }.invoke(null, app)!!
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", FirebaseApp.getInstance().options.gcmSenderId, "fcm-device-2", version)
        signIn()
        val device = { AppStartTest.backend.rows("devices").firstOrNull { it["registration_id"] == "fcm-device-2" } }
        assertTrue(until { device()?.get("active") == true })

        val push = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        push.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("event_type", "route_day_change").putExtra("gcm.notification.body", "Two stops were added to your route"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(until(30) { notifications.getNotification(6) != null })
        assertEquals("Two stops were added to your route", shadowOf(notifications.getNotification(6)).contentText)
    }

    /**
     * Sign-in starts the analytics session on every tracker: what Sentry sends (its logs, on while the remote
     * config's logging_config allows them) names the driver as the user, with the customer and the user beside it.
     */
    @Test fun signInStartsTheAnalyticsSessionOnTheTrackers() {
        AppStartTest.backend.remoteConfig["logging_config"] = """{"sentry_enabled":true}"""
        signIn()
        // A line logged once the session started and the remote config allows Sentry's logs (what was logged before is not sent).
        val koin = GlobalContext.get()
        assertTrue(until(60) { koin.get<RemoteConfigManager2>().loggingConfig.sentryEnabled && koin.get<SentryTimberTree>().extras["customer"]?.toString() == "7" })
        timber.log.Timber.i("Route day opened")
        val attribute = { name: String, value: String -> Regex("\"$name\":\\{\"type\":\"\\w+\",\"value\":\"?$value\"?\\}") }
        val sent = { AppStartTest.backend.envelopes.toList() }
        val kinds = Regex("\"type\":\"(event|log|session|transaction|client_report)\"")
        assertTrue("sent: ${sent().map { e -> kinds.findAll(e).map { it.groupValues[1] }.toSet() }}; last log: ${sent().lastOrNull { "\"type\":\"log\"" in it }?.takeLast(1500)}",
            until(60) { sent().any { attribute("user.id", "21") in it && attribute("customer", "7") in it && attribute("user", "11") in it } })
    }

    /**
     * A stop marked delivered while the backend can't be reached is kept in the offline queue and "sync_stops" is
     * enqueued; a run while the backend answers 503 keeps it queued; once the backend answers, the next run sends the change
     * and empties the queue.
     */
    @Test fun stopDeliveredOfflineIsSyncedByTheWorker() {
        AppStartTest.backend.failing += "POST stops/*/mark_delivered"
        signIn()
        val koin = GlobalContext.get()
        AppHarness.locate(45.5202, -122.6742)
        assertTrue(AppHarness.waitFor("C. Park", 30))
        AppHarness.tap("C. Park")
        assertTrue(AppHarness.waitFor("Delivered"))
        AppHarness.awaitMyDrive()
        AppHarness.tap("Delivered")
        val queue = { runBlocking { koin.get<OfflineStopActionDao>().getOfflineActions(21) } }
        val sync = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_stops").get().firstOrNull { !it.state.isFinished } }
        assertTrue(until(30) { sync() != null && queue().isNotEmpty() })
        assertEquals(null, AppStartTest.backend.rows("stops").single { it["id"] == 101L }["delivered"])
        // The worker runs while the backend still answers 503: the delivery stays queued for the next run.
        AppStartTest.backend.failing += "PATCH stops/*"
        val queued = queue().size
        AppHarness.runWork(sync()!!.id)
        assertTrue(until(30) { sync() == null })
        assertEquals(queued, queue().size)
        AppStartTest.backend.failing.clear()
        koin.get<app.manager.WorkScheduler>().scheduleSyncStops()
        AppHarness.runWork(sync()!!.id)
        assertTrue(until(30) { AppStartTest.backend.rows("stops").single { it["id"] == 101L }["delivered"] != null })
        assertTrue(until { queue().isEmpty() })
    }
}
