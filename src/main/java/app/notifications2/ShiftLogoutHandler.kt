/*
 * Chooses how a logout proceeds and carries it out. performLogout reads the customer once from
 * CustomerRepo and asks WorkedShiftManager whether it is listening. From that it either resets the
 * mode directly, shows a confirmation dialog through baseDialogState, or ends the shift first. In
 * both shift-ending paths, success resets the mode through endShift, while failure posts an error
 * through userFeedbackState.
 */
package app.notifications2

import androidx.compose.runtime.MutableState
import com.talsatro.base.api.models.Customer
import app.ui.compose2.DialogBuilder
import app.ui.compose2.addNegativeAction
import app.ui.compose2.addPositiveAction
import app.ui.compose2.buttons
import app.ui.compose2.createDialogState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.R
import app.repo.CustomerRepo
import app.viewmodel.CloseableCoroutineScope
import app.manager.LogoutManagerBase
import app.manager.WorkedShiftManager
import app.support3.StringResources
import analytics.CompositeAnalyticsTracker

/**
 * Handles shift clock out and logout.
 *
 * @param baseDialogState mutable state to set dialog state.
 * @param userFeedbackState mutable state to set user feedback.
 */
internal class ShiftLogoutHandler(
    val shiftService: CloseableCoroutineScope,
    val events: MutableSharedFlow<Any>,
    val baseDialogState: MutableState<DialogBuilder?>,
    val userFeedbackState: MutableState<com.talsatro.ui.BaseViewModel.UserFeedback?>,
    val showSummary: Boolean = false,
    val showFeedback: Boolean = false) : KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so these definitions must be registered before
     * logout first runs.
     */
    val customerRepository by inject<CustomerRepo>()
    val shiftStateFlow by inject<WorkedShiftManager>()
    val preferences by inject<LogoutManagerBase>()
    val analytics by inject<CompositeAnalyticsTracker>()

    /** Ends the session, asking first when the customer uses worked shifts and a shift is active. */
    fun logout() {
        shiftService.launch { performLogout() }
    }

    /** [logout]'s steps, in the caller's coroutine. */
    suspend fun performLogout() {
        // Takes just the first emission. An empty flow or missing data leaves customer null, which
        // makes clockOutFirst false.
        val flow = customerRepository.listenToRepo(true).firstOrNull()
        val customer: Customer? = flow?.data
        val clockOutFirst = customer != null && customer.isWorkedShiftEnabled()
        // Branch order matters here. When the manager is not listening, the mode resets at once
        // whatever the customer is. When it is listening, worked-shift customers are asked first
        // and everyone else is clocked out without a prompt.
        if (shiftStateFlow.isListening.not()) {
            endShift()
        } else if (clockOutFirst) {
            val dialog = createDialogState {
                titleRes = R.string.worked_shift_review_end_shift
                messageRes = R.string.preference_end_shift_logout_message
                buttons {
                    addPositiveAction(R.string.preference_end_shift_logout) { endShiftAndLogout() }
                    addNegativeAction(R.string.action_cancel) { baseDialogState.value = null }
                }
            }
            // Publishing the dialog is all this path does; the logout continues only if the
            // positive action runs endShiftAndLogout.
            baseDialogState.value = dialog
        } else {
            clockOutAndLogOut()
        }
    }

    fun endShiftAndLogout() {
        // Launched on shiftService because the dialog callback cannot suspend; the body is the
        // same as clockOutAndLogOut.
        shiftService.launch {
            val result = shiftStateFlow.endShift()
            if (result.isSuccessful) {
                endShift()
            } else {
                userFeedbackState.value = com.talsatro.ui.BaseViewModel.UserFeedback(
                    StringResources.getStringById(R.string.preference_end_shift_logout_error),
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
                StringResources.getStringById(R.string.preference_end_shift_logout_error),
                true
            )
        }
    }

    /**
     * Within this class it runs when no shift is being listened to, or after
     * WorkedShiftManager.endShift has succeeded. It does not end a shift itself.
     */
    fun endShift() {
        // Back to the login screen; the stored preferences are reset.
        preferences.setMode(true, false, false)
    }
}
