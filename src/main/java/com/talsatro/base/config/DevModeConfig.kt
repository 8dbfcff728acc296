/*
 * Dev mode applies only to drivers whose id is in the set, and the default empty set matches none.
 */
package com.talsatro.base.config

data class DevModeConfig(
    val ids: Set<Long> = emptySet()
) {
    fun isDevMode(driverId: Long): Boolean {
        return ids.contains(driverId)
    }
}
