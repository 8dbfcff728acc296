/*
 * Animates a MarkerState from one coordinate and bearing to another over a fixed 800 ms. It
 * samples the elapsed time about every 50 ms, eases it, and writes the position and bearing into
 * the state's Compose-observed fields. Marker nodes read those fields on recomposition. The
 * position follows the great-circle path computed by slerp below. The bearing turns through the
 * shorter arc. The loop stops once the time fraction passes 1 or the scope is no longer active.
 */
package app.map3

import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import app.map.state.GeoLatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

suspend fun animateToCoroutine(
    scope: CoroutineScope,
    state: MarkerState,
    animatable: Any,
    from: GeoLatLng,
    to: GeoLatLng,
    animationSpec: Any,
    fromBearing: Double = 0.0,
    toBearing: Double = 0.0,
) {
    val startTime = SystemClock.uptimeMillis()
    // The fixed duration applies to every call. A fraction of 1 is reached when 800 ms have
    // elapsed.
    val durationMs = 800.0f
    val interpolator = AccelerateDecelerateInterpolator()
    var fraction = 0f

    // The fraction is updated only after this check, so the last pass runs with a fraction above
    // 1. For example, at 850 ms the fraction is 1.0625, which is clamped to 1. That places the
    // marker exactly at `to` and the bearing at the target, and then the loop exits.
    while (scope.isActive && fraction <= 1f) {
        val elapsed = SystemClock.uptimeMillis() - startTime
        fraction = elapsed / durationMs
        val interpolatedFraction = interpolator.getInterpolation(fraction.coerceAtMost(1f))

        state.position = slerp(from, to, interpolatedFraction)
        // turn along the shorter arc
        val da = (toBearing - fromBearing) % 360
        // This reduces the turn to the shorter direction. For example, from 350 to 10: da = -340,
        // 2*da % 360 = -320, so db = 20, a 20-degree clockwise turn. The sum can leave 0..360; in
        // this example it ends at 370.
        val db = (2 * da % 360 - da)
        state.bearingState.doubleValue = db * interpolatedFraction + fromBearing

        // About 20 frames per second. Being a suspend point, the delay also lets cancellation from
        // a newer animateTo end the loop.
        delay(50)
    }
}

// spherical interpolation between two coordinates along the great circle
fun slerp(start: GeoLatLng, end: GeoLatLng, percent: Float): GeoLatLng {
    val startLat: Double = Math.toRadians(start.lat)
    val startLng: Double = Math.toRadians(start.lng)
    val endLat: Double = Math.toRadians(end.lat)
    val endLng: Double = Math.toRadians(end.lng)

    // This is the central angle between the two points in radians, using the haversine formula.
    val d = 2 * asin(
        sqrt(
            sin((startLat - endLat) / 2).pow(2.0) +
                    cos(startLat) * cos(endLat) *
                    sin((startLng - endLng) / 2).pow(2.0)
        )
    )

    val k = sin(d)
    // sin(d) is near zero both for nearly identical points and for nearly antipodal ones. In both
    // cases the start point is returned unchanged rather than dividing by almost zero.
    if (k < 1e-6) {
        return start
    }

    // These are the slerp weights. At percent 0, a = 1 and b = 0, giving the start point; at
    // percent 1, a = 0 and b = 1, giving the end point.
    val a = sin((1 - percent) * d) / k
    val b = sin(percent * d) / k
    // The weighted sum of the two points is formed as unit-sphere Cartesian vectors, then
    // converted back to latitude and longitude.
    val x: Double = a * cos(startLat) * cos(startLng) + b * cos(endLat) * cos(endLng)
    val y: Double = a * cos(startLat) * sin(startLng) + b * cos(endLat) * sin(endLng)
    val z = a * sin(startLat) + b * sin(endLat)
    val resultLat = atan2(z, sqrt(x * x + y * y))
    val resultLng = atan2(y, x)
    return GeoLatLng(Math.toDegrees(resultLat), Math.toDegrees(resultLng))
}
