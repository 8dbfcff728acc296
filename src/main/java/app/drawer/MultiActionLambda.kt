/*
 * Packs several callbacks into one two-argument function type, selected by classId. Ids 0 and 1
 * call a display function on the target and return Unit, id 2 compares two lists, and any other id
 * shows the pod list. The secondary constructor always selects id 2.
 */
package app.drawer

import app.mydrive.UnitLabels
import app.mydrive.showSelectedStop
import app.pod.dialog.PodComposables
import app.ui.compose2.StopDisplay
import mb.p_2
import V0.t_2

class MultiActionLambda(val target: Any?, changed: Int, private val classId: Int) : (Any?, Any?) -> Any {
    constructor(state: p_2<Any?>) : this(state, 0, 2)

    override fun invoke(p1: Any?, p2: Any?): Any {
        // The arguments p1 and p2 are read only by case 2; the other cases use only the target.
        when (classId) {
            0 -> {
                StopSummary(target as StopDisplay)
                return Unit
            }
            1 -> {
                showSelectedStop(target as UnitLabels)
                return Unit
            }
            2 -> {
                // Unchanged when the first item's index and the list size are the same
                @Suppress("UNCHECKED_CAST")
                val stateFlow = target as p_2<Any?>
                // A non-list argument fails the cast and throws instead of returning false.
                val comparable1 = p1 as List<*>
                val comparable2 = p2 as List<*>
                val firstOrNull1 = comparable1.firstOrNull()
                val string1 = firstOrNull1?.let { stateFlow.m(it) }
                val firstOrNull2 = comparable2.firstOrNull()
                val string2 = firstOrNull2?.let { stateFlow.m(it) }
                // Both lists empty gives null == null with sizes 0 and 0, so the result is true.
                // With [a, b] against [c, d] and equal m(a) and m(c), it is true. With [a] against
                // [c, d], the sizes differ, so it is false.
                return string1 == string2 && comparable1.size == comparable2.size
            }
            else -> {
                PodComposables.showPodList(target as t_2)
                return Unit
            }
        }
    }
}
