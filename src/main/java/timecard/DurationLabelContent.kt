/*
 * Draws a full-width Surface in the theme's secondaryVariant colour that holds a DurationSummary
 * built from the six constructor values, passed on unchanged.
 */
package timecard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.Duration

class DurationLabelContent(
    val label: String,
    val index: Int,
    val subtitle: String,
    val onClick: () -> Unit,
    val timeout: Duration,
    val delay: Duration
) {
    @Composable
    fun Content() {
        // fillMaxWidth(1.0f) takes all the width the parent allows.
        val modifier = Modifier.fillMaxWidth(1.0f)
        val color = MaterialTheme.colors.secondaryVariant
        Surface(
            modifier,
            color = color,
            content = {
                DurationSummary(label, index, subtitle, onClick, timeout, delay)
            }
        )
    }
}
