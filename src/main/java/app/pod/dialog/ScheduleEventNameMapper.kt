package app.pod.dialog

import com.talsatro.base.api.models.schedule.ScheduleEvent

// kind 0 passes an Int through unchanged; any other kind maps a ScheduleEvent to its name
internal class ScheduleEventNameMapper(private val kind: Int) : (Any?) -> Any? {
    /**
     * Unchecked casts: a null argument, or one of the wrong type for kind, throws.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> it as Int
        else -> (it as ScheduleEvent).name
    }
}
