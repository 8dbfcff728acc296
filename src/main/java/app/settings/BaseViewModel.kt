package app.settings

import app.preferences.PreferenceSaver
import app.preferences.PreferencesStore
import app.repo.CustomerRepo
import app.repo.DriverRepo
import com.talsatro.base.config.AppConfig
import com.talsatro.base.config.CoroutineConfig
import com.talsatro.base.utils.extensions.createEventFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.inject

/**
 * Base of the settings view models: holds the store that a changed value is saved to and the
 * screen state built from it. The state is built once the view model is created (after [init])
 * and again after every saved change.
 *
 * @param preferences Where [onValueChanged] saves a value: a [PreferenceSaver] or a plain [PreferencesStore].
 */
abstract class BaseViewModel<R : Any, T>(val preferences: R) : com.talsatro.ui.BaseViewModel() {

    val customerRepo: CustomerRepo by inject()
    val driverRepo: DriverRepo by inject()

    // Null until the first state is built
    val state = MutableStateFlow<T?>(null)
    val uiState: StateFlow<T?>
        get() = state

    // One-off events for the screen (links, feedback mail, activities to start)
    val events: MutableSharedFlow<SettingsEvent> = createEventFlow()

    init {
        start()
    }

    /**
     * Runs [init] and builds the state. Launched on the main dispatcher (not immediately), so the
     * subclass has finished its own construction when it runs.
     */
    fun start() {
        launchMain {
            init()
            refresh()
        }
    }

    /** Loads what [buildMapPreferences] needs; runs once per [start]. */
    open suspend fun init() {}

    /** Builds the screen state from the stored values. */
    abstract suspend fun buildMapPreferences(): T

    suspend fun refresh() {
        state.value = buildMapPreferences()
    }

    /** Saves [value] under [key], then rebuilds the state. */
    open fun onValueChanged(value: Any, key: String) {
        launchMain {
            when (val store: Any = preferences) {
                is PreferenceSaver -> store.savePreference(key, value)
                is PreferencesStore -> store.savePreference(key, value)
            }
            onSettingChanged(value, key)
            refresh()
        }
    }

    /** Called after a changed value has been saved. */
    open fun onSettingChanged(value: Any, key: String) {}

    fun dispatchers(): CoroutineConfig = dispatchers

    fun appConfig(): AppConfig = appConfig
}
