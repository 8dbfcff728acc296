/*
 * Passes one annotation, its flags and its click callback straight to AnnotationItemDetails.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable

@Composable
fun SelectableItemContent(
    item: AnnotationDisplay,
    selected: Boolean,
    enabled: Boolean,
    onClick: (AnnotationDisplay) -> Unit,
) {
    AnnotationItemDetails(item, selected, enabled, onClick)
}
