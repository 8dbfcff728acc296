/*
 * Three event categories, TIME_OFF, ROUTE and SHIFT, with no data.
 */
package com.talsatro.base.api.models.schedule

enum class EventType {
  TIME_OFF,
  ROUTE,
  SHIFT
}
