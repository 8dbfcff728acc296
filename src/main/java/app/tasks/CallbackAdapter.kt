/*
 * Lets one object stand in for many single-method callback interfaces by holding one untyped
 * target. Each override casts that target to the type it needs, so a target of the wrong type
 * fails only when that callback fires. Only the scope callback e() also looks at kind.
 */
package app.tasks

import android.content.Intent
import android.view.View
import app.components.ComponentContainer
import app.components.InstanceFactory
import app.events.ListenerRegistry
import app.functions.UnaryFunction
import app.insets.InsetsListener
import app.insets.InsetsSnapshot
import app.integration.CompletionListener
import app.integration.PendingResult
import app.player.PlaybackState
import app.player.PlayerEvents
import com.google.android.material.search.SearchView
import com.here.sdk.mapview.MapSurface
import com.here.sdk.mapview.MapViewInternalHsdk
import io.sentry.l1_2
import io.sentry.m0
import io.sentry.n0_2
import java.io.IOException
import java.lang.ref.WeakReference
import sdk.pendo.io.actions.GuidesManager

// Adapts a single captured target to several callback interfaces; kind picks the scope behaviour.
class CallbackAdapter(
    val target: Any?,
    val kind: Int
) : CompletionListener,
    MapViewInternalHsdk.SetValidSceneConfigurationCallback,
    ListenerRegistry.Event, InstanceFactory, m0.b_2, l1_2, sdk.pendo.io.d6.j_2, InsetsListener {
    /**
     * Passes the insets to the search view and returns them unchanged, so this listener never
     * consumes or replaces them.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        SearchView.e(target as SearchView, insets)
        return insets
    }

    override fun e(scope: io.sentry.S_2) {
        when (kind) {
            // Kind 5 expects the target to be a String, and every other kind expects a different
            // type, so kind and target must be chosen together.
            5 -> scope.B(target as String)
            else -> scope.n((target as io.sentry.android.replay.capture.r_2).d())
        }
    }

    @Throws(IOException::class)
    override fun f(): Any? {
        return (target as n0_2).f.r()
    }

    /**
     * Ignores the container and returns the captured target, so the factory hands out one already
     * built instance on every call.
     */
    override fun create(container: ComponentContainer): Any? {
        return target
    }

    override fun invoke(p: Any?) {
        val state = target
        ((p as PlayerEvents.Listener).onParametersChanged((state as PlaybackState).parameters.value))
    }

    override fun onComplete(task: PendingResult) {
        val intent = target
        IntentHandler.onProcessed(intent as Intent)
    }

    /**
     * The target must be a WeakReference, which is passed on as is together with the success flag.
     */
    override fun onSceneConfigurationSet(success: Boolean) {
        MapSurface.a((target as WeakReference<*>), success)
    }

    override fun test(x: Any?): Boolean {
        return GuidesManager.g((target as UnaryFunction), x)
    }
}
