/*
 * Emits two dropdown menu entries that share one visibility flag and change callback, each with
 * its own click handler.
 */
package app.mydrive

import androidx.compose.runtime.Composable
import app.ui.compose2.dropdownMenuContent

@Composable
fun DropdownMenuContent3(isVisible: Boolean, onChangeKit: () -> Unit, onGoalBadge: () -> Unit, onSettings: () -> Unit) {
    dropdownMenuContent(2131887285, isVisible, onChangeKit, onClick = onGoalBadge)
    dropdownMenuContent(2131886341, isVisible, onChangeKit, onClick = onSettings)
}
