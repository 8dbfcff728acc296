package events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a screen's user events (a captured signature, say) as coroutines of the given scope: each
 * event gets its own coroutine, and all of them end with the scope.
 */
class EventQueue {
    fun launch(scope: CoroutineScope, block: suspend () -> Unit): Job = scope.launch { block() }
}
