/*
 * Holds the five inputs of the annotations bottom sheet and, when the instance is invoked as a
 * composable, passes them unchanged and in the same order to AnnotationsSheetContent.
 */
package ui.maps.annotations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.bottomsheet.AnnotationDisplay
import app.bottomsheet.BottomSheetState
import app.resources.DrawerViewModel

internal class BottomSheetContent(
    private val sheetState: AnnotationDisplay,
    private val peakSize: MutableState<Dp>,
    private val bottomSheetState: BottomSheetState,
    private val viewModel: AnnotationsViewModel,
    private val mapState: DrawerViewModel,
) {

    @Composable
operator fun invoke() {
        AnnotationsSheetContent(
            sheetState, peakSize, bottomSheetState, viewModel, mapState,
        )
    }
}
