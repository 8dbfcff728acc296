/*
 * Keeps one filter configuration of type C in memory, restores it from preferences as JSON when
 * constructed, and saves every later update. The startup restore and updateFilters both run on IO
 * coroutines. A lock on the instance, together with updatedByCaller, stops a stored value from
 * replacing one the caller has already set. updateFilters sets current at once, then calls
 * onConfigChanged, emits on stateFlow and persists.
 */
package app.manager

import app.api2.createBufferedChannel
import app.preferences.PreferencesStoreB
import app.support3.StopMapper
import com.talsatro.base.config.CoroutineConfig
import app.logging.Logger2

abstract class BaseFilterManager<C : Any>(
    val config: CoroutineConfig,
    val storage: PreferencesStoreB,
    val moshi: StopMapper,
    val key: String,
    val type: Class<C>,
    val defaultConfig: C,
) {

    val stateFlow = createBufferedChannel<C>()
    var current = defaultConfig

    /**
     * Set by updateFilters and never reset. Once it is true, the startup restore can no longer
     * overwrite current.
     */
    private var updatedByCaller = false

    open fun onConfigChanged(newConfig: C) {}

    init {
        config.applicationLaunchOnIO {
            try {
                val previousPreferenceStr = storage.getString(key)

                // Nothing is stored yet, so current keeps defaultConfig and nothing is emitted.
                if (previousPreferenceStr.isNullOrEmpty()) return@applicationLaunchOnIO

                // The !! makes a null parse result throw, and the catch below logs it.
                val prevPref =
                    moshi.getMoshi().adapter(type).fromJson(previousPreferenceStr)!!

                // A filter the caller set meanwhile is newer, so the stored one is dropped.
                synchronized(this@BaseFilterManager) {
                    if (!updatedByCaller) {
                        current = prevPref
                        stateFlow.tryEmit(prevPref)
                    }
                }
            } catch (t: Exception) {
                Logger2.error(t)
            }
        }
    }

    fun updateFilters(newConfig: C) {
        synchronized(this) {
            updatedByCaller = true
            current = newConfig
        }
        config.applicationLaunchOnIO {
            onConfigChanged(newConfig)
            stateFlow.emit(newConfig)
            try {
                moshi.getMoshi().adapter(type)
                    .toJson(newConfig)?.let { async ->
                        storage.savePreference(key, async)
                    }
            } catch (t: Exception) {
                Logger2.error(t)
            }
        }
    }
}
