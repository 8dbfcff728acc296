/*
 * Holds one of three actions, picked by the constructor used. From settings it navigates to
 * customer settings, from documents it clears the screen state and reloads in an IO coroutine, and
 * from route actions it calls onSelect.
 */
package app.ui.settings

import app.admin.RouteActions
import app.document.DocumentScreenState
import app.document.DocumentsViewModel
import app.settings.SettingsDestination

class SettingsRefreshAction private constructor(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    constructor(viewModel: MainSettingsViewModel) : this(0, viewModel)

    constructor(documents: DocumentsViewModel) : this(1, documents)

    constructor(routeActions: RouteActions) : this(2, routeActions)

    override fun invoke() {
        when (this.kind) {
            0 -> (this.receiver as MainSettingsViewModel).navigator.navigate(SettingsDestination.CustomerSettings)
            1 -> {
                val documents = this.receiver as DocumentsViewModel
                // The screen state is reset to an empty list before the reload is launched.
                documents.screenState.value = DocumentScreenState()
                // loadDocuments runs in a coroutine started by launchIo, so invoke returns before
                // the documents arrive.
                documents.launchIo { documents.loadDocuments() }
            }
            else -> (this.receiver as RouteActions).onSelect()
        }
    }
}
