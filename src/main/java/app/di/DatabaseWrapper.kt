/*
 * Exposes the API Room database as AppSettings; clearAll empties its tables.
 */
package app.di

import app.preferences.AppSettings
import com.talsatro.android.db.TalsaTroApiDatabase

class DatabaseWrapper(val database: TalsaTroApiDatabase) : AppSettings {

    override fun clearAll() {
        database.clearAllTables()
    }
}
