/*
 * Declares a Koin component that exposes a mutable Boolean state flow and a suspending startup
 * step.
 */
package app.manager

import org.koin.core.component.KoinComponent
import kotlinx.coroutines.flow.MutableStateFlow

interface DataSource : KoinComponent {
    /**
     * The repository.
     */
    val repository: MutableStateFlow<Boolean>

    suspend fun performStartupTasks(): StartupResult
}
