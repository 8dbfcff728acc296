package app.mydrive

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mainviewmodel.MainViewModel
import app.maps2.MapScheme as MapType
import app.ui.AnimateVisible
import app.ui.compose2.AppTheme
import app.ui.compose2.appbarMenu
import app.ui.compose2.clearFocus
import app.ui.compose2.KeepScreenOn as keepScreenOn

@Composable
fun showAnimatedBanner(banner: MyDriveViewModel.BannerState?, onClose: () -> Unit) {
	// A null banner draws nothing. Otherwise its visible flag drives the enter and exit animation.
	if (banner != null) {
		val outer = Modifier.padding(0.dp, 0.dp, 0.dp, 8.dp)
		AnimateVisible(banner.visible, outer) {
			appbarMenu(Modifier.padding(0.dp, 0.dp, 0.dp, 8.dp), text = stringResource(2131886345), painter = painterResource(2131231230), selected = false, onClick = onClose)
		}
	}
}

@Composable
fun showMyDriveScreen(viewModel: MyDriveViewModel, mainViewModel: MainViewModel, forceUpdate: Float) {

	// While a stop is edited on the map (the manager's EditStop state), the map shows the edit
	// mode's controls (EditStopMenu) in place of the usual ones; back leaves the edit mode.
	val managerState = viewModel.myDriveManager.uiStateFlow.collectAsState().value
	if (managerState is app.managers.MyDriveManager.MyDriveUiState.EditStop && viewModel.editedStopHolder.value != null) {
		androidx.activity.compose.BackHandler { viewModel.leaveEditStop() }
		NavGraphEntry(viewModel, viewModel.myDriveManager)
		return
	}

	val uiState = viewModel.uiState.collectAsState().value
	val banner = viewModel.banner.collectAsState().value
	clearFocus()
	showStopsSheet(
		onBackClick = mainViewModel::openDrawer,
		onPrimaryClick = viewModel::faceNorth,
		onSecondaryClick = viewModel::stopsListPressed,
		onSearchClick = viewModel::mapFollowPressed,
		// While zoning, the zones button ends it and sends the zones drawn.
		onSubmitClick = if (viewModel.zoning.value) ZoningToggleAction(0, viewModel) else viewModel::enterZoningPressed,
		onStopsClick = viewModel::mapTypeUpdated,
		onRemoveStop = viewModel.filterMenu::openMenu,
		onAddStop = viewModel::showMapLegend,
		onStopSelected = viewModel::showSettings,
		onRetryClick = viewModel::deliverAll,
		uiState = uiState,
		spacingDp = forceUpdate,
		titleRes = viewModel.filterMenu.resultCount.value,
		titleStyle = viewModel.collapsedControlsSelected,
		scrollState = viewModel.zoning,
		onAddStopRef = banner,
		ismenuOpen = viewModel.mapLegendShown.value,
	)
}

@Composable
internal fun showSelectedStop(unitLabels: UnitLabels?) {
	if (unitLabels != null) {
		// The screen is kept on only while unit labels are present.
		keepScreenOn()
		SpeedDisplay(unitLabels, Modifier.padding(0.dp, 0.dp, 0.dp, 8.dp))
	}
}

@Composable
fun showCloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
	Box(modifier = modifier) {
		appbarMenu(icon = 2131231241, onClick = onClick)
	}
}

@Composable
internal fun BoxScope.showCompassArrow(rotationDegrees: Float, onClick: () -> Unit, onLongClick: () -> Unit) {
	Column(modifier = Modifier.align(Alignment.TopStart), verticalArrangement = Arrangement.spacedBy(8.dp)) {
		appbarMenu(icon = 2131230851, shape = MaterialTheme.shapes.extraSmall, onClick = onClick)
		// Kept across recompositions and never wrapped to 0..360, so the animation can cross north
		// without spinning all the way back round.
		val (storedRotation, setStoredRotation) = remember { mutableFloatStateOf(0f) }
		var rotation = storedRotation
		// Stored rotation brought into the 0..360 range to compare it with the target bearing
		val current = if (rotation > 0f) rotation % 360 else 360 - -rotation % 360
		if (current != rotationDegrees) {
			// Turn the short way round: back by the counter-clockwise distance or on by the clockwise one
			val backward = if (rotationDegrees > current) 360 + current - rotationDegrees else current - rotationDegrees
			val forward = if (rotationDegrees > current) rotationDegrees - current else 360 - current + rotationDegrees
			// A tie, such as 180 degrees each way, turns forward. From a stored 350 toward a
			// target of 10, backward is 340 and forward is 20, so the stored value becomes 370.
			if (backward < forward) {
				rotation -= backward
			} else {
				rotation += forward
			}
			// Written only when the target differs, so a recomposition with an unchanged bearing
			// changes no state.
			setStoredRotation(rotation)
		}
		// The negated rotation is animated linearly over 250 ms, so the arrow turns opposite to
		// the bearing.
		val animatedRotation = animateFloatAsState(-rotation, tween(durationMillis = 250, easing = LinearEasing))
		val animated = animatedRotation.value
		// Folds the animated angle into 0..360 for the visibility test. For example, -370 becomes
		// -10 and then 350.
		var normalized = animated - (animated / 360.0f).toInt() * 360.0f
		if (normalized < 0f) {
			normalized += 360.0f
		} else if (normalized >= 360.0f) {
			normalized -= 360.0f
		}
		// Hidden within 0.1 degrees of north on either side, so the arrow shows only while the
		// bearing is off north.
		AnimateVisible(normalized > 0.1f && normalized < 359.9f, Modifier) {
			Box(Modifier.rotate(animatedRotation.value).clickable(onClick = onLongClick))
		}
	}
}

@Composable
internal fun showStopsSheet(
	onBackClick: () -> Unit,
	onPrimaryClick: () -> Unit,
	onSecondaryClick: () -> Unit,
	onSearchClick: () -> Unit,
	onSubmitClick: () -> Unit,
	onStopsClick: (MapType) -> Unit,
	onRemoveStop: () -> Unit,
	onAddStop: () -> Unit,
	onStopSelected: () -> Unit,
	onRetryClick: () -> Unit,
	uiState: UnitLabels?,
	spacingDp: Float,
	titleRes: Int?,
	titleStyle: MutableState<Boolean>,
	scrollState: MutableState<Boolean>,
	onAddStopRef: MyDriveViewModel.BannerState?,
	ismenuOpen: Int,
) {
	AppTheme(false) {
		// The map controls (MyDriveContent): the compass, the banner and the speed, and the speed dial
		// whose actions are the drawer, the stop list, the priority zones (selected while zoning), the
		// map type, the stop filter (badged with its result count), the map legend and the settings.
		// spacingDp is the compass target bearing in degrees.
		MyDriveContent(
			onBackClick = onBackClick,
			onSearchClick = onSecondaryClick,
			onStopsClick = onSubmitClick,
			onStopSelected = onStopsClick,
			onAddStop = onRemoveStop,
			onRemoveStop = onAddStop,
			onSubmitClick = onStopSelected,
			titleRes = titleRes,
			titleStyle = titleStyle,
			bodyStyle = scrollState,
			spacing = ismenuOpen,
			compassSize = spacingDp,
			onAddInitClick = onSearchClick,
			onRemoveInitClick = onPrimaryClick,
			uiState = uiState,
			scrollState = onAddStopRef,
			onHelpClick = onRetryClick,
		)
	}
}
