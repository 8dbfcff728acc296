package ui.maps.annotations

import app.ui2.AppHelpers
import nf.KoinComponent
import nf.get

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
        AppHelpers.newStateHolder(
            false
        )

    val resultCountState =
        settingsLazy.resultCount
}
