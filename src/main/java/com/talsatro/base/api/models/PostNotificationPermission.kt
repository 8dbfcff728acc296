/*
 * Binds the POST_NOTIFICATIONS permission to a dashboard banner string resource through
 * SinglePermission.
 */
package com.talsatro.base.api.models

import android.Manifest
import res.R

class PostNotificationPermission : SinglePermission(
    Manifest.permission.POST_NOTIFICATIONS,
    R.string.dashboard_notifications_permission_banner
)
