/*
 * Chooses by switchTarget: 0 shows PlainText for a string, anything else showStopHeader for a
 * StopType2, each given value.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import com.talsatro.android.ui.pod.showStopHeader

@Composable
internal fun SwitchContent(
    switchTarget: Int,
    args: Any?,
    value: Boolean
) {
    when (switchTarget) {
        0 -> PlainText(args as String, value)
        else -> showStopHeader(args as StopType2, value)
    }
}
