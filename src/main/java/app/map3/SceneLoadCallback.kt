/*
 * Connects the HERE scene load callback to a suspended coroutine. A non-null MapError resumes the
 * coroutine with a MapSceneLoadException that carries the error, and a null error resumes it
 * normally.
 */
package app.map3

import com.here.sdk.mapview.MapError
import com.here.sdk.mapview.MapScene
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class SceneLoadCallback(
    val continuation: CancellableContinuation<Unit>,
) : MapScene.LoadSceneCallback {
    override fun onLoadScene(error: MapError?) {
        if (error != null) {
            val exception = MapSceneLoadException("Error loading map scene: $error")
            continuation.resumeWithException(exception)
        } else {
            continuation.resume(Unit)
        }
    }
}
