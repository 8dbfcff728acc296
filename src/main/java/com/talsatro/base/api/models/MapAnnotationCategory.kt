/*
 * Maps integer category codes to named categories with display labels; fromStringInt falls back to
 * NOTE for non-numeric or unknown codes, so "x" and "9" both give NOTE.
 */
package com.talsatro.base.api.models

enum class MapAnnotationCategory(val value: Int, val display: String) {
    NOTE(1, "Note"),
    APARTMENT_MAP(2, "Apartment Map"),
    BATHROOM(3, "Bathroom"),
    GATE_CODE(4, "Gate Code"),
    PARKING(5, "Parking"),
    REMINDER(6, "Reminder");

    companion object {
        private val map = entries.associateBy(MapAnnotationCategory::value)

        fun fromInt(type: Int): MapAnnotationCategory? = map[type]
        fun fromStringInt(type: String): MapAnnotationCategory =
            (type.toIntOrNull() ?: NOTE.value).let { fromInt(it) } ?: NOTE
    }
}
