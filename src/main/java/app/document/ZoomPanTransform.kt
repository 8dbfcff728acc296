package app.document

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * The onGesture handler of detectTransformGestures for the document viewer: each gesture step
 * multiplies the zoom scale and adds the pan; rotation is ignored.
 */
class ZoomPanTransform(
    private val scale: MutableState<Float>,
    private val panX: MutableState<Float>,
    private val panY: MutableState<Float>
) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        scale.value *= zoom
        panX.value += pan.x
        panY.value += pan.y
    }
}
