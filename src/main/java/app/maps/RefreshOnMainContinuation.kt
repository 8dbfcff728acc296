/*
 * Suspending wrapper whose only step is calling refresh() on the given handler.
 */
package app.maps

@Suppress("UNCHECKED_CAST")
class RefreshOnMainContinuation(
    val handler: MapHandler2
) {

    suspend fun invokeSuspend() {
        handler.refresh()
    }
}
