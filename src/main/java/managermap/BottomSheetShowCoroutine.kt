package managermap

import app.bottomsheet.BottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class BottomSheetShowCoroutine(
    private val bottomSheetState: BottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is not used; showing the sheet only needs the state.
        bottomSheetState.show()
    }
}
