/*
 * Draws a sheet's header as one row: a back-arrow button that calls onBackPressed, then the title
 * looked up from a string resource and styled as h6.
 */
package app.header

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** Top of a sheet: a back button and the sheet's title. */
@Composable
fun SheetHeader(@StringRes title: Int, onBackPressed: () -> Unit) {
    // The row spans the full width and centres both children vertically, so the arrow and the
    // taller or shorter title line up.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackPressed) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        // title is a string resource id, and stringResource resolves it during composition.
        Text(stringResource(title), style = MaterialTheme.typography.h6)
    }
}
