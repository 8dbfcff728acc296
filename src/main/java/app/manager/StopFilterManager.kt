/*
 * Binds BaseFilterManager to StopFilterConfig and adds no behaviour of its own: restoring,
 * updating and persisting stop filters all come from the base class.
 */
package app.manager

import app.preferences.PreferencesStoreB
import app.support3.StopMapper
import com.talsatro.base.api.models.StopFilterConfig
import com.talsatro.base.config.CoroutineConfig

class StopFilterManager(
    config: CoroutineConfig,
    storage: PreferencesStoreB,
    moshi: StopMapper,
    key: String,
    type: Class<StopFilterConfig>,
    defaultConfig: StopFilterConfig,
) : BaseFilterManager<StopFilterConfig>(
    config,
    storage,
    moshi,
    key,
    type,
    defaultConfig
)
