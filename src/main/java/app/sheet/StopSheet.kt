package app.sheet

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * A sheet over the stop list (the filter menu): while [visible], its title and [content] in a
 * dialog that [onDismiss] closes; [overlay] (a dialog the sheet opens) is drawn over it.
 * [hasFavorites] is the caller's waypoint flag; the sheet draws the same either way.
 */
@Composable
fun StopSheet(
    visible: Boolean,
    @StringRes titleRes: Int,
    onDismiss: () -> Unit,
    hasFavorites: Boolean,
    overlay: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    if (!visible) return
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
                Text(stringResource(titleRes), style = MaterialTheme.typography.h6)
                content()
            }
        }
        overlay()
    }
}
