package ui.maps.annotations

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * The chip's label: only the fixed label text is drawn.
 */
internal class FilterChipLabelLambda(
    private val label: String,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Text(label)
    }
}
