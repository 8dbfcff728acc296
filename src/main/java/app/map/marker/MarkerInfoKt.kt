/*
 * Turns any MarkerInfo into Google Maps MarkerOptions, optionally with an icon taken from a marker
 * cache.
 */
package app.map.marker

import android.content.Context
import com.google.android.gms.maps.model.MarkerOptions
import map.marker.MarkerCache
import app.map.marker.MarkerModifier

fun MarkerInfo.toMarkerOptions(): MarkerOptions {
    return MarkerOptions().apply {
        anchor(type.anchorU, type.anchorV)
        position(googleLatLng)
        zIndex(type.zIndex)
        // The label is needed because inside apply the receiver is MarkerOptions, whose own
        // isDraggable would be read otherwise.
        draggable(this@toMarkerOptions.isDraggable)
    }
}

fun MarkerInfo.toMarkerOptionsWithIcon(context: Context, markerCache: MarkerCache): MarkerOptions {
    return toMarkerOptions().apply {
        // The icon is requested from the cache by marker type and a shadowless modifier stamped
        // with the current settings name.
        icon(
            markerCache.getBitmapDescriptorAsync(
                context,
                type,
                MarkerModifier.Factory.create(shadow = false)
            )
        )
    }
}
