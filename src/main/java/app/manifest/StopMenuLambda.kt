/*
 * Runs one of four stop actions chosen by kind: editing a scanned stop's details, passing a stop
 * info or a time-off request to its handler, or handing a state's current value to a navigation
 * intent handler.
 */
package app.manifest

import androidx.compose.runtime.State
import app.navigation.ui.NavigationIntentHandler
import app.ui.compose2.StopInfo
import com.talsatro.base.api.models.schedule.TimeOffRequest
import com.talsatro.base.scanner.CameraScan
import com.talsatro.base.scanner.StopAddResult

// Shared action holder; kind selects how owner is invoked with arg.
class StopMenuLambda(
    val owner: Function<*>,
    val arg: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val state = arg as ScanResult
                (owner as (CameraScan, StopAddResult) -> Unit)(state.cameraScan, StopAddResult.EDIT_STOP_DETAILS)
            }
            1 -> {
                val stop = arg as StopInfo
                (owner as (StopInfo) -> Unit)(stop)
            }
            // Reads the state value only when invoked, so the handler gets the latest value rather
            // than the one present at construction.
            2 -> {
                (owner as NavigationIntentHandler).invoke((arg as State<*>).value)
            }
            else -> {
                val request = arg as TimeOffRequest
                (owner as (TimeOffRequest) -> Unit)(request)
            }
        }
    }
}
