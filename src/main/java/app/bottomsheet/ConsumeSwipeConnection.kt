package app.bottomsheet

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * NestedScrollConnection that passes vertical scroll and fling deltas from nested content
 * to the sheet's draggable state.
 */
class ConsumeSwipeConnection(
    private val sheetState: AnchoredDraggableState<*>
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset{
        val delta = available.y

        // Upward user drags move the sheet before the content scrolls.
        return if (delta < 0 && source == NestedScrollSource.UserInput) {
            sheetState.dispatchRawDelta(delta).toOffset()
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {

        return if (source == NestedScrollSource.UserInput) {
            // Leftover user scroll in either direction goes to the sheet; only what the sheet
            // takes is reported, so the rest passes on at an anchor bound.
            sheetState.dispatchRawDelta(available.y).toOffset()
        } else {
            Offset.Zero
        }

    }

    override suspend fun onPreFling(
        available: Velocity
    ): Velocity {

        val velocityY = available.y
        // Throws if the sheet has no offset yet, before its anchors are set.
        val currentOffset = sheetState.requireOffset()

        // Upward flings settle the sheet first unless it already rests at its lowest anchor.
        return if (velocityY < 0 && currentOffset > sheetState.anchors.minAnchor()){
            sheetState.settle(velocityY)
            // Reporting the whole velocity as consumed leaves nothing for the child to fling.
            available
        } else {
            Velocity.Zero
        }
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {

        // Runs even at zero velocity, so a drag ending without a fling still snaps to an anchor.
        sheetState.settle(available.y)

        return available
    }

    private fun Float.toOffset(): Offset = Offset(0f, this)

}
