/*
 * Lesson screen states: loading, a loaded question, or content whose nullable fields are optional
 * sections.
 */
package app.training2

sealed class LessonState {
    object Loading : LessonState()
    class Loaded(val question: Question) : LessonState()
    class Content(val title: String, val lessonDescription: String, val imageUrl: String?, val videoUrl: String?, val footer: String?, val subtitle: String?) : LessonState()
}
