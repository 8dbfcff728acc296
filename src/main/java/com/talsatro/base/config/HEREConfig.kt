/*
 * Holds map and navigation settings read from JSON through Moshi, with each @Json annotation tying
 * a snake_case key to a Kotlin property. The settings cover route deviation, offline maps, camera
 * distance and tilt, lanes, nearby stops and feature switches.
 */
package com.talsatro.base.config

import com.squareup.moshi.Json

data class HEREConfig(
    // Deviation
    @Json(name="deviation_event_limit")
    val routeDeviationEventLimit: Long = 4,
    @Json(name="deviation_threshold_meters")
    val routeDeviationThresholdMeters: Long = 50,
    // Offline
    @Json(name="enable_offline_maps")
    val enableOffline:Boolean = false ,
    @Json(name="expiration_notice")
    val expirationNotice:String = "",
    // Camera
    @Json(name="navigation_camera_distance")
    val navigationCameraDistance: Float = 500.0f,
    @Json(name="navigation_camera_tilt")
    val navigationCameraTilt : Float = 40.0f,
    // Maneuver
    @Json(name="navigation_lanes_enabled")
    val navigationLanesEnabled: Boolean = false,
    // Stops
    @Json(name="next_stops_to_show_count")
    val nextStopsToShowCount: Long = 3,
    @Json(name="stops_within_meters_to_show")
    val stopsWithinMetersToShow: Long = 200,
    // Misc
    @Json(name="prefetch_locations")
    val shouldPrefetchLocations: Boolean = false,
    @Json(name="use_as_location_interface")
    val useAsLocationInterface: Boolean = false,
    @Json(name="use_as_subzone_forward_geocoder")
    val useSubzoneGeocoder: Boolean = false,
    @Json(name="use_here_map")
    val useGalroRo: Boolean = false
)
