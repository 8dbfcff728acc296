/*
 * Composable wrapper that picks its content by kind. Kind 0 draws a PointPairView from two
 * GeoLatLng values, the second nullable; any other kind renders ValueContent from a Float and a
 * composable.
 */
package app.mydrive.ui

import androidx.compose.runtime.Composable
import app.map.state.GeoLatLng
import widgets.PointPairView
import widgets.ValueContent

class ComposeLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) {
    @Composable
    operator fun invoke() {
        when (this.kind) {
            0 -> PointPairView(
                this.first as GeoLatLng,
                this.second as GeoLatLng?
            )
            else -> ValueContent(
                this.first as Float,
                this.second as @Composable (Any?) -> Unit
            )
        }
    }
}
