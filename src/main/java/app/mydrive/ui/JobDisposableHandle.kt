/*
 * Lets a DisposableEffect cancel its coroutine Job when the effect is disposed.
 */
package app.mydrive.ui

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

class JobDisposableHandle(private val job: Job) : DisposableEffectResult {

    override fun dispose() {
        job.cancel()
    }

}
