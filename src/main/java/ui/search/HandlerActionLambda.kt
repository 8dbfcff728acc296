/*
 * Supplies two callable behaviours built from the stored owner. The two-argument invoke casts the
 * owner to MyDriveViewModel and picks a camera follow mode from the pressed view id. It then logs
 * the event name matching that mode and refreshes the camera. The composable invoke shows the
 * search overlay for caseIndex 0 and the settings screen for any other index.
 */
package ui.search

import androidx.compose.runtime.Composable
import app.admin.SettingsClickAction
import app.admin.SettingsScreen
import app.logging.Logger2 as Logger
import app.maps2.CameraMode
import app.mydrive.MyDriveViewModel
import com.talsatro.R

private class HandlerActionLambda(
    private val caseIndex: Int,
    private val owner: Any
) {

    operator fun invoke(intValue: Int, checkedItems: Map<Long, String>) {
        val mydrive = owner as MyDriveViewModel
        val message_bus = mydrive.messageBus
        // Any id other than the two map buttons falls into free camera mode, so an unrecognised id
        // still logs the manual-map event.
        val path = when(intValue) {
            R.id.map_bound_stops -> {
                Logger.i("Map bound stop user pressed")
                mydrive.cameraPosition().followMode = CameraMode.FOLLOW_USER_AND_NEXT_STOP; "my_drive_toggled_bound_stop"
            }
            R.id.map_btn_follow_user -> {
                Logger.i("Map follow user pressed")
                mydrive.cameraPosition().followMode = CameraMode.FOLLOW_USER; "my_drive_toggled_follow_user"
            }
            else -> {
                Logger.i("Map manual pressed")
                mydrive.cameraPosition().followMode = CameraMode.FREE; "my_drive_toggled_manual_map"
            }
        }
        // increase metric
        message_bus.logEvent(path)
        mydrive.updateCamera()
    }

    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> SearchOverlay(owner as SearchableHandler)
            else -> SettingsScreen(owner as SettingsClickAction)
        }

    }
}
