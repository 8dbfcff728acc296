/*
 * Depending on kind, this callback does one of two jobs, and it recasts its three constructor
 * values to match, so callers must pass them in that order. With kind 0 it takes layout
 * coordinates, adds the measured height to the top bar height, and reports the new collapsed
 * total. With any other kind it fills a dialog builder with a title, a message and stop buttons.
 */
package app.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.mydrive.AbsStopsViewModel
import app.mydrive.SelectedStopsButtons
import app.ui.compose2.DialogBuilder
import app.ui.compose2.buttons
import timber.log.Timber

class AnnotationAction(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val it = p1 as LayoutCoordinates
                val topBarHeight = first as MutableState<Int>
                val collapsedTotalHeight = second as MutableState<Int>
                val onCollapsedSizeChanged = third as Function1<Int, Unit>
                // No total is reported until the top bar has a height above zero, because a zero
                // height would give the content height alone.
                if (topBarHeight.value > 0) {
                    val totalHeight = topBarHeight.value + it.size.height
                    // For example, a top bar of 56 and content of 200 give 256; if the next layout
                    // also gives 256, nothing is written and nothing is reported.
                    if (collapsedTotalHeight.value != totalHeight) {
                        collapsedTotalHeight.value = totalHeight
                        Timber.i("Size changed")
                        onCollapsedSizeChanged(totalHeight)
                    }
                }
            }

            else -> {
                val dialog = p1 as DialogBuilder
                val viewModel = first as AbsStopsViewModel
                val list = second as ArrayList<*>
                val set = third as Set<*>

                // The string gets the list size as its first argument and the set size as its
                // second.
                val undeletableStopsText = viewModel.context.getString(com.talsatro.base.app.data.R.string.prompt_delete_route_annotations_not_confirmed_body, list.size, set.size)
                dialog.titleRes = app.ui.compose2.R.string.prompt_delete_route_annotations_not_confirmed_title
                dialog.message = undeletableStopsText
                dialog.buttons(SelectedStopsButtons(list, set as Set<Long>, viewModel))
            }
        }
    }
}
