/*
 * Renders the stops content for a navigation destination by handing DisplayFlowContent the view
 * model's stop-animation flow, a remembered measure lambda, the sheet's expanded flag and a sheet
 * action lambda.
 */
package app.mydrive

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation.NavBackStackEntry
import app.bottomsheet.BottomSheetState
import app.bottomsheet.ScaffoldBlockLambda
import app.ui.compose2.DisplayComponents
import kotlinx.coroutines.CoroutineScope

class StopsComposableContent(
    private val sheetState: BottomSheetState,
    private val viewModel: MyDriveViewModel,
    private val stopsTabState: StopsTabState,
    private val coroutineScope: CoroutineScope,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope, entry: NavBackStackEntry
    ) {
        val density = LocalDensity.current
        val isSheetExpanded = sheetState.isExpanded
        val animateChannel = viewModel.stopTracker.animateFlow
        // Keyed on density and the tab state, so the lambda is rebuilt only when one of them
        // changes rather than on every recomposition.
        val applyMeasureLambda = remember(density, stopsTabState) {
            ScaffoldBlockLambda(1, density, stopsTabState)
        }
        // Unlike the measure lambda, the sheet action lambda is built anew on each recomposition.
        DisplayComponents.DisplayFlowContent(
            viewModel,
            animateChannel,
            applyMeasureLambda,
            isSheetExpanded,
            SheetActionLambda(0, coroutineScope, sheetState),
        )

    }
}
