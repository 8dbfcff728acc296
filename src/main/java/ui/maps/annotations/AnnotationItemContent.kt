/*
 * Renders one annotation row, picked by index from a fixed list. A tap sends the item to the view
 * model's annotationPressed, and the edit action goes to editPressed. A row is drawn expanded
 * whenever its item is selected.
 */
package ui.maps.annotations

import app.bottomsheet.AnnotationDisplay
import app.bottomsheet.AnnotationItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier

class AnnotationItemContent(
    val annotations: List<AnnotationDisplay>,
    val handler: AnnotationsViewModel,
    val compact: Boolean = false,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within annotations, or the lookup throws.
        val item = annotations[index]
        Box(Modifier.clickable { handler.annotationPressed(item) }) {
            AnnotationItem(
                item = item,
                onEdit = handler::editPressed,
                onWidthChanged = {},
                expanded = item.selected,
                isCompact = compact,
            )
        }
    }
}
