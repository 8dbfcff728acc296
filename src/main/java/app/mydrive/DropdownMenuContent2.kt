/*
 * Emits four dropdown entries, each gated by one StopFlags flag and each given onCancel alongside
 * its own click action.
 */
package app.mydrive

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.compose2.dropdownMenuContent

@Composable
internal fun ColumnScope.DropdownMenuContent2(
    menuState: StopFlags,
    onCancel: () -> Unit,
    onEdit: () -> Unit,
    bottomSheetState: MutableState<Boolean>,
    onToggle: () -> Unit,
    onSelect: () -> Unit,
    onRemove: () -> Unit
) {
    dropdownMenuContent(2131886174, menuState.visible, onCancel, onClick = onEdit)

    // Only this entry also receives the bottom sheet's current value, passed positionally before
    // onToggle.
    dropdownMenuContent(2131886402, menuState.collapsible, onCancel, bottomSheetState.value, onToggle)

    dropdownMenuContent(2131886401, menuState.compact, onCancel, onClick = onSelect)

    dropdownMenuContent(2131886159, menuState.showHeader, onCancel, onClick = onRemove)
}
