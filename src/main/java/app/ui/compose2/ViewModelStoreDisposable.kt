/*
 * Effect cleanup result that clears the given ViewModelStore when disposed, discarding the view
 * models it holds.
 */
package app.ui.compose2

import androidx.lifecycle.ViewModelStore
import androidx.compose.runtime.DisposableEffectResult

private class ViewModelStoreDisposable(private val viewModelStore: ViewModelStore): DisposableEffectResult {
    override fun dispose() = viewModelStore.clear()
}
