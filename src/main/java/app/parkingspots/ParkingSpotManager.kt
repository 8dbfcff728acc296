/*
 * Holds the per-stop state and the Koin-resolved services needed to turn a stop into a
 * parking-spot map marker. The suspend init() must finish, and stop must be assigned, before
 * buildSpot() runs; otherwise reading the lateinit driverSettings or stop throws. buildSpot()
 * reads the camera state and UI mode at call time, so the marker follows the latest map settings.
 * visible and isBusy are Compose state, so composables reading them recompose on change.
 */
package app.parkingspots

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.maps.model.LatLng
import com.talsatro.base.api.models.Stop
import app.manager.DarkModeManager
import app.manager.DriverSettingsRepository
import app.maps2.MapSettingsRepo
import app.map.marker.StopMarkerInfo
import app.map.marker.MarkerType
import app.map.mapper.toMapMarkerInfo
import org.koin.core.component.KoinComponent

class ParkingSpotManager: KoinComponent {
    var initialized = false
    /**
     * Resolved from Koin on first access, not at construction, so the manager can be created
     * before the graph holds a Context.
     */
    private val context by lazy { this.getKoin().get<Context>() }
    val appContext: Context get() = context
    /**
     * A getter, so each read asks the repository again rather than caching one camera state.
     */
    val mapSettings get() = parkingSpotRepository.cameraState()
    val uiMode get() = viewModel.uiMode.value
    private val driverSettingsRepo by lazy { this.getKoin().get<DriverSettingsRepository>() }
    private val parkingSpotRepository by lazy { this.getKoin().get<MapSettingsRepo>() }
    private val viewModel by lazy { this.getKoin().get<DarkModeManager>() }
    /**
     * Set only by init(), so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var driverSettings: DriverSettingsRepository.DriverSettings
    /**
     * Has no default and must be assigned by the caller before buildSpot().
     */
    lateinit var stop: Stop
    var location: LatLng? = null
    /** Whether the stop's customer takes proof of delivery: a saved spot then opens POD. */
    var isPODEnabled = false
    val visible = mutableStateOf(false)
    /** Raised once the stop is handed on for completion. */
    val isBusy = mutableStateOf(false)

    // Loads the driver settings used when building the marker
    suspend fun init(){
    val driverSettings = driverSettingsRepo.loadSettings()
    this.driverSettings = driverSettings
    }
    fun buildSpot(
    ):StopMarkerInfo{

        // The marker is always built as inactive.
        val markerOptions = stop.toMapMarkerInfo(
            context = context,
            markerType = MarkerType.PARKING_SPOT,
            driverSettings = driverSettings,
            mapSettings = parkingSpotRepository.cameraState(),
            viewModel.uiMode.value,
            isActive = false,
        )
        return markerOptions



    }
}
