package app.params

import app.api2.toEpochMillis
import com.talsatro.base.api.models.schedule.TimeOffRequest
import java.lang.reflect.Field

// Mode 0 orders fields by name; any other mode orders time-off requests by start, latest first.
class SortKeyComparator(val mode: Int) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int {
        return when (mode) {
            // The casts throw ClassCastException when mode 0 is given anything but Field
            // instances.
            0 -> { first as Field; second as Field
                compareValues(first.name, second.name)
            }
            else -> { first as TimeOffRequest; second as TimeOffRequest
                // The arguments are swapped so later starts sort first; a null start sorts after
                // all non-null ones.
                compareValues(
                    second.start?.toEpochMillis(),
                    first.start?.toEpochMillis()
                )
            }
        }
    }
}
