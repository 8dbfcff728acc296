package app.repo

import androidx.navigation.NavHostController
import org.koin.core.parameter.parametersOf

// Runs one of two actions, chosen by id, on the given target.
class SimpleAction(
    private val target: Any,
    private val id: Int
) : () -> Any {
    /**
     * Every id other than 0 takes the else branch.
     */
    override operator fun invoke(): Any =
        when (id) {
            // Id 0 requires target to be a ScheduleEventsRepo; any other type throws
            // ClassCastException.
            0 -> parametersOf((target as ScheduleEventsRepo).month)
            else -> {
                (target as NavHostController).navigate("route_details}")
                Unit
            }
        }
}
