/*
 * Two stop info styles, CARD and FLOATING, that carry no data.
 */
package com.talsatro.base.api.models.preferences

enum class StopInfoStyle {
  CARD,
  FLOATING
}
