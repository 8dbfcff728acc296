package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

/**
 * An image loaded from [request]; [loading] is drawn until the image arrives.
 */
@Composable
fun NetworkImage(
    request: ImageRequest,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    loading: @Composable () -> Unit = {}
) {
    SubcomposeAsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        loading = { loading() }
    )
}
