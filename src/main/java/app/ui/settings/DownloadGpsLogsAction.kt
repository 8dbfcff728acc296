/*
 * Holds one of two actions, picked by the constructor used. The settings form shows a progress
 * dialog and asks the work scheduler to write location data, and the route form calls onDelete.
 */
package app.ui.settings

import app.admin.RouteActions
import app.ui.compose2.createDialogState

class DownloadGpsLogsAction private constructor(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    constructor(viewModel: MainSettingsViewModel) : this(0, viewModel)

    constructor(routeActions: RouteActions) : this(1, routeActions)

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val viewModel = this.receiver as MainSettingsViewModel
                viewModel.progressState.value = createDialogState { message = "Downloading GPS Logs..." }
                viewModel.workScheduler.requestWriteLocationData(false)
            }
            else -> (this.receiver as RouteActions).onDelete()
        }
    }
}
