/*
 * Bridges the My Drive map to its view model and stop layer. Construction queues a job on
 * mapHolder that first waits for the trip repository to load. It then queues sub-zone and step
 * display, sets up the stop layer, collects its updating state and makes the presenter the bounds
 * provider. Map callbacks (long press, marker click, bounds change, resume) are forwarded to the
 * view model, while refresh publishes the navigation steps state and then reloads layer items.
 * Labels and feature loading are allowed only while the UI state is DefaultState.
 */
package app.mydrive

import app.maps.MapHandler2
import app.maps.ShowSubZonesContinuation
import app.map.marker.MarkerInfo
import app.map.state.GeoBox2
import app.map.state.GeoLatLng
import app.map.state.NavigationStepsState
import app.managers.MyDriveManager
import app.maps.layer.StopLayerAction
import app.maps.layer.StopMapLayer
import app.maps.layer.StopMapLayerSetup
import app.managers.PermissionManager
import app.managers.WindowAlarmFactory
import app.support3.StringResources
import app.ui2.AppHelpers
import app.api2.collectFlow
import app.api2.runInScope
import app.notifications2.NotificationInfo
import app.notifications2.NotificationSender
import app.trip.TripRepository
import android.app.PendingIntent
import androidx.lifecycle.viewModelScope
import com.talsatro.android.R
import com.talsatro.base.api.models.navigation_steps.NavigationStep
import org.koin.core.component.inject
import pc.G0

class MyDriveMapHandler(
    viewModel: MyDriveViewModel,
    private val myDriveManager: MyDriveManager,
    private val mapPresenter: StopMapLayer
) : MapHandler2(viewModel) {

    /**
     * These dependencies come through Koin's inject delegate, so each is looked up on first
     * access; stopSelectionManager is first accessed by the mapState initializer below, during
     * construction.
     */
    private val stopRepository by inject<TripRepository>()
    private val notifications by inject<NotificationSender>()
    private val bgAccessChecker by inject<PermissionManager>()
    private val windowAlarmFactory by inject<WindowAlarmFactory>()
    private val stopSelectionManager by inject<StopSelectionManager>()
    val viewModel: MyDriveViewModel = viewModel
    /**
     * Item state of the stop layer, handed out by cameraMoves().
     */
    val stateFlow: de.r0_2 = mapPresenter.itemsState

    /**
     * Terminal selection flow returned from updates().
     */
    private val mapState = stopSelectionManager.terminalSelectionFlow

    /**
     * Steps shown by refresh(); the list starts empty, so refresh publishes an empty list until it
     * is assigned.
     */
    var steps: List<NavigationStep> = listOf()

    override fun updates(): de.i {
        return mapState
    }

    init {
        // Everything after awaitLoaded runs only once the repository reports loaded. The follow-up
        // display work is queued rather than run inline, and the bounds provider and
        // StopLayerAction are set only after the layer setup has been queued.
        mapHolder.enqueue {
            // wait until the repository has loaded
            stopRepository.awaitLoaded()

            mapHolder.enqueue(ShowSubZonesContinuation(this@MyDriveMapHandler, null))
            mapHolder.enqueue(ShowStepsSuspend(this@MyDriveMapHandler, null))
            mapPresenter.helper.enqueue(StopMapLayerSetup(mapPresenter, null))
            collectFlow(mapPresenter.updatingState)

            annotationRepo.boundsProvider = mapPresenter

            annotationRepo.layerHost.post(StopLayerAction(annotationRepo, null))
        }
    }

    override fun setFilter(coord: GeoLatLng) {
        // A long press coordinate starts LongPressEventCoroutine in the view model scope through
        // its job runner.
        viewModel.jobRunner.runIn(viewModel.viewModelScope, LongPressEventCoroutine(viewModel, coord, null))
    }

    override fun onMarkerClick(markerInfo: MarkerInfo) {
        viewModel.onMarkerClicked(markerInfo)
    }

    override fun cameraMoves(): de.r0_2 {
        return stateFlow
    }

    override fun onBackgroundDenied() {
        // Nothing happens unless background location is denied; in that case an error is logged
        // and a notification is shown.
        val hasBgDenied = bgAccessChecker.isBackgroundLocationDenied()
        if (hasBgDenied) {
            timber.log.Timber.e("User does not have bg location access enabled")

            // The fixed id 10001 means every call posts under the same notification id. Tapping
            // the notification opens the app settings intent built by AppHelpers, through an
            // immutable pending intent that updates any existing one with request code 0.
            notifications.show(
                NotificationInfo(
                    id = 10001,
                    title = StringResources.instance.getStringById(R.string.background_permission_not_enabled),
                    contentText = StringResources.instance.getStringById(R.string.enable_bg_access_description),
                    pendingActivity = PendingIntent.getActivity(
                        contextLazy.value,
                        0,
                        AppHelpers.createAppSettingsIntent(contextLazy.value),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            )
        }
    }

    override fun onBoundsUpdated(box: GeoBox2, distance: Double) {
        viewModel.onBoundsChanged(box, distance)
    }

    override suspend fun refresh() {
        // The base refresh runs first, then the steps state is published inside runInScope, and
        // the layer items are reloaded last.
        super.refresh()
        runInScope {

            // steps are hidden: publish an empty state
            if (G1.N_2.p(stepsHidden)) {
                stepsState.k(
                    null,
                    NavigationStepsState(listOf(), false)
                )
                return@runInScope
            }

            val settings = stopRepository.safeGet()

            // Steps are published only in automatic mode while the UI state shows actions; for
            // example manualMode true yields an empty list with arrows off, whatever
            // showNavigationArrows holds.
            if (!settings.manualMode && myDriveManager.getUiState().showActions) {
                stepsState.k(
                    null,
                    NavigationStepsState(
                        steps.G0(),
                        settings.showNavigationArrows
                    )
                )
            } else {
                stepsState.k(null, NavigationStepsState(listOf(), false))
            }
        }
        mapPresenter.loadItems()
    }

    override fun onResume() {
        viewModel.launchIo(OnResumeCoroutine(viewModel, null))
    }

    override fun shouldShowLabels(): Boolean {
        // Labels show only in DefaultState.
        return myDriveManager.getUiState() is MyDriveManager.MyDriveUiState.DefaultState
    }

    override suspend fun isFeatureLoadEnabled(): Boolean {
        // Any other UI state disables feature loading without reading the repository; in
        // DefaultState the showSubzones setting decides.
        if (myDriveManager.getUiState() !is MyDriveManager.MyDriveUiState.DefaultState) {
            return false
        }
        val settings = stopRepository.safeGet()

        return settings.showSubzones
    }
}
