/*
 * Forwards an answer press to the view model by launching its answer coroutine on IO.
 */
package app.training2

internal class AnswerPressHandler(
    private val receiver: LessonViewModel,
) : (Answer) -> Unit {
    override fun invoke(answer: Answer) {
        receiver.launchIo { receiver.AnswerPressCoroutine(answer).invoke() }
    }
}
