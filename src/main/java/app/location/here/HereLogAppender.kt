package app.location.here

import app.logging.Logger2 as AppLogger
import com.here.sdk.core.engine.LogAppender
import com.here.sdk.core.engine.LogLevel

/** The HERE SDK's log appender: SDK messages go to the app log (SdkCallbacks kind 0). */
class HereLogAppender : LogAppender {
    override fun log(logLevel: LogLevel, message: String) {
        // Only fatal messages go to the error log. Every other level, errors included, is logged
        // as info.
        when (logLevel) {
            LogLevel.LOG_LEVEL_INFO -> AppLogger.info(message)
            LogLevel.LOG_LEVEL_WARNING -> AppLogger.info(message)
            LogLevel.LOG_LEVEL_ERROR -> AppLogger.info(message)
            LogLevel.LOG_LEVEL_FATAL -> AppLogger.error(message)
            else -> AppLogger.info(message)
        }
    }
}
