package ui.maps.annotations

import androidx.compose.runtime.Composable
import p0.q_2

/**
 * Wraps a ChipSet call on the given scope, with its arguments fixed, as a composable function
 * object.
 */
internal class ChipSetFiltersLambda(
    private val chipSetScope: q_2,
    private val config: AnnotationFilterConfig,
    private val label: String,
    private val onChange: (AnnotationFilterConfig) -> Unit,
    private val filters: List<AnnotationFilter>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = chipSetScope.ChipSet(
        config,
        label,
        onChange,
        filters,
    )
}
