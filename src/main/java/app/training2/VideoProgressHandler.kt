/*
 * Turns video progress callbacks into a completion flag on the view model.
 */
package app.training2

import app.logging.Logger2

internal class VideoProgressHandler(
    private val receiver: LessonViewModel,
) : (Long, Long) -> Unit {
    override fun invoke(progress: Long, duration: Long) {
        with(receiver) {
            // Once set, the flag is not cleared here, so later callbacks are ignored.
            if (!isSubmitting) {
                // The video counts as complete once more than 90% has played
                (progress.toFloat() / duration.toFloat() > 0.9f).also {
                    // For example, 95 of 100 gives 0.95 and sets the flag; 80 of 100 leaves it
                    // false.
                    isSubmitting = it
                    if (it) Logger2.log("video marked complete")
                }
            }
        }
    }
}
