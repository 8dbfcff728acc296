/*
 * Holds question text, answer choices, zero-based position and question count.
 */
package app.training2

data class Question(val text: String, val answers: List<Answer>, val index: Int, val total: Int)
