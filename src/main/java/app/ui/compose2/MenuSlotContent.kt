/*
 * Draws the inside of a menu or dialog row, chosen by kind. Kind 0 shows an ActionItem's label
 * with its badge; any other kind shows a delete button.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.resources.R.string as Strings
import app.ui.compose2.ChipComponents.DialogButton

internal class MenuSlotContent(private val kind: Int, private val data: Any?) {
    @Composable
    fun invoke(scope: RowScope) {
        when(kind) {
            0 -> {
                // Kind 0 requires data to be an ActionItem; any other type fails this cast with a
                // ClassCastException.
                val actionItem = data as ActionItem
                // A null badgeColors falls back to the theme's badge colors.
                LabelWithBadge(stringResource(actionItem.nameRes), actionItem.badgeCount, actionItem.badgeColors ?: BadgeColors(
                    LocalAppTheme.current.badgeColor,
                    LocalAppTheme.current.badgeTextColor
                ))
            }
            else -> {
                val deleteButton = stringResource(Strings.delete_button)
                // Other kinds require data to be a no-argument callback, which runs when the
                // delete button is clicked.
                DialogButton(
                    text = deleteButton,
                    colors = ButtonDefaults.buttonColors(Color.White, Color(0xFFC2C2C2)),
                    onClick = data as () -> Unit
                )
            }
        }
    }
}
