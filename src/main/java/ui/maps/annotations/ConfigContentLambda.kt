/*
 * Packs the filter panel into a no-argument composable; invoking it passes the config, enabled
 * flag and both callbacks straight to filterPanel.
 */
package ui.maps.annotations

import androidx.compose.runtime.Composable

internal class ConfigContentLambda(
    private val config: AnnotationFilterConfig,
    private val enabled: Boolean,
    private val onAction: () -> Unit,
    private val onSelect: (AnnotationFilterConfig) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = filterPanel(
        config,
        enabled,
        onAction,
        onSelect,
    )
}
