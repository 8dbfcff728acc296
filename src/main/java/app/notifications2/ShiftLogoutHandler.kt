package app.notifications2

import androidx.compose.runtime.MutableState
import com.talsatro.base.api.models.Customer
import app.ui.compose2.DialogBuilder
import common.createDialogState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.R
import app.repo.CustomerRepo
import repo.ResourceFlow
import repo.listenResourceAsFlow
import app.viewmodel.CloseableCoroutineScope
import app.manager.LogoutManagerBase
import app.manager.WorkedShiftManager
import app.support3.StringResources

/**
 * Handles shift clock out and logout.
 *
 * @param baseDialogState mutable state to set dialog state.
 * @param userFeedbackState mutable state to set user feedback.
 */
class ShiftLogoutHandler(
    val shiftService: CloseableCoroutineScope,
    val events: MutableSharedFlow<Any>,
    val baseDialogState: MutableState<DialogBuilder?>,
    val userFeedbackState: MutableState<com.talsatro.ui.BaseViewModel.UserFeedback?>,
    val showSummary: Boolean = false,
    val showFeedback: Boolean = false) : KoinComponent {

    val customerRepository by inject<CustomerRepo>()
    val shiftStateFlow by inject<WorkedShiftManager>()
    val preferences by inject<LogoutManagerBase>()

    /** Ends the session, asking first when the customer uses worked shifts and a shift is active. */
    fun logout() {
        shiftService.launch {
            // Only the first emission is used. An empty flow or missing data counts as worked
            // shifts being disabled.
            val flow = ResourceFlow(customerRepository.listenResourceAsFlow(true)).firstOrNull()
            val customer: Customer? = flow?.data
            val clockOutFirst = customer != null && customer.isWorkedShiftEnabled
            // When the shift manager isn't listening, the session ends without any clock-out,
            // whatever the customer setting.
            if (shiftStateFlow.isListening.not()) {
                endShift()
            } else if (clockOutFirst) {
                // Nothing is clocked out here; endShiftAndLogout runs from the dialog callback.
                val dialog = createDialogState { endShiftAndLogout() }
                baseDialogState.value = dialog
            } else {
                clockOutAndLogOut()
            }
        }
    }

    /**
     * Same steps as clockOutAndLogOut, but launched in shiftService so that non-suspending callers
     * can use it.
     */
    fun endShiftAndLogout() {
        shiftService.launch {
            val result = shiftStateFlow.endShift()
            if (result.isSuccessful) {
                endShift()
            } else {
                userFeedbackState.value = com.talsatro.ui.BaseViewModel.UserFeedback(
                    StringResources.instance.getStringById(R.string.preference_end_shift_logout_error),
                    true
                )
            }
        }
    }

    /** Clock out and log out. */
    suspend fun clockOutAndLogOut() {
        val result = shiftStateFlow.endShift()
        if (result.isSuccessful) {
            endShift()
        } else {
            userFeedbackState.value = com.talsatro.ui.BaseViewModel.UserFeedback(
                StringResources.instance.getStringById(R.string.preference_end_shift_logout_error),
                true
            )
        }
    }

    fun endShift() {
        preferences.logout(
            showSummary,
            showFeedback
        )
    }
}
