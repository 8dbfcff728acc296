package mapview

/**
 * The camera zoom from which the maps label the sub-zone features (the map handlers show labels above zoom 17).
 */
const val FeatureSetThreshold = 17f
