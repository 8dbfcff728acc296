package viewer

import android.content.Context
import coil.request.ImageRequest
import com.talsatro.base.api.models.DriverDocument
import org.koin.core.context.GlobalContext

/**
 * A Coil request for the document's image, sent with the document's authorization header; null
 * when the document has no image url.
 */
fun DriverDocument.toImageRequest(context: Context = GlobalContext.get().get()): ImageRequest.Builder? {
    val url = imageUrl ?: return null
    val builder = ImageRequest.Builder(context).data(url)
    if (authHeader.isNotEmpty()) {
        builder.addHeader("Authorization", authHeader)
    }
    return builder
}
