package app.manager

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime

/**
 * The device clock, read where the route, pickup and training jobs compare against "now". Each
 * read takes the clock anew.
 */
class TimeProvider {
    fun now(): OffsetDateTime = OffsetDateTime.now()

    val currentDate: LocalDate
        get() = LocalDate.now()

    val currentTime: LocalTime
        get() = LocalTime.now()
}
