package com.talsatro.base.api.models.preferences

import app.preferences.PreferenceSaver

/**
 * The driver preferences the backend keeps (driver-app-preferences), each under its key.
 * [defaultValue] is read before anything is loaded or saved (none is set: callers give their own
 * default), and [onSet] runs before a new value is persisted (PreferencesDataStore).
 */
enum class PreferenceType(
    val key: String,
    val defaultValue: Primitive? = null,
    val onSet: (suspend (PreferenceSaver, Primitive) -> Unit)? = null,
) {
    AndroidNavProvider("android_nav_provider"),
    AnimateNextStop("animate_next_stop"),
    AutoDelivery("auto_delivery"),
    AutoDownloadMaps("auto_download_maps"),
    Autonav("autonav"),
    AvoidDirtRoads("avoid_dirt_roads"),
    AvoidHighways("avoid_highways"),
    AvoidTollRoads("avoid_toll_roads"),
    AvoidTunnels("avoid_tunnels"),
    AvoidUTurns("avoid_u_turns"),
    CustomLocationIndicator("custom_location_indicator"),
    CustomLocationIndicatorColor("custom_location_indicator_color"),
    CustomLocationIndicatorSize("custom_location_indicator_size"),
    DarkMode("dark_mode"),
    DownloadMapsOnlyWifi("download_maps_only_wifi"),
    HideDeliveredStops("hide_delivered_stops"),
    ManualMode("manual_mode"),
    ManualModeShowSeq("manual_mode_show_seq"),
    NavigationCameraBehavior("navigation_camera_behavior"),
    NavigationCameraCustomDistance("navigation_camera_custom_distance"),
    NavigationCameraCustomTilt("navigation_camera_custom_tilt"),
    NavigationMap3DFeaturesEnabled("navigation_map_3d_features_enabled"),
    NavigationOptimizationMode("navigation_optimization_mode"),
    NavigationShowLanes("navigation_show_lanes"),
    OfflineMaps("offline_maps"),
    ShowNavArrowsOnNavLine("show_nav_arrows_on_nav_line"),
    ShowSidColors("show_sid_colors"),
    ShowSpeedDisplay("show_speed_display"),
    ShowSubZones("show_sub_zones"),
    TwentyFourHourFormat("twenty_four_hour_format"),
    VoiceNav("voice_nav");
}
