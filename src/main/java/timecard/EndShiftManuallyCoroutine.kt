package timecard

import com.talsatro.android.R
import com.talsatro.ui.BaseViewModel.ErrorState
import app.logging.Logger2 as Logger

internal suspend fun TimeCardViewModel.endShiftManuallyCoroutine() {
    messageBus.logEvent("timecard_stopped_working")

    messageLiveData.postValue(Pair(true, "Ending shift"))
    val request = timeCardUseCase.endShift()

    if (!request.isSuccessful) {
        val e = request.error
        // IllegalStateException messages are shown as they are (empty if null); every other
        // failure gets the generic message.
        if (e?.exception is IllegalStateException) {
            errorState.value = ErrorState(e.exception.message ?: "", true)
        } else {
            errorState.value = ErrorState(getStringRes(R.string.general_error_message), true)
        }
        Logger.error("Error ending shift: ${e?.exception.toString()}")
    }
    // The progress message is cleared and the state republished on success and failure alike.
    messageLiveData.postValue(Pair(false, null))

    publishClockedState()
}
