/*
 * Lets one object holding an untyped target and a kind code stand in for several callbacks, each
 * override casting the target to the type it needs. Only e() branches on kind.
 */
package app.tasks

import app.events.ListenerRegistry
import app.integration.CompletionListener
import app.integration.PendingResult
import app.player.PlaybackState
import app.player.PlayerEvents
import com.here.sdk.mapview.MapSurface
import com.here.sdk.mapview.MapViewInternalHsdk
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.l1_2
import java.io.File
import java.util.concurrent.ScheduledFuture

// Adapts a single captured target to several callback interfaces; kind picks the scope behaviour.
class ScopeCallback(
    val target: Any?,
    val kind: Int
) : CompletionListener, MapViewInternalHsdk.RedrawCallback, ListenerRegistry.Event,
    io.sentry.util.runtime.a_2.a_3, l1_2 {
    override fun e(scope: io.sentry.S_2) {
        when (kind) {
            4 -> {
                scope.I(io.sentry.android.core.cache.a_2((target as SentryNavigationListener), scope))
            }
            else -> {
                val view = scope.x()
                // What x() returns is copied into a new ArrayList before it is stored, so the
                // stored list is a separate snapshot.
                val list = ArrayList(view)
                (target as kotlin.jvm.internal.K_2).f = list
            }
        }
    }

    override fun invoke(p: Any?) {
        (p as PlayerEvents.Listener).onStateChanged((target as PlaybackState).state, (target as PlaybackState).flag)
    }

    /**
     * Cancels the scheduled future without interrupting it once the pending result completes.
     */
    override fun onComplete(task: PendingResult) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun onRedrawCompleted() {
        MapSurface.b((target as Runnable))
    }

    /**
     * Returns the delete result boxed as Any; false means the file was not removed.
     */
    override fun run(): Any {
        return (target as File).delete()
    }
}
