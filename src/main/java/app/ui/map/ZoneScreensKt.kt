/*
 * Builds the sub-zones screen in Compose. SubZonesScreen gets the view model and remote config
 * from Koin, collects the zone list and the selected zone as state, and passes them to
 * SubZonesContent, which stacks a map, the search bar and a summary card of the selected zone in
 * one Box. Picking a zone in ZoneSearchContent's dropdown goes through the remembered selectZone
 * lambda to viewModel.selectZone, along with the same cameraUpdates flow the map receives. The
 * search text lives in the view model's searchQuery, while whether the menu is open is local
 * composition state.
 */
package app.ui.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.analytics.TrackScreenView
import app.map.state.SubZoneAddressFeatureSet
import app.navigation.Navigator
import app.result.Result
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import app.ui.compose2.AppTheme
import app.ui.compose2.DarkModeChangeEffect
import app.ui.compose2.ChipComponents.OutlinedStopChip
import app.ui.compose2.ScreenSettings
import app.ui.compose2.appbarMenu
import app.ui.compose2.isNarrowLandscape
import app.maps2.CameraUpdateEvents
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.manager.RemoteConfigManager2

@Composable
fun ZoneSummary(subZone: SubZoneAddressFeatureSet) {
  Row(
    modifier = Modifier.padding(4.dp),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Column(modifier = Modifier.weight(1f)) {
      Text(text = subZone.name, style = MaterialTheme.typography.h5)
      Text(text = subZone.address, style = MaterialTheme.typography.body1)
    }
    val count = subZone.features.size
    // Zero uses its own string instead of the plural; for 3 features the plural is picked with
    // quantity 3 and 3 as the format argument.
    val countText = if (count == 0) {
      stringResource(R.string.no_stops_in_zone)
    } else {
      pluralStringResource(R.plurals.stops_in_zone, count, count)
    }
    OutlinedStopChip(text = countText)
  }
}

@Composable
fun ZoneIcon(navigator: Navigator) {
  appbarMenu(
    icon = 2131230851,
    shape = MaterialTheme.shapes.small,
    onClick = navigator::openDrawer,
  )
}

@Composable
fun ZoneContent(
  result: Result<List<SubZoneAddressFeatureSet>>,
  searchQuery: MutableState<String>,
  onZoneSelected: (SubZoneAddressFeatureSet) -> Unit,
) {
  val focusManager = LocalFocusManager.current
  val keyboardController = LocalSoftwareKeyboardController.current
  // This state is remembered per call site, so switching between ZoneRow and ZoneColumn recomposes
  // a different branch and the menu starts closed again, while searchQuery survives because the
  // view model owns it.
  val expanded = remember { mutableStateOf(false) }
  AppTheme(false) {
    ZoneSearchContent(onZoneSelected, expanded, searchQuery, focusManager, result, keyboardController)
  }
}

@Composable
fun SubZonesScreen(navigator: Navigator) {
  DarkModeChangeEffect()
  TrackScreenView("SubZones")
  val receivedViewModel: SubZonesViewModel = koinViewModel<SubZonesViewModel>()
  val subZonesState = receivedViewModel.subZonesState.collectAsState()
  val selectedZone = receivedViewModel.filterState.collectAsState()
  // Remembered so the map and zone selection keep sharing one flow across recompositions; the
  // one-slot buffer lets a single pending camera event be accepted while the collector is still
  // busy.
  val cameraUpdates = remember { MutableSharedFlow<CameraUpdateEvents>(extraBufferCapacity = 1) }
  val remoteConfig = koinInject<RemoteConfigManager2>()
  // Read once for the life of this composition, so the map implementation stays fixed while the
  // screen is shown even if the config later changes.
  val useGalroRo = remember { remoteConfig.hereConfig.useGalroRo }
  ViewModelScreen(
    viewModel = receivedViewModel,
    settings = ScreenSettings(includeAppbar = false),
    content = {
      SubZonesContent(
        useGalroRo = useGalroRo,
        selectedZone = selectedZone.value,
        viewModel = receivedViewModel,
        cameraUpdates = cameraUpdates,
        navigator = navigator,
        subZonesState = subZonesState.value,
      )
    },
  )
}

