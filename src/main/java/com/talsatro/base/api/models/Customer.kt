/*
 * Holds a customer record parsed from JSON, plus feature checks built on it. Each check reads
 * either the enabled-service slugs or one of the boolean settings. When a separately assigned
 * `preferences` object asks to override, a lookup in it replaces the customer's own value.
 * `preferences` must therefore be set before the checks are called for overrides to apply.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.talsatro.base.api.models.messaging.MessageUser
import com.talsatro.base.api.models.preferences.CustomerPreferences

/**
 * Moshi generates the adapter, so non-null fields without defaults, such as `stopTimeThreshold`,
 * must be present in the JSON.
 */
@JsonClass(generateAdapter = true)
data class Customer(
    val id: Int,
    val name: String?,
    val phone: String?,
    val street: String,
    val state: String?,
    val zipcode: String?,
    @Json(name = "has_subscribed") val hasSubscribed: Boolean = false,
    @Json(name = "enabled_services") val enabledServices: List<Slug> = emptyList(),
    @Json(name = "gps_recording_policy") val gpsRecordingPolicy: GPSRecordingPolicy = GPSRecordingPolicy.ALWAYS,
    @Json(name = "stop_time_threshold") val stopTimeThreshold: Int,
    @Json(name = "delivery_check_radius") val deliveryCheckRadius: Int,
    @Json(name = "message_dialog_timeout") val messageDialogTimeout: Int? = null,
    @Json(name = "enable_dvirs") val enableDVIRs: Boolean = false,
    @Json(name = "route_assignment_mode") val routeAssignmentMode: RouteAssignmentMode?,
    @Json(name = "auto_clock_out_radius") val autoClockOutRadius: Double?,
    @Json(name = "app_ui_lock_mode") val uiLockMode: String? = null,
    @Json(name = "app_ui_lock_speed_threshold") val uiLockSpeedThreshold: Long,
    @Json(name = "app_allow_driver_dismiss_break") val allowDriverDismissBreak: Boolean = false,
    @Json(name = "app_shift_start_geofence") val shiftStartGeofence: Boolean = false,
    @Json(name = "app_allow_driver_set_auto_delivery") val allowDriverSetAutoDelivery: Boolean = false,
    @Json(name = "app_route_data_in_prework_mode") val preworkRouteEnabled: Boolean = false,
    @Json(name = "app_start_in_prework_mode") val preworkModeEnabled: Boolean = false,
    @Json(name = "app_allow_enhanced_delivery_confirmation_setting") val proofOfDeliveryEnabled: Boolean = false,
    @Json(name = "app_require_geofence_to_start_work_in_prework_mode") val preworkRestrictGeofence: Boolean = false,
    @Json(name = "primary_user") val primaryUser: MessageUser?,
    @Json(name = "app_signature_required_bypass") val allowSignatureRefused: Boolean? = true,
    val multiDayShiftsEnabled: Boolean = false
) {
    // Declared outside the constructor, so it takes no part in the data class's equals, hashCode
    // or copy.
    var preferences: CustomerPreferences? = null

    companion object {
        private const val ACME_ID = 1
        private const val ACME_FDC_ID = 4910
    }

    fun isPendoEnabled() = hasServiceEnabled("pendo-mobile")
    fun isDriverAllowedSetAutoDelivery() =
        hasPreferenceEnabled(
            "app_allow_driver_set_auto_delivery", allowDriverSetAutoDelivery)
    fun isAnnotationsEnabled() = hasServiceEnabled("logistics-map-annotations")
    fun isManagerModeEnabled() = hasServiceEnabled("logistics-manager-overview-page-mobile-app")
    fun isAnnouncementsEnabled() = hasServiceEnabled("personnel-customer-announcement-v2")
    // Both a null mode and MANAGER_ONLY deny assignment.
    fun isAssignmentAllowed() = routeAssignmentMode != null && routeAssignmentMode != RouteAssignmentMode.MANAGER_ONLY
    fun isWorkedShiftEnabled() = hasServiceEnabled("schedule-worked-shift-app-create-edit")
    fun isTimeCardEnabled() = hasServiceEnabled("time-card")
    // When overrides are on, both halves query `preferences` with the same key, so the result
    // becomes that one preference.
    fun isPODEnabled() =
        hasServiceEnabled("logistics-delivery-confirmation-enhanced") &&
            hasPreferenceEnabled(
                "logistics-delivery-confirmation-enhanced", proofOfDeliveryEnabled)
    fun isPreworkGeofenceRestricted() =
        hasServiceEnabled("app-prework-mode-require-geofence-to-start-work") && preworkRestrictGeofence
    fun isTrainingEnabled() = hasServiceEnabled("training")
    fun isTrainingVideoNoSkipEnabled() = hasServiceEnabled("training-video-no-skip")
    // A null setting counts as allowed, the same as the constructor default.
    fun isSignatureRefusedAllowed() =
        hasPreferenceEnabled(
            "app_signature_required_bypass",
            allowSignatureRefused ?: true)

    val infoForFeedback: String?
        get() {
            if (name.isNullOrEmpty()) return null

            return "Customer: $name"
        }

    // Checks only the customer's own slug list and never consults `preferences`. It returns true
    // on the first exact slug match and false for an empty list.
    fun customerHasServiceEnabled(slug: String): Boolean {
        if (enabledServices?.isEmpty() == true) return false

        for (key in enabledServices!!) {
            if (key.slug == slug) return true
        }

        return false
    }

    // Compares the id against the two fixed constants only.
    fun areDevFeaturesAllowed(): Boolean {
        return id == ACME_ID || id == ACME_FDC_ID
    }

    // Under override the customer value is ignored. For example, `customerActual` true with the
    // key absent from the preferences gives false.
    private fun hasPreferenceEnabled(
        key: String,
        customerActual: Boolean
    ): Boolean = when {
        preferences?.shouldOverridePreferences() == true ->
            preferences?.hasPreferenceEnabled(key) == true
        else -> customerActual
    }

    // Like `hasPreferenceEnabled`, but without an override it falls back to the slug list instead
    // of a boolean field.
    private fun hasServiceEnabled(key: String): Boolean = when {
        preferences?.shouldOverridePreferences() == true ->
            preferences?.hasPreferenceEnabled(key) == true
        else -> customerHasServiceEnabled(key)
    }

    // Returns the raw field with no override, unlike the checks above.
    fun allowMultiDayShifts() = multiDayShiftsEnabled

}
