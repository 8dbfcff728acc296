/*
 * Wraps LabelTextContent in an IconButton whose enabled state follows isSelected, so an unselected
 * button is disabled and never invokes onClick, while the label still receives isSelected.
 */
package app.ui.compose2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

@Composable
internal fun ContainerContent2(
    onClick: () -> Unit,
    isSelected: Boolean,
    leadingIcon: Painter?,
    count: Int?,
    text: String?
) {
    IconButton(onClick = onClick, enabled = isSelected) {
        LabelTextContent(leadingIcon = leadingIcon, isSelected = isSelected, count = count, text = text)
    }
}
