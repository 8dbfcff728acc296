/*
 * Lets one object stand in for several single-method callbacks by holding one untyped owner, which
 * each override casts to the type it needs. The main logic is marker click routing, which walks
 * the manager's layers in order and stops at the first handler that reports the click as handled.
 * Other overrides register the owner as a subscriber once a provider is ready, set held UI state
 * to true, complete pending intent work, or pass the owner to player listeners.
 */
package app.tasks

import android.util.Log
import app.crashreports.RolloutsSubscriber
import app.deferred.Deferred
import app.deferred.Provider
import app.events.ListenerRegistry
import app.functions.UnaryFunction
import app.integration.CompletionListener
import app.integration.PendingResult
import app.mapmodel.MapMarker
import app.maps.MapController
import app.markers.ClusterLayer
import app.markers.MarkerLayer
import app.markers.MarkerLayerManager
import app.player.MediaEntry
import app.player.PlayerEvents
import app.rollouts.RolloutsRegistry
import app.state.MutableState
import app.state.StateHolder
import com.here.sdk.mapview.MapSurface
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.MapViewInternalHsdk
import io.sentry.l1_2

// Adapts a single captured owner to several callback interfaces.
class MapEventListener(
    val owner: Any?
) : CompletionListener,
    MapViewInternalHsdk.TakeScreenshotCallback,
    MapView.OnReadyListener,
    ListenerRegistry.Event, l1_2, Deferred.Callback, MapController.MarkerListener, sdk.pendo.io.d6.j_2 {
    override fun e(scope: io.sentry.S_2) {
        scope.I(io.sentry.android.navigation.a_2(scope, owner as io.sentry.d0_2))
    }

    override fun onMarkerEvent(marker: MapMarker) {
        val manager = owner as MarkerLayerManager
        // The first layer whose handler returns true consumes the event.
        for (layer in manager.layers) {
            // Example: layers [ClusterLayer C, MarkerLayer for m1] and a click on m1: C's handler
            // runs first and, if it returns true, the loop breaks before m1's onClick runs; if it
            // returns false or null, m1's onClick runs next.
            var handled = false
            if (layer is MarkerLayer && layer.marker == marker) {
                val onClick: UnaryFunction? = layer.onClick
                if (onClick != null) {
                    // Only a result equal to true counts as handled; null or any other value lets
                    // later layers see the click.
                    handled = onClick.invoke(marker) == true
                }
                if (handled) return
                // A marker layer whose marker matches but does not handle the click passes it on;
                // layers for other markers are skipped without calling anything.
                continue
            }
            if (layer !is ClusterLayer) continue
            // Cluster layers see every marker, and their handler is read from the current value of
            // clickHandler on each click.
            val handler = layer.clickHandler.value as UnaryFunction?
            if (handler != null) {
                handled = handler.invoke(marker) == true
            }
            if (handled) break
        }
    }

    /**
     * The owner is registered with whatever registry the provider returns; the debug message is
     * logged afterwards and only when that tag is loggable.
     */
    override fun onAvailable(provider: Provider) {
        ((provider.get() as RolloutsRegistry)).register(owner as RolloutsSubscriber)
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null as Throwable?)
        }
    }

    override fun invoke(p: Any?) {
        return (p as PlayerEvents.Listener).onEntryChanged(owner as MediaEntry)
    }

    /**
     * Completing the work with null releases anything waiting on it once the pending result
     * finishes, whatever its outcome.
     */
    override fun onComplete(task: PendingResult) {
        ((owner as IntentDispatcher.Work)).completion.complete(null)
    }

    override fun onMapViewReady() {
        val uiInitialized: MutableState = owner as StateHolder
        uiInitialized.update(true)
    }

    override fun onScreenshotTaken(data: ByteArray) {
        MapSurface.d(owner as MapView.TakeScreenshotCallback, data)
    }

    override fun test(x: Any?): Boolean {
        return sdk.pendo.io.h9.m_2.a_2.c((owner as UnaryFunction), x)
    }
}
