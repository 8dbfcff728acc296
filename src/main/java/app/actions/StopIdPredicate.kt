package app.actions

/** Tests a stop id against the ids of the rows shown: true for an id no longer shown. */
class StopIdPredicate(private val stopIds: List<Long>, @Suppress("UNUSED_PARAMETER") kind: Int) {
    operator fun invoke(stopId: Long): Boolean = stopId !in stopIds
}
