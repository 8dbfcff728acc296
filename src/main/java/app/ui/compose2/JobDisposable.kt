/*
 * A DisposableEffect result that cancels the given job when disposed.
 */
package app.ui.compose2

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

class JobDisposable(private val job: Job): DisposableEffectResult {
    override fun dispose() {
        job.cancel()
    }
}
