package app.mapsettings

/**
 * What the map settings screen shows, as MapSettingsViewModel builds it from the stored
 * preferences and the driver. [shouldShowArrows] offers the direction arrows option at all;
 * [isLoading] stays true until the view model's init has run.
 */
data class MapSettingsState(
    val canReorderStops: Boolean,
    val animateNextStopIcon: Boolean,
    val isManualRouteEnabled: Boolean,
    val allowDriverSetAutoDelivery: Boolean,
    val showDirectionArrows: Boolean,
    val showSpeed: Boolean,
    val showSIDColors: Boolean,
    val hideDeliveredStops: Boolean,
    val currentNavigationApp: String,
    val launchNavOnDelivery: Boolean,
    val shouldShowArrows: Boolean,
    val isLoading: Boolean,
    val showOfflineMaps: Boolean,
    val showSubZones: Boolean,
    val showSeqInManualMode: Boolean,
    val autoDeliveryEnabled: Boolean,
)
