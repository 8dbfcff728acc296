package timecard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The time card's resume effect (EffectActionLambda kind 0): starts the break refresh in the view
 * model's scope, so it is cancelled when that scope is cleared, and returns an empty pause effect.
 */
fun TimeCardViewModel.refreshBreakOnResume(): NoOpCallback {
    viewModelScope.launch { refreshBreakCoroutine() }
    return NoOpCallback()
}
