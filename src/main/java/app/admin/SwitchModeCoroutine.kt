/*
 * Flips admin mode through the view model's logout manager, then emits a finish-activity event
 * with null data.
 */
package app.admin

import com.talsatro.ui.BaseViewModel

class SwitchModeCoroutine constructor(
    private val viewModel: AdminViewModel,
) {
    suspend fun run() {
        viewModel.logoutManager.flipAdminMode()
        viewModel.finishChannel.emit(BaseViewModel.FinishActivityData(null))
    }
}
