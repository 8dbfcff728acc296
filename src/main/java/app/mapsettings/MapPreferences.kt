package app.mapsettings

/** All the toggled / text-valued map settings lifted into one immutable shape. */
data class MapPreferences(
    val allowReorder: Boolean,
    val animateNextStop: Boolean,
    val manualMode: Boolean,
    val showSeqInManualMode: Boolean,
    val showSubZones: Boolean,
    val showDirectionArrows: Boolean,
    val showSpeed: Boolean,
    val showSIDColors: Boolean,
    val hideDeliveredStops: Boolean,
    val navigationApp: String,
    val launchNavigationOnDelivery: Boolean,
    val offlineMapsEnabled: Boolean,
    val allowDriverSetAutoDelivery: Boolean,
    val autoDeliveryEnabled: Boolean
)
