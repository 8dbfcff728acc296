package timecard

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of the time card drawer entry ([kind] 0): the screen replaces an open copy
 * of itself (pops up to "timecard", inclusive), like the other drawer entries.
 */
class TimecardLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            0 -> builder.popUpTo("timecard") { inclusive = true }
        }
    }
}
