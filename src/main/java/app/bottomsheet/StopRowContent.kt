/*
 * Draws one clickable annotation row on a surface whose color marks selection. The row's details
 * are drawn inside by SelectableItemContent.
 */
package app.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.compose2.LocalAppTheme

@Composable
fun StopRowContent(
    item: AnnotationDisplay,
    onClick: (AnnotationDisplay) -> Unit,
    selected: Boolean,
    enabled: Boolean,
    onLongClick: (AnnotationDisplay) -> Unit,
) {
    val colors = LocalAppTheme.current
    // The background follows item.selected, not the selected parameter.
    val bgColor = if (item.selected) colors.onSurfacePrimarySelection
                  else colors.materialColors.surface
    // The lambda is remembered per onClick and item, so the same one is reused across
    // recompositions until either changes.
    val onClickHandler = remember(onClick, item) { { onClick(item) } }
    Surface(
        modifier = Modifier.clickable(onClick = onClickHandler),
        color = bgColor,
        content = { SelectableItemContent(item, selected, enabled, onLongClick) }
    )
}
