/*
 * Permission group that asks for fine and coarse location together and shows a dashboard banner
 * string.
 */
package com.talsatro.base.api.models

import android.Manifest
import app.R

class FineLocationPermission : MultiplePermissions(
    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
    R.string.dashboard_fine_location_permission_banner
)
