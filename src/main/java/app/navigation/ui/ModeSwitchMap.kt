/*
 * Builds a lookup array indexed by MapScheme ordinal, in which NORMAL maps to 1 and every other
 * scheme keeps the default 0.
 */
package app.navigation.ui

import app.maps2.MapScheme

/**
 * Maps [MapScheme] ordinals to `when` branch indices.
 */
object ModeSwitchMap {
    @JvmField
    val switchMap =
        IntArray(MapScheme.values().size).also {
            @Suppress("ktlint:standard:chain-method-continuation")
            try {
                // If a NoSuchFieldError is raised, it is swallowed and the NORMAL entry keeps its
                // default.
                it[
                    MapScheme.NORMAL
                        .ordinal,
                ] = 1
            } catch (e: NoSuchFieldError) {
            }
        }
}
