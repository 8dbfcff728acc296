/*
 * Holds one answer option with its position, text and answered/correct state.
 */
package app.training2

data class Answer(
    val order: Int,
    val text: String,
    val attemptedAnswered: Boolean,
    val isCorrect: Boolean,
)
