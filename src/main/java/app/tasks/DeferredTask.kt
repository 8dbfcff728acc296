/*
 * Carries one untyped target and a kind code, and run() casts the target to the type that kind
 * expects before doing that branch's deferred work. A target of the wrong type fails only when
 * run() executes, and any kind above 3 takes the search view branch.
 */
package app.tasks

import android.content.Context
import androidx.compose.ui.platform.AndroidComposeView
import app.camera.CameraImpl
import app.conditions.Conditions
import app.startup.ContextTask
import com.google.android.material.search.SearchView
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

// Runs one of several deferred actions on the captured target, selected by kind.
class DeferredTask(
    val target: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val pair = target as IntentDispatcher.Work
                val message =
                    "Service took too long to process intent: " + pair.intent.action + " finishing."
                io.sentry.android.core.b0.e("FirebaseMessaging", message)
                // After logging the overrun, the work is completed with null, so anything waiting
                // on that completion is released even though processing did not finish.
                pair.completion.complete(null)
            }
            1 -> {
                // Core size 0, maximum 1 and zero keep-alive give a pool that starts one thread
                // for this task and keeps no idle core thread; the pool is not stored, so it
                // serves only this single submission.
                val pool = ThreadPoolExecutor(
                    0,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue<Runnable>()
                )
                pool.execute(ContextTask(target as Context, 1))
            }
            2 -> {
                val worker = target as CameraImpl.StateCallback.ReopenTask
                // A cancelled reopen task does nothing; otherwise the owner must still be in one
                // of the two reopening states, or checkState fails before any reopen or open call.
                if (worker.cancelled.not()) {
                    Conditions.checkState(
                        null,
                        worker.callback.owner.state === CameraImpl.InternalState.REOPENING ||
                            worker.callback.owner.state === CameraImpl.InternalState.REOPENING_QUIRK
                    )
                    if (worker.callback.shouldReopen()) {
                        worker.callback.owner.reopen(true)
                    } else {
                        worker.callback.owner.open(true)
                    }
                }
            }
            3 -> {
                val view = target as AndroidComposeView
                // The flag is cleared before the check, so it stays cleared even when the stored
                // event has the wrong action and the exception is thrown.
                view.n2 = false
                val pending = view.h2!!
                if (pending.actionMasked == 10) {
                    view.O(pending)
                } else {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
            }
            else -> {
                val searchView = target as SearchView
                searchView.k()
            }
        }
    }
}
