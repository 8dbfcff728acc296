/*
 * Preference store named remote_config_preferences that also exposes the StopMapper whose moshi()
 * decodes stored overrides.
 */
package app.manager

import android.content.Context
import app.preferences.PreferencesStore
import app.support3.StopMapper

class RemoteConfigPreferences(context: Context?, val configHolder: StopMapper) : PreferencesStore(context, "remote_config_preferences") {

}
