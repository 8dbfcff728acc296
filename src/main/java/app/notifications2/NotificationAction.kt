/*
 * Describes one button on a notification. NotificationHelper uppercases actionText, turns
 * drawableRes into an icon when it is present, and passes id and bundle to
 * createNotificationPendingIntent. Equality covers all four fields; because Bundle keeps Object's
 * reference equality, two actions with separate bundles holding the same keys compare unequal.
 */
package app.notifications2

import android.os.Bundle

class NotificationAction(
    val id: Int,
    val actionText: String,
    val drawableRes: Int?,
    val bundle: Bundle?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationAction) return false
        if (id != other.id) return false
        if (actionText != other.actionText) return false
        if (drawableRes != other.drawableRes) return false
        if (bundle != other.bundle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + actionText.hashCode()
        result = 31 * result + (drawableRes?.hashCode() ?: 0)
        result = 31 * result + (bundle?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "NotificationAction(id=$id, actionText=$actionText, drawableRes=$drawableRes, bundle=$bundle)"
}
