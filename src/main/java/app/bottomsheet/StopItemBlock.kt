/*
 * Thin wrapper that forwards an annotation, both click callbacks and the selected and enabled
 * flags to AnnotationItem unchanged.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable

@Composable
fun StopItemBlock(
    item: AnnotationDisplay,
    onClick: (AnnotationDisplay) -> Unit,
    onLongClick: (AnnotationDisplay) -> Unit,
    selected: Boolean,
    enabled: Boolean,
) {
    AnnotationItem(item, onClick, onLongClick, selected, enabled)
}
