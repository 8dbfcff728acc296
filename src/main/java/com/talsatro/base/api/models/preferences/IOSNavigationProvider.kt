/*
 * Lists the five navigation app choices that a preference can name.
 */
package com.talsatro.base.api.models.preferences

enum class IOSNavigationProvider {HERE,GMAPS, WAZE, APPLE, SYGIC}
