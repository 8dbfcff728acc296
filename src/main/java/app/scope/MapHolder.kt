package app.scope

import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs a map handler's work in the scope of the view model that owns the map, so it ends when the
 * view model is cleared.
 */
class MapHolder(private val viewModel: BaseViewModel) {

    /** Starts a long-running collector on the IO dispatcher. */
    fun subscribe(block: suspend CoroutineScope.() -> Unit): Job = viewModel.launchIo(block)

    /** Runs a map task (a camera move) on the main thread after the current call returns. */
    fun post(task: suspend () -> Unit): Job = viewModel.launchMain { task() }
}
