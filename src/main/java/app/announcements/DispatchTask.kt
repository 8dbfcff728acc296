package app.announcements

import com.talsatro.base.api.models.AlriLioAndStops
import app.callbacks.N_2
import h6.r_2
import l5.h_2

class DispatchTask(
    private val owner: Any?,
    private val payload: Any?,
    private val keptStopIds: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Kind 0 syncs a route's stops; any other kind hands both values on to the handler's owner.
        when (kind) {
            // Kind 0 requires a AlriLioAndStops payload, an ActiveRoutesRepo owner and a
            // LinkedHashSet<Long> of ids; other types throw ClassCastException.
            0 -> {
                val stops = payload as AlriLioAndStops
                val ownerRef = owner as ActiveRoutesRepo
                val keptIds = keptStopIds as LinkedHashSet<Long>
                // Stops are looked up by the route day's own id, then stale ones are deleted
                // before the insert.
                ownerRef.stopsDaoLazy.value.syncGetStopsFromRoute(
                    stops.alriLio.alriLioId
                )
                    .forEach { stop ->
                        if ((keptIds.contains(stop.id)).not()) {
                            ownerRef.stopsDaoLazy.value.syncDelete(stop)
                        }
                    }

                ownerRef.stopsDaoLazy.value.syncInsert(stops.stops)

                ownerRef.alriLioDaoLazy.value.syncInsert(stops.alriLio)
            }
            else -> {
                val handler = owner as r_2
                g6.K_2.a
                val handlerOwner = handler.b.`this$0`
                handlerOwner.r.d0(
                    payload as N_2,
                    keptStopIds as h_2
                )
            }
        }
    }
}
