/*
 * Composable scaffold body that assembles BottomSheetScaffoldLayout from the captured arguments.
 * It passes the top bar and a BottomSheetContent built from the sheet settings. It also passes the
 * snackbar host wrapped in ContentSlot, so the host receives the scaffold's snackbar host state,
 * followed by the peek height, maxLines and the sheet state. The expanded flag reaches
 * BottomSheetContent, where it decides whether nested scrolling inside the sheet drags the sheet.
 */
package app.bottomsheet

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.lambdas.StateLambdas

class ScaffoldLambda(
    private val state: BottomSheetScaffoldState,
    private val topBar: @Composable () -> Unit,
    private val peekHeight: Dp,
    private val maxLines: Int,
    private val expanded: Boolean,
    private val modifier: Modifier,
    private val minHeight: Dp,
    private val maxHeight: Dp,
    private val shape: Shape,
    private val elevation : Dp,
    private val containerColor : Color,
    private val contentColor: Color,
    private val content: @Composable () -> Unit,
    private val snackbarHost: @Composable (SnackbarHostState) -> Unit
) : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        val sheetState = state.bottomSheetState
        BottomSheetScaffoldLayout(
            topBar,
            BottomSheetContent(
                expanded,
                state,
                modifier,
                peekHeight,
                minHeight = minHeight,
                maxHeight = maxHeight,
                sheetShape = shape,
                elevation = elevation,
                containerColor = containerColor,
                contentColor = contentColor,
                content = content
            ),
            ContentSlot(snackbarHost, state),
            peekHeight,
            maxLines,
            remember(state) {
                // Remembered per scaffold state, so recomposition passes the same StateLambdas
                // instance until the state object changes.
                StateLambdas(state, 3)
            },
            sheetState,
        )
    }
}
