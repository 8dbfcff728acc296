package app.preferences

/**
 * Locally stored settings and data that logout wipes (DatabaseWrapper empties the database).
 */
interface AppSettings {
    fun clearAll()
}
