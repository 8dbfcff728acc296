/*
 * Emits a MarkerNode into the map composition. MarkerCreator builds the marker and adds it to the
 * scene once, and the update block re-applies position, anchor, opacity and image when their keys
 * change.
 */
package app.map3

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import app.map.state.HereLatLng as ServiceProvider
import com.here.sdk.core.CustomMetadataValue

object MarkerComposables {
    @Composable
    fun MarkerComposable(
        state: MarkerState,
        image: Bitmap,
        anchorX: Double = 0.5,
        anchorY: Double = 0.5,
        drawOrder: Int = 1,
        opacity: Double = 1.0,
        metadata: Map<String, CustomMetadataValue> = emptyMap()
    ) {
        // Only works inside a composition whose applier is a MapNodeApplier, such as the one
        // MapSceneLoader creates. Otherwise the cast throws.
        val node = currentComposer.applier as MapNodeApplier
        // Each set runs on insertion and whenever its key differs from the last one. Changing only
        // anchorY still rewrites both coordinates, because each anchor setter writes a full
        // Anchor2D. drawOrder and metadata are applied only at creation.
        ComposeNode<MarkerNode, MapNodeApplier>(
            factory = MarkerCreator(image, state, anchorX, anchorY, node.mapView, drawOrder, opacity, metadata),
            update = {
                val position = state.position
                set(position) { marker.coordinates = ServiceProvider.toGeoCoordinates(state.position) }
                set(anchorX, AnchorPositionSetter(anchorX, anchorY))
                set(anchorY, AnchorUpdateSetter(anchorX, anchorY))
                set(opacity, OpacitySetter(opacity))
                set(image, ImageSetter(image))
            }
        )
    }
}
