/*
 * Kind 0 logs an analytics event and posts LogoutEvent, which HandleSettingsEvents turns into the
 * terms of service tab; other kinds act on a receiver of a different type.
 */
package app.ui.settings

import app.settings.SettingsEvent
import c1.H_2

internal class ShowTosReference(private val receiver: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as MainSettingsViewModel).let {
                it.analytics.logEvent("settings_launched_terms_of_service")
                it.eventChannel.post(SettingsEvent.LogoutEvent)
            }
            else -> (receiver as c1.t_2).let { if (it.l == null || it.f.R1() == H_2.Inactive) it.c.invoke() }
        }
    }
}
