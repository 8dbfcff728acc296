package ui.maps.annotations

import app.ui2.newStateHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class FilterStateHolder :
    KoinComponent {
    private val settingsLazy by lazy(
        LazyThreadSafetyMode
            .SYNCHRONIZED
    ) {
        get<
            AnnotationFilterSettings>()
    }
    /**
     * Both properties read the settings during construction, so the Koin lookup runs as soon as
     * this holder is created.
     */
    val settingsFlow =
        settingsLazy.stateFlow
    /**
     * Starts disabled; it does not depend on the settings.
     */
    val enabledState =
        newStateHolder(
            false
        )

    val resultCountState =
        settingsLazy.resultCount

    /** Opens the filter menu (the map's filter button, and a search closed with filters set). */
    fun showFilterMenu() {
        enabledState.value = true
    }

    fun hideMenu() {
        enabledState.value = false
    }

    /** A chip change: the settings store the new config and refilter the map and the list. */
    fun onConfigChanged(config: AnnotationFilterConfig) {
        settingsLazy.updateFilters(config)
    }
}
