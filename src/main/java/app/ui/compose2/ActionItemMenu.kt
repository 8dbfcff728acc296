/*
 * Renders the overflow menu rows. ActionItemMenu loops over the items and emits one
 * DropdownMenuItem for each. A row click closes the menu and then runs that item's action.
 * MenuSlotContent with kind 0 draws each row's label and badge.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember

private class ActionItemMenu(private val items: List<ActionItem>, private val expandedState: MutableState<Boolean>) {
    @Composable
    fun invoke(scope: ColumnScope) {
        items.forEach { item: ActionItem ->
            key(item.hashCode()) {
                // Remembered on expandedState and item, so the same handler is reused across
                // recompositions until either changes.
                val rowActionHandler = remember(expandedState, item) {
                    {
                        expandedState.value = false
                        item.doAction()
                    }
                }
                val menuSlotContent = MenuSlotContent(0, item)
                DropdownMenuItem(
                    onClick = rowActionHandler,
                    content = { menuSlotContent.invoke(this) }
                )
            }
        }
    }
}

/** The overflow menu's rows: one item per overflowing ActionItem; a click closes the menu first. */
@Composable
internal fun ColumnScope.MenuContent(items: List<ActionItem>, expandedState: MutableState<Boolean>) {
    ActionItemMenu(items, expandedState).invoke(this)
}
