/*
 * Wraps the single ACCESS_WIFI_STATE Android permission as a SinglePermission.
 */
package com.talsatro.base.api.models

class AccessWifiStatePermission : SinglePermission(android.Manifest.permission.ACCESS_WIFI_STATE)
