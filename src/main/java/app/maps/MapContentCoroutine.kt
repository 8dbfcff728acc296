/*
 * Runs block on the given scope with the map, suspending until block returns.
 */
package app.maps

import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.CoroutineScope

suspend fun MapContentCoroutine(
    coroutineScope: CoroutineScope,
    map: GoogleMap,
    block: suspend CoroutineScope.(GoogleMap) -> Unit
) {
    coroutineScope.block(map)
}
