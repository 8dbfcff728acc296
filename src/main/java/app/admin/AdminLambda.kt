package app.admin

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of the schedule drawer entry ([kind] 3): the screen replaces an open copy
 * of itself (pops up to "schedule", inclusive), like the other drawer entries.
 */
class AdminLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            3 -> builder.popUpTo("schedule") { inclusive = true }
        }
    }
}
