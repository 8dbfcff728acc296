/*
 * Adds a LazyItemScope shortcut for ReorderableItem that applies the lazy list's item animation as
 * the default dragging modifier.
 */
package app.manifest

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.manifest.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableState

@Composable
fun LazyItemScope.reorderableItem(
    reorderableState: ReorderableState<*>,
    key: Any?,
    index: Int? = null,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit
) {
    // Because animateItem comes from LazyItemScope, this helper works only inside lazy list items;
    // index stays null unless the caller gives one.
    ReorderableItem(
        reorderableState = reorderableState,
        key = key,
        modifier = Modifier,
        defaultDraggingModifier = Modifier.animateItem(),
        index = index,
        content = content
    )
}
