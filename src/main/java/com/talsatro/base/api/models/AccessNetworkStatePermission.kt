/*
 * Wraps the single ACCESS_NETWORK_STATE Android permission as a SinglePermission.
 */
package com.talsatro.base.api.models

class AccessNetworkStatePermission : SinglePermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
