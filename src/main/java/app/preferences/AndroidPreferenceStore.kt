/*
 * Reuses PreferencesStore unchanged, passing along a Context and a store name.
 */
package app.preferences

import android.content.Context

class AndroidPreferenceStore(context: Context, name: String) : PreferencesStore(context, name)
