package app.callbacks

import app.admin.AdminViewModel

/**
 * The overview's pull to refresh: hands the pull to [viewModel], which reloads the routes (or
 * only shows the indicator when the last reload was under ten seconds ago).
 */
class AdminViewModelCallback(private val viewModel: AdminViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshPulled()
    }
}
