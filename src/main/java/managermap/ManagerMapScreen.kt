package managermap

import C0.R3_2
import K0.S_2
import K0.k_2
import androidx.compose.runtime.MutableState
import P4.K_2
import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.manager.CloseAction
import app.manager.ManagerHost
import app.manager.ManagerUiState
import app.maps.BindMapController
import app.maps.BindMapLifecycle
import app.maps.rememberMapController
import app.maps2.ManagerMapTab
import app.navigation.AppNavigator
import app.ui.common.AppScaffold
import app.ui.common.AppTheme
import app.ui.common.BindNavigation
import app.ui.common.CollectEffect
import app.ui.common.ObserveHost
import app.ui.common.OnStartEffect
import app.ui.common.ScaffoldConfig
import app.ui.common.isWideLayout
import app.ui.events.HandleEvents
import app.ui.maps.RecomposeBlock
import app.util.findActivity
import app.bottomsheet.g0_2
import app.bottomsheet.m0
import w1.t0_2

/**
 * Toolbar wrapped in AppTheme. When group.Y() returns a scope, a ManagerMapBinding with the same
 * arguments is stored so it can run again.
 */
fun ManagerMapToolbar(
    collapsed: Boolean,
    closeAction: CloseAction,
    listener: ShowListAction,
    composer: k_2,
    changed: Int,
) {
    val group = composer.q(1852387845)
    val dirty = (if (group.c(collapsed)) 4 else 2) or changed or
        (if (group.l(closeAction)) 32 else 16) or
        (if (group.l(listener)) 256 else 128)
    if ((dirty and 0x2db) == 146 && group.t()) {
        group.z()
    } else {
        AppTheme(false, S0.c_2.c(1772364271, ManagerMapPanel(collapsed, closeAction, listener), group), group, 48)
    }
    val scope = group.Y()
    if (scope != null) {
        scope.d = ManagerMapBinding(collapsed, closeAction, listener, changed)
    }
}

fun ManagerMapPresenter(
    viewModel: ManagerMapViewModel,
    cameraState: O6.b_2?,
    composer: k_2,
    changed: Int,
) {
    val group = composer.q(893350217)
    val activity = findActivity(group.m(AndroidCompositionLocals_androidKt.b_4) as Context)
    // Without camera state, nothing is bound; only the restart block is stored.
    if (cameraState == null) {
        val scope = group.Y()
        if (scope != null) {
            scope.d = ManagerMapActions(changed, viewModel, cameraState, 0)
            return
        }
    } else {
        val mapHandler = viewModel.mapHandler
        val mapController = rememberMapController(cameraState, mapHandler, group)
        BindMapController(mapHandler, mapController, group, 72)
        // Stop labels are shown only while zoomed in beyond level 17
        CollectEffect(mapHandler.cameraEvents, null, null, { _ ->
            val zoom = cameraState.d().s
            mapController.stopLabels().setVisible(zoom > 17.0f)
        }, group, 4104, 6)
        BindMapLifecycle(mapHandler, activity, group, 72)
        // Every emission of the drivers list is passed to the driver markers.
        CollectEffect(viewModel.driverState.drivers, null, null, { drivers ->
            mapController.driverMarkers().submit(drivers)
        }, group, 4104, 6)
        // Switching to the drivers tab fits the camera to the driver markers.
        CollectEffect(viewModel.routeState.selectedTab, null, null, { tab ->
            if (tab == ManagerMapTab.DRIVERS) {
                mapController.driverMarkers().zoomToFit()
            }
        }, group, 4104, 6)
        val scope = group.Y()
        if (scope != null) {
            scope.d = RecomposeBlock(changed, viewModel, cameraState, 1)
        }
    }
}

