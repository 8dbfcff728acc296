package ui.maps.annotations

import androidx.compose.foundation.lazy.LazyListScope
import app.bottomsheet.AnnotationDisplay

/**
 * The rows of the annotation list, one [AnnotationItemContent] each, keyed by annotation id;
 * [compact] rows on a narrow sheet. While a search runs ([searchComplete] false with no rows) the
 * list stays empty.
 */
class AnnotationListContent(
    private val searchComplete: Boolean,
    private val annotations: List<AnnotationDisplay>,
    private val compact: Boolean,
    private val handler: AnnotationsViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val content = AnnotationItemContent(annotations, handler, compact)
        scope.items(annotations.size, key = { annotations[it].id }) { index -> content(this, index) }
    }
}
