/*
 * Marker sizes, each carrying a scale factor, with MEDIUM at 1.0.
 */
package com.talsatro.base.api.models.preferences

enum class MarkerSize(val scale: Float) {
    SMALL(0.8f),
    MEDIUM(1.0f),
    LARGE(1.4f)
}
