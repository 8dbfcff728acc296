package app.support3

/**
 * Puts a lesson's answers in a new order when a failed test is retaken (LessonViewModel injects
 * it; RetakeQuestionsAction calls it).
 */
class VideoRepository {
    fun <T> shuffle(items: List<T>): List<T> = items.shuffled()
}
