/*
 * Nine size levels in declaration order, from SMALL up to X5LARGE.
 */
package com.talsatro.base.api.models.preferences

enum class StandardSize {
  SMALL,
  SMEDIUM,
  MEDIUM,
  LARGE,
  XLARGE,
  XXLARGE,
  XXXLARGE,
  XXXXLARGE,
  X5LARGE
}
