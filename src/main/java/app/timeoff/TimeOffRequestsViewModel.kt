/*
 * Keeps an observable, sorted list of time-off requests and lets the user cancel one. On
 * construction it collects the repository's default flow on an IO coroutine and replaces the whole
 * list on each successful result. A flow error is logged and ends collection, so the list stops
 * updating. Cancelling takes two calls: the first shows a confirm dialog whose positive button
 * calls deletePressed again with confirm true, which calls the repository and reports the outcome
 * while a processing message is shown.
 */
package app.timeoff

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.api.ForbiddenRequestError
import timber.log.Timber
import app.params.SortKeyComparator
import app.repo.TimeOffRequestRepo
import app.ui.compose2.ButtonType
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import com.talsatro.android.R
import com.talsatro.base.api.models.schedule.TimeOffRequest
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

internal class TimeOffRequestsViewModel(

) : BaseViewModel() {
    val requests: SnapshotStateList<TimeOffRequest> = SnapshotStateList()
    val requestsById: SnapshotStateMap<Long, TimeOffRequest> = SnapshotStateMap()

    private val repository: TimeOffRequestRepo by inject()

    init {
        launchIo {
            val flow = repository.buildDefaultFlow()
                .catch { t -> Timber.e(t) }
            // Failed results are skipped, so the list keeps its last content.
            flow.collect { res ->
                if (res.isSuccess) {
                    // Replace list completely
                    val sorted = res.data!!.sortedWith(SortKeyComparator(1))
                    // Clearing and refilling in place keeps the same list instance that observers
                    // already hold.
                    requests.clear()
                    requests.addAll(sorted)
                }
            }
        }
    }

    fun clearData() {
        repository.clear()
    }

    /**
     * Remove TimeOffRequest from server
     */
    fun deletePressed(timeOffRequest: TimeOffRequest, confirm : Boolean) {
        // Logged on both the prompt call and the confirmed call, so one completed cancel logs the
        // event twice.
        messageBus.logEvent("time_off_requests_cancel")

        // Show confirmation prompt
        if (!confirm) {
            progressState.value = DialogBuilder(
                titleRes = R.string.cancel_time_off_prompt_title,
                messageRes = R.string.cancel_time_off_prompt_message,
                buttons = listOf(
                    DialogButtonBuilder(R.string.cancel, ButtonType.NEGATIVE),
                    DialogButtonBuilder(R.string.confirm, ButtonType.POSITIVE) {
                        // Re-entering with confirm true skips the prompt and goes straight to the
                        // server call.
                        deletePressed(timeOffRequest, confirm = true)
                    }
                )
            )
            return
        }

        launchIo {
            // The processing message is shown before the call and hidden at the end, whatever the
            // outcome.
            messageLiveData.postValue(Pair(true, getStringRes(R.string.processing)))
            val res = repository.cancelRequest(timeOffRequest.id)
            if (!res.isSuccessful) {
                // A ForbiddenRequestError gets its own message text; any other error gets the
                // generic failure text, both under the same title with a single OK button.
                if (res.error is ForbiddenRequestError) {
                    progressState.value = DialogBuilder(
                        titleRes = R.string.push_notify_time_off_denied,
                        messageRes = R.string.cancel_time_off_failed_processed,
                        buttons = listOf(DialogButtonBuilder(R.string.ok, ButtonType.NEGATIVE))
                    )
                } else {
                    progressState.value = DialogBuilder(
                        titleRes = R.string.push_notify_time_off_denied,
                        messageRes = R.string.cancel_time_off_failed_message,
                        buttons = listOf(DialogButtonBuilder(R.string.ok, ButtonType.NEGATIVE))
                    )
                }
            } else {
                // Success feedback goes through errorState and is set on the main dispatcher.
                withContext(Dispatchers.Main) {
                    errorState.value = BaseViewModel.UserFeedback(
                        getStringRes(R.string.cancel_time_off_removed_success)
                    )
                }

            }
            messageLiveData.postValue(Pair(false, null))
        }
    }
}
