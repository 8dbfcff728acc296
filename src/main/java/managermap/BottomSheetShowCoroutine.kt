package managermap

import androidx.compose.material.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class BottomSheetShowCoroutine(
    private val bottomSheetState: BottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is not used; collapsing the sheet only needs the state.
        bottomSheetState.collapse()
    }
}
