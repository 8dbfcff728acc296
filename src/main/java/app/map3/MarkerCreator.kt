/*
 * Factory that ComposeNode invokes once per marker. It builds a MapMarker from the state's current
 * position, the bitmap and the anchor, then applies draw order, opacity and metadata. It adds the
 * marker to the view's scene and wraps the view and marker in a MarkerNode.
 */
package app.map3

import android.graphics.Bitmap
import app.map.state.HereLatLng as ServiceProvider
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.CustomMetadataValue
import com.here.sdk.core.Metadata
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapView
import com.here.time.Duration

class MarkerCreator(
    private val image: Bitmap,
    private val state: MarkerState,
    private val anchorX: Double,
    private val anchorY: Double,
    private val mapView: MapView,
    private val drawOrder: Int,
    private val opacity: Double,
    private val metadata: Map<String, CustomMetadataValue>
) : Function0<MarkerNode> {
    override fun invoke(): MarkerNode {
        val mapImage = MapImageFactory.fromBitmap(image)
        val marker = MapMarker(
            ServiceProvider.toGeoCoordinates(state.position),
            mapImage,
            Anchor2D(anchorX, anchorY)
        ).apply {
            this.drawOrder = this@MarkerCreator.drawOrder
            // A zero fade duration makes the marker appear and disappear without a fade animation.
            setFadeDuration(Duration.ofSeconds(0))
            this.opacity = this@MarkerCreator.opacity
            val md = Metadata()
            // Each entry is copied into a fresh Metadata. An empty map leaves an empty Metadata on
            // the marker.
            for ((k, v) in this@MarkerCreator.metadata) {
                md.setCustomValue(k, v)
            }
            this.metadata = md
        }
        // The marker is added to the scene here, inside the factory, before the node is handed
        // back to the applier.
        mapView.mapScene.addMapMarker(marker)
        return MarkerNode(mapView, marker)
    }
}
