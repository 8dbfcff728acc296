/*
 * Fills in the Sentry Android options: the DSN, a release taken from the app version, the debug
 * flag, a fixed release environment, and log capture filtered through the hook from the given
 * SentryTimberTree.
 */
package app.manager

import com.talsatro.base.config.AppConfig
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.Sentry

class SentryOptionsConfigurer(val dsn: String, val appConfig: AppConfig, val extras: SentryTimberTree) : Sentry.OptionsConfiguration<SentryAndroidOptions> {

    override fun configure(options: SentryAndroidOptions) {
        (options as SentryAndroidOptions).let {
            it.dsn = dsn
            it.isAnrEnabled = false
            it.release = appConfig.appVersion
            it.isDebug = appConfig.isDebug
            it.environment = "release"
            // A rate of 1.0 sends every error event; ANR reports and screenshots are turned off.
            it.sampleRate = 1.0
            it.isAttachScreenshot = false
            it.logs.apply {
                isEnabled = true
                beforeSend = extras.sentryHook
            }
        }
    }
}
