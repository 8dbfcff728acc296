/*
 * Keeps the filter menu's state and applies the stored filter config to lists of stops. A filter
 * manager resolved through Koin holds the config: its stateFlow feeds the UI, and filterStops
 * reads its current value directly. Changes pass through onConfigChange to the manager, and
 * filterStops records how many stops matched in resultCount.
 */
package app.route.menu

import androidx.compose.runtime.mutableStateOf
import analytics.CompositeAnalyticsTracker
import app.manager.StopFilterManager
import app.manager.filterStops
import app.ui.compose2.DialogBuilder
import app.ui.compose2.createDialogState
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopFilterConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import java.time.LocalTime

/**
 * Holds the filter menu's UI state for one screen. screen is appended to the analytics event name,
 * and showCount is passed through to filterStops.
 */
class StopFilterHandler(val screen: String = "Unknown", private val showCount: Boolean = false) :
    KoinComponent {
    private val analytics: CompositeAnalyticsTracker by inject()

    /**
     * get() resolves the manager when the handler is constructed, unlike analytics, which inject()
     * resolves on first use. This means StopFilterManager must already be registered in Koin
     * before any handler is created.
     */
    private val filterStore: StopFilterManager = get()
    val stopFlow = filterStore.stateFlow

    val expanded = mutableStateOf(false)
    val menuOpen = mutableStateOf(false)
    val resultCount = mutableStateOf<Int?>(null)
    val windowOptions = mutableStateOf<DialogBuilder?>(null)

    fun onConfigChange(config: StopFilterConfig) {
        if (config.notFiltered) {
            // Clears the count at once when every filter is off, so the label hides without
            // waiting for the next filterStops call. A new count is only set in filterStops.
            resultCount.value = null
        }

        filterStore.updateFilters(config)
    }

    fun openMenu() {
        analytics.logNamedEvent("stop_filter_event_pressed_$screen")
        menuOpen.value = true
    }

    fun hideMenu() {
        menuOpen.value = false
    }

    fun showWindowOptions() {
        // The dismiss callback puts null back, which removes the DialogHost shown by
        // FilterMenuContent.
        windowOptions.value = createDialogState { windowOptions.value = null }
    }

    fun filterStops(
        stops: List<Stop>,
        regracePois: Set<Long> = emptySet(),
        getOn: Boolean = false,
        search: String? = null,
    ): List<Stop> {
        // This reads a snapshot rather than collecting the flow, so a config change only affects
        // results after filterStops is called again.
        val stopFilterConfig = filterStore.current
        val result =
            stops.filterStops(
                stopFilterConfig,
                LocalTime.now(),
                regracePois,
                getOn,
                search,
                showCount,
            )

        // The count is only shown while some filter is active.
        resultCount.value = if (!stopFilterConfig.notFiltered) result.size else null

        // For example, if 12 stops are filtered down to 4 while a filter is active, resultCount is
        // now 4.
        return result
    }
}
