package app.document

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import com.talsatro.base.api.models.DriverDocument
import viewer.toImageRequest

/**
 * The image request of a document in the list, kept across recompositions of the same document.
 */
@Composable
fun rememberDocumentImageRequest(document: DriverDocument): ImageRequest.Builder? {
    val context = LocalContext.current
    return remember(document) { document.toImageRequest(context) }
}
