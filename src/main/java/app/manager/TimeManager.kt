package app.manager

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.zone.ZoneRules

/**
 * The device clock, read through one injected object.
 */
open class TimeManager {
    open fun currentDateTime(): OffsetDateTime = OffsetDateTime.now()

    open fun currentDate(): LocalDate = currentDateTime().toLocalDate()

    open fun systemZoneRules(): ZoneRules = ZoneId.systemDefault().rules
}
