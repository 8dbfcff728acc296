package app.maps2

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import kotlinx.coroutines.flow.Flow

class BottomSheetMapScreenEffect(private val stateFlow: Flow<BottomSheetValue>, private val scaffoldState: BottomSheetState) {

    /**
     * Returns when the flow completes; the view model's sheet flow never does, so only on cancellation.
     */
    suspend fun run() {
        this.stateFlow.collect(BottomSheetStateCollector(scaffoldState))
    }
}
