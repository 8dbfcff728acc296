/*
 * Packs a labelled row of filter chips into a no-argument composable: invoking it forwards the
 * config, label, callback and filters to filterRow on the captured ColumnScope.
 */
package ui.maps.annotations

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

internal class ChipSetFiltersLambda(
    private val chipSetScope: ColumnScope,
    private val config: AnnotationFilterConfig,
    private val label: String,
    private val onChange: (AnnotationFilterConfig) -> Unit,
    private val filters: List<AnnotationFilter>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = chipSetScope.filterRow(
        config,
        label,
        onChange,
        filters,
    )
}
