/*
 * Acts as one of four single-argument functions, picked by mode: reading a list element by index,
 * visiting drag-and-drop nodes, comparing with target, or adding views to a recorder's list.
 * target must have the type its mode expects, or the cast throws.
 */
package unnamed

import a1.c_2
import a1.f_2
import android.view.View
import io.sentry.android.replay.s_2
import kotlin.jvm.internal.F_2
import s1.a_2
import v1.r0_2

class MultiModeLambda(val target: Any?, val mode: Int) : Function1<Any?, Any?> {

    /**
     * Builds the mode 1 variant, keeping handled as target.
     */
    constructor(startEvent: c_2, node: f_2, handled: F_2) : this(handled, 1)

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            // The element is read and dropped; a non-list target or an out-of-range index throws.
            0 -> {
                (target as List<*>)[(p1 as Number).toInt()]
                null
            }
            // Visits drag-and-drop nodes at the start of a session
            1 -> {
                val frameState = p1 as f_2
                // Nodes whose C0_3 is false are skipped along with their children.
                if (!frameState.C0_3) {
                    r0_2.SkipSubtreeAndContinueTraversal
                } else {
                    // A non-null F0 is reported through a_2.b, and F0 is cleared either way.
                    if (frameState.F0 != null) {
                        a_2.b("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    frameState.F0 = null
                    val handled = target as F_2
                    handled.f = handled.f
                    r0_2.ContinueTraversal
                }
            }
            // Returns a Boolean from the equality check with target.
            2 -> p1 == target
            // Adds the window manager's views to the tracked list while holding its lock
            else -> {
                @Suppress("UNCHECKED_CAST")
                val arrayList = p1 as ArrayList<View>
                val recorder = target as s_2
                // use closes the value from a() even if addAll throws; the block returns
                // recorder's list X.
                recorder.s.a().use {
                    val views = recorder.X
                    views.addAll(arrayList)
                    views
                }
            }
        }
    }
}
