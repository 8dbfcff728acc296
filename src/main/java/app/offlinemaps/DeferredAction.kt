/*
 * A zero-argument function object that runs one deferred action chosen by kind. Kind 0 builds Koin
 * parameters from the driver id, kind 1 expands a bottom sheet, kind 2 switches tablets to the
 * split layout, and any other kind navigates to the offlineMaps route. The target is cast per
 * kind, so passing the wrong type throws.
 */
package app.offlinemaps

import androidx.navigation.NavController
import app.managers.MyDriveManager
import app.mydrive.MyDriveState
import app.ui.navigation.navigateTo
import app.ui.sheet.BottomSheetState
import org.koin.core.parameter.parametersOf

private class DeferredAction (private val kind:Int, private val target:Any?):()->Any? {
    override operator fun invoke() : Any?{
        return dispatch(this.kind, this.target)
    }

    private fun dispatch(kind:Int, target:Any?) : Any? {
        return when(kind){
            0-> driverParameters(target as FeatureFlags)
            1-> (target as BottomSheetState).expand()
            2-> applyTabletLayout(target as MyDriveManager)
            else-> openOfflineMaps(target as NavController)
        }
    }


    /**
     * The id is prefixed with "driver-", so a driverId of 42 yields parametersOf("driver-42").
     */
    private fun driverParameters(target:FeatureFlags):Any?{
        val driverId = target.alriLioConfig.value.driverId
        return parametersOf("driver-" + driverId)
    }


    /**
     * Only tablets are switched to Split; on other devices the layout is left unchanged.
     */
    private fun applyTabletLayout(target:MyDriveManager):Any?{
        if (target.device.isTablet()) {
            target.setLayout(MyDriveState.Layout.Split)
        }
        return kotlin.Unit
    }


    private fun openOfflineMaps(target:NavController):Any?{
        target.navigateTo("offlineMaps")
        return kotlin.Unit
    }
}
