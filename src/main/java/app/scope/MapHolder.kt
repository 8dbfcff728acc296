package app.scope

import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs a map handler's work in the scope of the view model that owns the map, so it ends when the
 * view model is cleared.
 */
class MapHolder(private val viewModel: BaseViewModel) {

    /** The collectors started through [subscribe], so that a layer can cancel them. */
    val jobs: MutableList<Job> = java.util.Collections.synchronizedList(mutableListOf())

    /** Starts a long-running collector on the IO dispatcher. */
    fun subscribe(block: suspend CoroutineScope.() -> Unit): Job = viewModel.launchIo(block).also { jobs += it }

    /** Runs a map task (a camera move) on the main thread after the current call returns. */
    fun post(task: suspend () -> Unit): Job = viewModel.launchMain { task() }
}