@Composable
fun ZoneLayout(
  viewModel: SubZonesViewModel,
  cameraUpdates: MutableSharedFlow<CameraUpdateEvents>,
  navigator: Navigator,
  result: Result<List<SubZoneAddressFeatureSet>>,
) {
  // With no remember keys, this lambda keeps the viewModel and cameraUpdates from the first
  // composition and gives the search children a stable callback.
  val selectZone: (SubZoneAddressFeatureSet) -> Unit = remember {
    { zone -> viewModel.selectZone(zone, cameraUpdates) }
  }
  Box(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
    // In narrow landscape the search box overlays the icon at 60% width, centered at the top;
    // otherwise the icon sits beside a search box that takes the rest of the row.
    if (isNarrowLandscape()) {
      ZoneRow(navigator, result, viewModel, selectZone)
    } else {
      ZoneColumn(navigator, result, viewModel, selectZone)
    }
  }
}

@Composable
fun ZoneColumn(
  navigator: Navigator,
  result: Result<List<SubZoneAddressFeatureSet>>,
  viewModel: SubZonesViewModel,
  onSelect: (SubZoneAddressFeatureSet) -> Unit,
) {
  Row(
    modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    ZoneIcon(navigator)
    Box(modifier = Modifier.weight(1f)) {
      ZoneContent(result, viewModel.searchQuery, onSelect)
    }
  }
}

@Composable
fun ZoneRow(
  navigator: Navigator,
  result: Result<List<SubZoneAddressFeatureSet>>,
  viewModel: SubZonesViewModel,
  onSelect: (SubZoneAddressFeatureSet) -> Unit,
) {
  Box(modifier = Modifier.fillMaxSize().padding(start = 8.dp, top = 8.dp, end = 8.dp)) {
    ZoneIcon(navigator)
    Box(modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth(0.6f)) {
      ZoneContent(result, viewModel.searchQuery, onSelect)
    }
  }
}

/** The sub zones map under the search row, with the chosen zone's summary at the bottom. */
@Composable
fun SubZonesContent(
  useGalroRo: Boolean,
  selectedZone: SubZoneAddressFeatureSet?,
  viewModel: SubZonesViewModel,
  cameraUpdates: MutableSharedFlow<CameraUpdateEvents>,
  navigator: Navigator,
  subZonesState: Result<List<SubZoneAddressFeatureSet>>,
) {
  Box(modifier = Modifier.fillMaxSize()) {
    // The HERE config's useGalroRo flag ("use_here_map") picks the HERE map over Google's.
    if (useGalroRo) {
      val features = viewModel.mapDataState.collectAsState().value
      // Any result other than Success, such as loading or error, gives the map state an empty
      // feature list.
      val inView = (features as? Result.Success)?.data?.features.orEmpty()
      SubzonesMapHEREImpl(Modifier.fillMaxSize(), features, SubZonesState(inView), viewModel, cameraUpdates)
    } else {
      SubzonesMapGoogleImpl(viewModel, cameraUpdates)
    }
    // Drawn after the map so it sits above it in the Box; later children draw on top.
    ZoneLayout(viewModel, cameraUpdates, navigator, subZonesState)
    // The summary card appears only once a zone is selected and is pinned to the bottom above the
    // navigation bar.
    if (selectedZone != null) {
      Card(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().navigationBarsPadding().padding(8.dp)) {
        ZoneSummary(selectedZone)
      }
    }
  }
}

/**
 * The zone search field; its menu lists the zones whose name or address holds the typed text, and
 * picking one fills the field, hides the keyboard and hands the zone on.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ZoneSearchContent(
  onZoneSelected: (SubZoneAddressFeatureSet) -> Unit,
  expanded: MutableState<Boolean>,
  searchQuery: MutableState<String>,
  focusManager: FocusManager,
  result: Result<List<SubZoneAddressFeatureSet>>,
  keyboardController: SoftwareKeyboardController?,
) {
  ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
    Surface(modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.small, elevation = 4.dp) {
      // Every keystroke reopens the menu, so it shows again after being dismissed or after a pick.
      TextField(
        value = searchQuery.value,
        onValueChange = {
          searchQuery.value = it
          expanded.value = true
        },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
      )
    }
    // Until the zones load successfully only the text field is shown, with no menu.
    if (result is Result.Success) {
      val query = searchQuery.value
      // Matching is case-insensitive on name or address; an empty query matches every zone, and
      // "nor" would match a zone named "North Park" or one at "12 Norton St".
      val matches = result.data.filter { it.name.contains(query, true) || it.address.contains(query, true) }
      // With no matches the menu is not composed at all, even if expanded is still true.
      if (matches.isNotEmpty()) {
        ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
          matches.forEach { zone ->
            DropdownMenuItem(onClick = {
              searchQuery.value = zone.name
              expanded.value = false
              focusManager.clearFocus()
              keyboardController?.hide()
              onZoneSelected(zone)
            }) {
              // The item shows only the name, even when the match came from the address.
              Text(text = zone.name)
            }
          }
        }
      }
    }
  }
}
