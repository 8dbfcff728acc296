package app.manager

import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * The device clock, read through one injected object.
 */
open class TimeManager {
    open fun currentDateTime(): OffsetDateTime = OffsetDateTime.now()

    open fun currentDate(): LocalDate = currentDateTime().toLocalDate()
}
