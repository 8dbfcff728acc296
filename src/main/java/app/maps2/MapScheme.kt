package app.maps2

/** Base map style the driver picks: plain streets, satellite imagery, or satellite with streets. */
enum class MapScheme {
    NORMAL,
    SATELLITE,
    HYBRID,
}
