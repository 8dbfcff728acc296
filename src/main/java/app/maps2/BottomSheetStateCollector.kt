/*
 * Applies each emitted sheet value to a material BottomSheetState by expanding or collapsing it,
 * and logs every request.
 */
package app.maps2

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger2

class BottomSheetStateCollector(private val state: BottomSheetState) : FlowCollector<BottomSheetValue> {

    override suspend fun emit(value: BottomSheetValue) {
        Logger2.i("Bottom sheet state should change to $value")
        if (value == BottomSheetValue.Expanded) {
            // The isExpanded checks skip calls that would not change the sheet, so a repeated
            // value only logs.
            if (state.isExpanded.not())
                state.expand()
        }
        if (value == BottomSheetValue.Collapsed && state.isExpanded) {
            state.collapse()
        }
    }
}
