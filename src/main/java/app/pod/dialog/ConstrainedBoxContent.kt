/*
 * Holds a stop and its result and cancel callbacks so the stop details can be drawn later from
 * inside a BoxWithConstraints content block.
 */
package app.pod.dialog

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import widgets.StopAction
import app.ui.compose2.StopInfo

/**
 * Renders [StopDetails] inside a [BoxWithConstraintsScope], at most half the
 * available height.
 */
internal class ConstrainedBoxContent(
    private val stop: StopInfo,
    private val onResult: (StopAction) -> Unit,
    private val onCancel: () -> Unit,
) {
    /**
     * Needs the scope of an enclosing BoxWithConstraints. With maxHeight 800.dp the details are
     * capped at 400.dp, and shorter content keeps its own height.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        StopDetails(
            stop = stop,
            modifier = Modifier.heightIn(max = scope.maxHeight * 0.5f),
            onResult = onResult,
            onCancel = onCancel,
            addActionToExecute = true,
        )
    }
}
