/*
 * Describes one notification for NotificationHelper.createNotification to build. Only id, title
 * and text are required; the rest default to the main channel, the design icon and auto-cancel,
 * with no actions, progress or big-text style. Equality and hashing cover all fifteen properties,
 * so two descriptions match only when every setting matches, including the action list element by
 * element.
 */
package app.notifications2

import android.app.Activity
import android.app.PendingIntent
import design.R
import kotlin.reflect.KClass

/**
 * When pendingActivity is set, it takes precedence over intent. progress is a 0–100 percentage,
 * and null hides the bar.
 */
class NotificationInfo(
    val id: Int,
    val title: String,
    val contentText: String,
    val iconRes: Int = R.drawable.ic_descartes_one_color,
    val channelId: String = "Main Channel",
    val pendingActivity: KClass<out Activity>? = null,
    val intent: PendingIntent? = null,
    val styleBigText: Boolean = false,
    val actions: List<NotificationAction> = emptyList(),
    val autoCancel: Boolean = true,
    val onGoingNtf: Boolean = false,
    val category: String? = null,
    val fullScreenIntent: PendingIntent? = null,
    val onlyAlertOnce: Boolean = false,
    val progress: Int? = null) {

    /**
     * Checks the properties in declaration order and returns at the first difference. The actions
     * lists are compared pairwise through NotificationAction.equals.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationInfo) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (contentText != other.contentText) return false
        if (iconRes != other.iconRes) return false
        if (channelId != other.channelId) return false
        if (pendingActivity != other.pendingActivity) return false
        if (intent != other.intent) return false
        if (styleBigText != other.styleBigText) return false
        if (actions != other.actions) return false
        if (autoCancel != other.autoCancel) return false
        if (onGoingNtf != other.onGoingNtf) return false
        if (category != other.category) return false
        if (fullScreenIntent != other.fullScreenIntent) return false
        if (onlyAlertOnce != other.onlyAlertOnce) return false
        if (progress != other.progress) return false
        return true
    }

    @Suppress("CyclomaticComplexMethod")
    override fun hashCode(): Int {
        // Starts from id and folds in each property with multiplier 31; nullable properties add 0
        // when null. For example, with id 1 and a title hash of 5 folded so far, result = 31·1 + 5
        // = 36.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + contentText.hashCode()
        result = 31 * result + iconRes
        result = 31 * result + channelId.hashCode()
        result = 31 * result + (pendingActivity?.hashCode() ?: 0)
        result = 31 * result + (intent?.hashCode() ?: 0)
        result = 31 * result + styleBigText.hashCode()
        result = 31 * result + actions.hashCode()
        result = 31 * result + autoCancel.hashCode()
        result = 31 * result + onGoingNtf.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (fullScreenIntent?.hashCode() ?: 0)
        result = 31 * result + onlyAlertOnce.hashCode()
        result = 31 * result + (progress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationInfo(id=$id, title=$title, contentText=$contentText, iconRes=$iconRes, " +
            "channelId=$channelId, pendingActivity=$pendingActivity, intent=$intent, styleBigText=$styleBigText, " +
            "actions=$actions, autoCancel=$autoCancel, onGoingNtf=$onGoingNtf, category=$category, " +
            "fullScreenIntent=$fullScreenIntent, onlyAlertOnce=$onlyAlertOnce, progress=$progress)"
    }
}
