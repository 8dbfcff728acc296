/*
 * Describes one subzone address feature with label, optional rotation and icon, visibility
 * defaulting to true, and outline, bounds and center.
 */
package app.map.state

import android.graphics.Bitmap

data class SubZoneAddressFeature(
    val id: String,
    val label: String,
    val rotation: Double?,
    val visible: Boolean = true,
    val coordinates: List<GCLatLng>,
    val bounds: GCGeoBox,
    val center: GCLatLng,
    val icon: Bitmap? = null
)
