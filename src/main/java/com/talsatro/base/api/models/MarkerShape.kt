/*
 * Marker shapes, each carrying a fixed integer code starting at zero.
 */
package com.talsatro.base.api.models

enum class MarkerShape(val value: Int) {
    UNKNOWN(0),
    CIRCLE(1),
    SQUARE(2),
    TRIANGLE(3);
}
