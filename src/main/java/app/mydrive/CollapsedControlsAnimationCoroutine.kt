package app.mydrive

import kotlinx.coroutines.delay

/**
 * A coroutine that briefly shows the collapsed map controls and then records
 * that this animation was shown.
 */
class CollapsedControlsAnimationCoroutine(private val viewModel: MyDriveViewModel) {

    suspend operator fun invoke() {
        // Everything below waits for this to return, including the read-only check.
        viewModel.awaitLocationUpdates()

        // Do not show the animation for read-only drivers.
        if (viewModel.driverConfig.isReadOnly) return

        viewModel.collapsedControlsSelected.value = true

        // Keep the controls shown for 2 seconds.
        delay(2000)

        // If cancelled during the delay, the flag stays true and the preference is never written.
        viewModel.collapsedControlsSelected.value = false

        // Persist that the animation has been shown.
        viewModel.driverSettings.prefs.put("menu_collapse_shown-pref", true)
    }
}
