/*
 * Function object that ignores its argument and dispatches on kind: 0 calls refreshStops(true), 1
 * calls updateImages with an empty list, and any other kind runs input as a no-argument callback.
 */
package app.mydrive

import com.talsatro.android.ui.pod.PodViewModel

class ActionLambda(
    val input: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                (input as MyDriveViewModel).refreshStops(true)
            }
            1 -> {
                (input as PodViewModel).updateImages(emptyList(), 6)
            }
            else -> {
                // Keyboard action: runs the wrapped callback.
                @Suppress("UNCHECKED_CAST")
                (input as () -> Unit).invoke()
            }
        }
    }
}
