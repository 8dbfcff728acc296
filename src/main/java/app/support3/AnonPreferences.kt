/*
 * Provides an anonymous install id and a per-driver day key, both backed by the "anon_preferences"
 * store. The UUID is read from the store, or created and saved there, only once; after that it
 * comes from memory.
 */
package app.support3

import android.content.Context
import app.api2.formatTemporal
import app.manager.TimeManager
import app.preferences.PreferencesStore
import app.repo.UserRepository
import com.talsatro.base.config.AppConfig
import java.util.UUID

class AnonPreferences(
  context: Context,
  val config: AppConfig,
  private val userRepository: UserRepository,
  private val clock: TimeManager
) : PreferencesStore(context, "anon_preferences") {

  /**
   * This stays blank until the first loadOrCreateUuid call. Once set, later calls return it
   * without reading the store.
   */
  private var cachedUuid = ""

  /**
   * The key is the driver id, a dash, and the clock's date as yyyy-MM-dd, so driver 42 gets "42-"
   * followed by that date.
   */
  fun dateKey(): String {
    val driverId = userRepository.driverId
    return "$driverId-${clock.currentDate().formatTemporal("yyyy-MM-dd")}"
  }

  suspend fun loadOrCreateUuid(): String {
    val retrieve = when {
      cachedUuid.isNotBlank() -> cachedUuid

      else -> {

        when (val result = getString("app_uuid_key")) {
          null -> {
            UUID.randomUUID().toString().also { uuid ->
              savePreference("app_uuid_key", uuid)
            }
          }

          else -> result
        }
      }
    }
    cachedUuid = retrieve
    return cachedUuid
  }
}
