/*
 * Starts the block in this scope on the Default dispatcher; no Job is returned to the caller.
 */
package app.resources

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.launchOnComp(block: suspend CoroutineScope.() -> Unit) {
    launch(Dispatchers.Default) { block() }
}
