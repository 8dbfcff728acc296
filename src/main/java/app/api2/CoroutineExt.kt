/*
 * Runs a suspending block on the main dispatcher and resumes the caller only after the block
 * finishes.
 */
package app.api2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun doOnMain(block: suspend CoroutineScope.() -> Unit) =
    withContext(Dispatchers.Main) { block(this)  }
