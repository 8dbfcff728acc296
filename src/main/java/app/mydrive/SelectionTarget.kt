/*
 * Models what a selection can point at: a stop, a map annotation, a terminal or a bare unknown id.
 * Every variant exposes an id. The stop and annotation variants can also carry their loaded model
 * and its display or marker.
 */
package app.mydrive

import app.map.marker.Marker
import app.ui.compose2.StopDisplay
import com.talsatro.base.api.models.MapAnnotation
import com.talsatro.base.api.models.Stop

sealed interface SelectionTarget {
    val id: Long

    data class StopTarget(
        override val id: Long,
        val stop: Stop? = null,
        val display: StopDisplay? = null
    ) : SelectionTarget

    data class AnnotationTarget(
        override val id: Long,
        val annotation: MapAnnotation? = null,
        val marker: Marker? = null
    ) : SelectionTarget

    class TerminalTarget : SelectionTarget {
        /**
         * Every instance shares this fixed id, so all TerminalTarget objects compare equal.
         */
        override val id: Long = -1000L

        // No terminal or display is ever attached, so only the id takes part in equality.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is TerminalTarget && id == other.id
        }

        /**
         * The hash depends on id alone, matching equals; for -1000L it is 999 × 961 = 960039.
         */
        override fun hashCode(): Int = id.hashCode() * 961

        override fun toString(): String = "TerminalTarget(id=$id, terminal=null, display=null)"
    }

    data class UnknownTarget(override val id: Long) : SelectionTarget

}
