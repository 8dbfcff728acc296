package app.mydrive

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.maps2.MapScheme
import app.ui.compose2.isTablet
import app.ui.compose2.spacerHeight16
import app.ui.compose2.spacerWithWeight
import app.ui.compose2.startEndTopPadding
import widgets.FilterCountLabel

@Composable
fun MyDriveContent(
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onStopsClick: () -> Unit,
    onStopSelected: (MapScheme) -> Unit,
    onAddStop: () -> Unit,
    onRemoveStop: () -> Unit,
    onSubmitClick: () -> Unit,
    @StringRes titleRes: Int?,
    titleStyle: MutableState<*>,
    bodyStyle: MutableState<*>,
    spacing: Int,
    compassSize: Float,
    onAddInitClick: () -> Unit,
    onRemoveInitClick: () -> Unit,
    uiState: UnitLabels,
    scrollState: MyDriveViewModel.BannerState,
    onHelpClick: () -> Unit
) {
    // Overlays stack inside this Box: the label at top centre, and the selected stop and banner
    // along the bottom.
    Box(modifier = Modifier.fillMaxSize(1f).startEndTopPadding(8)) {
        FilterCountLabel(
            modifier = Modifier.align(Alignment.TopCenter),
            titleRes = titleRes,
            onAddClick = onAddStop
        )
        showCompassArrow(
            compassSize = compassSize,
            onAddInitClick = onAddInitClick,
            onRemoveInitClick = onRemoveInitClick
        )
        Row(
            modifier = Modifier.align(Alignment.BottomStart)
        ) {
            showSelectedStop(uiState = uiState)
            // On tablets a height spacer adds no width, so the banner sits right after the
            // selected stop; on phones the weighted spacer takes the free width and pushes the
            // banner toward the end.
            if (isTablet()) {
                spacerHeight16()
            } else {
                spacerWithWeight()
            }
            showAnimatedBanner(
                scrollState = scrollState,
                onHelpClick = onHelpClick
            )
        }
    }
    // Emitted after the Box rather than inside it, so it gets none of the Box's padding or
    // alignment.
    EditStopContent.content(onBackClick, onSearchClick, onStopsClick, onStopSelected, onAddStop, onRemoveStop, onSubmitClick, titleRes, titleStyle, bodyStyle, spacing)
}
