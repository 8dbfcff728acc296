/*
 * Lazily creates a Handler on the main Looper at first access of mainHandler, with no lock
 * (LazyThreadSafetyMode.NONE).
 */
package mainhandler

import android.os.Handler
import android.os.Looper

object MainHandlerHolder {


    val mainHandler by lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory)


    object MainHandlerFactory  : Function0<Handler> {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }
}
