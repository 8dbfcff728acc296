package app.manager

import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * The app's clock: the current date and time in the device's zone. Injected where code needs
 * "now", so runs can hand in another clock.
 */
open class TimeUtilsKt {
    open fun currentDateTime(): OffsetDateTime = OffsetDateTime.now()

    open fun currentDate(): LocalDate = LocalDate.now()
}
