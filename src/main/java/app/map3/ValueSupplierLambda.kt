/*
 * Runs one of four suppliers chosen by kind. Kind 0 creates the MapStateHolder node for
 * bindMapState. Kind 1 sets a menu-visible flag to true. Kind 2 returns the camera activity's
 * photos directory. Any other kind tells the navigator view model that its stops were updated.
 */
package app.map3

import androidx.compose.runtime.MutableState
import app.navigation.ui.MyNavigatorViewModel
import app.api2.getOrCreateDir
import com.talsatro.ui.camera.CameraActivity
import com.here.sdk.mapview.MapView
import java.io.File

class ValueSupplierLambda(
    val source: Any,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> MapStateHolder(source as MapView)
            1 -> {
                val menuVisible = source as MutableState<Boolean>
                menuVisible.value = true
                Unit
            }

            2 -> {
                val activity = source as CameraActivity<*>
                File(activity.getOrCreateDir("photos"))
            }

            else -> {
                val viewModel = source as MyNavigatorViewModel
                viewModel.onStopsUpdated()
                Unit
            }
        }
    }
}
