package app.ui.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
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
import app.analytics.logScreen
import app.map.state.SubZoneAddressFeatureSet
import app.navigation.Navigator
import app.result.Result
import app.ui.compose2.AppScreen
import app.ui.compose2.AppTheme
import app.ui.compose2.InstallDarkModeListener
import app.ui.compose2.ChipComponents.OutlinedStopChip
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarIconButton
import app.ui.compose2.isNarrowLandscape
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.androidx.compose.koinViewModel

@Composable
fun ZoneSummary(subZone: SubZoneAddressFeatureSet) {
  Row(
    modifier = Modifier.padding(4.dp),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Weight 1 gives the name and address all the width the chip does not need, so the chip keeps
    // its size at the row's end.
    Column(modifier = Modifier.weight(1f)) {
      Text(text = subZone.name, style = MaterialTheme.typography.h5)
      Text(text = subZone.address, style = MaterialTheme.typography.body1)
    }
    val count = subZone.features.size
    // A zero count gets its own text rather than going through plurals, because many locales do
    // not pick a distinct "zero" plural form.
    val countText = if (count == 0) {
      stringResource(R.string.no_stops_in_zone)
    } else {
      // The count is passed twice: once to choose the plural form and once as the format argument.
      pluralStringResource(R.plurals.stops_in_zone, count, count)
    }
    OutlinedStopChip(label = countText)
  }
}

@Composable
fun ZoneIcon(navigator: Navigator) {
  ToolbarIconButton(
    iconRes = 2131230851,
    shape = MaterialTheme.shapes.small,
    filled = true,
    navigator = navigator,
  )
}

@Composable
fun ZoneContent(
  result: Result,
  searchQuery: MutableState<String>,
  onZoneSelected: (Any) -> Unit,
) {
  val focusManager = LocalFocusManager.current
  val keyboardController = LocalSoftwareKeyboardController.current
  // Remembered so the expanded flag survives recomposition; the search starts collapsed.
  val expanded = remember { mutableStateOf(false) }
  AppTheme(false) {
    ZoneSearchContent(onZoneSelected, expanded, searchQuery, focusManager, result, keyboardController)
  }
}

@Composable
fun SubZonesScreen(navigator: Navigator) {
  InstallDarkModeListener()
  logScreen("SubZones")
  val receivedViewModel: SubZonesViewModel = koinViewModel<SubZonesViewModel>()
  // Shows Result.Loading until the view model's flow emits its first value.
  val subZonesState = receivedViewModel.subzonesResultFlow.collectAsState(Result.Loading)
  val mapsViewActions = receivedViewModel.mapsViewActionDataObject
  val mapsViewActionState = mapsViewActions.collectAsState(Result.Loading)
  val selectedZones = SelectedZonesFlow(ZoneResultFlow(mapsViewActions))
  // Remembered so recomposition keeps the same flow. The one spare buffer slot lets an emit
  // complete without waiting for a slow collector.
  val cameraUpdates = remember { MutableSharedFlow<Any>(extraBufferCapacity = 1) }
  // Read once while the screen stays in composition, so a later settings change only applies after
  // the screen is recreated.
  val useGalroRo = remember { receivedViewModel.settingsRepository.currentSettings().useGalroRo }
  AppScreen(
    viewModel = receivedViewModel,
    screenSettings = ScreenSettings(showTopBar = false, edgeToEdge = true),
    content = {
      SubZonesContent(
        useGalroRo = useGalroRo,
        selectedZones = selectedZones,
        viewModel = receivedViewModel,
        cameraUpdates = cameraUpdates,
        navigator = navigator,
        mapsViewActionState = mapsViewActionState,
        subZonesState = subZonesState,
      )
    },
  )
}

@Composable
fun ZoneLayout(
  viewModel: SubZonesViewModel,
  cameraUpdates: MutableSharedFlow<Any>,
  navigator: Navigator,
  result: Result,
) {
  // Remembered so children get the same lambda instance on every recomposition. It keeps the view
  // model and camera flow it first captured.
  val selectZone: (Any) -> Unit = remember {
    { zone -> viewModel.selectZone(zone, cameraUpdates) }
  }
  Box(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
    // In narrow landscape the search box is centered over the icon at 60% width. Otherwise the
    // icon sits beside a search box that fills the rest of the row.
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
  result: Result,
  viewModel: SubZonesViewModel,
  onSelect: (Any) -> Unit,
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
  result: Result,
  viewModel: SubZonesViewModel,
  onSelect: (Any) -> Unit,
) {
  Box(modifier = Modifier.fillMaxSize().padding(start = 8.dp, top = 8.dp, end = 8.dp)) {
    ZoneIcon(navigator)
    Box(modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth(0.6f)) {
      ZoneContent(result, viewModel.searchQuery, onSelect)
    }
  }
}
