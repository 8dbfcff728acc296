/*
 * Matches stops that are not completed, passing flag as useCombined and ignoring the time.
 */
package app.manager

import com.talsatro.base.api.models.Stop
import java.time.LocalTime

class PendingPredicate(private val flag: Boolean) : (Stop, LocalTime) -> Boolean {
    override fun invoke(it: Stop, t: LocalTime): Boolean {
        return !it.isCompleted(useCombined = flag)
    }
}
