package app.support3

import android.util.Log
import app.diagnostics.BugfenderSdk
import app.ui2.ErrorReporter
import timber.log.Timber.Tree

/**
 * Sends ERROR, WARN and INFO to BugfenderSdk only while it is enabled. Nothing is logged
 * otherwise.
 */
class TimberLogTree : Tree() {
  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    when (priority) {
      Log.ERROR -> {
        when {
          BugfenderSdk.isEnabled() -> {
            when {
              // The logcat echo depends on logToLogcat. The remote log is dispatched either way.
              BugfenderSdk.logToLogcat -> ErrorReporter.error(tag, message)
            }
            val logger = BugfenderSdk.logger
            // Only the tag and message are passed on, not t. Each priority uses its own number in
            // buildLog.
            logger.dispatch(logger.prepare(logger.buildLog(3, tag, message)))
          }

          else -> {}
        }
      }

      Log.WARN -> {
        when {
          BugfenderSdk.isEnabled() -> {
            when {
              BugfenderSdk.logToLogcat -> ErrorReporter.warn(tag, message)
            }
            val logger = BugfenderSdk.logger
            logger.dispatch(logger.prepare(logger.buildLog(2, tag, message)))
          }

          else -> {}
        }
      }

      Log.INFO -> {
        when {
          BugfenderSdk.isEnabled() -> {
            when {
              BugfenderSdk.logToLogcat -> Log.i("BF/$tag", message)
            }
            val logger = BugfenderSdk.logger
            logger.dispatch(logger.prepare(logger.buildLog(5, tag, message)))
          }

          else -> {}
        }
      }

      // These priorities are dropped on purpose.
      Log.DEBUG, Log.VERBOSE, Log.ASSERT -> {}

    }
  }
}
