/*
 * A multi-purpose factory that switches on kind. For kind 0, it builds a 3D marker from a bitmap
 * at a MarkerState's position, adds it to the map scene, and returns a Marker3DNode. For any other
 * kind, it clears a Boolean state and passes a name to a callback, returning Unit.
 */
package app.map3

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker3D
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.RenderSize
import app.map.state.toGeoCoordinates

class Marker3DCreator(val primary: Any?, val secondary: Any?, val tertiary: Any?, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val image = MapImageFactory.fromBitmap(primary as Bitmap)
            val state = secondary as MarkerState

            // The marker uses scale 1.0 in pixel units, and its depth check is turned off.
            val marker3d = MapMarker3D(
                state.position.toGeoCoordinates(),
                image,
                1.0,
                RenderSize.Unit.PIXELS
            ).apply {
                this.setDepthCheckEnabled(false)
            }
            // This cast also smart-casts tertiary for the next two lines. A value that is not a
            // MapView throws here.
            tertiary as MapView
            tertiary.mapScene.addMapMarker3d(marker3d)
            Marker3DNode(mapView = tertiary, marker3d = marker3d)
        }

        else -> {
            val onValueChanged = primary as (String) -> Unit
            val name = secondary as String

            val receptiveState = tertiary as MutableState<Boolean>
            // The flag is set to false before the callback runs, so the callback already sees it
            // cleared.
            receptiveState.value = false
            onValueChanged.invoke(name)
        }
    }
}
