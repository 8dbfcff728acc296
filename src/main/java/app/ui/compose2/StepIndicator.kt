/*
 * Draws a 5 dp high progress bar split into equal-width segments, one per step, with segments up
 * to the current step in the progress color and the rest white.
 */
package app.ui.compose2

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * Step progress indicator.
 */
data class StepIndicatorState(
    val progress: Int,
    val steps: Int,
)

/**
 * Draw a step indicator (progress bar as segments).
 */
@Composable
fun drawSteps(state: StepIndicatorState) {
    Row(modifier = Modifier.fillMaxWidth().height(5.dp)) {
        for (index in 0 until state.steps) {
            // The comparison is inclusive, so progress 0 already fills the first segment; with 4
            // steps and progress 1, segments 0 and 1 are blue and 2 and 3 are white.
            val color = if (index <= state.progress) {
                colorResource(R.color.progress_blue)
            } else {
                Color.White
            }
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .background(color)
            )
            // Gaps go only between segments, so 4 steps give 3 gaps of 4 dp.
            if (index != state.steps - 1) {
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}
