package app.dashboard.checklist

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable

@Composable
private inline fun BooleanToggleContent(isExpanded: Boolean) {
    // Crossfades between the expanded and collapsed icon whenever isExpanded changes.
    Crossfade(
        targetState = isExpanded,
        content = ExpandIcons.expandCollapseIconContent,
    )
}
