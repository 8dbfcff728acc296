/*
 * Size setting for the location indicator: small, medium or large.
 */
package com.talsatro.base.api.models.preferences

enum class LocationIndicatorSize {
    SMALL, MEDIUM, LARGE
}
