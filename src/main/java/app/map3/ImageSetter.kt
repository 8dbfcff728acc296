/*
 * Update callback that replaces the marker's image with one made from the Bitmap captured at
 * construction; the bitmap argument is unused.
 */
package app.map3

import android.graphics.Bitmap
import com.here.sdk.mapview.MapImageFactory

class ImageSetter(
    private val image: Bitmap
) : Function2<MarkerNode, Bitmap, Unit> {
    override fun invoke(node: MarkerNode, bitmap: Bitmap) {
        val nodeMarker = node.marker
        nodeMarker.setImage(MapImageFactory.fromBitmap(image))
    }
}
