package testing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.location.Geofence
import com.talsatro.android.location.provider.geofence.GeofenceReceiver
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.manager.TimeManager
import com.talsatro.android.AppStartTest
import com.talsatro.android.MainActivity
import com.talsatro.android.PermissionExplanationActivity
import com.talsatro.android.ui.here.ConsentNoticeActivity
import org.robolectric.Robolectric
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import location.LocationManager2
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime

/** A driver's day as the job tests of alerts and prompts need it: the backend calls before sign-in, the device's clock. */
object DriverDay {
    private val http = OkHttpClient()

    /** A call to the backend as [user] makes it (from the web or another device); the reply's body. */
    fun call(user: String, password: String, path: String, body: String, method: String = "POST"): String {
        val json = "application/json".toMediaType()
        val login = http.newCall(Request.Builder().url(AppStartTest.backend.baseUrl + "token-auth/")
            .post("""{"username":"$user","password":"$password"}""".toRequestBody(json)).build()).execute().body!!.string()
        val token = Regex("\"token\":\"(\\w+)\"").find(login)!!.groupValues[1]
        return http.newCall(Request.Builder().url(AppStartTest.backend.baseUrl + path).header("Authorization", "Token $token")
            .method(method, body.toRequestBody(json)).build()).execute().body!!.string()
    }

    /** Ana (driver1) signed today's pre-trip inspection on another device. */
    fun inspectionDone() {
        call("driver1", "pass1", "driver-dvir/", """{"driver":21,"customer_dvir":851,"dt":"${OffsetDateTime.now()}","driver_signature":"iVBORw0KGgo=",
            "values":[{"inspection_point":861,"value":"true"},{"inspection_point":862,"value":"true"}]}""")
    }

    /** The customer's remote config turns the training off (before sign-in, whose start-up loads it): the seed's lesson is not due. */
    fun trainingOff() {
        AppStartTest.backend.remoteConfig["feature_flags"] = """{"training_enabled":false}"""
    }

    /** The device's clock, which a test sets; the date stays today. */
    class Clock(var time: LocalTime) : TimeManager() {
        override fun currentDateTime(): OffsetDateTime = OffsetDateTime.now().with(LocalDate.now()).with(time)
    }

    /** Makes [clock] the device's clock for what the app builds from now on. */
    fun useClock(clock: Clock) = loadKoinModules(module { single<TimeManager> { clock } })

    /** A device that granted the app's permissions at an earlier sign-in. */
    fun grantAll() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS
    )

    /** The permission explanation that a new sign-in shows first: read and closed, with every permission already granted. */
    fun closeExplanation(main: MainActivity) {
        val rationale = AppHarness.nextStarted(main, 60)
        assertEquals(PermissionExplanationActivity::class.java.name, rationale.component?.className)
        // While the driver reads it, the app's location work starts (the permissions are in).
        val locations = GlobalContext.get().get<LocationManager2>()
        repeat(200) { if (!locations.runningState.value) AppHarness.idle() }
        AppHarness.idle(20)
        AppHarness.grantThroughExplanation(rationale)
        shadowOf(main).receiveResult(rationale, Activity.RESULT_OK, null)
    }


    /** The HERE location consent that the main screen asks for once nothing else is due: read, and Continue. */
    fun acceptHereConsent(main: MainActivity) {
        val consent = AppHarness.nextStarted(main, 60)
        assertEquals(ConsentNoticeActivity::class.java.name, consent.component?.className)
        Robolectric.buildActivity(ConsentNoticeActivity::class.java, consent).setup()
        AppHarness.idle(5)
        // The closed explanation's window still holds a Continue: the notice's is the newer one.
        AppHarness.nodes().last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Continue" } &&
            node.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        AppHarness.idle(5)
        shadowOf(main).receiveResult(consent, Activity.RESULT_OK, null)
    }
    /** The driver waits at the depot: the terminal geofence's dwell, as Play services' geofencing hands it to the app's receiver. */
    fun terminalDwell() {
        val app = RuntimeEnvironment.getApplication()
        val fence = Geofence.Builder().setRequestId("terminal_geofence").setCircularRegion(45.5231, -122.6765, 600f)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL).setLoiteringDelay(3000).setExpirationDuration(Geofence.NEVER_EXPIRE).build()
        val parcel = Parcel.obtain()
        (fence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        app.sendBroadcast(Intent().setClass(app, GeofenceReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_DWELL)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes)))
        AppHarness.idle(4)
    }
}
