package app.offlinemaps

import app.manager.RemoteConfigManager2

/**
 * Whether the offline maps feature is on for this customer, from the HERE part of the remote
 * config ("enable_offline_maps"). Only the member that the built screens call is here; the offline
 * map packages it manages join with the offline maps screens.
 */
class FeatureFlags(val config: RemoteConfigManager2) {

    fun isEnabled(): Boolean = config.hereConfig.enableOffline
}
