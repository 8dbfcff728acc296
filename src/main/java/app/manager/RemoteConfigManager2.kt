/*
 * Holds app settings read from Firebase Remote Config, in public fields and state flows that the
 * rest of the app reads. As a ConfigUpdateListener it logs the names of changed keys on a live
 * update and schedules a refresh on an IO coroutine. loadConfig reads the plain values, decodes
 * the JSON code lists and config objects with Moshi, then picks default codes out of the decoded
 * lists and calls parseHereConfig. A value that fails to decode becomes an empty list or a freshly
 * built default object, and the error goes to both Timber and Crashlytics. HERE config, feature
 * flags and the new-stop alert level are published through MutableStateFlow; the other settings
 * are plain vars.
 */
package app.manager

import com.talsatro.base.config.AutoDeliverConfig
import com.talsatro.base.config.CoroutineConfig
import com.talsatro.base.config.DashboardConfig
import com.talsatro.base.config.DevModeConfig
import com.talsatro.base.config.FeatureFlagsConfig
import com.talsatro.base.config.HEREConfig
import com.talsatro.base.config.LoggingConfig
import com.talsatro.base.scanner.DeliveryCode
import com.talsatro.base.scanner.GCCode
import com.talsatro.base.scanner.GCCodes
import com.talsatro.base.scanner.PickupCode
import com.talsatro.base.scanner.SignatureRefusedCode
import kotlinx.coroutines.flow.MutableStateFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Types
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * Takes the coroutine launcher used for update refreshes, the Remote Config wrapper that supplies
 * both the values and Moshi, and the preference store consulted for HERE overrides.
 */
class RemoteConfigManager2(private val coroutineConfig: CoroutineConfig, val configSource: FirebaseRemoteConfigWrapper, private val preferences: RemoteConfigPreferences) : ConfigUpdateListener {
    /**
     * These built-in GCCodes values hold only until loadConfig runs; after that they hold the
     * remote values or their fallbacks.
     */
    var defaultDeliveryCode: GCCode = GCCodes.happyRes
    var defaultSignatureCode: GCCode = GCCodes.happySignatureRes
    var defaultPickupCode: GCCode = GCCodes.happyPickup
    var defaultSignatureRefusedCode: GCCode = GCCodes.defaultSignatureRefused
    /**
     * The four lists start from GCCodes constants, but after loadConfig a list that fails to
     * decode becomes empty rather than going back to these constants.
     */
    var deliveryCodes: List<GCCode> = GCCodes.deliveryCodes
    var pickupCodes: List<GCCode> = GCCodes.pickupCodes
    var signatureRefusedCodes: List<GCCode> = GCCodes.fdcSignatureRefusedCodes
    var locationCodes: List<GCCode> = GCCodes.fdcCodes
    var showNewStopReoptimize = false
    var stickyNotifications = true
    var pullUserNtfRateMins = 10L
    var dashboardConfig = DashboardConfig()
    var autoDeliverConfig = AutoDeliverConfig()
    var loggingConfig = LoggingConfig()

    /**
     * Collectors of these state flows are notified whenever loadConfig or parseHereConfig assigns
     * a new value; the alert level stays 1 until the remote value is read.
     */
    val hereConfigState = MutableStateFlow(HEREConfig())
    val featureFlagsState = MutableStateFlow(FeatureFlagsConfig())
    val newStopAlertLevelState = MutableStateFlow(1)

    var devModeConfig = DevModeConfig()

    val hereConfig: HEREConfig
        /**
         * Current HERE configuration: either the default one from Remote Config,
         * or the one stored in preferences when overriding is allowed.
         */
        get() = hereConfigState.value

    override fun onError(status: FirebaseRemoteConfigException) {
        timber.log.Timber.e(status)
    }

    /**
     * Only the names of the changed keys are logged, not their values, and the refresh is handed
     * to the IO launcher so that this callback returns at once.
     */
    override fun onUpdate(event: ConfigUpdate) {
        event.updatedKeys.let { updatedKeys ->
            "Updated keys -> ${updatedKeys.joinToString(",", transform = { it })}".let {
                timber.log.Timber.d(it, *arrayOf<Any>())
            }
        }

        coroutineConfig.applicationLaunchOnIO { onUpdate() }
    }

