/*
 * Three-way setting for automatic navigation: never, split or always.
 */
package com.talsatro.base.api.models.preferences

enum class AutoNavigate {
    NEVER,

    SPLIT,

    ALWAYS,
}
