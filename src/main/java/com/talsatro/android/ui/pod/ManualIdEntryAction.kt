/*
 * Handles a manually typed package ID: it strips all whitespace, clears the input, checks the ID
 * and queues a ManualPackageEntry event once before posting state.
 */
package com.talsatro.android.ui.pod

import app.pod.dialog.ManualPackageEntry
import app.pod.dialog.RecentScanRemoval

class ManualIdEntryAction(private val viewModel: PODViewModel) : () -> Unit {
    override fun invoke() {
        val newId = viewModel.manualCodeInput.value?.replace("\\s".toRegex(), "")
        // The input is cleared before the null check, so a null input just stays null and nothing
        // else runs.
        viewModel.manualCodeInput.value = null

        if (newId != null) {
            val message = viewModel.checkTrackingId(newId)
            timber.log.Timber.w("ID manually entered: $newId / ${message::class.qualifiedName}")
            val manualPackageEntry = ManualPackageEntry(newId, message)

            // An entry already in the channel is not queued or launched again, but postState(true)
            // still runs either way.
            if (!viewModel.eventChannel.contains(manualPackageEntry)) {
                viewModel.eventChannel.add(manualPackageEntry)
                viewModel.launchMain(RecentScanRemoval(viewModel, manualPackageEntry, null))
            }
            viewModel.postState(true)
        }
    }
}
