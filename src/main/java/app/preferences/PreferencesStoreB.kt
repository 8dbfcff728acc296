package app.preferences

import android.content.Context

/**
 * The app's session preferences ("app"): the signed-in user, token and mode.
 */
class PreferencesStoreB(context: Context, name: String = "app") : PreferencesStore(context, name)
