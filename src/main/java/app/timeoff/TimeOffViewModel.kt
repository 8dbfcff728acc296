/*
 * Backs a time-off request screen with Compose form state, a snapshot list of days not yet
 * submitted, and injected repositories. Leaving goes through showSubmitDialogOrFinish, which shows
 * a dialog when days are pending and otherwise finishes at once.
 */
package app.timeoff

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.manager.TimeManager
import app.repo.TimeOffRequestRepo
import app.repo.UserRepository
import app.ui.compose2.createDialogState
import com.talsatro.ui.BaseViewModel
import org.koin.core.component.inject

class TimeOffViewModel : BaseViewModel() {
    val uiState = mutableStateOf(TimeOffRequestState())
    val dayStore: TimeOffRequestRepo by inject()
    val pendingDays = SnapshotStateList<TimeOffRequestDay>()
    val userRepository: UserRepository by inject()
    val routeStore: TimeManager by inject()

    fun showSubmitDialogOrFinish() {
        // Does nothing while a submission is in progress.
        if(uiState.value.submittingRequest) return
        if(!pendingDays.isEmpty()) {
            // Unsaved days: ask before leaving the screen
            progressState.value = createDialogState { finishChannel.tryEmit(BaseViewModel.FinishActivityData(null)) }
        } else {
            finishChannel.tryEmit(BaseViewModel.FinishActivityData(null))
        }
    }

}