fun ManagerMapScreen(
    host: ManagerHost,
    navigator: AppNavigator,
    closeAction: CloseAction,
    composer: k_2,
    changed: Int,
) {
    val group = composer.q(472875942)

    val routeState = host.routeState
    val uiState = C0.g_2.i(routeState.screenState, group, 8).value as ManagerUiState
    group.e(-1614864554)
    // The screen throws IllegalStateException when no ViewModelStoreOwner is provided.
    val storeOwner = c3.b_2.a(group)
        ?: throw IllegalStateException(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        )
    val extras = gf.a_2.a(storeOwner, group)
    val koinScope = kf.a_2.a(group)
    val resolved = hf.a_2.a(
        ManagerMapViewModel::class, storeOwner.viewModelStore,
        extras, koinScope, null
    )
    group.W(false)

    val viewModel = resolved as ManagerMapViewModel

    val isWide = isWideLayout(group)
    // Wide layouts start with the sheet expanded and narrow ones start with it collapsed.
    val initialSheetValue: m0 =
        if (isWide) m0.Expanded
        else m0.Collapsed

    group.N(-813003821)
    val wideChanged = group.c(isWide)
    var filter = group.f()
    val empty = k_2.a_2.a
    // The filter is rebuilt whenever isWide changes. On wide layouts it refuses every sheet
    // change, so the sheet stays expanded.
    if (wideChanged || filter == empty) {
        filter = ExpandedFilter(isWide)
        group.G(filter)
    }
    @Suppress("UNCHECKED_CAST")
    val confirmValueChange = filter as Function1<m0, Boolean>
    group.W(false)

    val sheetState = g0_2.e(initialSheetValue, confirmValueChange, group, 2)

    val scaffoldState = g0_2.d(sheetState, group, 0, 2)

    group.N(-812999513)
    var offset = group.f()
    // Sheet offset starts at 0 and is created only once, then reused across compositions.
    if (offset == empty) {
        offset = C0.g_2.v(Y1.f_2(0))
        group.G(offset)
    }
    val sheetOffset = offset as MutableState
    group.W(false)

    val remembered = group.f()
    val coroutineScope =
        (if (remembered == empty) B0.s_2.b(group.B(), group) else remembered) as kotlinx.coroutines.CoroutineScope

    // DRIVERS is used until routeState emits a tab.
    val selectedTab = C0.g_2.h(routeState.selectedTab, ManagerMapTab.DRIVERS, null, group, 56, 2).value as ManagerMapTab

    val driverRoutes = C0.g_2.h(routeState.driverRoutes, Yd.h_2.Y, null, group, 56, 2).value as Xd.b_2

    // Screen width is taken in dp from the current Configuration.
    val screenWidth = (group.m(AndroidCompositionLocals_androidKt.a_5) as Configuration).screenWidthDp.toFloat()

    OnStartEffect(8, 0, ManagerMapInitEffect(viewModel, null), group)

    group.N(-812982458)
    var snackbar = group.f()
    if (snackbar == empty) {
        snackbar = R3_2()
        group.G(snackbar)
    }
    val snackbarHostState = snackbar as R3_2
    group.W(false)

    val density = group.m(t0_2.h_3) as Y1.c_2

    c.e_2.a(6, 0, viewModel::onBackPressed, group, true)

    AppScaffold(
        viewModel, 0, null, ScaffoldConfig(false, false, 0.0f, true, false, null, 894), false, null,
        snackbarHostState, null,
        S0.c_2.c(
            -1841489782,
            ManagerMapScaffoldContent(
                isWide, screenWidth, scaffoldState, viewModel, sheetOffset, sheetState, selectedTab,
                uiState, host, routeState, coroutineScope, density, driverRoutes, closeAction
            ),
            group
        ),
        group, 102236168, 182
    )
    // Events from both the host and the view model are handled.
    HandleEvents(host.events, group, 8)
    HandleEvents(viewModel.events, group, 8)
    ObserveHost(host, group, 8)

    group.N(-812799764)
    // The sheet effect runs only on narrow layouts, where the sheet can move.
    if (!isWide) {
        S_2.e(ManagerMapSheetEffect(viewModel, sheetState, null), group, Unit)
    }
    group.W(false)

    BindNavigation(viewModel, navigator, group, 8)

    K_2.e("ManagerMap", null, null, group, 6, 14)

    val scope = group.Y()
    if (scope != null) {
        // Kind 0 makes the restart block re-run ManagerMapScreen with the same host, navigator and
        // closeAction.
        scope.d = ManagerMapContent(host, navigator, closeAction, changed, 0)
    }
}
