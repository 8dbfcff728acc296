package app.ui.menu

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Adds an entry to an overflow menu's list: its text ([stringRes]) with an icon ([iconRes] wins
 * over [icon]); choosing it closes the menu ([expanded]) and runs [onClick].
 */
fun ArrayList<@Composable () -> Unit>.addMenuItem(
    expanded: MutableState<Boolean>,
    stringRes: Int,
    iconRes: Int?,
    icon: ImageVector?,
    onClick: () -> Unit
) {
    add {
        DropdownMenuItem(
            text = { Text(stringResource(stringRes)) },
            onClick = {
                expanded.value = false
                onClick()
            },
            leadingIcon = when {
                iconRes != null -> { { Icon(painterResource(iconRes), null) } }
                icon != null -> { { Icon(icon, null) } }
                else -> null
            }
        )
    }
}
