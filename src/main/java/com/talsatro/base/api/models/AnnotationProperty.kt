/*
 * Enumerates location, type, street, city, state, zip and notes properties.
 */
package com.talsatro.base.api.models

enum class AnnotationProperty {
  LOCATION,
  TYPE,
  STREET,
  STREET_2,
  CITY,
  STATE,
  ZIP,
  NOTES,
}
