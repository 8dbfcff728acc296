/*
 * Holds a badge's background colour and text colour as a value type whose equality, hash and text
 * form all depend on both colours, so equal pairs compare and hash alike.
 */
package app.ui.compose2

import androidx.compose.ui.graphics.Color

class BadgeColors(val badgeColor: Color, val badgeTextColor: Color) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is BadgeColors) {
            return false
        }

        val otherColors = other

        if (this.badgeColor != otherColors.badgeColor) {
            return false
        }
        if (this.badgeTextColor != otherColors.badgeTextColor) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Multiplying the first hash by 31 makes swapped colour pairs usually hash differently.
        return this.badgeColor.hashCode() * 31 + this.badgeTextColor.hashCode()
    }

    override fun toString(): String {
        return "BadgeColors(badgeColor=${this.badgeColor}, badgeTextColor=${this.badgeTextColor})"
    }
}
