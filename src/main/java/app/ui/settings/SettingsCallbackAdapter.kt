/*
 * Adapts two untyped arguments to a callback chosen by kind. Kind 0 forwards them as strings to a
 * (String, String) handler, and kind 1 treats them as positions, swaps two manifest items and
 * republishes the list.
 */
package app.ui.settings

import app.manifest.ManifestViewModel
import java.util.Collections
import kotlinx.coroutines.flow.update

class SettingsCallbackAdapter(
    private val kind: Int,
    private val target: Any,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (this.kind) {
            0 -> (this.target as (String, String) -> Unit).invoke(first as String, second.toString())
            1 -> {
                val from = first as Int
                val to = second as Int
                val viewModel = this.target as ManifestViewModel
                val uiState = viewModel.state
                // Reorders the items and publishes them only while a state is present
                if (uiState.value != null) {
                    // Collections.swap throws IndexOutOfBoundsException if either index is outside
                    // the list; swapping 1 and 3 in [a, b, c, d] gives [a, d, c, b].
                    Collections.swap(viewModel.manifestItems, from, to)
                    uiState.update { it?.copy(viewModel.manifestItems) }
                }
            }
        }
    }
}
