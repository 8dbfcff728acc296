/*
 * Keeps a blocking dialog in step with the activity's lock state. While the activity is at least
 * STARTED, repeatOnLifecycle runs CollectUiLockedAction; it cancels that block when the activity
 * drops below STARTED and starts it again on return. The only shared state is
 * activity.lockController, which holds the dialog currently shown, or null.
 */
package app.mainviewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.talsatro.android.ui.GCUILockingActivity
import kotlinx.coroutines.CoroutineScope

class ObserveUiLockedAction(
    private val activity: GCUILockingActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            CollectUiLockedAction(activity),
        )
    }

    /** Shows a blocking dialog while the UI is locked and removes it once unlocked. */
    class CollectUiLockedAction(
        private val activity: GCUILockingActivity,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            activity.lockStateLazy.value.lockedFlow.collect { locked ->
                val shownDialog = activity.lockController
                // Every emission first dismisses and forgets the previous dialog. So an unlock
                // leaves lockController null, and two locked emissions in a row replace the dialog
                // instead of stacking a second one.
                if (shownDialog != null) {
                    if (shownDialog.isShowing) {
                        activity.lockController?.dismiss()
                    }
                    activity.lockController = null
                }
                if (locked) {
                    val dialog = MaterialDialog(activity)
                    dialog.lifecycleOwner(activity)
                    dialog.message(2131887294)
                    dialog.cancelable(false)
                    dialog.cancelOnTouchOutside(false)
                    dialog.show()
                    activity.lockController = dialog
                }
            }
        }
    }
}
