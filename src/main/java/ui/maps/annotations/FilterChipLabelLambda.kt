package ui.maps.annotations

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import p0.n0_2

/**
 * The scope argument is not used; only the fixed label text is drawn.
 */
internal class FilterChipLabelLambda(
    private val label: String,
) : @Composable n0_2.() -> Unit {
    @Composable
    override operator fun invoke(scope: n0_2) {
        Text(label)
    }
}
