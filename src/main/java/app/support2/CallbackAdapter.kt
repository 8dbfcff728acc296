/*
 * Adapts several unrelated listener and callback interfaces onto one object and forwards each
 * callback to a stored target. Each callback casts that target to the type it expects. The replay
 * branch of e keeps the last screen name in an atomic reference and schedules a change task only
 * when that name differs.
 */
package app.support2

import androidx.core.view.accessibility.AccessibilityManagerCompat
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.MapViewInternalHsdk
import io.sentry.S_2
import io.sentry.SentryLevel
import io.sentry.l1_2
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import sdk.pendo.io.actions.PendoFloatingVisualGuideManager
import sdk.pendo.io.d6.h_2
import sdk.pendo.io.views.custom.PendoFloatingVisualGuideView

/**
 * kind is read only by e, where 3 selects the gesture branch and every other value the replay
 * branch; the other callbacks ignore it and rely on target alone, so a mismatched target fails
 * with ClassCastException.
 */
class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    MapViewInternalHsdk.TakeScreenshotCallback,
    l1_2,
    PendoFloatingVisualGuideView.OnFloatingGuideListener,
    h_2 {
    override fun apply_2(value: Any?): Any? {
        // Both casts are unchecked at compile time, so a value that is not a JSONObject throws
        // here rather than inside the helper.
        return sdk.pendo.io.c8.f_2.i(this.target as sdk.pendo.io.c8.f_2, value as JSONObject)
    }

    override fun e(scope: S_2) {
        when (this.kind) {
            3 -> {
                val listener = this.target as io.sentry.android.core.internal.gestures.f_2
                scope.I(io.sentry.android.core.internal.gestures.e_2(listener, scope))
            }
            else -> {
                val strategy: io.sentry.android.replay.capture.a_2 =
                    this.target as io.sentry.android.replay.capture.y_2
                scope.n(strategy.d())
                val screen = scope.q()
                // Keeps only the segment after the last dot, so "com.app.MainActivity" becomes
                // "MainActivity"; a null screen stays null and is stored as such.
                val screenAtStart = screen?.substringAfterLast('.')
                // Stores the new screen and, only when it changed, runs the change task
                val delegate = strategy.l
                // getAndSet swaps the new name in atomically, so each caller compares against the
                // value it replaced; the comparison treats two nulls as equal and schedules
                // nothing.
                val previous = (delegate.reference as AtomicReference<Any?>).getAndSet(screenAtStart)
                if (previous != screenAtStart) {
                    val task = io.sentry.android.replay.capture.n_2(
                        previous,
                        screenAtStart,
                        delegate.thisRef as io.sentry.android.replay.capture.a_2,
                        0
                    )
                    val runner = delegate.strategy as io.sentry.android.replay.capture.a_2
                    // When runner.a's thread checker reports true, the task is wrapped and
                    // submitted to the executor; otherwise it runs inline on the calling thread.
                    if (runner.a.getThreadChecker().c()) {
                        (runner.e.value as ScheduledExecutorService).submit(
                            io.sentry.android.replay.util.e_2(
                                Runnable { task.invoke() },
                                "CaptureStrategy.runInBackground"
                            )
                        )
                    } else {
                        // An inline failure is logged at ERROR level and not rethrown, so the
                        // scope callback returns normally.
                        try {
                            task.invoke()
                        } catch (e: Throwable) {
                            runner.a.getLogger()
                                .d(SentryLevel.ERROR, "Failed to execute task CaptureStrategy.runInBackground", e)
                        }
                    }
                }
            }
        }
    }

    override fun onScreenshotTaken(bytes: ByteArray?) {
        MapView.a(this.target as MapView.TakeScreenshotCallback, bytes)
    }

    override fun onShowFailed(pendoFloatingVisualGuideView: PendoFloatingVisualGuideView?) {
        PendoFloatingVisualGuideManager.a(this.target as PendoFloatingVisualGuideManager, pendoFloatingVisualGuideView)
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val iconDelegate = this.target as DropdownEndIcon
        val editText = iconDelegate.autoCompleteTextView
        // Acts only on an attached field whose inputType is 0; a field that accepts typing keeps
        // its end icon's accessibility setting unchanged.
        if (editText != null && !ViewUtils.hasInputType(editText)) {
            // 2 = not important for accessibility, 1 = important
            val mode = if (enabled) 2 else 1
            iconDelegate.endIconView.setImportantForAccessibility(mode)
        }
    }
}
