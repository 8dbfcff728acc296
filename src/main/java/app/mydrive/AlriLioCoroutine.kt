/*
 * Holds a suspend block and runs it with the given scope as its receiver.
 */
package app.mydrive

import kotlinx.coroutines.CoroutineScope

class AlriLioCoroutine(
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        scope.block()
    }
}
