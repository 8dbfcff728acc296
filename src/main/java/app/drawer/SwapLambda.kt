/*
 * Two-argument function type with two uses chosen by the constructor. The view-model form calls
 * StickyNotifications. The callback form converts two ItemPosition values to their indices and
 * passes those on.
 */
package app.drawer

import app.mainviewmodel.MainViewModel
import org.burnoutcrew.reorderable.ItemPosition

class SwapLambda private constructor(private val classId: Int, val target: Any?) : (Any?, Any?) -> Unit {
    constructor(itemSwapped: (Any?, Any?) -> Any?) : this(1, itemSwapped)

    constructor(viewModel: MainViewModel, changed: Int) : this(0, viewModel)

    override fun invoke(p1: Any?, p2: Any?) {
        when (classId) {
            0 -> {
                StickyNotifications(target as MainViewModel)
            }
            else -> {
                // Example: positions with index 2 and 5 call the callback with (2, 5); its result
                // is discarded.
                @Suppress("UNCHECKED_CAST")
                (target as (Any?, Any?) -> Any?).invoke((p1 as ItemPosition).index, (p2 as ItemPosition).index)
            }
        }
    }
}
