/*
 * Returns true only when the calling thread is not the main looper's thread, as determined by
 * Looper.isCurrentThread.
 */
package threading

import android.os.Looper

class MainThreadCheck : () -> Boolean {
    override fun invoke(): Boolean {
        val mainLooper = Looper.getMainLooper()
        return !mainLooper.isCurrentThread
    }
}
