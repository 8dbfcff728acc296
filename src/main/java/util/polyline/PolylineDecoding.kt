package util.polyline

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

/** The points of this encoded polyline (Google's polyline encoding). */
fun String.decodePolyline(): List<LatLng> = PolyUtil.decode(this)
