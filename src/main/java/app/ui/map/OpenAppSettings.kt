package app.ui.map

import app.ui2.appSettingsIntent
import com.talsatro.ui.BaseViewModel

/**
 * Opens the app's settings screen, where a denied permission is granted (ZoneCallback kind 1,
 * NavigationAction kind 1).
 */
fun openAppSettings(owner: BaseViewModel) {
    val context = owner.context
    context.startActivity(context.appSettingsIntent())
}
