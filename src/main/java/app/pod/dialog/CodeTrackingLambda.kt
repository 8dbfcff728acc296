/*
 * Bundles one code, its tracking ids, an enabled flag and an action callback into a parameterless
 * composable that draws that code's item through showCodeItem.
 */
package app.pod.dialog

import androidx.compose.runtime.Composable
import com.talsatro.base.scanner.GCCode

internal class CodeTrackingLambda(
    private val code: GCCode,
    private val trackingIds: List<String>,
    private val enabled: Boolean,
    private val onAction: (GCCode, List<String>) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        showCodeItem(code, trackingIds, enabled, onAction)
    }
}
