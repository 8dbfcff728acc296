/*
 * Animates the expand/collapse icon with a crossfade whenever the expanded flag changes.
 */
package app.dashboard.checklist

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable

@Composable
internal fun BooleanToggleContent(isExpanded: Boolean) {
    Crossfade(
        targetState = isExpanded,
        content = { ExpandCollapseIcon(it) },
    )
}
