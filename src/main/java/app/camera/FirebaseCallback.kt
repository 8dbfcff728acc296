/*
 * Groups callbacks that each cast target to the owner they act on. Only onAvailable branches on
 * kind: kind 2 connects an analytics API to breadcrumb and event receivers, and any other kind
 * stores a native component. Other overrides map stream times to clamped sample indices, wait on a
 * capture result listener with a timeout, store a tracker's completer, and route shape clicks
 * through a node registry.
 */
package app.camera

import Cc.l_2

import adapter.CallbackFutures

import analyticsbridge.AnalyticsBridge

import android.util.Log

import androidx.fragment.app.T_2

import breadcrumbs.BreadcrumbHandler

import cancellation.Cancellation

import checks.CaptureChecker

import components.ComponentTask

import concurrent.ObservableFuture

import deferred.DeferredValue
import deferred.ValueProvider

import diagnostics.DiagnosticLog
import diagnostics.NativeComponent
import diagnostics.NativeComponentHolder

import extractor.Seeker
import extractor.StreamInfo

import futures.AsyncTransform
import futures.TimeoutResolver

import io.sentry.android.core.b0

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import listeners.ConnectorListener

import measurement.AnalyticsApi

import model.Shape

import pipeline.CapturePipeline

import receivers.BreadcrumbReceiver
import receivers.EventReceiver

import routing.ClickHandlerNode
import routing.Node
import routing.NodeRegistry
import routing.UpdateScope

import scene.SceneMap

import sdk.pendo.io.actions.GuidesManager
import sdk.pendo.io.activities.PendoGateActivity

import util.Numbers

import wrappers.ConnectorWrapper

class FirebaseCallback(
    val target: Any?,
    val kind: Int
) : CallbackFutures.Resolver<Any?>, Cancellation.Listener, DeferredValue.AvailableListener<Any?>,
    Seeker.IndexMapper, SceneMap.ShapeClickListener, sdk.pendo.io.d6.j_2<Any?>,
    sdk.pendo.io.d6.e_2<Any?>, AsyncTransform<Any?, Any?> {

    /**
     * Treats l1 as microseconds when sampleRate is per second: l1 * sampleRate / 1,000,000,
     * clamped to [0, totalSamples - 1]. For example, 500,000 at 44,100 gives 22,050, and any time
     * past the end gives the last index.
     */
    override fun toClampedIndex(l1: Long): Long {
        val s = target as StreamInfo
        return Numbers.constrain(
            l1 * s.sampleRate / 1000000L,
            0L,
            s.totalSamples - 1L
        )
    }

    override fun accept(o: Any?) {
        PendoGateActivity.g(target as PendoGateActivity?, o as String?)
    }

    /**
     * Registers a ResultListener built on CaptureChecker(5) with the controller, and schedules
     * ComponentTask kind 2 on the controller's executor once that listener's future completes.
     */
    override fun apply(o: Any?): ObservableFuture<Any?> {
        val v1 = o as Void?
        val sink = CaptureChecker(5)
        val s = target as CapturePipeline.WaitTask
        val e = s.executor
        val g = CapturePipeline.WaitTask.TIMEOUT_NANOS
        val millis = TimeUnit.NANOSECONDS.toMillis(g)
        val f = CapturePipeline.ResultListener(sink)
        val a1 = s.controller
        a1.addCaptureListener(f)
        val j = ComponentTask(2, a1, f)
        val timeFuture = f.future
        timeFuture.delegate.addListener(j, a1.executor)
        // The returned future follows the listener's future, bounded by TIMEOUT_NANOS converted to
        // milliseconds, using the wait task's executor.
        return CallbackFutures.getFuture(
            TimeoutResolver(
                timeFuture,
                e,
                millis
            )
        )
    }

    /**
     * Keeps the completer on the tracker so the capture future can be completed later; the
     * returned string is the tag given back to CallbackFutures.
     */
    override fun attach(e: CallbackFutures.Completer<Any?>?): Any? {
        (target as RequestTracker).captureCompleter = e
        return "CaptureCompleteFuture"
    }

    override fun onAvailable(provider: ValueProvider<Any?>) {
        when (kind) {
            // Kind 2: the listener is first registered under origin "clx", and under "crash" only
            // if that returns null.
            2 -> {
                val s1 = target as AnalyticsBridge
                val a1 = DiagnosticLog.instance
                a1.debug("AnalyticsConnector now available.")
                val a = provider.get() as AnalyticsApi
                val u1 = ConnectorWrapper(a)
                val k = ConnectorListener()
                var z = a.registerListener("clx", k)
                if (z == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d(
                            "FirebaseCrashlytics",
                            "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                            null
                        )
                    }
                    // A handle from the fallback origin causes only the SDK update advice to be
                    // logged.
                    z = a.registerListener("crash", k)
                    if (z != null) {
                        b0.f(
                            null,
                            "FirebaseCrashlytics",
                            "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version."
                        )
                    }
                }
                // If z is still null here, neither origin accepted the listener, and only the
                // warning below is logged.
                if (z != null) {
                    a1.debug("Registered Firebase Analytics listener.")
                    val d = BreadcrumbReceiver()
                    val unit = TimeUnit.MILLISECONDS
                    val c2 = EventReceiver(u1)
                    // Under the bridge's lock, handlers queued before the connector arrived are
                    // registered on the new breadcrumb receiver. Both receivers are then set on
                    // the listener and the bridge, so other code locking the bridge sees all of
                    // them or none.
                    synchronized(s1) {
                        for (item in s1.pendingHandlers as ArrayList<BreadcrumbHandler>) {
                            d.register(item)
                        }
                        k.breadcrumbReceiver = d
                        k.eventReceiver = c2
                        s1.breadcrumbReceiver = d
                        s1.eventReceiver = c2
                    }
                    return
                }
                a1.warn(
                    "Could not register Firebase Analytics listener; a listener is already registered.",
                    null
                )
            }
            else -> {
                // Other kinds: stores the provided component, which may be null, in the holder.
                val s2 = target as NativeComponentHolder
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                val a = provider.get() as NativeComponent?
                s2.component.set(a)
            }
        }
    }

    /**
     * Walks the nodes in order. An UpdateScope bound to this shape stops the walk if its onClick
     * returns true; otherwise the walk moves to the next node without trying that node's click
     * handler. Other ClickHandlerNodes are tried until one returns true; null or false counts as
     * unhandled.
     */
    override fun onShapeClick(shape: Shape?) {
        val owner = target as NodeRegistry
        for (node in owner.nodes as ArrayList<Node>) {
            var handled = false
            if (node is UpdateScope) {
                if (node.target.equals(shape)) {
                    val callback = node.onClick
                    if (callback != null) {
                        handled = callback.invoke(shape) == true
                    }
                    if (handled) {
                        return
                    }
                    continue
                }
            }
            if (node !is ClickHandlerNode) continue
            val value = node.shapeClick.value as l_2?
            if (value != null) {
                handled = value.invoke(shape) == true
            }
            if (handled) {
                break
            }
        }
    }

    override fun onCancel() {
        (target as T_2.a_2).a()
    }

    override fun test(o: Any?): Boolean {
        return GuidesManager.l(target as l_2?, o)
    }
}
