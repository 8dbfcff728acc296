/*
 * Pairs a suspending block with a lazily injected CoroutineConfig and the Job of its latest
 * launch, if any.
 */
package app.manager

import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConfigHolder(val block: suspend CoroutineScope.() -> Unit) : KoinComponent {
    val configLazy: Lazy<CoroutineConfig> = inject()
    var launchJob: Job? = null
}
