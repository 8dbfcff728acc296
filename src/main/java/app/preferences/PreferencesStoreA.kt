package app.preferences

import android.content.Context

/**
 * Preferences of the stop screens ("new_stop_prefs"), cleared at logout.
 */
class PreferencesStoreA(context: Context, name: String) : PreferencesStore(context, name)
