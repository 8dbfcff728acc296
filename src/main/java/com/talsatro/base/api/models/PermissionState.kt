/*
 * Two outcomes for a permission: already granted, or still to request.
 */
package com.talsatro.base.api.models

enum class PermissionState {
    GRANTED,
    NEEDS_REQUESTING,
}
