/*
 * Runs one of five click behaviours chosen by kind, casting its two untyped arguments by position
 * and handing a bitmap copy, notification, route state, stop or time-off request to a handler.
 */
package app.ui.compose

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.admin.ActiveRouteState
import app.admin.SettingsListener
import app.notifications.AppNotification
import com.talsatro.base.api.models.schedule.TimeOffRequest

/**
 * Click action selected by [kind]: submits a copy of the signature bitmap, or forwards
 * a notification, route state, stop or time-off request to its handler.
 */
class CopyOrNotifyAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Unit {

    /**
     * Takes the callback before the value but stores it as second, which is the slot that kinds 0,
     * 3 and the default read their callback from.
     */
    constructor(kind: Int, callback: Function1<*, *>, first: Any?) : this(kind, first, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val bitmapState = first as MutableState<Bitmap?>
                // Nothing is submitted when the bitmap or its config is null; the copy keeps the
                // source's mutability.
                bitmapState.value?.let { bitmap ->
                    bitmap.config?.let { config ->
                        val copy = bitmap.copy(config, bitmap.isMutable)
                        (second as (Bitmap) -> Unit).invoke(copy)
                    }
                }
            }
            1 -> {
                val notification = second as AppNotification
                (first as (AppNotification, Int) -> Unit).invoke(notification, 2131886130)
            }
            2 -> (first as SettingsListener).onChange(second as ActiveRouteState)
            3 -> {
                // A null stop fails the !! below.
                val stopInfo = first as StopInfo?
                (second as (StopInfo) -> Unit).invoke(stopInfo!!)
            }
            else -> {
                val timeOffRequest = first as TimeOffRequest
                (second as (TimeOffRequest) -> Unit).invoke(timeOffRequest)
            }
        }
    }
}
