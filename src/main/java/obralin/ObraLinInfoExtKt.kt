/*
 * Converts a MarkerInfo into a HERE MapMarker at its coordinates and picks the image from
 * MarkerCache by subtype. It stores the info in the marker's metadata under "MarkerInfo", so
 * getMarkerInfo can read it back later; both sides must use the same key.
 */
package obralin

import android.content.Context

import markers.CustomMarkerInfo
import app.map.marker.MarkerInfo
import app.map.marker.MarkerModifier
import app.map.marker.NumberMarkerInfo
import map.marker.MarkerCache

import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Metadata
import com.here.sdk.mapview.MapImage
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker

fun MapMarker.getMarkerInfo() : MarkerInfo? {
    // Returns null when the marker has no metadata or the value under the key is not a
    // MarkerInfoMetaData.
    return (metadata?.getCustomValue("MarkerInfo") as? MarkerInfoMetaData)?.markerInfo
}

suspend fun MarkerInfo.toGalroRoMarker(context: Context, defaultMarkerFactory: MarkerCache): MapMarker {

    val geo = GeoCoordinates(lat, lon)

    val anchor = Anchor2D(type.anchorX, type.anchorY)

    // Custom markers use their own markerType and modifier, and other types use a default
    // modifier.
    val markerImage = when(this) {
        is NumberMarkerInfo -> toMapImage(context, defaultMarkerFactory)
        is CustomMarkerInfo -> MapImageFactory.fromBitmap(defaultMarkerFactory.getBitmapDescriptor(context, this.markerType, modifier))
        else -> MapImageFactory.fromBitmap(defaultMarkerFactory.getBitmapDescriptor(context, type, MarkerModifier.Factory.create()))
    }

    val marker = MapMarker(geo, markerImage, anchor)

    // The scale is multiplied by ten and truncated, so 1.25 gives 12.
    marker.drawOrder = (type.drawOrderScale * 10f).toInt()

    val metaData = Metadata()

    metaData.setCustomValue("MarkerInfo", MarkerInfoMetaData(this))

    marker.metadata = metaData

    return marker

}

suspend fun NumberMarkerInfo.toMapImage(context: Context, defaultMarkerFactory: MarkerCache) : MapImage {

    // The marker image shows its sequence number as text.
    val image = defaultMarkerFactory.getBitmapWithText(context, type, sequence.toString())

    return MapImageFactory.fromBitmap(image)

}
