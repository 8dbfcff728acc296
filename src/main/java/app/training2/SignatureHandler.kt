/*
 * Starts the upload of a drawn signature and posts a sending message, unless the pending-actions
 * lock is already held.
 */
package app.training2

import android.graphics.Bitmap
import app.resources.R

internal class SignatureHandler(
    val receiver: LessonViewModel,
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // The lock is shared through the view model's pending actions.
        val lock = receiver.pendingActions.lock
        // Ignored while a previous upload still holds the lock
        if (lock.tryLock()) {
            try {
                receiver.messageLiveData.postValue(true to this.receiver.context.getString(R.string.progress_sending))
                receiver.launchIo { receiver.SignatureUploadCoroutine(bitmap).invoke() }
            } finally {
                // Released in finally so a throw while posting or launching cannot leave it
                // locked.
                lock.unlock(null)
            }
        }
    }

}
