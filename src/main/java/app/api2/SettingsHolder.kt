/*
 * Gives code outside dependency injection the current UI mode. It resolves the dark mode manager
 * from Koin on first use and reads its latest value on every access.
 */
package app.api2

import app.manager.DarkModeManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object SettingsHolder : KoinComponent {
    private val darkModeManager by lazy { get<DarkModeManager>() }
    val settings get() = darkModeManager.uiMode.value
}
