package app.repo

import app.preferences.PreferenceSaver
import com.talsatro.base.api.models.preferences.CustomerPreference
import com.talsatro.base.api.models.preferences.CustomerPreferenceDao
import com.talsatro.base.api.models.preferences.PrimitiveType
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import java.util.Collections
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CustomerPreferenceRepo() :
    PreferenceSaver, KoinComponent {
    val preferenceDao: CustomerPreferenceDao by inject(null)
    private val coroutineConfig: CoroutineConfig by inject(null)

    var preferencesMap: MutableMap<String, CustomerPreference> = Collections.synchronizedMap(LinkedHashMap())
        private set
    val loadedState = MutableStateFlow(false)

    init {
        coroutineConfig.applicationLaunchOnIO {
            // first() takes only the initial database snapshot, so later database changes never
            // reach the map.
            val preferences = ListenToDbFlow(preferenceDao.listenToAll()).first().data!!
            // Adds the snapshot to the map, keeping values saved meanwhile; if keys repeat, the last preference wins.
            val loaded = preferences.associateBy { it.key }
            synchronized(preferencesMap) {
                for ((k, v) in loaded) if (!preferencesMap.containsKey(k)) preferencesMap[k] = v
            }
            // Becomes true only after the map holds the database snapshot.
            loadedState.value = true
        }
    }

    /**
     * Suspends until the stored customer preferences are in the map (the startup run waits on it
     * before the driver session starts).
     */
    suspend fun emitConfigsData() {
        loadedState.first { it }
    }

    // Only boolean values can be stored; every other supported type is rejected.
    override suspend fun savePreference(key: String, value: Any?) {
        // String, Float and other Number values throw; null and any other type are ignored without
        // error.
        if (value is String) {
            throw UnsupportedOperationException("Not implemented on this data store")
        } else if (value is Float) {
            throw UnsupportedOperationException("Not implemented on this data store")
        } else if (value is Number) {
            throw UnsupportedOperationException("Not implemented on this data store")
        } else if (value is Boolean) {
            val booleanValue = value as Boolean

            // The value is stored as the text true or false and tagged BOOLEAN.
            val preference = CustomerPreference(
                key!!,
                booleanValue.toString(),
                PrimitiveType.BOOLEAN
            )

            // The map updates before the insert is launched, so reads see the value at once;
            // insert failures never reach the caller.
            preferencesMap[key] = preference
            coroutineConfig.applicationLaunchOnIO {
                preferenceDao.insert(preference)
            }
        }
    }
}
