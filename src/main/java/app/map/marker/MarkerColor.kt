package app.map.marker

/** The colourings a [MarkerType] bitmap accepts from its [MarkerModifier]. */
enum class MarkerColor {
    PRIMARY_COLOR,
    SECONDARY_COLOR,
    HIDDEN,
    BUSINESS,
}
