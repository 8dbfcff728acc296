/*
 * Sets saveEnabled, which makes DvirScreen show its loading overlay, and clears old invalid ids
 * before launching the save coroutine on compDispatcher.
 */
package app.belrovan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SavePressedReference(
    private val viewModel: DVIRViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.saveEnabled.value = true
        viewModel.invalidPointIds.clear()
        viewModel.viewModelScope.launch(viewModel.coroutineConfig.compDispatcher) { SavePressedCoroutine(viewModel)() }
    }
}
