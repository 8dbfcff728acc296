package app.preferences

import android.content.Context

/**
 * Preferences of the stop screens ("new_stop_prefs"), cleared at logout.
 */
class PreferencesStoreA(context: Context, name: String) : PreferencesStore(context, name) {

    /** The keys stored here: the ids of the new stops that were reported (and the ignore flag). */
    val trackedRouteIds: Set<String>
        get() = sharedPreferences.all.keys
}