    /**
     * Applies the HERE config stored in preferences when overriding is allowed,
     * otherwise the default HERE config from Remote Config.
     */
    suspend fun parseHereConfig() {
        // Override path: start from the Remote Config default and replace it only when a string
        // stored under rc_here_config decodes to a non-null HEREConfig; when no string is stored,
        // the default is kept.
        if (preferences.getBoolean("rc_allow_override")) {
            var result = configSource.defaultHereConfig()
            val key = "rc_here_config"
            try {
                preferences.getString(key)?.let {
                    val json = preferences.configHolder.moshi().adapter(HEREConfig::class.java)
                    json.fromJson(it)?.let { config -> result = config }
                }
            } catch (e: Exception) {
                "Fail to parse $key config -> ${e.message}".let {
                    // A failure is reported through both Timber and Crashlytics, and the default is
                    // kept.
                    timber.log.Timber.e(it)
                    FirebaseCrashlytics.getInstance().log(it)
                }
            }
            // Each branch writes the state flow once, after the choice is settled, so collectors
            // see only the final config.
            hereConfigState.value = result
        } else {
            hereConfigState.value = configSource.defaultHereConfig()
        }

        timber.log.Timber.d(hereConfigState.value.toString())
    }

    /**
     * Reads every setting from configSource and reassigns the fields one after another; the code
     * lists have to be set before the default codes below, because those searches use them.
     */
    suspend fun loadConfig() {
        val remoteValue = configSource.remoteConfig
        val adapterMap = configSource.moshi

        showNewStopReoptimize = remoteValue.getBoolean("show_new_stop_reoptimize")

        stickyNotifications = remoteValue.getBoolean("sticky_notifications")

        // Clamped to 1..10 minutes: a remote 30 becomes 10, and 0 becomes 1.
        pullUserNtfRateMins = remoteValue.getLong("pull_user_ntf_rate_mins").coerceIn(1L, 10L)

        val newStopAlertLevel = remoteValue.getLong("new_stop_alert_level").toInt()
        newStopAlertLevelState.value = newStopAlertLevel

        val deliveryCodesJson = remoteValue.getString("delivery_codes")
        // The Moshi type is MutableList<DeliveryCode>, but the adapter is typed as List<GCCode>;
        // an exception and a null result from fromJson (such as for a JSON null) both end in an
        // empty list.
        deliveryCodes = try {
            val deliveryCodesType = Types.newParameterizedType(MutableList::class.java, DeliveryCode::class.java)
            val adapter = adapterMap.moshi().adapter<List<GCCode>>(deliveryCodesType, emptySet(), null)
            adapter.fromJson(deliveryCodesJson)
        } catch (e: Exception) {
            "Fail to parse codes config -> ${e.message}".let {
                timber.log.Timber.e(it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            listOf()
        } ?: listOf()

        val pickupCodesJson = remoteValue.getString("pickup_codes")
        pickupCodes = try {
            val pickupCodesType = Types.newParameterizedType(MutableList::class.java, PickupCode::class.java)
            val adapter = adapterMap.moshi().adapter<List<GCCode>>(pickupCodesType, emptySet(), null)
            adapter.fromJson(pickupCodesJson)
        } catch (e: Exception) {
            "Fail to parse codes config -> ${e.message}".let {
                timber.log.Timber.e(it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            listOf()
        } ?: listOf()

        val fedExSignRefusedJson = remoteValue.getString("signature_refused_codes")
        signatureRefusedCodes = try {
            val fdcSignRefusedCodesType = Types.newParameterizedType(MutableList::class.java, SignatureRefusedCode::class.java)
            val signRefusedAdapter = adapterMap.moshi().adapter<List<GCCode>>(fdcSignRefusedCodesType, emptySet(), null)
            signRefusedAdapter.fromJson(fedExSignRefusedJson)
        } catch (e: Exception) {
            "Fail to parse codes config -> ${e.message}".let {
                timber.log.Timber.e(it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            listOf()
        } ?: listOf()

        val locationCodesJson = remoteValue.getString("location_codes")
        locationCodes = try {
            // Location codes are decoded with the DeliveryCode element type, the same type used
            // for delivery codes.
            val locationCodesType = Types.newParameterizedType(MutableList::class.java, DeliveryCode::class.java)
            val adapter = adapterMap.moshi().adapter<List<GCCode>>(locationCodesType, emptySet(), null)
            adapter.fromJson(locationCodesJson)
        } catch (e: Exception) {
            "Fail to parse codes config -> ${e.message}".let {
                timber.log.Timber.e(it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            listOf()
        } ?: listOf()

        // Picks the entry whose code equals the remote key, and uses the GCCodes constant when the
        // list is empty (for instance after a failed parse) or nothing matches. The key is read
        // again for each element the search visits.
        defaultDeliveryCode = deliveryCodes.find {
            val defaultDeliveryCode = remoteValue.getString("default_delivery_code")
            it.code == defaultDeliveryCode
        } ?: GCCodes.happyRes

        // The signature default is searched for in deliveryCodes, not in a separate list.
        defaultSignatureCode = deliveryCodes.find {
            val defaultDeliveryCode = remoteValue.getString("default_signature_code")
            it.code == defaultDeliveryCode
        } ?: GCCodes.happySignatureRes

        defaultPickupCode = pickupCodes.find {
            val defaultPickupCode = remoteValue.getString("default_pickup_code")
            it.code == defaultPickupCode
        } ?: GCCodes.happyPickup

        defaultSignatureRefusedCode = signatureRefusedCodes.find {
            it.code == remoteValue.getString("default_signature_refused_code")
        } ?: GCCodes.defaultSignatureRefused

        timber.log.Timber.d("Delivery Codes loaded from config")

        // Runs partway through loadConfig, so the HERE state is refreshed together with the codes;
        // like the rest of this method, it suspends.
        parseHereConfig()

        dashboardConfig = try {
            val dashboardConfigJson = remoteValue.getString("dashboard_config")
            adapterMap.moshi().adapter(DashboardConfig::class.java)
                .fromJson(dashboardConfigJson)
        } catch (e: Exception) {
            "Fail to parse Dashboard config -> ${e.message}".let {
                timber.log.Timber.e(it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            DashboardConfig()
        } ?: DashboardConfig()

        // Always reset to AutoDeliverConfig(false); no remote key is read for it.
        autoDeliverConfig = AutoDeliverConfig(false)

        // Each JSON object below follows the same pattern: decode with Moshi, log any exception to
        // Timber and Crashlytics, and fall back to a newly built default both when decoding throws
        // and when it returns null.
        val featureFlags = try {
            val featureFlagsJson = remoteValue.getString("feature_flags")
            adapterMap.moshi().adapter(FeatureFlagsConfig::class.java)
                .fromJson(featureFlagsJson)
        } catch (e: Exception) {
            "Fail to parse feature flag config -> ${e.message}".let {
                timber.log.Timber.e(it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            FeatureFlagsConfig()
        } ?: FeatureFlagsConfig()
        // Of the JSON objects here, only the feature flags are published through a state flow;
        // dashboard, dev mode and logging settings are plain fields.
        featureFlagsState.value = featureFlags

        devModeConfig = try {
            val devModeJson = remoteValue.getString("dev_mode_config")
            adapterMap.moshi().adapter(DevModeConfig::class.java).fromJson(devModeJson)
        } catch (e: Exception) {
            "Fail to parse Dev Mode config -> ${e.message}".let {
                timber.log.Timber.e(it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            DevModeConfig()
        } ?: DevModeConfig()

        loggingConfig = try {
            val loggingJson = remoteValue.getString("logging_config")
            adapterMap.moshi().adapter(LoggingConfig::class.java).fromJson(loggingJson)
        } catch (e: Exception) {
            "Fail to parse Logging config -> ${e.message}".let {
                timber.log.Timber.e(it)
                FirebaseCrashlytics.getInstance().log(it)
            }
            LoggingConfig()
        } ?: LoggingConfig()
    }
}
