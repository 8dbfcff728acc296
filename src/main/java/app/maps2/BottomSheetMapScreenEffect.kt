package app.maps2

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import kotlinx.coroutines.flow.StateFlow

class BottomSheetMapScreenEffect(private val stateFlow: StateFlow<BottomSheetValue>, private val scaffoldState: BottomSheetState) {

    /**
     * A StateFlow never completes, so this returns only on cancellation.
     */
    suspend fun run() {
        this.stateFlow.collect(BottomSheetStateCollector(scaffoldState))
    }
}
