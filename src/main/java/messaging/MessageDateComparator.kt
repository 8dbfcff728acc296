/*
 * Compares epoch milliseconds with the arguments swapped, so the later timestamp sorts first.
 */
package messaging

import app.api2.epochMillis
import com.talsatro.base.api.models.messaging.DriverMessage

// Orders messages newest first.
class MessageDateComparator : Comparator<DriverMessage> {
    override fun compare(o1: DriverMessage, o2: DriverMessage): Int {
        return compareValues(o2.dt.epochMillis, o1.dt.epochMillis)
    }
}
