package app.support3

import android.util.Log
import com.bugfender.sdk.Bugfender
import timber.log.Timber.Tree

/**
 * Sends ERROR, WARN and INFO to Bugfender, which drops them until it is initialised.
 */
class TimberLogTree : Tree() {
  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    when (priority) {
      Log.ERROR -> {
        Bugfender.e(tag, message)
      }

      Log.WARN -> {
        Bugfender.w(tag, message)
      }

      Log.INFO -> {
        Bugfender.i(tag, message)
      }

      // These priorities are dropped on purpose.
      Log.DEBUG, Log.VERBOSE, Log.ASSERT -> {}

    }
  }
}
