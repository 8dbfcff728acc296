package managermap

import kotlinx.coroutines.CoroutineScope

/**
 * Callback handed to the map scaffold; it has nothing to do.
 */
internal class GoogleMapCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * It returns at once, so the scaffold never waits on it.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
    }
}
