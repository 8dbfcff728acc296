/*
 * Chooses the map padding by whether the map is shown, builds the map with createGoogleMap, then
 * hands the outer padding and the built map to the footer.
 */
package app.maps2

import androidx.compose.runtime.Composable
import googlemap.createGoogleMap
import ui.maps.annotations.MapMarkerDelegate
import p0.f0_2

@Composable
fun BottomSheetMapContent(
    paddingValues: f0_2,
    showMap: Boolean,
    peekHeight: Float,
    googleMapState: MapMarkerDelegate,
    mapContent: S0.b_2,
    footer: @Composable (f0_2, O6.b_2) -> Unit
) {
    // When the map is shown, the padding is built from peekHeight with zeros in the other three
    // positions.
    val padding = if (showMap) androidx.compose.foundation.layout.f_2.b(peekHeight, 0f, 0f, 0f, 14) else androidx.compose.foundation.layout.f_2.a()
    val googleMap = createGoogleMap(padding, googleMapState, {}, mapContent)
    footer(paddingValues, googleMap)
}
