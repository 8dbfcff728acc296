package app.ui.stops

import androidx.lifecycle.viewModelScope
import com.talsatro.base.api.models.AvailableRoute

/**
 * The transfer confirmation's Transfer button (TransferConfirmDialog): the stops [stopIds] move to
 * [route] (SubmitTransferCoroutine, on the IO dispatcher).
 */
class TransferStopsAction(
    private val handler: StopSelectionHandlerImpl,
    private val stopIds: List<*>,
    private val route: AvailableRoute,
) : () -> Unit {
    override fun invoke() {
        handler.coroutineConfig.launchOnIO(handler.viewModel.viewModelScope) {
            SubmitTransferCoroutine(handler, stopIds.map { it as Long }, route).run()
        }
    }
}
