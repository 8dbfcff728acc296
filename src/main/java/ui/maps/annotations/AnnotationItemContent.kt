package ui.maps.annotations

import app.bottomsheet.AnnotationDisplay
import app.bottomsheet.AnnotationItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class AnnotationItemContent(
    val annotations: List<AnnotationDisplay>,
    val handler: AnnotationsViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside annotations. Every row passes isSelectedLive and canEdit as
        // true, whatever the current selection.
        val item = annotations[index]
        AnnotationItem(
            item = item,
            onClick = handler::annotationPressed,
            onEdit = handler::editPressed,
            isSelectedLive = true,
            canEdit = true,
        )
    }
}
