package app.settings

import app.preferences.PreferenceSaver
import app.preferences.PreferencesDataStore

/**
 * Abstract base ViewModel for settings screens.
 *
 * @param saver Passed to the base ViewModel.
 */
abstract class SettingsViewModel<T>(saver: PreferenceSaver) : BaseViewModel<PreferencesDataStore, T>(saver)
