package app.manager

import org.koin.core.component.KoinComponent
import state.ManifestDataHolder

/**
 * Extends KoinComponent so implementations can inject dependencies beside repository.
 */
interface DataSource : KoinComponent {
    /**
     * The repository.
     */
    val repository: ManifestDataHolder

    suspend fun resolveEnum(): Enum<*>
}
