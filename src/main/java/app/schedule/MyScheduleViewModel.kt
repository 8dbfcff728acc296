/*
 * Loads schedule events month by month, keeping one ScheduleEventsRepo per successfully loaded
 * month in monthEntries and publishing results through LiveData. loadMonth first retries a cached
 * repo and only builds a new one from Koin when none exists or the cached load fails. refresh
 * force-reloads every cached repo. loadEvents is their shared path; it only publishes events for
 * selectedMonth, so that field must already be set when a load runs.
 */
package app.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import app.repo.CachedRepo.Companion.refreshCache
import app.repo.ScheduleEventsRepo
import app.support3.RefreshSignal
import analytics.CompositeAnalyticsTracker
import com.talsatro.R
import com.talsatro.base.api.models.schedule.ScheduleEvent
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import app.pod.dialog.ScheduleEventNameMapper
import java.time.YearMonth

class MyScheduleViewModel : BaseViewModel() {
    private val monthEntries = mutableListOf<ScheduleEventsRepo>()
    var selectedMonth: YearMonth = YearMonth.now()

    val eventsLiveData: MutableLiveData<List<ScheduleEvent>> = MutableLiveData()
    val refreshSignal = RefreshSignal<Unit>()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    /** The time-off button was pressed (TimeOffPressedAction): the screen opens the time-off requests. */
    val timeOffEvent = RefreshSignal<Unit>()

    fun analytics(): CompositeAnalyticsTracker = messageBus

    /**
     * Calls clear on each cached repo when the ViewModel is destroyed.
     */
    override fun onCleared() {
        monthEntries.forEach { it.clear() }
    }

    fun loadMonth(month: YearMonth) {
        viewModelScope.launch {
            val existing = monthEntries.find { it.month == month }

            // A cached repo that loads successfully ends the work. If that load fails, a fresh
            // repo is fetched and replaces it below.
            if (existing != null && loadEvents(existing, forceRefresh = false)) return@launch

            val repo = get<ScheduleEventsRepo> { parametersOf(month) }

            val success = loadEvents(repo, forceRefresh = false)
            if (success) {
                // Any stale entry for the month is dropped before adding, which keeps at most one
                // repo per month.
                monthEntries.removeAll { it.month == month }
                monthEntries += repo
            } else {
                // On failure no repo is cached for the month, and only a user error is shown.
                withContext(Dispatchers.Main) {
                    errorState.value = BaseViewModel.UserFeedback(
                        message = getStringRes(R.string.gen_error_getting_events),
                        error = true
                    )
                }
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Iterates over a copy, so a loadMonth that changes the list between suspensions does
            // not disturb the loop.
            monthEntries.toList().forEach { repo ->
                loadEvents(repo, forceRefresh = true)
            }
        }
    }

    private suspend fun loadEvents(repo: ScheduleEventsRepo, forceRefresh: Boolean): Boolean {
        loadingLiveData.value = true

        val result = when (forceRefresh) {
            true -> repo.refreshCache()
            else -> {
                // Non-forced loads take only the first value the repo's default flow emits.
                repo.buildDefaultFlow().first()
            }
        }

        // Results for a month that is no longer selected are dropped. Success is still returned,
        // so loadMonth caches that repo anyway.
        if (result.isSuccess && repo.month == selectedMonth) {
            val data = result.data
            Timber.i(data?.joinToString(transform = { ScheduleEventNameMapper(1)(it) as CharSequence }))
            eventsLiveData.value = data ?: emptyList()
        }

        loadingLiveData.value = false
        return result.isSuccess
    }
}
