/*
 * Keeps a single marker for the user's location in its own marker collection and updates it on
 * each onMarkerAction. A change in size or primary color, and normally the first call, replaces
 * the marker with a freshly built icon. Any other update animates the existing marker toward the
 * new position and bearing. The animation runs for 800 ms on the given coroutine scope and follows
 * the great circle computed by sphericalInterpolate. The fields marker, lastInfo and animationJob
 * are shared by both paths, and a new update always cancels the running animation first.
 */
package app.drive.markers

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import app.map.marker.MarkerModifier
import app.map.marker.MyLocationMarkerInfo
import app.map.marker.toMarkerOptions
import app.maps.MapScreen
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.collections.MarkerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import map.marker.MarkerCache
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A MapEventListener that manages the marker for the current user's location.
 */
internal class MyLocationMarkerManager(
    private val markerManager: MapScreen,
    private val context: Context,
    private val coroutineScope: CoroutineScope
) : MapEventListener, KoinComponent {

    /**
     * The marker currently on the map, replaced whenever the icon is rebuilt.
     */
    private var marker: Marker? = null
    /**
     * Only the rebuild path sets this, so later calls compare size and color against the info from
     * the last rebuild.
     */
    private var lastInfo: MyLocationMarkerInfo? = null
    /**
     * The running move animation, kept so the next update can cancel it.
     */
    private var animationJob: Job? = null

    private val markerCache by inject<MarkerCache>()

    /** Tag of the marker collection that holds the location marker. */
    private val markerGroupTag = "my-location-markers"

    /**
     * Routes clicks on the location collection to the given listener, creating the collection
     * first if it does not exist yet.
     */
    override fun onEvent(clickListener: GoogleMap.OnMarkerClickListener) {
        getMarkerGroup().setOnMarkerClickListener(clickListener)

    }

    override fun onMarkerAction(myLocationMarkerInfo: MyLocationMarkerInfo) {
        val previousInfo = lastInfo

        // When lastInfo is null both sides read null, so a non-null size or color forces a build.
        if (previousInfo?.size != myLocationMarkerInfo.size || previousInfo?.primaryColor != myLocationMarkerInfo.primaryColor ) {
            // The old job writes to the marker field, so it is cancelled before that field is
            // replaced and cannot move the new marker.
            animationJob?.cancel()
            marker?.let { getMarkerGroup().remove(it) }
            val markerGroup = getMarkerGroup()
            val markerOptions = myLocationMarkerInfo.toMarkerOptions()
            val modifier = MarkerModifier.Factory.create(
                primaryColor = myLocationMarkerInfo.primaryColor,
                secondaryColor = Color.WHITE,
                size = myLocationMarkerInfo.size,
            )
            // The icon is fetched through the cache using the info's type and a modifier with a
            // white secondary color.
            val bitmapDescriptor = markerCache.getBitmapDescriptorAsync(context, myLocationMarkerInfo.type, modifier)

            markerOptions.icon(bitmapDescriptor)
            val marker = markerGroup.addMarker(markerOptions)
            marker.isVisible = true
            // A missing bearing shows the new marker unrotated.
            marker.rotation = myLocationMarkerInfo.bearing ?: 0f
            this.marker = marker
            lastInfo = myLocationMarkerInfo

            return
        }

        val target = myLocationMarkerInfo
        val rotation = myLocationMarkerInfo.bearing

        // If there is no marker yet, nothing can be animated and the update is dropped.
        val start = marker?.position ?: return
        val startRotation = marker?.rotation ?: 0f
        // A missing bearing keeps the current rotation, so only the position animates.
        val endRotation = rotation ?: startRotation

        animationJob?.cancel()
        // Each frame sets position and rotation and then waits 50 ms, giving about 17 frames.
        animationJob = coroutineScope.launch {
            val startTime = SystemClock.uptimeMillis()
            val duration = 800f
            val interpolator = AccelerateDecelerateInterpolator()
            var elapsed = 0f
            // elapsed is the fraction of 800 ms used so far. The loop exits only after a frame
            // where it exceeded 1, and that frame used t = 1, so the marker ends exactly on the
            // target.
            while (isActive && elapsed <= 1) {
                elapsed = (SystemClock.uptimeMillis() - startTime) / duration
                // The eased curve is symmetric: at 400 ms elapsed is 0.5 and t is 0.5, while the
                // ends move slower.
                val t = interpolator.getInterpolation(elapsed.coerceAtMost(1f))

                marker?.position = sphericalInterpolate(t, start, target.googleLatLng)

                // Rotates along the shorter way around the circle
                marker?.let {
                    // For 350 to 10, diff is -340 and the formula gives 20, so the marker turns
                    // +20 to 370. For 10 to 350 it gives -20.
                    val rotationDiff = (endRotation - startRotation) % 360f
                    it.rotation = (2 * rotationDiff % 360f - rotationDiff) * t + startRotation
                }

                delay(50)
            }
        }
    }

    /**
     * Interpolates a position on the great circle between [from] and [to].
     */
    private fun sphericalInterpolate(fraction: Float, from: LatLng, to: LatLng): LatLng {
        // Works in radians on the unit sphere and blends the two points as 3D vectors.
        val fromLat = Math.toRadians(from.latitude)
        val fromLng = Math.toRadians(from.longitude)
        val toLat = Math.toRadians(to.latitude)
        val toLng = Math.toRadians(to.longitude)
        val cosFromLat = cos(fromLat)
        val cosToLat = cos(toLat)

        // The haversine formula gives the central angle between the two points.
        val angle = 2 * asin(
            sqrt(
                sin((fromLng - toLng) / 2).pow(2.0) * (cos(fromLat) * cos(toLat)) +
                    sin((fromLat - toLat) / 2).pow(2.0)
            )
        )
        val sinAngle = sin(angle)
        // Identical, very close or antipodal points give sin(angle) near 0. A linear blend avoids
        // dividing by it.
        if (sinAngle < 1e-6) {
            var dLng = to.longitude - from.longitude
            // Wrapping keeps the blend on the short side of the antimeridian. From 179 to -179,
            // dLng goes from -358 to +2.
            if (dLng > 180) dLng -= 360 else if (dLng < -180) dLng += 360
            return LatLng(
                from.latitude + (to.latitude - from.latitude) * fraction,
                from.longitude + dLng * fraction
            )
        }

        // These are the spherical blend weights. At fraction 0 they are a = 1 and b = 0, which
        // yields from, and at fraction 1 they yield to.
        val a = sin((1 - fraction) * angle) / sinAngle
        val b = sin(fraction * angle) / sinAngle
        val x = a * cosFromLat * cos(fromLng) + b * cosToLat * cos(toLng)
        val y = a * cosFromLat * sin(fromLng) + b * cosToLat * sin(toLng)
        val z = a * sin(fromLat) + b * sin(toLat)

        // Converts the blended unit vector back to latitude and longitude in degrees.
        val lat = atan2(z, sqrt(x * x + y * y))
        val lng = atan2(y, x)
        return LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
    }

    /**
     * Retrieves the location marker group from the map screen. If it doesn't exist,
     * it creates one using the 'markerGroupTag'.
     */
    private fun getMarkerGroup(): MarkerManager.Collection = markerManager.run {
        // The lookup comes first, so repeated calls reuse one collection instead of adding new
        // ones.
        getCollection(markerGroupTag) ?: newCollection(markerGroupTag)
    }
}
