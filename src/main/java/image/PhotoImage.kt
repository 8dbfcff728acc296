package image

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A taken photo, cropped to fill [modifier]'s bounds; nothing is drawn while [uri] is null. */
@Composable
fun PhotoImage(uri: Uri?, contentDescription: String, modifier: Modifier) {
    AsyncImage(model = uri, contentDescription = contentDescription, modifier = modifier, contentScale = ContentScale.Crop)
}
