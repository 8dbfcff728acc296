package app.manager

import com.talsatro.base.api.models.Stop
import java.time.LocalTime

/**
 * The time is ignored; flag is passed to isAttempted as useCombined.
 */
class AttemptedPredicate(private val flag: Boolean) : (Stop, LocalTime) -> Boolean {
    override fun invoke(it: Stop, t: LocalTime): Boolean {
        return it.isAttempted(useCombined = flag)
    }
}
