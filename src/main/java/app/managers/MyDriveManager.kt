/*
 * Tracks the state of a screen for adding and editing stops and exposes it as uiStateFlow. One
 * background collector caches the stop list from each successful route resource. A second calls
 * endEdit whenever the annotation session reports that editing has stopped. addStop and recordStop
 * load a stop into the editor and switch the UI to EditStop, while endEdit clears the editor,
 * returns to DefaultState and sends true on editEvents.
 */
package app.managers

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import app.api2.createBufferedChannel
import app.api2.createConflatedChannel
import app.api2.doOnMain
import app.map.state.GeoLatLng
import app.mydrive.StopFlags
import app.mydrive.StopSelectionManager
import app.navigation.ui.Destination
import app.repo.RepoResource
import com.talsatro.base.api.models.ReverseGeoAddress
import com.talsatro.base.api.models.AlriLioAndStops
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.AppConfig
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import navigation.mydrive.DataValidator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ui.maps.annotations.EditAnnotationManager

class MyDriveManager(
    application: Application,
    val coroutineConfig: CoroutineConfig,
    val appConfig: AppConfig,
    val routeManager: MyDriveDataSource,
) : KoinComponent {

    private var stopEditing = false
    private var stops: List<Stop>? = null
    private var selectedRoute: Destination? = null
    /**
     * Resolved through Koin on first access rather than at construction; SYNCHRONIZED makes
     * concurrent first accesses share one instance.
     */
    private val stopIdsState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<StopSelectionManager>() }
    val editor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<StopBuilder>() }
    private val session by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<EditAnnotationManager>() }
    val stopStatus = mutableStateOf<StopFlags>(StopFlags.StopFlagsCompact.COMPACT)

    private val uiState = MutableStateFlow<MyDriveUiState>(MyDriveUiState.DefaultState())
    val uiStateFlow = uiState.asStateFlow()

    private val events = createBufferedChannel<MyDriveEvent>()

    private val navigationMode = MutableStateFlow<DataValidator>(DataValidator.Mode.Default)

    private val editEvents = createConflatedChannel<Boolean>()

    /**
     * Each flag bit hides one section when set: 1 header, 2 footer, 4 actions, 8 details. A value
     * of 15 hides all four, and DefaultState's 8 hides only the details.
     */
    sealed class MyDriveUiState(flags: Int) {
        val showHeader = (1 and flags) == 0 //Show when 0
        val showFooter = (2 and flags) == 0 //Show when 0
        val showActions = (4 and flags) == 0 //Show when 0
        val showDetails = (8 and flags) == 0 //Show when 0



        class ListState(flags: Int) : MyDriveUiState(flags)
        class SummaryState(flags: Int) : MyDriveUiState(flags)
        data class EditStop(val showEditStopOptions: Boolean = true) : MyDriveUiState(15)
        class DefaultState() : MyDriveUiState(8)
    }

    init {
        coroutineConfig.applicationLaunchOnIO {
            routeManager.routeFlow.filter { it.isSuccess }.collect(
                object : FlowCollector<RepoResource<AlriLioAndStops>> {
                    override suspend fun emit(value: RepoResource<AlriLioAndStops>) {
                        // The filter above lets only successful resources through, so this relies
                        // on a success carrying non-null data.
                        stops = value.data!!.stops
                    }
                }
            )
        }

        coroutineConfig.launchOnIO {
            // Each false value resets the editor and UI through endEdit; true values are ignored.
            session.isEditing.collect { isEditing ->
                if (!isEditing) {
                    endEdit()
                }
            }
        }
    }

    suspend fun addStop(latLng: GeoLatLng, address: ReverseGeoAddress) {
        val stopId = editor.createStopFromAddress(latLng, address)
        timber.log.Timber.i("STOPID: $stopId")
        stopIdsState.selectStop2(stopId)
        doOnMain { uiState.value = MyDriveUiState.EditStop() }
    }

    fun endEdit() {
        editor.fetchedStop = null
        editor.stop = null
        uiState.value = MyDriveUiState.DefaultState()
        // endEdit is not suspending, so the emit is launched as a separate coroutine and may run
        // after this method returns.
        coroutineConfig.applicationLaunchOnMain {
            editEvents.emit(true)
        }
    }

    fun getUiState() = uiState.value

    fun resetState() {
        uiState.value = MyDriveUiState.ListState(15)

        setNavigationMode(DataValidator.Mode.List)
    }

    /**
     * True only when the current mode's route is exactly "navigator".
     */
    fun isNavigationMode() =  navigationMode.value.route == "navigator"

    fun setNavigationMode(mode: DataValidator) {
        //Mode is only applicable on tablet
        if(!appConfig.isTablet) return
        navigationMode.value = mode
    }

    suspend fun recordStop(id: Long) {
        editor.loadStopById(id)
        doOnMain { uiState.value = MyDriveUiState.EditStop() }
        // Runs after loadStopById so the status reflects the stop just loaded.
        updateStopStatus()
    }

    fun updateStopStatus() {
        val stop = editor.stop ?: return

        // Delivered is checked first, so a stop that is both delivered and attempted gets DEFAULT,
        // and a stop that is neither gets COMPACT.
        this.stopStatus.value = when {
            stop.isDelivered() -> StopFlags.StopFlagsDefault.DEFAULT
            stop.isAttempted() -> StopFlags.StopFlagsAll.ALL_ON
            else -> StopFlags.StopFlagsCompact.COMPACT
        }
    }
}
