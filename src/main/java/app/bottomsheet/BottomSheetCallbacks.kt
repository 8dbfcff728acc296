/*
 * Adapts several receivers to one no-argument function chosen by arity: 0 returns largeSpacing in
 * pixels using the sheet's density, 1 shows the view model's dialog, 2 sets a boolean state to
 * true, 3 invokes a function, and any other value navigates to remoteConfigSettings.
 */
package app.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.mydrive.MyDriveViewModel

class BottomSheetCallbacks(
    private val receiver: Any,
    private val arity: Int
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (arity) {
            // Throws if the sheet state's density has not been set yet.
            0 -> (receiver as BottomSheetState).requireDensity.run { largeSpacing.toPx() }
            1 -> {
                (receiver as MyDriveViewModel).setDialogVisible(true)
                Unit
            }
            2 -> {
                (receiver as MutableState<Boolean>).value = true
                Unit
            }
            3 -> {
                (receiver as Function0<*>).invoke()
                Unit
            }
            else -> {
                (receiver as NavHostController).navigate("remoteConfigSettings")
                Unit
            }
        }
}
