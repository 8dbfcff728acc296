package app.preferences

/**
 * Settings storage that a logout wipes (DatabaseWrapper: every table of the app database).
 */
interface AppSettings {
    fun clearAll()
}
