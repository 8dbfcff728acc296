/*
 * Lays out the drive screen's map overlay. A label sits at the top center, a compass control
 * follows, and a row at the bottom start holds the selected stop and an animated banner. The
 * remaining callbacks and styles then go to content. Most parameters pass straight through:
 * titleRes feeds the label and compassSize sets the compass rotation.
 */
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
import app.ui.compose2.spacerWeight as spacerWithWeight
import app.ui.compose2.startEndTopPadding
import app.route.menu.FilterCountLabel

@Composable
internal fun MyDriveContent(
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onStopsClick: () -> Unit,
    onStopSelected: (MapScheme) -> Unit,
    onAddStop: () -> Unit,
    onRemoveStop: () -> Unit,
    onSubmitClick: () -> Unit,
    @StringRes titleRes: Int?,
    titleStyle: MutableState<Boolean>,
    bodyStyle: MutableState<Boolean>,
    spacing: Int,
    compassSize: Float,
    onAddInitClick: () -> Unit,
    onRemoveInitClick: () -> Unit,
    uiState: UnitLabels?,
    scrollState: MyDriveViewModel.BannerState?,
    onHelpClick: () -> Unit
) {
    // Every overlay child sits inside this Box, which fills the available space with 8 padding on
    // the start, end and top edges.
    Box(modifier = Modifier.fillMaxSize(1f).startEndTopPadding(8f)) {
        FilterCountLabel(
            modifier = Modifier.align(Alignment.TopCenter),
            resultCount = titleRes,
            onClick = onAddStop
        )
        showCompassArrow(
            rotationDegrees = compassSize,
            onClick = onAddInitClick,
            onLongClick = onRemoveInitClick
        )
        Row(
            modifier = Modifier.align(Alignment.BottomStart)
        ) {
            showSelectedStop(unitLabels = uiState)
            // Tablets get a fixed 16 spacer between stop and banner; phones get a weighted spacer
            // that takes the row's leftover width.
            if (isTablet()) {
                spacerHeight16()
            } else {
                spacerWithWeight()
            }
            showAnimatedBanner(
                banner = scrollState,
                onClose = onHelpClick
            )
        }
    }
    // This call is outside the Box, so content gets onAddStop and the styles but none of the
    // overlay-only callbacks such as onAddInitClick or onHelpClick.
    content(onBackClick, onSearchClick, onStopsClick, onStopSelected, onAddStop, onRemoveStop, onSubmitClick, titleRes, titleStyle, bodyStyle, spacing)
}
