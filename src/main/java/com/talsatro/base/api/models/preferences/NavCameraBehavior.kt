/*
 * Camera behavior choices during navigation: fixed, dynamic or custom.
 */
package com.talsatro.base.api.models.preferences

enum class NavCameraBehavior {
    FIXED, DYNAMIC, CUSTOM
}
