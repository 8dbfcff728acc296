/*
 * Recomposes one of two screens with the arguments captured at construction, the given composer
 * and a fixed changed-flags value. Type 0 shows DashboardScreen for a MainViewModel. Any other
 * type shows StopSheetScreen for a ScanUiState with a two-argument callback.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.mainviewmodel.MainViewModel
import app.manifest.ScanUiState
import app.manifest.StopSheetScreen

/**
 * Recomposes DashboardScreen or StopSheetScreen with the captured arguments.
 */
internal class ScreenLambda(
    private val state: Any,
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val thirdAction: Function<*>,
    changed: Int,
    private val type: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        when (type) {
            0 -> {
                DashboardScreen(
                    state as MainViewModel,
                    firstAction,
                    secondAction,
                    thirdAction,
                    composer,
                    updateChangedFlags(9)
                )
            }
            else -> {
                // state and thirdAction are cast here, so any non-zero type needs a ScanUiState
                // and a Function2, or invoking throws.
                StopSheetScreen(
                    state as ScanUiState,
                    firstAction,
                    secondAction,
                    thirdAction as Function2<Any?, Any?, Unit>,
                    composer,
                    updateChangedFlags(1)
                )
            }
        }
    }
}
