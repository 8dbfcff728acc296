package callbacks

import app.manager.SentryTimberTree
import io.sentry.SentryLogEvent
import io.sentry.SentryOptions

/**
 * Index 2: before-send hook of Sentry logs for a SentryTimberTree owner: sent only while remote
 * config's logging_config has sentry_enabled set.
 */
class IndexedCallback(private val owner: Any?, private val index: Int) : SentryOptions.Logs.BeforeSendLogCallback {
    override fun execute(event: SentryLogEvent): SentryLogEvent? =
        if ((owner as SentryTimberTree).config.loggingConfig.sentryEnabled) event else null
}
