package app.map.state

/** Phase of a marker drag on the map; the constants keep this order (callers branch on it). */
enum class DragState {
    START,
    IN_FLIGHT,
    END
}
