/*
 * Route optimization setting that chooses between fastest and shortest routes.
 */
package com.talsatro.base.api.models.preferences

enum class NavOptimizationMode {
    FASTEST,
    SHORTEST
}
