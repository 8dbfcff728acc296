/*
 * Backs a settings screen for remote config overrides. buildMapPreferences reads a stored HERE
 * config override as JSON, falling back to defaultHereConfig(), and reports the HERE map flag as a
 * current/default pair plus the override switch. onValueChanged writes a change, merging the HERE
 * flag into the stored JSON and saving other keys directly. It then reloads the manager and
 * republishes state.
 */
package remoteconfig

import timber.log.Timber
import androidx.lifecycle.viewModelScope
import app.manager.FirebaseRemoteConfigWrapper
import app.manager.RemoteConfigManager2
import app.manager.reload
import app.manager.RemoteConfigPreferences
import app.settings.BaseViewModel
import com.talsatro.base.config.HEREConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.get

internal class RemoteConfigSettingsViewModel(
    preferences: RemoteConfigPreferences
) : BaseViewModel<RemoteConfigPreferences, RemoteConfigPrefs>(preferences) {

    /**
     * Both dependencies are resolved from Koin only on first access through value, not when the
     * view model is built.
     */
    private val repositoryLazy = lazy { get<RemoteConfigManager2>() }
    private val configSourceLazy = lazy { get<FirebaseRemoteConfigWrapper>() }

    override suspend fun buildMapPreferences(): RemoteConfigPrefs {
        // The untouched default is reported beside the current value, so the screen can show both.
        val defaultConfig = configSourceLazy.value.defaultHereConfig()
        var hereConfig = configSourceLazy.value.defaultHereConfig()

        val preferenceKey = "rc_here_config"
        // If the key is missing or fromJson returns null, the default is kept. A parse failure is
        // logged and also leaves the default in place.
        try {
            (preferences.getString(preferenceKey)
                ?.let { preferences.configHolder.moshi().adapter(HEREConfig::class.java).fromJson(it) } ?: hereConfig)
                .also { hereConfig = it }
        } catch (e: Exception) {
            val message = "Fail to parse $preferenceKey config -> ${e.message}"
            Timber.e(message)
            FirebaseCrashlytics.getInstance().log(message)
        }

        val allowOverride = preferences.getBoolean("rc_allow_override")

        // Only one entry is built, with the current useGalroRo value first and the default second.
        return RemoteConfigPrefs(
            preferences = mapOf(
                "rc_here_config_use_here_map" to RemoteConfigPreference(hereConfig.useGalroRo, defaultConfig.useGalroRo)
            ),
            override = allowOverride
        )
    }

    override fun onValueChanged(value: Any, key: String) {
        viewModelScope.launch {
            // The HERE map flag is stored inside the serialized HERE config
            if (key == "rc_here_config_use_here_map") {
                val preferenceKey = "rc_here_config"
                // Starts from the stored override when it parses, so only useGalroRo changes and
                // its other fields are kept; otherwise the remote config is the base.
                var config = configSourceLazy.value.defaultHereConfig()
                try {
                    (preferences.getString(preferenceKey)
                        ?.let { preferences.configHolder.moshi().adapter(HEREConfig::class.java).fromJson(it) } ?: config)
                        .also { mapConfig -> config = mapConfig }
                } catch (e: Exception) {
                    val message = "Fail to parse $preferenceKey config -> ${e.message}"
                    Timber.e(message)
                    FirebaseCrashlytics.getInstance().log(message)
                }

                // This key requires a Boolean value, because the cast is unchecked.
                config = config.copy(useGalroRo = value as Boolean)

                try {
                    // Nothing is saved if toJson returns null or throws, so the previous stored
                    // JSON stays.
                    preferences.configHolder.moshi().adapter(HEREConfig::class.java).toJson(config)?.let {
                        preferences.savePreference("rc_here_config", it)
                    }
                } catch (e: Exception) {
                    val message = "Fail to serialize $preferenceKey -> $config"
                    Timber.e(message)
                    FirebaseCrashlytics.getInstance().log("Fail to parse $preferenceKey -> $config")
                }
            } else {
                // Any other key is stored with its value unchanged.
                preferences.savePreference(key, value)
            }

            // The manager is reloaded before the state is rebuilt, so the rebuilt state reflects
            // the value just saved.
            repositoryLazy.value.reload()
            withContext(Dispatchers.Main) {
                state.value = buildMapPreferences()
            }
        }
    }
}
