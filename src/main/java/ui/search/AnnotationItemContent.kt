/*
 * Renders one driver row of a lazy list: the index picks a DriverDisplay from the held list and
 * shows its displayName as a SearchHint that carries the shared SearchBuilder.
 */
package ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable


class AnnotationItemContent(
    private val __annotations: List<DriverDisplay>,
    private val __onSearchBuilder: SearchBuilder,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
            val annotation: DriverDisplay = __annotations[index]
            SearchHint(annotation.displayName, annotation, __onSearchBuilder)
    }
}
