package app.replay

import io.sentry.util.network.a_2
import kotlinx.coroutines.CoroutineScope
import records.RecordPair
import storage.StoreHandler

/**
 * Holds one of three kinds of values, chosen by the constructor used.
 * Only kind 2 has its own [toString] form.
 */
class ReplayRequestSnapshot {
    val kind: Int
    val size: Any?
    val body: Any?
    val headers: Any?

    constructor(
        size: Long?,
        body: a_2?,
        headers: HashMap<*, *>?
    ) {
        kind = 2
        this.size = size
        this.body = body
        this.headers = headers
    }

    /** Keeps [produceMigrations] and [scope] together with a new lock object. */
    constructor(
        name: String,
        handler: StoreHandler?,
        produceMigrations: Function1<*, *>,
        scope: CoroutineScope
    ) {
        kind = 1
        // The fields are reused here: size holds the migrations function and body the scope, while
        // name and handler are not kept.
        size = produceMigrations
        body = scope
        // Each instance gets its own lock object.
        headers = Any()
    }

    /** Collects the values of the first and second part of every item. */
    constructor(items: List<RecordPair>) {
        kind = 0
        headers = items
        // Both lists are presized to the item count, and index i in each comes from items[i].
        val sizes = ArrayList<Any?>(items.size)
        val bodies = ArrayList<Any?>(items.size)
        size = sizes
        body = bodies
        for (index in 0 until items.size) {
            sizes.add(items[index].first.snapshot())
            val frame = items[index].second
            bodies.add(frame.snapshot())
        }
    }

    /**
     * Kinds 0 and 1 fall back to the default Object form.
     */
    override fun toString(): String = when (kind) {
        2 -> "ReplayNetworkRequestOrResponse{size=" + size + ", body=" + body +
            ", headers=" + headers + "}"
        else -> super.toString()
    }
}
