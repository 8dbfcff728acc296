/*
 * Renders an empty-state placeholder: a full-size Box centers a Column holding an icon above a
 * message. The message comes from the constructor flag, so one instance always shows the same
 * text, while the icon grows on tablets.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentPasteOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.isTablet
import com.talsatro.android.R

/** (composer, changed) -> Box { centered Column { Icon("No items found") + Text(message chosen by [filtered]) } }. */
internal class EmptyItemsContent(private val filtered: Boolean) {
    @Composable operator fun invoke() {
        // fillMaxSize makes the Box take all the space its parent offers, so Alignment.Center
        // places the Column in the middle of that whole area.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The size is 38.dp when isTablet() is true and 32.dp otherwise.
                Icon(
                    imageVector = Icons.Outlined.ContentPasteOff,
                    contentDescription = "No items found",
                    modifier = Modifier.size(
                        if (isTablet()) 38.dp else 32.dp
                    ),
                )
                // Only the resource ID is picked here; stringResource on the next line resolves it
                // for the current configuration.
                val msg = if (filtered) R.string.no_matches else R.string.no_manifest_items
                Text(text = stringResource(msg), textAlign = TextAlign.Center)
            }
        }
    }
}
