/*
 * Wraps a call to ManifestScreenWithBottomSheet in a (Composer, Int) function object. It forwards
 * the manifest view model, the optional main view model, the optional UI state and the shared
 * menu-disabled flag unchanged.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.mainviewmodel.MainViewModel
import manifest.ManifestViewModel
import manifest.ManifestViewModel.UiState

/** (composer, changed) -> ManifestScreenWithBottomSheet(state, callback, editor, menuDisabledState). */
internal class MenuStateInvoker(
    private val state: ManifestViewModel,
    private val callback: MainViewModel?,
    private val editor: UiState?,
    private val menuDisabledState: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The MutableState itself is passed, so the screen's writes to it are seen by every
        // holder.
        ManifestScreenWithBottomSheet(state, callback, editor, menuDisabledState)
    }
}
