/*
 * Function2 wrapper that calls handleUserFeedbackState again with the stored view model and
 * snackbar state. The caller's changed argument is ignored: the stored flags, with bit 1 forced
 * on, are passed through updateChangedFlags.
 */
package app.ui.compose2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.talsatro.ui.BaseViewModel

class UserFeedbackStateContent(val receiver: BaseViewModel, val snackbarHostState: SnackbarHostState, val changedFlags: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        handleUserFeedbackState(receiver, snackbarHostState, composer, updateChangedFlags(changedFlags or 1))
    }
}
