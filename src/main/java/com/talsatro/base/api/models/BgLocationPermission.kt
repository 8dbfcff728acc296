/*
 * Links the Android background-location permission to the dashboard location banner string through
 * SinglePermission.
 */
package com.talsatro.base.api.models

import android.Manifest

import androidx.annotation.Keep

import app.R

@Keep
class BgLocationPermission : SinglePermission(
    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    R.string.dashboard_location_permission_banner
)
