package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value settings kept in the shared preferences file [name]. A missing long reads as -1, the
 * value the app uses for an unset id.
 */
open class PreferencesStore(context: Context?, name: String) {

    val sharedPreferences: SharedPreferences =
        requireNotNull(context).getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String): String? = sharedPreferences.getString(key, null)

    fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    fun getLong(key: String): Long = sharedPreferences.getLong(key, -1L)

    /**
     * Stores a Boolean, Int, Long, Float or String (other values as their text); null removes the
     * key.
     */
    fun savePreference(key: String, value: Any?) {
        val editor = sharedPreferences.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * Removes every stored value.
     */
    fun reset() {
        sharedPreferences.edit().clear().apply()
    }
}
