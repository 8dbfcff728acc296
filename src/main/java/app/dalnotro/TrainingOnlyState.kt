/*
 * Holds, as one immutable value, the app name, loading flag, intent response, redirect time, to-do
 * items with done and to-do counts, and announcements with one in focus; every field has a
 * default.
 */
package app.dalnotro

import com.talsatro.base.api.models.announcements.Announcement
import com.talsatro.base.mlx.TrainingIntentResponse
import app.dashboard.checklist.TrainingItem

data class TrainingOnlyState(
    val appName: String = "",
    val loading: Boolean = false,
    val response: TrainingIntentResponse? = null,
    val redirectTime: Long? = null,
    val todoItems: List<TrainingItem> = emptyList(),
    val trainingsDone: Int = 0,
    val trainingsToDo: Int = 0,
    val announcements: List<Announcement> = emptyList(),
    val announcementInFocus: Announcement? = null
)
