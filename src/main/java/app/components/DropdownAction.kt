package app.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

/**
 * A dropdown menu headed by [titleRes] over [content], shown while [expanded]. A tap outside calls
 * [onDismiss]; [focusable] says whether the popup takes focus (and the back key) from the screen.
 */
@Composable
fun DropdownAction(
    expanded: Boolean,
    @StringRes titleRes: Int,
    onDismiss: () -> Unit,
    focusable: Boolean,
    modifier: Modifier?,
    content: @Composable ColumnScope.() -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier ?: Modifier,
        properties = PopupProperties(focusable = focusable)
    ) {
        Text(
            text = stringResource(titleRes),
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        content()
    }
}
