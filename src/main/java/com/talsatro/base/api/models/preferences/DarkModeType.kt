/*
 * Dark mode choices: follow the system setting, or force it on or off.
 */
package com.talsatro.base.api.models.preferences

enum class DarkModeType {
    SYSTEM,
    ON,
    OFF
}
