/*
 * Function object that returns one of seven values from an untyped payload, chosen by kind. The
 * results are a check that d().s exceeds 17, results of ae.I_2.k, a RoutePrefetcher on the HERE
 * engine, the resized_photos directory, or Unit after a side effect.
 */
package app.maps

import K0.r0_2
import app.here.HereEngineProvider
import app.mainviewmodel.MainViewModel
import app.util.resolveDir
import com.talsatro.base.workers.UploadPODWorker
import com.here.sdk.prefetcher.RoutePrefetcher

@Suppress("UNCHECKED_CAST")
class ValueSupplier(val payload: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                val any = payload as r9.b_2
                // The comparison is strict, so a value of exactly 17 gives false and 18 gives
                // true.
                any.d().s > 17
            }
            0 -> {
                val any = payload as MapScreen
                ae.I_2.k(any, any.services, any.context, any.scope)
            }
            2 -> {
                val mainViewModel = payload as MainViewModel
                ae.I_2.k(mainViewModel)
            }

            3 -> {
                // Each call builds a new RoutePrefetcher on the engine the provider returns.
                RoutePrefetcher((payload as HereEngineProvider).engine())
            }

            4 -> {
                val context = (payload as UploadPODWorker).appContext
                context.resolveDir("resized_photos")
            }
            5 -> {
                val any = payload as f3.L_2
                any.b()
                Unit
            }
            else -> {
                val any = payload as r0_2
                // This branch sets the value to false and returns Unit, not the old value.
                any.setValue(false)
                Unit
            }
        }
    }
}
