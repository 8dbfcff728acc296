package app.dashboard.checklist

import model.ListItem

data class TrainingItem(
    val id: Long,
    val title: String,
    val moduleTitle: String,
    val completed: Boolean
) : ListItem, Completable {
    /**
     * Only mirrors the completed flag.
     */
    override fun isCompleted() = completed
}
