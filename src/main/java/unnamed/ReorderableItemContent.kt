/*
 * Renders one reorderable item for the current dragging state by forwarding its stored values to
 * AlriLioRepo.renderElevatedCell. LazyItemsContent builds it and passes it through c_2.c. It is
 * then invoked with a scope, the dragging flag, a composer and flags, and it skips rendering when
 * the flag bits show no change and t() agrees.
 */
package unnamed

import K0.k_2
import S0.b_2
import V0.t_2
import androidx.compose.ui.e_2
import p0.j_2

class ReorderableItemContent(
    val item: Any?,
    val itemContent: Function3<Any?, k_2, Int, e_2>,
    val dragState: PreviousWorkedShiftRepository,
    val shape: b_2,
    val state: t_2<Any?>,
    val key: Function1<Any?, Int>,
    val color: e_2,
    val locationOnScreen: b_2,
    val getActivityZone: Float
) : Function4<j_2, Boolean, k_2, Int, Unit> {
    override fun invoke(scope: j_2, isDragging: Boolean, composer: k_2, flags: Int) {
        var changed = flags
        // Records whether isDragging changed since the last composition
        if ((changed and 0x70) == 0) {
            changed = changed or if (composer.c(isDragging)) 32 else 16
        }
        // Skips when nothing changed and the composer allows skipping
        if ((changed and 0x2d1) == 144 && composer.t()) {
            composer.z()
        } else {
            // Only the isDragging bits, changed and 0x70, go on as flags, so any other caller bits
            // are dropped.
            AlriLioRepo.renderElevatedCell(
                item,
                isDragging,
                itemContent,
                dragState,
                shape,
                state,
                key,
                color,
                locationOnScreen,
                getActivityZone,
                composer,
                changed and 0x70
            )
        }
    }
}
