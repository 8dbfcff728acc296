package app.mydrive

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.mainviewmodel.MainViewModel
import app.managers.MyDriveManager
import app.nav.MapScope
import app.ui2.ViewModelActions
import com.talsatro.base.api.models.Stop
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * DriveScreen's bottom sheet: the stop list of [viewModel] in the order and filters of [listViewModel],
 * over the map, collapsed to [peekHeight] or expanded by [bottomSheetState].
 */
@OptIn(ExperimentalMaterialApi::class)
class SheetContent(
    private val listViewModel: StopsListViewModel,
    private val showOverlay: Boolean,
    private val screenWidthDp: Float,
    private val scaffoldState: BottomSheetScaffoldState,
    private val viewModel: MyDriveViewModel,
    private val peekHeight: MutableState<Dp>,
    private val sheetNavController: NavHostController,
    private val bottomSheetState: BottomSheetState,
    private val stateHolder: MainViewModel,
    private val manager: MyDriveManager,
    private val navController: NavHostController,
    private val isTabletDevice: Boolean,
) {
    @Composable
    operator fun invoke(map: @Composable () -> Unit) {
        // The map is the scaffold's body: the body's Surface would take the touches meant for a map under it.
        BottomSheetScaffold(
            sheetContent = {
                // While a stop is edited on the map, the sheet holds the stop editor on the same
                // shared editor (StopBuilder): what the map's edit controls change (location,
                // delivery spot) is saved with the editor's Save; done or back leaves the edit mode.
                val managerState = manager.uiStateFlow.collectAsState().value
                val editSession = viewModel.editSession.intValue
                if (managerState is MyDriveManager.MyDriveUiState.EditStop && viewModel.editedStopHolder.value != null && manager.editor.stop != null) {
                    val editor = manager.editor
                    val editorViewModel = koinViewModel<EditStopViewModel>(key = "myDriveMapEdit$editSession") { parametersOf(editor.stop) }
                    StopEditScreen(editorViewModel, null, editor.stop?.isAddedStop == true, true, false) { viewModel.leaveEditStop() }
                } else {
                    MyDriveStopsScreen(viewModel, listViewModel, stateHolder::openDrawer)
                }
            },
            scaffoldState = scaffoldState,
            sheetPeekHeight = peekHeight.value,
            backgroundColor = Color.Transparent,
        ) { map() }
    }
}

/** DriveScreen's map with the bottom sheet over it: the map's screens in [mapNavController], the body of the sheet's scaffold. */
class MapContent(
    private val selectedStop: State<Long?>,
    private val sheetContent: @Composable (@Composable () -> Unit) -> Unit,
    private val mapNavController: NavHostController,
    private val stateHolder: MainViewModel,
    private val manager: MyDriveManager,
    private val sheetState: () -> Any?,
    private val viewModelActions: ViewModelActions,
    private val selection: State<Stop?>,
) {
    @Composable
    operator fun invoke() {
        sheetContent {
            Box(Modifier.fillMaxSize()) { MapNavigation(MapScope(viewModelActions.viewModel, selectedStop), mapNavController, stateHolder, manager, sheetState, viewModelActions) }
        }
    }
}

/**
 * The controls over My Drive's map: the navigation button ([openMenu]) and the banner of
 * [viewModel], which [onCloseBanner] closes.
 */
@Composable
fun DriveActions(viewModel: MyDriveViewModel, openMenu: () -> Any?, onCloseBanner: () -> Unit) {
    val banner = viewModel.banner.collectAsState().value
    Box(Modifier.fillMaxSize().padding(8.dp)) {
        IconButton(onClick = { openMenu() }, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(Icons.Filled.Menu, contentDescription = null)
        }
        AnimatedVisibility(banner?.visible == true, Modifier.align(Alignment.TopCenter)) {
            Card {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(banner?.text.orEmpty(), Modifier.padding(horizontal = 12.dp))
                    IconButton(onClick = onCloseBanner) { Icon(Icons.Filled.Close, contentDescription = null) }
                }
            }
        }
    }
}
