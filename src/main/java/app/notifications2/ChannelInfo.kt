/*
 * Wraps one notification channel's settings and builds the matching platform NotificationChannel
 * once, at construction, right after ChannelSupport.verify() runs.
 */
package app.notifications2

import android.app.NotificationChannel
import compat.ChannelSupport

class ChannelInfo(
    val importance: Int,
    val id: String,
    val name: String,
    val description: String?) {

    val channel: NotificationChannel

    init {
        ChannelSupport.verify()
        val cha = NotificationChannel(id, name, importance)
        cha.description = description
        channel = cha
    }

    /**
     * Equality and hashing use only the four constructor values and never the built channel. For
     * example, hash = ((id·31 + name)·31 + importance)·31 + description, and a null description
     * adds 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ChannelInfo &&
            id == other.id &&
            name == other.name &&
            importance == other.importance &&
            description == other.description
    }

    override fun hashCode() =
        ((id.hashCode() * 31 + name.hashCode()) * 31 + importance) * 31 + (description?.hashCode() ?: 0)

    override fun toString() = "ChannelInfo(id=$id, name=$name, importance=$importance, desc=$description)"
}
