/*
 * When enabled, launches a bottom sheet collapse in the supplied scope, and run returns without
 * waiting for that collapse.
 */
package app.mydrive

import androidx.compose.material.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MyDriveComposeEffect(
    val enabled: Boolean, val scope: CoroutineScope,
    val sheetState: BottomSheetState
) {
    suspend fun run() {
        if (enabled) {
            scope.launch {
                sheetState.collapse()
            }
        }
    }
}
