package app.mydrive.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import android.graphics.Bitmap
import androidx.compose.ui.platform.LocalContext
import app.map.marker.MarkerType
import app.map3.MarkerComposables.MarkerComposable
import app.map3.MarkerState
import app.ui.map.SubZonesState
import map.marker.MarkerCache
import org.koin.compose.koinInject

/**
 * The sub-zone features' labels on the HERE map while [visible] (the camera zoomed in past 17): each feature's label
 * text at its centre.
 */
@Composable
fun drawFeatureLabels(visible: Boolean, subZones: SubZonesState) {
    if (!visible) return
    val markerCache: MarkerCache = koinInject()
    val context = LocalContext.current
    subZones.features.forEach { feature ->
        key(feature.id) {
            val state = remember(feature.center) { MarkerState(feature.center, feature.rotation ?: 0.0) }
            // The label's text bitmap, drawn off the main thread; the marker shows once it is there.
            val bitmap = produceState<Bitmap?>(null, feature.label) {
                value = markerCache.getBitmapWithText(context, MarkerType.SUBZONE_LABEL, feature.label)
            }.value
            if (bitmap != null) MarkerComposable(state, bitmap, drawOrder = MarkerType.SUBZONE_LABEL.zIndex.toInt())
        }
    }
}
