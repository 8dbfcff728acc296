package app.map.marker

/** A stop as drawn on the map: its own marker plus the door, next-stop, number and group markers. */
data class StopLocation(
    val id: Long,
    val location: StopMarkerInfo,
    val door: DoorMarkerInfo? = null,
    val nextStop: NextStopMarkerInfo? = null,
    val number: NumberMarkerInfo? = null,
    val group: GroupMarkerInfo? = null,
    val hasPointer: Boolean = false,
) {
    /** The stop's own marker ([location]). */
    val info: StopMarkerInfo get() = location

    /** The kinds of change between two versions of the same stop. */
    enum class Change { LOCATION, TYPE, SEQUENCE, SID, HIDDEN, CLASSIFICATION, DOOR_LOCATION, NEXT_STOP, NUMBER_VISIBILITY }
}
