/*
 * Lets one composable slot show either a stop status card (kind 0) or a 14sp line of text (any
 * other kind), depending on what content holds.
 */
package app.admin

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class ContentLambda(private val content: Any, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                StopStatusContent(content as StopStatusState)
            }
            else -> {
                Text(
                    text = content as String,
                    fontSize = 14.sp
                )
            }
        }
    }
}
