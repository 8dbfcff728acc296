/*
 * Declares the app-wide configuration that implementations fill with URL, device, build and screen
 * values, while the default getters derive the app name, an info string and the HTTP user agent
 * from those values.
 */
package com.talsatro.base.config

interface AppConfig {
    val baseUrl: String
    val deviceInfo: DeviceInfo
    /**
     * The name follows isDebug, so a debug implementation reports the Debug name in getUserAgent
     * as well.
     */
    val appName: String get() = if (isDebug) "TalsaTroAndroidDebug" else "TalsaTroAndroid"
    val appVersion: String
    val appVersionCode: Int
    val isStaging: Boolean
    val isDebug: Boolean
    val userFontScale: Float
    val isScanner: Boolean
    val isTablet: Boolean
    val isTenInchTablet: Boolean
    val appInfo: String get() = "release - $appVersion (${appVersionCode})"

    /**
     * Produces e.g. "TalsaTroAndroid/<version> (com.talsatro.android; build: <code>; <os>)
     * <manufacturer> <model>"; debug builds send the Debug app name.
     */
    fun getUserAgent(): String =
        run {
            val name = appName
            val version = appVersion
            val versionCode = appVersionCode
            val os = deviceInfo.os
            val manufacturer = deviceInfo.manufacturer
            val model = deviceInfo.model
            "$name/$version (com.talsatro.android; build: $versionCode; $os) $manufacturer $model"
        }
}
