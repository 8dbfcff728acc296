package app.app.map.route

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.data.geojson.GeoJsonLineStringStyle

/** A route step's line style: with an [arrow], each step's line ends in that arrow. */
class RouteStyle(private val arrow: BitmapDescriptor?) : GeoJsonLineStringStyle() {
    override fun toPolylineOptions(): PolylineOptions {
        val options = super.toPolylineOptions()
        if (arrow != null) {
            options.endCap(CustomCap(arrow))
        }
        return options
    }
}
