/*
 * Chooses behavior by x. A value of 0 expects a Segment and returns a new empty list, and any
 * other value expects a Stop and returns its navigationSequence.
 */
package galroro

import com.talsatro.base.api.models.Stop
import app.map.state.GeoLatLng

class StopSequenceFunction(val x: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = when (x) {
        0 -> {
            val segment = p1 as Segment
            mutableListOf<GeoLatLng>()
        }
        else -> {
            val stop = p1 as Stop
            stop.navigationSequence
        }
    }
}
