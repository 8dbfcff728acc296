/*
 * Holds one calendar entry for a route, shift or time off, with its driver, and maps its type to a
 * display color.
 */
package com.talsatro.base.api.models.schedule

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.annotation.ColorInt
import resources.R
import java.time.OffsetDateTime

data class ScheduleEvent(
    val id: Long,
    val eventType: EventType,
    val name: String,
    val date: OffsetDateTime,
    val startDate: OffsetDateTime?,
    val endDate: OffsetDateTime?,
    val driverName: String,
    val driverId: Long
) {
    @SuppressLint("UseCompatLoadingForColorStateLists")
    @ColorInt
    fun eventColor(resources: Resources): Int {
        val eventColorsArray = resources.obtainTypedArray(R.array.label_colors)
        // Route events pick from label_colors by driverId modulo the array size, so each driver
        // keeps one color. For example, driverId 13 with 10 entries gives index 3, and blue_900 is
        // used if that entry holds no color.
        val result = when(eventType) {
            EventType.ROUTE -> eventColorsArray.getColor(
                driverId.toInt() % eventColorsArray.length(),
                resources.getColor(R.color.blue_900, null)
            )
            EventType.SHIFT -> resources.getColor(R.color.error_red, null)
            EventType.TIME_OFF -> resources.getColor(R.color.info_blue, null)
        }
        // Recycled after the when, so the array is released on every branch.
        eventColorsArray.recycle()
        return result
    }
}
