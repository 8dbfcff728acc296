package app.maps2

import app.bottomsheet.BottomSheetState
import app.bottomsheet.BottomSheetValue
import kotlinx.coroutines.flow.StateFlow

class BottomSheetMapScreenEffect(private val stateFlow: StateFlow<BottomSheetValue>, private val scaffoldState: BottomSheetState) {

    /**
     * A StateFlow never completes, so this returns only on cancellation.
     */
    suspend fun run() {
        this.stateFlow.collect(BottomSheetStateCollector(scaffoldState))
    }
}
