/*
 * Supplies fixed build values and reads device traits from Android resources. isDebug, isStaging
 * and isScanner are constant false, so a PendoTracker given this config uses the "prod" id prefix.
 */
package app.config

import android.content.Context
import com.talsatro.base.config.AppConfig
import com.talsatro.base.config.DeviceInfo

class AppConfigImpl(private val context: Context) : AppConfig {

    override val appVersion = "26.05.1"
    override val appVersionCode = 16523
    override val deviceInfo: DeviceInfo = DeviceInfo()

    /** The system property talsatro.baseUrl points runs and tests at another server. */
    override val baseUrl = System.getProperty("talsatro.baseUrl") ?: "https://api.service.example/api/"
    /**
     * Computed on every read from resource values, so tablet flags follow the current
     * configuration rather than the one at construction.
     */
    override val isTablet: Boolean
        get() = context.resources.getBoolean(R.bool.isTablet)
    override val isTenInchTablet: Boolean
        get() = context.resources.getBoolean(R.bool.isTenInchTablet)
    override val isDebug = false
    override val isStaging: Boolean = false
    override val isScanner: Boolean = false

    /**
     * Also read fresh on each access, so a changed system font scale shows once the configuration
     * updates.
     */
    override val userFontScale: Float
        get() = context.resources.configuration.fontScale

    override fun toString(): String {
        return "AppConfig(isStaging=$isStaging, appVersion='$appVersion', baseUrl='$baseUrl', deviceInfo=$deviceInfo, isTablet=$isTablet, isDebug=$isDebug, is10'Tablet=$isTenInchTablet)"
    }
}
