/*
 * Holds a fixed set of enabled customer preferences, each a key paired with a boolean Primitive,
 * and exposes them as a map for lookup by key.
 */
package com.talsatro.base.api.models.preferences

import com.talsatro.base.api.models.EnabledCustomerPreference

object WellKnownCustomerPreferences {
  /**
   * Not every value is true: the geofence start-work and signature bypass entries carry false.
   */
  private val currentPreferences =
    setOf(
      EnabledCustomerPreference("schedule-worked-shift-app-create-edit", Primitive(true, PrimitiveType.BOOLEAN)),
      EnabledCustomerPreference("time-card", Primitive(true, PrimitiveType.BOOLEAN)),
      EnabledCustomerPreference(
        "logistics-delivery-confirmation-enhanced",
        Primitive(true, PrimitiveType.BOOLEAN)
      ),
      EnabledCustomerPreference(
        "personnel-customer-announcement-v2",
        Primitive(true, PrimitiveType.BOOLEAN)
      ),
      EnabledCustomerPreference("training-video-no-skip", Primitive(true, PrimitiveType.BOOLEAN)),
      EnabledCustomerPreference(
        "app-prework-mode-require-geofence-to-start-work",
        Primitive(false, PrimitiveType.BOOLEAN)
      ),
      EnabledCustomerPreference("app_signature_required_bypass", Primitive(false, PrimitiveType.BOOLEAN)),
      EnabledCustomerPreference("pendo-mobile", Primitive(true, PrimitiveType.BOOLEAN)),
    )

  /**
   * Built once when the object initializes; associateBy keeps the last entry when two share a key,
   * so a duplicated key would collapse into one.
   */
  val preferencesByKey: Map<String, EnabledCustomerPreference> =
    currentPreferences.associateBy { it.key }
}
