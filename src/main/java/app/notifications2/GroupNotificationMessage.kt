/*
 * Immutable title and message pair with value equality. Two instances holding the same strings
 * compare equal and hash alike, with the hash computed as title hash × 31 + message hash.
 */
package app.notifications2

class GroupNotificationMessage(
    val title: String,
    val message: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupNotificationMessage) return false
        if (title != other.title) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString() = "GroupNotificationMessage(title=$title, message=$message)"
}
