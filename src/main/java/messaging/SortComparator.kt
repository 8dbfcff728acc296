/*
 * Orders values chosen by kind. Kind 0 puts lists of messages newest first by their first
 * message's time. Kind 1 sorts int arrays by their first element. Any other kind sorts questions
 * by questionOrder.
 */
package messaging

import app.api2.toEpochMillis
import com.talsatro.base.api.models.messaging.DriverMessage
import com.talsatro.base.api.models.training.MultipleChoiceQuestion

class SortComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(p0: Any?, p1: Any?): Int {
        when (kind) {
            0 -> {
                // p1 is passed before p0, which reverses the order.
                return compareValues(
                    (p1 as List<DriverMessage>).first().dt.toEpochMillis(),
                    (p0 as List<DriverMessage>).first().dt.toEpochMillis()
                )
            }
            1 -> {
                return (p0 as IntArray)[0] - (p1 as IntArray)[0]
            }
            else -> {
                return compareValues(
                    (p0 as MultipleChoiceQuestion).questionOrder,
                    (p1 as MultipleChoiceQuestion).questionOrder
                )
            }
        }
    }
}
