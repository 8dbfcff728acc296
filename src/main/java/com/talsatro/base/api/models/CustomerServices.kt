/*
 * Holds string keys for customer features. Two of them, the signature bypass and driver
 * auto-delivery keys, are identical to JSON keys that CustomerJsonAdapter reads. The rest use
 * hyphens, so a key that looks similar to an adapter name must still be matched exactly.
 */
package com.talsatro.base.api.models

/**
 * The different feature flags that can be turned on or off for a customer
 */
object CustomerServices {
    const val SIGNATURE_REFUSED_ALLOWED = "app_signature_required_bypass"

    const val ANNOTATIONS_ENABLED = "logistics-map-annotations"

    const val ALLOW_DRIVER_SET_AUTO_DELIVERY = "app_allow_driver_set_auto_delivery"

    const val APP_PREWORK_MODE_REQUIRE_GEOFENCE_TO_START_WORK =
        "app-prework-mode-require-geofence-to-start-work"

    const val LOGISTICS_DELIVERY_CONFIRMATION_ENHANCED =
        "logistics-delivery-confirmation-enhanced"

    const val MANAGER_MODE = "logistics-manager-overview-page-mobile-app"

    const val TIME_CARD = "time-card"

    const val TRAINING = "training"

    const val TRAINING_VIDEO_NO_SKIP = "training-video-no-skip"

    const val PENDO = "pendo-mobile"

    const val PERSONNEL_CUSTOMER_ANNOUNCEMENT_V2 = "personnel-customer-announcement-v2"

    const val SCHEDULE_WORKED_SHIFT_APP_CREATE_EDIT = "schedule-worked-shift-app-create-edit"
}
