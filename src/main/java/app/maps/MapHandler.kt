package app.maps

import app.map.marker.MarkerInfo
import app.map.sparse.SparseItem
import app.map.state.GeoBox2
import app.map.state.GeoLatLng
import app.map.state.NavigationStepsState
import app.map.state.SubZonesLayerState
import com.google.android.gms.maps.model.LatLng
import de.c0_2
import de.h0_2
import de.i
import de.r0_2

/**
 * StopsEffects and SubZonesEffects collect these streams, and rememberMapController calls onResume
 * on every lifecycle resume.
 */
interface MapHandler : O6.b_2.j_2 {

    fun setFilter(
        location: GeoLatLng
    )

    fun cameraMoves(): r0_2<List<LatLng>>

    fun subZones(): c0_2<SubZonesLayerState>

    /**
     * Each emission goes to the camera controller's applyUpdate.
     */
    fun updates(): i<Any>

    fun markers(): r0_2<List<SparseItem>>

    fun clusters(): r0_2<NavigationStepsState>

    fun selection(): r0_2<SparseMarker?>

    fun setCameraBounds(
        range: MarkerInfo
    )

    fun setZoom(zoom: Float)

    fun onResume()


    /**
     * Observed by bindHandlerEffects.
     */
    fun zoomLevel(): androidx.lifecycle.A_2<Int>

    fun events(): h0_2

    fun moveCamera(
        location: GeoBox2,
        duration: Double,
    )
}
