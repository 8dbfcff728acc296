/*
 * Opens the DVIR inspection screen for the given type. It makes sure the foreground location
 * service is running, logs the launch and emits a launch request under code 4001, which
 * MainViewModel.onActivityResult hands to DvirResultLambda.
 */
package app.mainviewmodel

import androidx.core.os.bundleOf
import app.resources.LaunchScreenInfo
import com.talsatro.base.api.models.dvir.DVIRType
import com.talsatro.ui.dvir.DVIRActivity

/** Opens the inspection of [kid] from the DVIR dialog (NavOptionsLambda key 0). */
fun launchDvir(owner: MainViewModel, kid: DVIRType) {
    with(owner) {
        foregroundLocationManager.startServiceIfNeeded("dvir ok pressed")
        messageBus.track("inspection_launched")
        // The extra carries the enum's name, so PRE is passed as "PRE". Code 4001 must match the
        // branch in MainViewModel.onActivityResult, or the result is ignored.
        popChannel.tryEmit(
            LaunchScreenInfo(
                activityClass = DVIRActivity::class,
                extras = bundleOf(Pair("dvir_type_extra", kid.name)),
                code = 4001
            )
        )
    }
}
