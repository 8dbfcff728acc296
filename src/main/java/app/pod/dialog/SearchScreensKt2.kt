/*
 * SearchScaffold chooses a body by whether an image Uri is present. SearchBar stacks a large
 * search button over a collapsed PackageSearchBar at the bottom, while ErrorContent fills the box
 * with the image and two buttons. Both bodies extend BoxScope so they can align within the
 * scaffold's Box, and a close button is drawn over either one.
 */
package app.pod.dialog

import coil.compose.AsyncImage
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.IconButton
import androidx.compose.material.icons.filled.Close
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppTheme
import app.ui.compose2.PackageDisplay
import app.ui.compose2.StopDisplay
import com.talsatro.android.R

@Composable
fun BoxScope.SearchBar(stop: StopDisplay, onSearch: () -> Unit, onOpen: () -> Unit, onSelect: (PackageDisplay) -> Unit) {
    // The BoxScope receiver supplies align, which pins the column to the bottom centre of the
    // enclosing Box.
    Column(
        Modifier.fillMaxWidth().align(Alignment.BottomCenter),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = MaterialTheme.colors.onPrimary,
            disabledBackgroundColor = Color(0xFFC2C2C2).copy(alpha = 0.2f),
            disabledContentColor = Color(0xFFC2C2C2)
        )
        // backgroundColor(true) reads the enabled colour, so the button is filled with the theme's
        // primary colour.
        FloatingActionButton(
            onClick = onSearch,
            modifier = Modifier.size(80.dp),
            backgroundColor = colors.backgroundColor(true).value
        ) {
            Icon(Icons.Filled.Search, contentDescription = null)
        }
        Spacer(Modifier.size(32.dp))
        // Alignment.End moves this to the column's trailing edge, overriding the centred
        // alignment.
        Box(Modifier.align(Alignment.End)) {
            PackageSearchBar(stop = stop, expanded = false, onSelect = onSelect, onOpen = onOpen)
        }
    }
}

@Composable
fun BoxScope.ErrorContent(uri: Uri, onSearch: () -> Unit, onClear: () -> Unit) {
    // matchParentSize sizes the image to the Box without affecting how large the Box measures.
    AsyncImage(uri, stringResource(R.string.preview_image_description), Modifier.matchParentSize())
    // Declared after the image, so it draws on top of it.
    Row(
        Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(16.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // The primary button runs onSearch in light grey with black text; the second button uses
        // AppButton's default colours.
        AppButton(
            text = stringResource(R.string.preview_primary_action),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFE0E0E0),
                contentColor = Color.Black,
                disabledBackgroundColor = Color(0xFFE0E0E0).copy(alpha = 0.2f),
                disabledContentColor = Color.Black.copy(alpha = 0.2f)
            ),
            onClick = onSearch
        )
        Spacer(Modifier.size(48.dp))
        AppButton(text = stringResource(R.string.preview_secondary_action), onClick = onClear)
    }
}

// Shows the search bar while there is no image, otherwise the image preview.
@Composable
fun SearchScaffold(stop: StopDisplay, uri: Uri?, onSearch: () -> Unit, onBack: () -> Unit, onRetry: () -> Unit, onClose: () -> Unit, onOpen: () -> Unit, onSelect: (PackageDisplay) -> Unit) {
    AppTheme(false) {
        // systemBarsPadding keeps all content, including the close button, out from under the
        // system bars.
        Box(Modifier.fillMaxSize().systemBarsPadding()) {
            if (uri == null) {
                SearchBar(stop, onSearch, onOpen, onSelect)
            } else {
                // Here ErrorContent's primary button triggers onBack and its secondary button
                // triggers onRetry.
                ErrorContent(uri, onBack, onRetry)
            }
            // As the last child it draws above either body; without an align modifier it sits at
            // the Box's top-start corner.
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, null, tint = Color.White) }
        }
    }
}
