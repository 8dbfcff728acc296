package app.manager

import app.support3.StopMapper
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Types
import com.talsatro.base.config.DashboardConfig
import com.talsatro.base.config.DevModeConfig
import com.talsatro.base.config.FeatureFlagsConfig
import com.talsatro.base.config.HEREConfig
import com.talsatro.base.config.LoggingConfig
import com.talsatro.base.scanner.GCCode
import com.talsatro.base.scanner.GCCodes
import kotlinx.coroutines.tasks.await

/**
 * The app's access to Firebase Remote Config: in-app defaults for every key RemoteConfigManager2
 * reads (the built-in codes and configs), fetch and activate, and the real-time update listener.
 * [moshi] serialises the defaults and parses the JSON values.
 */
class FirebaseRemoteConfigWrapper(val moshi: StopMapper) {

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Sets the defaults, registers [listener] for updates, then fetches and activates. True when
     * new values were activated, so the caller reloads.
     */
    suspend fun start(listener: ConfigUpdateListener): Boolean {
        remoteConfig.setDefaultsAsync(defaults()).await()
        remoteConfig.addOnConfigUpdateListener(listener)
        return try {
            remoteConfig.fetchAndActivate().await()
        } catch (e: Exception) {
            timber.log.Timber.e(e, "Remote config fetch failed")
            false
        }
    }

    /** Activates the values fetched by an update; true when they changed the active config. */
    suspend fun activate2(): Boolean = try {
        remoteConfig.activate().await()
    } catch (e: Exception) {
        timber.log.Timber.e(e, "Remote config activate failed")
        false
    }

    /** The HERE config that Remote Config holds under "here_config"; HEREConfig() when unreadable. */
    fun defaultHereConfig(): HEREConfig = try {
        moshi.moshi().adapter(HEREConfig::class.java).fromJson(remoteConfig.getString("here_config"))
    } catch (e: Exception) {
        timber.log.Timber.e("Fail to parse here_config -> ${e.message}")
        null
    } ?: HEREConfig()

    private fun defaults(): Map<String, Any> {
        val m = moshi.moshi()
        fun codes(list: List<GCCode>): String {
            val type = Types.newParameterizedType(List::class.java, list.first().javaClass)
            return m.adapter<List<GCCode>>(type).toJson(list)
        }
        return mapOf(
            "show_new_stop_reoptimize" to false,
            "sticky_notifications" to true,
            "pull_user_ntf_rate_mins" to 10L,
            "new_stop_alert_level" to 1L,
            "delivery_codes" to codes(GCCodes.deliveryCodes),
            "pickup_codes" to codes(GCCodes.pickupCodes),
            "signature_refused_codes" to codes(GCCodes.fdcSignatureRefusedCodes),
            "location_codes" to codes(GCCodes.fdcCodes),
            "default_delivery_code" to GCCodes.happyRes.code,
            "default_signature_code" to GCCodes.happySignatureRes.code,
            "default_pickup_code" to GCCodes.happyPickup.code,
            "default_signature_refused_code" to GCCodes.defaultSignatureRefused.code,
            "here_config" to m.adapter(HEREConfig::class.java).toJson(HEREConfig()),
            "dashboard_config" to m.adapter(DashboardConfig::class.java).toJson(DashboardConfig()),
            "feature_flags" to m.adapter(FeatureFlagsConfig::class.java).toJson(FeatureFlagsConfig()),
            "dev_mode_config" to m.adapter(DevModeConfig::class.java).toJson(DevModeConfig()),
            "logging_config" to m.adapter(LoggingConfig::class.java).toJson(LoggingConfig()),
        )
    }
}
